package com.jalvilio.vkadvanced.bean;

import java.io.Serializable;

/**
 * 应收应付单（getFinceRevicePayList），由 Gson 按字段名填充；作为 Intent 附加数据传给收付款页面。
 */
public class PayStatus implements Serializable {
	/**
	 * A fixed UID keeps Intent extras readable as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	private int ID;//单号
	private String Code;//编号
	private String Remark;//摘要
	/**
	 * A double, so sums can pick up binary rounding. For example, 0.1 + 0.2 gives
	 * 0.30000000000000004.
	 */
	private double Money;//金额
	private int Type;//收付类型，2 为付款
	private int State;//状态：1 可撤销和编辑，2 可转日记账
	private String StateStr;//状态文字
	private String AddTime;
	private String Content1;//自定义字段1至3，字段名称见 PayStatusItem
	private String Content2;
	private String Content3;

	public int getID() {
		return ID;
	}

	public String getCode() {
		return Code;
	}

	public String getRemark() {
		return Remark;
	}

	public double getMoney() {
		return Money;
	}

	public int getType() {
		return Type;
	}

	public int getState() {
		return State;
	}

	public String getStateStr() {
		return StateStr;
	}

	public String getAddTime() {
		return AddTime;
	}

	public String getContent1() {
		return Content1;
	}

	public String getContent2() {
		return Content2;
	}

	public String getContent3() {
		return Content3;
	}
}
