package com.jalvilio.vkadvanced.bean;

/**
 * 调拨单（只用到单号，添加调拨配件时作为 changeID 提交）。
 */
public class AddChangeOrder {
	/**
	 * Kept as text because it is sent back unchanged as changeID.
	 */
	private String ID;

	public String getID() {
		return ID;
	}
}
