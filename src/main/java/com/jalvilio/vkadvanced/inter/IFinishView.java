/*
 * IView contract combining a KeyValuePair list refresh, height recompute, grid toggles, an int
 * finish-result code, a pay trigger and FinishTask updates.
 */
package com.jalvilio.vkadvanced.inter;

import com.jalvilio.vkadvanced.bean.FinishTask;
import com.jalvilio.vkadvanced.bean.KeyValuePair;

import java.util.List;

public interface IFinishView extends IView {
	public void initHead();
	public void updateList(List<KeyValuePair> list);
	public void updateHeight();
	public void setFinishResult(int type);
	public void startPay();
	public void updateFinishTask(FinishTask task);
	public void showGrid();
	public void hideGrid();
}
