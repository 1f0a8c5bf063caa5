/*
 * IView contract close to ITask1FragmentView but feeding its KeyValuePair items to a spinner,
 * adding a select-state hook and dropping the list refresh and left-menu loading.
 */
package com.jalvilio.vkadvanced.inter;

import com.jalvilio.vkadvanced.bean.KeyValuePair;

import java.util.List;

public interface ITaskAlertDetailFragmentView extends IView {
	public void initHead();
	public void showWait();
	public void hideWait();
	public void endLoad();
	public void showNull();
	public void hideNull();
	public void finishRefresh();
	public void moveFirst();
	public void updateSpinner(List<KeyValuePair> items);
	public void setSelectState();
	public void updateTaskCount(int count);
}
