/*
 * Pages through part stock for the selected warehouse. Worker threads call PartInventDao and post
 * results to the activity's UI thread, which edits the list shared with PartsInventAdapter and
 * sets the view's wait, empty and load-end indicators. A refresh asks for the current page (1
 * after resetPage()) and a load-more advances page first; resetPage chooses replace or append, and
 * isEnd blocks both paths until resetPage() clears it. The end-of-data test adds the dao's
 * NullCount to the rows returned, so loadParts zeroes it before each request. Two more calls fetch
 * the warehouse list for the view and look up one part by code for a Handler.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.jalvilio.vkadvanced.adapter.PartsInventAdapter;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.StockSearchPart;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.Warehouse;
import com.jalvilio.vkadvanced.dao.PartInventDao;
import com.jalvilio.vkadvanced.inter.IPartsInventView;
import com.jalvilio.vkadvanced.view.XListView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PartsInventPresenter {

    private PartsInventAdapter adapter;
    private User user;
    private List<StockSearchPart> inventParts;
    private String query = "";
    /**
     * The warehouse filter is sent with every page request; it is empty by default and set through
     * setWareName.
     */
    private String wareName = "";//仓库名称（仓库地址）
    //是否重置page
    private boolean resetPage = false;
    //是否能刷新Ui(及设置adapter.notify)
    private boolean canRefreshUi = true;
    //判断是否正在加载
    private boolean isLoading = false;
    //加载次数结束
    private boolean isEnd = false;
    //当前页页面初始值为1
    private int page = 1;
    private final int PAGE_SIZE = 20;//每页加载条数
    private final int MAX_PAGE = 100;//最大允许加载的页数
    //通过弱引用，防止内存泄漏
    private WeakReference<Activity> wact;
    private IPartsInventView view;
    private Thread threadLoad;
    private Thread threadRefresh;

    private PartInventDao partInventDao;

    private PartsInventAdapter.InnerItemClickListener innerListener;
    /**
     * Runs the view's setup hooks and fetches the dao. The activity is held only weakly, so the UI
     * steps check wact.get() before posting to it.
     */
    public PartsInventPresenter(IPartsInventView view, Activity act,
                                PartsInventAdapter.InnerItemClickListener innerListener) {
        inventParts = new ArrayList<>();
        this.view = view;
        wact = new WeakReference<Activity>(act);
        partInventDao = PartInventDao.getInstance(wact.get());
        this.innerListener = innerListener;
        view.initHead();
        view.initView();
        view.addListener();
    }
    /**
     * This must run before the first result arrives, because the UI steps call
     * adapter.notifyDataSetChanged.
     */
    public void setListview(XListView listview){
        adapter = new PartsInventAdapter(wact.get(), inventParts);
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

    public void updateStockSearch(){
        updateStockSearchList(wareName ,page, query);
    }
    /**
     * When isEnd is set nothing is requested. Otherwise a non-empty page goes to refreshUIData,
     * and an empty or null page goes to showNullUIData, which sets isEnd. The warehouse filter
     * used is the field that loadParts reads.
     */
    public void updateStockSearchList(String wareName, final int finalPage, final String query) {
        if (wact.get() != null) {
            view.showWait();
            if (threadRefresh != null && threadRefresh.isAlive())
                threadRefresh.interrupt();
            threadRefresh = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if(!isEnd){
                            List<StockSearchPart> temps = loadParts( query, finalPage);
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
    public void loadPartStockSearch(){
        loadPartStockSearch(wareName ,page, query);
    }
    private void loadPartStockSearch(String wareName, final int page, final String query) {
        if (wact.get() != null) {
            view.showWait();
            if (threadLoad != null && threadLoad.isAlive())
                threadLoad.interrupt();
            // The page is advanced on the calling thread, so page 1 requests page 2. finishLoadUI
            // steps it back if that request returns null.
            final int finalPage = ++this.page;
            threadLoad = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if(!isEnd){
                            List<StockSearchPart> temps = loadParts( query, finalPage);
                            if (temps != null && temps.size() > 0) {
                                isEnd = false;
                                refreshUIData(temps);
                            } else {
                                // end is true for an empty page and false for null, which means
                                // loadParts hit an IOException.
                                finishLoadUI(temps != null, finalPage);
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
    private void finishLoadUI(final boolean end, final int loadedPage) {
        Activity act = wact.get();
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                public void run() {
                    view.hideWait();
                    view.finishLoad();
                    if (end) {
                        isEnd = true;
                        view.endLoad();
                    } else if (page == loadedPage) {
                        page = loadedPage - 1;
                    }
                }
            });
        }
    }
    //将UI更新操作放入主线程
    private void showNullUIData() {
        if (wact.get() != null) {

            wact.get().runOnUiThread(new Runnable() {
                public void run() {
                    // The list is cleared only on a refresh; on load-more the earlier rows stay.
                    if(resetPage)
                        inventParts.clear();
                    adapter.notifyDataSetChanged();
                    view.hideWait();
                    view.showNull();
                    view.finishRefresh();
                    isEnd = true;

                    view.finishLoad();
                    view.endLoad(); // 如果已加载全部，设置相应标志位，屏蔽加载更多
                }
            });
        }
    }
    /**
     * Replaces or extends the list on the UI thread, then shows the empty view by the total size.
     * It clears the load-end marker and sets it again when the page came up short; both callers
     * pass a non-empty list.
     */
    public void refreshUIData(final List<StockSearchPart> lists) {
        if (wact.get() != null) {

            wact.get().runOnUiThread(new Runnable() {
                public void run() {
                    if(resetPage)
                        inventParts.clear();
                    if (lists != null && lists.size() > 0)
                        inventParts.addAll(lists);
                    adapter.notifyDataSetChanged();
                    view.hideWait();
                    if (inventParts.size() == 0) {
                        view.showNull();
                    } else {
                        view.hideNull();
                    }
                    view.finishRefresh();
                    view.resetLoadEnd();
                    // 返回的数据量小于单页数量不显示加载更多
                    if (lists.size() + partInventDao.NullCount < PAGE_SIZE) {
                        view.finishLoad();
                        isEnd = true;
                        view.endLoad();
                    }
                }
            });
        }
    }
    //加载数据方法
    private List<StockSearchPart> loadParts( String query, int page) {
        List<StockSearchPart> inventList = null;

        if(partInventDao == null)
            partInventDao = PartInventDao.getInstance(wact.get());
        if(user == null)
            user = DataClass.getUser(wact.get());
        try {
            // NullCount is zeroed before each request so that refreshUIData's end test never adds
            // a count left over from an earlier page.
            partInventDao.NullCount = 0;
            // An IOException leaves inventList null. Load-more treats that as a failed page, and
            // refresh treats it as an empty one.
            inventList =  partInventDao.getProductStockList(DataClass.getUser(wact.get()), wareName, query, String.valueOf(page), String.valueOf(PAGE_SIZE));

        } catch (IOException e) {
            e.printStackTrace();
        }
        return inventList;
    }

    /**
     * Sets append mode for the next load-more. Without it, the next page would replace the list.
     */
    public void isLoadMore() {
        resetPage = false;
    }
    //重置查询状态
    public void setWareName(String wareName) {
        this.wareName = wareName;
    }

    /**
     * Fetches warehouses on a worker thread and passes them to view.setWare on the UI thread.
     * Nothing is posted if the activity is gone or the request threw.
     */
    public void getWareList(){
        new Thread(new Runnable() {
            List<Warehouse> ware = null;
            @Override
            public void run() {
                Activity act = wact.get();
                if (act == null)
                    return;
                try {
                    ware =  partInventDao.getWareList(DataClass.getUser(act));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(ware != null)
                            view.setWare(ware);
                    }
                });
            }
        }).start();
    }

    /**
     * position must index a loaded row, because List.get throws otherwise.
     */
    public StockSearchPart getStockSearchPart(int position){
        return inventParts != null ? inventParts.get(position) : null;
    }

    /**
     * This uses the wareName argument, not the field. The Message is obtained when the Runnable is
     * built, on the calling thread, and the worker sends it with what 3 and obj set to the part
     * found, or null if the request threw.
     */
    public void getQrCodeStockSearchPart(final String code, final String wareName, final Handler handler){
        new Thread(new Runnable() {
            Message msg = handler.obtainMessage();
            StockSearchPart ssp = null;
            @Override
            public void run() {
                try {
                    ssp =  partInventDao.getQrCodeProductStockList(DataClass.getUser(wact.get()),wareName, code);
                } catch (IOException e) {
                    e.printStackTrace();
                    ssp = null;
                }
                msg.obj = ssp;
                msg.what = 3;
                handler.sendMessage(msg);
            }
        }).start();
    }
}
