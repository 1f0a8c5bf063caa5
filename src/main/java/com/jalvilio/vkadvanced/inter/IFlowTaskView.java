/*
 * IView plus head setup, a KeyValuePair list refresh and a boolean submit outcome.
 */
package com.jalvilio.vkadvanced.inter;

import com.jalvilio.vkadvanced.bean.KeyValuePair;

import java.util.List;

public interface IFlowTaskView extends IView{
	public void updateList(List<KeyValuePair> lists);
	public void submitResult(boolean success);
	public void initHead();
}
