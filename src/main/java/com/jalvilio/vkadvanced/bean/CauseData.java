package com.jalvilio.vkadvanced.bean;

/**
 * 故障原因（get_bp_list），由 Gson 按字段名填充：数字 ID 和名称 ItemName。
 */
public class CauseData {
	/**
	 * An int, unlike most IDs here, so an absent ID reads as 0.
	 */
	private int ID;
	private String ItemName;

	public int getID() {
		return ID;
	}

	public String getItemName() {
		return ItemName;
	}
}
