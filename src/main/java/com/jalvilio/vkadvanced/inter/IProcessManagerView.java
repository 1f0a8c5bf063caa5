/*
 * IView plus head setup, a KeyValuePair list refresh and a toast message hook.
 */
package com.jalvilio.vkadvanced.inter;

import com.jalvilio.vkadvanced.bean.KeyValuePair;

import java.util.List;

public interface IProcessManagerView extends IView {
	public void initHead();
	public void updateList(List<KeyValuePair> list);
	public void showToast(String msg);
}
