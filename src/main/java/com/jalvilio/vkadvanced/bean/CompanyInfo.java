package com.jalvilio.vkadvanced.bean;

/**
 * 公司信息
 */
public class CompanyInfo {
	/**
	 * Company profile, where field names in capitals keep the casing of the incoming data.
	 */
	private int UserID;// 会员ID

	private String CompanyName;// 公司名称

	private String ProvinceID;// 省份ID

	private String Province;// 省份

	private String CityID;// 城市ID

	private String City;// 城市

	private String DistrictID;// 乡镇ID

	private String District;// 乡镇

	private String TownID;// 行政村ID

	private String Town;// 行政村

	private String Address;// 详细地址

	private String Logo;// 商标图片

	private String ServicePhone;// 客服电话

	private String BankUser;// 提现账号

	private String BankCity;// 提现账号开户城市

	/**
	 * Money, MoneyUnusable and CheckMoney are doubles, so sums of them can carry binary rounding
	 * error.
	 */
	private double Money;// 账户余额

	/**
	 * Part of the balance that cannot be withdrawn. It is stored separately, and nothing here
	 * subtracts it from Money.
	 */
	private double MoneyUnusable;// 不允许提现的金额

	/**
	 * Remaining count of interface calls. No lower bound is enforced, so it can be set below zero.
	 */
	private int SmsLeave;// 剩余接口数

	/**
	 * An int flag instead of a boolean. Which values mean a corporate account is not decided here.
	 */
	private int BankAccProp;// 提现账号是否为对公账户

	private String BankName;// 提现账号所属银行

	private String BankUserName;// 提现账号所属单位名称

	/**
	 * Map is a string field, separate from the nested MapSet object.
	 */
	private String Map;// 地图

	private boolean IsLock;// 是否锁定

	private boolean Available;// 是否一级代理

	/**
	 * Frozen balance, kept apart from Money and MoneyUnusable.
	 */
	private double CheckMoney;// 冻结余额

	/**
	 * Field named the same as its type, so inside this class the name MapSet may refer to either,
	 * depending on context.
	 */
	private MapSet MapSet;// 地图设置
	
	private String BankCode;
	
	private boolean SaleSys;

	private int UserType;

	/**
	 * @return SaleSys
	 */
	public boolean isSaleSys() {
		return SaleSys;
	}

	/**
	 * @param saleSys
	 *            要设置的 SaleSys
	 */
	public void setSaleSys(boolean saleSys) {
		SaleSys = saleSys;
	}

	/**
	 * @return BankCode
	 */
	public String getBankCode() {
		return BankCode;
	}

	/**
	 * @param bankCode
	 *            要设置的 BankCode
	 */
	public void setBankCode(String bankCode) {
		BankCode = bankCode;
	}

	/**
	 * @return bankAccProp
	 */
	public int getBankAccProp() {
		return BankAccProp;
	}

	/**
	 * @param bankAccProp
	 *            要设置的 bankAccProp
	 */
	public void setBankAccProp(int bankAccProp) {
		this.BankAccProp = bankAccProp;
	}

	/**
	 * @return userID
	 */
	public int getUserID() {
		return UserID;
	}

	/**
	 * @param userID
	 *            要设置的 userID
	 */
	public void setUserID(int userID) {
		this.UserID = userID;
	}

	/**
	 * @return companyName
	 */
	public String getCompanyName() {
		return CompanyName;
	}

	/**
	 * @param companyName
	 *            要设置的 companyName
	 */
	public void setCompanyName(String companyName) {
		this.CompanyName = companyName;
	}

	/**
	 * @return provinceID
	 */
	public String getProvinceID() {
		return ProvinceID;
	}

	/**
	 * @param provinceID
	 *            要设置的 provinceID
	 */
	public void setProvinceID(String provinceID) {
		this.ProvinceID = provinceID;
	}

	/**
	 * @return province
	 */
	public String getProvince() {
		return Province;
	}

	/**
	 * @param province
	 *            要设置的 province
	 */
	public void setProvince(String province) {
		this.Province = province;
	}

	/**
	 * @return cityID
	 */
	public String getCityID() {
		return CityID;
	}

	/**
	 * @param cityID
	 *            要设置的 cityID
	 */
	public void setCityID(String cityID) {
		this.CityID = cityID;
	}

	/**
	 * @return city
	 */
	public String getCity() {
		return City;
	}

	/**
	 * @param city
	 *            要设置的 city
	 */
	public void setCity(String city) {
		this.City = city;
	}

	/**
	 * @return districtID
	 */
	public String getDistrictID() {
		return DistrictID;
	}

	/**
	 * @param districtID
	 *            要设置的 districtID
	 */
	public void setDistrictID(String districtID) {
		this.DistrictID = districtID;
	}

	/**
	 * @return district
	 */
	public String getDistrict() {
		return District;
	}

	/**
	 * @param district
	 *            要设置的 district
	 */
	public void setDistrict(String district) {
		this.District = district;
	}

	/**
	 * @return townID
	 */
	public String getTownID() {
		return TownID;
	}

	/**
	 * @param townID
	 *            要设置的 townID
	 */
	public void setTownID(String townID) {
		this.TownID = townID;
	}

	/**
	 * @return town
	 */
	public String getTown() {
		return Town;
	}

