package com.jalvilio.vkadvanced.util;

import android.util.Base64;

/**
 * Base64 编解码（不换行）。
 */
public class Base64Util {

	public static String encode(byte[] data) {
		// NO_WRAP gives one line with no line breaks; decode takes the same flag.
		return Base64.encodeToString(data, Base64.NO_WRAP);
	}

	public static byte[] decode(String str) {
		return Base64.decode(str, Base64.NO_WRAP);
	}
}
