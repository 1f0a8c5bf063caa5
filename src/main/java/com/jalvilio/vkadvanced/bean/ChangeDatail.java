package com.jalvilio.vkadvanced.bean;

import java.io.Serializable;

/**
 * 调拨明细中的一行：与 PartDetail 列表按位置对应的数量，打印时使用。
 */
public class ChangeDatail implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * A double, so fractional quantities are kept. An absent count reads as 0.
	 */
	private double Count;//调拨数量

	public double getCount() {
		return Count;
	}
}
