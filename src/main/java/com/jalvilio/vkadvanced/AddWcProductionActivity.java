/*
 * Shows one finished-goods transfer order taken from the "WareChange" intent extra: its source and
 * target warehouse names, its date and its product rows. Loading the list and deleting a row run
 * on worker threads through ProWarehouseChangeDao and post their results to MyHandler, which
 * applies them on the UI thread. The add button and scan results open a product search dialog
 * whose selection opens a detail dialog, and refreshUI reloads the list one second later and marks
 * the result OK for the caller.
 */
package com.jalvilio.vkadvanced;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalvilio.vkadvanced.adapter.addWcPartsAdapter;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.SearchPart;
import com.jalvilio.vkadvanced.bean.SearchSoPart;
import com.jalvilio.vkadvanced.bean.SearchWcPart;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.bean.WCPart;
import com.jalvilio.vkadvanced.bean.WarehouseChange;
import com.jalvilio.vkadvanced.dao.ProWarehouseChangeDao;
import com.jalvilio.vkadvanced.dial.Pro_wc_Detail_Dialog;
import com.jalvilio.vkadvanced.dial.Pro_wc_Search_Dialog;
import com.jalvilio.vkadvanced.inter.IPartsListener;
import com.jalvilio.vkadvanced.inter.IPartsSearchDialogListener;
import com.jalvilio.vkadvanced.util.MeasureUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 产成品仓库转换单详情页面
 */
public class AddWcProductionActivity extends com.jalvilio.vkadvanced.base.BaseActivity implements View.OnClickListener, IPartsSearchDialogListener,  addWcPartsAdapter.InnerItemOnclickListener ,IPartsListener {

