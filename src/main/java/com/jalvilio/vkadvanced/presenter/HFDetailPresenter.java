/*
 * Drives a follow-up detail screen. Finish-way options are fetched through TaskDao on a worker
 * thread and turned into a choice list with a fixed first entry, which is posted to the UI thread.
 * The detail item is read from a company-keyed local store in ModelShare, and on a miss it is
 * fetched from the network and saved for the next time. The presenter also offers a fixed
 * five-level score list and submits comments on a worker thread. setDetailItem and
 * setCommentResult are called from the worker thread, while updateList is posted to the UI thread.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;

import com.jalvilio.vkadvanced.bean.HFDetailFinishWay;
import com.jalvilio.vkadvanced.bean.HFDetailItem;
import com.jalvilio.vkadvanced.bean.KeyValuePair;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dao.TaskDao;
import com.jalvilio.vkadvanced.inter.IHFDetailView;
import com.jalvilio.vkadvanced.model.ModelShare;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HFDetailPresenter {
	private IHFDetailView view;
	private WeakReference<Activity> wact;
	private TaskDao dao = null;
	private ModelShare allItem = null;
	public HFDetailPresenter(IHFDetailView view, Activity act) {
		this.view = view;
		this.wact = new WeakReference<Activity>(act);
		// This store holds the cached detail fields, and its "comid" entry records which company
		// they belong to.
		allItem = new ModelShare(act, "HFDetailItem");
		dao = TaskDao.getInstance(act.getApplicationContext());
		view.initHead();
		view.initView();
		view.addListener();
	}

	public void getHFFinishWay(final String companyID, final String classfyId,
			final String serviceId) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				if (wact.get() == null)
					return;
				List<HFDetailFinishWay> webItems = null;
				try {
					webItems = dao.getHFDetailFinishWay(companyID, classfyId,
							serviceId);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				List<KeyValuePair> items = getNewList(webItems,
						"其它");
				updateList(items);
			}
		}).start();
	}

	/**
	 * Always returns a non-null list whose first pair is ("-1", firstText). Two web rows give
	 * three entries.
	 */
	private List<KeyValuePair> getNewList(List<HFDetailFinishWay> webData,String firstText) {
		List<KeyValuePair> result = new ArrayList<KeyValuePair>();
		// 拼接数据
		// 第一个固定一个数据
		result.add(new KeyValuePair("-1", firstText));
		if (webData != null && webData.size() > 0) {
			for (HFDetailFinishWay item : webData) {
				result.add(new KeyValuePair((item.getID()), item.getItemName()));
			}
		}
		return result;
	}

	protected void updateList(final List<KeyValuePair> list) {
		if (wact.get() == null)
			return;
		wact.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				view.updateList(list);
			}
		});
	}

	public void getHFDetailItem(final String companyID) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				//查询本地数据层，判断是否有数据，并且是同一个company，如有下载，如都没有则把
				//网络数据插入到本地，并显示网络数据
				HFDetailItem item = getLocalItem(companyID);
				// A local hit is shown without any network request.
				if(item!=null){
					view.setDetailItem(item);
					return;
				}else{
					HFDetailItem webItem = null;
					try {
						webItem = dao.getHFDetailItem(companyID);
					} catch (IOException e) {
						e.printStackTrace();
					}
					// If both the local read and the fetch fail, setDetailItem is never called.
					if(webItem!=null){
						//把数据插入到本地
						insertItemToLocal(webItem,companyID);
						view.setDetailItem(webItem);
					}
				}
			}
		}).start();
	}
	/**
	 * The map is read, changed and written back, and companyID is stored under "comid" so that
	 * getLocalItem can check it later.
	 */
	private void insertItemToLocal(HFDetailItem webItem, String companyID) {
		Map<String,Object> data = allItem.getData();
		data.put("comid", companyID);
		data.put("Review1Show", webItem.getReview1Show());
		data.put("Review2Show", webItem.getReview2Show());
		data.put("Review3Show", webItem.getReview3Show());
		data.put("Review4Show", webItem.getReview4Show());
		data.put("Review5Show", webItem.getReview5Show());
		data.put("Review6Show", webItem.getReview6Show());
		data.put("Collect1Show", webItem.getCollect1Show());
		data.put("Collect2Show", webItem.getCollect2Show());
		data.put("Collect3Show", webItem.getCollect3Show());
		allItem.setData(data);
		
	}

	private HFDetailItem getLocalItem(String companyID){
		Map<String,Object> data = allItem.getData();
		String localCompanyId = (String) data.get("comid");
		// Returns null only for a non-null companyID that differs from the stored one. A store
		// with nothing saved yields a null "comid", so any non-null ID misses. A null companyID
		// always builds an item, possibly with all-null fields.
		if(companyID!=null&&!companyID.equals(localCompanyId)){
			return null;
		}else{
			HFDetailItem item = new HFDetailItem();
			item.setReview1Show((String)data.get("Review1Show"));
			item.setReview2Show((String)data.get("Review2Show"));
			item.setReview3Show((String)data.get("Review3Show"));
			item.setReview4Show((String)data.get("Review4Show"));
			item.setReview5Show((String)data.get("Review5Show"));
			item.setReview6Show((String)data.get("Review6Show"));
			
			item.setCollect1Show((String)data.get("Collect1Show"));
			item.setCollect2Show((String)data.get("Collect2Show"));
			item.setCollect3Show((String)data.get("Collect3Show"));
			return item;
		}
	}

	/**
	 * Runs on the calling thread and updates the view directly. The keys run from "1" (very
	 * dissatisfied) to "5" (very satisfied).
	 */
	public void getWoreScore() {
		KeyValuePair item1 = new KeyValuePair("1",
				"非常不满意");
		KeyValuePair item2 = new KeyValuePair("2",
				"不满意");
		KeyValuePair item3 = new KeyValuePair("3", "一般");
		KeyValuePair item4 = new KeyValuePair("4",
				"满意");
		KeyValuePair item5 = new KeyValuePair("5",
				"非常满意");

		List<KeyValuePair> list = new ArrayList<KeyValuePair>();
		list.add(item1);
		list.add(item2);
		list.add(item3);
		list.add(item4);
		list.add(item5);
		view.updateList(list);
	}

	public void submitComment(final Map<String, Object> map) {
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				VerificationModel item=null;
				try {
					// An IOException leaves item null, and null is what the view receives.
					item = dao.taskComment(map);
				} catch (IOException e) {
					e.printStackTrace();
				}
				view.setCommentResult(item);
			}
		}).start();
	}
	

}
