/*
 * Mutable record of one part application and its approval: the task it belongs to, the part
 * requested with brand and type, applicant and approver remarks, who handled it, a result, and two
 * state codes with display text. A unit price and an optional PartDetail are attached. Accessors
 * only store and return values, with no checks. The nested State2Type gathers named string codes;
 * nothing in this class assigns or compares against them. Serializable is used only by that nested
 * class, so PartAudit itself is not serializable.
 */
package com.jalvilio.vkadvanced.bean;

import java.io.Serializable;

public class PartAudit {
	private String Id;
	private String TaskId;
	private String Brand; //品牌
	private String Product;
	private String ProductType;
	/**
	 * Despite holding a quantity, it is a String, so arithmetic on it needs parsing first, and a
	 * non-numeric value is stored without complaint.
	 */
	private String PartNumber; //数量
	private String ApplyRemarks; //申请备注
	private String HandleRemarks; //审批备注
	private String Result;  //处理结果
	private String HandlId; //处理人id
	private String HandlName; //处理人名称
	private String ResultId; //记录id
	private String ResultName; //配件名称
	private String File; //配件图片
	private String ApplyType;
	/**
	 * State and State2 are free strings; no setter checks them against the State2Type codes.
	 */
	private String State;
	private String State2;
	private String AddTime;
	/**
	 * Display text kept alongside State and State2; nothing here derives it from the codes, so
	 * whoever sets a state must also set its text to keep them in step.
	 */
	private String StateStr;
	private String State2Str;
	/**
	 * Primitive double, so it reads 0.0 until set.
	 */
	private double Price ; //单价
	/**
	 * Null until setPartDetailInfo is called.
	 */
	private PartDetail partDetailInfo ;
	
	/**
	 * Codes are Strings such as "0", "1" and "10", so compare them with equals; == can fail for an
	 * equal value built at runtime.
	 */
	public static class State2Type implements Serializable{
		private static final long serialVersionUID = 1L;
		public static String HOLDON = "1" ;
		public static String REFUSE = "0" ;
		public static String HANDLING = "2" ;  //处理中
		public static String APPLY     = "8" ;  //申请
		public static String SHUTDOWN  = "9" ;  //关闭
		public static String ARRIVAL  = "10" ;
	}
	
	public String getId() {
		return Id;
	}
	public void setId(String id) {
		Id = id;
	}
	public String getTaskId() {
		return TaskId;
	}
	public void setTaskId(String taskId) {
		TaskId = taskId;
	}
	public String getBrand() {
		return Brand;
	}
	public void setBrand(String brand) {
		Brand = brand;
	}
	public String getProduct() {
		return Product;
	}
	public void setProduct(String product) {
		Product = product;
	}
	public String getProductType() {
		return ProductType;
	}
	public void setProductType(String productType) {
		ProductType = productType;
	}
	public String getPartNumber() {
		return PartNumber;
	}
	public void setPartNumber(String partNumber) {
		PartNumber = partNumber;
	}
	public String getApplyRemarks() {
		return ApplyRemarks;
	}
	public void setApplyRemarks(String applyRemarks) {
		ApplyRemarks = applyRemarks;
	}
	public String getHandleRemarks() {
		return HandleRemarks;
	}
	public void setHandleRemarks(String handleRemarks) {
		HandleRemarks = handleRemarks;
	}
	public String getResult() {
		return Result;
	}
	public void setResult(String result) {
		Result = result;
	}
	public String getHandlId() {
		return HandlId;
	}
	public void setHandlId(String handlId) {
		HandlId = handlId;
	}
	public String getHandlName() {
		return HandlName;
	}
	public void setHandlName(String handlName) {
		HandlName = handlName;
	}
	public String getResultId() {
		return ResultId;
	}
	public void setResultId(String resultId) {
		ResultId = resultId;
	}
	public String getResultName() {
		return ResultName;
	}
	public void setResultName(String resultName) {
		ResultName = resultName;
	}
	public String getFile() {
		return File;
	}
	public void setFile(String file) {
		File = file;
	}
	public String getApplyType() {
		return ApplyType;
	}
	public void setApplyType(String applyType) {
		ApplyType = applyType;
	}
	public String getState() {
		return State;
	}
	public void setState(String state) {
		State = state;
	}
	public String getState2() {
		return State2;
	}
	public void setState2(String state2) {
		State2 = state2;
	}
	public String getAddTime() {
		return AddTime;
	}
	public void setAddTime(String addTime) {
		AddTime = addTime;
	}
	public String getStateStr() {
		return StateStr;
	}
	public void setStateStr(String stateStr) {
		StateStr = stateStr;
	}
	public String getState2Str() {
		return State2Str;
	}
	public void setState2Str(String state2Str) {
		State2Str = state2Str;
	}
	public double getPrice() {
		return Price;
	}
	public void setPrice(double price) {
		Price = price;
	}
	public PartDetail getPartDetailInfo() {
		return partDetailInfo;
	}
	public void setPartDetailInfo(PartDetail partDetailInfo) {
		this.partDetailInfo = partDetailInfo;
	}
}
