package com.jalvilio.vkadvanced.bean;

/**
 * 统计：区域工单分布，每项为名称和工单数。
 */
public class AreaTask {
	private String Name;
	/**
	 * An absent count reads as 0, the int default.
	 */
	private int Count;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public int getCount() {
		return Count;
	}

	public void setCount(int count) {
		Count = count;
	}
}
