package com.jalvilio.common.ui.view.photo;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可缩放的图片控件：enable() 之后支持双指缩放、双指旋转、拖动和双击放大/还原。
 * 图片先按 fitCenter 放进控件（基础矩阵），手势的变化叠加在另一个矩阵上。
 */
public class PhotoView extends AppCompatImageView implements OnRotateListener {

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * What is drawn is the base matrix followed by the supp matrix. Gestures only change the supp
     * matrix.
     */
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    /**
     * A scratch array reused by getScale on every touch event.
     */
    private final float[] mValues = new float[9];

    private boolean isEnable;
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;
    // 上一次两指连线的角度，NaN 表示还没有两指
    private float mLastAngle = Float.NaN;

    public PhotoView(Context context) {
        super(context);
    }

    /**
     * 开启手势缩放
     */
    public void enable() {
        isEnable = true;
        setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Example: at a current scale of 3 the factor is held between 1/3 and 4/3, so the
                // result stays between 1 and 4.
                float scale = getScale();
                // 缩放限制在 1 倍（刚好放下）到 MAX_SCALE 倍之间
                float factor = Math.max(1f / scale, Math.min(detector.getScaleFactor(), MAX_SCALE / scale));
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distance is the old position minus the new one, so it is negated to make the
                // image follow the finger.
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // When zoomed in, the reset also drops any rotation and panning. Otherwise the
                // image zooms 2x around the tap point.
                if (getScale() > 1f) {
                    mSuppMatrix.reset();
                } else {
                    mSuppMatrix.postScale(DOUBLE_TAP_SCALE, DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }
        });
        updateBaseMatrix();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (isEnable) {
            updateBaseMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (isEnable) {
            updateBaseMatrix();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnable) {
            return super.onTouchEvent(event);
        }
        // 放大后或两指操作时，不让外层（如 ViewPager）拦截滑动
        if (getParent() != null) {
            // The 1.01 margin allows for float rounding after zooming back to 1.
            getParent().requestDisallowInterceptTouchEvent(event.getPointerCount() > 1 || getScale() > 1.01f);
        }
        // Every detector sees every event. Returning true keeps the rest of the gesture coming to
        // this view.
        mScaleDetector.onTouchEvent(event);
        detectRotate(event);
        mGestureDetector.onTouchEvent(event);
        return true;
    }

    @Override
    public void onRotate(float x, float y, float changeAngle) {
        mSuppMatrix.postRotate(changeAngle, x, y);
        applyMatrix();
    }

    /**
     * 两指移动时，按两指连线角度的变化旋转
     */
    private void detectRotate(MotionEvent event) {
        int action = event.getActionMasked();
        // The reset on pointer up stops the next move from being measured against a different
        // finger pair.
        if (event.getPointerCount() < 2 || action == MotionEvent.ACTION_POINTER_UP) {
            mLastAngle = Float.NaN;
            return;
        }
        // Angle in degrees of the line from pointer 0 to pointer 1, in the range -180 to 180.
        float angle = (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
        if (action == MotionEvent.ACTION_MOVE && !Float.isNaN(mLastAngle)) {
            // The rotation turns about the midpoint of the two fingers.
            onRotate((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2, angle - mLastAngle);
        }
        mLastAngle = angle;
    }

    /**
     * 当前手势叠加的缩放倍数（旋转后也准确）
     */
    private float getScale() {
        mSuppMatrix.getValues(mValues);
        // The length of the first column is the scale even when rotated. Example: scale 2 turned
        // 90 degrees gives MSCALE_X 0 and MSKEW_Y 2, so 2.
        return (float) Math.hypot(mValues[Matrix.MSCALE_X], mValues[Matrix.MSKEW_Y]);
    }

    private void updateBaseMatrix() {
        mBaseMatrix.reset();
        // A new drawable or view size drops all gesture state.
        mSuppMatrix.reset();
        Drawable drawable = getDrawable();
        // A drawable with no intrinsic size, such as a plain color, keeps an identity base matrix.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, getWidth(), getHeight());
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private void applyMatrix() {
        // Bounds are corrected in the supp matrix first, so the matrix set on the view is already
        // inside the limits.
        checkBounds();
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        setImageMatrix(mDrawMatrix);
    }

    /**
     * 图片比控件小的方向居中，比控件大的方向不留空白
     */
    private void checkBounds() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        mDrawMatrix.mapRect(rect);
        mSuppMatrix.postTranslate(offset(rect.left, rect.right, getWidth()), offset(rect.top, rect.bottom, getHeight()));
    }

    /**
     * Returns the translation needed along one axis.
     */
    private static float offset(float start, float end, int size) {
        float length = end - start;
        // Example: view 1000, image 600 starting at 100 gives (1000-600)/2-100 = 100, which moves
        // the image to 200..800.
        if (length <= size) {
            return (size - length) / 2 - start;
        }
        // The image is larger than the view here. Example: image starting at 50 gives -50, which
        // closes the gap on the left.
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
