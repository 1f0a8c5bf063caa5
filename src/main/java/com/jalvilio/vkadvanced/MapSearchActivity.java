/*
 * Lists map search results either for a day offset or for a time range chosen through DateDialog.
 * Each search stamps the refresh time, shows the wait dialog, and runs TaskDao.getMapSearch on a
 * new thread. That thread replaces searches and sends message 1001 to Myhandler. Myhandler then
 * dismisses the dialog and refreshes the adapter with the results, or with an empty list plus a
 * toast. The day buttons pass an offset with empty times, while the search button passes TODAY
 * with both chosen times. isTime1 decides which TextView the shared DateDialog's setTime callback
 * fills.
 */
package com.jalvilio.vkadvanced;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvilio.vkadvanced.adapter.MapSearchAdapter;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.MapSearch;
import com.jalvilio.vkadvanced.dao.TaskDao;
import com.jalvilio.vkadvanced.dial.DateDialog;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.util.MeasureUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MapSearchActivity extends BaseActivity implements View.OnClickListener, DateDialog.TimeListener {


    private TextView theDayBeforeYesterday, yesterday, tomorrow, today,refreshTime;
    private TextView time1, time2;
    private Button btn_search;
    private DateDialog dateDialog;
    /**
     * Set just before the shared date dialog is shown, so setTime knows whether to write the start
     * or the end field.
     */
    private boolean isTime1 = true;
    private RecyclerView map_search_recyclerview;
    private TaskDao taskDao;
    /**
     * The adapter is built around this initial list; later results replace the field and reach the
     * adapter through refresh.
     */
    private List<MapSearch> searches = new ArrayList<>();
    private MapSearchAdapter mapSearchAdapter;
    /**
     * Created while the activity is constructed on the main thread, so its messages are handled
     * there.
     */
    private Myhandler myhandler = new Myhandler();
    private WaitDialog waitDialog;
    private ImageView navi_user_home_iv;

    /**
     * Day offsets passed unchanged as the type argument of getMapSearch: 2, 1, 0 and -1 for the
     * day before yesterday, yesterday, today and tomorrow.
     */
    private static final int THE_DAY_BEFORE_YESTERDAY = 2;
    private static final int YEWTERDAY = 1;
    private static final int TODAY = 0;
    private static final int TOMORROW = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_search);
        initHead();
        initView();
        initListener();
    }

    private void initListener() {
        theDayBeforeYesterday.setOnClickListener(this);
        yesterday.setOnClickListener(this);
        tomorrow.setOnClickListener(this);
        time1.setOnClickListener(this);
        time2.setOnClickListener(this);
        today.setOnClickListener(this);
        btn_search.setOnClickListener(this);
    }

    private void initView() {
        navi_user_home_iv = findViewById(R.id.navi_user_home_iv);
        navi_user_home_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MapSearchActivity.this.setResult(RESULT_OK);
                MapSearchActivity.this.finish();
            }
        });
        map_search_recyclerview = findViewById(R.id.map_search_recyclerview);
        theDayBeforeYesterday = findViewById(R.id.theDayBeforeYesterday);
        yesterday = findViewById(R.id.yesterday);
        tomorrow = findViewById(R.id.tomorrow);
        today = findViewById(R.id.today);
        time1 = findViewById(R.id.time1);
        time2 = findViewById(R.id.time2);
        btn_search = findViewById(R.id.btn_search);
        refreshTime = findViewById(R.id.refreshTime);
        mapSearchAdapter = new MapSearchAdapter(searches, this);
        map_search_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        map_search_recyclerview.setAdapter(mapSearchAdapter);
        // The list starts empty until the first search completes.
        mapSearchAdapter.notifyDataSetChanged();

        waitDialog = new WaitDialog();
        // Created once and reused by every search.
        waitDialog.create(this);
    }


    private void initHead() {
        // On API 19 and above the header is pushed down by the title height; for example, a top
        // margin of 10 with a height of 60 becomes 70.
        if (Build.VERSION.SDK_INT >= 19) {
            LinearLayout linearLayout = findViewById(R.id.navi_user_ll2);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
            int height = MeasureUtil.getTitleHeight(this);
            params.topMargin += height;
            linearLayout.setLayoutParams(params);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.theDayBeforeYesterday:
                //前天
                search(THE_DAY_BEFORE_YESTERDAY, "", "");
                break;
            case R.id.yesterday:
                //昨天
                search(YEWTERDAY, "", "");
                break;
            case R.id.tomorrow:
                //明天
                search(TOMORROW, "", "");
                break;
            case R.id.today:
                //今天
                search(TODAY, "", "");
                break;
            case R.id.time1:
                isTime1 = true;
                // One date dialog is created on first use and shared by both time fields.
                if (dateDialog == null) {
                    dateDialog = new DateDialog();
                    dateDialog.create(this);
                }
                dateDialog.show();
                break;
            case R.id.time2:
                isTime1 = false;
                if (dateDialog == null) {
                    dateDialog = new DateDialog();
                    dateDialog.create(this);
                }
                dateDialog.show();
                break;
            case R.id.btn_search:
                String time1_str = time1.getText().toString();
                String time2_str = time2.getText().toString();
                // Both times must be filled in before a range search runs; otherwise only a toast
                // is shown.
                if (time1_str == null || time2_str == null || time1_str.isEmpty() || time2_str.isEmpty()) {
                    Toast.makeText(this, "请选择预约时间", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Type is TODAY here, while the two times carry the range.
                search(TODAY, time1_str, time2_str);
                break;
            default:
                break;
        }
    }

    /**
     * 按时间搜索
     *
     * @param type  2：前天 1：昨天 0：今天 -1：明天
     * @param time1 time1, time2为按时间搜索，当点按钮时为空
     * @param time2 结束时间
     */
    private void search(int type, String time1, String time2) {
        // The refresh time and the wait dialog are set before the background work starts.
        setRefreshTime();
        waitDialog.show();
        getList(type, time1, time2);
    }

    private void setRefreshTime() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
        refreshTime.setText(sdf.format(date));
    }

    @Override
    public void setTime(String time) {
        // A null time leaves both fields unchanged.
        if (time != null) {
            if (isTime1) {
                time1.setText(time);
            } else {
                time2.setText(time);
            }
        }
    }


    /**
     * Returns the list held when the thread starts, not the new results; those arrive through
     * message 1001.
     */
    private List<MapSearch> getList(final int type, final String time1, final String time2) {

        if (taskDao == null) {
            taskDao = TaskDao.getInstance(this);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    searches = taskDao.getMapSearch(type, time1, time2);
                    // The handler hides the wait dialog and shows a toast when the result is null
                    // or empty. An IOException sends this message with an empty result.
                    myhandler.sendEmptyMessage(1001);
                    // This notifyDataSetChanged is posted after message 1001 is already queued.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mapSearchAdapter.notifyDataSetChanged();
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    searches = new ArrayList<>();
                    myhandler.sendEmptyMessage(1001);
                }
            }
        }).start();
        return searches;
    }

    /**
     * A non-static inner class, so it can read the activity's searches, waitDialog and adapter
     * directly.
     */
    private class Myhandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Only message 1001 is handled; any other code is ignored.
            if (msg.what == 1001) {
                if (waitDialog != null) {
                    waitDialog.dismiss();
                }
                // A null or empty result gives a toast and refreshes with a fresh empty list, so
                // the adapter is never given null.
                if (searches == null || searches.size() == 0) {
                    Toast.makeText(MapSearchActivity.this, "暂无数据，请稍后查询", Toast.LENGTH_SHORT).show();
                    mapSearchAdapter.refresh(new ArrayList<MapSearch>());
                } else {
                    mapSearchAdapter.refresh(searches);
                }
            }
        }
    }
}
