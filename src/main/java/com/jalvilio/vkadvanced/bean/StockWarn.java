/*
 * Holds one stock-warning row: the part code, name, warehouse and the remaining and minimum
 * quantities.
 */
package com.jalvilio.vkadvanced.bean;

/**
 * 智能预警model信息
 *
 */
public class StockWarn {
	private String Code;
	private String ProductName;
	/**
	 * CountLeave and LeastStock are Strings here, unlike the double fields of the same names in
	 * other beans. Comparing them needs parsing, because as text "10" sorts before "9".
	 */
	private String CountLeave;
	private String LeastStock;
	private String Warehouse;
	public String getCode() {
		return Code;
	}
	public void setCode(String code) {
		Code = code;
	}
	public String getProductName() {
		return ProductName;
	}
	public void setProductName(String productName) {
		ProductName = productName;
	}
	public String getCountLeave() {
		return CountLeave;
	}
	public void setCountLeave(String countLeave) {
		CountLeave = countLeave;
	}
	public String getLeastStock() {
		return LeastStock;
	}
	public void setLeastStock(String leastStock) {
		LeastStock = leastStock;
	}
	public String getWarehouse() {
		return Warehouse;
	}
	public void setWarehouse(String warehouse) {
		Warehouse = warehouse;
	}


}
