/*
 * Holds one product line of an order as plain state, with getters and setters only and no
 * validation or derived values. The storage location is kept both as an id (StorageID) and as a
 * name (Warehouse). Quantities and prices are doubles. A nested Product object carries the
 * product's own details alongside the bare ProductID.
 */
package com.jalvilio.vkadvanced.bean;

/**
 * 维修订单中产品表
 *
 */
public class ProductList {
	

	private int ID;
	private int UserID;
	private int StorageID; //仓库id
	private String Warehouse; //仓库
	private int ProductID;
	private double PriceIn; //进价
	private double PriceSell; //售价
	private double Count;
	/**
	 * CountLeave is a stock figure kept apart from Count; because setters only assign, changing
	 * Count never adjusts it.
	 */
	private double CountLeave; //库存数量
	// 经手人
	private String Handler;
	// 订单备注
	private String Postscript;
	public String getWarehouse() {
		return Warehouse;
	}
	public void setWarehouse(String warehouse) {
		Warehouse = warehouse;
	}
	// 添加时间
	private String AddTime;
	// 零售订单ID 
	private int SellWaresId;
	
	public int getSellWaresId() {
		return SellWaresId;
	}
	public void setSellWaresId(int sellWaresId) {
		SellWaresId = sellWaresId;
	}
	/**
	 * Money is stored exactly as set. Nothing here computes it from PriceSell and Count, so a line
	 * with price 2.5 and count 6 shows 15.0 only if a caller sets that.
	 */
	private double Money;
	
	public double getMoney() {
		return Money;
	}
	public void setMoney(double money) {
		Money = money;
	}
	public int getID() {
		return ID;
	}
	public void setID(int iD) {
		ID = iD;
	}
	
	private String BarCode;
	
	public String getBarCode() {
		return BarCode;
	}
	public void setBarCode(String barCode) {
		BarCode = barCode;
	}
	
	
	public int getUserID() {
		return UserID;
	}
	public void setUserID(int userID) {
		UserID = userID;
	}
	public int getStorageID() {
		return StorageID;
	}
	public void setStorageID(int storageID) {
		StorageID = storageID;
	}
	public int getProductID() {
		return ProductID;
	}
	public void setProductID(int productID) {
		ProductID = productID;
	}
	public double getPriceIn() {
		return PriceIn;
	}
	public void setPriceIn(double priceIn) {
		PriceIn = priceIn;
	}
	public double getPriceSell() {
		return PriceSell;
	}
	public void setPriceSell(double priceSell) {
		PriceSell = priceSell;
	}
	public double getCount() {
		return Count;
	}
	public void setCount(double count) {
		Count = count;
	}
	public double getCountLeave() {
		return CountLeave;
	}
	public void setCountLeave(double countLeave) {
		CountLeave = countLeave;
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
	
	
	
	/**
	 * The field has the same name as its type. Java tells them apart by context, so getProduct and
	 * setProduct still compile.
	 */
	private Product Product;

	public Product getProduct() {
		return Product;
	}

	public void setProduct(Product product) {
		Product = product;
	}
	
}
