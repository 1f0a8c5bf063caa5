/*
 * Serializable product record for one part, covering identifiers, prices, brand, category, shelf
 * location, unit, a sale flag and picture. The nested Key class gives the table name and one
 * column-name string per field, so code reading or writing rows can use these constants rather
 * than literals. Part and PartAudit each carry an instance of this class.
 */
package com.jalvilio.vkadvanced.bean;

import java.io.Serializable;

public class PartDetail implements Serializable {
	/**
	 * Fixed so that compatible field changes keep older serialized instances readable; changing it
	 * makes them fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private String ID ;
	private String Code ; //产品编号
	private String Name ; //产品名称
	/**
	 * Prices are primitive doubles reading 0.0 until set, unlike Part, whose Double prices stay
	 * null.
	 */
	private double PriceIn ;
	private double PriceSell ; //指导售价
	private String Breed  ; //品牌
	private String Classify ; //品名
	private String ShelfCode ; //货架编号
	private String ProductTypeStr ; //类型
	private String Postscript ;//备注
	private String Spec ; //规格
	private String Unit ; //单位
	/**
	 * Lower-case unlike the other fields, but Key.AddTime still names the column "AddTime".
	 */
	private String addTime  ;
	/**
	 * Stored as int rather than boolean; nothing here limits which values it takes.
	 */
	private int    IsSell ;  //是否销售
	/**
	 * Picture and PicturePath are separate strings; neither is built from the other here.
	 */
	private String Picture ;  //图片
	private String PicturePath; //图片路径
	
	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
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

	

	public String getShelfCode() {
		return ShelfCode;
	}

	public void setShelfCode(String shelfCode) {
		ShelfCode = shelfCode;
	}

	public String getProductTypeStr() {
		return ProductTypeStr;
	}

	public void setProductTypeStr(String productTypeStr) {
		ProductTypeStr = productTypeStr;
	}

	public String getPostscript() {
		return Postscript;
	}

	public void setPostscript(String postscript) {
		Postscript = postscript;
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

	public int getIsSell() {
		return IsSell;
	}

	public void setIsSell(int isSell) {
		IsSell = isSell;
	}

	public String getPicture() {
		return Picture;
	}

	public void setPicture(String picture) {
		Picture = picture;
	}

	public String getPicturePath() {
		return PicturePath;
	}

	public void setPicturePath(String picturePath) {
		PicturePath = picturePath;
	}

	/**
	 * Each value is the column name for the matching field; when a field is renamed or added, the
	 * matching constant here must follow.
	 */
	public static class Key implements Serializable{
		private static final long serialVersionUID = 1L;
		public static String Table = "Product" ;
		public static String ID = "ID" ;
		public static String Code = "Code" ;
		public static String Name = "Name" ;
		public static String PriceIn = "PriceIn";
		public static String PriceSell = "PriceSell" ;
		public static String Unit  = "Unit";
		public static String Breed = "Breed";
		public static String Classify = "Classify";
		public static String ShelfCode = "ShelfCode";
		public static String Picture   = "Picture" ;
		public static String PicturePath = "PicturePath";
		public static String Spec = "Spec" ;
		public static String IsSell = "IsSell" ;
		public static String Postscript = "Postscript" ;
		public static String AddTime = "AddTime" ;
		public static String ProductTypeStr = "ProductTypeStr" ;
		
	}
}
