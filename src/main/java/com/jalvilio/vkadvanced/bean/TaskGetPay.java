/*
 * Holds the image addresses of two payment QR codes, one for Alipay and one for WeChat. Both start
 * as empty strings, so an unset code reads "" rather than null.
 */
package com.jalvilio.vkadvanced.bean;

public class TaskGetPay
{
	private String AlipayQRCode = "";// 支付宝二维码图片地址
	private String WeiXinQRCode = "";// 微信二维码图片地址

	public String getAlipayQRCode() {
		return AlipayQRCode;
	}

	public void setAlipayQRCode(String alipayQRCode) {
		AlipayQRCode = alipayQRCode;
	}

	public String getWeiXinQRCode() {
		return WeiXinQRCode;
	}

	public void setWeiXinQRCode(String weiXinQRCode) {
		WeiXinQRCode = weiXinQRCode;
	}
}
