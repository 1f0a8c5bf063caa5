package com.jalvilio.vkadvanced.bean;

/**
 * 客户类型（getCustomType），由 Retrofit 的 Gson 转换按字段名填充。
 */
public class CustomerType {
	private String Name;

	public String getName() {
		return Name;
	}
}
