/*
 * Drives a paged, searchable stock list. Background threads fetch StockSearchPart pages from the
 * DAO and post them to the activity's UI thread, where they replace or extend one list shared with
 * the adapter. For a fresh search, callers set the query and warehouse, then call resetPage and
 * updateStockSearch. For the next page they call isLoadMore and then loadPartStockSearch. The flag
 * those calls leave decides whether the UI callback clears the list first, and isEnd stops further
 * load-more fetches until the next reset.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;

import com.jalvilio.vkadvanced.adapter.StockSearchAdapter;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.StockSearchPart;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.Warehouse;
import com.jalvilio.vkadvanced.dao.StockSearchDao;
import com.jalvilio.vkadvanced.inter.IStockSearchView;
import com.jalvilio.vkadvanced.view.XListView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class StockSearchPresenter {

	private User user;
	private IStockSearchView view;
	/**
	 * Held weakly so the presenter does not keep the activity alive; each background path re-reads
	 * it and does nothing once it has been cleared.
	 */
	private WeakReference<Activity> wact;
	private StockSearchDao stockDao;
	private String query = "";
	/**
	 * True after resetPage(), false after isLoadMore(); read on the UI thread to choose between
	 * replacing and appending results.
	 */
	private boolean resetPage = false;
	private boolean canRefreshUi = true;
	private boolean isLoading = false;
	/**
	 * Set when a page comes back short or empty; cleared only by resetPage().
	 */
	private boolean isEnd = false;
	private int page = 1;
	/**
	 * Sent to the DAO as the page size and used as the threshold for spotting the last page.
	 */
	private final int PAGE_SIZE = 20;
	private final int MAX_PAGE = 100;
	/**
	 * Shared with the adapter and changed only inside runOnUiThread callbacks.
	 */
	private List<StockSearchPart> stockSearchParts = new ArrayList<StockSearchPart>();
	private Thread threadRefresh;
	private Thread threadLoad;
	private StockSearchAdapter adapter;

	private String wareName;

	public StockSearchPresenter(IStockSearchView view, Activity act) {
		this.view = view;
		this.wact = new WeakReference<Activity>(act);
		stockDao = StockSearchDao.getInstance(wact.get());

		this.view.initHead();
		this.view.initView();
		this.view.addListener();
	}

	public void setListview(XListView listview) {
		// Must run before any fetch completes, because the UI callbacks call
		// adapter.notifyDataSetChanged without a null check.
		adapter = new StockSearchAdapter(wact.get(), stockSearchParts);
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

	public void updateStockSearch() {
		updateStockSearchList(wareName, page, query);
	}

	public void updateStockSearchList(String wareName, final int finalPage, final String query) {
		if (wact.get() == null) {
			return;
		}
		view.showWait();
		if (threadRefresh != null && threadRefresh.isAlive()) {
			threadRefresh.interrupt();
		}
		threadRefresh = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					List<StockSearchPart> all = loadParts(query, finalPage);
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

	public void loadPartStockSearch() {
		loadPartStockSearch(wareName, page, query);
	}

	private void loadPartStockSearch(String wareName, final int page, final String query) {
		if (wact.get() == null) {
			return;
		}
		view.showWait();
		if (threadLoad != null && threadLoad.isAlive()) {
			threadLoad.interrupt();
		}
		// The counter advances before the fetch and the new value is captured for the thread, so
		// page 1 after a reset makes this request ask for page 2.
		final int finalPage = ++this.page;
		threadLoad = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// Once the end has been reached, no request is made.
					if (isEnd == false) {
						List<StockSearchPart> all = loadParts(query, finalPage);
						// An empty or failed result leaves the list untouched but still hides the
						// wait indicator and marks the end.
						if (all != null && all.size() > 0) {// 不能为空
							refreshUIData(all);
						} else {
							refreshUIData(new ArrayList<StockSearchPart>());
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
	 * Handles an empty or failed first-page result: it clears the list only for a fresh search,
	 * shows the empty state and marks the end so load-more stops.
	 */
	private void showNullUIData() {
		if (wact.get() != null) {
			wact.get().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (resetPage) {
						stockSearchParts.clear();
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
	 * Both callers pass a non-null list, which the end test below relies on when it reads
	 * lists.size().
	 */
	public void refreshUIData(final List<StockSearchPart> lists) {
		if (wact.get() != null) {
			wact.get().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (resetPage) {
						stockSearchParts.clear();
					}
					if (lists != null && lists.size() > 0) {
						stockSearchParts.addAll(lists);
					}
					adapter.notifyDataSetChanged();
					view.hideWait();
					if (stockSearchParts.size() == 0) {
						view.showNull();
					} else {
						view.hideNull();
					}

					view.resetLoadEnd();
					view.finishRefresh();

					// The DAO's NullCount, zeroed in loadParts before each fetch, is added to the
					// returned size: 15 rows with NullCount 5 reach 20 and keep paging open, while
					// 15 rows with NullCount 0 mark the end.
					if (lists.size() + stockDao.NullCount < PAGE_SIZE) {
						isEnd = true;
						view.finishLoad();
						view.endLoad();
					}
				}
			});
		}
	}

	// 获取数据列表
	private List<StockSearchPart> loadParts(String query, int page) {
		List<StockSearchPart> all = null;
		try {
			stockDao.NullCount = 0;
			// Returns null when the DAO throws IOException; the warehouse comes from the field set
			// by setWareName, and page and size are passed as strings.
			all = stockDao.getProductStockList(DataClass.getUser(wact.get()), wareName, query, page + "", PAGE_SIZE + "");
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
			// Stays null if the request throws, in which case the view's warehouse list is left
			// unchanged.
			List<Warehouse> ware = null;

			@Override
			public void run() {
				try {
					ware = stockDao.getWareList(DataClass.getUser(wact.get()));
				} catch (IOException e) {
					e.printStackTrace();
				}
				// Like the other callbacks this checks the weak reference before posting.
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
