package com.jalvilio.vkadvanced.bean;

/**
 * 常用客户（getTaskClient），由 Gson 按字段名填充；选中后回填到报单第一页。
 */
public class CommenCustomer {
	private String Name;//姓名
	private String Mobile;//手机
	private String InfoFrom;//信息来源
	private String City;//市
	/**
	 * Each region level has a name and a separate ID field. Both are kept so the form is refilled
	 * with names and IDs together.
	 */
	private String CityID;
	private String District;//区县
	private String DistrictID;
	private String Town;//街道
	private String TownID;
	private String Address;//详细地址
	/**
	 * This already joins the parts above, so showing it beside City, District or Town repeats
	 * them.
	 */
	private String FullAddress;//省市区街道加详细地址

	public String getName() {
		return Name;
	}

	public String getMobile() {
		return Mobile;
	}

	public String getInfoFrom() {
		return InfoFrom;
	}

	public String getCity() {
		return City;
	}

	public String getCityID() {
		return CityID;
	}

	public String getDistrict() {
		return District;
	}

	public String getDistrictID() {
		return DistrictID;
	}

	public String getTown() {
		return Town;
	}

	public String getTownID() {
		return TownID;
	}

	public String getAddress() {
		return Address;
	}

	public String getFullAddress() {
		return FullAddress;
	}
}
