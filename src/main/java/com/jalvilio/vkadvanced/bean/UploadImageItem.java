/*
 * Tracks one image through an upload: the task and process ids it belongs to, its local original
 * path and file name, a type flag with its matching type id, the upload name, the address returned
 * after upload, a result code, and a failure count. Nothing here performs the upload or updates
 * progress; callers set each value through the setters. The original path and file name are
 * separate fields, and neither is derived from the other.
 */
package com.jalvilio.vkadvanced.bean;

public class UploadImageItem
{
	private static final long serialVersionUID = 1L;
	private String ID;
	private String taskId;
	private String processId;
	private String originalPath;
	private String fileName;
	private String UploadImageType;// 图片类型标志
	private String UploadImageTypeId;// 图片类型对应的id
	private String UploadName;// 上传名称
	/**
	 * Null until setUploadUrl runs, so a null value here shows that no address has been stored
	 * yet.
	 */
	private String uploadUrl;// 上传图片的返回网络路径
	/**
	 * An int that reads 0 until set; no value range is defined or checked in this class.
	 */
	private int uploadResult;// 上传的结果
	/**
	 * Only a setter exists, so counting one more failure means setUploadCount(getUploadCount() +
	 * 1); starting from 0, two failed attempts leave it at 2.
	 */
	private int UploadCount;// 上传失败次数

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getFileName() {
		return fileName;
	}

	public String getProcessId() {
		return processId;
	}

	public void setProcessId(String processId) {
		this.processId = processId;
	}

	public String getUploadImageType() {
		return UploadImageType;
	}

	public void setUploadImageType(String uploadImageType) {
		UploadImageType = uploadImageType;
	}

	public String getUploadImageTypeId() {
		return UploadImageTypeId;
	}

	public void setUploadImageTypeId(String uploadImageTypeId) {
		UploadImageTypeId = uploadImageTypeId;
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getTaskId() {
		return taskId;
	}

	public void setTaskId(String taskId) {
		this.taskId = taskId;
	}

	public String getOriginalPath() {
		return originalPath;
	}

	public void setOriginalPath(String originalPath) {
		this.originalPath = originalPath;
	}

	public String getUploadUrl() {
		return uploadUrl;
	}

	public void setUploadUrl(String uploadUrl) {
		this.uploadUrl = uploadUrl;
	}

	public String getUploadName() {
		return UploadName;
	}

	public void setUploadName(String uploadName) {
		UploadName = uploadName;
	}

	public int getUploadCount() {
		return UploadCount;
	}

	public void setUploadCount(int uploadCount) {
		UploadCount = uploadCount;
	}

	public int getUploadResult() {
		return uploadResult;
	}

	public void setUploadResult(int uploadResult) {
		this.uploadResult = uploadResult;
	}
}
