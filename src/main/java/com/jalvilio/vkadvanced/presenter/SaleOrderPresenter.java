/*
 * Lists sell orders a page at a time, filtered by state and query, and runs delete and audit
 * requests on them. Each list fetch goes through SellOrderDao on a background thread, and its
 * result is applied to the shared sellorders list on the activity's UI thread. Delete and audit
 * pass the returned VerificationModel, or null, to view.showResult. resetPage() then
 * updateStorage() loads the first page, and isLoadMore() then loadSellOrderList() appends the
 * next, with page, isEnd and resetPage carrying that state between calls.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;

import com.jalvilio.vkadvanced.adapter.SellOrderAdapter;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.SellOrder;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dao.SellOrderDao;
import com.jalvilio.vkadvanced.inter.ISellOrderOperateView;
import com.jalvilio.vkadvanced.view.XListView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SaleOrderPresenter {

	private String query = "";

	private SellOrderAdapter adapter;

	private boolean resetPage = false;

	private boolean canRefreshUi = true;

	private Thread threadRefresh;
	private Thread threadLoad;

	private boolean isLoading = false;

	/**
	 * Once true, both refresh and load skip fetching, so a new search needs resetPage() to clear
	 * it.
	 */
	private boolean isEnd = false;

	private int page = 1;

	private final int PAGE_SIZE = 20;

	private final int MAX_PAGE = 100;

	/**
	 * Backing list of the adapter, changed only inside UI-thread runnables.
	 */
	private List<SellOrder> sellorders = new ArrayList<SellOrder>();

	private ISellOrderOperateView view;

	private WeakReference<Activity> wact;

	private SellOrderDao sellOrderDao;

	private User user;

	private SellOrderAdapter.InnerItemClickListener innerListener;

	public SaleOrderPresenter(ISellOrderOperateView view, Activity act,
			SellOrderAdapter.InnerItemClickListener listener) {
		this.view = view;
		wact = new WeakReference<Activity>(act);
		sellOrderDao = SellOrderDao.getInstance(wact.get());
		innerListener = listener;
		view.initHead();
		view.initView();
		view.addListener();
	}

	/**
	 * Call this before any fetch completes, since every UI update notifies this adapter.
	 */
	public void setListview(XListView listview) {
		adapter = new SellOrderAdapter(wact.get(), sellorders);
		listview.setAdapter(adapter);
		adapter.setOnInnerItemClickListener(innerListener);
	}

	public void setQuery(String s) {
		this.query = s;
	}

	public void resetPage() {
		isEnd = false;
		page = 1;
		resetPage = true;
	}

	/**
	 * State filter sent with every list fetch; changing it through setState does not reset the
	 * page.
	 */
	private String state = "";

	public void updateStorage() {
		updateStorageList(state, page, query);
	}

	/**
	 * Does nothing while isEnd is set, so resetPage() must come first. A non-empty answer goes to
	 * refreshUIData, and a null or empty one goes to showNullUIData, which ends paging.
	 */
	public void updateStorageList(final String cid, final int finalPage,
			final String query) {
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
					if (!isEnd) {
						List<SellOrder> lists = loadSellOrder(query, finalPage);

						if (lists != null && lists.size() > 0) {
							isEnd = false;
							refreshUIData(lists);
						} else {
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

	private void loadSellOrderList(final String cid, final int page,
			final String query) {
		if (wact.get() == null) {
			return;
		}
		view.showWait();

		if (threadLoad != null && threadLoad.isAlive()) {
			threadLoad.interrupt();
		}
		// The page is advanced before the fetch and is not rolled back when the answer is null or
		// empty.
		final int finalPage = ++this.page;
		threadLoad = new Thread(new Runnable() {

			public void run() {
				try {
					if (!isEnd) {
						List<SellOrder> lists = loadSellOrder(query, finalPage);
						if (lists != null && lists.size() > 0) {
							isEnd = false;
							refreshUIData(lists);
						} else if (wact.get() != null) {
							// An empty or failed next page closes the load indicator and ends
							// paging, leaving the list as it was.
							wact.get().runOnUiThread(new Runnable() {

								public void run() {
									view.hideWait();
									view.finishLoad();
									isEnd = true;
									view.endLoad();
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

	public void refreshUIData(final List<SellOrder> lists) {
		if (wact.get() != null) {
			wact.get().runOnUiThread(new Runnable() {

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
					// Ends paging when a page is short: 12 orders means no more pages. A full page
					// of 20 allows one more load, which ends paging if it comes back empty.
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
	 * Recreates the DAO and caches the user if either is missing. The request sends state, then
	 * page and PAGE_SIZE as strings, then query and three empty strings, and returns null on
	 * IOException.
	 */
	private List<SellOrder> loadSellOrder(String query, int page) {
		List<SellOrder> temp = null;
		if (sellOrderDao == null) {
			sellOrderDao = SellOrderDao.getInstance(wact.get());
		}
		if (user == null) {
			user = DataClass.getUser(wact.get());
		}
		try {
			temp = sellOrderDao.getSellOrderList(DataClass.getUser(wact.get()),
					state, String.valueOf(page), String.valueOf(PAGE_SIZE),
					query, "", "", "");
		} catch (IOException e) {
			e.printStackTrace();
		}

		return temp;
	}

	/**
	 * Deletes on a background thread and passes the result to view.showResult on the UI thread;
	 * ver is null after an IOException, so showResult must accept null.
	 */
	public void delSellOrder(final String sellOrderId) {
		new Thread(new Runnable() {
			VerificationModel ver = null;

			@Override
			public void run() {
				try {
					ver = sellOrderDao.delSellOrder(
							DataClass.getUser(wact.get()), sellOrderId);
				} catch (IOException e) {
					e.printStackTrace();
					ver = null;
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
		}).start();
	}

	/**
	 * Follows the same flow as delSellOrder but calls auditSellOrder, and hands null to showResult
	 * when the request throws IOException.
	 */
	public void auditSellOrder(final String sellOrderId) {
		new Thread(new Runnable() {
			VerificationModel ver = null;

			@Override
			public void run() {
				try {
					ver = sellOrderDao.auditSellOrder(
							DataClass.getUser(wact.get()), sellOrderId);
				} catch (IOException e) {
					e.printStackTrace();
					ver = null;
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
		}).start();
	}

	public void isLoadMore() {
		resetPage = false;
	}

	public void setState(String f) {
		this.state = f;

	}

	/**
	 * Throws if position is outside the loaded orders.
	 */
	public SellOrder getSellOrder(int position) {

		return sellorders != null ? sellorders.get(position) : null;
	}

}
