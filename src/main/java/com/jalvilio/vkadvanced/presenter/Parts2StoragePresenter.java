/*
 * Drives a paged storage list screen. Requests run on worker threads through StorageDao, and their
 * results are posted to the activity's UI thread, which edits the list shared with the adapter and
 * sets the view's indicators. A refresh asks for the current page, which is page 1 after
 * resetPage(); a load-more advances page and then asks for it. The resetPage flag decides whether
 * a result replaces or extends the list, and isEnd, once set, stops both request paths until
 * resetPage() clears it.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;

import com.jalvilio.vkadvanced.adapter.Parts2StorageAdapter;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.Storage;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dao.StorageDao;
import com.jalvilio.vkadvanced.inter.IStorageOperateView;
import com.jalvilio.vkadvanced.view.XListView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class Parts2StoragePresenter {

    private Parts2StorageAdapter adapter;
    private User user;
    /**
     * The adapter is built on this same list in setListview, so changing it and calling
     * notifyDataSetChanged is what updates the screen; it is only changed inside runOnUiThread
     * steps.
     */
    private List<Storage> storages;
    /**
     * The status filter and search text are sent with every page request; both start empty and are
     * set through setState and setQuery.
     */
    private String state = "";
    private String query = "";
    //当前页页面初始值为1
    private int page = 1;
    //是否重置page
    private boolean resetPage = false;
    //是否能刷新Ui(及设置adapter.notify)
    private boolean canRefreshUi = true;
    //判断是否正在加载
    private boolean isLoading = false;
    //加载次数结束
    private boolean isEnd = false;
    private final int PAGE_SIZE = 20;//每页加载条数
    private final int MAX_PAGE = 100;//最大允许加载的页数
    //通过弱引用，防止内存泄漏
    private WeakReference<Activity> wact;
    private IStorageOperateView view;
    /**
     * There is one handle per request kind, so starting a new refresh or load-more interrupts the
     * earlier thread of that kind if it is still alive.
     */
    private Thread threadLoad;
    private Thread threadRefresh;

    private StorageDao storageDao;

    private Parts2StorageAdapter.InnerItemClickListener innerListener;
    /**
     * Runs the view's setup hooks in order: head, views, then listeners. The activity is held only
     * weakly, so the UI steps check wact.get() before posting to it.
     */
    public Parts2StoragePresenter(IStorageOperateView view, Activity act,
                                  Parts2StorageAdapter.InnerItemClickListener innerListener) {
        storages = new ArrayList<>();
        this.view = view;
        this.wact = new WeakReference<Activity>(act);
        storageDao = StorageDao.getInstance(wact.get());
        this.innerListener = innerListener;
        view.initHead();
        view.initView();
        view.addListener();
    }
    /**
     * Call this before any load, because every UI step calls adapter.notifyDataSetChanged.
     */
    public void setListview(XListView listview){
        adapter = new Parts2StorageAdapter(wact.get(), storages);
        listview.setAdapter(adapter);
        adapter.setOnInnerItemClickListener(innerListener);
    }

    //当前搜索关键字
    public void setQuery(String query) {
        this.query = query;
    }

    //重置page
    public void resetPage() {
        isEnd = false;
        page = 1;
        resetPage = true;
    }
    //刷新

    public void updateStorage(){
        updateStorageList(this.state ,page, query);
    }
    /**
     * When isEnd is set the worker requests nothing. Otherwise a non-empty page goes to
     * refreshUIData, and an empty or null (failed) page goes to showNullUIData, which sets isEnd.
     */
    public void updateStorageList(String state, final int finalPage, final String query) {
        if (wact.get() != null) {
            view.showWait();
            if (threadRefresh != null && threadRefresh.isAlive())
                threadRefresh.interrupt();
            threadRefresh = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if(!isEnd){
                            List<Storage> temps = loadStorage( query, finalPage);
                            if (temps != null && temps.size() > 0) {
                                isEnd = false;
                                refreshUIData(temps);
                            }  else {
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
    }

    //载入数据
    public void loadStorageList(){
        // Call isLoadMore() first. If resetPage is still true, refreshUIData clears the list and
        // keeps only this new page.
        loadStorageList(this.state ,page, query);
    }
    private void loadStorageList(String state, final int page, final String query) {
        if (wact.get() != null) {
            view.showWait();
            if (threadLoad != null && threadLoad.isAlive())
                threadLoad.interrupt();
            // The page is advanced on the calling thread before the request starts. With page at
            // 1, this asks for page 2 and leaves page at 2 until finishEmptyLoad undoes it on
            // failure.
            final int finalPage = ++this.page;
            threadLoad = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if(!isEnd){
                            List<Storage> temps = loadStorage( query, finalPage);
                            // An empty page marks the end; a null (failed) page steps the page
                            // back so the next load-more asks for it again.
                            if (temps != null && temps.size() > 0) {
                                isEnd = false;
                                refreshUIData(temps);
                            } else {
                                finishEmptyLoad(temps == null, finalPage);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            threadLoad.start();
        }
    }
    /**
     * failed is true when loadStorage returned null (its IOException path) and false for an empty
     * page.
     */
    private void finishEmptyLoad(final boolean failed, final int loadedPage) {
        Activity act = wact.get();
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                public void run() {
                    if (!failed) {
                        isEnd = true;
                        view.endLoad();
                    } else if (page == loadedPage) {
                        page = loadedPage - 1;
                    }
                    view.hideWait();
                    view.finishLoad();
                }
            });
        }
    }
    //将UI更新操作放入主线程
    private void showNullUIData() {
        if (wact.get() != null) {

            wact.get().runOnUiThread(new Runnable() {
                public void run() {
                    // The list is cleared only on a refresh; on load-more the rows already shown
                    // stay.
                    if(resetPage)
                        storages.clear();
                    adapter.notifyDataSetChanged();
                    view.hideWait();
                    view.showNull();
                    view.finishRefresh();
                    isEnd = true;

                    view.endLoad(); // 如果已加载全部，设置相应标志位，屏蔽加载更多

                    view.finishLoad();
                }
            });
        }
    }
    /**
     * Runs on the UI thread. It replaces the list (refresh) or extends it (load-more), then
     * toggles the empty view by the total size. It clears the load-end marker and sets it again
     * only for a short page; both callers pass a non-empty list, so lists.size() is safe.
     */
    public void refreshUIData(final List<Storage> lists) {
        if (wact.get() != null) {

            wact.get().runOnUiThread(new Runnable() {
                public void run() {
                    if(resetPage)
                        storages.clear();
                    if (lists != null && lists.size() > 0)
                        storages.addAll(lists);
                    adapter.notifyDataSetChanged();
                    view.hideWait();
                    if (storages.size() == 0) {
                        view.showNull();
                    } else {
                        view.hideNull();
                    }
                    view.finishRefresh();
                    view.resetLoadEnd();
                    // 返回的数据量小于单页数量不显示加载更多
                    if (lists.size() < PAGE_SIZE) {
                        view.finishLoad();
                        isEnd = true;
                        view.endLoad();
                    }
                }
            });
        }
    }
    //加载数据方法
    private List<Storage> loadStorage(String query, int page) {
        List<Storage> storageList = null;

        if(storageDao == null)
            storageDao = StorageDao.getInstance(wact.get());
        if(user == null)
            user = DataClass.getUser(wact.get());
        try {
            // Sends page and PAGE_SIZE as strings and reads the user from DataClass on each call.
            // An IOException leaves the result null, which the callers treat as a failed load.
            storageList =  storageDao.getStorageList(DataClass.getUser(wact.get()), state, String.valueOf(page), String.valueOf(PAGE_SIZE), query);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return storageList;
    }

    /**
     * Deletes on a worker thread and shows the verification result on the UI thread. Nothing is
     * shown if the activity is gone or the request threw.
     */
    public void delStorage(String storageId){
        new Thread(new Runnable() {
            VerificationModel ver = null;
            @Override
            public void run() {
                Activity act = wact.get();
                if (act == null)
                    return;
                try {
                    ver =  storageDao.delStorage(DataClass.getUser(act),storageId);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(ver != null)
                            view.showResult(ver);
                    }
                });
            }
        }).start();
    }

    /**
     * Works the same way as delStorage but calls the audit request.
     */
    public void auditStorage(String storageId){
        new Thread(new Runnable() {
            VerificationModel ver = null;
            @Override
            public void run() {
                Activity act = wact.get();
                if (act == null)
                    return;
                try {
                    ver =  storageDao.auditStorage(DataClass.getUser(act),storageId);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(ver != null)
                            view.showResult(ver);
                    }
                });
            }
        }).start();
    }

    /**
     * Switches to append mode; resetPage() switches back to replace mode.
     */
    public void isLoadMore() {
        resetPage = false;
    }
    //重置查询状态
    public void setState(String state) {
        this.state = state;
    }

    /**
     * position must index a loaded row, because List.get throws IndexOutOfBoundsException
     * otherwise.
     */
    public Storage getStorage(int position){
        return storages != null ? storages.get(position) : null;
    }

}
