package com.jalvilio.vkadvanced.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Repair request that came in through WeChat; each place has a numeric ID field and a separate
 * display-name field.
 */
public class WechatTask implements Serializable {
	private static final long serialVersionUID = 1L;
	private int ID;
	private int UserID;//用户id
	/**
	 * Held as a string code, where "1" means WeChat.
	 */
	private String InfoFrom;//信息来源：1，微信；
	private String BuyerName;//买家姓名
	private String BuyerPhone;//买家电话
	private int BuyerCityID;//所在城市ID
	private String BuyerCity;//所在城市
	private int BuyerDistrictID;//所在区
	private String BuyerDistrict;//所在区
	private int BuyerTownID;//所在乡镇
	private String BuyerTown;//所在乡镇·
	private String BuyerAddress;//所在具体地址
	/**
	 * Road distance as an int; the unit is not given here.
	 */
	private int BuyerDistance;//买家陆路距离
	private int ProductBreedID;//品牌ID
	private String ProductBreed;//品牌名称
	private int ProductClassifyID;//产品分类ID
	private String ProductClassify;//产品分类名称
	private int ProductTypeID;//产品型号ID
	private String ProductType;//产品型号名称
	/**
	 * Holds the repair ticket number, not only the machine serial.
	 */
	private String BarCode;//机器的序列码------报修单号
	private int ProductCount;//购买数量
	private String BuyTime;//购买时间
	private String RepairType;//维修类别
	private int ServiceClassifyID;//服务分类ID
	private String ServiceClassify;//服务分类名称
	private String ExpectantTime;//期望上门时间
	/**
	 * ExpectantTime and CloseTime mark the start and end of the preferred visit window.
	 */
	private String CloseTime;//结束期望上门时间
	private String BrokenPhenomenon;//故障现象
	private String Remarks;//备注
	/**
	 * An int, while StateType holds the same codes as strings. Compare with Integer.parseInt or
	 * String.valueOf.
	 */
	private int States;//0待处理；1已处理
	private String AttachUrl;//附件地址
	private String AddTime;//添加时间
	private String SuperMarket;//所属配件供应商/超市卡点
	/**
	 * Separate from States; its accessors are getGetStates and setGetStates, and setStates does
	 * not change it.
	 */
	private String getStates;
	/**
	 * May stay null until set. AttachUrl, Attachs and AttachLinks are three separate fields and
	 * none is filled from another.
	 */
	private List<String> Attachs;//附件地址结合
	/**
	 * AddressStr and ProductStr hold joined text for display; changing the separate parts does not
	 * update them.
	 */
	private String AddressStr;//地址汉字统一
	private String ProductStr;//产品，品牌汉字
	private String AttachLinks;//附件网址链接
	/**
	 * @return the iD
	 */
	public int getID() {
		return ID;
	}
	/**
	 * @param iD the iD to set
	 */
	public void setID(int iD) {
		ID = iD;
	}
	/**
	 * @return the userID
	 */
	public int getUserID() {
		return UserID;
	}
	/**
	 * @param userID the userID to set
	 */
	public void setUserID(int userID) {
		UserID = userID;
	}
	/**
	 * @return the infoFrom
	 */
	public String getInfoFrom() {
		return InfoFrom;
	}
	/**
	 * @param infoFrom the infoFrom to set
	 */
	public void setInfoFrom(String infoFrom) {
		InfoFrom = infoFrom;
	}
	/**
	 * @return the buyerName
	 */
	public String getBuyerName() {
		return BuyerName;
	}
	/**
	 * @param buyerName the buyerName to set
	 */
	public void setBuyerName(String buyerName) {
		BuyerName = buyerName;
	}
	/**
	 * @return the buyerPhone
	 */
	public String getBuyerPhone() {
		return BuyerPhone;
	}
	/**
	 * @param buyerPhone the buyerPhone to set
	 */
	public void setBuyerPhone(String buyerPhone) {
		BuyerPhone = buyerPhone;
	}
	/**
	 * @return the buyerCityID
	 */
	public int getBuyerCityID() {
		return BuyerCityID;
	}
	/**
	 * @param buyerCityID the buyerCityID to set
	 */
	public void setBuyerCityID(int buyerCityID) {
		BuyerCityID = buyerCityID;
	}
	/**
	 * @return the buyerCity
	 */
	public String getBuyerCity() {
		return BuyerCity;
	}
	/**
	 * @param buyerCity the buyerCity to set
	 */
	public void setBuyerCity(String buyerCity) {
		BuyerCity = buyerCity;
	}
	/**
	 * @return the buyerDistrictID
	 */
	public int getBuyerDistrictID() {
		return BuyerDistrictID;
	}
	/**
	 * @param buyerDistrictID the buyerDistrictID to set
	 */
	public void setBuyerDistrictID(int buyerDistrictID) {
		BuyerDistrictID = buyerDistrictID;
	}
	/**
	 * @return the buyerDistrict
	 */
	public String getBuyerDistrict() {
		return BuyerDistrict;
	}
	/**
	 * @param buyerDistrict the buyerDistrict to set
	 */
	public void setBuyerDistrict(String buyerDistrict) {
		BuyerDistrict = buyerDistrict;
	}
	/**
	 * @return the buyerTownID
	 */
	public int getBuyerTownID() {
		return BuyerTownID;
	}
	/**
	 * @param buyerTownID the buyerTownID to set
	 */
	public void setBuyerTownID(int buyerTownID) {
		BuyerTownID = buyerTownID;
	}
	/**
	 * @return the buyerTown
	 */
	public String getBuyerTown() {
		return BuyerTown;
	}
	/**
	 * @param buyerTown the buyerTown to set
	 */
	public void setBuyerTown(String buyerTown) {
		BuyerTown = buyerTown;
	}
	/**
	 * @return the buyerAddress
	 */
	public String getBuyerAddress() {
		return BuyerAddress;
	}
	/**
	 * @param buyerAddress the buyerAddress to set
	 */
	public void setBuyerAddress(String buyerAddress) {
		BuyerAddress = buyerAddress;
	}
	/**
	 * @return the buyerDistance
	 */
	public int getBuyerDistance() {
		return BuyerDistance;
	}
	/**
	 * @param buyerDistance the buyerDistance to set
	 */
	public void setBuyerDistance(int buyerDistance) {
		BuyerDistance = buyerDistance;
	}
	/**
	 * @return the productBreedID
	 */
	public int getProductBreedID() {
		return ProductBreedID;
	}
	/**
	 * @param productBreedID the productBreedID to set
	 */
	public void setProductBreedID(int productBreedID) {
		ProductBreedID = productBreedID;
	}
	/**
	 * @return the productBreed
	 */
	public String getProductBreed() {
		return ProductBreed;
	}
	/**
	 * @param productBreed the productBreed to set
	 */
	public void setProductBreed(String productBreed) {
		ProductBreed = productBreed;
	}
	/**
	 * @return the productClassifyID
	 */
	public int getProductClassifyID() {
		return ProductClassifyID;
	}
	/**
	 * @param productClassifyID the productClassifyID to set
	 */
	public void setProductClassifyID(int productClassifyID) {
		ProductClassifyID = productClassifyID;
	}
	/**
	 * @return the productClassify
	 */
	public String getProductClassify() {
		return ProductClassify;
	}
	/**
	 * @param productClassify the productClassify to set
	 */
	public void setProductClassify(String productClassify) {
		ProductClassify = productClassify;
	}
	/**
	 * @return the productTypeID
	 */
	public int getProductTypeID() {
		return ProductTypeID;
	}
	/**
	 * @param productTypeID the productTypeID to set
	 */
	public void setProductTypeID(int productTypeID) {
		ProductTypeID = productTypeID;
	}
	/**
	 * @return the productType
	 */
	public String getProductType() {
		return ProductType;
	}
	/**
	 * @param productType the productType to set
	 */
	public void setProductType(String productType) {
		ProductType = productType;
	}
	/**
	 * @return the barCode
	 */
	public String getBarCode() {
		return BarCode;
	}
	/**
	 * @param barCode the barCode to set
	 */
	public void setBarCode(String barCode) {
		BarCode = barCode;
	}
	/**
	 * @return the productCount
	 */
	public int getProductCount() {
		return ProductCount;
	}
	/**
	 * @param productCount the productCount to set
	 */
	public void setProductCount(int productCount) {
		ProductCount = productCount;
	}
	/**
	 * @return the buyTime
	 */
	public String getBuyTime() {
		return BuyTime;
	}
	/**
	 * @param buyTime the buyTime to set
	 */
	public void setBuyTime(String buyTime) {
		BuyTime = buyTime;
	}
	/**
	 * @return the repairType
	 */
	public String getRepairType() {
		return RepairType;
	}
	/**
	 * @param repairType the repairType to set
	 */
	public void setRepairType(String repairType) {
		RepairType = repairType;
	}
	/**
	 * @return the serviceClassifyID
	 */
	public int getServiceClassifyID() {
		return ServiceClassifyID;
	}
	/**
	 * @param serviceClassifyID the serviceClassifyID to set
	 */
	public void setServiceClassifyID(int serviceClassifyID) {
		ServiceClassifyID = serviceClassifyID;
	}
	/**
	 * @return the serviceClassify
	 */
	public String getServiceClassify() {
		return ServiceClassify;
	}
	/**
	 * @param serviceClassify the serviceClassify to set
	 */
	public void setServiceClassify(String serviceClassify) {
		ServiceClassify = serviceClassify;
	}
	/**
	 * @return the expectantTime
	 */
	public String getExpectantTime() {
		return ExpectantTime;
	}
	/**
	 * @param expectantTime the expectantTime to set
	 */
	public void setExpectantTime(String expectantTime) {
		ExpectantTime = expectantTime;
	}
	
