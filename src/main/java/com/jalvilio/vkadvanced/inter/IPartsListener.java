/*
 * Selection callback with one method per part search result type (SearchPart, SearchWcPart,
 * SearchSoPart) and a no-argument openMipca.
 */
package com.jalvilio.vkadvanced.inter;

import com.jalvilio.vkadvanced.bean.SearchPart;
import com.jalvilio.vkadvanced.bean.SearchSoPart;
import com.jalvilio.vkadvanced.bean.SearchWcPart;

public interface IPartsListener {
	public void selectPart(SearchPart part);
	public void selectwcPart(SearchWcPart part);
	public void selectsoPart(SearchSoPart part);
	public void openMipca();
}
