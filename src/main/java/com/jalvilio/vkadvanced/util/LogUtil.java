package com.jalvilio.vkadvanced.util;

import android.util.Log;

/**
 * 日志工具：isLog 为 false 时不输出。不带 tag 的方法使用默认 tag。
 */
public class LogUtil {
	/**
	 * Public and mutable: whatever sets it changes every later call in the app.
	 */
	public static boolean isLog = false;
	private static final String TAG = "VKAdvanced";

	public static void d(String tag, String msg) {
		if (isLog) {
			// String.valueOf turns a null msg into "null", because Log rejects a null message.
			Log.d(tag, String.valueOf(msg));
		}
	}

	public static void i(String msg) {
		i(TAG, msg);
	}

	public static void i(String tag, String msg) {
		if (isLog) {
			Log.i(tag, String.valueOf(msg));
		}
	}

	public static void w(String tag, String msg) {
		if (isLog) {
			Log.w(tag, String.valueOf(msg));
		}
	}

	public static void e(String msg) {
		e(TAG, msg);
	}

	public static void e(String tag, String msg) {
		if (isLog) {
			Log.e(tag, String.valueOf(msg));
		}
	}
}
