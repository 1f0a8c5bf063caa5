/*
 * Pairs a part's details with one warehouse's stock for the in-warehouse stock screen. It matches
 * SearchWcPart field for field but implements Serializable.
 */
package com.jalvilio.vkadvanced.bean;

import java.io.Serializable;

/**
 * 仓库内库存界面仓库实体类
 */
public class StockSearchPart implements Serializable{

	private String ID;
	private String Warehouse;
	private double CountLeave;
	private double LeastStock;
	/**
	 * Java serialization of this object also writes PartDetail, so it succeeds only if PartDetail
	 * is Serializable too.
	 */
	private PartDetail PartDetail;
	
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}
	public String getWarehouse() {
		return Warehouse;
	}
	public void setWarehouse(String warehouse) {
		Warehouse = warehouse;
	}
	public double getCountLeave() {
		return CountLeave;
	}
	public void setCountLeave(double countLeave) {
		CountLeave = countLeave;
	}
	public double getLeastStock() {
		return LeastStock;
	}
	public void setLeastStock(double leastStock) {
		LeastStock = leastStock;
	}
	public PartDetail getPartDetail() {
		return PartDetail;
	}
	public void setPartDetail(PartDetail partDetail) {
		PartDetail = partDetail;
	}

}
