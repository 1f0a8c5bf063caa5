/*
 * IView contract with a Bundle-taking initView overload, three PageDatas handed over together in
 * one call, and a VerificationModel submit result.
 */
package com.jalvilio.vkadvanced.inter;

import android.os.Bundle;

import com.jalvilio.vkadvanced.bean.PageDatas;
import com.jalvilio.vkadvanced.bean.VerificationModel;

public interface IEditTaskView extends IView {
	public void initHead();
	public void initView(Bundle saveBundle);
	public void initFragData(PageDatas pageDatas, PageDatas pageDatas2, PageDatas pageDatas3);
	public void submitResult(VerificationModel model);
}
