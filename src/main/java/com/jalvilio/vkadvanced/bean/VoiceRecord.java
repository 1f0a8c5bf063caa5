package com.jalvilio.vkadvanced.bean;

/**
 * 录音记录：工单号、录音文件路径和上传标记（"false" 表示未上传）。
 */
public class VoiceRecord {
	private String TaskID;
	private String Path;
	/**
	 * A string flag, not a boolean, so compare it with "false" as text.
	 */
	private String Value;

	public void setTaskID(String taskID) {
		TaskID = taskID;
	}

	public void setPath(String path) {
		Path = path;
	}

	public void setValue(String value) {
		Value = value;
	}
}
