/*
 * IView contract whose initView overload takes the saved Bundle; submission results arrive as
 * VerificationModel.
 */
package com.jalvilio.vkadvanced.inter;

import android.os.Bundle;

import com.jalvilio.vkadvanced.bean.VerificationModel;

public interface IDeclareView extends IView {
	public void initHead();
	public void initView(Bundle saveBundle);
	public void showWait();
	public void hideWait();
	public void submitResult(VerificationModel model);
}
