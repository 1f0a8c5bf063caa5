/*
 * Builds time-stamped relative paths for uploaded media by splitting a millisecond timestamp into
 * zero-padded calendar fields. Each getter first resets one shared static Calendar to the given
 * time and then reads a field, so the name builders call them one after another on the same
 * instant. Paths take the form yyyyMM/dd/HHmmss, followed by the milliseconds, a random number and
 * a suffix.
 */
package com.jalvilio.vkadvanced.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Random;

public class ImageTimeUtils {
	private static Calendar calendar = Calendar.getInstance();
	private static SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.S");

	/**
	 * Formats whatever instant the shared calendar last held. That is its creation time until some
	 * getter moves it.
	 */
	public static String getTimeString() {
		return df.format(calendar.getTime());
	}

	public static String getYear(long time) {
		calendar.setTimeInMillis(time);
		return calendar.get(Calendar.YEAR) + "";
	}

	public static String getMonth(long time) {
		calendar.setTimeInMillis(time);
		// Calendar.MONTH counts from 0, so adding 1 gives 1 to 12. Values below 10 get a leading
		// zero, so month 3 yields "03".
		int month = calendar.get(Calendar.MONTH) + 1;
		if (month < 10) {
			return "0" + month + "";
		}
		return month + "";
	}

	public static String getDay(long time) {
		calendar.setTimeInMillis(time);
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		if (day < 10) {
			return "0" + day + "";
		}
		return day + "";
	}

	public static String getHour(long time) {
		calendar.setTimeInMillis(time);
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		if (hour < 10) {
			return "0" + hour + "";
		}
		return hour + "";
	}

	public static String getMinute(long time) {
		calendar.setTimeInMillis(time);
		int minute = calendar.get(Calendar.MINUTE);
		if (minute < 10) {
			return "0" + minute + "";
		}
		return minute + "";
	}

	public static String getSecond(long time) {
		calendar.setTimeInMillis(time);
		int second = calendar.get(Calendar.SECOND);
		if (second < 10) {
			return "0" + second + "";
		}
		return second + "";
	}

	public static long getMillis(long time) {
		calendar.setTimeInMillis(time);
		// Returns 0 to 999 without padding, so 5 ms adds "5" to a name rather than "005".
		return calendar.get(Calendar.MILLISECOND);
	}

	// 返回一个随机数
	public static String getRandom() {
		Random ran = new Random();
		// Yields 0 to 99998 without padding, so this part of a name varies in length.
		return (ran.nextInt(99999) % (99999)) + "";
	}



	// 返回上传的文件名
	public static String getUpLoadName(long time) {
		// Month 3, day 5, 09:07:03, 45 ms and random 123 give the year followed by
		// "03/05/09070345123.jpg".
		return getYear(time) + getMonth(time) + "/" + getDay(time) + "/"
				+ getHour(time) + getMinute(time) + getSecond(time)
				+ getMillis(time) + getRandom() + ".jpg";
	}

	// 返回上传的视频名
	public static String getUpLoadVideoName(long time) {
		return getYear(time) + getMonth(time) + "/" + getDay(time) + "/"
				+ getHour(time) + getMinute(time) + getSecond(time)
				+ getMillis(time) + getRandom() + ".mp4";
	}

	// 返回上传语音名字
	public static String getUpLoadVoiceName(long time) {
		return getYear(time) + getMonth(time) + "/" + getDay(time) + "/"
				+ getHour(time) + getMinute(time) + getSecond(time)
				+ getMillis(time) + getRandom() + ".mp3";
	}

	// 返回上传的普通文件名字  fileSuffix可以辨别文件类型
	public static String getUpLoadFileName(long time,String fileSuffix) {
		// fileSuffix is appended as given, so it must carry its own dot, as in ".pdf".
		return getYear(time) + getMonth(time) + "/" + getDay(time) + "/"
				+ getHour(time) + getMinute(time) + getSecond(time)
				+ getMillis(time) + getRandom() + fileSuffix;
	}
	
	public static String getRandomName(String fileSuffix) {
		// Reads the shared calendar without setting it, so month, weekday (1 to 7) and millisecond
		// come from the last time set. A dot is inserted before fileSuffix.
		return (calendar.get(Calendar.MONTH) + 1)+""+calendar.get(Calendar.DAY_OF_WEEK)
				+calendar.get(Calendar.MILLISECOND)+ new Random().nextInt(1000)+"."+fileSuffix;
	}
	
	
}
