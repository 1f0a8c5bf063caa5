/*
 * Drives a paged product stock list for one warehouse. Background threads fetch pages of PAGE_SIZE
 * products through ProductionDao and post each result to the activity's UI thread, where it is
 * merged into the products list that the adapter also uses. The caller sets the warehouse and
 * query and calls setListview before any fetch. It then calls resetPage() plus updateStockSearch()
 * for a first page, or isLoadMore() plus loadPartStockSearch() for the next one. The fields page,
 * isEnd and resetPage carry the paging state between these calls, and getWareList fetches the
 * warehouse choices separately.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;

import com.jalvilio.vkadvanced.adapter.ProductInventoryAdapter;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.Product;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.Warehouse;
import com.jalvilio.vkadvanced.dao.ProductionDao;
import com.jalvilio.vkadvanced.dao.StockSearchDao;
import com.jalvilio.vkadvanced.inter.IProductInventoryView;
import com.jalvilio.vkadvanced.view.XListView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ProductInventoryPresenter {

	private String query = "";

	private ProductInventoryAdapter adapter;

	/**
	 * When true, the next result posted to the UI replaces the list instead of appending to it;
	 * resetPage() sets it and isLoadMore() clears it.
	 */
	private boolean resetPage = false;

	private boolean canRefreshUi = true;

	private Thread threadRefresh;
	private Thread threadLoad;

	private boolean isLoading = false;

	/**
	 * Set once a page comes back short or empty, and read on the loadPartStockSearch thread to
	 * skip further fetches until resetPage() clears it.
	 */
	private boolean isEnd = false;

	/**
	 * Last page merged into the list, starting at 1; loadPartStockSearch asks for the one after
	 * it.
	 */
	private int page = 1;

	private final int PAGE_SIZE = 20;
	
	private final int MAX_PAGE = 100;

	/**
	 * Given to the adapter in setListview as its backing list, and changed only inside UI-thread
	 * runnables, so each notifyDataSetChanged call sees the change.
	 */
	private List<Product> products = new ArrayList<Product>();

	private IProductInventoryView view;

	/**
	 * A weak reference, so the presenter does not keep the activity alive; each use re-reads it,
	 * and posting to the UI is skipped once it is gone.
	 */
	private WeakReference<Activity> wact;

	private StockSearchDao stockDao;
	
	private ProductionDao productionDao;

	private User user;
	
	private ProductInventoryAdapter.InnerItemClickListener listener; 

	/**
	 * Calls the view's setup hooks in the order initHead, initView, addListener before
	 * construction finishes.
	 */
	public ProductInventoryPresenter(IProductInventoryView view,
			Activity act, ProductInventoryAdapter.InnerItemClickListener listener) {
		this.view = view;
		wact = new WeakReference<Activity>(act);
		stockDao = StockSearchDao.getInstance(wact.get());
		productionDao = ProductionDao.getInstance(wact.get());
		this.listener = listener;
		view.initHead();
		view.initView();
		view.addListener();
	}

	/**
	 * Must run before any fetch completes, because every UI-thread update calls
	 * notifyDataSetChanged on this adapter.
	 */
	public void setListview(XListView listview) {
		adapter = new ProductInventoryAdapter(wact.get(), products);
		adapter.setOnInnerItemClickListener(listener);
		listview.setAdapter(adapter);
	}

	public void setQuery(String s) {
		this.query = s;
	}

	/**
	 * Restarts paging at page 1 and makes the next posted result clear the list first.
	 */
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

	/**
	 * Fetches finalPage on a fresh thread. A non-empty answer goes to refreshUIData, and a null or
	 * empty one goes to showNullUIData, which also ends paging.
	 */
	public void updateStockSearchList(final String cid,
			final int finalPage, final String query) {
		if (wact.get() == null) {
			return;
		}
		view.showWait();

		if (threadRefresh != null && threadRefresh.isAlive()) {
			threadRefresh.interrupt();
		}

		threadRefresh = new Thread(new Runnable() {

			public void run() {

				try {
					List<Product> lists = loadParts(query, finalPage);

					if (lists != null && lists.size() > 0) {
						refreshUIData(lists);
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

	private void loadPartStockSearch(final String cid, final int page,
			final String query) {
		if (wact.get() == null) {
			return;
		}
		view.showWait();

		if (threadLoad != null && threadLoad.isAlive()) {
			threadLoad.interrupt();
		}
		// The page counter is advanced only once the fetch returns a result, so a failed fetch
		// requests the same page again next time.
		final int finalPage = this.page + 1;
		threadLoad = new Thread(new Runnable() {

			public void run() {
				try {
					if (!isEnd) {
						List<Product> lists = loadParts(query, finalPage);
						// An empty page hides the wait indicator and marks the list ended. The
						// server's empty answer past the last page and a failed request both come
						// back null, and end the list without advancing the page.
						if (lists != null) {
							ProductInventoryPresenter.this.page = finalPage;
							refreshUIData(lists);
						} else {
							refreshUIData(new ArrayList<Product>());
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
	 * Runs when a refresh finds nothing: it clears the list if a reset is pending, shows the empty
	 * view and marks the list ended so no further page is requested.
	 */
	private void showNullUIData() {
		if (wact.get() != null) {
			wact.get().runOnUiThread(new Runnable() {

				public void run() {
					if (resetPage) {
						products.clear();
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

	public void refreshUIData(final List<Product> lists) {
		if (wact.get() != null) {
			wact.get().runOnUiThread(new Runnable() {

				public void run() {
					if (resetPage) {
						products.clear();
					}
					if (lists != null && lists.size() > 0) {
						products.addAll(lists);
					}
					adapter.notifyDataSetChanged();
					view.hideWait();
					if (products.size() == 0) {
						view.showNull();
					} else {
						view.hideNull();
					}
					view.resetLoadEnd();
					view.finishRefresh();
					// A page counts as the last when its size plus stockDao.NullCount is under
					// PAGE_SIZE. For example, 17 products with NullCount 3 make 20 and paging goes
					// on, while 17 with NullCount 0 ends it.
					if (lists.size() + stockDao.NullCount < PAGE_SIZE) {
						isEnd = true;
						view.finishLoad();
						view.endLoad();
					}
				}
			});
		}
	}

	/**
	 * NullCount is zeroed first so the count read by refreshUIData does not carry over from an
	 * earlier fetch. An IOException yields null, and other exceptions reach the catch in the
	 * calling thread.
	 */
	private List<Product> loadParts(String query, int page) {
		List<Product> lists = null;
		try {
			stockDao.NullCount = 0;
			lists = 
			productionDao.getProductStockList(DataClass
					.getUser(wact.get()), wareName, query, String.valueOf(page),
					String.valueOf(PAGE_SIZE));
		} catch (IOException e) {
			e.printStackTrace();
		}
		return lists;
	}
	
	private String wareName;
	
	public void setWareName(String wareName) {
		this.wareName = wareName;
	}
	
	/**
	 * Fetches the warehouse list on its own thread and hands it to view.setWare on the UI thread;
	 * after a failed fetch it stays null and the view is not called.
	 */
	public void getWareList() {
		new Thread(new Runnable() {
			List<Warehouse> ware = null;
			@Override
			public void run() {
				try {
					ware = stockDao.getWareList(DataClass.getUser(wact.get()));
				} catch (IOException e) {
					e.printStackTrace();
				}
				// Skipped if the activity has been collected by the time the request returns.
				Activity act = wact.get();
				if (act == null) {
					return;
				}
				act.runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						if(ware != null){
							view.setWare(ware);
						}
					}
				});
			}
		}).start();
	}

	/**
	 * Position indexes the merged list, so it must be below products.size() or get throws.
	 */
	public Product getProduct(int position) {
		return products.get(position);
	}
}
