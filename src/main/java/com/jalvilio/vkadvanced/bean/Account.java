package com.jalvilio.vkadvanced.bean;

/**
 * 资金账户（账户名称与余额），由 Gson 按字段名从 getAccountList 的 data 数组填充。
 */
public class Account {
	/**
	 * Renaming either field stops Gson from filling it, because the JSON keys are matched to these
	 * names.
	 */
	private String Name;//账户名称
	private String Money;//账户余额

	public String getName() {
		return Name;
	}

	public String getMoney() {
		return Money;
	}
}