	/**
	 * @param town
	 *            要设置的 town
	 */
	public void setTown(String town) {
		this.Town = town;
	}

	/**
	 * @return address
	 */
	public String getAddress() {
		return Address;
	}

	/**
	 * @param address
	 *            要设置的 address
	 */
	public void setAddress(String address) {
		this.Address = address;
	}

	/**
	 * @return logo
	 */
	public String getLogo() {
		return Logo;
	}

	/**
	 * @param logo
	 *            要设置的 logo
	 */
	public void setLogo(String logo) {
		this.Logo = logo;
	}

	/**
	 * @return servicePhone
	 */
	public String getServicePhone() {
		return ServicePhone;
	}

	/**
	 * @param servicePhone
	 *            要设置的 servicePhone
	 */
	public void setServicePhone(String servicePhone) {
		this.ServicePhone = servicePhone;
	}

	/**
	 * @return smsLeave
	 */
	public int getSmsLeave() {
		return SmsLeave;
	}

	/**
	 * @param smsLeave
	 *            要设置的 smsLeave
	 */
	public void setSmsLeave(int smsLeave) {
		this.SmsLeave = smsLeave;
	}

	/**
	 * @return map
	 */
	public String getMap() {
		return Map;
	}

	/**
	 * @param map
	 *            要设置的 map
	 */
	public void setMap(String map) {
		Map = map;
	}

	/**
	 * @return userType
	 */
	public int getUserType() {
		return UserType;
	}

	/**
	 * @param userType
	 *            要设置的 userType
	 */
	public void setUserType(int userType) {
		UserType = userType;
	}

	/**
	 * @return bankName
	 */
	public String getBankName() {
		return BankName;
	}

	/**
	 * @param bankName
	 *            要设置的 bankName
	 */
	public void setBankName(String bankName) {
		BankName = bankName;
	}

	/**
	 * @return bankUserName
	 */
	public String getBankUserName() {
		return BankUserName;
	}

	/**
	 * @param bankUserName
	 *            要设置的 bankUserName
	 */
	public void setBankUserName(String bankUserName) {
		BankUserName = bankUserName;
	}

	/**
	 * @return bankUser
	 */
	public String getBankUser() {
		return BankUser;
	}

	/**
	 * @param bankUser
	 *            要设置的 bankUser
	 */
	public void setBankUser(String bankUser) {
		BankUser = bankUser;
	}

	/**
	 * @return bankCity
	 */
	public String getBankCity() {
		return BankCity;
	}

	/**
	 * @param bankCity
	 *            要设置的 bankCity
	 */
	public void setBankCity(String bankCity) {
		BankCity = bankCity;
	}

	/**
	 * @return money
	 */
	public double getMoney() {
		return Money;
	}

	/**
	 * @param money
	 *            要设置的 money
	 */
	public void setMoney(double money) {
		Money = money;
	}

	/**
	 * @return moneyUnusable
	 */
	public double getMoneyUnusable() {
		return MoneyUnusable;
	}

	/**
	 * @param moneyUnusable
	 *            要设置的 moneyUnusable
	 */
	public void setMoneyUnusable(double moneyUnusable) {
		this.MoneyUnusable = moneyUnusable;
	}

	/**
	 * @return isLock
	 */
	public boolean isIsLock() {
		return IsLock;
	}

	/**
	 * @param isLock
	 *            要设置的 isLock
	 */
	public void setIsLock(boolean isLock) {
		this.IsLock = isLock;
	}

	/**
	 * @return available
	 */
	public boolean isAvailable() {
		return Available;
	}

	/**
	 * @param available
	 *            要设置的 available
	 */
	public void setAvailable(boolean available) {
		this.Available = available;
	}

	/**
	 * @return checkMoney
	 */
	public double getCheckMoney() {
		return CheckMoney;
	}

	/**
	 * @param checkMoney
	 *            要设置的 checkMoney
	 */
	public void setCheckMoney(double checkMoney) {
		this.CheckMoney = checkMoney;
	}

	public MapSet getMapSet() {
		return MapSet;
	}

	public void setMapSet(MapSet mapSet) {
		MapSet = mapSet;
	}

	// 地址 地图json
	public class MapSet {
		private String Map;
		/**
		 * Point is kept as a string next to the numeric Lng and Lat. Nothing here keeps the two in
		 * step.
		 */
		private String Point;
		/**
		 * Lng and Lat default to 0.0 when never set, so an unset location reads as 0, 0.
		 */
		private double Lng;
		private double Lat;

		public void setMap(String Map) {
			this.Map = Map;
		}

		public String getMap() {
			return this.Map;
		}

		public void setPoint(String Point) {
			this.Point = Point;
		}

		public String getPoint() {
			return this.Point;
		}

		public void setLng(double Lng) {
			this.Lng = Lng;
		}

		public double getLng() {
			return this.Lng;
		}

		public void setLat(double Lat) {
			this.Lat = Lat;
		}

		public double getLat() {
			return this.Lat;
		}

	}
	
	/**
	 * Address text kept apart from Address and from the split region fields.
	 */
	private String AddressStr;

	public String getAddressStr() {
		return AddressStr;
	}

	public void setAddressStr(String addressStr) {
		AddressStr = addressStr;
	}

}
