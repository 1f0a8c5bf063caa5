/*
 * Records one step in a task's flow: which task, what action, a postscript, who handled it, and
 * when it started. All six fields start as empty strings, so a fresh instance returns "" rather
 * than null from every getter, though a setter given null still stores null. A nested Key class
 * holds static constants whose text equals each field name, letting a name from Key be matched to
 * the field it labels.
 */
package com.jalvilio.vkadvanced.bean;

import java.io.Serializable;

public class TaskFlow implements Serializable
{
	private static final long serialVersionUID = 1L;
	//tb_H_ClientTaskFlow 任务ID:TaskID 动作：Action 备注:Postscript 处理用户:Handler 开始时间:AddTime
	private String ID = "";
	/**
	 * TaskID is a String, so linking a step to its task compares text; "07" and "7" do not match.
	 */
	private String TaskID = "";// 任务ID
	private String Action = "";// 动作
	private String Postscript = "";// 备注
	private String Handler = "";// 处理用户
	private String AddTime = "";// 开始时间

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getTaskID() {
		return TaskID;
	}

	public void setTaskID(String taskID) {
		TaskID = taskID;
	}

	public String getAction() {
		return Action;
	}

	public void setAction(String action) {
		Action = action;
	}

	public String getPostscript() {
		return Postscript;
	}

	public void setPostscript(String postscript) {
		Postscript = postscript;
	}

	public String getHandler() {
		return Handler;
	}

	public void setHandler(String handler) {
		Handler = handler;
	}

	public String getAddTime() {
		return AddTime;
	}

	public void setAddTime(String addTime) {
		AddTime = addTime;
	}

	/**
	 * Unlike StorageProduct.Key, this Key has no Table constant, only the six field names; the
	 * constants are static and not final, so reassigning one changes it for every user.
	 */
	public static class Key implements Serializable
	{
		private static final long serialVersionUID = 1L;
		public static String ID = "ID";
		public static String TaskID = "TaskID";
		public static String Action = "Action";
		public static String Postscript = "Postscript";
		public static String Handler = "Handler";
		public static String AddTime = "AddTime";
	}
}
