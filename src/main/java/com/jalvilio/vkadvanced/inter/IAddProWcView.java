/*
 * View contract on top of IView: head setup plus a warehouse-list setter.
 */
package com.jalvilio.vkadvanced.inter;

import com.jalvilio.vkadvanced.bean.Warehouse;

import java.util.List;

public interface IAddProWcView extends IView {
	public void initHead();
	public void setWares(List<Warehouse> list);
}
