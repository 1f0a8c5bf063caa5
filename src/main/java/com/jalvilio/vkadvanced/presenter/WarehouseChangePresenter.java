package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;

import com.jalvilio.vkadvanced.adapter.WarehouseChangeAdapter;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.bean.WarehouseChange;
import com.jalvilio.vkadvanced.dao.WarehouseChangeDao;
import com.jalvilio.vkadvanced.inter.IWareChangeView;
import com.jalvilio.vkadvanced.view.XListView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 仓库调拨（配件调拨单）列表的 Presenter，与 ProWarehouseChangePresenter 的做法相同：
 * 在后台线程按页取调拨单，在 UI 线程更新列表。
 */
public class WarehouseChangePresenter {

	/**
	 * The reference is weak so a running request does not keep a closed Activity alive; every UI
	 * step returns early once the Activity is gone.
	 */
	private WeakReference<Activity> wact;
	private IWareChangeView view;
	/**
	 * 适配器绑定的就是这个列表对象，所以只能清空和追加，不能重新赋值。
	 */
	private List<WarehouseChange> warechanges = new ArrayList<WarehouseChange>();
	private WarehouseChangeAdapter adapter;
	private WarehouseChangeDao warechangeDao;
	private Thread threadLoad;
	private Thread threadRefresh;

	private String state = "";
	/**
	 * This is the page last requested, starting at 1. loadStorageList moves it forward before it
	 * loads.
	 */
	private int page = 1;
	//为 true 时下一页数据替换列表，否则追加
	private boolean resetPage = false;
	//已经没有更多数据
	private boolean isEnd = false;
	/**
	 * This is also the end test: a page with fewer than 20 items marks the list as finished.
	 */
	private final int PAGE_SIZE = 20;

	private WarehouseChangeAdapter.InnerItemClickListener innerListener;

	public WarehouseChangePresenter(IWareChangeView v, Activity act,
									WarehouseChangeAdapter.InnerItemClickListener listener) {
		view = v;
		wact = new WeakReference<Activity>(act);
		warechangeDao = WarehouseChangeDao.getInstance(wact.get());
		innerListener = listener;
		view.initHead();
		view.initView();
		view.addListener();
	}

	public void setListview(XListView list) {
		// Must be called before any load finishes, because the UI callbacks call adapter directly.
		adapter = new WarehouseChangeAdapter(wact.get(), warechanges);
		adapter.setOnInnerItemClickListener(innerListener);
		list.setAdapter(adapter);
	}

	/**
	 * 设置审核状态
	 */
	public void setState(String st) {
		this.state = st;
	}

	/**
	 * 重置为第一页
	 */
	public void resetPage() {
		isEnd = false;
		page = 1;
		resetPage = true;
	}

	/**
	 * 刷新调拨单列表
	 */
	public void updateWareChange() {
		if (wact.get() == null) {
			return;
		}
		view.showWait();
		// Only one refresh thread is tracked. An older one is only asked to stop; the request
		// itself does not check the interrupt.
		if (threadRefresh != null && threadRefresh.isAlive()) {
			threadRefresh.interrupt();
		}
		// The page is copied now, so later changes to page do not change which page this thread
		// asks for.
		final int finalPage = page;
		threadRefresh = new Thread(new Runnable() {
			@Override
			public void run() {
				// Once the last page has been seen, nothing is requested until resetPage clears
				// isEnd.
				if (isEnd) {
					return;
				}
				List<WarehouseChange> list = loadWareChange(finalPage);
				if (list != null && list.size() > 0) {
					refreshUIData(list);
				} else {
					showNullUIData();
				}
			}
		});
		threadRefresh.start();
	}

