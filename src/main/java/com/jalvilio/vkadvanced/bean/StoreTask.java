/*
 * Holds one store task as a flat record: company and buyer, receiver contact and a four-level
 * address (province, city, district, town) kept as separate id and name pairs, fees, shipping
 * details, state, payment data, supplier, several text and link fields, and one nested StoreOrder.
 * Every method only reads or writes its own field, so no value here is derived from another:
 * StateStr does not follow State, TotalFee is not summed from the other fees, and
 * ReceiverAddressStr is not built from the address parts. Numeric fields are primitives and read 0
 * until set; String fields and Order read null.
 */
package com.jalvilio.vkadvanced.bean;

public class StoreTask
{
	private int ID;
	private int CompanyID;
	private String CompanyName;
	private int BuyerID;
	private String BuyerName;
	private String BuyerMessage;
	/**
	 * TotalFee, ExpressFee, PayFee and TradePrice are four independent doubles; a caller that
	 * needs them to agree must set each one itself.
	 */
	private double TotalFee;
	private String ReceiverName;
	/**
	 * The address-level ids are Strings while the other ids are ints; each id and its name are set
	 * through separate setters and nothing keeps the pair matching.
	 */
	private String ReceiverProvinceID;
	private String ReceiverProvince;
	private String ReceiverCityID;
	private String ReceiverCity;
	private String ReceiverDistrictID;
	private String ReceiverDistrict;
	private String ReceiverTownID;
	private String ReceiverTown;
	private String ReceiverAddress;
	/**
	 * Set separately from ReceiverAddress; changing either leaves the other as it was.
	 */
	private String ReceiverAddressStr;
	private String ReceiverMobile;
	/**
	 * All time fields are plain Strings, so no format is enforced and comparing two of them
	 * compares text, not instants.
	 */
	private String AddTime;
	private String ModifiedTime;
	private String EndTime;
	private double ExpressFee;
	private String ExpressCompany;
	private String ExpressCode;
	private String ConsignTime;
	/**
	 * No range check: setState accepts any int, and StateStr, StateLink and SupplierStateLink keep
	 * their old values when State changes.
	 */
	private int State;
	private double PayFee;
	private String PayTime;
	/**
	 * PayMent is an int and PayWay a String; they are stored independently and neither is
	 * converted to the other.
	 */
	private int PayMent;
	private String CallTime;
	private int SupplierID;
	private String Remark;
	private double TradePrice;
	private String ExpressFeeDesc;
	/**
	 * An int rather than a boolean, so it reads 0 until set and any value is accepted.
	 */
	private int IsSendWechat;
	private String OutTradeNo;
	private String StateStr;
	private int PayResult;
	private String PayWay;
	private String StateLink;
	private String SupplierStateLink;
	/**
	 * A single StoreOrder rather than a list, so a task carries at most one order line; it is null
	 * until setOrder is called.
	 */
	private StoreOrder Order;
	public int getID() {
		return ID;
	}
	public int getCompanyID() {
		return CompanyID;
	}
	public int getBuyerID() {
		return BuyerID;
	}
	public String getBuyerName() {
		return BuyerName;
	}
	public String getBuyerMessage() {
		return BuyerMessage;
	}
	public double getTotalFee() {
		return TotalFee;
	}
	public String getReceiverName() {
		return ReceiverName;
	}
	public String getReceiverProvinceID() {
		return ReceiverProvinceID;
	}
	public String getReceiverProvince() {
		return ReceiverProvince;
	}
	public String getReceiverCityID() {
		return ReceiverCityID;
	}
	public String getReceiverCity() {
		return ReceiverCity;
	}
	public String getReceiverDistrictID() {
		return ReceiverDistrictID;
	}
	public String getReceiverDistrict() {
		return ReceiverDistrict;
	}
	public String getReceiverTownID() {
		return ReceiverTownID;
	}
	public String getReceiverTown() {
		return ReceiverTown;
	}
	public String getReceiverAddress() {
		return ReceiverAddress;
	}
	public String getReceiverMobile() {
		return ReceiverMobile;
	}
	public String getAddTime() {
		return AddTime;
	}
	public String getModifiedTime() {
		return ModifiedTime;
	}
	public String getEndTime() {
		return EndTime;
	}
	public double getExpressFee() {
		return ExpressFee;
	}
	public String getExpressCompany() {
		return ExpressCompany;
	}
	public String getExpressCode() {
		return ExpressCode;
	}
	public String getConsignTime() {
		return ConsignTime;
	}
	public int getState() {
		return State;
	}
	public double getPayFee() {
		return PayFee;
	}
	public String getPayTime() {
		return PayTime;
	}
	public int getPayMent() {
		return PayMent;
	}
	public String getCallTime() {
		return CallTime;
	}
	public int getSupplierID() {
		return SupplierID;
	}
	public String getRemark() {
		return Remark;
	}
	public double getTradePrice() {
		return TradePrice;
	}
	public String getExpressFeeDesc() {
		return ExpressFeeDesc;
	}
	public int getIsSendWechat() {
		return IsSendWechat;
	}
	public String getOutTradeNo() {
		return OutTradeNo;
	}
	public String getStateStr() {
		return StateStr;
	}
	public int getPayResult() {
		return PayResult;
	}
	public String getPayWay() {
		return PayWay;
	}
	public String getStateLink() {
		return StateLink;
	}
	public String getSupplierStateLink() {
		return SupplierStateLink;
	}
	public String getCompanyName() {
		return CompanyName;
	}
	public String getReceiverAddressStr() {
		return ReceiverAddressStr;
	}
	/**
	 * Returns the stored reference, so changes made through the returned object show up in this
	 * task.
	 */
	public StoreOrder getOrder() {
		return Order;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public void setCompanyID(int companyID) {
		CompanyID = companyID;
	}
	public void setBuyerID(int buyerID) {
		BuyerID = buyerID;
	}
	public void setBuyerName(String buyerName) {
		BuyerName = buyerName;
	}
	public void setBuyerMessage(String buyerMessage) {
		BuyerMessage = buyerMessage;
	}
	public void setTotalFee(double totalFee) {
		TotalFee = totalFee;
	}
	public void setReceiverName(String receiverName) {
		ReceiverName = receiverName;
	}
	public void setReceiverProvinceID(String receiverProvinceID) {
		ReceiverProvinceID = receiverProvinceID;
	}
	public void setReceiverProvince(String receiverProvince) {
		ReceiverProvince = receiverProvince;
	}
	public void setReceiverCityID(String receiverCityID) {
		ReceiverCityID = receiverCityID;
	}
	public void setReceiverCity(String receiverCity) {
		ReceiverCity = receiverCity;
	}
	public void setReceiverDistrictID(String receiverDistrictID) {
		ReceiverDistrictID = receiverDistrictID;
	}
	public void setReceiverDistrict(String receiverDistrict) {
		ReceiverDistrict = receiverDistrict;
	}
	public void setReceiverTownID(String receiverTownID) {
		ReceiverTownID = receiverTownID;
	}
	public void setReceiverTown(String receiverTown) {
		ReceiverTown = receiverTown;
	}
	public void setReceiverAddress(String receiverAddress) {
		ReceiverAddress = receiverAddress;
	}
	public void setReceiverMobile(String receiverMobile) {
		ReceiverMobile = receiverMobile;
	}
	public void setAddTime(String addTime) {
		AddTime = addTime;
	}
	public void setModifiedTime(String modifiedTime) {
		ModifiedTime = modifiedTime;
	}
	public void setEndTime(String endTime) {
		EndTime = endTime;
	}
	public void setExpressFee(double expressFee) {
		ExpressFee = expressFee;
	}
	public void setExpressCompany(String expressCompany) {
		ExpressCompany = expressCompany;
	}
	public void setExpressCode(String expressCode) {
		ExpressCode = expressCode;
	}
	public void setConsignTime(String consignTime) {
		ConsignTime = consignTime;
	}
	public void setState(int state) {
		State = state;
	}
	public void setPayFee(double payFee) {
		PayFee = payFee;
	}
	public void setPayTime(String payTime) {
		PayTime = payTime;
	}
	public void setPayMent(int payMent) {
		PayMent = payMent;
	}
	public void setCallTime(String callTime) {
		CallTime = callTime;
	}
	public void setSupplierID(int supplierID) {
		SupplierID = supplierID;
	}
	public void setRemark(String remark) {
		Remark = remark;
	}
	public void setTradePrice(double tradePrice) {
		TradePrice = tradePrice;
	}
	public void setExpressFeeDesc(String expressFeeDesc) {
		ExpressFeeDesc = expressFeeDesc;
	}
	public void setIsSendWechat(int isSendWechat) {
		IsSendWechat = isSendWechat;
	}
	public void setOutTradeNo(String outTradeNo) {
		OutTradeNo = outTradeNo;
	}
	public void setStateStr(String stateStr) {
		StateStr = stateStr;
	}
	public void setPayResult(int payResult) {
		PayResult = payResult;
	}
	public void setPayWay(String payWay) {
		PayWay = payWay;
	}
	public void setStateLink(String stateLink) {
		StateLink = stateLink;
	}
	public void setSupplierStateLink(String supplierStateLink) {
		SupplierStateLink = supplierStateLink;
	}
	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}
	public void setReceiverAddressStr(String receiverAddressStr) {
		ReceiverAddressStr = receiverAddressStr;
	}
	/**
	 * Keeps the caller's object itself; later edits to that object are seen here too.
	 */
	public void setOrder(StoreOrder order) {
		Order = order;
	}
}
