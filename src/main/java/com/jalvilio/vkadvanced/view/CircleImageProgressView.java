package com.jalvilio.vkadvanced.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * 录像按钮：中间是按钮图片，录制时外圈按倒计时从顶部顺时针画满一圈。
 */
public class CircleImageProgressView extends ImageView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /** 画满一圈所用的时间（毫秒） */
    private float totalTime = 10000;
    /** 已画的比例，0 到 1 */
    private float progress;
    private ValueAnimator animator;

    public CircleImageProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // 4 dp in pixels: 12 px on a density 3.0 screen.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.parseColor("#F44336"));
    }

    /**
     * 设置倒计时总时长（毫秒）。
     */
    public void setToatalTime(float totalTime) {
        this.totalTime = totalTime;
    }

    public void startCountDown() {
        // Any running countdown is stopped first, so a second start restarts from zero instead of
        // running two animators.
        stopCountDown();
        // totalTime is cut to whole milliseconds; 0 ends at once.
        animator = ValueAnimator.ofFloat(0f, 1f).setDuration((long) totalTime);
        // Linear, so the arc grows at the same rate as the countdown.
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /**
     * 停止倒计时并清掉外圈。
     */
    public void stopCountDown() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        progress = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn at zero, so a stopped view shows only the image.
        if (progress <= 0) {
            return;
        }
        // A half-stroke inset keeps the line inside the view; without it the outer half is
        // clipped.
        float inset = paint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        oval.set(inset, inset, size - inset, size - inset);
        // Centres the square in a non-square view: 200x100 shifts it 50 px right.
        oval.offset((getWidth() - size) / 2, (getHeight() - size) / 2);
        // -90 starts at the top and runs clockwise; progress 0.25 reaches the 3 o'clock point.
        canvas.drawArc(oval, -90, 360 * progress, false, paint);
    }
}
