package com.jalvilio.vkadvanced.bean;

import java.util.ArrayList;

/**
 * 一页工单和分页信息（getTaskList）；空响应时只有空的工单列表，responseInfo 为 null。
 */
public class TaskInfo {
	private ArrayList<Task> tasks = null;
	/**
	 * Stays null for an empty reply, so check it before reading paging data.
	 */
	private ResponseInfo responseInfo = null;

	public ArrayList<Task> getTasks() {
		return tasks;
	}

	public void setTasks(ArrayList<Task> tasks) {
		this.tasks = tasks;
	}

	public ResponseInfo getResponseInfo() {
		return responseInfo;
	}

	public void setResponseInfo(ResponseInfo responseInfo) {
		this.responseInfo = responseInfo;
	}
}
