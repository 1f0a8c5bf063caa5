/*
 * Holds shared constants: integer request and result codes, colour levels numbered 1 to 3, and
 * Chinese label strings.
 */
package com.jalvilio.vkadvanced.config;

public class Constants {
	/**
	 * The request code 34 differs from both result codes 32 and 33, so one handler can compare
	 * them without a clash.
	 */
	public static final int REQUESTCODE_OPEN_BLE = 34;
	public static final int RESULTCODE_OPEN_BLE = 32;
	public static final int RESULTCODE_CLOSE_BLE = 33;

	// 绿色
	public static final int GREEN = 1;
	// 黄色
	public static final int YELLOW = 2;
	// 红色
	public static final int RED = 3;

	// 技术援助
	public static final String C_PROF = "技术援助";

	// 个人信息
	public static final String C_PERSON = "个人信息";

	// 技术资料
	public static final String C_DOC = "技术资料";

	// 通知公告
	public static final String C_NOTICE = "通知公告";

	// 二维码
	public static final String C_QCODE = "二维码";
	
	public static final String C_PROBLEM = "故障查询";
	public static final String C_POLICY = "保修政策";
	public static final String C_STANDARD = "收费标准";

}
