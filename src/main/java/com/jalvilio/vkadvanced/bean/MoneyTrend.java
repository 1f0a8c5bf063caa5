/*
 * Holds one point of a money trend: a time label, starting as an empty string, and finished and
 * visit amounts, both starting at 0.
 */
package com.jalvilio.vkadvanced.bean;

public class MoneyTrend {
	private String Time = "";
	private double FinishMoney = 0 ;
	private double VisitMoney = 0 ;
	public String getTime() {
		return Time;
	}
	public void setTime(String time) {
		Time = time;
	}
	public double getFinishMoney() {
		return FinishMoney;
	}
	public void setFinishMoney(double finishMoney) {
		FinishMoney = finishMoney;
	}
	public double getVisitMoney() {
		return VisitMoney;
	}
	public void setVisitMoney(double visitMoney) {
		VisitMoney = visitMoney;
	}
	
	
}
