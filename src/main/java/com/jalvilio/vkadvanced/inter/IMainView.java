/*
 * IView plus a Bundle-taking initView overload, a version update and operation enabling.
 */
package com.jalvilio.vkadvanced.inter;

import android.os.Bundle;

public interface IMainView extends IView {
	public void initView(Bundle bundle);
	public void updateVersion();
	public void enableOperation();
}
