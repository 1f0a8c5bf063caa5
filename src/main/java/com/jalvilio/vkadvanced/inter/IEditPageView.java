/*
 * IView contract whose only addition is a KeyValuePair list refresh.
 */
package com.jalvilio.vkadvanced.inter;

import com.jalvilio.vkadvanced.bean.KeyValuePair;

import java.util.List;

public interface IEditPageView extends IView {
	public void updateList(List<KeyValuePair> list);

}
