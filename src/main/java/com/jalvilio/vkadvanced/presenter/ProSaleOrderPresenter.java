/*
 * Drives a paged list of sales orders for an activity, filtered by the state and query fields and
 * loaded through SellOrderDao. The constructor has the view set up its header, widgets and
 * listeners, and setListview binds an adapter over the shared sellorders list. updateStorage
 * reloads the current page and loadSellOrderList fetches the next one, each on its own thread, and
 * refreshUIData and showNullUIData change the list on the UI thread. Call resetPage() before a
 * refresh to replace rows, or isLoadMore() before paging to append them. delSellOrder and
 * auditSellOrder send one order id and hand the VerificationModel to view.showResult.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;

import com.jalvilio.vkadvanced.adapter.SellOrderAdapter;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.SellOrder;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dao.SellOrderDao;
import com.jalvilio.vkadvanced.inter.IProSellOrderOperateView;
import com.jalvilio.vkadvanced.view.XListView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 销售订单状态Presenter
 * 
 */
public class ProSaleOrderPresenter {
	private SellOrderAdapter.InnerItemClickListener innerListener;
	private IProSellOrderOperateView view;
	private SellOrderDao sellOrderDao;
	private User user;
	/**
	 * Held weakly so the presenter does not keep the activity alive; the fetch and result paths
	 * check get() for null before using it.
	 */
	private WeakReference<Activity> wact;
	private String state = "";
	private String query = "";
	private int page = 1;
	/**
	 * When true, the next UI update clears sellorders before adding rows; resetPage() sets it and
	 * isLoadMore() clears it.
	 */
	private boolean resetPage = false;
	private boolean canRefreshUi = true;
	private boolean isLoading = false;
	/**
	 * Becomes true after an empty page or one shorter than PAGE_SIZE; while it is true, both fetch
	 * threads skip the request.
	 */
	private boolean isEnd = false;	//是否加载到底
	/**
	 * Rows asked for per page; a reply of fewer rows, e.g. 12 of 20, ends paging.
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
	 * Shared by reference with the adapter and changed only on the UI thread, each time followed
	 * by notifyDataSetChanged.
	 */
	private List<SellOrder> sellorders = new ArrayList<SellOrder>();
	private SellOrderAdapter adapter;

	public ProSaleOrderPresenter(IProSellOrderOperateView view, Activity act, SellOrderAdapter.InnerItemClickListener innerListener) {
		this.view = view;
		wact = new WeakReference<Activity>(act);
		sellOrderDao = SellOrderDao.getInstance(wact.get());
		this.innerListener = innerListener;

		view.initHead();
		view.initView();
		view.addListener();
	}

	/**
	 * Must run before any fetch, since the UI update methods call adapter.notifyDataSetChanged.
	 */
	public void setListview(XListView listview) {
		adapter = new SellOrderAdapter(wact.get(), sellorders);
		listview.setAdapter(adapter);
		adapter.setOnInnerItemClickListener(innerListener);
	}

	public void setQuery(String query) {
		this.query = query;
	}

	/**
	 * Puts paging back on page 1, clears the end mark and makes the next result replace the list.
	 */
	public void resetPage() {
		isEnd = false;
		page = 1;
		resetPage = true;
	}

	public void updateStorage() {
		updateStorageList(state, page, query);
	}

	/**
	 * Fetches the given page without moving the page field. loadSellOrder reads the state field,
	 * so setState must be called before a fetch for a new filter to apply.
	 */
	public void updateStorageList(final String state, int page, final String query) {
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
					// Nothing is fetched once the end was reached; resetPage() clears isEnd.
					if (!isEnd) {
						List<SellOrder> lists = loadSellOrder(query, finalPage);
						if (lists != null && lists.size() > 0) {
							isEnd = false;
							refreshUIData(lists);
						} else {
							// Covers both an empty page and a failed request, since loadSellOrder
							// returns null on an IOException.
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
		loadSellOrderList(state, page, query);
	}

	/**
	 * Fetches the page after the counter, e.g. page 3 after two pages are loaded. A null or empty
	 * reply leaves the list and the view unchanged.
	 */
	private void loadSellOrderList(final String state, int page, final String query) {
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
						List<SellOrder> lists = loadSellOrder(query, finalPage);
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
	 * On the UI thread: clears the rows only for a refresh, shows the empty view, stops both
	 * indicators and marks the end.
	 */
	private void showNullUIData() {
		if (wact.get() != null) {
			wact.get().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (resetPage) {
						sellorders.clear();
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
	 * Runs on the UI thread: replaces or appends rows by resetPage, shows the empty view by total
	 * size, then ends paging when this page is short. Example: 20 rows keep paging open, and 8
	 * more give 28 rows with isEnd true. The final size check needs lists to be non-null, which
	 * both fetch paths ensure.
	 */
	public void refreshUIData(final List<SellOrder> lists) {
		if (wact.get() != null) {
			wact.get().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (resetPage) {
						sellorders.clear();
					}
					if (lists != null && lists.size() > 0) {
						sellorders.addAll(lists);
					}

					adapter.notifyDataSetChanged();
					view.hideWait();
					if (sellorders.size() == 0) {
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
	 * num is the page number, sent as a string together with PAGE_SIZE and the query text; it
	 * returns null when the request throws an IOException.
	 */
	private List<SellOrder> loadSellOrder(String query, int num) {
		if (sellOrderDao == null) {
			sellOrderDao = SellOrderDao.getInstance(wact.get());
		}
		if (user == null) {
			user = DataClass.getUser(wact.get());
		}
		List<SellOrder> order = null;
		try {
			order = sellOrderDao.getSellOrderList(DataClass.getUser(wact.get()),
					state, String.valueOf(num), String.valueOf(PAGE_SIZE),
					query, "", "", "");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return order;
	}

	/**
	 * Runs on its own thread; if the activity is gone by the time of the reply, no result is
	 * shown.
	 */
	public void delSellOrder(final String sellOrderId) {
		Thread thread = new Thread(new Runnable() {
			VerificationModel ver = null;
			@Override
			public void run() {
				try {
					ver = sellOrderDao.delSellOrder(DataClass.getUser(wact.get()), sellOrderId);
				} catch (IOException e) {
					// A failed request reports null to the view, which must handle a null result.
					ver = null;
					e.printStackTrace();
				}
				Activity act = wact.get();
				if (act == null) {
					return;
				}
				act.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						view.showResult(ver);
					}
				});
			}
		});
		thread.start();
	}

	/**
	 * Same flow as delSellOrder: the reply or null on an IOException goes to view.showResult on
	 * the UI thread.
	 */
	public void auditSellOrder(final String sellOrderId) {
		Thread thread = new Thread(new Runnable() {
			VerificationModel ver = null;
			@Override
			public void run() {
				try {
					ver = sellOrderDao.auditSellOrder(DataClass.getUser(wact.get()), sellOrderId);
				} catch (IOException e) {
					ver = null;
					e.printStackTrace();
				}
				Activity act = wact.get();
				if (act == null) {
					return;
				}
				act.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						view.showResult(ver);
					}
				});
			}
		});
		thread.start();
	}

	/**
	 * Makes the next result append to the current rows instead of replacing them.
	 */
	public void isLoadMore() {
		resetPage = false;
	}

	public void setState(String state) {
		this.state = state;
	}

	/**
	 * 获得相关位置的订单数据
	 * @param position
	 * @return
	 */
	public SellOrder getSellOrder(int position) {
		// List.get throws for a position outside the loaded rows.
		if (sellorders != null) {
			return sellorders.get(position);
		} else {
			return null;
		}
	}
}
