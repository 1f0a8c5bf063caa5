/*
 * Holds the values of the second declare page on top of PageDatas: product brand, category, model,
 * count, two codes, shop and buy time. Its SUBMIT_ constants are final, unlike those of the first
 * page, and give the request key for each value.
 */
package com.jalvilio.vkadvanced.bean;

/** 总流程申报页面的第二页页数据实体类 */
public class DeclarePage2Data extends PageDatas {
	/**
	 * Brand and category each have a name key and an ID key, while each is kept as a single
	 * KeyValuePair.
	 */
	public static final String SUBMIT_BREED = "ProductBreed";
	public static final String SUBMIT_BREEDID = "ProductBreedID";
	public static final String SUBMIT_CLASSIFY = "ProductClassify";
	public static final String SUBMIT_CLASSIFYID = "ProductClassifyID";
	public static final String SUBMIT_TYPE = "ProductType";
	public static final String SUBMIT_NUM = "ProductCount";
	public static final String SUBMIT_PCODE = "BarCode";
	public static final String SUBMIT_OCODE = "BarCode2";
	public static final String SUBMIT_SMARKET = "BuyAddress";
	public static final String SUBMIT_BUYTIME = "BuyTime";
	// 货品品牌
	private KeyValuePair breed;
	// 货品类别
	private KeyValuePair classify;
	// 货品型号
	private String type;
	// 货品数量
	private int num;
	// 厂家商品码
	private String productCode;
	// 五维码
	private String modelCode;
	// 购买超市
	private String superMarket;
	// 购买时间
	private String buyTime;

	/**
	 * stroe and productType have no SUBMIT_ key here. productType is a KeyValuePair held apart
	 * from the String type field.
	 */
	private KeyValuePair stroe;

	private KeyValuePair productType;

	public KeyValuePair getStroe() {
		return stroe;
	}

	public void setStroe(KeyValuePair stroe) {
		this.stroe = stroe;
	}

	public KeyValuePair getProductType() {
		return productType;
	}

	public void setProductType(KeyValuePair productType) {
		this.productType = productType;
	}

	public KeyValuePair getBreed() {
		return breed;
	}

	public void setBreed(KeyValuePair breed) {
		this.breed = breed;
	}

	public KeyValuePair getClassify() {
		return classify;
	}

	public void setClassify(KeyValuePair classify) {
		this.classify = classify;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * num is a primitive int, so an unset count reads as 0.
	 */
	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getProductCode() {
		return productCode;
	}

	public void setProductCode(String productCode) {
		this.productCode = productCode;
	}

	public String getModelCode() {
		return modelCode;
	}

	public void setModelCode(String modelCode) {
		this.modelCode = modelCode;
	}

	public String getSuperMarket() {
		return superMarket;
	}

	public void setSuperMarket(String superMarket) {
		this.superMarket = superMarket;
	}

	/**
	 * buyTime is a plain string; nothing here parses or checks its format.
	 */
	public String getBuyTime() {
		return buyTime;
	}

	public void setBuyTime(String buyTime) {
		this.buyTime = buyTime;
	}

}