	/**
	 * 加载下一页
	 */
	public void loadStorageList() {
		if (wact.get() == null) {
			return;
		}
		view.showWait();
		if (threadLoad != null && threadLoad.isAlive()) {
			threadLoad.interrupt();
		}
		// The page moves forward before the request; finishLoadMore steps it back if the request
		// fails.
		final int finalPage = ++page;
		threadLoad = new Thread(new Runnable() {
			@Override
			public void run() {
				if (isEnd) {
					return;
				}
				List<WarehouseChange> list = loadWareChange(finalPage);
				if (list != null && list.size() > 0) {
					refreshUIData(list);
				} else {
					// A null list means the request failed: the page is passed on so it can be
					// retried, and the end is not marked. An empty list means there is no more
					// data: page 0 leaves the page as it is and marks the end.
					finishLoadMore(list == null ? finalPage : 0, list != null);
				}
			}
		});
		threadLoad.start();
	}

	/**
	 * 加载更多没有拿到数据时收起等待框和底部加载；请求失败则退回页码
	 */
	private void finishLoadMore(final int failedPage, final boolean end) {
		if (wact.get() == null) {
			return;
		}
		wact.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The page is undone only if no later load has moved it. If page 3 failed but page
				// is already 4, it stays 4.
				if (failedPage > 0 && page == failedPage)
					page--;
				view.hideWait();
				view.finishLoad();
				if (end) {
					isEnd = true;
					view.endLoad();
				}
			}
		});
	}

	/**
	 * 空数据显示缺省页
	 */
	private void showNullUIData() {
		if (wact.get() == null) {
			return;
		}
		wact.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// On a reset the old rows are removed before the empty page is shown.
				if (resetPage)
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

	private void refreshUIData(final List<WarehouseChange> lists) {
		if (wact.get() == null) {
			return;
		}
		wact.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The list is replaced on a reset and appended to otherwise. resetPage stays true
				// until isLoadMore is called.
				if (resetPage)
					warechanges.clear();
				warechanges.addAll(lists);
				adapter.notifyDataSetChanged();
				view.hideWait();
				if (warechanges.size() == 0) {
					view.showNull();
				} else {
					view.hideNull();
				}
				view.finishRefresh();
				view.resetLoadEnd();
				// 返回的条数不足一页，说明已加载完
				if (lists.size() < PAGE_SIZE) {
					view.finishLoad();
					isEnd = true;
					view.endLoad();
				}
			}
		});
	}

	/**
	 * Returns null on a network error; callers treat that differently from an empty list.
	 */
	private List<WarehouseChange> loadWareChange(int page) {
		List<WarehouseChange> list = null;
		try {
			// 调拨单列表界面没有关键字搜索，query 传空
			list = warechangeDao.getWarehouseChangeList(DataClass.getUser(wact.get()), state,
					String.valueOf(page), String.valueOf(PAGE_SIZE), "");
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}

	public void delWarehouseChange(final String wareChangeId) {
		new Thread(new Runnable() {
			// Stays null when the request throws, and showResult passes that null on to the view.
			VerificationModel ver = null;

			@Override
			public void run() {
				try {
					ver = warechangeDao.delWarehouseChange(DataClass.getUser(wact.get()), wareChangeId);
				} catch (IOException e) {
					e.printStackTrace();
				}
				showResult(ver);
			}
		}).start();
	}

	public void auditWarehouseChange(final String wareChangeId) {
		new Thread(new Runnable() {
			VerificationModel ver = null;

			@Override
			public void run() {
				try {
					ver = warechangeDao.auditWarehouseChange(DataClass.getUser(wact.get()), wareChangeId);
				} catch (IOException e) {
					e.printStackTrace();
				}
				showResult(ver);
			}
		}).start();
	}

	/**
	 * ver 为 null 表示请求失败，交给界面处理
	 */
	private void showResult(final VerificationModel ver) {
		if (wact.get() == null) {
			return;
		}
		wact.get().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				view.showResult(ver);
			}
		});
	}

	/**
	 * 加载更多之前调用，下一页追加到列表后面
	 */
	public void isLoadMore() {
		resetPage = false;
	}

	public WarehouseChange getWareChange(int position) {
		return warechanges.get(position);
	}
}
