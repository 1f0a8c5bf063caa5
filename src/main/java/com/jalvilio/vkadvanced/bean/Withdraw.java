package com.jalvilio.vkadvanced.bean;

/**
 * One withdrawal request made by a user, with its audit and payment state.
 */
public class Withdraw {
	private int ID;
	private int UserID;
	/**
	 * Held as a double, so money values can carry binary rounding errors.
	 */
	private double Money;
	private String AddTime;
	private String Postscript;
	/**
	 * Ps is the reviewer's note, and Postscript is the note from the user who asked.
	 */
	private String Ps;//审核备注
	/**
	 * 11 means rejected and is outside the 0 to 3 sequence, so do not use ranges like state > 3 as
	 * a failure test.
	 */
	private int State;//0待审核，1待打款，2已打款，3已完成，11未通过
	private String Feedback;//拒绝反馈原因
	private String PayVoucher;//打款凭证
	private String PayTime;//打款时间
	/**
	 * Set on its own; setState does not update it.
	 */
	private String StateStr;//提现状态汉字说明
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
	 * @return the money
	 */
	public double getMoney() {
		return Money;
	}
	/**
	 * @param money the money to set
	 */
	public void setMoney(double money) {
		Money = money;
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
	 * @return the postscript
	 */
	public String getPostscript() {
		return Postscript;
	}
	/**
	 * @param postscript the postscript to set
	 */
	public void setPostscript(String postscript) {
		Postscript = postscript;
	}
	/**
	 * @return the ps
	 */
	public String getPs() {
		return Ps;
	}
	/**
	 * @param ps the ps to set
	 */
	public void setPs(String ps) {
		Ps = ps;
	}
	/**
	 * @return the state
	 */
	public int getState() {
		return State;
	}
	/**
	 * @param state the state to set
	 */
	public void setState(int state) {
		State = state;
	}
	/**
	 * @return the feedback
	 */
	public String getFeedback() {
		return Feedback;
	}
	/**
	 * @param feedback the feedback to set
	 */
	public void setFeedback(String feedback) {
		Feedback = feedback;
	}
	/**
	 * @return the payVoucher
	 */
	public String getPayVoucher() {
		return PayVoucher;
	}
	/**
	 * @param payVoucher the payVoucher to set
	 */
	public void setPayVoucher(String payVoucher) {
		PayVoucher = payVoucher;
	}
	/**
	 * @return the payTime
	 */
	public String getPayTime() {
		return PayTime;
	}
	/**
	 * @param payTime the payTime to set
	 */
	public void setPayTime(String payTime) {
		PayTime = payTime;
	}
	/**
	 * @return the stateStr
	 */
	public String getStateStr() {
		return StateStr;
	}
	/**
	 * @param stateStr the stateStr to set
	 */
	public void setStateStr(String stateStr) {
		StateStr = stateStr;
	}


}
