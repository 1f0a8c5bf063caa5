/*
 * An immutable pair of a colour's display name and its int colour value, both fixed by the
 * constructor.
 */
package com.jalvilio.vkadvanced.bean;

/**
 * 颜色选择类
 */
public class ColorBean {
	private String colorString;// 颜色名称
	private int color;// 颜色
	public ColorBean(String colorString, int color) {
		super();
		this.colorString = colorString;
		this.color = color;
	}
	public int getColor() {
		return color;
	}
	public String getColorString() {
		return colorString;
	}
	
}
