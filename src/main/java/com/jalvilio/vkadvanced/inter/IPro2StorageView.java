/*
 * Extends IMyUpdateView, not IView, so it redeclares initView and addListener alongside a
 * warehouse setter and a result string.
 */
package com.jalvilio.vkadvanced.inter;

import com.jalvilio.vkadvanced.bean.Warehouse;

import java.util.List;

public interface IPro2StorageView extends IMyUpdateView {
	public void initHead();
	public void initView();
	public void addListener();
	public void setWare(List<Warehouse> list);
	public void showOperationResult(String result);
}
