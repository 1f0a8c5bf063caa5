/*
 * Shows a searchable, paged list of SearchWcPart rows fetched by
 * WarehouseChangeDao.getProductStockList for warechange.getFromName() and the current key,
 * PAGE_SIZE rows at a time. show() and the search button call getPart, which loads a page on a
 * worker thread, replaces lists and sends UP_LOAD. MyHandler then binds a fresh adapter through
 * showListView. When the list stops scrolling at its last row, MyOnScrollListener fetches the next
 * page and sends LOAD_MORE, and showListView appends it to lists. lists, page, key and adapter are
 * shared between the worker threads, the handler and the click listeners. Tapping a row dismisses
 * the dialog and passes the part to listener.selectwcPart. The scan icon calls listener.openMipca.
 */
package com.jalvilio.vkadvanced.dial;

import android.annotation.SuppressLint;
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
import com.jalvilio.vkadvanced.adapter.SearchwcPartsAdapter;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.SearchWcPart;
import com.jalvilio.vkadvanced.bean.WarehouseChange;
import com.jalvilio.vkadvanced.dao.WarehouseChangeDao;
import com.jalvilio.vkadvanced.inter.IPartsListener;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Parts_wc_Search_Dialog extends Dialog implements View.OnClickListener {

    /**
     * 定义一些常量
     */
    private final static int UP_LOAD = 1;
    private final static int LOAD_MORE = 2;
    /**
     * Sent as the page size of every request, and also used as the full-page test that decides
     * whether another page may exist.
     */
    private static final int PAGE_SIZE = 20;

    private Context context;
    //适配器
    private SearchwcPartsAdapter adapter = null;
    //进度条
    private ProgressDialog progressDialog = null;
    /**
     * Backing list of the adapter. getPart replaces it with the returned list, and showListView
     * appends later pages to it.
     */
    private ArrayList<SearchWcPart> lists = new ArrayList<>();
    //监听器
    private IPartsListener listener;
    /**
     * The activity is held weakly and is used for the DAO instance, the user lookup and the
     * adapter's context.
     */
    private WeakReference<Activity> wact;
    private WarehouseChangeDao dao;
    private MyHandler myHandler;
    private WarehouseChange warechange;
    /**
     * The last search text. It is set by setKey or by the search button, and reused for every
     * later page of the same search.
     */
    private String key = "";
    /**
     * 1-based page number. A new search resets it to 1, load-more increments it, and an
     * IOException during load-more rolls it back.
     */
    private int page = 1;

    /**
     * When true, show() clears the old results and copies key into the search field before
     * loading.
     */
    private boolean isQrCode = false;
    List<Map<String, Object>> dataList = null;
    private ListView search_parts_lv;
    private ImageView search_parts_tv;
    private EditText search_parts_et;
    private ImageView search_mipca_iv;
    private View footer;


    /**
     * 构造函数
     *
     * @param context    活动界面
     * @param act        活动
     * @param listener   监听器
     * @param warechange 当前调拨单
     */
    @SuppressLint("WrongConstant")
    public Parts_wc_Search_Dialog(Context context, Activity act, final IPartsListener listener, WarehouseChange warechange) {
        super(context);
        this.context = context;
        this.listener = listener;
        this.warechange = warechange;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View contentView = View.inflate(context, R.layout.dialog_search_parts, null);
        setContentView(contentView);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        DisplayMetrics display = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(display);
        Point size = new Point();
        ((Activity) context).getWindowManager().getDefaultDisplay().getSize(size);

        dialogWindow.setAttributes(lp);
        //获取数据类,并把按钮设置监听
        this.setCanceledOnTouchOutside(true);
        wact = new WeakReference<>(act);
        // The DAO instance comes from getInstance, using the activity held in wact.
        dao = WarehouseChangeDao.getInstance(wact.get());
        //创建handle
        myHandler = new MyHandler(this);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("提示信息");
        progressDialog.setMessage("正在加载...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        search_parts_lv = this.findViewById(R.id.search_parts_lv);
        search_parts_tv = this.findViewById(R.id.search_parts_tv);
        search_parts_et = this.findViewById(R.id.search_parts_et);
        search_mipca_iv = this.findViewById(R.id.search_mipca_iv);
        search_parts_tv.setOnClickListener(this);
        search_mipca_iv.setOnClickListener(this);

        //构建listview页脚
        footer = LayoutInflater.from(context).inflate(R.layout.foot_boot, null);
        //页脚不显示
        footer.setVisibility(View.GONE);
        // A hidden footer that serves as the loading indicator. MyOnScrollListener makes it
        // visible, and a LOAD_MORE with a non-null list hides it again.
        search_parts_lv.addFooterView(footer);
        //设置监听器
        search_parts_lv.setOnScrollListener(new MyOnScrollListener());
        search_parts_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on the footer view is ignored.
                if (position >= lists.size()) {
                    return;
                }
                // The dialog is dismissed before the listener receives the chosen part.
                dismiss();
                //此时position就是对应的lists集合的下标
                SearchWcPart wcPart = lists.get(position);
                listener.selectwcPart(wcPart);
            }
        });
    }

    public void setisQrCode(boolean isQrCode) {
        this.isQrCode = isQrCode;
    }

    @Override
    public void show() {
        // The QR path resets the list, adapter and page, then shows key in the search field. Both
        // branches load with the current key, and super.show() follows once the load has started.
        if (isQrCode) {
            lists.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            adapter = null;
            page = 1;
            search_parts_et.setText(key);
            getPart(key);
        } else {
            getPart(key);
        }
        super.show();
    }

    @Override
    public void dismiss() {
        // Also hides the progress dialog so it does not stay on screen after this dialog closes.
        super.dismiss();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_parts_tv:
                // A new search clears the rows, drops the adapter and restarts at page 1 before
                // reading the trimmed key.
                lists.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                adapter = null;
                page = 1;
                key = search_parts_et.getText().toString().trim();
                // A new scroll listener starts with isLoading false, so paging works again even if
                // the previous search ended on a short page.
                search_parts_lv.setOnScrollListener(new MyOnScrollListener());
                getPart(key);
                break;
            case R.id.search_mipca_iv:
                //关闭当前页面，打开扫描页面
                if (listener != null) {
                    listener.openMipca();
                }
                // The dialog closes after handing off to the scan screen.
                this.dismiss();
                break;
        }

    }

    public void setKey(String key) {
        this.key = key;
    }

    //根据配件名称获取配件
    private void getPart(final String key) {
        //添加进度条
        progressDialog.show();
        // start stays true unless an IOException occurs. An empty mess means a page was loaded.
        new Thread() {
            Message message = myHandler.obtainMessage();
            Bundle bund = new Bundle();
            boolean start = true;
            String mess = "";

            @Override
            public void run() {
                List<SearchWcPart> list = null;
                try {
                    // Without a user, no request is made and the handler shows "请重新登录".
                    if (DataClass.getUser(wact.get()) != null) {
                        //拿到list
                        list = dao.getProductStockList(DataClass.getUser(wact.get()), warechange.getFromName(), key, page + "", PAGE_SIZE + "");
                        if (list != null) {
                            // The returned list becomes lists itself, so the new adapter built in
                            // showListView shows exactly this page.
                            lists = (ArrayList) list;

                        } else {
                            mess = "搜索不到与关键字匹配的配件";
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
     * 显示提示的信息
     *
     * @param text 提示内容
     */
    private void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    /**
     * 关闭进度条
     */
    private void progressDialogDismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private static class MyHandler extends Handler {

        Parts_wc_Search_Dialog dialog;

        private MyHandler(Parts_wc_Search_Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Runs on the thread that created the dialog, after the worker thread posts UP_LOAD or
            // LOAD_MORE.
            switch (msg.what) {
                case UP_LOAD:
                    Bundle bund = msg.getData();
                    boolean start = bund.getBoolean("start");
                    //关闭进度条
                    dialog.progressDialogDismiss();
                    //加载成功
                    if (start) {
                        String mess = bund.getString("mess");
                        if ("".equals(mess)) {
                            // The adapter is dropped first so that showListView binds a new
                            // adapter to the replaced lists.
                            if (dialog.lists != null) {
                                dialog.adapter = null;
                                dialog.showListView(dialog.lists);
                            }

                        } else {
                            dialog.showToast(mess);
                        }

                        //加载失败
                    } else {
                        dialog.showToast("网络故障，请稍后再试");
                    }
                    break;
                //加载更多
                case LOAD_MORE:
                    //获取从服务器上返回的集合
                    List<SearchWcPart> list = (List<SearchWcPart>) msg.obj;
                    if (msg.arg1 == 1) {
                        dialog.showToast("网络故障，请稍后再试");
                    }
                    // 显示更新的界面
                    dialog.showListView(list);
                    // 把上拉加载按钮隐藏
                    if (list != null) {
                        dialog.footer.setVisibility(View.GONE);
                    }
                    break;
            }
        }
    }

    /**
     * When no adapter exists, a new one is bound to lists and the argument is ignored, which is
     * the UP_LOAD case. Otherwise the argument is appended to lists and the adapter is refreshed,
     * which is the LOAD_MORE case.
     */
    private void showListView(List<SearchWcPart> list) {
        if (adapter == null) {
            adapter = new SearchwcPartsAdapter(wact.get(), lists);
            search_parts_lv.setAdapter(adapter);
        } else {
            if (list != null) {
                lists.addAll(list);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Tracks the last visible position and the row count during scrolling. When scrolling stops at
     * the end and no load is in progress, it starts a worker that fetches the next page.
     */
    public class MyOnScrollListener implements AbsListView.OnScrollListener {

        /**
         * 当前页面中第一个item的position+当前页面中可见的item的总数
         */
        private int lastItem;
        /**
         * listview中所有item的总数
         */
        private int totalItemCount = 20;

        // 标志值  ListView是否处于加载数据的状态
        private boolean isLoading = false;


        /**
         * 当listview中有滚动变化的时候调用
         *
         * @param view             view视图
         * @param firstVisibleItem 当前页面中的第一个item
         * @param visibleItemCount 当前页面加载item的总数
         * @param totalItemCount   listview中所有item的总数
         */
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            // 获取最后一个可见项的索引
            lastItem = firstVisibleItem + visibleItemCount;
            // listview中所有item的总数
            this.totalItemCount = totalItemCount;
        }

        /**
         * 当listview的状态发生变化的时候调用
         *
         * @param view        view
         * @param scrollState 当前状态
         */
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

            // 当listview不处于正在加载数据并且listview处于滑动停止状态的时候
            if (!isLoading && lastItem == totalItemCount && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {

                // 初始化进度条的可以显示
                footer.setVisibility(View.VISIBLE);

                // The trigger includes the footer in totalItemCount. For example, with 20 rows
                // plus the footer the total is 21, and first visible 15 plus 6 visible gives
                // lastItem 21, which starts a load.
                new Thread(new Runnable() {

                    @Override
                    public void run() {

                        Message message = myHandler.obtainMessage();

                        // isLoading is set inside the worker, not before it starts.
                        MyOnScrollListener.this.isLoading = true;
                        //页码加一
                        page += 1;
                        List<SearchWcPart> list = null;

                        try {
                            list = dao.getProductStockList(DataClass.getUser(wact.get()), warechange.getFromName(), key, page + "", PAGE_SIZE + "");
                        } catch (IOException e) {
                            e.printStackTrace();
                            // On failure the page number is rolled back, an empty list is posted
                            // with arg1 1, and isLoading is cleared so the next scroll retries the
                            // same page.
                            page -= 1;
                            list = new ArrayList<>();
                            message.arg1 = 1;
                            MyOnScrollListener.this.isLoading = false;
                        }

                        //当返回的数据不为空，并且返回的条目等于一页的数量，下拉可以继续加载
                        if (list != null && list.size() == PAGE_SIZE) {
                            MyOnScrollListener.this.isLoading = false;
                        }
                        message.obj = list;
                        message.what = LOAD_MORE;
                        myHandler.sendMessage(message);
                    }
                }).start();
            }
        }
    }
}
