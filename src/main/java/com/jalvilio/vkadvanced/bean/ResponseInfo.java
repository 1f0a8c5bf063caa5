/*
 * Holds the message and paging figures returned with a response, all as Strings. The nested Key
 * class lists the names under which they are stored.
 */
package com.jalvilio.vkadvanced.bean;

import java.io.Serializable;

/**
 * 通信时返回的msg和其他
 */
public class ResponseInfo implements Serializable{

	private static final long serialVersionUID = 1L;
	
	/**
	 * Key names the table and each column. Every column value matches the spelling of the field it
	 * labels, so PageNow is stored under "PageNow".
	 */
	public static class Key implements Serializable{
		/* 表名 */
		public static String ResponseInfoTable = "ResponseInfo";
		/* 信息 */
		public static String Message = "Message";
		private static final long serialVersionUID = 1L;
		public static String PageRowCount = "PageRowCount";
		public static String PageCount = "PageCount";
		public static String PageNow = "PageNow";

	}
	private String PageRowCount;
	private String PageCount;
	private String PageNow;
	private String Message;
	
	public String getPageRowCount() {
		return PageRowCount;
	}
	public void setPageRowCount(String pageRowCount) {
		PageRowCount = pageRowCount;
	}
	public String getPageCount() {
		return PageCount;
	}
	public void setPageCount(String pageCount) {
		PageCount = pageCount;
	}
	public String getPageNow() {
		return PageNow;
	}
	public void setPageNow(String pageNow) {
		PageNow = pageNow;
	}
	public String getMessage() {
		return Message;
	}
	public void setMessage(String message) {
		Message = message;
	}
}
