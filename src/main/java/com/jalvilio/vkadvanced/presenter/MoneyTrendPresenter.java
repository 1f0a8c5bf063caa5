/*
 * Loads money-trend statistics for the current user over a date range on a background thread
 * through StatDao, then passes the list to the view's bar chart on the UI thread. The weakly held
 * activity is checked before the request and again before posting, so a closed screen gets no
 * update. A failed request or a null list leaves the chart unchanged.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;

import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.MoneyTrend;
import com.jalvilio.vkadvanced.dao.StatDao;
import com.jalvilio.vkadvanced.inter.IMoneyTrendView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

public class MoneyTrendPresenter extends Presenter
{
	private IMoneyTrendView view;
	private WeakReference<Activity> wact;
	
	/**
	 * initHead runs first, then initView, then addListener.
	 */
	public MoneyTrendPresenter(IMoneyTrendView view, Activity act)
	{
		this.view = view;
		wact = new WeakReference<Activity>(act);
		
		view.initHead();
		view.initView();
		view.addListener();
	}
	
	public void getMoneyTrend(final String beginDate,final String endDate)
	{
		new Thread(new Runnable()
		{
			List<MoneyTrend> lists = null;
			public void run()
			{
				try
				{
					Activity act = wact.get();
					if (act == null)
					{
						return;
					}
					lists = StatDao.getInstance(act).getMoneyTrend(DataClass.getUser(act), beginDate, endDate);
				} catch (IOException e)
				{
					e.printStackTrace();
				}
				
				// Looked up again because the activity may have closed while the request was
				// running.
				Activity act = wact.get();
				if (act == null)
				{
					return;
				}
				act.runOnUiThread(new Runnable()
				{
					public void run()
					{
						if(lists!=null)
						{
							view.showBarChat(lists);
						}
					}
				});
			}
		}).start();
	}
	
}
