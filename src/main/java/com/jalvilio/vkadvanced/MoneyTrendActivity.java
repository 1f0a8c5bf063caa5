/*
 * Shows a bar chart comparing two money series per day over a chosen date range. The range starts
 * as the last seven days and either end can be changed through a date dialog. The range goes to
 * MoneyTrendPresenter at creation and whenever the search button is pressed. The presenter answers
 * through showBarChat with MoneyTrend items, which become two BarEntry series plus an x-axis date
 * list handed to CombinedBarChartUtil. A wait dialog covers each request and is dismissed when
 * data arrives or the screen is destroyed.
 */
package com.jalvilio.vkadvanced;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.MoneyTrend;
import com.jalvilio.vkadvanced.dial.DateDialog;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.inter.IMoneyTrendView;
import com.jalvilio.vkadvanced.presenter.MoneyTrendPresenter;
import com.jalvilio.vkadvanced.util.CombinedBarChartUtil;
import com.jalvilio.vkadvanced.util.MeasureUtil;
import com.jalvilio.vkadvanced.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class MoneyTrendActivity extends BaseActivity implements IMoneyTrendView, View.OnClickListener, DateDialog.TimeListener{
    private BarChart moneytrend_chart;
    private ImageView moneytrend_home_iv;// 标题后退按钮
    private LinearLayout begin_time_ll, end_time_ll;
    private IDialog iDialog;
    private TextView begin_time_tv,end_time_tv;
    private Button search_btn;
    private DateDialog dateDialog;
    private String time;
    /**
     * Which end of the range the open date dialog is editing, BEGIN or END; set by startDialog and
     * read by setTime.
     */
    private int type;
    private static final int BEGIN = 0;
    private static final int END = 1;
    private List<MoneyTrend> lists;
    private final float minValue = 0;
    /**
     * Upper bound of the y-axis; overwritten by getMaxValue on each result and put back to 2000
     * when that gives 0.
     */
    private float maxValue = 2000;
    private ArrayList<BarEntry> finishVals = null;
    private ArrayList<BarEntry> visitVals = null;
    /**
     * Static, so every instance of this screen shares the same x-axis label list, cleared on each
     * new result.
     */
    public static ArrayList<String> dates;
    private CombinedBarChartUtil mCombinedChartUtil;
    private MoneyTrendPresenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moneytrend);
        iDialog = new WaitDialog();
        iDialog.create(this);
        iDialog.show();
        presenter = new MoneyTrendPresenter(this, this);
        // Reads the date fields, so they must already be found and filled with the default range
        // when this runs.
        presenter.getMoneyTrend(begin_time_tv.getText().toString(),end_time_tv.getText().toString());
        ActivityList.addActivity(this);
    }



    @Override
    public void initView() {
        moneytrend_home_iv = findViewById(R.id.moneytrend_home_iv);
        begin_time_tv=findViewById(R.id.begin_time_tv);
        end_time_tv=findViewById(R.id.end_time_tv);
        setDefaultTime();
        begin_time_ll=findViewById(R.id.begin_time_ll);
        end_time_ll=findViewById(R.id.end_time_ll);
        search_btn=findViewById(R.id.search_btn);
        moneytrend_chart = findViewById(R.id.moneytrend_chart);
        // Kept hidden until the first result arrives in showBarChat.
        moneytrend_chart.setVisibility(View.INVISIBLE);
    }

    private void setDefaultTime(){
        // Six days in milliseconds: 6 × 24 × 60 × 60 × 1000 = 518,400,000; the L suffix makes the
        // product a long.
        long mTime = 6 * 24 * 60 * 60 * 1000L;
        long endTime = System.currentTimeMillis();   //结束时间默认当前系统的时间戳
        String end_time = TimeUtil.getTimeStr(endTime);//结束时间默认当前系统时间
        // Begin is six days before now, so together with today the default range spans seven days.
        String begin_time = TimeUtil.getTimeStr(endTime - mTime);//开始时间默认为六天前的系统时间
        begin_time_tv.setText(begin_time);//设置view
        end_time_tv.setText(end_time);
    }

    @Override
    public void addListener() {
        moneytrend_home_iv.setOnClickListener(this);
        begin_time_ll.setOnClickListener(this);
        end_time_ll.setOnClickListener(this);
        search_btn.setOnClickListener(this);
    }



    @Override
    public void initHead() {
        // On API 19 and above the header is pushed down by the title height that MeasureUtil
        // reports.
        if (Build.VERSION.SDK_INT >= 19) {
            LinearLayout head_ll=findViewById(R.id.moneytrend_ll);
            LinearLayout.LayoutParams layoutParams=(LinearLayout.LayoutParams) head_ll.getLayoutParams();
            int height=MeasureUtil.getTitleHeight(this);
            layoutParams.topMargin+=height;
            head_ll.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.moneytrend_home_iv:
                finish();
                break;
            case R.id.begin_time_ll:
                startDialog(BEGIN);
                break;
            case R.id.end_time_ll:
                startDialog(END);
                break;
            case R.id.search_btn:
                search();
                break;
        }
    }

    public void startDialog(int type) {
        // Stored before the dialog opens so setTime knows which text field the picked date belongs
        // to.
        this.type=type;
        // The dialog is created once and reused for both ends of the range.
        if (dateDialog == null) {
            dateDialog = new DateDialog();
            dateDialog.create(this);
        }
        dateDialog.show();
    }

    private void search() {
        // iDialog is null after onDestroy, so a late click shows no dialog.
        if (iDialog != null) {
            iDialog.show();
        }
        String beginTime=begin_time_tv.getText().toString();
        String endTime=end_time_tv.getText().toString();
        presenter.getMoneyTrend(beginTime, endTime);

    }




    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (iDialog != null) {
            iDialog.dismiss();
        }
        ActivityList.removeActivity(this);
        iDialog = null;
    }

    @Override
    public void showBarChat(List<MoneyTrend> lists) {
        this.lists = lists;
        if (iDialog != null) {
            iDialog.dismiss();
        }
        // Called for its side effect on maxValue; the returned value is not used here.
        getMaxValue(lists);
        // An empty list, or one with every amount at or below zero, gives 0, which falls back to
        // 2000 so the axis keeps a usable height.
        if (maxValue == 0) {
            maxValue = 2000;
        }
        moneytrend_chart.setVisibility(View.VISIBLE);
        insertCharData();
        // A new chart helper is built for every result, sized by this data's entry count and
        // y-range.
        mCombinedChartUtil = new CombinedBarChartUtil(this);
        mCombinedChartUtil.setLegendText("完工收费", "回访收费");
        mCombinedChartUtil.setRule(lists.size(), minValue, maxValue);
        mCombinedChartUtil.setMianCombinedChart(moneytrend_chart, dates, finishVals, visitVals);
    }
    /**
     * Fills three parallel lists from lists, clearing and reusing them across searches. Index i is
     * the x position in both series and in dates, so the i-th bar pair sits under the i-th date
     * label.
     */
    private void insertCharData(){
        //完工收费数据
        if (finishVals == null) {
            finishVals = new ArrayList<>();
        } else {
            finishVals.clear();
        }

        //x轴日期数据
        if (dates == null) {
            dates = new ArrayList<>();
        } else {
            dates.clear();
        }

        //回访收费数据
        if (visitVals == null) {
            visitVals = new ArrayList<>();
        } else {
            visitVals.clear();
        }

        for (int i = 0; i < lists.size(); i++) {
            // Each entry carries the amount as y, the list index as x, and the item's time as
            // attached data.
            finishVals.add(new BarEntry((float)lists.get(i).getFinishMoney(), i, lists.get(i).getTime()));
            dates.add(lists.get(i).getTime());
        }

        for (int i = 0; i < lists.size(); ++i) {
            visitVals.add(new BarEntry((float)lists.get(i).getVisitMoney(), i, lists.get(i).getTime()));
        }
    }

    @Override
    public void setTime(String time) {
        this.time=time;
        // An empty string from the dialog leaves both fields unchanged.
        if (!"".equals(time)){
            if (type==BEGIN){
                begin_time_tv.setText(time);
            }else {
                end_time_tv.setText(time);
            }
        }

    }


    /**
     * Scans both series for their largest amount and stores the greater in maxValue. Both maxima
     * start at 0, so negative amounts never lower it. For example, finish amounts 1200 and 1500
     * with visit amounts 800 and 1800 give 1800.
     */
    public float getMaxValue(List<MoneyTrend> lists) {

        double maxVisit = 0;
        double maxFinish = 0;

        for (int i = 0; i < lists.size(); ++i) {
            double finishMoney = lists.get(i).getFinishMoney();
            if (finishMoney > maxFinish) {
                maxFinish = finishMoney;
            }
        }

        for (int i = 0; i < lists.size(); ++i) {
            double visitMoney = lists.get(i).getVisitMoney();
            if (visitMoney > maxVisit) {
                maxVisit = visitMoney;
            }
        }

        maxValue = (float) (maxFinish > maxVisit ? maxFinish : maxVisit);
        return maxValue;
    }
}
