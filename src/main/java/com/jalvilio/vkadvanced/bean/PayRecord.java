/*
 * Mutable record of one payment or charge, with its amount, resulting balance, kind, payer,
 * timestamps, payment scheme, order number and fee details. Values are stored exactly as given: no
 * method derives one amount from another, checks a fee against its rate, or parses the time
 * strings.
 */
package com.jalvilio.vkadvanced.bean;

public class PayRecord {
	private int ID; // 主键id [ ]
	private int CompanyID; // 企业或个人id [ ]
	private double Money; // 付（收）款数 [ ]
	private double MoneyCurrent; // 付（收）款后余额 [ ]
	private String Act; // 类型（用户充值，服务收费……） [ ]
	/**
	 * Times are kept as strings; no parsing or format check happens in this class.
	 */
	private String AddTime; // 创建时间 [ ]
	/**
	 * TaskId is a long while ID and HandlerId are ints, so task ids beyond int range still fit
	 * here.
	 */
	private long TaskId; // 关联任务id [ ]
	private int HandlerId; // 缴款者id [ ]
	private String Handler; // 缴款者姓名
	private String PayTime; // 缴款时间 [ ]
	/**
	 * Reads 0 until set; this class gives no meaning to its values.
	 */
	private int PayResult; // 缴款结果
	private String PayNo; // 支付方案 [ ]
	private String OutTradeNo; // 系统订单号 [ ]
	private double DecFee; // 费用 [ ]
	private double DecFeeRate; // 费率 [ ]
	private double TranAmount; // 交易金额 [ ]
	/**
	 * Unlike the double amounts, this is an int, so any fractional discount must be rounded before
	 * it is set.
	 */
	private int DisAmount; // 优惠金额 [ ]
	private String SuppInfo; // 补充信息
	public int getID() {
		return ID;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public int getCompanyID() {
		return CompanyID;
	}
	public void setCompanyID(int companyID) {
		CompanyID = companyID;
	}
	public double getMoney() {
		return Money;
	}
	public void setMoney(double money) {
		Money = money;
	}
	public double getMoneyCurrent() {
		return MoneyCurrent;
	}
	public void setMoneyCurrent(double moneyCurrent) {
		MoneyCurrent = moneyCurrent;
	}
	public String getAct() {
		return Act;
	}
	public void setAct(String act) {
		Act = act;
	}
	public String getAddTime() {
		return AddTime;
	}
	public void setAddTime(String addTime) {
		AddTime = addTime;
	}
	public long getTaskId() {
		return TaskId;
	}
	public void setTaskId(long taskId) {
		TaskId = taskId;
	}
	public int getHandlerId() {
		return HandlerId;
	}
	public void setHandlerId(int handlerId) {
		HandlerId = handlerId;
	}
	public String getHandler() {
		return Handler;
	}
	public void setHandler(String handler) {
		Handler = handler;
	}
	public String getPayTime() {
		return PayTime;
	}
	public void setPayTime(String payTime) {
		PayTime = payTime;
	}
	public int getPayResult() {
		return PayResult;
	}
	public void setPayResult(int payResult) {
		PayResult = payResult;
	}
	public String getPayNo() {
		return PayNo;
	}
	public void setPayNo(String payNo) {
		PayNo = payNo;
	}
	public String getOutTradeNo() {
		return OutTradeNo;
	}
	public void setOutTradeNo(String outTradeNo) {
		OutTradeNo = outTradeNo;
	}
	public double getDecFee() {
		return DecFee;
	}
	public void setDecFee(double decFee) {
		DecFee = decFee;
	}
	public double getDecFeeRate() {
		return DecFeeRate;
	}
	public void setDecFeeRate(double decFeeRate) {
		DecFeeRate = decFeeRate;
	}
	public double getTranAmount() {
		return TranAmount;
	}
	public void setTranAmount(double tranAmount) {
		TranAmount = tranAmount;
	}
	public int getDisAmount() {
		return DisAmount;
	}
	public void setDisAmount(int disAmount) {
		DisAmount = disAmount;
	}
	public String getSuppInfo() {
		return SuppInfo;
	}
	public void setSuppInfo(String suppInfo) {
		SuppInfo = suppInfo;
	}
	
	

}
