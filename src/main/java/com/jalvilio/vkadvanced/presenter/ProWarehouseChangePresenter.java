/*
 * Pages warehouse change records into an adapter-backed XListView for an IProWareChangeView
 * screen. The setters store a state filter and a query. updateWareChange fetches the current page,
 * while loadStorageList advances the page counter and fetches the next page. Each fetch runs on
 * its own background thread and interrupts a still-running thread of the same kind. Results are
 * posted to the UI thread, where the shared warechanges list the adapter shows is appended to, or
 * replaced after resetPage, and a short page sets isEnd to stop further fetches. setListview must
 * run before any result arrives, because the UI callbacks notify the adapter.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;

import com.jalvilio.vkadvanced.adapter.ProWarehouseChangeAdapter;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.bean.WarehouseChange;
import com.jalvilio.vkadvanced.dao.ProWarehouseChangeDao;
import com.jalvilio.vkadvanced.inter.IProWareChangeView;
import com.jalvilio.vkadvanced.view.XListView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ProWarehouseChangePresenter {
	
	/**
	 * Activity held weakly; the fetch entry points and UI posts check it and do nothing once it
	 * has been collected.
	 */
	private WeakReference<Activity> wact;
	private IProWareChangeView view;
	/**
	 * Shared by reference with the adapter built in setListview; it is only mutated inside
	 * runOnUiThread callbacks, so the adapter sees every change after notifyDataSetChanged.
	 */
	private List<WarehouseChange> warechanges = new ArrayList<WarehouseChange>();
	private ProWarehouseChangeAdapter adapter;
	private ProWarehouseChangeDao warechangeDao;
	private User user;
	private Thread threadLoad;
	private Thread threadRefresh;
	
	private String state = "";
	private String query = "";
	/**
	 * 1-based number of the last page requested; loadStorageList advances it and loadFailed may
	 * roll it back.
	 */
	private int page = 1;
	/**
	 * When true, the next result replaces the list contents instead of appending; resetPage sets
	 * it and isLoadMore clears it.
	 */
	private boolean resetPage = false;
	private boolean canRefreshUi = true;
	private boolean isLoading = false;
	/**
	 * Set once a page comes back empty or shorter than PAGE_SIZE; while it is true, both fetch
	 * paths skip the request.
	 */
	private boolean isEnd = false;
	private final int PAGE_SIZE = 20;
	private final int MAX_PAGE = 100;
	

	private ProWarehouseChangeAdapter.InnerItemClickListener innerListener;
	
	/**
	 * The view is set up in a fixed order during construction: header, then views, then listeners.
	 */
	public ProWarehouseChangePresenter(IProWareChangeView v, Activity act,
									   final ProWarehouseChangeAdapter.InnerItemClickListener listener){
		view = v;
		wact = new WeakReference<Activity>(act);
		warechangeDao = ProWarehouseChangeDao.getInstance(wact.get());
		innerListener = listener;
		view.initHead();
		view.initView();
		view.addListener();
	}
	
	public void setListview(XListView list){
		// The adapter wraps warechanges itself, not a copy, so later additions appear without
		// rebuilding it.
		adapter = new ProWarehouseChangeAdapter(wact.get(), warechanges);
		adapter.setOnInnerItemClickListener(innerListener);
		list.setAdapter(adapter);
	}

	/**
	 * 设置状态
     */
	public void setState(String st){
		this.state = st;
	}

	/**
	 * 设置查询内容
	 */
	public void setQuery(String q){
		this.query = q;
	}

	/**
	 * 重置为第一页
	 */
	public void resetPage(){
		// Clearing isEnd re-enables fetching after the end of the list was reached, so a refresh
		// can run again from page 1.
		isEnd = false;
		page = 1;
		resetPage = true;
	}

	/**
	 *  刷新移仓单列表
	 */
	public void updateWareChange() {
		updateWareChangeList(state, page, query);
	}

	private void updateWareChangeList(final String st, final int finalPage, final String q){
		if(wact.get() == null){
			return;
		}
		view.showWait();
		// A refresh still running is interrupted before a new one replaces it in threadRefresh.
		if(threadRefresh != null && threadRefresh.isAlive()){
			threadRefresh.interrupt();
		}
		threadRefresh = new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					if(!isEnd) {
						List<WarehouseChange> list = loadWareChange(q, finalPage);
						// Unlike the load path, a null result from a failed request is handled
						// like an empty page and shows the empty view.
						if(list != null && list.size() > 0){
							isEnd = false;
							refreshUIData(list);
						}else{
							showNullUIData();
						}
					}
			     }catch(Exception e){
			         e.printStackTrace();
			     }
			 }
		});
		threadRefresh.start();
	}


	/**
	 * 请求加载
	 */
	public void loadStorageList(){
		loadStorageList(state, page, query);
	}
	private void loadStorageList(final String st, final int page, final String q){
		if(wact.get() == null){
			return;
		}
		view.showWait();
		if(threadLoad != null && threadLoad.isAlive()){
			threadLoad.interrupt();
		}
		// The page counter advances before the fetch and is rolled back if the request fails. For
		// example, from page 1 this requests page 2, and a failed request returns page to 1.
		int finalPage = this.page+1;
		this.page++;
		threadLoad = new Thread(new Runnable() {
			
			@Override
			public void run() {
			 try {
				 if(!isEnd) {
					 List<WarehouseChange> list = loadWareChange(q, finalPage);
					 if (list != null && list.size() > 0) {
						 isEnd = false;
						 refreshUIData(list);
					 } else if (list != null) {
						 refreshUIData(list);
					 } else {
						 // A null list means the request threw, so the page counter is rolled
						 // back.
						 loadFailed(finalPage);
					 }
				 }
			 }catch(Exception e){
			     e.printStackTrace();
			 }
			 }
		});
		threadLoad.start();
	}

	private void loadFailed(final int failedPage){
		Activity act = wact.get();
		if(act != null){
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Roll back only if no later load has moved page since. For example, a failed
					// page 3 with page still at 3 resets it to 2, but if page is already 4 it is
					// left alone.
					if(page == failedPage)
						page = failedPage - 1;
					view.hideWait();
					view.finishLoad();
				}
			});
		}
	}

	/**
	 * 空数据显示缺省页
	 */
	private void showNullUIData(){
		if(wact.get() != null){
			wact.get().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Only a reset clears old rows; a load-more that returns nothing keeps the
					// rows already shown.
					if(resetPage)
						warechanges.clear();
					adapter.notifyDataSetChanged();
					view.hideWait();
					view.showNull();
					view.finishRefresh();
					view.finishLoad();
					isEnd = true;
					view.endLoad();
				}
			});
		}
	}

	public void refreshUIData(final List<WarehouseChange> lists){
		if(wact.get() != null){
			wact.get().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if(resetPage)
						warechanges.clear();
					if(lists != null && lists.size()>0)
						warechanges.addAll(lists);
					adapter.notifyDataSetChanged();
					view.hideWait();
					// The empty view depends on the whole accumulated list, not on this page, so
					// an empty later page still shows the earlier rows.
					if(warechanges.size() == 0){
						view.showNull();
					}else{
						view.hideNull();
					}
					view.finishRefresh();
					view.resetLoadEnd();
					// With PAGE_SIZE 20, a page of 20 items keeps loading enabled, while a page of
					// 7 sets isEnd and ends loading.
					if(lists.size() < PAGE_SIZE) {
						view.finishLoad();
						isEnd = true;
						view.endLoad();
					}
				}
			});
		}
	}

	/**
	 * Returns null when the request throws IOException; the DAO and user are created lazily on
	 * first use.
	 */
	private List<WarehouseChange> loadWareChange(String query, int page){
		if(warechangeDao == null){
			warechangeDao = ProWarehouseChangeDao.getInstance(wact.get());
		}
		if(user == null){
			user = DataClass.getUser(wact.get());
		}
		List<WarehouseChange> list = null;
		try {

			// The page number and PAGE_SIZE are sent as strings, filtered by the state field and
			// the given query.
			list = warechangeDao.getWarehouseChangeList(DataClass.getUser(wact.get()), state,
					String.valueOf(page), String.valueOf(PAGE_SIZE), query);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Deletes on a background thread and always reports back to the view if the activity still
	 * exists, passing null when the request threw.
	 */
	public void delWarehouseChange(final String wareChangeId){
		new Thread(new Runnable() {
			
			// Held on the runnable so the inner UI-thread runnable can read the result.
			VerificationModel ver = null;
			
			@Override
			public void run() {
				try {
					ver = warechangeDao.delWarehouseChange(DataClass.getUser(wact.get()), wareChangeId);
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				// ver stays null if the request threw.
				Activity act = wact.get();
				if(act != null)
				act.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						view.showResult(ver);
					}
				});
			}
		}).start();
	}
	
	/**
	 * Same flow as delete, but calls the audit endpoint.
	 */
	public void auditWarehouseChange(final String wareChangeId){
		new Thread(new Runnable() {
			
			VerificationModel ver = null;
			
			@Override
			public void run() {
				try {
					ver = warechangeDao.auditWarehouseChange(DataClass.getUser(wact.get()), wareChangeId);
				} catch (IOException e) {
					e.printStackTrace();
				}
				
				Activity act = wact.get();
				if(act != null)
				act.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						view.showResult(ver);
					}
				});
			}
		}).start();
	}

	/**
	 * 修正加载的标志位
     */
	public void isLoadMore(){
		// Clears resetPage so the next results are appended to the current rows.
		resetPage = false;
	}

	/**
	 * 获取对象
	 */
	public WarehouseChange getWareChange(int position) {
		// warechanges is initialised at construction, so the null branch does not run there; an
		// out-of-range position makes List.get throw.
		if(warechanges != null){
			return warechanges.get(position);
		}
		return null;
	}


	
}