    private ImageView home_iv;//返回
    private TextView add_fromware_tv,add_toware_tv,add_time_tv;//调出仓，调入仓，时间
    private Button add_edit_btn;//编辑
    private Button add_add_btn;//添加产品
    private ListView add_parts_lv;//列表
    private addWcPartsAdapter adapter;
    /**
     * Backs the adapter; it is refilled in place, so the adapter keeps the same reference.
     */
    private List<WCPart> parts = new ArrayList<>();
    private WarehouseChange warechange;
    private String time;
    /**
     * Built on the main thread in onCreate, so worker-thread results are handled on the UI thread.
     */
    private MyHandler myHandler;
    private ProWarehouseChangeDao dao;
    /**
     * Read from the "add_wc" extra, false when absent; no other code shown here uses it.
     */
    private boolean add_wc = false;
    private static final int UPDATE_WARE = 0x1;//更新
    private static final int DELETE_WARE = 0x2;//删除产品
    private static final int EDIT_WARE = 0x3;//编辑完成
    private static final int START_OPMIP = 0x4;//获取产品的扫描结果
    /**
     * Row index of the last item click, read when the delete reply arrives.
     */
    private int deletePos = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wc_production);
        myHandler = new MyHandler(this);
        Intent intent = this.getIntent();
        // warechange and dao are set before initData, which starts the list load using both.
        warechange = (WarehouseChange) intent.getSerializableExtra("WareChange");
        add_wc = intent.getBooleanExtra("add_wc",false);
        dao = ProWarehouseChangeDao.getInstance(this);
        initHead();
        initView();
        addListener();
        initData();
        ActivityList.addActivity(this);
    }

    private void initData() {
        if(warechange == null)
            return;
        add_fromware_tv.setText(warechange.getFromName());
        add_toware_tv.setText(warechange.getToName());
        String time = warechange.getTime();
        // Keeps the text before the last 'T', so xTy shows x. The time must contain a 'T', because
        // substring throws on the -1 index otherwise.
        time = time.substring(0,time.lastIndexOf("T"));
        add_time_tv.setText(time);
        getWarehouseChangeWaresList();
    }


    /**
     * 获取调拨单的产品列表
     */
    private void getWarehouseChangeWaresList() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                List<WCPart> lists = null;
                try {
                    lists = dao.getWarehouseChangeWaresList(warechange.getID(),DataClass.getUser(getApplicationContext()),"","");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // A failed or empty load shows a toast on the UI thread and posts nothing, so
                // updateWare only ever receives a non-null list and the current rows stay.
                if(lists == null){
                    AddWcProductionActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("该调拨单暂无添加产品");
                        }
                    });
                    return;
                }
                Message msg  = myHandler.obtainMessage();
                msg.obj = lists;
                msg.what = UPDATE_WARE;
                myHandler.sendMessage(msg);
            }
        }).start();
    }

    //删除产品后刷新列表
    private void deleteWare(VerificationModel ver)
    {
        if(ver != null)
        {
            // A ret of "1" means the server deleted the row; any other ret shows its message and
            // keeps the row. A null reply means the request threw.
            if("1".equals(ver.getRet()))
            {
                showToast(ver.getMsg());
                // The bounds check covers a reload that shortened the list before the reply
                // arrived.
                if(deletePos >=0 && deletePos < parts.size()){
                    parts.remove(deletePos);
                }
                adapter.notifyDataSetChanged();
            }else{
                showToast(ver.getMsg());
            }
        }else{
            showToast("网络故障，请检查网络");
        }
    }

    //加载数据
    private void updateWare(List<WCPart> lists)
    {
        if(parts == null)
            return;
        parts.clear();
        parts.addAll(lists);
        // The adapter is created on the first load and bound to parts; later loads only notify it.
        if(adapter == null)
        {
            adapter = new addWcPartsAdapter(this,parts);
            adapter.setOnInnerItemOnClickListener(this);
            add_parts_lv.setAdapter(adapter);
        }else{
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化控件
     */
    public void initView() {
        home_iv = (ImageView) findViewById(R.id.home_iv);
        add_fromware_tv = (TextView) findViewById(R.id.add_fromware_tv);
        add_toware_tv = (TextView) findViewById(R.id.add_toware_tv);
        add_time_tv = (TextView) findViewById(R.id.add_time_tv);
        add_edit_btn = (Button) findViewById(R.id.add_edit_btn);
        add_add_btn = (Button) findViewById(R.id.add_add_btn);
        add_parts_lv = (ListView) findViewById(R.id.add_parts_lv);
    }

    /**
     * 初始化监听事件
     */
    public void addListener() {
        home_iv.setOnClickListener(this);
        add_add_btn.setOnClickListener(this);
        add_edit_btn.setOnClickListener(this);
    }


    public void initHead() {
        // From API 19, moves the title bar down by the status bar height, e.g. a 10 px top margin
        // with a 24 px status bar becomes 34 px.
        if(Build.VERSION.SDK_INT>=19){
            LinearLayout title_ll = (LinearLayout) findViewById(R.id.title_ll);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) title_ll.getLayoutParams();
            int statuHeight = MeasureUtil.getTitleHeight(this);//获取状态栏高度
            layoutParams.topMargin = layoutParams.topMargin+statuHeight;//设置新的距离,
            title_ll.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_iv://返回
                finish();
                break;
            case R.id.add_add_btn://添加产品
                // Opens manual search; the scan result path reopens the same dialog in QR mode.
                Pro_wc_Search_Dialog dial = new Pro_wc_Search_Dialog(AddWcProductionActivity.this,AddWcProductionActivity.this,this,warechange);
                dial.setisQrCode(false);
                dial.show();
                break;
            case R.id.add_edit_btn://编辑
                Intent intent = new Intent(AddWcProductionActivity.this, AddProWareChangeActivity.class);
                intent.putExtra("WareChange",warechange);
                intent.putExtra("isEdit",true);
                // Returns as EDIT_WARE, where the edited time is shown and the list reloads.
                startActivityForResult(intent,EDIT_WARE);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityList.removeActivity(this);
    }

    @Override
    public void refreshUI() {
        // RESULT_OK tells the caller the order changed. The reload waits 1000 ms on the UI handler
        // before starting its worker thread.
        setResult(RESULT_OK);
        myHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getWarehouseChangeWaresList();
            }
        },1000);
    }

    @Override
    public void itemClick(View view) {
        // The adapter stores the row position in the view's tag. It is kept for every click, and
        // only the delete button acts on it.
        deletePos = (Integer) view.getTag();
        WCPart part = parts.get(deletePos);
        switch(view.getId())
        {
            case R.id.item_wc_del_btn://删除
                deletePart(part.getID());
                break;
        }
    }



    /**
     * 删除产品
     */
    private void deletePart(final String ID) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = myHandler.obtainMessage();
                VerificationModel ver = null;
                try {
                    // ver stays null on IOException, and deleteWare reports that as a network
                    // failure.
                    ver = dao.delWarehouseChangeWares(DataClass.getUser(AddWcProductionActivity.this).getID(),ID);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                msg.obj = ver;
                msg.what =DELETE_WARE;
                myHandler.sendMessage(msg);
            }
        }).start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored.
        if(resultCode == RESULT_OK){
            switch(requestCode){
                case EDIT_WARE://编辑完成
                    Bundle bund = data.getExtras();
                    // An edit result is expected to carry extras; a missing "editTime" shows an
                    // empty time.
                    String editTime = bund.getString("editTime","");
                    add_time_tv.setText(editTime);
                    setResult(RESULT_OK);
                    getWarehouseChangeWaresList();
                    break;
                case START_OPMIP://扫描完成
                    Bundle bundle = data.getExtras();
                    final String result = bundle.getString("result","");
                    // After 300 ms, reopens the search dialog in QR mode with the scanned text as
                    // its key.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Pro_wc_Search_Dialog dial = new Pro_wc_Search_Dialog(AddWcProductionActivity.this,AddWcProductionActivity.this,AddWcProductionActivity.this,warechange);
                                    dial.setisQrCode(true);
                                    dial.setKey(result);
                                    dial.show();
                                }
                            });
                        }
                    },300);

                    break;
            }
        }
    }


    @Override
    public void openMipca() {
        // Without camera permission, the request uses START_OPMIP, and onPermissionsGranted then
        // starts the scanner with that same request code.
        if (checkPermission(Manifest.permission.CAMERA) == false) {
            requestPermission(START_OPMIP, Manifest.permission.CAMERA);
        } else {
            Intent intent3 = new Intent(AddWcProductionActivity.this, MipcaActivity.class);
            intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent3, START_OPMIP);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The scanner is started before the base class handles the grant.
        switch (requestCode)
        {
            case START_OPMIP:
                Intent intent3 = new Intent(AddWcProductionActivity.this, MipcaActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent3, START_OPMIP);
                break;
        }
        super.onPermissionsGranted(requestCode, perms);
    }

    /**
     * Only the warehouse-change selection is acted on here; this method and selectsoPart do
     * nothing.
     */
    @Override
    public void selectPart(SearchPart searpart) {

    }

    @Override
    public void selectsoPart(SearchSoPart searchSoPart) {

    }

    @Override
    public void selectwcPart(SearchWcPart searchWcPart) {
        // Opens the detail dialog for the picked product against this order's ID.
        Pro_wc_Detail_Dialog dial = new Pro_wc_Detail_Dialog(this,searchWcPart,this,warechange.getID());
        dial.show();
    }

    private static class MyHandler extends Handler
    {
        private WeakReference<Activity> wact;//防止内存泄露
        public  MyHandler(AddWcProductionActivity add)
        {
            wact = new WeakReference<Activity>(add);
        }
        @Override
        public void handleMessage(Message msg) {
            // If the activity has been collected, the message is dropped.
            final AddWcProductionActivity add = (AddWcProductionActivity)wact.get();
            if(add == null)
                return;
            switch(msg.what)
            {
                case UPDATE_WARE://更新数据
                    add.updateWare((List<WCPart>)msg.obj);
                    break;
                case DELETE_WARE://删除产品
                    add.deleteWare((VerificationModel)msg.obj);
                    break;

            }
            super.handleMessage(msg);
        }
    }

}
