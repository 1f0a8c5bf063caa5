/*
 * Backs a personal-center screen: the constructor has the view set up its header, widgets and
 * listeners. loadPic downloads the current user's avatar on a background thread and passes the
 * bitmap to the view on the UI thread.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;
import android.graphics.Bitmap;

import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.dao.PicDao;
import com.jalvilio.vkadvanced.inter.IPersonalCenterView;

import java.lang.ref.WeakReference;

public class PersonalCenterPresenter {
	private IPersonalCenterView view;
	private WeakReference<Activity> wact;

	public PersonalCenterPresenter(IPersonalCenterView rmaView, Activity act) {
		this.view = rmaView;
		this.wact = new WeakReference<Activity>(act);
		
		view.initHead();
		view.initView();
		view.addListener();
	}
	
	/**
	 * 加载头像
	 */
	public void loadPic(){
		if(wact.get() == null)	return;
		final String picUrl = DataClass.getUser(wact.get()).getHeadPath();
		Thread thread = new Thread(new Runnable(){
			public void run() {
				// A null or empty head path skips the download; a null bitmap or a gone activity
				// leaves the view unchanged.
				if(picUrl != null && picUrl.length()!=0){
					PicDao dao = PicDao.getInstance(wact.get());
					final Bitmap bitmap = dao.returnBitMap(HttpRequestURL.PIC_URL + picUrl);
					if(bitmap != null && wact.get() != null)
						wact.get().runOnUiThread(new Runnable(){	
							@Override
							public void run() {
								view.setUserHead(bitmap);
							}
						});

				}
			}
		});
		thread.start();
	}
}
