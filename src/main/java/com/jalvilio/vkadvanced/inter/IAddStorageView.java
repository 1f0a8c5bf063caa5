/*
 * View contract on top of IView: head setup and setters for supplier and warehouse lists.
 */
package com.jalvilio.vkadvanced.inter;

import com.jalvilio.vkadvanced.bean.Supplier;
import com.jalvilio.vkadvanced.bean.Warehouse;

import java.util.List;

public interface IAddStorageView extends IView {
	public void initHead();
	public void setSuppliers(List<Supplier> list);
	public void setWares(List<Warehouse> list);
}
