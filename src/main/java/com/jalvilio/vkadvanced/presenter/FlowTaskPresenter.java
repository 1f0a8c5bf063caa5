/*
 * Drives a task-forwarding screen. It loads a service choice list on a worker thread through a
 * soft-reference cache, formats today's date, and sends a forward request through TaskDao off the
 * main thread. Results reach the view on the UI thread through the weakly held Activity, and every
 * call is skipped once that Activity is gone.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;

import com.jalvilio.vkadvanced.bean.DataList;
import com.jalvilio.vkadvanced.bean.KeyValuePair;
import com.jalvilio.vkadvanced.dao.TaskDao;
import com.jalvilio.vkadvanced.inter.IFlowTaskView;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlowTaskPresenter {
	private IFlowTaskView view;
	private WeakReference<Activity> wact;
	/**
	 * Cache entries are keyed by an int list ID. Their lists can be reclaimed by the garbage
	 * collector, which turns a hit into a miss.
	 */
	private Map<Integer, SoftReference<List<KeyValuePair>>> cacheMap;

	public FlowTaskPresenter(IFlowTaskView view, Activity act) {
		cacheMap = new HashMap<>();
		this.view = view;
		wact = new WeakReference<Activity>(act);
		view.initHead();
		view.initView();
		view.addListener();
	}

	public void getSericeList(final String companyID, final String classifyId) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// The view is first given null, and because there is no return the lookup below
				// still runs.
				if (classifyId == null || classifyId.length() == 0) {
					updateList(null);
				}
				// The cache key is the fixed 38, whatever companyID and classifyId are.
				List<KeyValuePair> items = getCache(38);
				if (items != null){
					updateList(items);
					return;
				}else{
					List<KeyValuePair> webItems = null;
					// With null web data getNewList returns null without caching, so on this path
					// a miss gives the view null and the cache stays empty.
					webItems = getNewList(38,null);
					updateList(webItems);
				}
			}
		}).start();
	}

	private List<KeyValuePair> getCache(int id) {
		if (cacheMap.get(id) != null) {
			SoftReference<List<KeyValuePair>> soft = cacheMap.get(id);
			if (soft.get() != null)
				return soft.get();
		}
		return null;
	}

	private  List<KeyValuePair> getNewList(int id, List<DataList> webData) {
		// Only non-empty input is converted and cached. The list starts with ("0","--"), so two
		// rows give three pairs.
		if (webData != null && webData.size() > 0) {
			List<KeyValuePair> result = new ArrayList<KeyValuePair>();
			// 拼接数据
			result.add(new KeyValuePair("0", "--"));
			for (DataList item : webData) {
				result.add(new KeyValuePair(item.getID(), item.getName()));
			}
			saveCache(id, result);
			return result;
		}
		return null;

	}

	private void saveCache(int id, List<KeyValuePair> list) {
		SoftReference<List<KeyValuePair>> soft = new SoftReference<List<KeyValuePair>>(
				list);
		cacheMap.put(id, soft);
	}

	protected void updateList(final List<KeyValuePair> list) {
		// Worker threads call this, so the update is posted to the UI thread and skipped if the
		// Activity was collected.
		if (wact.get() == null)
			return;
		wact.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
                view.updateList(list);
			}
		});
	}
	/**
	 * Formats as yyyy-MM-dd, using the default locale and time zone.
	 */
	public String getCurrentDate(){
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date curDate = new Date(System.currentTimeMillis());//获取当前时间
		return formatter.format(curDate);
	}

    public void flowTask(final Map<String,Object> params){
        if(wact.get() == null)
            return;
        final TaskDao taskDao =TaskDao.getInstance(wact.get());
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean result = false;
                try {
                    // An IOException leaves result false, so the view sees a failure.
                    result=taskDao.flowTask(params);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                final boolean finalResult = result;
                // The Activity is read again after the blocking call because it may have been
                // destroyed in the meantime.
                Activity activity = wact.get();
                if (activity == null)
                    return;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        view.submitResult(finalResult);
                    }
                });
            }
        }).start();
    }
}
