/*
 * Base class for paged list screens. A subclass supplies loadData(page) and the list view, and
 * this class runs each fetch on a background thread and merges the rows into tLists on the UI
 * thread. updateData() loads the current page, while loadMoreData() advances page first, and
 * resetPage() or isLoadMore() decides whether the next merge replaces or appends. A page shorter
 * than PAGE_SIZE, or an empty one, sets isEnd, after which fetches are skipped until resetPage().
 * A failed load-more steps page back when no newer request has moved it.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;

import com.jalvilio.vkadvanced.adapter.MyUpdateAdapter;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.inter.IMyUpdateView;
import com.jalvilio.vkadvanced.view.XListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class UpdatePresenter<T> {
    private IMyUpdateView view;
    protected WeakReference<Activity> wact;
    /**
     * Rows shown by the adapter. The list is changed only inside runOnUiThread callbacks.
     */
    protected List<T> tLists = new ArrayList<>();
    /**
     * Not assigned here, yet the UI merges use it without a null check, so it must exist before
     * the first fetch finishes.
     */
    protected MyUpdateAdapter<T> adapter;
    protected String state = "";
    protected String query = "";
    protected String wareStr = "";
    /**
     * Read once in the constructor from DataClass.
     */
    protected User user;
    private Thread threadRefresh, threadLoad;
    private boolean resetPage = false;
    private boolean isEnd = false;
    private int page = 1;
    /**
     * Rows per request; fewer rows than this ends paging.
     */
    public final int PAGE_SIZE = 10;
    public final int MAX_PAGE = 100;

    public UpdatePresenter(IMyUpdateView view, Activity act) {
        this.view = view;
        wact = new WeakReference<>(act);
        user = DataClass.getUser(wact.get());
    }

    /**
     * Does nothing if the adapter has not been assigned or the listener is null, so call it after
     * the adapter exists.
     */
    public void setAdapterListener(MyUpdateAdapter.InnerItemClickListener innerListener) {
        if (adapter != null && innerListener != null) {
            adapter.setOnInnerItemClickListener(innerListener);
        }
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setWare(String ware) {
        this.wareStr = ware;
    }

    public void isLoadMore() {
        this.resetPage = false;
    }

    public void resetPage() {
        this.isEnd = false;
        this.page = 1;
        this.resetPage = true;
    }

    public void updateData() {
        updateData(page);
    }

    private void updateData(final int finalPage) {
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
                        // Any exception from loadData reaches the catch and is shown as a failed
                        // refresh, with no change to page.
                        List<T> list = loadData(finalPage);
                        if (list != null && list.size() > 0) {
                            isEnd = false;
                            refreshUIData(list);
                        } else {
                            // A refresh that returns no rows shows the empty view and ends paging.
                            showNullUIData();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showFailUI(0);
                }
            }
        });
        threadRefresh.start();
    }

    public void loadMoreData() {
        loadMoreData(page);
    }

    private void loadMoreData(int page) {
        if (wact.get() == null) {
            return;
        }
        view.showWait();
        if (threadLoad != null && threadLoad.isAlive()) {
            threadLoad.interrupt();
        }
        // page moves forward before the request; for example, 2 becomes 3 and page 3 is fetched.
        final int finalPage = ++this.page;
        threadLoad = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!isEnd) {
                        List<T> list = loadData(finalPage);
                        if (list != null && list.size() > 0) {
                            isEnd = false;
                            refreshUIData(list);
                        } else {
                            // An empty load-more goes through refreshUIData with no rows, so the
                            // existing rows stay and the size check ends paging.
                            refreshUIData(new ArrayList<T>());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showFailUI(finalPage);
                }
            }
        });
        threadLoad.start();
    }

    /**
     * A failedPage of 0 means a refresh failed. A positive value is the load-more page to undo.
     */
    private void showFailUI(final int failedPage) {
        if (wact.get() != null) {
            wact.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Rolls back only if no later load-more has moved page. For example, page 3
                    // fails while page is still 3, so it returns to 2 and the next load-more asks
                    // for page 3 again.
                    if (failedPage > 0 && page == failedPage) {
                        page--;
                    }
                    view.hideWait();
                    view.finishRefresh();
                    view.finishLoad();
                }
            });
        }
    }

    private void showNullUIData() {
        if (wact.get() != null) {
            wact.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (resetPage) {
                        tLists.clear();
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

    public void refreshUIData(final List<T> lists) {
        if (wact.get() != null) {
            wact.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (resetPage) {
                        tLists.clear();
                    }
                    if (lists != null && lists.size() > 0) {
                        tLists.addAll(lists);
                    }
                    adapter.notifyDataSetChanged();
                    view.hideWait();
                    if (tLists.size() == 0) {
                        view.showNull();
                    } else {
                        view.hideNull();
                    }
                    view.finishRefresh();
                    // The load-end state is cleared first and set again below only for a short
                    // page, so a full page reopens loading.
                    view.resetLoadEnd();
                    // For example, 10 rows keep loading open, while 4 rows set isEnd.
                    if (lists.size() < PAGE_SIZE) {
                        view.finishLoad();
                        isEnd = true;
                        view.endLoad();
                    }
                }
            });
        }
    }

    public T getT(int position) {
        T t = null;
        // position must be a valid index of tLists; there is no bounds check.
        if (tLists != null) {
            t = tLists.get(position);
        }
        return t;
    }

    /**
     * 抽象方法加载数据组
     */
    abstract public List<T> loadData(int page);

    abstract public void setListView(XListView listView);
}
