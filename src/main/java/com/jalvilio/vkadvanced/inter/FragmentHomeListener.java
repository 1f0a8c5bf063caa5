/*
 * One-method callback taking no arguments; the caller triggers selectHome on the implementer.
 */
package com.jalvilio.vkadvanced.inter;

public interface FragmentHomeListener {
	public void selectHome();
}
