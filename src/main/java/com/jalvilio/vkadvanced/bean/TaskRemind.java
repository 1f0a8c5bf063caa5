package com.jalvilio.vkadvanced.bean;

/**
 * 个人工单提醒（getTaskRemind）：提醒名称和工单数。
 */
public class TaskRemind {
	//数据库字段
	public static class Key {
		public static String Name = "Name";
		public static String Count = "Count";
		public static String Type = "Type";
		public static String State = "State";
	}

	/**
	 * 提醒类型，作为 getTaskList 的 type 参数发送，与 TaskAlertDetailFragmentPresenter 中的类型编号一致。
	 */
	public static class RmindType {
		/**
		 * The codes are not contiguous: 5 to 10 are not used. Keep these values in step with the
		 * presenter's type numbers.
		 */
		public static String ZERO = "0";//不按提醒筛选
		public static String KC24 = "1";//即将超24小时
		public static String C24 = "2";//超过24小时
		public static String C48 = "3";//超过48小时
		public static String C72 = "4";//超过72小时
		public static String KC20 = "11";//即将超20小时
		public static String C20 = "12";//超过20小时
	}

	private String Name;
	/**
	 * Count is a string, as in the reply, so parse it before doing arithmetic.
	 */
	private String Count;
	private String Type;
	private String State;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getCount() {
		return Count;
	}

	public void setCount(String count) {
		Count = count;
	}

	public void setType(String type) {
		Type = type;
	}

	public void setState(String state) {
		State = state;
	}
}
