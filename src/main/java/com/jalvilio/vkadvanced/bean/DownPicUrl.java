package com.jalvilio.vkadvanced.bean;

/**
 * 工单附件（gettaskfile），由 fastjson 填充；FileUrl 是相对于完工凭证目录的文件名。
 */
public class DownPicUrl {
	/**
	 * Only a file name. Prefix the voucher directory before loading it.
	 */
	private String FileUrl;

	public String getFileUrl() {
		return FileUrl;
	}

	public void setFileUrl(String fileUrl) {
		FileUrl = fileUrl;
	}
}
