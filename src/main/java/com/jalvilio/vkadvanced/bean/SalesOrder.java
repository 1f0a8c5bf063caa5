package com.jalvilio.vkadvanced.bean;

/**
 * 新建的销售单：服务器返回的单号，向单中添加配件时使用。
 */
public class SalesOrder {
	/**
	 * Kept as text and sent back as is when parts are added to this order.
	 */
	private String ID;

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}
}
