/*
 * Single callback handing over a list of Waiter beans.
 */
package com.jalvilio.vkadvanced.inter;

import com.jalvilio.vkadvanced.bean.Waiter;

import java.util.List;

public interface IWaitersDialogListner {
	public void setWaiter(List<Waiter> list);
}
