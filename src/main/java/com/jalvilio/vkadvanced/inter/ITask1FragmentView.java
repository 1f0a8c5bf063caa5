/*
 * IView contract with head setup, wait and empty toggles, a KeyValuePair list refresh, refresh and
 * load endings, scroll-to-first, left-menu loading and an int count update.
 */
package com.jalvilio.vkadvanced.inter;

import com.jalvilio.vkadvanced.bean.KeyValuePair;

import java.util.List;

public interface ITask1FragmentView extends IView {
	public void initHead();
	public void showWait();
	public void hideWait();
	public void updateList(List<KeyValuePair> items);
	public void finishRefresh();
	public void endLoad();
	public void showNull();
	public void hideNull();
	public void loadByLeftMenu();
	public void moveFirst();
	public void updateTaskCount(int count);
}
