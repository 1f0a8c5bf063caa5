package com.jalvilio.vkadvanced.bean;

/**
 * 货位编码。
 */
public class ShelfCode {
	private String ID;
	private String Name;
	private String Postscript;
	/**
	 * IsShow is an int but Sort is a string, whereas HangReson holds both as ints.
	 */
	private int IsShow;
	private String Sort;

	public void setID(String iD) {
		ID = iD;
	}

	public String getName() {
		return Name;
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

	public void setSort(String sort) {
		Sort = sort;
	}
}
