/*
 * Holds one money transfer record: an id, two separate int user fields (UserID and UId), an
 * amount, add and pay times, two note fields (Postscript and Ps), an int state with a separate
 * StateStr text, feedback, and a payment voucher. The accessors only get and set, so no field is
 * derived from another, and changing State leaves StateStr unchanged. Primitive fields read 0
 * until set; String fields read null.
 */
package com.jalvilio.vkadvanced.bean;

public class TransferRecord 
{
	private int ID;
	private int UserID;
	/**
	 * Stored independently of UserID; setting one leaves the other untouched.
	 */
	private int UId;
	/**
	 * A double, so summing several amounts picks up binary rounding: 0.1 + 0.2 gives
	 * 0.30000000000000004.
	 */
	private double Money;
	private String AddTime;
	private String Postscript;
	private String Ps;
	private int State;
	private String Feedback;
	/**
	 * Stored as a String, so its format is not checked here.
	 */
	private String PayVoucher;
	private String PayTime;
	private String StateStr;
	public int getID() {
		return ID;
	}
	public void setID(int iD) {
		ID = iD;
	}
	public int getUserID() {
		return UserID;
	}
	public void setUserID(int userID) {
		UserID = userID;
	}
	public int getUId() {
		return UId;
	}
	public void setUId(int uId) {
		UId = uId;
	}
	public double getMoney() {
		return Money;
	}
	public void setMoney(double money) {
		Money = money;
	}
	public String getAddTime() {
		return AddTime;
	}
	public void setAddTime(String addTime) {
		AddTime = addTime;
	}
	public String getPostscript() {
		return Postscript;
	}
	public void setPostscript(String postscript) {
		Postscript = postscript;
	}
	public String getPs() {
		return Ps;
	}
	public void setPs(String ps) {
		Ps = ps;
	}
	public int getState() {
		return State;
	}
	public void setState(int state) {
		State = state;
	}
	public String getFeedback() {
		return Feedback;
	}
	public void setFeedback(String feedback) {
		Feedback = feedback;
	}
	public String getPayVoucher() {
		return PayVoucher;
	}
	public void setPayVoucher(String payVoucher) {
		PayVoucher = payVoucher;
	}
	public String getPayTime() {
		return PayTime;
	}
	public void setPayTime(String payTime) {
		PayTime = payTime;
	}
	public String getStateStr() {
		return StateStr;
	}
	public void setStateStr(String stateStr) {
		StateStr = stateStr;
	}
}
