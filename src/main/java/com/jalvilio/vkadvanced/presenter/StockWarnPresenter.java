/*
 * Drives a paged stock-alert list for one warehouse and query. Background threads fetch StockWarn
 * pages from StorageDao and hand them to UI-thread callbacks that clear or extend a list shared
 * with the adapter. The resetPage flag, set by resetPage and cleared by isLoadMore, picks replace
 * or append. The isEnd flag, set when a page is short or empty, blocks further load-more fetches
 * until the next reset. Unlike a refresh, a failed load-more rolls the page counter back so the
 * same page is requested again.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;

import com.jalvilio.vkadvanced.adapter.StockWarnAdapter;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.StockWarn;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.Warehouse;
import com.jalvilio.vkadvanced.dao.StorageDao;
import com.jalvilio.vkadvanced.inter.IStockWarnView;
import com.jalvilio.vkadvanced.view.XListView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class StockWarnPresenter {

	private User user;
	private IStockWarnView view;
	private WeakReference<Activity> wact;
	private StorageDao dao;
	private String query = "";
	/**
	 * True after resetPage(), false after isLoadMore(); the UI callbacks clear the list first only
	 * when it is true.
	 */
	private boolean resetPage = false;
	private boolean canRefreshUi = true;
	private boolean isLoading = false;
	private boolean isEnd = false;
	private int page = 1;
	private final int PAGE_SIZE = 20;
	private final int MAX_PAGE = 100;
	/**
	 * Backs the adapter and is changed only inside UI-thread callbacks.
	 */
	private List<StockWarn> stockWarns = new ArrayList<StockWarn>();
	private Thread threadRefresh;
	private Thread threadLoad;
	private StockWarnAdapter adapter;

	/**
	 * Defaults to empty, so requests made before setWareName still send a non-null warehouse.
	 */
	private String wareName = "";

	public StockWarnPresenter(IStockWarnView view, Activity act) {
		this.view = view;
		this.wact = new WeakReference<Activity>(act);
		dao = StorageDao.getInstance(wact.get());

		this.view.initHead();
		this.view.initView();
		this.view.addListener();
	}

	public void setListview(XListView listview) {
		// Must run before any fetch completes, because the UI callbacks call
		// adapter.notifyDataSetChanged without a null check.
		adapter = new StockWarnAdapter(wact.get(), stockWarns);
		listview.setAdapter(adapter);

	}

	public void setQuery(String query) {
		this.query = query;
	}

	public void resetPage() {
		isEnd = false;
		page = 1;
		resetPage = true;
	}

	public void isLoadMore() {
		resetPage = false;
	}

	public void updateData() {
		updateData(wareName, page, query);
	}

	public void updateData(String wareName, final int finalPage, final String query) {
		if (wact.get() == null) {
			return;
		}
		view.showWait();
		// A still-running earlier refresh is interrupted before the new one starts, and
		// threadRefresh then tracks the new thread.
		if (threadRefresh != null && threadRefresh.isAlive()) {
			threadRefresh.interrupt();
		}
		threadRefresh = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					List<StockWarn> all = loadDatas(query, finalPage);
					// Both a null (failed) and an empty result go to showNullUIData, which shows
					// the empty state and ends paging.
					if (all != null && all.size() > 0) {// 不能为空
						refreshUIData(all);
					} else {
						showNullUIData();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		threadRefresh.start();
	}

	public void loadmoreData() {
		loadmoreData(wareName, page, query);
	}

	private void loadmoreData(String wareName, final int page, final String query) {
		if (wact.get() == null) {
			return;
		}
		view.showWait();
		if (threadLoad != null && threadLoad.isAlive()) {
			threadLoad.interrupt();
		}
		// The counter increments before fetching and is restored if the request fails.
		final int finalPage = ++this.page;
		threadLoad = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// With paging already ended, no request is made; hideLoadMoreWait(0) only
					// clears the wait and load-more indicators and leaves the page counter alone.
					if (isEnd == false) {
						List<StockWarn> all = loadDatas(query, finalPage);
						// An empty result ends paging; a failed one hides the wait indicator and
						// steps the page back.
						if (all != null) {
							refreshUIData(all);
						} else {
							hideLoadMoreWait(finalPage);
						}
					} else {
						hideLoadMoreWait(0);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		threadLoad.start();
	}

	/**
	 * Runs on the UI thread and steps the page back only if no later load has moved it. For
	 * example, a failed request for page 3 with page still 3 resets it to 2, so the next load-more
	 * asks for page 3 again. A failedPage of 0 never changes it.
	 */
	private void hideLoadMoreWait(final int failedPage) {
		final Activity act = wact.get();
		if (act != null) {
			act.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (failedPage > 0 && page == failedPage) {
						page = failedPage - 1;
					}
					view.hideWait();
					view.finishLoad();
				}
			});
		}
	}

	/**
	 * Clears the list only for a fresh search, then shows the empty state and sets isEnd so later
	 * load-more calls skip the request.
	 */
	private void showNullUIData() {
		if (wact.get() != null) {
			wact.get().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (resetPage) {
						stockWarns.clear();
					}
					adapter.notifyDataSetChanged();
					view.hideWait();
					view.showNull();
					view.finishRefresh();
					isEnd = true;
					view.finishLoad();
					view.endLoad();
				}
			});
		}
	}

	/**
	 * Callers pass a non-null list, as the end test reads lists.size(); an empty list still
	 * settles the indicators and, being shorter than PAGE_SIZE, ends paging.
	 */
	public void refreshUIData(final List<StockWarn> lists) {
		if (wact.get() != null) {
			wact.get().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (resetPage) {
						stockWarns.clear();
					}
					if (lists != null && lists.size() > 0) {
						stockWarns.addAll(lists);
					}
					adapter.notifyDataSetChanged();
					view.hideWait();
					if (stockWarns.size() == 0) {
						view.showNull();
					} else {
						view.hideNull();
					}

					view.resetLoadEnd();
					view.finishRefresh();

					// A page shorter than PAGE_SIZE is treated as the last one: 20 rows keep
					// load-more open, while 19 or 0 close it.
					if (lists.size() < PAGE_SIZE) {
						isEnd = true;
						view.finishLoad();
						view.endLoad();
					}
				}
			});
		}
	}

	// 获取数据列表
	private List<StockWarn> loadDatas(String query, int page) {
		List<StockWarn> all = null;
		try {
			// Returns null on IOException; the warehouse is read from the field, and page and size
			// are sent as strings.
			all = dao.getStockAlert(DataClass.getUser(wact.get()), wareName, query, page + "", PAGE_SIZE + "");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return all;
	}

	public void setWareName(String s) {
		this.wareName = s;
	}

	public void getWareList() {
		new Thread(new Runnable() {
			// Left null if the request throws, so the view keeps its current warehouse list.
			List<Warehouse> ware = null;

			@Override
			public void run() {
				try {
					ware = dao.getWareList(DataClass.getUser(wact.get()));
				} catch (IOException e) {
					e.printStackTrace();
				}
				// The activity reference is checked for null after the request returns.
				Activity act = wact.get();
				if (act == null) {
					return;
				}
				act.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (ware != null) {
							view.setWare(ware);
						}
					}
				});
			}
		}).start();
	}

}
