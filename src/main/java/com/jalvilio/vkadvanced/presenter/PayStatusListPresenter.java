/*
 * Drives a paged list of pay/receive status records for an activity. The constructor has the view
 * build its header, widgets and listeners, setListview binds an adapter over the shared paystatus
 * list, and the state, type and query setters filter later fetches. updateStorage reloads the
 * current page and loadSellOrderList fetches the next one, each on its own thread through loadData
 * and BillDao. refreshUIData and showNullUIData then change the list on the UI thread. Call
 * resetPage() before a refresh to replace the rows, or isLoadMore() before paging to append them;
 * doPayOrReceiver sends one record id and hands the result to the view.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;

import com.jalvilio.vkadvanced.adapter.PayStatusAdapter;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.PayStatus;
import com.jalvilio.vkadvanced.bean.PayStatusItem;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dao.BillDao;
import com.jalvilio.vkadvanced.inter.IPayStatusListView;
import com.jalvilio.vkadvanced.view.XListView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 应付收状态Presenter
 * 
 */
public class PayStatusListPresenter {
	private PayStatusAdapter.InnerItemClickListener innerItemClickListener;
	private IPayStatusListView view;
	private BillDao billDao;
	private User user;
	/**
	 * Held weakly so the presenter does not keep the activity alive; the fetch and result paths
	 * check get() for null before using it.
	 */
	private WeakReference<Activity> wact;
	private String state = "";
	private String type = "";
	private String query = "";
	private int page = 1;
	/**
	 * When true, the next UI update clears paystatus before adding rows; resetPage() sets it and
	 * isLoadMore() clears it.
	 */
	private boolean resetPage = false;
	/**
	 * Becomes true once a page comes back empty or with fewer than PAGE_SIZE rows; while it is
	 * true, both fetch threads skip the request until resetPage() clears it.
	 */
	private boolean isEnd = false; // 是否加载到底
	/**
	 * Rows asked for per page; a shorter reply means the list has ended, e.g. 20 asked and 7
	 * returned sets isEnd.
	 */
	private final int PAGE_SIZE = 20;
	private final int MAX_PAGE = 100;
	/**
	 * Kept so a still-running earlier fetch of the same kind can be interrupted before a new one
	 * replaces it.
	 */
	private Thread threadRefresh;
	private Thread threadLoad;
	/**
	 * The adapter shares this list by reference, so it is only changed inside the runOnUiThread
	 * blocks, each followed by notifyDataSetChanged.
	 */
	private List<PayStatus> paystatus = new ArrayList<PayStatus>();
	private PayStatusAdapter adapter;

	/**
	 * refreshUIData and showNullUIData call adapter.notifyDataSetChanged, so setListview must run
	 * before any fetch is started.
	 */
	public PayStatusListPresenter(IPayStatusListView view, Activity act, PayStatusAdapter.InnerItemClickListener innerItemClickListener) {
		this.view = view;
		this.innerItemClickListener = innerItemClickListener;
		wact = new WeakReference<Activity>(act);
		billDao = BillDao.getInstance(wact.get());

		view.initHead();
		view.initView();
		view.addListener();
	}

	public void setListview(XListView listview) {
		adapter = new PayStatusAdapter(wact.get(), paystatus);
		adapter.setOnInnerItemClickListener(innerItemClickListener);
		listview.setAdapter(adapter);
	}

	/**
	 * Forwarded only when the adapter exists and the item is non-null; a call before setListview
	 * is ignored.
	 */
	public void setCustomSetView(PayStatusItem payStatusItem){
		if(adapter != null && payStatusItem != null){
			adapter.setCustomSetView(payStatusItem);
		}
	}

