package com.jalvilio.vkadvanced.bean;

import java.io.Serializable;

/**
 * 服务人员在地图上的位置（getWaiterPos），由 Gson 按字段名填充，整表放进 Bundle 交给地图页面。
 */
public class WaiterPos implements Serializable {
	/**
	 * A fixed UID so the list put in the Bundle reads back into this class.
	 */
	private static final long serialVersionUID = 1L;
	private String UserID;	// 师傅的用户 ID
	private String Name;	// 师傅姓名
	/**
	 * Coordinates read as 0 when absent, which is a real point rather than a "missing" marker.
	 */
	private double Lat;		// 纬度
	private double Lng;		// 经度
	private String Locus;	// 所在地点
	private String AddTime;	// 上报时间

	public String getName() {
		return Name;
	}

	public double getLat() {
		return Lat;
	}

	public double getLng() {
		return Lng;
	}

	public String getAddTime() {
		return AddTime;
	}
}
