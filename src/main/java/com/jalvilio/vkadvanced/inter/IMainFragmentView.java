/*
 * IView contract with head setup, a PayStatusItem setter, a WaiterPos list setter and a request to
 * show the keyboard.
 */
package com.jalvilio.vkadvanced.inter;

import com.jalvilio.vkadvanced.bean.PayStatusItem;
import com.jalvilio.vkadvanced.bean.WaiterPos;

import java.util.List;

public interface IMainFragmentView extends IView {
	public void initHead();
	public void setPayStatusItem(PayStatusItem item);
	public void setWaiterPos(List<WaiterPos> list);
	public void showKeyBoard();
}
