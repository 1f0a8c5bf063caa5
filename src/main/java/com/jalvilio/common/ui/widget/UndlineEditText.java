/*
 * Edit text whose background is removed and replaced by one underline drawn on every frame. Line
 * width and color come from attributes, defaulting to 1dp and a color resource. linePadding
 * decides whether the line spans the full width or stops at the horizontal padding.
 */
package com.jalvilio.common.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.jalvilio.common.R;
import com.jalvilio.common.utils.DisplayUtils;

/**
 * @Description : 单线条编辑框
 */
public class UndlineEditText extends AppEditText {

    /**分割线宽度*/
    private int lineWidth;
    /**分割线颜色*/
    private int lineColor;
    /**分割线左右是否有间隔*/
    private boolean isLinePadding;
    /**线条画笔*/
    private Paint mPaint;

    public UndlineEditText(Context context) {
        this(context, null);
    }

    public UndlineEditText(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.editTextStyle);
    }

    public UndlineEditText(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.UndlineEditText);
        Resources res = context.getResources();
        lineWidth = array.getDimensionPixelSize(R.styleable.UndlineEditText_lineWidth,
                DisplayUtils.dp2px(context, 1));
        lineColor = array.getColor(R.styleable.UndlineEditText_lineColor,
                res.getColor(R.color.edit_line_color));
        isLinePadding = array.getBoolean(R.styleable.UndlineEditText_linePadding, false);
        array.recycle();
        // init runs after the attribute fields are read, since the paint takes its width and color
        // from them.
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(lineWidth);
        mPaint.setColor(lineColor);
        mPaint.setAntiAlias(true);
        // Clearing the background drops the platform background, so the drawn line is the only
        // underline.
        setBackground(null);
    }

    public void setLinePadding(boolean isLinePadding) {
        if (this.isLinePadding == isLinePadding) return;
        this.isLinePadding = isLinePadding;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int width = getWidth();
        final int height = getHeight();
        final int scrollX = getScrollX();
        final int scrollY = getScrollY();
        // The y position adds scrollY because the canvas scrolls with the text, which keeps the
        // line at the visible bottom; height 48, lineWidth 2 and no scroll give y 46.
        int x = scrollY + height - lineWidth;
        int startX = isLinePadding ? scrollX + getPaddingLeft() : scrollX;
        int endX = isLinePadding ? scrollX + width - getPaddingRight() : scrollX + width;
        canvas.drawLine(startX, x, endX, x, mPaint);
    }
}
