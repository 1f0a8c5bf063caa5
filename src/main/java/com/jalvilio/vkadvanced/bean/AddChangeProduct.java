package com.jalvilio.vkadvanced.bean;

/**
 * 添加调拨配件的结果：服务器返回的新记录 ID。
 */
public class AddChangeProduct {
	/**
	 * Holds the ID of the record the server just created, stored as text.
	 */
	private String ID;

	public void setID(String iD) {
		ID = iD;
	}
}
