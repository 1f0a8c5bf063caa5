package com.jalvilio.vkadvanced.bean;

/**
 * 版本信息：名称、版本号（数字字符串，按浮点数比较）和说明。
 */
public class Version {
	//数据库字段
	public static class Key {
		/**
		 * 外层对象中存放版本行的数组名。
		 */
		public static String Version = "Version";
		public static String Name = "Name";
		public static String VersionCode = "VersionCode";
		public static String Message = "Message";
	}

	private String Name;
	/**
	 * Compared as a float, so "1.10" (1.1) ranks below "1.9". A non-numeric code cannot be
	 * compared.
	 */
	private String VersionCode;
	private String Message;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getVersionCode() {
		return VersionCode;
	}

	public void setVersionCode(String versionCode) {
		VersionCode = versionCode;
	}

	public String getMessage() {
		return Message;
	}

	public void setMessage(String message) {
		Message = message;
	}
}
