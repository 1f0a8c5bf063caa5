/*
 * Pages through the parts audit list. Worker threads call PartsAuditDao and post results to the
 * activity's UI thread, which edits the list shared with PartsAuditAdapter and sets the view's
 * wait, empty and load-end indicators. A refresh asks for the current page, which resetPage() sets
 * to 1, and a load-more advances page before asking. The resetPage flag picks replace or append,
 * and isEnd blocks both request paths until resetPage() clears it. A separate method sends a state
 * change for one apply-waiter entry and replies through a Handler.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.jalvilio.vkadvanced.adapter.PartsAuditAdapter;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.PartAudit;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dao.PartsAuditDao;
import com.jalvilio.vkadvanced.inter.IPartsAuditView;
import com.jalvilio.vkadvanced.view.XListView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class PartsAutditPresenter {

    private PartsAuditAdapter adapter;
    private User user;
    private List<PartAudit> partAudits;
    /**
     * The status filter is set by setState and sent with every page request next to query.
     */
    private String state2 = "";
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
    private IPartsAuditView view;
    private Thread threadLoad;
    private Thread threadRefresh;

    private PartsAuditDao auditDao;

    private PartsAuditAdapter.InnerItemClickListener innerListener;
    /**
     * Runs the view's setup hooks and fetches the dao. The activity is held only weakly, so the UI
     * steps check wact.get() before posting to it.
     */
    public PartsAutditPresenter(IPartsAuditView view, Activity act,
                                PartsAuditAdapter.InnerItemClickListener innerListener) {
        partAudits = new ArrayList<>();
        this.view = view;
        wact = new WeakReference<Activity>(act);
        auditDao = PartsAuditDao.getInstance(wact.get());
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
        adapter = new PartsAuditAdapter(wact.get(), partAudits);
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

    public void updatePartsAudit(){
        updatePartsAuditList(state2 ,page, query);
    }
    /**
     * When isEnd is set the worker requests nothing. Otherwise a non-empty page goes to
     * refreshUIData, and an empty or null (failed) page goes to showNullUIData, which sets isEnd.
     */
    public void updatePartsAuditList(String state, final int finalPage, final String query) {
        if (wact.get() != null) {
            view.showWait();
            if (threadRefresh != null && threadRefresh.isAlive())
                threadRefresh.interrupt();
            threadRefresh = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if(!isEnd){
                            List<PartAudit> temps = loadParts( query, finalPage);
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
    public void loadPartAuditList(){
        loadPartAuditList(state2 ,page, query);
    }
    private void loadPartAuditList(String state, final int page, final String query) {
        if (wact.get() != null) {
            view.showWait();
            if (threadLoad != null && threadLoad.isAlive())
                threadLoad.interrupt();
            // The page is advanced before the thread starts, so page 1 requests page 2, and page
            // holds 2 until restoreLoadPage steps it back.
            final int finalPage = ++this.page;
            threadLoad = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if(!isEnd){
                            List<PartAudit> temps = loadParts( query, finalPage);
                            // An empty page on load-more hides the wait indicator and keeps the
                            // page number so the same page is requested again.
                            if (temps != null && temps.size() > 0) {
                                isEnd = false;
                                refreshUIData(temps);
                            } else {
                                // Unlike the refresh path, this does not set isEnd, so load-more
                                // stays available.
                                restoreLoadPage(finalPage);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception in the worker also rolls the page back, so a thrown error
                        // and an empty result end the same way.
                        restoreLoadPage(finalPage);
                    }
                }
            });
            threadLoad.start();
        }
    }

    private void restoreLoadPage(final int failedPage) {
        if (wact.get() != null) {
            wact.get().runOnUiThread(new Runnable() {
                public void run() {
                    // Rolls back only if page was not moved meanwhile. For example, page 3 failing
                    // with page still at 3 sets page to 2; after a resetPage() to 1, it stays 1.
                    if (page == failedPage)
                        page = failedPage - 1;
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
                    // The list is cleared only on a refresh; on append the earlier rows stay.
                    if(resetPage)
                        partAudits.clear();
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
     * It clears the load-end marker and sets it again for a short page; both callers pass a
     * non-empty list, so lists.size() is safe.
     */
    public void refreshUIData(final List<PartAudit> lists) {
        if (wact.get() != null) {

            wact.get().runOnUiThread(new Runnable() {
                public void run() {
                    if(resetPage)
                        partAudits.clear();
                    if (lists != null && lists.size() > 0)
                        partAudits.addAll(lists);
                    adapter.notifyDataSetChanged();
                    view.hideWait();
                    if (partAudits.size() == 0) {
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
    private List<PartAudit> loadParts( String query, int page) {
        List<PartAudit> partAuditList = null;

        if(auditDao == null)
            auditDao = PartsAuditDao.getInstance(wact.get());
        if(user == null)
            user = DataClass.getUser(wact.get());
        try {
            // The arguments go in the order user, page, page size, status, query. An IOException
            // leaves the result null, which the callers treat as a failure.
            partAuditList =  auditDao.getApplyWaiterList(DataClass.getUser(wact.get()), String.valueOf(page), String.valueOf(PAGE_SIZE), state2,query);

        } catch (IOException e) {
            e.printStackTrace();
        }
        return partAuditList;
    }

    /**
     * Sets append mode for the next load-more. Without it, a page loaded after resetPage() would
     * replace the list with only that page.
     */
    public void isLoadMore() {
        resetPage = false;
    }
    //重置查询状态
    public void setState(String state) {
        state2 = state;
    }

    /**
     * position must index a loaded row. The list is assigned in the constructor and never
     * reassigned, so the null branch is not taken.
     */
    public PartAudit getPartAudit(int position){
        return partAudits != null ? partAudits.get(position) : null;
    }

    /**
     * The Message is obtained when the Runnable is built, on the calling thread. The worker sends
     * it with obj set to the verification result, or null if the request threw, and what left at
     * obtainMessage's 0.
     */
    public void applyWaiterUpdateState2(final String state2, final String applyWaiterId, final Handler handler){
        new Thread(new Runnable() {
            Message msg = handler.obtainMessage();
            VerificationModel ver = null;
            @Override
            public void run() {
                try {
                    ver =  auditDao.applyWaiterUpdateState2(DataClass.getUser(wact.get()),state2,applyWaiterId);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                msg.obj = ver;
                handler.sendMessage(msg);
            }
        }).start();
    }
}
