/*
 * Pages product stock results into a list view. Each page of PAGE_SIZE products is fetched with
 * ProductionDao on a background thread and applied on the activity's UI thread. resetPage() with
 * updateStockSearch() loads a fresh first page, and isLoadMore() with loadPartStockSearch()
 * appends the next one; setListview has to run first so the adapter exists. The threads and the UI
 * share the paging state in page, isEnd and resetPage, and the warehouse set by setWareName
 * filters every fetch.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;

import com.jalvilio.vkadvanced.adapter.ProductSearchAdapter;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.Product;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.Warehouse;
import com.jalvilio.vkadvanced.dao.ProductionDao;
import com.jalvilio.vkadvanced.dao.StockSearchDao;
import com.jalvilio.vkadvanced.inter.IProductSearchView;
import com.jalvilio.vkadvanced.view.XListView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class ProductSearchPresenter {

	private String query = "";

	private ProductSearchAdapter adapter;

	/**
	 * True makes the next posted result clear products before adding to it; resetPage() sets it
	 * and isLoadMore() clears it.
	 */
	private boolean resetPage = false;

	private boolean canRefreshUi = true;

	private Thread threadRefresh;
	private Thread threadLoad;

	private boolean isLoading = false;

	private boolean isEnd = false;

	/**
	 * Advanced before a load-more fetch starts, and rolled back if that fetch returns null.
	 */
	private int page = 1;

	private final int PAGE_SIZE = 20;
	
	private final int MAX_PAGE = 100;

	/**
	 * The adapter uses this same list, and it is changed only on the UI thread.
	 */
	private List<Product> products = new ArrayList<Product>();

	private IProductSearchView view;

	private WeakReference<Activity> wact;

	private StockSearchDao stockDao;
	
	private ProductionDao productionDao;

	private User user;

	public ProductSearchPresenter(IProductSearchView view,
			Activity act) {
		this.view = view;
		wact = new WeakReference<Activity>(act);
		stockDao = StockSearchDao.getInstance(wact.get());
		productionDao = ProductionDao.getInstance(wact.get());
		view.initHead();
		view.initView();
		view.addListener();
	}

	/**
	 * Each UI update calls notifyDataSetChanged on this adapter, so this must be called before any
	 * fetch completes.
	 */
	public void setListview(XListView listview) {
		adapter = new ProductSearchAdapter(wact.get(), products);
		listview.setAdapter(adapter);
	}

	public void setQuery(String s) {
		this.query = s;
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

	/**
	 * Fetches finalPage on a new thread. Results go to refreshUIData, and a null or empty answer
	 * goes to showNullUIData, which ends paging.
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

	/**
	 * Unlike a refresh, a load skips the fetch entirely once isEnd is set.
	 */
	private void loadPartStockSearch(final String cid, final int page,
			final String query) {
		if (wact.get() == null) {
			return;
		}
		view.showWait();

		if (threadLoad != null && threadLoad.isAlive()) {
			threadLoad.interrupt();
		}
		// The page is advanced before the fetch, so a second load started meanwhile asks for the
		// page after this one.
		final int finalPage = ++this.page;
		threadLoad = new Thread(new Runnable() {

			public void run() {
				try {
					if (!isEnd) {
						List<Product> lists = loadParts(query, finalPage);
						if (lists != null) {
							refreshUIData(lists);
						} else if (wact.get() != null) {
							wact.get().runOnUiThread(new Runnable() {

								public void run() {
									// Rolls back only if no later load has moved the page on. For
									// example, from page 3 this load asked for 4: on failure the
									// page returns to 3, but if another load already took it to 5
									// it stays at 5.
									if (ProductSearchPresenter.this.page == finalPage) {
										ProductSearchPresenter.this.page--;
									}
									view.hideWait();
									view.finishLoad();
								}
							});
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
		});
		threadLoad.start();

	}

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
					// Last page when lists.size() plus stockDao.NullCount is below PAGE_SIZE: 20 +
					// 0 keeps paging, while 8 + 0 ends it.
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
	 * NullCount is reset before each fetch so the end check reads this fetch's count; an
	 * IOException yields null.
	 */
	private List<Product> loadParts(String query, int page) {
		List<Product> lists = null;
		try {
			stockDao.NullCount = 0;
			lists = 
			productionDao.getProductStockList(DataClass.getUser(wact.get()), wareName, query, String.valueOf(page),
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
	 * Warehouse choices load on a separate thread, and setWare is called on the UI thread only
	 * when the list came back.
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
				// The activity can be gone by now, so it is checked before posting.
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
	 * Throws when position is outside the current list.
	 */
	public Product getProduct(int position) {
		return products.get(position);
	}
}
