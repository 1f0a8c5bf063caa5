/*
 * IView plus one call passing a user name, password and a checked flag.
 */
package com.jalvilio.vkadvanced.inter;

public interface ILoginView extends IView {
	public void initLoginData(String userName, String userPwd, boolean IsChecked);
}
