/*
 * Holds one transfer record between a source and a target, each given by an id and a name, plus
 * handler, notes, two times, audit result, part counts, money and a serial number. The nested Key
 * lists the column names, and each constant's text is the exact name of the field it matches. An
 * attached VerificationModel travels with the record but has no Key entry. The accessors only
 * store and return values, with no checks or conversion.
 */
package com.jalvilio.vkadvanced.bean;

import java.io.Serializable;

/**
 * serialVersionUID is fixed at 1L, so serialized copies still load after compatible field changes
 * unless the id is changed. Any VerificationModel stored here must itself be Serializable, or
 * writing the object throws NotSerializableException.
 */
public class WarehouseChange implements Serializable {
	//调拨单
	//数据库字段
	public static class Key {
		
		/**
		 * Unlike User.Key, this Key has no table-name entry, only column names.
		 */
		public static String TaskID="TaskID";
		public static String ID="ID";
		public static String FromID="FromID";
		public static String ToID="ToID";
		public static String FromName="FromName";
		public static String ToName="ToName";
		public static String Handler="Handler";
		public static String Postscript="Postscript";
		public static String Time="Time";//调拨时间
		public static String AddTime="AddTime";//审核时间
		public static String Audit="Audit";//0待审核，1审核通过，其他未通过
		public static String ProductCount="ProductCount";//零件种类数量
		public static String ProductSum="ProductSum";//零件总数量
		public static String Money="Money";//零件金额
		public static String SwiftNumber="SwiftNumber";//调拨编号
	
	}

	private static final long serialVersionUID = 1L;

	private String ID;

	private String FromID;

	private String ToID;

	private String FromName;

	private String ToName;

	private String Handler;

	private String Postscript;

	private String TaskID;

	private String Time;

	private String AddTime;

	/**
	 * Audit is a double, so the codes on Key.Audit are compared as 0.0 and 1.0, and any other
	 * value, including negatives, falls into the remaining case.
	 */
	private double Audit;
	
	/**
	 * ProductCount, ProductSum and Money are set independently, and nothing here keeps them
	 * consistent with each other or with any part lines.
	 */
	private double ProductCount;
	
	private double ProductSum;
	
	private double Money;
	
	private String SwiftNumber;

	/**
	 * verificationModel stays null until set.
	 */
	private VerificationModel verificationModel;

	public VerificationModel getVerificationModel() {
		return verificationModel;
	}

	public void setVerificationModel(VerificationModel verificationModel) {
		this.verificationModel = verificationModel;
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getFromID() {
		return FromID;
	}

	public void setFromID(String fromID) {
		FromID = fromID;
	}

	public String getToID() {
		return ToID;
	}

	public void setToID(String toID) {
		ToID = toID;
	}

	public String getFromName() {
		return FromName;
	}

	public void setFromName(String fromName) {
		FromName = fromName;
	}

	public String getToName() {
		return ToName;
	}

	public void setToName(String toName) {
		ToName = toName;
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

	public String getTaskID() {
		return TaskID;
	}

	public void setTaskID(String taskID) {
		TaskID = taskID;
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

	public double getAudit() {
		return Audit;
	}

	public void setAudit(double audit) {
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

	public String getSwiftNumber() {
		return SwiftNumber;
	}

	public void setSwiftNumber(String swiftNumber) {
		SwiftNumber = swiftNumber;
	}
	
	
}