	public void setQuery(String query) {
		this.query = query;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void isLoadMore() {
		resetPage = false;
	}

	/**
	 * Puts paging back on page 1, clears the end mark and makes the next result replace the list,
	 * as a pull-to-refresh needs.
	 */
	public void resetPage() {
		isEnd = false;
		page = 1;
		resetPage = true;
	}

	public void updateStorage() {
		updateStorageList(page, query);
	}

	/**
	 * Fetches the given page without moving the page field. Unlike the load-more path, a null or
	 * empty reply goes to showNullUIData, which shows the empty state and marks the end.
	 */
	public void updateStorageList(int page, final String query) {
		if (wact.get() == null) {
			return;
		}
		view.showWait();
		if (threadRefresh != null && threadRefresh.isAlive()) {
			threadRefresh.interrupt();
		}
		final int finalPage = page;
		threadRefresh = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Nothing is fetched once the end was reached, so a refresh needs resetPage()
					// first to clear isEnd.
					if (!isEnd) {
						List<PayStatus> lists = loadData(query, finalPage);
						if (lists != null && lists.size() > 0) {
							isEnd = false;
							refreshUIData(lists);
						} else {
							// loadData returns null on an IOException, so a failed request lands
							// here just like an empty page.
							showNullUIData();
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		threadRefresh.start();
	}

	public void loadSellOrderList() {
		loadSellOrderList(page, query);
	}

	/**
	 * Fetches the page after the counter, e.g. after a reset to 1 it asks for page 2. A null or
	 * empty reply leaves the list and the view unchanged.
	 */
	private void loadSellOrderList(int page, final String query) {
		if (wact.get() == null) {
			return;
		}
		view.showWait();
		if (threadLoad != null && threadLoad.isAlive()) {
			threadLoad.interrupt();
		}
		// advances the presenter's page counter to the next page
		final int finalPage = ++this.page;
		threadLoad = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					if (!isEnd) {
						List<PayStatus> lists = loadData(query, finalPage);
						if (lists != null && lists.size() > 0) {
							isEnd = false;
							refreshUIData(lists);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		threadLoad.start();
	}

	/**
	 * On the UI thread: clears the rows only for a refresh, shows the empty view, stops both the
	 * refresh and the load-more indicators, and marks the end so no further pages are requested.
	 */
	private void showNullUIData() {
		if (wact.get() != null) {
			wact.get().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (resetPage) {
						paystatus.clear();
					}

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

	/**
	 * 更新UI
	 */
	public void refreshUIData(final List<PayStatus> lists) {
		// Runs on the UI thread: replaces the rows (resetPage) or appends them, shows the empty
		// view by total size, then ends paging when this page is short. Example: a refresh returns
		// 20 rows, so more may follow; the next load returns 5, giving 25 rows and isEnd true. The
		// final size check needs lists to be non-null, which both fetch paths ensure.
		if (wact.get() != null) {
			wact.get().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (resetPage) {
						paystatus.clear();
					}
					if (lists != null && lists.size() > 0) {
						paystatus.addAll(lists);
					}

					adapter.notifyDataSetChanged();
					view.hideWait();
					if (paystatus.size() == 0) {
						view.showNull();
					} else {
						view.hideNull();
					}
					view.finishRefresh();
					view.resetLoadEnd();

					if (lists.size() < PAGE_SIZE) {
						view.finishLoad();

						isEnd = true;
						view.endLoad();
					}
				}
			});
		}
	}

	/**
	 * Gets the DAO again if it is missing and caches the user on first use. num is the page number
	 * and PAGE_SIZE the row count, and the state and type fields filter the request.
	 */
	private List<PayStatus> loadData(String query, int num) {
		if (billDao == null) {
			billDao = BillDao.getInstance(wact.get());
		}
		if (user == null) {
			user = DataClass.getUser(wact.get());
		}
		List<PayStatus> paystatus = null;
		try {
			paystatus = billDao.getFinceRevicePayList(user.getCompanyID(), state, type, num, PAGE_SIZE);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return paystatus;
	}

	/**
	 * 获得相关位置的订单数据
	 * @param position
	 * @return
	 */
	public PayStatus getPayStatus(int position) {
		if (paystatus != null) {
			// List.get throws for a position outside the loaded rows.
			return paystatus.get(position);
		} else {
			return null;
		}
	}

	/**
	 * 设置付收款
	 * @param id
	 */
	public void doPayOrReceiver(final String id) {
		// Runs on its own thread. If the activity is gone before the request, nothing is reported;
		// on an IOException ver stays null and the view receives null.
		Thread thread = new Thread(new Runnable() {
			// A field of the runnable so the nested UI runnable can read the request result.
			VerificationModel ver = null;
			@Override
			public void run() {
				try {
					Activity act = wact.get();
					if (act == null) {
						return;
					}
					ver = billDao.doPayOrReceive(DataClass.getUser(act).getID(), id);
				} catch (IOException e) {
					e.printStackTrace();
				}
				Activity act = wact.get();
				if (act == null) {
					return;
				}
				act.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						view.setAuditResult(ver);
					}
				});
			}
		});
		thread.start();
	}
}
