/*
 * Colors or clears the system bars through window flags and system UI visibility, and shifts views
 * down by the status bar height. From Lollipop on, setColor and setTransparent set bar colors
 * directly and pick the status icon shade through setFontDark. Before Lollipop, setColor makes the
 * status bar translucent, lays a colored fake status bar view over it and pads the content
 * container. setViewsPadding and setViewsMargin move chosen views below the bar, using a view tag
 * to mark views already padded. Every offset comes from getStatusBarHeight.
 */
package com.jalvilio.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;

import com.jalvilio.common.R;

public class StatusBarUtil {
    private static final String TAG = "StatusBarUtil";

    private static final String PADDING_TAG = "status";

    /**
     * 设置状态栏颜色
     * 公共的系统方法【沉浸式状态栏】
     */
    public static void setColor(Activity activity, @ColorInt int color) {
        Window window = activity.getWindow();
        //android5.0以后可以实现沉浸式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //取消透明度规则
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(color);
            // A dark background asks for light icons, and a light background for dark icons.
            setFontDark(activity, !isDarkColor(color));
        } else {
            ViewGroup decorView = (ViewGroup) window.getDecorView();
            // Translucent status lets the window draw under the bar; the fake view fills that
            // strip with the color, and setRootView pushes the content below it.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View fakeView = createStatusBarView(activity, decorView, color);
            // If the fake view already exists it is returned still attached, so it is only
            // recolored.
            fakeView.setBackgroundColor(color);
            // Only a new view is added, since adding a view that already has a parent would throw.
            if (fakeView.getParent() == null) {
                decorView.addView(fakeView);
            }
            setRootView(activity);
        }
    }

    public static void setTransparent(Activity activity) {
        setTransparent(activity, false);
    }

    /**
     * 设置透明色【沉浸式状态栏】
     */
    public static void setTransparent(Activity activity, boolean isDarkFont) {
        setTransparent(activity, isDarkFont, false);
    }

    /**
     * 设置透明色【沉浸式状态栏】
     */
    public static void setTransparent(Activity activity,
                                      boolean isDarkFont, boolean isNavDarkFont) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
            // Translucent status would override the transparent color on Lollipop and later, so it
            // is cleared.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // These flags let content run under the status bar while keeping layout insets stable;
            // views at the top can then be moved with setViewsPadding or setViewsMargin.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            setFontDark(activity, isDarkFont);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * Builds a visibility mask of layout flags plus icon shades. From O, isDarkFont true drops
     * SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, and isNavDarkFont false adds
     * SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR. From M to below O, the light status flag stays only
     * when isDarkFont is false; below M it is always dropped.
     */
    private static int getFlag(boolean isDarkFont, boolean isNavDarkFont) {
        int flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (isDarkFont) {
                flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            }
            if (!isNavDarkFont) flag |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || isDarkFont) {
            flag = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }
        return flag;
    }

    /**
     * 创建假的状态栏
     */
    private static View createStatusBarView(Activity activity, ViewGroup decorView, int color) {
        // Looking up by id reuses one fake view per decor view, so repeated calls recolor the view
        // rather than stack new ones.
        View fakeView = decorView.findViewById(R.id.fake_status_bar_view);
        if (null == fakeView) {
            fakeView = new View(activity);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getStatusBarHeight(activity));
            fakeView.setId(R.id.fake_status_bar_view);
            fakeView.setLayoutParams(params);
            fakeView.setBackgroundColor(color);
        }
        return fakeView;
    }


    /**
     * 给View加上状态栏高度的顶部内边距
     */
    public static void setViewsPadding(View... view) {
        if (view.length <= 0) return;
        for (View v : view) {
            Object tag = v.getTag();
            // A view tagged by an earlier call ends the loop, so that view and every view after it
            // in the arguments are left as they are.
            if (tag != null && TextUtils.equals(tag.toString(), PADDING_TAG)) {
                break;
            }
            // The tag replaces any tag the view already had.
            v.setTag(PADDING_TAG);
            int statusBarHeight = getStatusBarHeight(v.getContext());
            ViewGroup.LayoutParams params = v.getLayoutParams();
            // Only a fixed height grows, which keeps the content area after the padding: 168 plus
            // a 72 bar gives 240. MATCH_PARENT and WRAP_CONTENT are negative and stay as they are.
            if (params.height > 0) {
                params.height += statusBarHeight;
            }
            v.setPadding(v.getPaddingLeft(), statusBarHeight + v.getPaddingTop(),
                    v.getPaddingRight(), v.getPaddingBottom());
        }
    }

    /**
     * 设置View的Top Margin值
     */
    public static void setViewsMargin(View... view) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || view.length <= 0)
            return;
        for (View v : view) {
            Object tag = v.getTag();
            // This loop honors the tag set by setViewsPadding but sets none itself; params that
            // are not margin params also end the loop.
            if (tag != null && TextUtils.equals(tag.toString(), PADDING_TAG)) {
                break;
            }
            ViewGroup.LayoutParams params = v.getLayoutParams();
            if (!(params instanceof ViewGroup.MarginLayoutParams)) {
                break;
            }
            ((ViewGroup.MarginLayoutParams) params).topMargin += getStatusBarHeight(v.getContext());
            v.setLayoutParams(params);
        }
    }

    /**
     * 判断颜色是深色还是浅色
     */
    public static boolean isDarkColor(@ColorInt int color) {
        //亮度在0-1之间
        double euclId = ColorUtils.calculateLuminance(color);
        // Luminance is not linear in the channel values: mid gray 0x808080 has about 0.22, so it
        // counts as dark.
        return euclId < 0.5;
    }

    /**
     * 给内容根布局加上状态栏高度的顶部内边距
     */
    private static void setRootView(Activity activity) {
        ViewGroup rootView = activity.findViewById(android.R.id.content);
        // The top padding is replaced, not added, so calling this again keeps a single status bar
        // height.
        rootView.setPadding(rootView.getPaddingLeft(), getStatusBarHeight(activity),
                rootView.getPaddingRight(), rootView.getPaddingBottom());
    }

    public static void setFontDark(Activity activity) {
        setFontDark(activity, true);
    }

    /**
     * 设置状态栏字体图标深色
     */
    public static void setFontDark(Activity activity, @ColorInt int color) {
        // A color whose luminance is under 0.5 sets the light status bar flag.
        setFontDark(activity, isDarkColor(color));
    }

    /**
     * 设置状态栏字体图标深色
     */
    public static void setFontDark(Activity activity, boolean isDark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from M, so older versions leave the icons as
        // they are.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decorView = activity.getWindow().getDecorView();
        // Starting from the current visibility keeps other flags, such as the layout flags from
        // setTransparent, and toggles only the light status bar bit.
        int visibility = decorView.getSystemUiVisibility();
        if (isDark) {
            visibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            // Passing false clears a light status bar already set.
            visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decorView.setSystemUiVisibility(visibility);
    }

    /**
     * 获取状态栏的高度
     */
    public static int getStatusBarHeight(Context context) {
        int height = 0;
        int resourcesId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension, which leaves the height
        // at 0.
        if (resourcesId > 0) {
            height = context.getResources().getDimensionPixelSize(resourcesId);
        }

        return height;
    }
}
