package com.jalvilio.vkadvanced.bean;

/**
 * 值与显示文本的一对，例如 ("16", "已录入")：Value 是提交给服务器的值（多为 ID），Text 是给用户看的文字。
 * 列表适配器直接显示 toString()，即 Text。
 * 也由 fastjson 按 "Value"/"Text" 两个键填充（如签到结果）。
 */
public class KeyValuePair {
	private String Value;
	// Starts empty: pairs made with only a value are read as text (e.g. the task filter's user type).
	private String Text = "";

	public KeyValuePair() {
	}

	/**
	 * Text is stored as given and can become null here, unlike with the no-arg constructor.
	 */
	public KeyValuePair(String value, String text) {
		this.Value = value;
		this.Text = text;
	}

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

	@Override
	public String toString() {
		// Adapters display this, so it returns Text, never Value.
		return Text;
	}
}
