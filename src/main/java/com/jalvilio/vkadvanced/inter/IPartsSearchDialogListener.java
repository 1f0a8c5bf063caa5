/*
 * Single no-argument callback asking the implementer to refresh its UI.
 */
package com.jalvilio.vkadvanced.inter;

public interface IPartsSearchDialogListener{
	public void refreshUI();
}
