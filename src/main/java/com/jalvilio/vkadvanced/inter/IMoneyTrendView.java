/*
 * IView plus head setup and a bar chart fed a MoneyTrend list.
 */
package com.jalvilio.vkadvanced.inter;

import com.jalvilio.vkadvanced.bean.MoneyTrend;

import java.util.List;

public interface IMoneyTrendView extends IView {
	public void initHead();
	public void showBarChat(List<MoneyTrend> list);
}
