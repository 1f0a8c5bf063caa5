/*
 * Pops up a three-column grid of storage bins for the current user's company, loaded page by page
 * from CommonDao, and hands the chosen bin name to the caller. show starts the first load on a
 * worker thread, which reports to MyHandler with UP_LOAD; scrolling to the end and stopping
 * fetches the next page, reported with LOAD_MORE. Worker threads only fetch and post messages;
 * MyHandler updates the list, the adapter and the toasts. Picking an item runs setStorageBin,
 * which passes the name on and closes both this dialog and the spinner.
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
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.adapter.StorageBinAdapter;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.StorageBin;
import com.jalvilio.vkadvanced.dao.CommonDao;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Storage_Dialog extends Dialog implements StorageBinAdapter.OnitemClickListener {
    private Context context;
    private StorageBinAdapter adapter = null;
    private ProgressDialog progressDialog = null;
    /**
     * Message codes for MyHandler: UP_LOAD carries a Bundle holding "start" and "mess", and
     * LOAD_MORE carries the fetched page in obj.
     */
    private static final int UP_LOAD = 1;
    private static final int LOAD_MORE = 2;
    /**
     * Rows requested per page; only a page that returns exactly this many keeps paging open.
     */
    private final static int PAGE_SIZE = 20;
    private ArrayList<StorageBin> lists = new ArrayList<>();
    /**
     * Page numbers start at 1; the value is incremented before each extra fetch and never reset.
     */
    private int page = 1;
    private View footer;
    private WeakReference<Activity> wact;
    private CommonDao dao;
    private MyHandler myHandler;
    private RecyclerView search_parts_lv;
    // 传递数据data
    private OnItemClickListener onItemClickListener;
    List<Map<String, Object>> dataList = null;

    /**
     * StorageBinAdapter calls this when an item is picked; it needs the listener given to the
     * constructor to be non-null.
     */
    @Override
    public void setStorageBin(String data) {
        onItemClickListener.setStorageBinName(data);
        dismiss();
    }

    public interface OnItemClickListener {
        void setStorageBinName(String data);
    }

    /**
     * context is cast to Activity to read display metrics, so it must be an Activity; act is kept
     * weakly for the DAO and user lookups.
     */
    public Storage_Dialog(Context context, Activity act,
                          OnItemClickListener onItemClickListener) {
        super(context);
        this.context = context;
        // Window features must be requested before setContentView, which is why this call comes
        // first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_storage_bin, null);
        this.setContentView(view);
        Window dialog = this.getWindow();
        dialog.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialog.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager()
                .getDefaultDisplay().getMetrics(dm);

        Display display = ((Activity) context).getWindowManager()
                .getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        dialog.setAttributes(lp);
        this.setCanceledOnTouchOutside(true);

        wact = new WeakReference<>(act);
        dao = CommonDao.getInstance(wact.get());
        // The no-argument Handler attaches to the constructing thread's looper, so the dialog must
        // be built on the UI thread.
        myHandler = new MyHandler(this);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("提示信息");
        progressDialog.setMessage("正在加载...");
        // The spinner is not cancelable, so it stays up until the handler or dismiss closes it.
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        search_parts_lv = findViewById(R.id.storageBin_lv);
        // MyOnScrollListener also implements the RecyclerView callbacks, so the grid's scroll
        // events drive the paging.
        search_parts_lv.setOnScrollListener(new MyOnScrollListener());
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void show() {
        // Every show reloads the current page before the dialog appears.
        getPart();
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Also closes the spinner, so dismissing during a load does not leave it on screen.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    private void getPart() {
        progressDialog.show();
        new Thread() {
            // These fields are set when the Thread object is built on the calling thread; run only
            // fills them in.
            Message message = myHandler.obtainMessage();
            Bundle bund = new Bundle();
            boolean start = true;
            String mess = "";

            @Override
            public void run() {
                try {
                    if (DataClass.getUser(wact.get()) != null) {
                        List<StorageBin> lis = dao.getShelfCode2List(DataClass.getUser(wact.get())
                                .getCompanyID(), page, PAGE_SIZE);
                        if (lis != null) {
                            // Replaces the whole list, so the following showListView call sees lis
                            // == lists and builds a fresh adapter.
                            lists = (ArrayList<StorageBin>) lis;
                        } else {
                            mess = "暂无库位";
                        }
                    } else {
                        mess = "请重新登录";
                    }
                } catch (IOException e) {
                    // Only an IOException counts as failure; start true with an empty mess means
                    // success.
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

    private void showToast(String s) {
        Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
    }

    private void progressDialogDismiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    private void showListView(List<StorageBin> lis) {
        // A new adapter is built on the first load or when it receives the dialog's own list; any
        // other list is a new page and is appended.
        if (adapter == null || lis == lists) {
            adapter = new StorageBinAdapter(lists, wact.get(), this);
            search_parts_lv.setAdapter(adapter);
            search_parts_lv.setLayoutManager(new GridLayoutManager(
                    wact.get(), 3));
        } else {
            lists.addAll(lis);
            adapter.notifyDataSetChanged();
        }


    }

    /**
     * Turns RecyclerView scroll events into AbsListView-style calls, so a single rule decides when
     * to fetch a page.
     */
    public class MyOnScrollListener extends RecyclerView.OnScrollListener implements AbsListView.OnScrollListener {
        private int lastItem;
        /**
         * Starts at one page, matching what the first load fills.
         */
        private int totalItemCount = PAGE_SIZE;
        private boolean isLoading = false;

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            // Fires when lastItem equals the item count and scrolling has stopped; e.g. with 20
            // items and positions 12 to 19 visible, lastItem is 20.
            if (!isLoading && lastItem == totalItemCount
                    && scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                if (footer != null)
                    footer.setVisibility(View.VISIBLE);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Message message = myHandler.obtainMessage();
                        // isLoading is cleared only after a full page, so a short page, a null
                        // result or an IOException stops all further paging.
                        isLoading = true;
                        page++;
                        List<StorageBin> list = null;
                        try {
                            list = dao.getShelfCode2List(DataClass.getUser((Context) wact.get())
                                    .getCompanyID(), page, PAGE_SIZE);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // only a full page means more data may follow
                        if (list != null && list.size() == PAGE_SIZE) {
                            isLoading = false;
                        }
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
            lastItem = firstVisibleItem + visibleItemCount;
            this.totalItemCount = totalItemCount;
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (!(recyclerView.getLayoutManager() instanceof GridLayoutManager)) return;
            GridLayoutManager lm = (GridLayoutManager) recyclerView.getLayoutManager();
            int first = lm.findFirstVisibleItemPosition();
            // The visible count is last - first + 1; e.g. first 12 and last 19 give 8, so lastItem
            // becomes 20.
            onScroll(null, first, lm.findLastVisibleItemPosition() - first + 1, lm.getItemCount());
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Only the idle state is forwarded, which is the one state the AbsListView method acts
            // on.
            if (newState == RecyclerView.SCROLL_STATE_IDLE)
                onScrollStateChanged((AbsListView) null, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        }

    }

    /**
     * Holds the dialog in a plain field and runs on the looper the constructor bound it to, so all
     * list and toast work happens there.
     */
    private static class MyHandler extends Handler {
        Storage_Dialog dialog;

        private MyHandler(Storage_Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case UP_LOAD:
                    Bundle bundle = msg.getData();
                    boolean ok = bundle.getBoolean("start");
                    // The spinner closes before any outcome is shown, on success and on both error
                    // paths.
                    dialog.progressDialogDismiss();
                    if (ok) {
                        String error = bundle.getString("mess");
                        // An empty message means the fetch succeeded; any other text came from a
                        // missing user or an empty result.
                        if ("".equals(error)) {
                            if (dialog.lists != null) {
                                dialog.showListView(dialog.lists);
                            }
                        } else {
                            dialog.showToast(error);
                        }
                    } else {
                        dialog.showToast("网络故障，请稍后再试");
                    }
                    break;

                case LOAD_MORE:
                    List<StorageBin> list = (List<StorageBin>) msg.obj;
                    // A null page from a failed load is skipped.
                    if (list != null)
                        dialog.showListView(list);
                    if (dialog.footer != null)
                        dialog.footer.setVisibility(View.GONE);
                    break;

                default:
                    break;
            }
        }
    }
}
