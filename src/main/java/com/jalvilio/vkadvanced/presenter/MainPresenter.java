/*
 * Sets up the main screen. On construction it uploads leftover crash logs, has the view check for
 * updates, build itself from the saved state and attach listeners, then finishes the login
 * activity. clearPwd blanks "loginPwd" in the "userAllData" store that LoginPresenter reads its
 * saved password from.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;
import android.os.Bundle;

import com.jalvilio.vkadvanced.ActivityList;
import com.jalvilio.vkadvanced.handler.CrashHandler;
import com.jalvilio.vkadvanced.inter.IMainView;
import com.jalvilio.vkadvanced.model.ModelShare;

import java.lang.ref.WeakReference;

public class MainPresenter extends Presenter
{
	private WeakReference<Activity> wact;
	private IMainView view;
	
	public MainPresenter(final IMainView view, final Activity act,final Bundle savedInstanceState)
	{
		this.view = view;
		wact = new WeakReference<Activity>(act);
		
		//处理以前遗留下来的错误日志
		CrashHandler.getInstance().uploadDelLog();
		//自动检查更新
		view.updateVersion();
		//初始化视图
		view.initView(savedInstanceState);
		//添加事件监听
		view.addListener();
		ActivityList.finishLoginActivity();
	}
	
	public void clearPwd(){
		if(wact.get() == null)return;
		ModelShare ms = new ModelShare(wact.get(), "userAllData");
		ms.setObj("loginPwd", "");
	}
}
