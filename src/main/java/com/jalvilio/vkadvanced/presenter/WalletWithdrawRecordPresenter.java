/*
 * Drives a paged list of withdrawal records for one activity, either for the user's own wallet or
 * for the company wallet, depending on walletType. The constructor sets up the view. setWalletType
 * must be called before fetching, or no request is made. updateStorage fetches the current page
 * for a refresh, and loadStorageList increments the page and fetches the next one. Background
 * threads pass results to refreshUIData or showNullUIData, which change wds on the UI thread and
 * notify the adapter set up by setListview. resetPage or isLoadMore decides whether a result
 * replaces wds or is appended to it.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;

import com.jalvilio.vkadvanced.adapter.Parts2StorageAdapter;
import com.jalvilio.vkadvanced.adapter.WithDrawAdapter;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.WalletType;
import com.jalvilio.vkadvanced.bean.Withdraw;
import com.jalvilio.vkadvanced.dao.WalletDao;
import com.jalvilio.vkadvanced.inter.IWalletWithdrawRecordView;
import com.jalvilio.vkadvanced.view.XListView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WalletWithdrawRecordPresenter {

    /**
     * Weakly held; when it is cleared, fetches and UI updates return early.
     */
    private WeakReference<Activity> wact;
    private User user;
    private WalletDao dao;


    private IWalletWithdrawRecordView view;
    private WithDrawAdapter adapter;
    private Parts2StorageAdapter.InnerItemClickListener innerListener;

    private String state = "";
    private String query = "";
    /**
     * One-based page; resetPage sets it to 1 and each load-more increments it before requesting.
     */
    private int page = 1;
    /**
     * True after resetPage, so the next UI update clears wds; isLoadMore sets it false to append.
     */
    private boolean resetPage = false;
    /**
     * Chooses which getWithdrawRecord call loadData makes. Any other value, including null,
     * returns null without a request.
     */
    private WalletType walletType;


    private boolean canRefreshUi = true;
    private boolean isLoading = false;
    /**
     * Set after an empty or short page. A refresh then does nothing, and a load-more steps the
     * page back, until resetPage clears it.
     */
    private boolean isEnd = false;
    /**
     * Rows per request; a reply with fewer, for example 12, is taken as the last page.
     */
    private final int PAGE_SIZE = 20;
    private final int MAX_PAGE = 100;

    /**
     * Backing list for WithDrawAdapter, changed only on the UI thread.
     */
    private List<Withdraw> wds;

    /**
     * A running thread is interrupted when a new one of the same kind starts.
     */
    private Thread threadRefresh, threadLoad;

    public WalletWithdrawRecordPresenter(IWalletWithdrawRecordView view, Activity act) {
        wds = new ArrayList<Withdraw>();

        this.view = view;
        wact = new WeakReference<Activity>(act);
        dao = WalletDao.getInstance(wact.get());

        view.initHead();
        view.initView();
        view.addListener();
    }

    public void setListview(XListView listview) {
        // The adapter shares wds, so changes appear after notifyDataSetChanged.
        adapter = new WithDrawAdapter(wact.get(), wds);
        listview.setAdapter(adapter);
    }

    public void setQuery(String query) {
        this.query = query;
    }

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
        if (threadRefresh != null && threadRefresh.isAlive()) {
            threadRefresh.interrupt();
        }
        threadRefresh = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isEnd) {
                        List<Withdraw> list = loadData(query, finalPage);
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

    private void loadStorageList(String state, int page, final String query) {
        if (wact.get() == null) {
            return;
        }
        view.showWait();
        if (threadLoad != null && threadLoad.isAlive()) {
            threadLoad.interrupt();
        }
        // The page is advanced before the request and rolled back when the fetch fails.
        final int finalPage = ++this.page;
        threadLoad = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isEnd) {
                        List<Withdraw> list = loadData(query, finalPage);
                        // An empty result here hides the wait indicator and ends paging; a failed
                        // one steps the page back.
                        if (list != null && list.size() > 0) {
                            isEnd = false;
                            refreshUIData(list);
                        } else if (list != null) {
                            // An empty list reaches refreshUIData. wds is unchanged, and since 0
                            // is less than PAGE_SIZE, paging is ended there.
                            refreshUIData(list);
                        } else {
                            loadMoreFailed(finalPage);
                        }

                    } else {
                        // Once the end is reached, a load-more still undoes its increment. For
                        // example, page 3 goes back to 2, and the wait indicator is hidden.
                        loadMoreFailed(finalPage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        threadLoad.start();
    }

    /**
     * On the UI thread, steps the page back only if it still equals the failed page. A failed page
     * 4 becomes 3, unless another load has already changed it.
     */
    private void loadMoreFailed(final int failedPage) {
        if (wact.get() != null) {
            wact.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (page == failedPage) {
                        page = failedPage - 1;
                    }
                    view.hideWait();
                    view.finishLoad();
                }
            });
        }
    }

    /**
     * Handles an empty or null refresh: clears wds when resetPage is set, shows the empty view,
     * and sets isEnd so load-more stops.
     */
    private void showNullUIData() {
        if (wact.get() != null) {
            wact.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (resetPage) {
                        wds.clear();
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
     * Clears wds on a reset, appends the rows and toggles the empty view. A reply shorter than
     * PAGE_SIZE, for example 8 rows, sets isEnd and turns off load-more.
     */
    public void refreshUIData(final List<Withdraw> lists) {

        if (wact.get() != null) {
            wact.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (resetPage) {
                        wds.clear();
                    }
                    if (lists != null && lists.size() > 0) {
                        wds.addAll(lists);
                    }
                    adapter.notifyDataSetChanged();
                    view.hideWait();
                    if (wds.size() == 0) {
                        view.showNull();
                    } else {
                        view.hideNull();
                    }

                    view.finishRefresh();
                    // Load-more is re-enabled first, so it stays on only when a full page arrived.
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
     * Returns null if walletType matches neither constant or the request throws IOException.
     */
    private List<Withdraw> loadData(String query, int page) {
        if (dao == null) {
            dao = WalletDao.getInstance(wact.get());
        }
        if (user == null) {
            user = DataClass.getUser(wact.get());
        }


        List<Withdraw> list = null;
        try {
            // The constants are static, so a null walletType makes no comparison throw. It just
            // matches neither branch.
            if (walletType == walletType.WALLET_MY) {
                list = dao.getWithdrawRecord(
                        DataClass.getUser(wact.get()),
                        String.valueOf(page),
                        String.valueOf(PAGE_SIZE));
            } else if (walletType == walletType.WALLET_COM) {
                // The company wallet is requested by the user's company ID; the personal one above
                // passes the whole User.
                list = dao.getWithdrawRecord(
                        DataClass.getUser(wact.get()).getCompanyID(),
                        String.valueOf(page),
                        String.valueOf(PAGE_SIZE));
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return list;
    }

    public void isLoadMore() {
        resetPage = false;
    }

    public void setState(String state) {
        this.state = state;
    }

    public Withdraw getWithdraw(int position) {
        if (wds != null) {
            return wds.get(position);
        }
        return null;
    }

    /**
     * Has to be called before the first fetch, or every request returns null.
     */
    public void setWalletType(WalletType walletType) {
        this.walletType = walletType;
    }

}
