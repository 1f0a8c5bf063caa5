package com.jalvilio.vkadvanced.bean;

/**
 * 统计：按日期的满意率（百分数取整）。
 */
public class SatisfyRate {
	private String Time;
	/**
	 * Whole percent: 92 means 92%. An absent value reads as 0.
	 */
	private int Rate;

	public String getTime() {
		return Time;
	}

	public void setTime(String time) {
		Time = time;
	}

	public int getRate() {
		return Rate;
	}

	public void setRate(int rate) {
		Rate = rate;
	}
}
