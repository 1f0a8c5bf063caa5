/*
 * Holds one point of a sales trend: a time label with part and product money.
 */
package com.jalvilio.vkadvanced.bean;

/**
 * 销售趋势
 *
 */
public class SellTrend {
	

	
	/**
	 * The defaults of an empty label and 0.0 amounts mean an unset point reads as zero rather than
	 * null.
	 */
	private String Time=""; //时间
	private double PartMoney = 0.0; //配件金额
	private double ProductMoney = 0.0; //成品金额
	
	public String getTime() {
		return Time;
	}

	public void setTime(String time) {
		Time = time;
	}

	public double getPartMoney() {
		return PartMoney;
	}

	public void setPartMoney(double partMoney) {
		PartMoney = partMoney;
	}

	public double getProductMoney() {
		return ProductMoney;
	}

	public void setProductMoney(double productMoney) {
		ProductMoney = productMoney;
	}

}
