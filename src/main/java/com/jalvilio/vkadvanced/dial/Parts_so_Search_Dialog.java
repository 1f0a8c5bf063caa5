/*
 * Shows a dialog that searches parts for one ware name and lists the results, loading them 20 at a
 * time. The caller sets the key and the QR-code flag, then show() starts the first fetch. The
 * fetch runs on a worker thread, stores the result in lists and posts UP_LOAD. The handler then
 * builds the adapter over lists or shows a message. Scrolling to the footer while idle has
 * MyOnScrollListener fetch the next page and post LOAD_MORE, which appends it to lists. Tapping a
 * row closes the dialog and passes the part to IPartsListener. The scan icon asks the listener to
 * open the scanner and closes the dialog.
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
import com.jalvilio.vkadvanced.adapter.SearchsoPartsAdapter;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.SearchSoPart;
import com.jalvilio.vkadvanced.dao.SellOrderDao;
import com.jalvilio.vkadvanced.inter.IPartsListener;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class Parts_so_Search_Dialog extends Dialog implements View.OnClickListener {

    private ImageView search_parts_tv;
    private EditText search_parts_et;
    private Context context;
    private ListView search_parts_lv;
    private MyHandler myHandler;
    private SearchsoPartsAdapter adapter = null;
    private ProgressDialog progressDialog = null;
    /**
     * Backing list shared with the adapter. Worker threads replace it with a whole search result,
     * and the handler appends later pages to it.
     */
    private ArrayList<SearchSoPart> lists = new ArrayList<SearchSoPart>();
    private ImageView search_mipca_iv;
    private IPartsListener listener;
    /**
     * The DAO and the user lookups use the activity through this weak reference, not through the
     * constructor's context.
     */
    private WeakReference<Activity> wact;
    /**
     * Search text sent with every page request. setKey must be called before show(), because
     * show() reads it for the first fetch.
     */
    private String key = "";
    /**
     * One-based page number. A new search resets it to 1, and the scroll listener advances it.
     */
    private int page = 1;
    /**
     * Footer row at the end of the list. It is visible only while a further page is loading.
     */
    private View footer;
    /**
     * Chooses which fetch show() runs. IsQrCode must be called before show() to take effect.
     */
    private boolean isQrCode = false;
    private static final int PAGE_SIZE = 20;
    private static final int UP_LOAD = 1;
    private static final int LOAD_MORE = 2;
    private SellOrderDao dao;
    private String wareName;

    public Parts_so_Search_Dialog(Context context,
                                  Activity activity,
                                  final IPartsListener listener,
                                  String wareName) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.wareName =wareName;

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = View.inflate(context, R.layout.dialog_search_parts, null);
        this.setContentView(view);
        Window window = this.getWindow();

        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();

        DisplayMetrics metrics = new DisplayMetrics();
        // The context is also cast to Activity, so it must be an Activity even though a separate
        // activity is passed in.
        Activity activity2 = (Activity) context;

        activity2.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        Point showSize = new Point();
        activity2.getWindowManager().getDefaultDisplay().getSize(showSize);

        window.setAttributes(wl);
        // 触摸外面消失
        this.setCanceledOnTouchOutside(true);

        wact = new WeakReference<Activity>(activity);
        dao= SellOrderDao.getInstance(wact.get());
        myHandler = new MyHandler(this);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("提示信息");
        progressDialog.setMessage("正在加载...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        search_parts_lv = (ListView) findViewById(R.id.search_parts_lv);
        search_parts_tv = (ImageView) findViewById(R.id.search_parts_tv);
        search_parts_et = (EditText) findViewById(R.id.search_parts_et);
        search_mipca_iv = (ImageView) findViewById(R.id.search_mipca_iv);
        search_parts_tv.setOnClickListener(this);
        search_mipca_iv.setOnClickListener(this);

        // The footer is added here, before any adapter is set, and starts hidden. It counts as a
        // row, so list positions past the last part land on it.
        footer = LayoutInflater.from(context).inflate(R.layout.foot_boot, null);
        footer.setVisibility(View.GONE);
        search_parts_lv.addFooterView(footer);
        search_parts_lv.setOnScrollListener(new MyOnScrollListener());
        search_parts_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The position is used directly as an index into lists. A tap on the footer view
                // is ignored.
                if (i >= lists.size())
                    return;
                dismiss();
                SearchSoPart item = lists.get(i);
                listener.selectsoPart(item);

            }
        });

    }

    @Override
    public void show() {
        // The first fetch starts before the dialog appears, so the spinner covers the dialog until
        // results arrive. Both branches call getProductList with the same arguments.
        if (isQrCode){
            getCodePart(key);
        }else {
            getPart(key);
        }
        super.show();
    }

    public void IsQrCode(boolean isQrCode) {
        this.isQrCode = isQrCode;

    }


    /**
     * Fetches the page in page for key on a worker thread. The result replaces lists, and UP_LOAD
     * reports it. An empty mess means success. Otherwise mess holds a no-match message (null
     * result) or a login prompt (no user).
     */
    private void getCodePart(final String key) {
        progressDialog.show();
        new Thread() {
            Message message = myHandler.obtainMessage();
            Bundle bund = new Bundle();
            boolean state = true;
            String mess = "";

            @Override
            public void run() {
                List<SearchSoPart> list = null;

                try {
                    if (DataClass.getUser(wact.get()) != null) {
                        list = dao
                                .getProductList(
                                        DataClass.getUser(wact.get()),
                                        wareName,key,
                                        page + "", Parts_so_Search_Dialog.PAGE_SIZE
                                                + "");
                        if (list != null) {
                            // The cast needs the DAO to return an ArrayList at runtime. Otherwise
                            // a ClassCastException ends the thread before any message is sent.
                            Parts_so_Search_Dialog.this.lists = (ArrayList<SearchSoPart>) list;
                        } else
                            mess = "搜索不到与关键字匹配的配件";

                    } else
                        mess = "请重新登录";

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

    @Override
    public void dismiss() {
        super.dismiss();
        // A spinner still showing when the dialog closes is dismissed and dropped here.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_parts_tv:
                // A new search empties the shared list and drops the adapter, so the next
                // showListView builds a fresh adapter instead of appending.
                lists.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                adapter = null;
                page = 1;
                // A new scroll listener starts with isLoading false and totalItemCount 20. This
                // lets paging resume after an earlier short page had stopped it.
                search_parts_lv.setOnScrollListener(new MyOnScrollListener());
                // Surrounding spaces are removed. The key stays in the field, so later page
                // requests use the same search text.
                key = search_parts_et.getText().toString().trim();
                getPart(key);
                break;
            case R.id.search_mipca_iv:

                // The dialog closes whether or not a listener is set.
                if (listener != null) {
                    listener.openMipca();
                }
                dismiss();
                break;
        }

    }

    public void setKey(String key) {
        this.key = key;

    }

    /**
     * Same fetch as getCodePart: page in page for key, result stored in lists, outcome reported as
     * UP_LOAD with state and mess.
     */
    private void getPart(final String key) {
        progressDialog.show();
        new Thread() {
            Message message = myHandler.obtainMessage();
            Bundle bund = new Bundle();
            boolean state = true;
            String mess = "";

            @Override
            public void run() {
                List<SearchSoPart> list = null;

                try {
                    if (DataClass.getUser(wact.get()) != null) {
                        list = dao
                                .getProductList(
                                        DataClass.getUser(wact.get()),
                                        wareName,key,
                                        page + "", Parts_so_Search_Dialog.PAGE_SIZE
                                                + "");
                        if (list != null) {
                            Parts_so_Search_Dialog.this.lists = (ArrayList<SearchSoPart>) list;
                        } else
                            mess = "搜索不到与关键字匹配的配件";

                    } else
                        mess = "请重新登录";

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
     * 显示消息
     */
    private void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT)
                .show();
    }

    private void progressDialogDismiss() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * With no adapter, a new one is built over lists itself and the argument is not used; UP_LOAD
     * passes lists anyway. With an adapter, the new page is added to lists. For example, a second
     * page of 20 after 20 rows gives 40 rows.
     */
    private void showListView(List<SearchSoPart> list) {
        if (adapter == null) {
            adapter = new SearchsoPartsAdapter(wact.get(),
                    Parts_so_Search_Dialog.this.lists);
            search_parts_lv.setAdapter(adapter);
        } else {
            if (list != null)
                lists.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    private static class MyHandler extends Handler {
        Parts_so_Search_Dialog dialog;

        private MyHandler(Parts_so_Search_Dialog dialog) {
            this.dialog = dialog;
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bund;
            String mess;
            switch (msg.what) {
                case UP_LOAD:
                    bund = msg.getData();
                    boolean state = bund.getBoolean("state");
                    // The spinner is closed before the result is checked, for success and failure
                    // alike.
                    dialog.progressDialogDismiss();

                    if (state) {
                        mess = bund.getString("mess");
                        // An empty mess means the fetch found parts. A non-empty one is shown as a
                        // toast instead of the list.
                        if ("".equals(mess)) {
                            if (dialog.lists != null)
                                dialog.showListView(dialog.lists);
                        } else
                            dialog.showToast(mess);
                    } else {
                        dialog.showToast("网络故障，请稍后再试");
                    }

                    break;
                case LOAD_MORE:
                    // obj is the page's list, or null when the request failed or found nothing.
                    // arg1 is 1 only after an IOException.
                    List<SearchSoPart> list = (List<SearchSoPart>) msg.obj;
                    dialog.showListView(list);
                    // A returned page hides the footer. After an IOException the footer is hidden
                    // and a toast is shown. A null page without an exception leaves the footer as
                    // it was.
                    if (list != null)
                        dialog.footer.setVisibility(View.GONE);
                    else if (msg.arg1 == 1) {
                        dialog.footer.setVisibility(View.GONE);
                        dialog.showToast("网络故障，请稍后再试");
                    }
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Inner class, so it reads and changes the dialog's page, key and footer directly. Its own
     * state decides when the next page may load.
     */
    public class MyOnScrollListener implements AbsListView.OnScrollListener {
        private int lastItem;
        /**
         * Starts at 20 so that a load can trigger before the first onScroll call has reported the
         * real row count.
         */
        private int totalItemCount = PAGE_SIZE;
        private boolean isLoading = false;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // A load starts only when the last visible row is the last row (the footer), scrolling
            // has stopped and no load is running. Example: 20 parts plus footer are 21 rows, and
            // first 12 plus 9 visible gives lastItem 21, which matches.
            if (!isLoading && lastItem == totalItemCount
                    && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                footer.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    public void run() {
                        Message message = myHandler.obtainMessage();
                        // isLoading is set inside the worker, so it turns true only once the
                        // thread runs.
                        isLoading = true;
                        // page is advanced before the request. A failed request steps page back,
                        // so that page is retried on the next attempt.
                        page++;
                        List<SearchSoPart> list = null;
                        try {
                            // The user is not checked here, so whatever DataClass.getUser returns
                            // is passed on.
                            list = dao
                                    .getProductList(
                                            DataClass.getUser(wact
                                                    .get()),
                                            wareName,
                                            key, page + "", Parts_so_Search_Dialog.PAGE_SIZE
                                                    + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                            page--;
                            message.arg1 = 1;
                            isLoading = false;
                        }

                        // Loading stays blocked unless a full page of 20 arrives. A short or empty
                        // page stops any further paging for this listener; a failed one allows a retry.
                        if (list != null) {
                            if (list.size() == PAGE_SIZE)
                                isLoading = false;

                        }

                        // obj stays null after an IOException. The handler then uses arg1 to tell
                        // this case apart.
                        message.obj = list;
                        message.what = LOAD_MORE;
                        myHandler.sendMessage(message);
                    }
                }).start();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem,
                             int visibleItemCount, int totalItemCount) {
            // Index one past the last visible row, which the idle check compares with the total
            // row count, footer included.
            this.lastItem = firstVisibleItem + visibleItemCount;
            this.totalItemCount = totalItemCount;
        }

    }
}
