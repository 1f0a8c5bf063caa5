/*
 * Toolbar container that reads the status bar height when built and logs its own height twice:
 * once during construction and again after every global layout pass. The three STATUS_ constants
 * and isImmersiveBar are values that callers or subclasses can use; isImmersiveBar answers true
 * unless overridden.
 */
package com.jalvilio.common.ui.widget.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvilio.common.utils.StatusBarUtil;

public class CommonToolbar extends ConstraintLayout {
    private static final String TAG = "CommonToolbar";

    public static final int STATUS_PADING_AUTO = 0;
    public static final int STATUS_PADDING = 1;
    public static final int STATUS_PADDING_NO = 2;

    private int statusBarHeight;

    public CommonToolbar(@NonNull Context context) {
        this(context, null);
    }

    public CommonToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStatusBar(context);

    }

    private void initStatusBar(Context context) {
        statusBarHeight = StatusBarUtil.getStatusBarHeight(context);
        // Before the first layout this logs 0, since no size has been assigned yet; the listener
        // below reports the laid-out height.
        Log.d(TAG, "ViewHeight: " + getHeight());
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Log.d(TAG, "ViewHeight: " + getHeight());
            }
        });
    }

    /**
     * 是否沉浸式
     */
    protected boolean isImmersiveBar() {
        return true;
    }
}
