package com.jalvilio.vkadvanced.bean;

/**
 * 通用基础数据项（品牌、类别、服务类型、城市等）。手工解析时按 Key 取值，Gson 解析时按字段名。
 */
public class DataList {
	//数据库字段
	public static class Key {
		/**
		 * 外层对象中存放数据行的数组名。
		 */
		public static String Table = "Table";
		/**
		 * These strings must match the JSON keys exactly, because manual parsing looks values up
		 * by them. Renaming a field does not change them.
		 */
		public static String ID = "ID";
		public static String UserID = "UserID";
		public static String Name = "Name";
		public static String ParentID = "ParentID";
		public static String Postscript = "Postscript";
		public static String State = "State";
		public static String Type = "Type";
	}

	private String ID;
	private String UserID;
	private String Name;
	private String ParentID;
	private String Postscript;
	private String State;
	private String Type;
	/**
	 * IsShow and Sort have no Key entry, so only Gson parsing fills them.
	 */
	private String IsShow;
	private String Sort;

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public void setUserID(String userID) {
		UserID = userID;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setParentID(String parentID) {
		ParentID = parentID;
	}

	public void setPostscript(String postscript) {
		Postscript = postscript;
	}

	public void setState(String state) {
		State = state;
	}

	public void setType(String type) {
		Type = type;
	}

	public void setIsShow(String isShow) {
		IsShow = isShow;
	}

	public void setSort(String sort) {
		Sort = sort;
	}
}
