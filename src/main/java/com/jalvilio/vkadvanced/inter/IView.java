/*
 * Base contract of initView and addListener hooks extended by many view interfaces here.
 */
package com.jalvilio.vkadvanced.inter;

public interface IView{
	public void initView();
	public void addListener();
}
