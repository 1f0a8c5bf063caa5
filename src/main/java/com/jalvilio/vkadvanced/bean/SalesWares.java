/*
 * Represents one sales-order line with every value kept as a String, including price and count.
 * The nested Key class pairs each field with the name it is stored under and gives the table name.
 * Code that builds or reads records can use the Key constants instead of literal strings.
 */
package com.jalvilio.vkadvanced.bean;

import java.io.Serializable;

/**
 * 销售订单表
 */
public class SalesWares implements Serializable{

	private static final long serialVersionUID = 1L;
	/**
	 * Each constant equals its field's name, except Table, which names the table as sellWares.
	 */
	public static class Key implements Serializable{
		/* 表名 */
		public static String Table = "sellWares";
		public static String ID = "ID";
		public static String UserID = "UserID";
		public static String OrderID = "OrderID";
		public static String ProductID = "ProductID";
		public static String StorageWaresID = "StorageWaresID";
		public static String PriceSell = "PriceSell";
		public static String Count = "Count";
		public static String Handler = "Handler";
		public static String Postscript = "Postscript";
		public static String AddTime = "AddTime";
		private static final long serialVersionUID = 1L;
	}
	/**
	 * ID is a String like the other identifiers here, and nothing in the class checks it for null
	 * or empty.
	 */
	private String ID;	
	private String UserID;
	private String OrderID;
	private String ProductID;
	private String StorageWaresID;
	/**
	 * PriceSell and Count are text, so any arithmetic on them needs parsing first, and an unset
	 * value is null rather than zero.
	 */
	private String PriceSell;
	private String Count;
	private String Handler;
	private String Postscript;
	private String AddTime;
	
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getUserID() {
		return UserID;
	}
	public void setUserID(String userID) {
		UserID = userID;
	}
	public String getOrderID() {
		return OrderID;
	}
	public void setOrderID(String orderID) {
		OrderID = orderID;
	}
	public String getProductID() {
		return ProductID;
	}
	public void setProductID(String productID) {
		ProductID = productID;
	}
	public String getStorageWaresID() {
		return StorageWaresID;
	}
	public void setStorageWaresID(String storageWaresID) {
		StorageWaresID = storageWaresID;
	}
	public String getPriceSell() {
		return PriceSell;
	}
	public void setPriceSell(String priceSell) {
		PriceSell = priceSell;
	}
	public String getCount() {
		return Count;
	}
	public void setCount(String count) {
		Count = count;
	}
	public String getHandler() {
		return Handler;
	}
	public void setHandler(String handler) {
		Handler = handler;
	}
	public String getPostscript() {
		return Postscript;
	}
	public void setPostscript(String postscript) {
		Postscript = postscript;
	}
	public String getAddTime() {
		return AddTime;
	}
	public void setAddTime(String addTime) {
		AddTime = addTime;
	}
}
