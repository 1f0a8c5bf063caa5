/*
 * IView plus head setup and a refresh of its KeyValuePair list.
 */
package com.jalvilio.vkadvanced.inter;

import com.jalvilio.vkadvanced.bean.KeyValuePair;

import java.util.List;

public interface IDayBillView extends IView {
	public void updateList(List<KeyValuePair> list);
	public void initHead();
}
