package com.jalvilio.vkadvanced.bean;

import java.util.List;

/**
 * 账户信息：返回状态、合计余额和账户列表。Ret 为 "0" 时只带 Ret 和 Msg。
 */
public class AccountInfo {
	private String Ret;
	private String Msg;
	private String TotalMoney;//合计余额
	/**
	 * This is null when Ret is "0", because that reply carries only Ret and Msg. Check Ret before
	 * reading Data or TotalMoney.
	 */
	private List<Account> Data;

	public String getRet() {
		return Ret;
	}

	public void setRet(String ret) {
		Ret = ret;
	}

	public String getMsg() {
		return Msg;
	}

	public void setMsg(String msg) {
		Msg = msg;
	}

	public String getTotalMoney() {
		return TotalMoney;
	}

	public void setTotalMoney(String totalMoney) {
		TotalMoney = totalMoney;
	}

	public List<Account> getData() {
		return Data;
	}

	public void setData(List<Account> data) {
		Data = data;
	}
}
