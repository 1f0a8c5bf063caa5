package com.jalvilio.vkadvanced.bean;

/**
 * 服务人员：Value 是人员 ID，Text 是姓名。
 */
public class Waiter {
	/**
	 * Same Value/Text shape as KeyValuePair, but toString is not overridden.
	 */
	private String Value;
	private String Text;

	public String getValue() {
		return Value;
	}

	public void setValue(String value) {
		Value = value;
	}

	public String getText() {
		return Text;
	}

	public void setText(String text) {
		Text = text;
	}
}
