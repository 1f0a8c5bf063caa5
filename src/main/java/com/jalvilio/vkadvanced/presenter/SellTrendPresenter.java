/*
 * Fetches sales trend figures for a date range through StatDao on a background thread and draws
 * them as a bar chart on the activity's UI thread.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;

import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.SellTrend;
import com.jalvilio.vkadvanced.dao.StatDao;
import com.jalvilio.vkadvanced.inter.ISellTrendView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

public class SellTrendPresenter extends Presenter {

	private ISellTrendView view;

	private WeakReference<Activity> wact;

	public SellTrendPresenter(ISellTrendView view, Activity act) {
		this.view = view;
		this.wact = new WeakReference<Activity>(act);
		view.initHead();
		view.initView();
		view.addListener();
	}

	/**
	 * Dates are passed to StatDao unchanged. The activity is read once into a strong reference, so
	 * it stays usable for the whole request, and the chart is left untouched when the fetch fails.
	 */
	public void getSellTrend(final String beginDate, final String endDate) {
		new Thread(new Runnable() {

			List<SellTrend> lists = null;

			@Override
			public void run() {
				final Activity act = wact.get();
				if (act == null) {
					return;
				}
				try {
					lists = StatDao.getInstance(act).getSellTrend(
							DataClass.getUser(act), beginDate, endDate);
				} catch (IOException e) {
					e.printStackTrace();
				}
				act.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (lists != null) {
							view.showBarChat(lists);
						}
					}
				});
			}
		}).start();
	}
}
