/*
 * Carries one summary row for a report: a waiter's name with a task count and two money totals.
 * Values are exposed through plain getters and setters with no computation, so unset totals read
 * as 0 and 0.0.
 */
package com.jalvilio.vkadvanced.bean;

/**
 * 报表类
 *
 */
public class Report {
	
	private String WaiterName;
	private int TaskCount;
	private double MoneyFinish;
	private double SaleMoney;
	
	public String getWaiterName() {
		return WaiterName;
	}
	public void setWaiterName(String waiterName) {
		WaiterName = waiterName;
	}
	public int getTaskCount() {
		return TaskCount;
	}
	public void setTaskCount(int taskCount) {
		TaskCount = taskCount;
	}
	public double getMoneyFinish() {
		return MoneyFinish;
	}
	public void setMoneyFinish(double moneyFinish) {
		MoneyFinish = moneyFinish;
	}
	public double getSaleMoney() {
		return SaleMoney;
	}
	public void setSaleMoney(double saleMoney) {
		SaleMoney = saleMoney;
	}

}
