package com.jalvilio.vkadvanced.bean;

import java.util.ArrayList;

/**
 * Pairs a list of tasks with the response status; both stay null until set.
 */
public class WechatTaskInfo {
	private ArrayList<WechatTask> wechatTasks = null;
	private ResponseInfo responseInfo = null;
	public WechatTaskInfo() {
	}
	/**
	 * @return the wechatTasks
	 */
	public ArrayList<WechatTask> getWechatTasks() {
		// Null unless set; check responseInfo before trusting an empty or null list.
		return wechatTasks;
	}
	/**
	 * @param wechatTasks the wechatTasks to set
	 */
	public void setWechatTasks(ArrayList<WechatTask> wechatTasks) {
		this.wechatTasks = wechatTasks;
	}
	/**
	 * @return the responseInfo
	 */
	public ResponseInfo getResponseInfo() {
		return responseInfo;
	}
	/**
	 * @param responseInfo the responseInfo to set
	 */
	public void setResponseInfo(ResponseInfo responseInfo) {
		this.responseInfo = responseInfo;
	}



}
