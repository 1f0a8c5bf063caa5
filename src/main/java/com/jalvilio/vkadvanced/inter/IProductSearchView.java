/*
 * Another copy of the IPartsInventView member set; a change to the shared list-state hooks has to
 * be repeated in each such interface.
 */
package com.jalvilio.vkadvanced.inter;

import com.jalvilio.vkadvanced.bean.Warehouse;

import java.util.List;

public interface IProductSearchView extends IView {
	public void endLoad();
	public void finishLoad();
	public void finishRefresh();
	public void hideNull();
	public void hideWait();
	public void initHead();
	public void resetLoadEnd();
	public void setWare(List<Warehouse> list);
	public void showNull();
	public void showWait();
}
