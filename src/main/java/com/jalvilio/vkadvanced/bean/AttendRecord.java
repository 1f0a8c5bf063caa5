/*
 * Holds one attendance entry, its add time and state, both as strings, and is Serializable for
 * Java serialization.
 */
package com.jalvilio.vkadvanced.bean;

import java.io.Serializable;

public class AttendRecord implements Serializable{
	private static final long serialVersionUID = 1L;
	private String AddTime;
	private String State;
	/**
	 * Key holds the int codes 1 and 2, while State itself is a String.
	 */
	public static class Key implements  Serializable{
		public static final int ATTEND＿COME = 1;
		public static final int ATTEND＿GO = 2;
		private static final long serialVersionUID = 1L;
	}
	public String getAddTime() {
		return AddTime;
	}
	public void setAddTime(String addTime) {
		AddTime = addTime;
	}
	public String getState() {
		return State;
	}
	public void setState(String state) {
		State = state;
	}
	
}
