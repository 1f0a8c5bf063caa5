package com.jalvilio.vkadvanced.bean;

import java.io.Serializable;

/**
 * 服务器操作结果 {ret, msg}：ret 为 "1" 表示成功，否则 msg 是原因。fastjson 按键 ret/msg 填充。
 */
public class VerificationModel implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Compare with "1".equals(getRet()), because a failed reply can leave Ret null.
	 */
	private String Ret;
	private String Msg;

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
}
