/*
 * Shows a progress level as an image filling from the bottom. A background image is stretched over
 * the whole measured area. A foreground image is scaled by the same width ratio, centred, nudged
 * slightly right and up, and clipped so that only its lower part, in proportion to the progress,
 * is drawn. setProgress takes a percentage and triggers the redraw, and onMeasure supplies the
 * width and height that onDraw relies on.
 */
package com.jalvilio.vkadvanced.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.jalvilio.vkadvanced.R;

public class VoiceProgressView extends View {

    private Context context;
    private Bitmap mBitmap;
    private Bitmap backBitmap;
    /**
     * Height and width come from onMeasure, and onDraw sizes both images from them; they stay 0
     * until a measure pass in AT_MOST or EXACTLY mode.
     */
    private int high;
    private int width;
    /**
     * Fraction from 0 to 1 of the foreground image that is shown, revealed upward from its bottom
     * edge.
     */
    private double showPos = 0;

    public VoiceProgressView(Context context) {
        super(context);
        this.context = context;
        changeWithMobile();
    }

    public VoiceProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.context = context;
        changeWithMobile();
    }

    /**
     * This constructor loads the bitmaps through changeWithMobile, like the other constructors.
     */
    public VoiceProgressView(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
        this.context = context;
        changeWithMobile();
    }

    /**
     * 加载语音进度图片
     */
    private void changeWithMobile() {
        DisplayMetrics dm = new DisplayMetrics();
        float scaleWidth = 1.0f;
        float scaleHeight = 1.0f;
        if (context instanceof Activity) {
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            int height = dm.heightPixels;
            int mWidth = dm.widthPixels;

            scaleWidth = (float) mWidth / 720;
            scaleHeight = (float) height / 1280;
            float scale = Math.min(scaleWidth, scaleHeight);
        }
        // Both images are decoded at their resource size, and onDraw does all scaling; onDraw
        // dereferences both, so they must be loaded first.
        mBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.voice_top);
        backBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.voice_start);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int specModeWidth = MeasureSpec.getMode(widthMeasureSpec);

        switch (specModeWidth) {
            case MeasureSpec.AT_MOST:
            case MeasureSpec.EXACTLY:
                // AT_MOST is handled like EXACTLY, so the view takes all the space the parent
                // offers.
                width = MeasureSpec.getSize(widthMeasureSpec);
                high = MeasureSpec.getSize(heightMeasureSpec);
                setMeasuredDimension(width, high);
                break;
            case MeasureSpec.UNSPECIFIED:
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                break;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        int baseWidth = backBitmap.getWidth();
        int baseHigh = backBitmap.getHeight();
        Rect dst = new Rect(0, 0, baseWidth, baseHigh);
        RectF mrF = new RectF(0, 0, width, high);
        canvas.drawBitmap(backBitmap, dst, mrF, paint);
        // The foreground is scaled by this same width ratio so that it stays in proportion to the
        // background.
        double scale = width * 1.0 / baseWidth;

        canvas.save();

        baseWidth = mBitmap.getWidth();
        baseHigh = mBitmap.getHeight();
        dst = new Rect(0, 0, baseWidth, baseHigh);
        // Example: a 200 by 300 view with a background 100 wide gives scale 2.0, so a 50 by 60
        // foreground becomes 100 by 120. Left is 2 + 50 = 52, right is 50 + 100 + 2 = 152, top is
        // (300 - 120) / 2 - 30 = 60, and bottom is 180.
        mrF = new RectF((float) (width / 100.0 + (width - baseWidth * scale) / 2.0),
                (float) ((high - baseHigh * scale) / 2.0 - high / 10.0),
                (float) ((width - baseWidth * scale) / 2.0 + baseWidth * scale + width / 100.0),
                (float) (baseHigh * scale + (high - baseHigh * scale) / 2.0 - high / 10.0));

        // With showPos 0.25 and the example rectangle, move is 60 + 120 * 0.75 = 150, so rows 150
        // to 180 are drawn; at 0, move equals bottom and nothing shows.
        float move = (float) (mrF.top + (mrF.bottom - mrF.top) * (1 - showPos));
        canvas.clipRect(mrF.left, move, mrF.right, mrF.bottom);
        canvas.drawBitmap(mBitmap, dst, mrF, paint);
        canvas.restore();
    }

    /**
     * 改变voice进度
     *
     * @param showPos 进度
     */
    public void setProgress(int showPos) {
        // Takes a percentage, so 75 becomes 0.75; values outside 0 to 100 are not clamped.
        this.showPos = showPos / 100.0;
        invalidate();
    }
}
