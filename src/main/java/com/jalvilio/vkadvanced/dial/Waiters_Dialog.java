/*
 * Loads the company's waiters on a background thread, shows them in a grid of checkable cells and,
 * on submit, hands the checked waiters to the listener. The constructor sets up the window, turns
 * the comma-separated names passed in into an array, then starts the load, which posts back to the
 * UI thread to attach a WaitersAdapter. Taps toggle a cell's checkbox and record the state in the
 * adapter's static map keyed by grid position. Submit walks that map by index and maps each
 * checked position back into the loaded list.
 */
package com.jalvilio.vkadvanced.dial;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.adapter.WaitersAdapter;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.Waiter;
import com.jalvilio.vkadvanced.dao.DeclareDataDao;
import com.jalvilio.vkadvanced.inter.IWaitersDialogListner;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 服务员选择Dialog
 */
public class Waiters_Dialog extends Dialog {

    /**
     * Written by the loader thread and read on the UI thread; index i here matches grid position i
     * in the adapter's selection map.
     */
    private List<Waiter> waiters;
    /**
     * Collects the waiters found checked during submit; this same list is handed to the listener.
     */
    private List<Waiter> selectWaiter = new ArrayList<>();
    private WaitersAdapter adapter;
    private ArrayList<String> waiterIds = new ArrayList<>();
    private ArrayList<String> waiterNames = new ArrayList<>();
    private String selectwaiterName;
    private Button waiters_submit_btn;
    private GridView watiers_gv;
    private Context context;
    /**
     * The activity is held weakly; it supplies the user lookup and runOnUiThread during loading.
     */
    private WeakReference<Activity> wact;
    private ProgressDialog progressDialog = null;
    public IWaitersDialogListner listener; // 选择服务员监听器
    /**
     * Parsed from selectName on commas, for example "A,B" gives {"A","B"}; stays null when
     * selectName is the empty string.
     */
    private String[] selectwaiterNames; // 已经选择了的服务员

    public Waiters_Dialog(Context context, Activity act, String selectName, IWaitersDialogListner listener) {
        super(context);
        this.context = context;
        this.selectwaiterName = selectName;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_waiter, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // 获取屏幕的高与宽
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        int windowWidth = ((Activity) context).getWindowManager()
                .getDefaultDisplay().getWidth();

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                windowWidth * 90 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        this.wact = new WeakReference<Activity>(act);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("提示信息");
        progressDialog.setMessage("正在加载...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // 获取已选择的服务员
        if (!"".equals(selectwaiterName)) {
            selectwaiterNames = selectwaiterName.split(",");
        }
        waiters_submit_btn = (Button) findViewById(R.id.waiters_submit_btn);
        watiers_gv = (GridView) findViewById(R.id.watiers_gv);
        // Runs after watiers_gv is found, because the UI-thread callback sets the adapter on that
        // grid.
        initDatas();
        watiers_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Each grid cell carries the adapter's ViewHolder as its tag, so the checkbox
                // toggled is the tapped cell's, and its state is stored under that position for
                // submit to read.
                WaitersAdapter.ViewHolder holder = (WaitersAdapter.ViewHolder) view.getTag();
                // 改变CheckBox的状态
                holder.setApart_cb.toggle();
                // 将CheckBox的选中状况记录下来
                WaitersAdapter.getIsSelected().put(position, holder.setApart_cb.isChecked());
            }
        });

        waiters_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit runs before dismiss so the listener gets the selection while the dialog
                // still exists.
                submit();
                dismiss();
            }
        });
    }

    // 提交服务员
    private void submit() {
        // Looks up keys 0 to size-1, so positions must be consecutive from 0; for example
        // {0:false, 1:true, 2:true} adds waiters 1 and 2.
        for (int i = 0; i < WaitersAdapter.getIsSelected().size(); i++) {
            Boolean select = WaitersAdapter.getIsSelected().get(i);
            if (WaitersAdapter.getIsSelected().get(i)) {
                selectWaiter.add(waiters.get(i));
            }
        }
        listener.setWaiter(selectWaiter);
    }

    private void initDatas() {
        // The DAO call runs off the UI thread; the adapter is built and attached only inside
        // runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If this throws, waiters keeps its previous value (null on first load) and
                    // the grid gets no adapter.
                    waiters = DeclareDataDao.getInstance(context).getWaiters(
                            DataClass.getUser(wact.get()).getCompanyID());
                } catch (Exception e) {

                }
                ((Activity) wact.get()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty result leaves the grid without an adapter.
                        if (waiters != null && waiters.size() > 0) {
                            if (null != selectwaiterNames) {
                                // Preselected names go to the adapter only when some were passed
                                // in.
                                adapter = new WaitersAdapter(wact.get(), waiters, selectwaiterNames);
                            } else {
                                adapter = new WaitersAdapter(wact.get(), waiters);
                            }
                            watiers_gv.setAdapter(adapter);
                        }
                    }
                });

            }
        }).start();
    }
}
