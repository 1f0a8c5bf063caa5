/*
 * Holds one part line of a transfer: its own id, a WarehouseChangeID string, a PartDetail, a
 * quantity, a handler, notes and an add time. Unlike WarehouseChange it does not implement
 * Serializable, and its accessors just store and return values.
 */
package com.jalvilio.vkadvanced.bean;

public class WCPart { 
	//调拨单备件
	
	private String ID;
	private String WarehouseChangeID;
	/**
	 * Inside this class, the simple name PartDetail used in an expression refers to this field,
	 * which hides the type of the same name.
	 */
	private PartDetail PartDetail;
	private double Count;
	private String Handler;
	private String Postscript;
	private String AddTime;
	
	
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getWarehouseChangeID() {
		return WarehouseChangeID;
	}
	public void setWarehouseChangeID(String warehouseChangeID) {
		WarehouseChangeID = warehouseChangeID;
	}
	
	public double getCount() {
		return Count;
	}
	public void setCount(double count) {
		Count = count;
	}
	public String getHandler() {
		return Handler;
	}
	public void setHandler(String handler) {
		Handler = handler;
	}
	public String getPostscript() {
		return Postscript;
	}
	public void setPostscript(String postscript) {
		Postscript = postscript;
	}
	public String getAddTime() {
		return AddTime;
	}
	public void setAddTime(String addTime) {
		AddTime = addTime;
	}
	public PartDetail getPartDetail() {
		return PartDetail;
	}
	public void setPartDetail(PartDetail partDetail) {
		PartDetail = partDetail;
	}
}
