/*
 * Watches the first child of an activity's content view for layout passes and infers whether the
 * soft keyboard is showing. It does this by comparing the visible window frame with the root view
 * height. Without a listener it resizes that child to the visible height; with a listener it only
 * reports the state. Each instance registers its layout listener at construction.
 */
package com.jalvilio.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class SoftKeyboardUtil {

    private final boolean mIsFullScreen;
    private View mChildOfContent;
    private int mUsableHeightPrevious;
    private SoftKeyboardStateListener mListener;
    private final FrameLayout.LayoutParams mLayoutParams;

    public SoftKeyboardUtil(Activity activity, boolean isFullScreen) {
        this.mIsFullScreen = isFullScreen;
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        // The cast relies on the content container being a FrameLayout; this same params object is
        // changed later and applied by requestLayout.
        mLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        mChildOfContent.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        possiblyResizeChildOfContent();
                    }
                });
    }

    /**
     * 根据Activity初始化
     */
    public static SoftKeyboardUtil with(Activity activity) {
        return with(activity, true);
    }

    /**
     * @param isFullScreen 是否全面屏
     */
    public static SoftKeyboardUtil with(Activity activity, boolean isFullScreen) {
        return new SoftKeyboardUtil(activity, isFullScreen);
    }

    private void possiblyResizeChildOfContent() {
        // mUsableHeightPrevious starts at 0, so the first layout always gets past the unchanged
        // check below; later passes act only when the height moves.
        int usableHeightNow = calculateUsableHeight();

        //键盘状态没有发生变化
        if (usableHeightNow == mUsableHeightPrevious) return;
        mUsableHeightPrevious = usableHeightNow;
        int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
        int heightDifference = usableHeightSansKeyboard - usableHeightNow;

        // A gap over a quarter of the root height counts as a keyboard: root 2000 and usable 1200
        // give 800 > 500, so the child height becomes 1200.
        if (heightDifference > (usableHeightSansKeyboard / 4)) {
            if (mListener != null) {
                mListener.onKeyboardChanged(true, heightDifference);
                // Returning here skips resizing the child, so with a listener set the listener
                // alone handles the keyboard state.
                return;
            }
            mLayoutParams.height = usableHeightSansKeyboard - heightDifference;
        } else {
            if (mListener != null) {
                mListener.onKeyboardChanged(false, 0);
                return;
            }
            mLayoutParams.height = usableHeightSansKeyboard;
        }
        mChildOfContent.requestLayout();
    }

    private int calculateUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Full screen measures from the window top by taking the bottom edge alone; otherwise the
        // frame's top offset is subtracted.
        return mIsFullScreen ? r.bottom : (r.bottom - r.top);
    }

    public void setListener(SoftKeyboardStateListener listener) {
        mListener = listener;
    }

    public interface SoftKeyboardStateListener {
        void onKeyboardChanged(boolean isKeyboardShown, int keyboardHeight);
    }
}
