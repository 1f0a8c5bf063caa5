/*
 * Holds one part search result with the same descriptive and price fields as SearchPart, plus
 * stock data: the remaining count, the warning level and the id of a stock record. Fields are
 * declared in scattered places, but all of them are plain getter and setter pairs with no logic.
 */
package com.jalvilio.vkadvanced.bean;

/**
 * 根据输入内容model信息
 *
 */
public class SearchSoPart {

	private String Code;

	private String Spec;
	private String ShelfCode;
	private String Name;
	private String Unit;
	private double PriceIn; //进价
	private double PriceSell; //售价
	private String Postscript;
	private String Breed;
	private String ID;
	private String Picture;
	private String PicturePath;
	/**
	 * LeastStock and CountLeave sit side by side but are never compared here. A part with
	 * CountLeave 3 and LeastStock 5 is treated as below its warning level only if some caller
	 * checks 3 < 5.
	 */
	private double LeastStock; //预警数量
	private double CountLeave; //库存数量
	public double getLeastStock() {
		return LeastStock;
	}
	public void setLeastStock(double leastStock) {
		LeastStock = leastStock;
	}
	/**
	 * ProductStockID is kept apart from ID, and the two are set independently.
	 */
	private String ProductStockID;
	
	public String getProductStockID() {
		return ProductStockID;
	}
	public void setProductStockID(String productStockID) {
		ProductStockID = productStockID;
	}
	public double getCountLeave() {
		return CountLeave;
	}
	public void setCountLeave(double countLeave) {
		CountLeave = countLeave;
	}
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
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
	public String getSpec() {
		return Spec;
	}
	public void setSpec(String spec) {
		Spec = spec;
	}
	public String getShelfCode() {
		return ShelfCode;
	}
	public void setShelfCode(String shelfCode) {
		ShelfCode = shelfCode;
	}
	public String getUnit() {
		return Unit;
	}
	public void setUnit(String unit) {
		Unit = unit;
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
	public String getPostscript() {
		return Postscript;
	}
	public void setPostscript(String postscript) {
		Postscript = postscript;
	}
	public String getPicture() {
		return Picture;
	}
	public void setPicture(String picture) {
		Picture = picture;
	}
	public String getProductTypeStr() {
		return ProductTypeStr;
	}
	public void setProductTypeStr(String productTypeStr) {
		ProductTypeStr = productTypeStr;
	}
	/**
	 * ProductTypeStr and IsSell are declared after their accessors. Java allows methods to use a
	 * field before its declaration in the class body.
	 */
	private String ProductTypeStr;
	private int IsSell;
	
	public int getIsSell() {
		return IsSell;
	}
	public void setIsSell(int isSell) {
		IsSell = isSell;
	}
	public String getPicturePath() {
		return PicturePath;
	}
	public void setPicturePath(String picturePath) {
		PicturePath = picturePath;
	}
	public String getClassify() {
		return Classify;
	}
	public void setClassify(String classify) {
		Classify = classify;
	}
	
	/**
	 * Classify is likewise declared last, after its getter and setter.
	 */
	private String Classify;

}
