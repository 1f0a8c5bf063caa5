/*
 * A Serializable holder for a ChangeDatail list, a PartDetail list and a count. The setters keep
 * the list passed in, so later edits to that list show through the getter.
 */
package com.jalvilio.vkadvanced.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class ChangeOrderInfo implements Serializable{
	private static final long serialVersionUID = 1L;
	private ArrayList<ChangeDatail> change_list;
	private ArrayList<PartDetail> partDetail_list;
	/**
	 * count is a boxed Integer that stays null until set, and it is stored apart from the list
	 * sizes.
	 */
	private Integer count;
	
	public ArrayList<ChangeDatail> getChange_list() {
		return change_list;
	}

	public void setChange_list(ArrayList<ChangeDatail> change_list) {
		this.change_list = change_list;
	}

	public ArrayList<PartDetail> getPartDetail_list() {
		return partDetail_list;
	}

	public void setPartDetail_list(ArrayList<PartDetail> partDetail_list) {
		this.partDetail_list = partDetail_list;
	}

	public Integer getCount() {
		return count;
	}

	public void setCount(Integer count) {
		this.count = count;
	}
	
}
