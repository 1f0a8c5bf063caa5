package com.jalvilio.vkadvanced.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 界面相关工具：软键盘、屏幕宽度、界面是否还能显示对话框。
 */
public class ActivityUtil {
	private static final ActivityUtil instance = new ActivityUtil();

	private ActivityUtil() {
	}

	public static ActivityUtil getInstance() {
		return instance;
	}

	/**
	 * 界面未结束也未销毁，此时可以在它上面显示对话框。
	 */
	public boolean isForeground(Activity activity) {
		// A finishing activity is not destroyed yet, so both checks are needed before a dialog is
		// shown on it.
		return !activity.isFinishing() && !activity.isDestroyed();
	}

	public static void hideKeyBoard(Activity activity) {
		View focus = activity.getCurrentFocus();
		// With no focused view there is no window token to hide the keyboard from, so nothing
		// happens.
		if (focus != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	public static void showKeyBoard(Activity activity, View view) {
		// Focus comes first because the keyboard attaches to the focused view; SHOW_IMPLICIT is a
		// request the system may ignore.
		view.requestFocus();
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
	}

	/**
	 * 屏幕宽度（像素）。
	 */
	public static int getScreenWidth(Activity activity) {
		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		return dm.widthPixels;
	}
}
