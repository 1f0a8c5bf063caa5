package com.jalvilio.vkadvanced.bean;

/**
 * 挂起原因（服务反馈选项）。
 */
public class HangReson {
	private String ID;
	private String Name;
	private String Postscript;
	/**
	 * IsShow and Sort are ints here, whereas ShelfCode keeps Sort as a string.
	 */
	private int IsShow;
	private int Sort;

	public void setID(String iD) {
		ID = iD;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setPostscript(String postscript) {
		Postscript = postscript;
	}

	public void setIsShow(int isShow) {
		IsShow = isShow;
	}

	public void setSort(int sort) {
		Sort = sort;
	}
}
