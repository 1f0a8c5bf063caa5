/*
 * Serializable holder for six display strings, three for receivables and three for payments, each
 * null until set. With no serialVersionUID declared, Java computes one from the class shape, so
 * adding or removing a member changes it and older serialized instances stop deserializing.
 */
package com.jalvilio.vkadvanced.bean;

import java.io.Serializable;

public class PayStatusItem implements Serializable{
  
	private String ReceivabelContent1Show ;
	private String ReceivabelContent2Show ;
	private String ReceivabelContent3Show ;
	private String PayContent1Show        ;
	private String PayContent2Show        ;
	private String PayContent3Show        ;
	
	public String getReceivabelContent1Show() {
		return ReceivabelContent1Show;
	}
	public void setReceivabelContent1Show(String receivabelContent1Show) {
		ReceivabelContent1Show = receivabelContent1Show;
	}
	public String getReceivabelContent2Show() {
		return ReceivabelContent2Show;
	}
	public void setReceivabelContent2Show(String receivabelContent2Show) {
		ReceivabelContent2Show = receivabelContent2Show;
	}
	public String getReceivabelContent3Show() {
		return ReceivabelContent3Show;
	}
	public void setReceivabelContent3Show(String receivabelContent3Show) {
		ReceivabelContent3Show = receivabelContent3Show;
	}
	public String getPayContent1Show() {
		return PayContent1Show;
	}
	public void setPayContent1Show(String payContent1Show) {
		PayContent1Show = payContent1Show;
	}
	public String getPayContent2Show() {
		return PayContent2Show;
	}
	public void setPayContent2Show(String payContent2Show) {
		PayContent2Show = payContent2Show;
	}
	public String getPayContent3Show() {
		return PayContent3Show;
	}
	public void setPayContent3Show(String payContent3Show) {
		PayContent3Show = payContent3Show;
	}
	
	
	
	
}
