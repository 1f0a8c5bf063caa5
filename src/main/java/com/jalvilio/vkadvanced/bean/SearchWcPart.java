/*
 * Pairs a part's details with one warehouse's stock for it: the warehouse name, remaining count
 * and warning level sit beside a nested PartDetail. It has the same fields as StockSearchPart but
 * is not Serializable.
 */
package com.jalvilio.vkadvanced.bean;

/**
 * 根据输入内容model信息
 *
 */
public class SearchWcPart {

	private String ID;
	private String Warehouse;
	private double CountLeave;
	private double LeastStock;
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
