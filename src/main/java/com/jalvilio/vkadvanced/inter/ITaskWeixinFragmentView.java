/*
 * IView plus head setup, wait and empty toggles, load and refresh endings, and scroll-to-first.
 */
package com.jalvilio.vkadvanced.inter;

public interface ITaskWeixinFragmentView extends IView {
	public void initHead();
	public void showWait();
	public void hideWait();
	public void endLoad();
	public void showNull();
	public void hideNull();
	public void finishRefresh();
	public void moveFirst();
}
