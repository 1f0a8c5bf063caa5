/*
 * Same nine members as IWalletMoneyStreamView and IWalletWithdrawRecordView: head setup plus the
 * list-state hooks.
 */
package com.jalvilio.vkadvanced.inter;

public interface IWalletTransferRecordView extends IView {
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
