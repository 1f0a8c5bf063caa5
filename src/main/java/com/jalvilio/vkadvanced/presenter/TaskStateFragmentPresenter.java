/*
 * Fetches the current user's task reminders on a background thread and hands them to the view on
 * the UI thread. The constructor runs the view's head, body and listener setup in that order.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;

import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.TaskRemind;
import com.jalvilio.vkadvanced.dao.TaskDao;
import com.jalvilio.vkadvanced.inter.ITaskStateFragmentView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

public class TaskStateFragmentPresenter  {
	private ITaskStateFragmentView view;
	private WeakReference<Activity> wact;
	private TaskDao taskdao;
	private List<TaskRemind> taskReminds=null;

	public TaskStateFragmentPresenter(Activity act, ITaskStateFragmentView view) {
		this.view=view;
		this.wact=new WeakReference<Activity>(act);
		view.initHead();
		view.initView();
		view.addListener();
	}

	public void getTaskRemind() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				if(taskdao==null){
					taskdao = TaskDao.getInstance(wact.get());
				}

				try {
					// After an IOException, taskReminds keeps its earlier value, which is null on
					// the first call, so the view is not updated.
					taskReminds =taskdao.getTaskRemind(DataClass.getUser(wact.get()).getID());
				} catch (IOException e) {
					e.printStackTrace();
				}
				Activity act = wact.get();
				// If the activity has been collected, the result is dropped.
				if (act == null) {
					return;
				}
				act.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if(taskReminds !=null){
							view.initTaskCount(taskReminds);
						}
					}
				});
			}
		}).start();
	}
}
