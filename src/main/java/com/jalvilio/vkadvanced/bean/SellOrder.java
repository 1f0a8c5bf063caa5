/*
 * Holds the header of a sales order: the parties, warehouse, task link, buyer contact, handler,
 * times, audit state, totals and a serial number. It is a plain Serializable container. Nothing
 * checks or derives values, so ProductCount, ProductSum and Money stay whatever was last set.
 */
package com.jalvilio.vkadvanced.bean;

import java.io.Serializable;

/**
 * 销售订单表
 */
public class SellOrder implements Serializable{

	/**
	 * Identifiers and contact data are Strings; only Audit is an int, and the totals are doubles.
	 */
	private String ID;
	private String Client;
	private String Buyer;
	private String Warehouse;
	private String TaskID;
	private String BuyerName;
	private String Phone;
	private String Address;
	
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getClient() {
		return Client;
	}
	public void setClient(String client) {
		Client = client;
	}
	public String getBuyer() {
		return Buyer;
	}
	public void setBuyer(String buyer) {
		Buyer = buyer;
	}
	public String getWarehouse() {
		return Warehouse;
	}
	public void setWarehouse(String warehouse) {
		Warehouse = warehouse;
	}
	public String getTaskID() {
		return TaskID;
	}
	public void setTaskID(String taskID) {
		TaskID = taskID;
	}
	public String getBuyerName() {
		return BuyerName;
	}
	public void setBuyerName(String buyerName) {
		BuyerName = buyerName;
	}
	public String getPhone() {
		return Phone;
	}
	public void setPhone(String phone) {
		Phone = phone;
	}
	public String getAddress() {
		return Address;
	}
	public void setAddress(String address) {
		Address = address;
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
	public double getProductCount() {
		return ProductCount;
	}
	public void setProductCount(double productCount) {
		ProductCount = productCount;
	}
	public double getProductSum() {
		return ProductSum;
	}
	public void setProductSum(double productSum) {
		ProductSum = productSum;
	}
	public double getMoney() {
		return Money;
	}
	public void setMoney(double money) {
		Money = money;
	}
	private String Postscript;
	private String Handler;
	/**
	 * Time and AddTime are separate String fields, and neither is parsed or filled in
	 * automatically.
	 */
	private String Time;
	private String AddTime;
	/**
	 * Audit defaults to 0 when never set, and the class gives no meaning to any value.
	 */
	private int Audit;
	private double ProductCount;
	/**
	 * ProductCount and ProductSum are doubles here, while Storage keeps its matching figures as
	 * ints. Moving a value into Storage needs an int cast, which turns 2.5 into 2.
	 */
	private double ProductSum;
	private double Money;
	private String SwiftNumber; //流水号
	public String getSwiftNumber() {
		return SwiftNumber;
	}
	public void setSwiftNumber(String swiftNumber) {
		SwiftNumber = swiftNumber;
	}
	
	
}
