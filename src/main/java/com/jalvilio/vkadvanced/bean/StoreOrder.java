/*
 * Holds one order line: a product's id, name, count and unit price, a trade id linking it to a
 * trade, and an add time. The numeric fields are primitives, so unset values read as 0 rather than
 * null, while ProductName and AddTime read null until set.
 */
package com.jalvilio.vkadvanced.bean;

public class StoreOrder
{
	private int ID;
	private int TradeID;
	private int ProductID;
	private String ProductName;
	private int Count;
	/**
	 * A double, so decimal amounts carry binary rounding: 3 * 0.1 computed from Count and Price
	 * gives 0.30000000000000004, not 0.3.
	 */
	private double Price;
	private String AddTime;
	public int getID() {
		return ID;
	}
	public int getTradeID() {
		return TradeID;
	}
	public int getProductID() {
		return ProductID;
	}
	public String getProductName() {
		return ProductName;
	}
	public int getCount() {
		return Count;
	}
	public double getPrice() {
		return Price;
	}
	public String getAddTime() {
		return AddTime;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setTradeID(int tradeID) {
		TradeID = tradeID;
	}
	public void setProductID(int productID) {
		ProductID = productID;
	}
	public void setProductName(String productName) {
		ProductName = productName;
	}
	public void setCount(int count) {
		Count = count;
	}
	public void setPrice(double price) {
		Price = price;
	}
	public void setAddTime(String addTime) {
		AddTime = addTime;
	}
}
