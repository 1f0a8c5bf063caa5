/*
 * Describes one part picked into a sales order: the sell price, quantity, amount, handler, note,
 * time and applicable machine. The part itself is held in a nested PartDetail.
 */
package com.jalvilio.vkadvanced.bean;

/**
 * 销售订单表中挑选的配件
 * 
 *
 */
public class SoPart {
	
	private String ID;
	private double PriceSell;
	private double Count;
	private String Handler;
	private String Postscript;
	private String AddTime;
	/**
	 * Money is stored separately from PriceSell and Count, and setting either of those does not
	 * update it. A line with price 4.0 and count 3 has Money 12.0 only if the caller sets it.
	 */
	private double Money;
	private String FitMachine; //适用机型
	private PartDetail PartDetail;


	
	public String getID() {
		return ID;
	}
	public void setID(String iD) {
		ID = iD;
	}	
	public double getPriceSell() {
		return PriceSell;
	}
	public void setPriceSell(double priceSell) {
		PriceSell = priceSell;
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
	public double getMoney() {
		return Money;
	}
	public void setMoney(double money) {
		Money = money;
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
