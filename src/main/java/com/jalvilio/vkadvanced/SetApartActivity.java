/*
 * Lets the user pick one or more workers from a grid and assign them to tasks. onCreate reads the
 * title, the serialized task list and the isFromDeclar flag from the launching intent. initDatas
 * then fetches the company's workers on a background thread and shows either the grid or an empty
 * panel. Grid taps record checkbox state in WaitersAdapter's position-keyed selection map. submit
 * reads that map, joins names, worker ids and task ids into comma-separated strings, and setWaiter
 * posts them through TaskDao; on success the joined names go back to the caller and the screen
 * closes.
 */
package com.jalvilio.vkadvanced;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvilio.vkadvanced.adapter.WaitersAdapter;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.bean.Waiter;
import com.jalvilio.vkadvanced.dao.TaskDao;
import com.jalvilio.vkadvanced.util.MeasureUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SetApartActivity extends BaseActivity {
    private TextView setApart_title;
    private GridView setApart_gv;
    private Button setApart_submit_btn;
    private ImageView setApart_home_iv;

    private LinearLayout gridview_ll;
    private LinearLayout nowaiters_ll;

    private User user;
    private WaitersAdapter madapter;

    private List<Waiter> waiters;
    /**
     * Rebuilt from the adapter's selection map on each submit; it is cleared first so repeated
     * presses don't pile up earlier picks.
     */
    private List<Waiter> selectWaiter = new ArrayList<>();

    private ProgressDialog progressDialog = null;

    /**
     * Background threads reach the activity through this reference to get TaskDao and DataClass.
     */
    private WeakReference<Activity> wact;
    private ArrayList<String> waiterIds = new ArrayList<>();
    private ArrayList<String> waiterNames = new ArrayList<>();

    private String title = "";
    /**
     * Task IDs are joined from this list on submit unless isFromDeclar is set.
     */
    private List<Task> selectTasks;

    /**
     * When true, submit assigns the single declarTaskId from the intent instead of the IDs in
     * selectTasks.
     */
    private boolean isFromDeclar = false;
    private String declarTaskId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_apart);
        // initHead runs right after setContentView because it looks up the header layout in the
        // inflated view tree.
        initHead();

        Intent it = getIntent();
        title = it.getExtras().getString("title");
        Bundle bundle = it.getBundleExtra("Tasks");
        // The tasks arrive as a Serializable inside a nested bundle; without that bundle
        // selectTasks stays null.
        if (bundle != null)
            selectTasks = (List<Task>) bundle.getSerializable("tasks");

        isFromDeclar = it.getBooleanExtra("isFromDeclar",false);
        declarTaskId = it.getStringExtra("declarTaskId");

        // Views are bound before initDatas starts, since its UI-thread callback switches
        // gridview_ll and nowaiters_ll and sets the grid adapter.
        initViews();

        // wact must be set before initDatas, whose worker thread calls wact.get() to obtain
        // TaskDao.
        wact = new WeakReference<Activity>(this);
        user = DataClass.getUser(wact.get().getApplicationContext());
        initDatas();
        addListener();

        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("提示信息");
        progressDialog.setMessage("正在加载...");
        progressDialog.setCanceledOnTouchOutside(false);

        ActivityList.addActivity(this);
    }

    private void addListener() {
        setApart_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter stores a ViewHolder as each cell's tag. Toggling its checkbox and
                // writing the new state into the static selection map under the cell position is
                // what submit later reads back.
                WaitersAdapter.ViewHolder holder = (WaitersAdapter.ViewHolder) view.getTag();
                holder.setApart_cb.toggle();
                WaitersAdapter.getIsSelected().put(position, holder.setApart_cb.isChecked());
            }
        });
        setApart_submit_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        setApart_home_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Collects the checked workers, builds comma-joined strings and hands them to setWaiter. It
     * stops with a toast when nothing is checked, or when the no-workers panel is showing instead
     * of the grid.
     */
    private void submit() {
        selectWaiter.clear();
        // gridview_ll becomes visible only after initDatas loaded at least one worker, so this
        // branch has a non-empty waiters list to index.
        if(gridview_ll.getVisibility() == View.VISIBLE) {
            WaitersAdapter.getIsSelected();
            // Map keys are grid positions, so entry i lines up with waiters.get(i).
            for (int i = 0; i < WaitersAdapter.getIsSelected().size(); i++) {
                if (WaitersAdapter.getIsSelected().get(i)) {
                    selectWaiter.add(waiters.get(i));
                }
            }
            if (selectWaiter.size() == 0) {
                Toast.makeText(this, "请选择一个师傅!", Toast.LENGTH_SHORT).show();
                return;
            }

            StringBuffer s1 = new StringBuffer();
            StringBuffer s2 = new StringBuffer();
            StringBuffer s3 = new StringBuffer();
            // Each name and id gets a trailing comma, which the lines below cut off. Example:
            // workers with text A and B and values 7 and 9 give "A,B," and "7,9,", trimmed to
            // "A,B" and "7,9".
            for (int i = 0; i < selectWaiter.size(); i++) {
                String waitername = selectWaiter.get(i).getText();
                String wid = selectWaiter.get(i).getValue();
                s1.append(waitername + ",");
                s2.append(wid + ",");
            }
            String wnames = s1.toString();
            // The selection is non-empty here, so the trailing comma always exists and lastIndexOf
            // finds it.
            wnames = wnames.substring(0, wnames.lastIndexOf(","));
            String wids = s2.toString();
            wids = wids.substring(0, wids.lastIndexOf(","));

            String ids = "";
            if(isFromDeclar){
                ids = declarTaskId;
            }else {
                // Task IDs are joined the same way, e.g. IDs 12 and 15 become "12,15".
                for (int i = 0; i < selectTasks.size(); i++) {
                    s3.append(selectTasks.get(i).getID() + ",");
                }
                ids = s3.toString();
                ids = ids.substring(0, ids.lastIndexOf(","));
            }

            setWaiter(ids, wids, wnames);
        }else {
            Toast.makeText(this,"暂时没有可以选派的师傅!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the assignment off the UI thread and handles the reply on the UI thread. A ret of "0"
     * only shows the server message and keeps the screen open. A ret of "1" shows the message,
     * returns the joined worker names under waiter_name with RESULT_OK and finishes. Any other
     * ret, or a null result, shows nothing.
     */
    private void setWaiter(final String taskIds, final String waiterIds, final String waiterNames) {
        new Thread(new Runnable() {
            // Held as a field of the Runnable rather than as a local, so the inner UI-thread
            // Runnable can read the value assigned later in run.
            VerificationModel ver;

            @Override
            public void run() {
                ver = null;
                TaskDao taskDao = TaskDao.getInstance(wact.get());
                // An exception from TaskDao.setWaiter leaves ver null, so the UI callback does
                // nothing.
                try {
                    ver = taskDao.setWaiter(DataClass.getUser(wact.get()), taskIds,
                            waiterIds, waiterNames);
                } catch (Exception e) {

                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        if (ver != null) {
                            if (ver.getRet().equals("0")) {
                                Toast.makeText(SetApartActivity.this, ver.getMsg(), Toast.LENGTH_SHORT).show();
                            } else if (ver.getRet().equals("1")) {
                                Toast.makeText(SetApartActivity.this, ver.getMsg(), Toast.LENGTH_SHORT).show();
                                Intent it = new Intent();
                                it.putExtra("waiter_name", waiterNames);

                                setResult(RESULT_OK,it);
                                SetApartActivity.this.finish();
                            }
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Loads the workers of the logged-in user's company on a worker thread. On the UI thread it
     * then shows the grid with a new WaitersAdapter when at least one worker came back. When the
     * list is null or empty, including after an exception, it shows the empty panel instead.
     */
    private void initDatas() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    TaskDao taskDao = TaskDao.getInstance(wact.get());
                    waiters = taskDao.getWaiters(user.getCompanyID());
                } catch (Exception e) {

                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (waiters != null && waiters.size() > 0) {
                            nowaiters_ll.setVisibility(View.GONE);
                            gridview_ll.setVisibility(View.VISIBLE);
                            madapter = new WaitersAdapter(SetApartActivity.this, waiters);
                            setApart_gv.setAdapter(madapter);
                        }else {
                            nowaiters_ll.setVisibility(View.VISIBLE);
                            gridview_ll.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }).start();
    }

    private void initViews() {
        setApart_title = (TextView) findViewById(R.id.setApart_title);
        // An empty extra falls back to the default heading text.
        if(!title.equals("")){
            setApart_title.setText(title);
        }else {
            setApart_title.setText("派工");
        }

        setApart_gv = (GridView) findViewById(R.id.setApart_gv);
        setApart_submit_btn = (Button) findViewById(R.id.setApart_submit_btn);
        setApart_home_iv = (ImageView) findViewById(R.id.setApart_home_iv);

        gridview_ll = (LinearLayout) findViewById(R.id.gridview_ll);
        nowaiters_ll = (LinearLayout) findViewById(R.id.nowaiter_ll);
    }

    private void initHead() {
        // On KitKat and later, the header's top margin grows by the height from
        // MeasureUtil.getTitleHeight. The cast assumes setApart_ll sits in a LinearLayout, and
        // because the margin is added to, a second call would shift the header again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout ll = (LinearLayout) findViewById(R.id.setApart_ll);
            ViewGroup.LayoutParams lp = ll.getLayoutParams();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lp;
            int height = MeasureUtil.getTitleHeight(this);
            params.topMargin += height;
            ll.setLayoutParams(params);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaches the whole view tree from the decor view, drops this activity from ActivityList
        // and requests a garbage collection.
        super.onDestroy();
        progressDialog = null;
        ((ViewGroup) getWindow().getDecorView()).removeAllViews();
        ActivityList.removeActivity(this);
        System.gc();
    }
}
