/*
 * A Serializable bean for one day bill entry: two int ids, a double amount and otherwise free-form
 * strings, with each accessor reading or writing its field without checks. No serialVersionUID is
 * declared, so the JVM computes one from the class shape, and changing the fields changes it.
 */
package com.jalvilio.vkadvanced.bean;

import java.io.Serializable;

public class DayBill implements Serializable{
    /**
     * ID and UserID are primitive ints, so an unset value reads as 0, not null.
     */
    private int ID;
    
    private int UserID;
    
    private String Classify;
    
    private String Name;
    
    private String Postscript;
    
    /**
     * Money is a double, so sums carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double Money;
    
    private String Account;
    
    private String Handler;
    
    private String Auditor;
    
    /**
     * Time and AddTime are plain strings; nothing here parses or orders them.
     */
    private String Time;
    
    private String AddTime;
    
    private String Voucher;
    
    private String Attachment;
    
    /**
     * Kept apart from Attachment, so setting one leaves the other unchanged.
     */
    private String AttachmentLink;
    
    /**
     * TaskID is a String while ID is an int, so comparing them needs a conversion.
     */
    private String TaskID;
    
    private String SwiftNumber;
    
    private String EditHandler;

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

	public String getClassify() {
		return Classify;
	}

	public void setClassify(String classify) {
		Classify = classify;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getPostscript() {
		return Postscript;
	}

	public void setPostscript(String postscript) {
		Postscript = postscript;
	}

	public double getMoney() {
		return Money;
	}

	public void setMoney(double money) {
		Money = money;
	}

	public String getAccount() {
		return Account;
	}

	public void setAccount(String account) {
		Account = account;
	}

	public String getHandler() {
		return Handler;
	}

	public void setHandler(String handler) {
		Handler = handler;
	}

	public String getAuditor() {
		return Auditor;
	}

	public void setAuditor(String auditor) {
		Auditor = auditor;
	}

	public String getTime() {
		return Time;
	}

	public void setTime(String time) {
		Time = time;
	}

	public String getAddTime() {
		return AddTime;
	}

	public void setAddTime(String addTime) {
		AddTime = addTime;
	}

	public String getVoucher() {
		return Voucher;
	}

	public void setVoucher(String voucher) {
		Voucher = voucher;
	}

	public String getAttachment() {
		return Attachment;
	}

	public void setAttachment(String attachment) {
		Attachment = attachment;
	}

	public String getEditHandler() {
		return EditHandler;
	}

	public void setEditHandler(String editHandler) {
		EditHandler = editHandler;
	}

	public String getAttachmentLink() {
		return AttachmentLink;
	}

	public void setAttachmentLink(String attachmentLink) {
		AttachmentLink = attachmentLink;
	}

	public String getTaskID() {
		return TaskID;
	}

	public void setTaskID(String taskID) {
		TaskID = taskID;
	}

	public String getSwiftNumber() {
		return SwiftNumber;
	}

	public void setSwiftNumber(String swiftNumber) {
		SwiftNumber = swiftNumber;
	}
	
}
