/*
 * Holds one point of a task trend: a Time label and three int counts. Nothing here relates the
 * counts to each other, so FinishCount may exceed OutCount, and each count reads 0 until set.
 */
package com.jalvilio.vkadvanced.bean;

public class TaskTrend 
{
	private String Time;
	private int OutCount;//预约、预计量
	private int FinishCount;//完成量
	private int SatisfyCount;//满意量
	public String getTime() {
		return Time;
	}
	public void setTime(String time) {
		Time = time;
	}
	public int getOutCount() {
		return OutCount;
	}
	public void setOutCount(int outCount) {
		OutCount = outCount;
	}
	public int getFinishCount() {
		return FinishCount;
	}
	public void setFinishCount(int finishCount) {
		FinishCount = finishCount;
	}
	public int getSatisfyCount() {
		return SatisfyCount;
	}
	public void setSatisfyCount(int satisfyCount) {
		SatisfyCount = satisfyCount;
	}
}
