/*
 * IView plus head setup and the same wait, empty, load and refresh hooks as IMyUpdateView.
 */
package com.jalvilio.vkadvanced.inter;

public interface IPartsAuditView extends IView {
	public void initHead();
	public void showWait();
	public void hideWait();
	public void showNull();
	public void hideNull();
	public void finishLoad();
	public void endLoad();
	public void finishRefresh();
	public void resetLoadEnd();
}
