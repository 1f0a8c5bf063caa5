/*
 * Adds only head setup to the IView initialisation and listener hooks.
 */
package com.jalvilio.vkadvanced.inter;

public interface IInputView extends IView {
	public void initHead();
}
