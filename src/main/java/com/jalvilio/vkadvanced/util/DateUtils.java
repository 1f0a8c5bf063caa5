package com.jalvilio.vkadvanced.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 反馈时间的生成和显示。
 */
public class DateUtils {
	private static final String FULL = "yyyy-MM-dd HH:mm:ss";

	/**
	 * 当前时间，yyyy-MM-dd HH:mm:ss。
	 */
	public static String getCurrTime() {
		// A new formatter is made on each call because SimpleDateFormat must not be shared between
		// threads.
		return new SimpleDateFormat(FULL, Locale.CHINA).format(new Date());
	}

	/**
	 * 把 yyyy-MM-dd HH:mm:ss（可带毫秒）显示为 yyyy-MM-dd HH:mm；无法解析时原样返回。
	 */
	public static String DateStringParseString(String time) {
		try {
			// parse reads only the leading part, so trailing milliseconds such as ".0" are
			// ignored. Text that does not start with the pattern throws and is returned unchanged.
			Date date = new SimpleDateFormat(FULL, Locale.CHINA).parse(time);
			return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
		} catch (ParseException e) {
			return time;
		}
	}
}
