/*
 * IView plus an initView overload receiving a Bundle.
 */
package com.jalvilio.vkadvanced.inter;

import android.os.Bundle;

public interface ITaskAlertView extends IView {
	public void initView(Bundle bundle);
}
