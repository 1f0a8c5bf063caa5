/*
 * Holds one part found by a search: its code, name, type, classification, spec, shelf, unit,
 * prices and picture data. It is a plain container with getters and setters, and nothing is
 * filtered or derived. Prices default to 0.0, while text fields stay null until set.
 */
package com.jalvilio.vkadvanced.bean;

/**
 * 根据输入内容model信息
 *
 */
public class SearchPart {

	private String Code;

	private String ProductTypeStr;
	private String Classify;
	private String Spec;
	private String ShelfCode;
	private String Name;
	private String Unit;
	private double PriceIn; //进价
	private double PriceSell; //售价
	private String Postscript;
	private String Breed;
	/**
	 * ID is kept as a String here, while ProductList carries its product id as an int.
	 */
	private String ID;
	/**
	 * Picture and PicturePath are independent fields; setting one does not fill in the other.
	 */
	private String Picture;
	private String PicturePath;
	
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
	 * IsSell is an int flag that defaults to 0; the class gives no meaning to its values.
	 */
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

}
