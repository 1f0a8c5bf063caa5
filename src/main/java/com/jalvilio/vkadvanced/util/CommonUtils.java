package com.jalvilio.vkadvanced.util;

import android.content.Context;

/**
 * 读取公司显示设置（SharedPreferences 文件 "commentSet"）：隐藏项和字段的自定义名称。
 */
public class CommonUtils {
	private static final String COMMENT_SET = "commentSet";

	/**
	 * 读取 fileName 中 key 的字符串值，没有时返回 ""。
	 */
	public static String getSharedString(Context context, String fileName, String key) {
		return context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, "");
	}

	/**
	 * 字段的自定义名称：公司在 "commentSet" 中以默认名称为键保存改名后的文字，没有设置时仍用默认名称。
	 */
	public static String getCustomName(Context context, String name) {
		String custom = getSharedString(context, COMMENT_SET, name);
		// An empty saved value counts as not set, so a field can never be renamed to blank.
		return custom.isEmpty() ? name : custom;
	}
}
