package com.jalvilio.vkadvanced.bean;

/**
 * 回访的完工措施（getFinishWay），由 Gson 按字段名填充。
 */
public class HFDetailFinishWay {
	/**
	 * Kept as text here, while CauseData holds its ID as an int.
	 */
	private String ID;
	private String ItemName;

	public String getID() {
		return ID;
	}

	public String getItemName() {
		return ItemName;
	}
}
