/*
 * Holds the header of a stock-in order: supplier, warehouse, handler, note, times, audit state,
 * print count, product totals and money totals. The nested Key class lists the names under which
 * these fields are stored. All members are plain getters and setters over fields, and several of
 * those fields are declared at the end of the class, after their accessors.
 */
package com.jalvilio.vkadvanced.bean;

import java.io.Serializable;

/**
 * 入库单表
 */
public class Storage implements Serializable{

	/**
	 * Key values match their field names except UserID, whose stored name is written UserId. Any
	 * case-sensitive lookup must therefore use the constant rather than the field name.
	 */
	public static class Key{
		
		public static String ID = "ID";
		public static String UserID = "UserId";
		public static String Supplier = "Supplier";
		public static String Warehouse = "Warehouse";
		public static String Postscript = "Postscript";
		public static String Handler = "Handler";
		public static String Time = "Time";
		public static String AddTime = "AddTime";
		public static String Audit = "Audit";
		
		public static String PrintCount = "PrintCount";
		public static String ProductCount = "ProductCount";
		public static String ProductSum = "ProductSum";
		public static String Money = "Money";
		public static String TotalPriceInMoney = "TotalPriceInMoney";

	}
	
	private String ID;
	private String UserID;
	private String Supplier;
	private String Warehouse; //仓库
	private String Postscript;
	private String Handler; //经手人
	private String Time;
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
	public String getSupplier() {
		return Supplier;
	}
	public void setSupplier(String supplier) {
		Supplier = supplier;
	}
	public String getWarehouse() {
		return Warehouse;
	}
	public void setWarehouse(String warehouse) {
		Warehouse = warehouse;
	}
	public String getPostscript() {
		return Postscript;
	}
	public void setPostscript(String postscript) {
		Postscript = postscript;
	}
	public String getHandler() {
		return Handler;
	}
	public void setHandler(String handler) {
		Handler = handler;
	}
	public String getTime() {
		return Time;
	}
	public void setTime(String time) {
		Time = time;
	}
	public String getAddTime() {
		return AddTime;
	}
	public void setAddTime(String addTime) {
		AddTime = addTime;
	}
	public int getAudit() {
		return Audit;
	}
	public void setAudit(int audit) {
		Audit = audit;
	}
	public int getPrintCount() {
		return PrintCount;
	}
	public void setPrintCount(int printCount) {
		PrintCount = printCount;
	}
	public int getProductCount() {
		return ProductCount;
	}
	public void setProductCount(int productCount) {
		ProductCount = productCount;
	}
	public int getProductSum() {
		return ProductSum;
	}
	public void setProductSum(int productSum) {
		ProductSum = productSum;
	}
	public double getMoney() {
		return Money;
	}
	public void setMoney(double money) {
		Money = money;
	}
	public double getTotalPriceInMoney() {
		return TotalPriceInMoney;
	}
	public void setTotalPriceInMoney(double totalPriceInMoney) {
		TotalPriceInMoney = totalPriceInMoney;
	}
	/**
	 * Audit and PrintCount are ints that default to 0 when unset.
	 */
	private int Audit;
	
	private int PrintCount; // 打印次数
	/**
	 * Both product figures are ints, so a fractional quantity such as 1.5 cannot be held here.
	 */
	private int ProductCount; //订单产品总数量
	private int ProductSum; //订单产品数量(不含属性)
	private double Money; //总金额
	/**
	 * TotalPriceInMoney is a separate total from Money, and neither is computed from the other.
	 */
	private double TotalPriceInMoney; //可提成总金额

	
}
