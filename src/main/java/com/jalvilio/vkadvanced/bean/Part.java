/*
 * Mutable record of one stocked part, tying warehouse and product identifiers to prices, quantity,
 * handler, note and an optional PartDetail. Accessors store and return values as given, with no
 * checks or derived values.
 */
package com.jalvilio.vkadvanced.bean;

public class Part {
	private String ID ;
	private String Warehouse ;
	private String ProductID ;
	/**
	 * Prices are boxed Double, so they stay null until set, and unboxing an unset one throws
	 * NullPointerException.
	 */
	private Double PriceIn ;
	private Double PriceSell ;
	/**
	 * Count is a primitive int and reads 0 until set.
	 */
	private int Count ;
	private String Handler ;
    private String Postscript ;
	private String AddTime ;
	private String FitMachine;

	/**
	 * Null until setPartDetail is called.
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
	public String getProductID() {
		return ProductID;
	}
	public void setProductID(String productID) {
		ProductID = productID;
	}
	public Double getPriceIn() {
		return PriceIn;
	}
	public void setPriceIn(Double priceIn) {
		PriceIn = priceIn;
	}
	public Double getPriceSell() {
		return PriceSell;
	}
	public void setPriceSell(Double priceSell) {
		PriceSell = priceSell;
	}
	public int getCount() {
		return Count;
	}
	public void setCount(int count) {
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
	/**
	 * Writes AddTime; this mutator has no set prefix, so callers assign the add time by calling
	 * AddTime(...) directly.
	 */
	public void AddTime(String addTime) {
		AddTime= addTime;
	}
	public String getFitMachine() {
		return FitMachine;
	}
	public void setFitMachine(String fitMachine) {
		FitMachine = fitMachine;
	}
	public PartDetail getPartDetail() {
		return PartDetail;
	}
	public void setPartDetail(PartDetail partDetail) {
		PartDetail = partDetail;
	}

	
}
