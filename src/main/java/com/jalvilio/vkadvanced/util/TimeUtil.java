package com.jalvilio.vkadvanced.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期工具，日期格式为 yyyy-MM-dd。
 */
public class TimeUtil {

	/**
	 * 毫秒时间转为 yyyy-MM-dd，如统计页的默认起止日期。
	 */
	public static String getTimeStr(long millis) {
		// Formatted in the device time zone.
		return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(millis);
	}

	/**
	 * 预约日期（yyyy-MM-dd）是否已过：当天结束后才算超时。无法解析时不算超时。
	 */
	public static boolean isOverTime(String date) {
		Calendar end = Calendar.getInstance();
		try {
			// parse ignores trailing text, so a "yyyy-MM-dd HH:mm" value uses its date part.
			end.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date));
		} catch (ParseException e) {
			return false;
		}
		// Overdue from 00:00 of the next day, device time: a visit on the 5th is late from the 6th
		// at 00:00.
		end.add(Calendar.DAY_OF_MONTH, 1);
		return System.currentTimeMillis() >= end.getTimeInMillis();
	}
}
