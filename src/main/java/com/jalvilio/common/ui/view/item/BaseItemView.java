/*
 * Base for list-item cards: each subclass supplies a layout that is inflated into this
 * ConstraintLayout, and the view can draw a single horizontal divider along its bottom edge.
 * Divider visibility and color come from the item_show_line and item_line_color attributes, while
 * margin and width come from dimension resources. The setters store new values and ask for a
 * redraw. The divider paint is built lazily on the first draw that shows the line.
 */
package com.jalvilio.common.ui.view.item;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvilio.common.R;

public abstract class BaseItemView extends ConstraintLayout {

    private float mLineMargin, mLineWidth;
    private int mLineColor;
    private boolean isShowLine;
    private Paint mPaint;

    public BaseItemView(@NonNull Context context) {
        this(context, null);
    }

    public BaseItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating happens before the attributes are read. getLayoutResId runs during this
        // superclass constructor, so a subclass must not depend on its own instance fields there,
        // because they are not yet assigned.
        initLayout(context);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        Resources res = getResources();
        mLineMargin = res.getDimension(R.dimen.card_item_line_margin);
        mLineWidth = res.getDimension(R.dimen.card_item_line_height);
        int defaultLineColor = res.getColor(R.color.black_transparent_15);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.BaseItemView);
        isShowLine = array.getBoolean(R.styleable.BaseItemView_item_show_line, false);
        mLineColor = array.getColor(R.styleable.BaseItemView_item_line_color, defaultLineColor);
        array.recycle();
    }

    private void initLayout(Context context) {
        LayoutInflater.from(context).inflate(getLayoutResId(), this);
    }

    protected abstract int getLayoutResId();

    public void setLineMargin(float lineMargin) {
        // An equal value returns early, so no needless redraw is scheduled.
        if (this.mLineMargin == lineMargin) return;
        this.mLineMargin = lineMargin;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        if (this.mLineWidth == lineWidth) return;
        this.mLineWidth = lineWidth;
        invalidate();
    }

    public void setLineColor(int lineColor) {
        if (this.mLineColor == lineColor) return;
        this.mLineColor = lineColor;
        invalidate();
    }

    public void setShowLine(boolean showLine) {
        if (this.isShowLine == showLine) return;
        this.isShowLine = showLine;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!isShowLine) return;
        if (mPaint == null) {
            mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mPaint.setColor(mLineColor);
            mPaint.setStrokeWidth(mLineWidth);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
        }
        // Raising the line by half the stroke keeps the whole stroke inside the view: height 100
        // and width 4 give y 98, painting from 96 to 100.
        float lineHeight = this.getHeight() - mPaint.getStrokeWidth() / 2f;
        canvas.drawLine(mLineMargin, lineHeight, this.getWidth() - mLineMargin, lineHeight, mPaint);
    }
}
