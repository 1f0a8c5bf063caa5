/*
 * Grid of waiters, either from the user's own company or from other companies depending on
 * dataSource, loaded on a background thread while the dialog is built. create inflates the grid
 * layout and an empty-state layout, starts the load, and returns before the load finishes. A
 * UI-thread callback then shows either the grid or the empty message. A tap hands the chosen
 * Waiter to the activity's MenuWaiterListenner, if it implements one, and closes the dialog. show
 * sizes the window to 80% of the screen width and, except for the message source, 80% of its
 * height.
 */
package com.jalvilio.vkadvanced.dial;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.adapter.MenuWaitersAdapter;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.Waiter;
import com.jalvilio.vkadvanced.dao.TaskDao;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.util.LogUtil;

import java.util.List;

/**点击菜单出现的酒保列表
 */
public class MenuWaiterDialog implements IDialog {
    private Activity act;
    private Dialog dialog;
    private MenuWaiterListenner listenner;
    private LinearLayout menu_nowaiter_ll, menu_waiter_ll;//有无酒保时的布局
    private GridView gv;
    /**
     * Written by the loader thread and read on the UI thread. It stays null until a load succeeds,
     * and the grid gets an adapter only once it is non-empty, so taps cannot reach it earlier.
     */
    private List<Waiter> waiters;
    private MenuWaitersAdapter adapter;
    private int dataSource = 0;//waiters的来源，0表示本公司的waiter（默认），1表示其他waiter
    /**
     * Values for dataSource. Any other value only logs a message and leaves waiters null, so the
     * empty layout appears.
     */
    public static final int SOURCE_DEFAULT = 0;
    public static final int SOURCE_MESSAGE = 1;

    public MenuWaiterDialog() {
    }

    public MenuWaiterDialog(int dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public IDialog create(Activity activity) {
        act = activity;
        if (activity instanceof MenuWaiterListenner) {
            listenner = (MenuWaiterListenner) activity;
        }
        View view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.dialog_task_menu_waiter, null);
        menu_waiter_ll = (LinearLayout) view.findViewById(R.id.menu_waiter_ll);
        menu_nowaiter_ll = (LinearLayout) view.findViewById(R.id.menu_nowaiter_ll);
        gv = (GridView) view.findViewById(R.id.menu_waiter_gv);
        initDatas();
        addListenner();
        dialog = new Dialog(act, R.style.dialog);
        dialog.setContentView(view);
        return this;
    }

    private void addListenner() {
        gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Waiter waiter = waiters.get(position);
                if (listenner != null) {
                    listenner.selectWaiter(waiter);
                }
                dismiss();
            }
        });
    }

    private void initDatas() {
        new Thread(new Runnable() {

            @Override
            public void run() {
                // Any exception from the DAO or the DataClass user lookup is swallowed and leaves
                // waiters null, so a failed load shows the same empty layout as having no waiters.
                try {
                    TaskDao dao = TaskDao.getInstance(act);
                    if (dataSource == SOURCE_DEFAULT) {
                        waiters = dao.getWaiters(DataClass.getUser(act).getCompanyID());//获取本店酒保
                    } else if (dataSource == SOURCE_MESSAGE) {
                        waiters = dao.getOtherWaiters(DataClass.getUser(act).getCompanyID());//获取其他酒保
                    } else
                        LogUtil.i("数据来源暂未定义");
                } catch (Exception e) {
                }
                // The view changes are posted to the UI thread because this code runs on the
                // worker thread.
                act.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (waiters != null && waiters.size() > 0) {
                            menu_nowaiter_ll.setVisibility(View.GONE);
                            menu_waiter_ll.setVisibility(View.VISIBLE);
                            adapter = new MenuWaitersAdapter(act, waiters);
                            gv.setAdapter(adapter);
                        } else {//无酒保时，menu_nowaiter_ll要显示
                            menu_nowaiter_ll.setVisibility(View.VISIBLE);
                            menu_waiter_ll.setVisibility(View.GONE);
                        }
                    }

                });
            }

        }

        ).start();
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
        Display d = act.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        // On the message page the height wraps the content. Otherwise, on a 1920-pixel-tall
        // display, it is fixed at 1536 pixels.
        if (dataSource == SOURCE_MESSAGE)//在消息页面显示
            p.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        else
            p.height = (int) (d.getHeight() * 0.8);
        p.width = (int) (d.getWidth() * 0.8);
        dialog.getWindow().setAttributes(p);
    }

    @Override
    public void dismiss() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public IDialog canCancel(boolean cancel) {
        return null;
    }

    @Override
    public IDialog delayDismiss(int second) {
        return null;
    }

    public interface MenuWaiterListenner {
        void selectWaiter(Waiter waiter);
    }
}
