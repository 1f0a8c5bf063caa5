/*
 * Drives a paged list of transfer records for one activity. Pages are fetched on background
 * threads and merged into a shared list on the UI thread. The constructor sets up the view, and
 * the setters store the two times, the code and the handler that each request sends with the whole
 * current User. updateStorage fetches the current page for a refresh, and loadStorageList
 * increments the page and fetches the next one for load-more. Results reach refreshUIData or
 * showNullUIData, which change prs and notify the adapter. setListview must be called first, since
 * both callbacks use the adapter. resetPage or isLoadMore decides whether a result replaces or
 * extends the list.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;

import com.jalvilio.vkadvanced.adapter.WalletTransferRecordAdapter;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.TransferRecord;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.dao.WalletDao;
import com.jalvilio.vkadvanced.inter.IWalletTransferRecordView;
import com.jalvilio.vkadvanced.view.XListView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WalletTransferRecordPresenter {

    /**
     * Weak so the activity can be released; a cleared reference makes fetches and UI updates
     * return without doing anything.
     */
    private WeakReference<Activity> wact;
    private User user;
    private WalletDao dao;

    private IWalletTransferRecordView view;
    private WalletTransferRecordAdapter adapter;

    private String state = "";
    private String query = "";
    private String time1 = "";
    private String time2 = "";
    private String code = "";
    private String handler = "";
    /**
     * One-based page number; reset to 1 by resetPage and incremented before every load-more
     * request.
     */
    private int page = 1;
    /**
     * True after resetPage, so the next UI update empties prs first; isLoadMore sets it false so
     * rows are appended.
     */
    private boolean resetPage = false;


    private boolean canRefreshUi = true;
    private boolean isLoading = false;
    /**
     * Becomes true after an empty or short page and then blocks both fetch paths until resetPage.
     */
    private boolean isEnd = false;
    /**
     * A page shorter than this, for example 5 rows, ends paging in refreshUIData.
     */
    private final int PAGE_SIZE = 20;
    private final int MAX_PAGE = 100;

    /**
     * Shared with the adapter and changed only on the UI thread.
     */
    private List<TransferRecord> prs;

    /**
     * Volatile so a finishing refresh thread compares itself against the latest threadRefresh set
     * by the caller.
     */
    private volatile Thread threadRefresh, threadLoad;

    public WalletTransferRecordPresenter(IWalletTransferRecordView view, Activity act) {
        prs = new ArrayList<TransferRecord>();

        this.view = view;
        wact = new WeakReference<Activity>(act);
        dao = WalletDao.getInstance(wact.get());

        view.initHead();
        view.initView();
        view.addListener();
    }

    public void setListview(XListView listview) {
        // The adapter reads prs directly, so the callbacks only need notifyDataSetChanged after
        // changing it.
        adapter = new WalletTransferRecordAdapter(wact.get(), prs);
        listview.setAdapter(adapter);
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setTime1(String time1) {
        this.time1 = time1;
    }

    public void setTime2(String time2) {
        this.time2 = time2;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHandler(String handler) {
        this.handler = handler;
    }

    /**
     * Call before a refresh so paging starts again at page 1 and the result replaces the current
     * rows.
     */
    public void resetPage() {
        this.isEnd = false;
        this.page = 1;
        this.resetPage = true;
    }

    public void updateStorage() {
        updateStorageList(state, page, query);
    }

    /**
     * Shows the wait indicator and fetches finalPage on a new thread. Rows go to refreshUIData,
     * and an empty or null reply goes to showNullUIData.
     */
    public void updateStorageList(String state, final int finalPage, final String query) {
        if (wact.get() == null) {
            return;
        }
        view.showWait();
        // Interrupting does not stop a blocking request, so the older thread drops its results
        // once a newer refresh has replaced it.
        if (threadRefresh != null && threadRefresh.isAlive()) {
            threadRefresh.interrupt();
        }
        threadRefresh = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If the end was already reached, the thread returns without fetching and
                    // without closing the wait indicator.
                    if (!isEnd) {
                        List<TransferRecord> list = loadData(query, finalPage);
                        if (Thread.currentThread() != threadRefresh) {
                            return;
                        }
                        if (list != null && list.size() > 0) {
                            isEnd = false;
                            refreshUIData(list);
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

    public void loadStorageList() {
        loadStorageList(state, page, query);
    }

    /**
     * The page and state arguments are shadowed by the field increment below, so the request
     * always uses the field.
     */
    private void loadStorageList(String state, int page, final String query) {
        if (wact.get() == null) {
            return;
        }
        view.showWait();
        if (threadLoad != null && threadLoad.isAlive()) {
            threadLoad.interrupt();
        }
        // The page moves forward before the request, for example from 1 to 2, and is only stepped
        // back if the request fails.
        final int finalPage = ++this.page;
        threadLoad = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isEnd) {
                        List<TransferRecord> list = loadData(query, finalPage);
                        // An empty result ends paging. A null result steps the page back so the
                        // same page is requested again.
                        if (list != null && list.size() > 0) {
                            isEnd = false;
                            refreshUIData(list);
                        } else if (list != null) {
                            // An empty list still goes through refreshUIData. prs is unchanged,
                            // and because 0 is less than PAGE_SIZE, isEnd is set and load-more is
                            // turned off.
                            refreshUIData(list);
                        } else {
                            Activity act = wact.get();
                            if (act != null) {
                                act.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Steps back only if no later load has already moved the
                                        // page. For example, a failed page 3 becomes 2, but a page
                                        // already advanced to 4 is left alone.
                                        if (WalletTransferRecordPresenter.this.page == finalPage) {
                                            WalletTransferRecordPresenter.this.page = finalPage - 1;
                                        }
                                        view.hideWait();
                                        view.finishLoad();
                                    }
                                });
                            }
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
     * Runs after an empty or null refresh. It clears prs when resetPage is set, then shows the
     * empty view and turns off further loading by setting isEnd.
     */
    private void showNullUIData() {
        if (wact.get() != null) {
            wact.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (resetPage) {
                        prs.clear();
                    }

                    adapter.notifyDataSetChanged();

                    view.hideWait();
                    view.showNull();
                    view.finishRefresh();
                    isEnd = true;
                    view.endLoad();
                    view.finishLoad();
                }
            });
        }
    }

    /**
     * Runs on the UI thread. It clears prs when resetPage is set, appends the rows, and switches
     * between the empty view and the list. If fewer than PAGE_SIZE rows arrived, it ends paging.
     */
    public void refreshUIData(final List<TransferRecord> lists) {

        if (wact.get() != null) {
            wact.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (resetPage) {
                        prs.clear();
                    }
                    if (lists != null && lists.size() > 0) {
                        prs.addAll(lists);
                    }
                    adapter.notifyDataSetChanged();
                    view.hideWait();
                    if (prs.size() == 0) {
                        view.showNull();
                    } else {
                        view.hideNull();
                    }

                    view.finishRefresh();
                    // Load-more is enabled again before the short-page check, so only a full page
                    // keeps it on.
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
     * Returns null if the request throws IOException. A refresh treats that as an empty page, and
     * a load-more steps the page back.
     */
    private List<TransferRecord> loadData(String query, int page) {
        if (dao == null) {
            dao = WalletDao.getInstance(wact.get());
        }
        if (user == null) {
            user = DataClass.getUser(wact.get());
        }

        List<TransferRecord> list = null;
        try {
            // Sends the whole User, the stored filters, and the page and size as strings, for
            // example "3" and "20".
            list = dao.getTransferRecord(
                    DataClass.getUser(wact.get()),
                    time1,
                    time2,
                    code,
                    handler,
                    String.valueOf(page),
                    String.valueOf(PAGE_SIZE));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Makes the next result append to prs instead of replacing it.
     */
    public void isLoadMore() {
        resetPage = false;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * prs is never null after construction, so an out-of-range position throws from get.
     */
    public TransferRecord getTransferRecord(int position) {
        if (prs != null) {
            return prs.get(position);
        }
        return null;
    }
}
