/*
 * Shows report rows for a chosen date-type and date. The spinner sets type (1 or 2), DateDialog
 * fills the date text through setTime, and the search button validates the date. The query then
 * runs ReportDao.getServiceFee on a new thread for the current user's company. The result travels
 * back to the main thread through MyHandler, which swaps in the new list and refreshes the
 * RecyclerView adapter.
 */
package com.jalvilio.vkadvanced;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvilio.vkadvanced.adapter.ReprotAdapter;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.Report;
import com.jalvilio.vkadvanced.dao.ReportDao;
import com.jalvilio.vkadvanced.dial.DateDialog;
import com.jalvilio.vkadvanced.util.MeasureUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 报表分析界面
 */
public class ReportActivity extends BaseActivity implements View.OnClickListener, DateDialog.TimeListener, AdapterView.OnItemSelectedListener {

    private Spinner report_spinner;
    private TextView report_time_tv;
    private ImageView report_home_iv;
    private Button search_btn;
    private List<String> typeList = new ArrayList<>();
    private DateDialog dateDialog;
    /**
     * Spinner position plus one: 完工日期 gives 1 and 提交日期 gives 2. The worker thread reads it when it
     * runs.
     */
    private int type= 1;
    private RecyclerView recyclerView;
    /**
     * Replaced only when the handler receives a non-null result, so a failed query keeps the old
     * rows.
     */
    private List<Report> reports=new ArrayList<>();
    private ReprotAdapter reprotAdapter;
    /**
     * Built with no Looper argument on the thread that creates the activity, which is the main
     * thread, so handleMessage can touch views.
     */
    private MyHandler myHandler=new MyHandler();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // initHead, initViews and addListener all look up or use views, so they must follow
        // setContentView. addListener must also follow initViews, because it uses the fields
        // initViews assigns.
        initHead();
        initViews();
        addListener();
        ActivityList.addActivity(this);

    }

    /**
     * 实现透明头部效果
     */
    public void initHead() {
        if (Build.VERSION.SDK_INT >= 19) {
            // 适配android 4.4 状态栏
            LinearLayout ll = (LinearLayout) findViewById(R.id.reprot_ll);
            LinearLayout.LayoutParams lllp = (LinearLayout.LayoutParams) ll
                    .getLayoutParams();
            int titleHeight = MeasureUtil.getTitleHeight(this);
            // Adds the reported height to the layout's own margin. For example, 20 + 50 gives 70
            // px.
            lllp.topMargin += titleHeight;
            ll.setLayoutParams(lllp);
        }
    }

    /**
     * 监听消息注册
     */
    private void addListener() {
        report_time_tv.setOnClickListener(this);
        report_home_iv.setOnClickListener(this);
        search_btn.setOnClickListener(this);
        report_spinner.setOnItemSelectedListener(this);
    }

    /**
     * 界面控件初始化
     */
    private void initViews() {
        report_spinner = (Spinner)findViewById(R.id.report_spinner);
        report_time_tv = (TextView)findViewById(R.id.report_time_tv);
        report_home_iv = (ImageView)findViewById(R.id.report_home_iv);
        search_btn = (Button)findViewById(R.id.search_btn);
        // The order of these entries fixes the type mapping in onItemSelected.
        typeList.add("完工日期");
        typeList.add("提交日期");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,typeList);
        report_spinner.setAdapter(adapter);
        recyclerView = (RecyclerView) findViewById(R.id.report_recycleview);
        reprotAdapter = new ReprotAdapter(reports,this);
        recyclerView.setAdapter(reprotAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        reprotAdapter.notifyDataSetChanged();

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        typeList=null;
        reports=null;
        ActivityList.removeActivity(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.report_time_tv://日期选择
                startDialog();
                break;
            case R.id.report_home_iv://返回键
                finish();
                break;
            case R.id.search_btn://查询
                search();
                break;
        }
    }

    /**
     * 查询
     */
    private void search() {
        final String tempDate = report_time_tv.getText().toString();
        // No query is started until setTime has placed a date in the text view.
        if(tempDate==null||"".equals(tempDate)){
            Toast.makeText(this,"请选择日期",Toast.LENGTH_SHORT).show();
            return;
        }
        final ReportDao reportDao = ReportDao.getInstance(this);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Keeps the result local to the worker thread; an IOException only logs, leaving
                    // the list unchanged and showing nothing to the user.
                    List<Report> result = reportDao.getServiceFee(DataClass.getUser(ReportActivity.this).getCompanyID(),type,tempDate);
                    // An empty or null result gets a toast through runOnUiThread. The message is
                    // still sent, so the handler runs either way.
                    if(result==null||result.size()==0){
                        runOnUiThread(new Runnable(){
                            @Override
                            public void run() {
                                Toast.makeText(ReportActivity.this,"暂无数据可查询到",Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                    // Views can't be touched from this worker, so the list goes through MyHandler
                    // to the main thread.
                    Message message = new Message();
                    message.obj=result;
                    myHandler.sendMessage(message);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * 开启Dialog
     */
    public void startDialog(){
        // Creates the dialog once and reuses it for later taps.
        if (dateDialog==null){
            dateDialog = new DateDialog();
            dateDialog.create(this);
        }
        dateDialog.show();
    }

    /**
     * dialog传递获取到的日期
     * @param time
     */
    @Override
    public void setTime(String time) {
        // An empty time is ignored, so the previously chosen date stays.
        if(!"".equals(time)){
            report_time_tv.setText(time);
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 gives type 1 and position 1 gives type 2.
        type=position+1;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    public class MyHandler extends Handler{
        @Override
        public void handleMessage(Message msg) {
            List<Report> obj = (List<Report>) msg.obj;
            // A null result keeps the previous rows, while a non-null empty list replaces them and
            // clears the view.
            if(obj!=null){
                reports = obj;
            }
            reprotAdapter.refreshData(reports);
        }
    }
}
