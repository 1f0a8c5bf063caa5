/*
 * Holds one stored product record as fourteen String fields with plain getters and setters, and
 * pairs it with a nested Key class of static string constants naming a table and its columns.
 * Every value, including the prices, the remaining quantity and the date, is kept as text, so any
 * parsing, arithmetic or format checking is left to callers. Each Key constant spells exactly the
 * same word as one of the bean's field names, so a column name taken from Key can be matched by
 * text to the field of the same name.
 */
package com.jalvilio.vkadvanced.bean;

import java.io.Serializable;

public class StorageProduct implements Serializable
{
	/**
	 * A fixed version number means adding or removing fields does not change the serialization
	 * identity; under Java's default rules, data written earlier still reads back, with any new
	 * field left null.
	 */
	private static final long serialVersionUID = 1L;
	//产品仓库 用户ID:UserID 产品编码:Code  产品名称:Name  产品品种:Breed 存放地点:Warehouse 存放类别:Classify
	//产品规格:Spec 产品单位:Unit 进货价:PriceIn 销售价:PriceSell备注:Postscript 入库日期:AddTime 剩余数量:CountLeave
	private String ID;//产品ID
	private String UserID;//用户ID
	private String Code;//产品编码
	private String Name;//产品名称
	private String Breed;//产品品种
	private String Classify;//存放类别
	private String Spec;//产品规格
	private String Unit;//产品单位
	/**
	 * Prices are Strings, so nothing here checks that they are numeric, and sorting them compares
	 * text: "10.5" sorts before "9".
	 */
	private String PriceIn;//进货价
	private String PriceSell;//销售价
	private String Postscript;//备注
	private String AddTime;//入库日期
	/**
	 * A String, so a stock check such as "more than zero left" must parse it first; a null or
	 * non-numeric value reaches the caller unchanged.
	 */
	private String CountLeave;//剩余数量
	private String Warehouse;//存放地
	
	public String getWarehouse() {
		return Warehouse;
	}
	public void setWarehouse(String warehouse) {
		Warehouse = warehouse;
	}
	public String getCountLeave() {
		return CountLeave;
	}
	public void setCountLeave(String countLeave) {
		CountLeave = countLeave;
	}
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
	public String getCode() {
		return Code;
	}
	public void setCode(String code) {
		Code = code;
	}
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getBreed() {
		return Breed;
	}
	public void setBreed(String breed) {
		Breed = breed;
	}
	public String getClassify() {
		return Classify;
	}
	public void setClassify(String classify) {
		Classify = classify;
	}
	public String getSpec() {
		return Spec;
	}
	public void setSpec(String spec) {
		Spec = spec;
	}
	public String getUnit() {
		return Unit;
	}
	public void setUnit(String unit) {
		Unit = unit;
	}
	public String getPriceIn() {
		return PriceIn;
	}
	public void setPriceIn(String priceIn) {
		PriceIn = priceIn;
	}
	public String getPriceSell() {
		return PriceSell;
	}
	public void setPriceSell(String priceSell) {
		PriceSell = priceSell;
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
	/**
	 * All constants are static and not final, so an assignment anywhere changes the name seen by
	 * every user of Key in the process.
	 */
	public static class Key implements Serializable
	{
		private static final long serialVersionUID = 1L;
		/**
		 * Table holds the table name; the other constants are column names.
		 */
		public static String Table = "storageProduct";
		public static String ID = "ID";//产品ID
		public static String UserID = "UserID";//用户ID
		public static String Code = "Code";//产品编码
		public static String Name = "Name";//产品名称
		public static String Breed = "Breed";//产品品种
		public static String Classify = "Classify";//存放类别
		public static String Warehouse = "Warehouse";//存放地点
		public static String Spec = "Spec";//产品规格
		public static String Unit = "Unit";//产品单位
		public static String PriceIn = "PriceIn";//进货价
		public static String PriceSell = "PriceSell";//销售价
		public static String Postscript = "Postscript";//备注
		public static String AddTime = "AddTime";//入库日期
		public static String CountLeave = "CountLeave";//剩余数量
	}
}
