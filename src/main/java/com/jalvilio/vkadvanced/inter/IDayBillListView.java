/*
 * List view contract on top of IView with paired wait and empty-state toggles, load and refresh
 * completion hooks, and an audit result delivered as VerificationModel.
 */
package com.jalvilio.vkadvanced.inter;

import com.jalvilio.vkadvanced.bean.VerificationModel;

public interface IDayBillListView extends IView {
	public void initHead();
	public void showWait();
	public void hideWait();
	public void showNull();
	public void hideNull();
	public void finishLoad();
	public void endLoad();
	public void finishRefresh();
	public void resetLoadEnd();
	public void setAuditResult(VerificationModel model);
}
