/*
 * Searches parts by keyword or by a scanned code, lists them in pages of 20, and hands the tapped
 * part to an IPartsListener. A caller sets key with setKey and the mode with IsQrCode, and then
 * show() starts the first load. First-page loads run on worker threads, replace the lists field,
 * and post UP_LOAD so MyHandler builds a fresh SearchPartsAdapter over that list. Scrolling to the
 * bottom starts MyOnScrollListener's worker, which fetches the next page and posts LOAD_MORE so
 * the rows are appended. The search button resets lists, page and the scroll listener before
 * loading the new keyword.
 */
package com.jalvilio.vkadvanced.dial;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.adapter.SearchPartsAdapter;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.SearchPart;
import com.jalvilio.vkadvanced.dao.StorageDao;
import com.jalvilio.vkadvanced.inter.IPartsListener;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class Parts_Search_Dialog extends Dialog implements View.OnClickListener {

    private EditText search_parts_et;
    private ListView search_parts_lv;
    private ImageView search_parts_tv,search_mipca_iv;
    /**
     * Rows shown by the adapter. First-page loads swap in a new list from a worker thread,
     * showListView appends later pages to it, and the item click listener indexes it by position.
     */
    private ArrayList<SearchPart> lists;
    private WeakReference<Activity> wact;
    private MyHandler myHandler;
    /**
     * Null means the next showListView call builds a new adapter over lists instead of appending.
     */
    private SearchPartsAdapter adapter = null;
    private IPartsListener listener;
    private StorageDao dao;
    private ProgressDialog progressDialog = null;
    private Context context;
    private View footer;
    /**
     * Keyword reused by paging, so later pages follow whichever keyword the last search or setKey
     * stored.
     */
    private String key = "";
    /**
     * Number of the last page loaded; the scroll worker increments it before each fetch, and the
     * search button resets it to 1.
     */
    private int page = 1;
    /**
     * Chooses the load that show() runs: getCodePart when true, getPart otherwise.
     */
    private boolean isQrCode = false;
    /**
     * Page size sent with both first-page and paged requests, and the starting totalItemCount in
     * MyOnScrollListener.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Message codes: UP_LOAD reports a first-page load through a state/mess bundle, and LOAD_MORE
     * carries a page list in obj and a failure flag in arg1.
     */
    private static final int UP_LOAD = 1;

    private static final int LOAD_MORE = 2;

    public Parts_Search_Dialog(Context ctx, Activity act, final IPartsListener listener) {
        super(ctx);

        lists = new ArrayList<SearchPart>();

        this.context = ctx;
        this.listener = listener;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(ctx, R.layout.dialog_search_parts, null);
        setContentView(view);

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        ((Activity) ctx).getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸
        Display display = ((Activity) ctx).getWindowManager().getDefaultDisplay();
        Point v = new Point();
        display.getSize(v);

        dialogWindow.setAttributes(lp);

        setCanceledOnTouchOutside(true);//设置点击空白处取消dialog
        wact =  new WeakReference<Activity>(act);

        // The dao is obtained from the activity held in wact, not from ctx.
        this.dao = StorageDao.getInstance((Activity)wact.get());

        myHandler = new MyHandler(this);

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("提示信息");
        progressDialog.setMessage("正在加载...");
        progressDialog.setCancelable(false);//不可通过返回键取消
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//圆圈加载动画（ProgressDialog.STYLE_SPINNER大圆圈样式, ProgressDialog.STYLE_HORIZONTAL横线样式）

        search_parts_lv = (ListView) findViewById(R.id.search_parts_lv);
        search_parts_tv = (ImageView) findViewById(R.id.search_parts_tv);
        search_parts_et = (EditText) findViewById(R.id.search_parts_et);
        search_mipca_iv = (ImageView) findViewById(R.id.search_mipca_iv);

        search_parts_tv.setOnClickListener(this);
        search_mipca_iv.setOnClickListener(this);

        // The footer stays hidden except while a page is loading; addFooterView makes it the last
        // row, after all parts.
        footer = LayoutInflater.from(context).inflate(R.layout.foot_boot, null);
        footer.setVisibility(View.GONE); //隐藏底部布局
        search_parts_lv.addFooterView(footer);
        search_parts_lv.setOnScrollListener(new MyOnScrollListener());

        search_parts_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                // arg2 indexes lists directly; the footer sits after all items, so a tap on it
                // is ignored.
                if(arg2 >= lists.size()) {
                    return;
                }
                // Dismisses first so the progress dialog closes too, then passes the part on.
                dismiss();
                SearchPart part = lists.get(arg2);
                listener.selectPart(part);
            }
        });

    }

    @Override
    public void show() {
        if(isQrCode){
            getCodePart(key);
        }else {
            getPart(key);
        }
        super.show();
    }

    public void IsQrCode(boolean result) {
        this.isQrCode = result;
    }

    /**
     * Detects when the list has been scrolled to its last row and fetches the next page on a
     * worker thread. lastItem and totalItemCount come from onScroll, and the load runs only when
     * they are equal and scrolling has stopped.
     */
    public class MyOnScrollListener implements AbsListView.OnScrollListener {

        private int lastItem;
        /**
         * Starts at PAGE_SIZE while lastItem starts at 0, so no page load fires before the first
         * onScroll call.
         */
        private int totalItemCount = PAGE_SIZE;
        private boolean isLoading = false;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            /**当停止滚动并且处于最底部的时候*/
            if (!isLoading && lastItem == totalItemCount && scrollState == SCROLL_STATE_IDLE) {
                // For example, with 20 parts plus the footer the list reports 21 items; when the
                // first visible row is 12 and 9 rows are visible, lastItem is 21 and the load
                // starts once scrolling stops.
                footer.setVisibility(View.VISIBLE);// 显示底部布局
                isLoading = true;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message msg = myHandler.obtainMessage();
                        // isLoading is set before this worker starts and left true unless a full
                        // page returns, so a short page stops further loading; a failed one steps
                        // page back and allows a retry.
                        List<SearchPart> list = null;
                        ++page;
                        try {
                            // page and PAGE_SIZE are sent as strings, e.g. page 2 of size 20 goes
                            // as "2" and "20".
                            list = dao.getProductList(DataClass.getUser(wact.get()), key, page + "", PAGE_SIZE + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                            --page;
                            msg.arg1 = 1;
                            isLoading = false;
                        }
                        if(list != null && list.size() == PAGE_SIZE){
                            isLoading = false;
                        }
                        msg.obj = list;
                        msg.what = LOAD_MORE;
                        myHandler.sendMessage(msg);

                    }
                }).start();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // totalItemCount includes the footer row, so lastItem reaches it only when the footer
            // is on screen.
            this.lastItem = firstVisibleItem + visibleItemCount;
            this.totalItemCount = totalItemCount;
        }
    }

    /**
     * Looks up parts for a scanned code through the companyID-and-key overload of getProductList,
     * which takes no page arguments. Like getPart, it replaces lists on success and posts UP_LOAD
     * with an empty mess. A missing user or a null result posts a message for a toast instead.
     */
    private void getCodePart(final String key){
        progressDialog.show();
        new Thread(){//线程，执行耗时操作
            // The message, bundle and defaults are built as fields when the Thread object is
            // constructed, on the caller's thread; run only fills them in and sends.
            Message message = myHandler.obtainMessage();
            Bundle bund = new Bundle();
            boolean state = true;
            String mess = "";
            @Override
            public void run() {
                try {
                    if(DataClass.getUser(wact.get()) != null){
                        List<SearchPart> lists = dao.getProductList(DataClass.getUser(wact.get()).getCompanyID(), key);
                        if(lists != null){
                            Parts_Search_Dialog.this.lists = (ArrayList<SearchPart>) lists;
                        }else{
                            mess = "搜索不到与关键字匹配的配件";
                        }
                    }else{
                        mess = "请重新登录";
                    }
                } catch (IOException e) {
                    state = false;
                }
                bund.putBoolean("state", state);
                bund.putString("mess", mess);
                message.what = UP_LOAD;
                message.setData(bund);
                myHandler.sendMessage(message);
            }
        }.start();
    }


    /**
     * Also closes the progress dialog, so a pending load's spinner does not outlive the search
     * dialog; item clicks and the scan button both close the dialog through here.
     */
    public void dismiss(){
        super.dismiss();
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * A static nested class with a strong reference to the dialog; it runs on the looper of the
     * thread that created the dialog and applies worker results to the views.
     */
    private static class MyHandler extends Handler{
        Parts_Search_Dialog dialog;
        private MyHandler(Parts_Search_Dialog parent){
            this.dialog = parent;
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case LOAD_MORE:
                    // When an adapter exists, showListView appends these rows to lists; a null
                    // list only refreshes the adapter.
                    List<SearchPart> lists = (List<SearchPart>)msg.obj;
                    dialog.showListView(lists);
                    // A failed page load hides the footer and tells the user.
                    if(lists != null){
                        dialog.footer.setVisibility(View.GONE);// 隐藏底部布局
                    }else if(msg.arg1 == 1){
                        dialog.footer.setVisibility(View.GONE);
                        dialog.showToast("网络故障，请稍后再试");
                    }
                    break;
                case UP_LOAD:
                    Bundle bund = msg.getData();
                    boolean state = bund.getBoolean("state");
                    // The progress dialog closes whatever the outcome.
                    dialog.progressDialogDismiss();
                    if(state){
                        String mess = bund.getString("mess");
                        // An empty mess means the load succeeded and lists holds the new page.
                        // adapter is cleared so showListView wraps the replaced list instead of
                        // appending that list to itself.
                        if("".equals(mess)){
                            if(dialog.lists != null) {
                                dialog.adapter = null;
                                dialog.showListView(dialog.lists);
                            }
                        }else{
                            // A non-empty mess came from a null result or a missing user and is
                            // shown as it is.
                            dialog.showToast(mess);
                        }
                    }else{
                        dialog.showToast("网络故障，请稍后再试");
                    }
                    break;
            }
        }
    }
    private void showToast(String mess){
        Toast.makeText(getContext(), mess, Toast.LENGTH_SHORT).show();
    }
    private void progressDialogDismiss(){
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

    /**
     * With no adapter, this wraps this.lists and ignores the argument; with one, it appends the
     * argument to this.lists and refreshes, so the rows come from this.lists.
     */
    private void showListView(List<SearchPart> lists) {
        if(adapter == null){
            adapter = new SearchPartsAdapter(wact.get(),this.lists);
            search_parts_lv.setAdapter(adapter);

        }else{
            if(lists != null) {
                this.lists.addAll(lists);
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_parts_tv:
                // Clears the list and refreshes the old adapter first, so stale rows vanish while
                // the new search loads.
                lists.clear();
                if(adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                adapter = null;
                page = 1;
                // A fresh scroll listener drops the old one's isLoading flag and counters, so
                // paging works again after a search that ended on a short page.
                search_parts_lv.setOnScrollListener(new MyOnScrollListener());
                // The trimmed text becomes the shared key that later page loads reuse.
                key = search_parts_et.getText().toString().trim();
                getPart(key);
                break;
            case R.id.search_mipca_iv:
                if(listener != null) {
                    // Hands off to the listener and closes the dialog; no search runs here.
                    listener.openMipca();
                }
                dismiss();
                break;
        }
    }

    /**
     * Call before show(), which loads with this key.
     */
    public void setKey(String key){
        this.key = key;
    }

    /**
     * Loads page 1 for key on a worker thread and posts UP_LOAD. A non-null result replaces lists,
     * a null result or a missing user sets mess instead, and an IOException sets state to false.
     */
    private void getPart(final String key) {
        progressDialog.show();
        new Thread(){//线程，执行耗时操作
            Message message = myHandler.obtainMessage();
            Bundle bund = new Bundle();
            boolean state = true;
            String mess = "";
            @Override
            public void run() {
                try {
                    if(DataClass.getUser(wact.get()) != null){
                        List<SearchPart> lists = dao.getProductList(DataClass.getUser(wact.get()), key, "1", PAGE_SIZE + "");
                        if(lists != null){
                            Parts_Search_Dialog.this.lists = (ArrayList<SearchPart>) lists;
                        }else{
                            mess = "搜索不到与关键字匹配的配件";
                        }
                    }else{
                        mess = "请重新登录";
                    }
                } catch (IOException e) {
                    state = false;
                }
                bund.putBoolean("state", state);
                bund.putString("mess", mess);
                message.what = UP_LOAD;
                message.setData(bund);
                myHandler.sendMessage(message);
            }
        }.start();
    }
}
