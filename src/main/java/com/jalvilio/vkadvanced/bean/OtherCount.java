/*
 * Holds four independent integer counters, each starting at 0; setters store any value, negative
 * included, and nothing here totals them.
 */
package com.jalvilio.vkadvanced.bean;

//其它信息，包括维修，报修，维护，收费
public class OtherCount {

	private int shouFeiCount = 0 ;  //收费
	private int tongzhiCount = 0 ;  //通知公告
	private int baoxiuCount  = 0 ;  //客户报修
	private int guZhangCount = 0 ;  //报修任务
	
	public int getShouFeiCount() {
		return shouFeiCount;
	}
	public void setShouFeiCount(int shouFeiCount) {
		this.shouFeiCount = shouFeiCount;
	}
	public int getTongzhiCount() {
		return tongzhiCount;
	}
	public void setTongzhiCount(int tongzhiCount) {
		this.tongzhiCount = tongzhiCount;
	}
	public int getBaoxiuCount() {
		return baoxiuCount;
	}
	public void setBaoxiuCount(int baoxiuCount) {
		this.baoxiuCount = baoxiuCount;
	}
	public int getGuZhangCount() {
		return guZhangCount;
	}
	public void setGuZhangCount(int guZhangCount) {
		this.guZhangCount = guZhangCount;
	}
	
	
}
