package com.jalvilio.vkadvanced.util;

/**
 * 防重复点击：两次点击间隔不足 1 秒时视为重复。
 */
public class ClickUtil {
	private static final long INTERVAL = 1000;
	/**
	 * There is one instance for the whole app, so a click on any button is timed against the last
	 * click on any other.
	 */
	private static final ClickUtil instance = new ClickUtil();
	private long lastClickTime;

	private ClickUtil() {
	}

	public static ClickUtil getInstance() {
		return instance;
	}

	/**
	 * 本次点击是否与上一次点击相隔不足 1 秒；不是重复点击时记下本次时间。
	 */
	public synchronized boolean isDouble() {
		long now = System.currentTimeMillis();
		if (now - lastClickTime < INTERVAL) {
			return true;
		}
		// The time is stored only for accepted clicks: taps at 0, 0.9 and 1.8 s give false, true,
		// false.
		lastClickTime = now;
		return false;
	}
}
