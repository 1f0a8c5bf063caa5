package com.jalvilio.vkadvanced.bean;

/**
 * 可选的销售人员（getSelSeller），由 Gson 按字段名填充。
 */
public class Seller {
	/**
	 * Only the name is read. Gson ignores any other keys in the reply.
	 */
	private String Name;

	public String getName() {
		return Name;
	}
}
