/*
 * A Serializable bean for one declare entry: a string ID, name, postscript and sort, plus an int
 * IsShow.
 */
package com.jalvilio.vkadvanced.bean;

import java.io.Serializable;

public class DeclareData implements Serializable {
	private String ID;
	
	private String Name;
	
	private String Postscript;
	
	/**
	 * IsShow defaults to 0 when unset. Sort is a String, so when compared as text "10" comes
	 * before "9".
	 */
	private int IsShow;
	
	private String Sort;

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getPostscript() {
		return Postscript;
	}

	public void setPostscript(String postscript) {
		Postscript = postscript;
	}

	public int getIsShow() {
		return IsShow;
	}

	public void setIsShow(int isShow) {
		IsShow = isShow;
	}

	public String getSort() {
		return Sort;
	}

	public void setSort(String sort) {
		Sort = sort;
	}

	
	
}
