/*
 * Groups a sales order's lines (SalesWares) with the part details for them and a total.
 */
package com.jalvilio.vkadvanced.bean;

import java.util.ArrayList;

/**
 * 销售订单及明细信息
 * 
 *
 */
public class SellOrderInfo {
	private ArrayList<SalesWares> sellList;
	private ArrayList<PartDetail> proList;
	/**
	 * money is a boxed Double, so it is null until set, and unboxing it before then throws
	 * NullPointerException.
	 */
	private Double money;
	
	public ArrayList<SalesWares> getSellList() {
		return sellList;
	}
	public void setSellList(ArrayList<SalesWares> sellList) {
		this.sellList = sellList;
	}
	public ArrayList<PartDetail> getProList() {
		return proList;
	}
	public void setProList(ArrayList<PartDetail> proList) {
		this.proList = proList;
	}
	public Double getMoney() {
		return money;
	}
	public void setMoney(Double money) {
		this.money = money;
	}

}
