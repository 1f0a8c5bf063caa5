/*
 * Identical in members to IProSellOrderOperateView: head setup, eight redeclared list-state hooks
 * and showResult with a VerificationModel.
 */
package com.jalvilio.vkadvanced.inter;

import com.jalvilio.vkadvanced.bean.VerificationModel;

public interface IProWareChangeView extends IView {
	public void initHead();
	public void showWait();
	public void hideWait();
	public void showNull();
	public void hideNull();
	public void finishLoad();
	public void endLoad();
	public void finishRefresh();
	public void resetLoadEnd();
	public void showResult(VerificationModel model);
}
