/*
 * Supplies a KeyValuePair list and marks one position as selected.
 */
package com.jalvilio.vkadvanced.inter;

import com.jalvilio.vkadvanced.bean.KeyValuePair;

import java.util.List;

public interface IUpdateListData {
	public List<KeyValuePair> getData();
	public void setSelected(int pos);
}
