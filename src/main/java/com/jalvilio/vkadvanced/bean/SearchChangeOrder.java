package com.jalvilio.vkadvanced.bean;

/**
 * 工单关联的调拨单：单号与调出、调入仓库。
 */
public class SearchChangeOrder {
	//数据库字段
	public static class Key {
		/**
		 * 外层对象中存放数据行的数组名。
		 */
		public static String Table = "Table";
		/**
		 * These names must match the keys in each row of the Table array.
		 */
		public static String ID = "ID";
		public static String FromID = "FromID";
		public static String FromName = "FromName";
		public static String ToID = "ToID";
		public static String ToName = "ToName";
	}

	private String ID;
	/**
	 * From and To each have an ID and a name. Set them as pairs so they stay consistent.
	 */
	private String FromID;//调出仓库
	private String FromName;
	private String ToID;//调入仓库
	private String ToName;

	public void setID(String iD) {
		ID = iD;
	}

	public void setFromID(String fromID) {
		FromID = fromID;
	}

	public void setFromName(String fromName) {
		FromName = fromName;
	}

	public void setToID(String toID) {
		ToID = toID;
	}

	public void setToName(String toName) {
		ToName = toName;
	}
}
