/*
 * Holds the values of the first declare page on top of PageDatas: buyer name, phone, order code,
 * info source, three region levels, address and customer type. The SUBMIT_ constants give the
 * request key for each value, but nothing in this class maps fields to keys.
 */
package com.jalvilio.vkadvanced.bean;

/** 总流程申报页面的第一页数据实体类 */
public class DeclarePage1Data extends PageDatas {
	/**
	 * These keys are static but not final, so reassigning one changes the key that every reader
	 * sees.
	 */
	public static String SUBMIT_NAME = "BuyerName";
	public static String SUBMIT_MOBILE = "BuyerPhone";
	public static String SUBMIT_CODE = "BillCode";
	public static String SUBMIT_INFORFROM = "InfoFrom";
	/**
	 * Each region level has both an ID key and a name key, while the class keeps a single
	 * KeyValuePair per level.
	 */
	public static String SUBMIT_CITYID = "BuyerCityID";
	public static String SUBMIT_COUNTYID = "BuyerDistrictID";
	public static String SUBMIT_STREETID = "BuyerTownID";
	public static String SUBMIT_ADDRESS = "BuyerAddress";
	public static String SUBMIT_CITY = "BuyerCity";
	public static String SUBMIT_COUNTY = "BuyerDistrict";
	public static String SUBMIT_STREET = "BuyerTown";
	/**
	 * The only key here that begins with a lower-case letter.
	 */
	public static String SUBMIT_CUSTOMTYPE = "customType";
	// 客户姓名
	private String name;
	// 电话
	private String mobile;
	// 订单编号
	private String code;
	// 信息来源
	private String inforFrom;
	// 城市
	private KeyValuePair city;
	// 乡县
	private KeyValuePair county;
	// 街道
	private KeyValuePair street;
	// 地址
	private String address;
	// 客户类型
	private String customType;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getInforFrom() {
		return inforFrom;
	}

	public void setInforFrom(String inforFrom) {
		this.inforFrom = inforFrom;
	}

	public KeyValuePair getCity() {
		return city;
	}

	public void setCity(KeyValuePair city) {
		this.city = city;
	}

	public KeyValuePair getCounty() {
		return county;
	}

	public void setCounty(KeyValuePair county) {
		this.county = county;
	}

	public KeyValuePair getStreet() {
		return street;
	}

	public void setStreet(KeyValuePair street) {
		this.street = street;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * customType is a plain String, unlike the region fields.
	 */
	public void setCustomType(String customType) {
		this.customType = customType;
	}

	public String getCustomType() {
		return customType;
	}

}
