package com.jalvilio.vkadvanced.bean;

import java.io.Serializable;

/**
 * 服务人员在地图上的位置（getWaiterPos），由 Gson 填充，整表放进 Bundle 交给地图页面；
 * 应用本身不读取其中任何字段。
 */
public class WaiterPos implements Serializable {
	private static final long serialVersionUID = 1L;
}
