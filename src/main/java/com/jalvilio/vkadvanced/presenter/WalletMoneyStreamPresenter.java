/*
 * Drives a paged list of pay records for one activity, fetching pages on background threads and
 * applying each result to a shared list on the UI thread. The constructor asks the view to set
 * itself up, and the filter setters store the two times, the code and the handler that every
 * request sends along with the current user's company ID. updateStorage fetches the current page
 * for a refresh, and loadStorageList advances the page and fetches the next one for load-more.
 * Either path hands the result to refreshUIData or showNullUIData, which update prs and the
 * adapter on the UI thread. setListview must run before any result arrives, because both UI
 * callbacks notify the adapter. resetPage or isLoadMore sets whether the next result replaces prs
 * or is appended to it.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;

import com.jalvilio.vkadvanced.adapter.Parts2StorageAdapter;
import com.jalvilio.vkadvanced.adapter.WalletPayRecordAdapter;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.PayRecord;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.dao.WalletDao;
import com.jalvilio.vkadvanced.inter.IWalletMoneyStreamView;
import com.jalvilio.vkadvanced.view.XListView;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class WalletMoneyStreamPresenter {

    /**
     * Held weakly so the presenter does not keep the activity alive; each fetch and UI callback
     * first checks it and does nothing once it has been cleared.
     */
    private WeakReference<Activity> wact;
    /**
     * Filled lazily by loadData; the request itself reads the user from DataClass again.
     */
    private User user;
    private WalletDao dao;


    private IWalletMoneyStreamView view;
    private WalletPayRecordAdapter adapter;
    private Parts2StorageAdapter.InnerItemClickListener innerListener;

    private String state = "";
    private String query = "";
    private String time1 = "";
    private String time2 = "";
    private String code = "";
    private String handler="";
    /**
     * One-based page sent to the server; resetPage puts it back to 1 and loadStorageList
     * increments it before each request.
     */
    private int page = 1;
    /**
     * When true, the next UI update clears prs before adding rows, so a refresh replaces the list;
     * isLoadMore sets it false so pages are appended.
     */
    private boolean resetPage = false;


    private boolean canRefreshUi = true;
    private boolean isLoading = false;
    /**
     * Set once a page comes back empty or shorter than PAGE_SIZE. While it is true, both fetch
     * threads skip the request, until resetPage clears it.
     */
    private boolean isEnd = false;
    /**
     * Rows asked for per page; a reply with fewer rows, for example 13 of 20, is treated as the
     * last page.
     */
    private final int PAGE_SIZE = 20;
    private final int MAX_PAGE = 100;

    /**
     * Backing list handed to the adapter in setListview; it is only changed inside runOnUiThread
     * callbacks.
     */
    private List<PayRecord> prs;

    /**
     * Volatile so a running refresh thread sees the newest threadRefresh written from the caller's
     * thread when it checks whether it has been replaced.
     */
    private volatile Thread threadRefresh, threadLoad;

    public WalletMoneyStreamPresenter(IWalletMoneyStreamView view, Activity act){
        prs = new ArrayList<PayRecord>();

        this.view = view;
        wact = new WeakReference<Activity>(act);
        dao = WalletDao.getInstance(wact.get());

        view.initHead();
        view.initView();
        view.addListener();
    }

    public void setListview(XListView listview){
        // The adapter wraps prs itself, so later clear and addAll calls show up after
        // notifyDataSetChanged.
        adapter = new WalletPayRecordAdapter(wact.get(), prs);
        listview.setAdapter(adapter);
    }

    public void setQuery(String query){
        this.query = query;
    }

    public void setTime1(String time1){this.time1 = time1;}

    public void setTime2(String time2){this.time2 = time2;}

    public void setCode(String code){ this.code = code; }

    public void setHandler(String handler){this.handler = handler;}

    /**
     * Prepares a refresh: clears the end flag, starts again at page 1 and makes the next result
     * replace the list rather than append to it.
     */
    public void resetPage(){
        this.isEnd = false;
         this.page = 1;
        this.resetPage = true;
    }

    public void updateStorage(){
        // Uses the page field as it stands, which is 1 right after resetPage.
        updateStorageList(state, page, query);
    }

    /**
     * Shows the wait indicator, then fetches finalPage on a new thread. A non-empty result goes to
     * refreshUIData, and an empty or null one goes to showNullUIData.
     */
    public void updateStorageList(String state, final int finalPage, final String query){
        if(wact.get() == null){
            return;
        }
        view.showWait();
        // Interrupt only asks the earlier thread to stop, so a fetch already in flight drops its
        // rows once a newer refresh has replaced it.
        if(threadRefresh != null && threadRefresh.isAlive()){
            threadRefresh.interrupt();
        }
        threadRefresh = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // With isEnd already true the thread ends without a request and without any UI
                    // callback.
                    if(!isEnd) {
                        List<PayRecord> list = loadData(query, finalPage);
                        if (Thread.currentThread() != threadRefresh) {
                            return;
                        }
                        if (list != null && list.size() > 0) {
                            isEnd = false;
                            refreshUIData(list);
                        }
                        else {
                            showNullUIData();
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        threadRefresh.start();

    }

    public void loadStorageList(){
        // Passes the current page, but the private overload reads and increments the field itself.
        loadStorageList(state, page, query);
    }

    private void loadStorageList(String state, int page, final String query){
        if(wact.get() == null){
            return;
        }
        view.showWait();
        if(threadLoad != null && threadLoad.isAlive()){
            threadLoad.interrupt();
        }
        // The page is advanced before the request and stepped back when it fails. For example,
        // page 1 becomes 2, and if that fetch fails, the next load-more asks for 2 again.
        final int finalPage = ++this.page;
        threadLoad = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if(!isEnd) {
                        List<PayRecord> list = loadData(query, finalPage);
                        // An empty result here ends the list and hides the wait indicator; a
                        // failed one steps the page back.
                        if (list != null && list.size() > 0) {
                            isEnd = false;
                            refreshUIData(list);
                        }
                        else if (list != null) {
                            showNullUIData();
                        }
                        else {
                            loadMoreFailed(finalPage);
                        }

                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        threadLoad.start();
    }
    /**
     * Runs on the UI thread and steps the page back only if no later load has moved it. For
     * example, a failed request for page 3 restores 2, but if another load has already raised page
     * to 4 it stays 4. In either case the wait and load indicators are closed.
     */
    private void loadMoreFailed(final int failedPage){
        if(wact.get() != null) {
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
     * On a refresh, resetPage clears prs. On a load-more, earlier rows stay and the empty view
     * appears only if prs is empty. Either way isEnd is set and load-more is turned off.
     */
    private void showNullUIData(){
        if(wact.get() != null) {
            wact.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (resetPage) {
                        prs.clear();
                    }

                    adapter.notifyDataSetChanged();

                    view.hideWait();
                    if (prs.size() == 0) {
                        view.showNull();
                    }
                    view.finishRefresh();
                    isEnd = true;
                    view.endLoad();
                    view.finishLoad();
                }
            });
        }
    }
    /**
     * Applies a fetched page on the UI thread: it clears prs first when resetPage is set, then
     * appends and toggles the empty view. A full page of 20 leaves load-more on; a page of 7 sets
     * isEnd and ends loading.
     */
    public void refreshUIData(final List<PayRecord> lists){

        if(wact.get() != null) {
            wact.get().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    if (resetPage) {
                        prs.clear();
                    }
                    if(lists!=null && lists.size()>0) {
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
                    // Load-more is re-enabled before the short-page check, so a full page undoes
                    // an earlier endLoad, and a short page turns it off again right after.
                    view.resetLoadEnd();
                    if(lists.size()<PAGE_SIZE){
                        view.finishLoad();
                        isEnd = true;
                        view.endLoad();
                    }
                }
            });
        }
    }


    /**
     * Returns null when the request throws IOException. A refresh treats null the same as an empty
     * page; a load-more steps the page back.
     */
    private List<PayRecord> loadData(String query, int page){
        // Fills dao and user lazily in case the constructor got them while they were unavailable.
        if(dao == null){
            dao = WalletDao.getInstance(wact.get());
        }
        if(user == null){
            user = DataClass.getUser(wact.get());
        }


        List<PayRecord> list = null;
        try {
            // Page and size go as strings, for example "2" and "20", together with the stored
            // filters and the company ID of the user returned by DataClass.
            list = dao.getMoneySteam(
                    DataClass.getUser(wact.get()).getCompanyID(),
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
     * Marks the next result as a further page, so refreshUIData and showNullUIData append to prs
     * instead of clearing it.
     */
    public void isLoadMore(){
        resetPage = false;
    }

    public void setState(String state){ this.state = state; }

    /**
     * prs is set in the constructor, so a position outside 0 to size minus 1 makes get throw
     * rather than return null.
     */
    public PayRecord getPayRecord(int position){
        if(prs != null) {
            return prs.get(position);
        }
        return null;
    }




}
