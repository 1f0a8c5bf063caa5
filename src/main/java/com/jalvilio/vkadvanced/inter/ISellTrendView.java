/*
 * IView plus head setup and a bar chart fed a SellTrend list.
 */
package com.jalvilio.vkadvanced.inter;

import com.jalvilio.vkadvanced.bean.SellTrend;

import java.util.List;

public interface ISellTrendView extends IView {
	public void initHead();
	public void showBarChat(List<SellTrend> list);
}
