/*
 * Holds one supplier entry with an id, name, postscript, an int show flag and a sort value,
 * readable and writable through plain accessors. Because Sort is a String, ordering by it compares
 * text, so "10" comes before "9"; IsShow reads 0 until set.
 */
package com.jalvilio.vkadvanced.bean;

import java.io.Serializable;

public class Supplier implements Serializable
{
	//供应商
	private String ID;
	private String Name;
	private String Postscript;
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
