package com.jalvilio.vkadvanced.bean;

/**
 * 收支科目（getIncome 等），由 Gson 按字段名填充。
 */
public class ListData {
	/**
	 * ID stays text as returned. Name is the subject's display text.
	 */
	private String ID;
	private String Name;

	public String getID() {
		return ID;
	}

	public String getName() {
		return Name;
	}
}
