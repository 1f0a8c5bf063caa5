/*
 * IView contract with empty and wait hooks, load, reload and refresh endings, two alternative load
 * triggers, scroll-to-first, a filter list refresh, and getMaxPage, its only member returning a
 * value.
 */
package com.jalvilio.vkadvanced.inter;

import com.jalvilio.vkadvanced.bean.KeyValuePair;

import java.util.List;

public interface ITaskFragmentView extends IView {
	public void initHead();
	public void hideWait();
	public void showNull();
	public void hideNull();
	public void finishLoad();
	public void reload();
	public void endLoad();
	public void finishRefresh();
	public void loadByLeftMenu();
	public void loadByDWCcountll();
	public void moveFirst();
	public int getMaxPage();
	public void resetEnd();
	public void updateListFilter(List<KeyValuePair> list);
}
