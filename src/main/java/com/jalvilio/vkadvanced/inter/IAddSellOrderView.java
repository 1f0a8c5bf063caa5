/*
 * View contract on top of IView: head setup, setters for seller and warehouse lists, and a
 * key-value list refresh.
 */
package com.jalvilio.vkadvanced.inter;

import com.jalvilio.vkadvanced.bean.KeyValuePair;
import com.jalvilio.vkadvanced.bean.Seller;
import com.jalvilio.vkadvanced.bean.Warehouse;

import java.util.List;

public interface IAddSellOrderView extends IView {
	public void initHead();
	public void setSellers(List<Seller> list);
	public void setWares(List<Warehouse> list);
	public void updateList(List<KeyValuePair> items);
}
