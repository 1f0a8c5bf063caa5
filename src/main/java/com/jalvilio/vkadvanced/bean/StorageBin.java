/*
 * Represents a storage bin with an id, name, note, show flag and sort value. It is filled through
 * one constructor and can be adjusted by setters.
 */
package com.jalvilio.vkadvanced.bean;

/**
 * 库位实体类
 *
 */
public class StorageBin {
	
	private long ID;
	private String Name;
	private String Postscript;
	private int IsShow;
	private int Sort;
	
	/**
	 * Declaring this constructor means the class has no no-argument constructor, so every instance
	 * needs all five values up front.
	 */
	public StorageBin(long ID, String Name, String Postscript, int IsShow, int Sort){
		this.ID = ID;
		this.Name = Name;
		this.Postscript = Postscript;
		this.IsShow = IsShow;
		this.Sort = Sort;
	}

	public long getID() {
		return ID;
	}

	public void setID(long iD) {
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

	public int getSort() {
		return Sort;
	}

	public void setSort(int sort) {
		Sort = sort;
	}
	
}