	/**
	 * @return the closeTime
	 */
	public String getCloseTime() {
		return CloseTime;
	}
	/**
	 * @param closeTime the closeTime to set
	 */
	public void setCloseTime(String closeTime) {
		CloseTime = closeTime;
	}
	/**
	 * @return the brokenPhenomenon
	 */
	public String getBrokenPhenomenon() {
		return BrokenPhenomenon;
	}
	/**
	 * @param brokenPhenomenon the brokenPhenomenon to set
	 */
	public void setBrokenPhenomenon(String brokenPhenomenon) {
		BrokenPhenomenon = brokenPhenomenon;
	}
	/**
	 * @return the remarks
	 */
	public String getRemarks() {
		return Remarks;
	}
	/**
	 * @param remarks the remarks to set
	 */
	public void setRemarks(String remarks) {
		Remarks = remarks;
	}
	/**
	 * @return the states
	 */
	public int getStates() {
		return States;
	}
	/**
	 * @param states the states to set
	 */
	public void setStates(int states) {
		States = states;
	}
	/**
	 * @return the attachUrl
	 */
	public String getAttachUrl() {
		return AttachUrl;
	}
	/**
	 * @param attachUrl the attachUrl to set
	 */
	public void setAttachUrl(String attachUrl) {
		AttachUrl = attachUrl;
	}
	/**
	 * @return the addTime
	 */
	public String getAddTime() {
		return AddTime;
	}
	/**
	 * @param addTime the addTime to set
	 */
	public void setAddTime(String addTime) {
		AddTime = addTime;
	}
	/**
	 * @return the superMarket
	 */
	public String getSuperMarket() {
		return SuperMarket;
	}
	/**
	 * @param superMarket the superMarket to set
	 */
	public void setSuperMarket(String superMarket) {
		SuperMarket = superMarket;
	}
	/**
	 * @return the getStates
	 */
	public String getGetStates() {
		return getStates;
	}
	/**
	 * @param getStates the getStates to set
	 */
	public void setGetStates(String getStates) {
		this.getStates = getStates;
	}
	/**
	 * @return the attachs
	 */
	public List<String> getAttachs() {
		return Attachs;
	}
	/**
	 * @param attachs the attachs to set
	 */
	public void setAttachs(List<String> attachs) {
		Attachs = attachs;
	}
	/**
	 * @return the addressStr
	 */
	public String getAddressStr() {
		return AddressStr;
	}
	/**
	 * @param addressStr the addressStr to set
	 */
	public void setAddressStr(String addressStr) {
		AddressStr = addressStr;
	}
	/**
	 * @return the productStr
	 */
	public String getProductStr() {
		return ProductStr;
	}
	/**
	 * @param productStr the productStr to set
	 */
	public void setProductStr(String productStr) {
		ProductStr = productStr;
	}
	/**
	 * @return the attachLinks
	 */
	public String getAttachLinks() {
		return AttachLinks;
	}
	/**
	 * @param attachLinks the attachLinks to set
	 */
	public void setAttachLinks(String attachLinks) {
		AttachLinks = attachLinks;
	}

	/**
	 * Filter codes as strings. ALL = "-1" selects every state, and "11" marks a revoked request.
	 */
	public static class  StateType implements Serializable{

		private static final long serialVersionUID = 1L;
		/**
		 * These are plain public statics, not constants, so a reassignment affects every reader.
		 */
		public static String ALL = "-1";
		public static String DCL = "0";
		public static String YCL = "1";
		public static String YCX = "11" ;//已撤销
	}
}
