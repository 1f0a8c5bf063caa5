package com.jalvilio.common.ui.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.jalvilio.common.ui.view.photo.PhotoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode is needed so that getImageMatrix holds real matrix values.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoViewTest {

    private Activity mActivity;

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void photoViewFitsThePictureAndZoomsOnDoubleTap() {
        PhotoView photo = new PhotoView(mActivity);
        photo.enable();
        photo.setImageBitmap(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
        photo.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        photo.layout(0, 0, 200, 200);
        // 100x50 的图放进 200x200：放大 2 倍，上下居中
        assertEquals(new RectF(0, 50, 200, 150), shownRect(photo));

        // Two taps 100 ms apart, each 50 ms from down to up, count as one double tap. All events
        // share downTime t.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < 2; i++) {
            photo.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_DOWN, 100, 100, 0));
            photo.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100 + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        }
        // 双击后以点击处为中心放大 2 倍
        assertEquals(new RectF(-100, 0, 300, 200), shownRect(photo));
    }

    private static RectF shownRect(PhotoView photo) {
        // Maps the bitmap's own 100x50 bounds. Fitting to 200 wide gives scale 2, and the top is
        // (200 - 100) / 2 = 50. A double tap at (100,100) gives scale 4, so 400x200 with left =
        // 100 - 2 * 100 = -100 and top = 100 - 2 * (100 - 50) = 0.
        RectF rect = new RectF(0, 0, 100, 50);
        photo.getImageMatrix().mapRect(rect);
        return rect;
    }
}
