/*
 * IView page contract: refreshes a KeyValuePair list, takes BuyerData, recomputes height and shows
 * or hides a grid.
 */
package com.jalvilio.vkadvanced.inter;

import com.jalvilio.vkadvanced.bean.BuyerData;
import com.jalvilio.vkadvanced.bean.KeyValuePair;

import java.util.List;

public interface IDeclarePageView extends IView {
	public void updateList(List<KeyValuePair> list);
	public void setBuyerData(BuyerData data);
	public void updateHeight();
	public void showGrid();
	public void hideGrid();
}
