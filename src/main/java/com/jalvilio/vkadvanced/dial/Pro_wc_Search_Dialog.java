/*
 * Lists products from the warehouse change's source warehouse that match a key, and hands the
 * tapped product to IPartsListener. show() starts the first load: a paged keyword search via
 * getProductStockList, or a lookup by scanned code via getProductStockInfo after
 * setisQrCode(true). For that reason setKey and setisQrCode must be called before show(). Each
 * load runs on a new thread, stores its result in the lists field and posts UP_LOAD to MyHandler,
 * which binds the list or shows a message. Scrolling to the bottom and stopping fetches the next
 * page of 20 and posts LOAD_MORE, and that page is appended. The search button resets paging and
 * results before it searches again.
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
import com.jalvilio.vkadvanced.adapter.SearchwcProAdapter;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.SearchWcPart;
import com.jalvilio.vkadvanced.bean.WarehouseChange;
import com.jalvilio.vkadvanced.dao.ProWarehouseChangeDao;
import com.jalvilio.vkadvanced.inter.IPartsListener;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Pro_wc_Search_Dialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * The Activity passed in, held weakly; the DAO and the user lookups read it through get().
     */
    private WeakReference<Activity> wact;
    /**
     * Supplies the source warehouse name, via getFromName, for every paged search.
     */
    private WarehouseChange warechange;

    private ListView   search_parts_lv;
    private ImageView  search_parts_tv;
    private EditText search_parts_et;

    private ImageView search_mipca_iv;//扫描二维码

    private IPartsListener listener;

    private SearchwcProAdapter adapter = null;
    private ProgressDialog progressDialog = null;
    /**
     * Backing list of the adapter. The load threads and the search button replace it wholesale,
     * and showListView appends later pages to it.
     */
    private ArrayList<SearchWcPart> lists = new ArrayList<>();
    /**
     * Text used by show(), the search button and paging; it stays empty until setKey or a search
     * sets it.
     */
    private String key = "";

    /**
     * UP_LOAD rebinds the whole list, while LOAD_MORE appends the page carried in msg.obj.
     */
    private static final int UP_LOAD = 0x01;
    private static final int LOAD_MORE = 0x02;
    /**
     * A page of exactly this size is taken to mean more may follow; the requests pass the matching
     * literal "20".
     */
    private static final int PAGE_SIZE = 20;
    /**
     * 1-based number of the last page requested; a new search resets it to 1.
     */
    private int page = 1;
    private boolean isQrCode=false;//是否扫描枪扫描

    List<Map<String,Object>> dataList = null;
    private ProWarehouseChangeDao dao;
    private MyHandler myHandler;
    private View footer;
    public Pro_wc_Search_Dialog(Context context, Activity act, final IPartsListener listener, WarehouseChange warechange) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.warechange = warechange;

        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_search_pro, null);
        this.setContentView(view);

        Window mWindow = this.getWindow();
        mWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        // Both display lookups below cast context to Activity, so a non-Activity Context throws
        // ClassCastException.
        DisplayMetrics d = new DisplayMetrics(); //屏幕宽带
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(d);
        Point p = new Point(); //屏幕宽带
        ((Activity)context).getWindowManager().getDefaultDisplay().getSize(p);
        mWindow.setAttributes(lp);
        this.setCanceledOnTouchOutside(true);

        wact = new WeakReference<>(act);

        // The DAO is obtained through the weak reference while the Activity is still alive at
        // construction.
        dao = ProWarehouseChangeDao.getInstance(wact.get());
        myHandler = new MyHandler(this);

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("提示信息");
        progressDialog.setMessage("正在加载...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        search_parts_lv = (ListView) this.findViewById(R.id.search_parts_lv);
        search_parts_tv = (ImageView) this.findViewById(R.id.search_parts_tv);
        search_parts_et = (EditText) this.findViewById(R.id.search_parts_et);
        search_mipca_iv = (ImageView) this.findViewById(R.id.search_mipca_iv);
        search_parts_tv.setOnClickListener(this);
        search_mipca_iv.setOnClickListener(this);

        // Loading row added as the list footer and kept hidden until a bottom scroll starts a page
        // fetch.
        footer = LayoutInflater.from(context).inflate(R.layout.foot_boot, null);
        footer.setVisibility(View.GONE);
        search_parts_lv.addFooterView(footer);
        search_parts_lv.setOnScrollListener(new MyOnScrollListener());
        search_parts_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int pos,
                                    long arg3) {
                // The footer row sits at position lists.size(), so taps on it are ignored.
                if (pos >= lists.size()) return;
                // Dismissed before notifying, so the listener runs with this dialog already
                // closed.
                Pro_wc_Search_Dialog.this.dismiss();
                SearchWcPart part = lists.get(pos);
                listener.selectwcPart(part);


            }
        });
    }

    /**
     * Chooses the loader used by the next show(): true looks up by scanned code, false runs a
     * paged keyword search.
     */
    public void setisQrCode(boolean isQrCode){
        this.isQrCode = isQrCode;
    }
    /**
     * Starts the load before showing; the result arrives later through MyHandler, so the list
     * fills in after the dialog is visible.
     */
    @Override
    public void show() {
        if(isQrCode){
            getCodePart(key);
        }else {
            getPart(key);
        }

        super.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // A new search drops the old results and adapter and installs a fresh scroll listener,
            // which clears isLoading and its counters. It then loads page 1 for the trimmed text.
            case R.id.search_parts_tv:
                lists = new ArrayList<>();
                adapter = null;
                search_parts_lv.setOnScrollListener(new MyOnScrollListener());
                page = 1;
                key = search_parts_et.getText().toString().trim();
                getPart(key);
                break;
            case R.id.search_mipca_iv:
                // Without a listener, the scan button only closes the dialog.
                if(listener!=null){
                    listener.openMipca();
                }
                this.dismiss();
                break;
        }
    }
    public void setKey(String key){
        this.key = key;
    }
    /**
     * Looks up products by a scanned code for the current user, without paging. A missing user or
     * a null result becomes a message text instead of a list.
     */
    private void getCodePart(final String key) {
        progressDialog.show();
        new Thread() {
            // start stays true unless IOException is thrown. An empty mess marks success, which
            // MyHandler uses to choose between binding the list and showing a toast.
            boolean start = true;
            String mess = "";
            Message message = myHandler.obtainMessage();
            Bundle bund = new Bundle();

            @Override
            public void run() {
                List<SearchWcPart> proStockList = null;
                try {
                    if (DataClass.getUser(wact.get()) != null) {
                        proStockList = dao.getProductStockInfo(DataClass.getUser(wact.get()),key);

                        if (proStockList != null) {
                            // The DAO result must be an ArrayList for this cast to succeed.
                            // Replacing the field is what makes the later showListView(lists) take
                            // the rebind branch.
                            lists = (ArrayList<SearchWcPart>) proStockList;
                        } else {
                            mess = "搜索不到与关键字匹配的产品";
                        }
                    } else {
                        mess = "请重新登录";
                    }
                } catch (IOException e) {
                    start = false;
                }
                bund.putBoolean("start", start);
                bund.putString("mess", mess);
                message.what = UP_LOAD;
                message.setData(bund);
                myHandler.sendMessage(message);
            }
        }.start();
    }
    /**
     * Follows the same flow as getCodePart, but requests the current page of the source
     * warehouse's stock with page size "20".
     */
    private void getPart(final String key) {
        progressDialog.show();
        new Thread() {
            boolean start = true;
            String mess = "";
            Message message = myHandler.obtainMessage();
            Bundle bund = new Bundle();

            @Override
            public void run() {
                List<SearchWcPart> proStockList = null;
                try {
                    if (DataClass.getUser(wact.get()) != null) {
                        proStockList = dao.getProductStockList(DataClass.getUser(wact.get()),warechange.getFromName(), key, String.valueOf(page), "20");

                        if (proStockList != null) {
                            lists = (ArrayList<SearchWcPart>) proStockList;
                        } else {
                            mess = "搜索不到与关键字匹配的产品";
                        }
                    } else {
                        mess = "请重新登录";
                    }
                } catch (IOException e) {
                    start = false;
                }
                bund.putBoolean("start", start);
                bund.putString("mess", mess);
                message.what = UP_LOAD;
                message.setData(bund);
                myHandler.sendMessage(message);
            }
        }.start();
    }

    private void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs on the thread that built the dialog and reads dialog.lists, which the load thread
     * replaces before it posts.
     */
    private static class MyHandler extends Handler {
        Pro_wc_Search_Dialog dialog;

        private MyHandler(Pro_wc_Search_Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UP_LOAD:
                    Bundle bundle = msg.getData();
                    boolean start = bundle.getBoolean("start");
                    dialog.progressDialogDismiss();
                    // start true with an empty mess is the only success case. A non-empty mess is
                    // shown as a toast, and the list already bound stays as it was.
                    if (start) {
                        String mess = bundle.getString("mess");
                        if ("".equals(mess)) {
                            if (dialog.lists != null) {
                                dialog.showListView(dialog.lists);
                            }
                        } else {
                            dialog.showToast(mess);
                        }
                    } else {
                        dialog.showToast("网络故障，请稍后再试");
                    }
                    break;

                case LOAD_MORE:
                    // A null list, after an IOException, hides the footer, adds nothing and tells
                    // the user.
                    List<SearchWcPart> list = (List<SearchWcPart>) msg.obj;
                    // Any non-null page, even an empty one, is appended, and the footer is hidden.
                    if (list != null) {
                        dialog.showListView(list);
                        dialog.footer.setVisibility(View.GONE);
                    } else if (msg.arg1 == 1) {
                        dialog.footer.setVisibility(View.GONE);
                        dialog.showToast("网络故障，请稍后再试");
                    }

                    break;
            }
        }
    }

    private void progressDialogDismiss() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    /**
     * The first call, or any call passing lists itself, binds a new adapter to the lists field.
     * Other calls append the given page to lists, so nothing is appended twice.
     */
    private void showListView(List<SearchWcPart> list) {
        // Example: a search sets lists to 20 items, and showListView(lists) binds them. A later
        // LOAD_MORE page of 7 grows lists to 27 and notifies the adapter.
        if (adapter == null || list == lists) {
            adapter = new SearchwcProAdapter(wact.get(),lists);
            search_parts_lv.setAdapter(adapter);
        } else {
            lists.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Also hides the spinner, so closing the dialog mid-load, for example by touching outside,
     * does not leave the spinner on screen.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Starts paging when the list comes to rest with its last row visible; onScroll keeps lastItem
     * and totalItemCount current between stops.
     */
    public class MyOnScrollListener implements AbsListView.OnScrollListener {

        //数据集最后一项索引
        private int lastItem;
        // 为判断滑到listview底部
        private int totalItemCount = PAGE_SIZE;
        // 变量判断是否正在加载...
        private boolean isLoading = false;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // 判断是否到底部
            if (!isLoading && lastItem == totalItemCount && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                // Example: 20 products plus the footer make 21 items. With row 9 first and 12 rows
                // visible, lastItem is 21, so an idle stop starts a fetch.
                footer.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message message = myHandler.obtainMessage();
                        //获取数据(请求接口)
                        List<SearchWcPart> list = null;
                        //修改变量状态
                        isLoading = true;
                        // page is advanced before the request and is rolled back if it fails, so a
                        // failed page is retried.
                        page++;
                        try {

                            list = dao.getProductStockList(DataClass.getUser(wact.get()), Pro_wc_Search_Dialog.this.warechange.getFromName(),key, String.valueOf(page), "20");
                        } catch (IOException e) {
                            e.printStackTrace();
                            page--;
                            message.arg1 = 1;
                            isLoading = false;
                        }
                        // isLoading is cleared only after a full page of 20 or a failure. A
                        // shorter page leaves it set, so this listener starts no further fetch
                        // until a new search installs a fresh one.
                        if (list != null && list.size() == PAGE_SIZE) {
                            //加载更多数据
                            isLoading = false;
                        }
                        // obj carries the page, or null after a failure, to the LOAD_MORE case.
                        message.obj = list;
                        message.what = LOAD_MORE;
                        myHandler.sendMessage(message);
                    }
                }).start();
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // One past the index of the last visible row; it matches totalItemCount when the final
            // row, which is the footer, is on screen.
            lastItem = firstVisibleItem + visibleItemCount;
            this.totalItemCount= totalItemCount;
        }
    }
}
