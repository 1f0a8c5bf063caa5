/*
 * Drives a paged list of day bills. Pages are fetched from BillDao on background threads and
 * merged into one list shown through a DayBillAdapter, and the view's wait, empty, refresh and
 * load-more states are updated on the UI thread. A refresh (resetPage, then updateStorage)
 * replaces the list from page 1. A load-more (isLoadMore, then loadSellOrderList) advances the
 * page and appends. The page counter, the resetPage and isEnd flags and the daybills list are
 * shared between request threads and UI posts, and setListview must run before any load because
 * every UI update notifies the adapter.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;

import com.jalvilio.vkadvanced.adapter.DayBillAdapter;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.DayBill;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dao.BillDao;
import com.jalvilio.vkadvanced.inter.IDayBillListView;
import com.jalvilio.vkadvanced.view.XListView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DayBillListPresenter {
    private IDayBillListView view;
    private WeakReference<Activity> wact;
    private User user;
    private DayBillAdapter adapter;
    private DayBillAdapter.InnerItemClickListener innerItemClickListener;

    private BillDao billDao;

    private Thread threadRefresh;
    private Thread threadLoad;
    /**
     * Used both as the page size requested from the server and as the last-page threshold: a reply
     * shorter than 20 items ends paging.
     */
    private final int PAGE_SIZE = 20;
    private final int MAX_PAGE = 100;

    private String classfy = "";// 状态
    private String query = "";// 搜索
    /**
     * Last page requested; it is 1 after resetPage, raised by one before each load-more request
     * and lowered again if that request fails.
     */
    private int page = 1;
    private boolean resetPage = false;
    private boolean canRefreshUi = true;

    /**
     * Passed to the adapter in setListview and only changed inside UI-thread posts that then call
     * notifyDataSetChanged.
     */
    private List<DayBill> daybills = new ArrayList<>();
    private boolean isLoading = false;
    /**
     * Set once a short or empty page arrives; while it is set, both request threads skip fetching
     * until resetPage clears it.
     */
    private boolean isEnd = false;

    public DayBillListPresenter(IDayBillListView view, Activity act, DayBillAdapter.InnerItemClickListener
            innerItemClickListener) {
        this.view = view;
        this.innerItemClickListener = innerItemClickListener;
        this.wact = new WeakReference<Activity>(act);
        this.billDao = BillDao.getInstance(wact.get());

        view.initHead();
        view.initView();
        view.addListener();
    }

    public void setListview(XListView listview) {
        adapter = new DayBillAdapter(wact.get(), daybills);
        adapter.setOnInnerItemClickListener(innerItemClickListener);
        listview.setAdapter(adapter);
    }

    public void setQuery(String query) {
        this.query = query;
    }

    /**
     * Prepares a refresh: clears the end flag, returns to page 1 and marks the next UI update to
     * replace the list. Call this before updateStorage.
     */
    public void resetPage() {
        this.isEnd = false;
        this.page = 1;
        this.resetPage = true;
    }

    public void updateStorage() {
        updateStorageList(classfy, page, query);
    }

    /**
     * Fetches finalPage on a new thread. A null or empty reply shows the empty state; anything
     * else goes through refreshUIData. Nothing is fetched while isEnd is set.
     */
    public void updateStorageList(String state, final int finalPage, final String query) {
        if (wact.get() == null) {
            return;
        }
        view.showWait();
        // Interrupts a still-running earlier refresh and forgets it, so only the newest refresh
        // thread is tracked.
        if (threadRefresh != null && threadRefresh.isAlive()) {
            threadRefresh.interrupt();
            threadRefresh = null;
        }
        threadRefresh = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isEnd == false) {
                        List<DayBill> data = loadData(query, finalPage);
                        if (data == null || data.size() <= 0) {
                            showNullUIData();
                            return;
                        }

                        isEnd = false;
                        refreshUIData(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        threadRefresh.start();
    }

    public void loadSellOrderList() {
        loadSellOrderList(classfy, page, query);
    }

    /**
     * Loads the next page. The page counter is advanced before the request and stepped back if it
     * fails.
     */
    private void loadSellOrderList(String state, final int page, final String query) {
        if (wact.get() == null) {
            return;
        }
        view.showWait();
        if (threadLoad != null && threadLoad.isAlive()) {
            threadLoad.interrupt();
            threadLoad = null;
        }
        // Incremented on the calling thread before the thread starts; for example, page 1 makes
        // this request page 2.
        final int finalPage = ++this.page;
        threadLoad = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isEnd == false) {
                        final List<DayBill> data = loadData(query, finalPage);
                        // An empty next page clears the wait indicator and sets isEnd; a failed one
                        // steps the page back.
                        if (data == null) {
                            loadMoreFailed(finalPage);
                            return;
                        }
                        if (data.size() <= 0) {
                            refreshUIData(new ArrayList<DayBill>());
                            return;
                        }
                        isEnd = false;
                        refreshUIData(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        threadLoad.start();
    }

    private void loadMoreFailed(final int failedPage) {
        if (wact.get() != null) {
            wact.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Steps back only if no later load has moved the counter on. If page 4 fails
                    // while page is still 4, it returns to 3, so the next load-more asks for 4
                    // again.
                    if (page == failedPage) {
                        page = failedPage - 1;
                    }
                    view.hideWait();
                    view.finishLoad();
                }
            });
        }
    }

    private void showNullUIData() {
        //通知Ui
        if (wact.get() != null) {
            wact.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On a refresh the old rows are removed; on a load-more they stay and only the
                    // end state is shown.
                    if (resetPage) {
                        daybills.clear();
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
     * 更新界面
     */
    public void refreshUIData(final List<DayBill> lists) {
        //通知Ui
        if (wact.get() != null) {
            wact.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (resetPage) {
                        daybills.clear();
                    }
                    if (lists != null && lists.size() > 0) {
                        daybills.addAll(lists);
                    }
                    adapter.notifyDataSetChanged();

                    view.hideWait();
                    // The empty state follows the whole list, not this page, so an empty load-more
                    // page keeps the earlier rows visible.
                    if (daybills.size() == 0) {
                        view.showNull();
                    } else {
                        view.hideNull();
                    }
                    view.finishRefresh();
                    view.resetLoadEnd();
                    // With PAGE_SIZE 20, a reply of 13 items ends paging while a reply of 20
                    // leaves load-more enabled; an empty load-more reply of 0 items also ends it.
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
     * Fetches one page with the current classfy filter, sending the page number and PAGE_SIZE as
     * decimal strings such as "2" and "20". Returns null on IOException, which load-more treats as
     * a failure and refresh treats as empty.
     */
    private List<DayBill> loadData(String query, int nextPage) {
        if (billDao == null) {
            billDao = BillDao.getInstance(wact.get());
        }
        if (user == null) {
            user = DataClass.getUser(wact.get());
        }
        List<DayBill> data = null;
        try {
            data = billDao.getFinanceList(user.getCompanyID(), classfy, nextPage + "",
                    PAGE_SIZE+ "");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Marks the next UI update to append. Call it before loadSellOrderList after a refresh, or the
     * loaded page would replace the list.
     */
    public void isLoadMore() {
        resetPage = false;
    }

    public void setState(String state) {
        this.classfy = state;
    }

    public DayBill getDayBill(int position) {
        if (daybills != null) {
            return daybills.get(position);
        }
        return null;
    }

    /**
     * Submits the bill for audit on a new thread and hands the result to setAuditResult on the UI
     * thread. The result is null if the request throws IOException, and nothing is posted if the
     * activity is gone by then.
     */
    public void auditBill(final String billId) {
        new Thread(new Runnable() {
            VerificationModel ver = null;

            @Override
            public void run() {
                try {
                    ver = billDao.auditBill(DataClass.getUser(wact.get()).getID(), billId);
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
        }).start();
    }
}
