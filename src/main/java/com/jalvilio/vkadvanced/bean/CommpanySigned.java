package com.jalvilio.vkadvanced.bean;

/**
 * 签约网点（getCompanySigned），由 Retrofit 的 Gson 转换按字段名填充。
 * select 是列表里的单选状态，只在本机使用，服务器不发送。
 */
public class CommpanySigned {
	private String CompanyName;//网点名称
	private String ServicePhone;//服务电话
	/**
	 * Starts false after parsing, because the reply has no select key.
	 */
	private boolean select;

	public String getCompanyName() {
		return CompanyName;
	}

	public String getServicePhone() {
		return ServicePhone;
	}

	public boolean isSelect() {
		return select;
	}

	public void setSelected(boolean selected) {
		select = selected;
	}
}
