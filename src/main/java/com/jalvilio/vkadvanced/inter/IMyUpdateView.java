/*
 * List-state contract independent of IView: wait and empty toggles plus load and refresh
 * completion hooks.
 */
package com.jalvilio.vkadvanced.inter;

public interface IMyUpdateView{
	public void showWait();
	public void hideWait();
	public void showNull();
	public void hideNull();
	public void finishLoad();
	public void endLoad();
	public void finishRefresh();
	public void resetLoadEnd();
}
