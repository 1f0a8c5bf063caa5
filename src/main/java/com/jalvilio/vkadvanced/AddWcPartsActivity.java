/*
 * Shows one warehouse transfer order taken from the "WareChange" intent extra: its source and
 * target warehouse names, its date and its list of part rows. Loading the list and deleting a row
 * run on worker threads through the dao, and post their results to MyHandler, which calls
 * updateWare or deleteWare on the UI thread. The add button and the scan result open a search
 * dialog, and refreshUI reloads the list one second later and marks the result OK for the caller.
 * A row's camera button takes a photo into app storage and uploads it against that row's ID.
 */
package com.jalvilio.vkadvanced;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.jalvilio.vkadvanced.adapter.addWcPartsAdapter;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.SearchPart;
import com.jalvilio.vkadvanced.bean.SearchSoPart;
import com.jalvilio.vkadvanced.bean.SearchWcPart;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.bean.WCPart;
import com.jalvilio.vkadvanced.bean.WarehouseChange;
import com.jalvilio.vkadvanced.dao.WarehouseChangeDao;
import com.jalvilio.vkadvanced.dial.Parts_wc_Detail_Dialog;
import com.jalvilio.vkadvanced.dial.Parts_wc_Search_Dialog;
import com.jalvilio.vkadvanced.inter.IPartsListener;
import com.jalvilio.vkadvanced.inter.IPartsSearchDialogListener;
import com.jalvilio.vkadvanced.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 零件仓库转换单详情页面
 */
public class AddWcPartsActivity extends BaseActivity implements View.OnClickListener, IPartsSearchDialogListener, addWcPartsAdapter.InnerItemOnclickListener,IPartsListener {

    private ImageView home_iv;//返回
    private TextView add_fromware_tv,add_toware_tv,add_time_tv;//调出仓，调入仓，时间
    private Button add_edit_btn;//编辑
    private Button add_add_btn;//添加零件
    private ListView add_parts_lv;//列表
    private addWcPartsAdapter adapter;
    /**
     * Backs the adapter. It is cleared and refilled in place, so the adapter keeps the same list
     * reference and only needs notifyDataSetChanged.
     */
    private List<WCPart> parts = new ArrayList<>();
    /**
     * Null when the intent carries no "WareChange" extra; initData then leaves the header empty
     * and loads nothing.
     */
    private WarehouseChange warechange;
    /**
     * Created in onCreate on the main thread, so messages sent from worker threads are handled on
     * the UI thread.
     */
    private MyHandler myHandler;
    private WarehouseChangeDao dao;
    private static final int UPDATE_WARE = 0x1;//更新
    private static final int DELETE_WARE = 0x2;//删除零件
    private static final int EDIT_WARE = 0x3;//编辑完成
    private static final int START_OPMIP = 0x4;//获取零件的扫描结果;
    /**
     * Index of the last row whose delete was requested; deleteWare removes this row once the
     * server confirms.
     */
    private int deletePos = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The camera app may run while this activity is destroyed and recreated, so the TAKE_PHOTO
        // result relies on the path and row ID restored here.
        if (savedInstanceState != null) {
            filePath = savedInstanceState.getString("filePath");
            tempId = savedInstanceState.getString("tempId", "");
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_add_wc_parts);
        myHandler = new MyHandler(this);
        // warechange and dao must be set before initData, because initData starts the list load
        // that uses both.
        warechange = (WarehouseChange) this.getIntent().getSerializableExtra("WareChange");
        dao = WarehouseChangeDao.getInstance(this);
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
        // Keeps the text before the last 'T', so a value of the form xTy shows only x. The time
        // must contain a 'T', because lastIndexOf returns -1 otherwise and substring throws.
        time = time.substring(0,time.lastIndexOf("T"));
        add_time_tv.setText(time);
        getWarehouseChangeWaresList();
    }


    /**
     * 获取调拨单的零件列表
     */
    private void getWarehouseChangeWaresList() {
        // The blocking dao call runs off the UI thread. On IOException, lists stays null and is
        // still posted, and updateWare then leaves the current rows unchanged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<WCPart> lists = null;
                try {
                    lists = dao.getWarehouseChangeWaresList(warechange.getID(),DataClass.getUser(getApplicationContext()),"","");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Message msg  = myHandler.obtainMessage();
                msg.obj = lists;
                msg.what = UPDATE_WARE;
                myHandler.sendMessage(msg);
            }
        }).start();
    }

    //删除零件后刷新列表
    private void deleteWare(VerificationModel ver)
    {
        // A null reply means the request threw; a ret of "1" means success. Any other ret shows
        // the server message and keeps the row.
        if(ver != null)
        {
            if("1".equals(ver.getRet()))
            {
                showToast(ver.getMsg());
                // The bounds check covers a reload that shortened the list between the request and
                // the reply.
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
        // A failed load (null lists) keeps the rows already shown. The adapter is built on the
        // first successful load and bound to parts.
        if(parts == null || lists == null)
            return;
        parts.clear();
        parts.addAll(lists);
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
    @Override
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
    @Override
    public void addListener() {
        home_iv.setOnClickListener(this);
        add_add_btn.setOnClickListener(this);
        add_edit_btn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_iv://返回
                finish();
                break;
            case R.id.add_add_btn://添加零件
                // setisQrCode(false) opens the dialog for manual search. The scan path in
                // onActivityResult opens the same dialog with true and the scanned key.
                Parts_wc_Search_Dialog dial = new Parts_wc_Search_Dialog(AddWcPartsActivity.this,AddWcPartsActivity.this,this,warechange);
                dial.setisQrCode(false);
                dial.show();
                break;
            case R.id.add_edit_btn://编辑
                Intent intent = new Intent(AddWcPartsActivity.this, AddWareChangeActivity.class);
                intent.putExtra("WareChange",warechange);
                intent.putExtra("isEdit",true);
                // Returns as EDIT_WARE; onActivityResult then shows the edited time and reloads
                // the list.
                startActivityForResult(intent,EDIT_WARE);
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate, so a pending photo keeps its file path and target
        // row.
        outState.putString("filePath", filePath);
        outState.putString("tempId", tempId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityList.removeActivity(this);
    }

    @Override
    public void refreshUI() {
        // RESULT_OK tells the caller the order changed. The reload is posted on the UI handler
        // with a 1000 ms delay and then runs on its own thread.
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
        // The adapter stores the row position in the view's tag. A delete keeps it in deletePos so
        // the delete reply knows which row to drop.
        int pos = (Integer) view.getTag();
        WCPart part = parts.get(pos);
        switch(view.getId())
        {
            case R.id.item_wc_del_btn://删除
                // deletePos is set before the request starts, so the reply removes this row.
                deletePos = pos;
                deletePart(part.getID());
                break;
            case R.id.item_dc_camera_btn://照相
                //添加图片
                tempId = part.getID();
                if (checkPermission(Manifest.permission.CAMERA) &&
                        checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE) && checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    toOpenCamera();
                } else {
                    // If permission is granted, onPermissionsGranted receives PIC_PERMISSION,
                    // checks all three permissions again and opens the camera.
                    requestPermission(PIC_PERMISSION,Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
        }
    }

    private static final int PIC_PERMISSION = 20001;
    private String filePath;
    private final int TAKE_PHOTO = 1002;
    private void toOpenCamera() {// 调用相机拍照

        // Photos go under the app-specific external pictures directory in "Photo", one file per
        // shot named <current millis>.jpg.
        File outDir = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Photo");
        //判断文件是否存在
        if (!outDir.exists()) {
            outDir.mkdir();
        }
        String fileName = String.valueOf(System.currentTimeMillis()) + ".jpg";
        File outFile = new File(outDir, fileName);
        try {
            if (!outFile.getParentFile().exists()) {
                outFile.getParentFile().mkdirs();
            }
            // An empty target file is created before launch, and filePath is recorded so the
            // TAKE_PHOTO result knows what to upload.
            if (outFile.exists()) {
                outFile.delete();
            }
            outFile.createNewFile();
            filePath = outFile.getPath();
            Uri imageUri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//适配android7.0
                imageUri = FileProvider.getUriForFile(this, "com.jalvilio.VKAdvanced.provider", outFile);//这里需要与AndroidMainfest中<provider.../>设置的authorities一致
            } else {
                imageUri = Uri.fromFile(outFile);
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //为拍摄的图片指定一个存储的路径
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            startActivityForResult(intent,TAKE_PHOTO);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }



    /**
     * ID of the row the current photo belongs to; read by the upload in onActivityResult.
     */
    private String tempId = "";

    /**
     * 删除零件
     */
    private void deletePart(final String ID) {
        // ver stays null on IOException, and deleteWare reports that as a network failure.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = myHandler.obtainMessage();
                VerificationModel ver = null;
                try {
                    ver = dao.delWarehouseChangeWares(DataClass.getUser(AddWcPartsActivity.this).getID(),ID);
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
        // Cancelled or failed results are ignored for every request code.
        if(resultCode == RESULT_OK){
            switch(requestCode){
                case EDIT_WARE://编辑完成
                    // An edit result is expected to carry extras; a missing "editTime" shows an
                    // empty time.
                    Bundle bund = data.getExtras();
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
                                    Parts_wc_Search_Dialog dial = new Parts_wc_Search_Dialog(AddWcPartsActivity.this,AddWcPartsActivity.this,AddWcPartsActivity.this,warechange);
                                    dial.setisQrCode(true);
                                    dial.setKey(result);
                                    dial.show();
                                }
                            });
                        }
                    },300);

                    break;
                case TAKE_PHOTO://拍照完成
                    // filePath and tempId come from the last toOpenCamera call. If the activity
                    // was recreated while the camera was open, they are restored from the saved state.
                    LogUtil.e(filePath+"=====----==========");
                    // The upload runs on a worker thread with the saved row ID, the user's company
                    // ID and the photo path.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            dao.uploadImgs(tempId,DataClass.getUser(AddWcPartsActivity.this).getCompanyID(),filePath,AddWcPartsActivity.this);
                        }
                    }).start();
                    break;
            }
        }
    }

    @Override
    public void openMipca() {
        // Without camera permission, the request uses START_OPMIP as its code, and
        // onPermissionsGranted then starts the scanner with the same request code.
        if (checkPermission(Manifest.permission.CAMERA) == false) {
            requestPermission(START_OPMIP, Manifest.permission.CAMERA);
        } else {
            Intent intent3 = new Intent(AddWcPartsActivity.this, MipcaActivity.class);
            intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityForResult(intent3, START_OPMIP);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        switch (requestCode)
        {
            case START_OPMIP:
                Intent intent3 = new Intent(AddWcPartsActivity.this, MipcaActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent3, START_OPMIP);
                break;
            case PIC_PERMISSION:
                // The grant callback may cover only some of the requested permissions, so all
                // three are checked before opening the camera.
                if (checkPermission(Manifest.permission.CAMERA) && checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        && checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    toOpenCamera();
                }

                break;
        }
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
        // Opens the detail dialog for the picked part against this order's ID.
        Parts_wc_Detail_Dialog dial = new Parts_wc_Detail_Dialog(this,searchWcPart,this,warechange.getID());
        dial.show();
    }

    private static class MyHandler extends Handler
    {
        /**
         * A weak reference keeps a queued message from holding a finished activity in memory; if
         * the activity has been collected, the message is dropped.
         */
        private WeakReference<Activity> wact;
        MyHandler(AddWcPartsActivity add)
        {
            wact = new WeakReference<Activity>(add);
        }
        @Override
        public void handleMessage(Message msg) {
            final AddWcPartsActivity add = (AddWcPartsActivity)wact.get();
            if(add == null)
                return;
            switch(msg.what)
            {
                case UPDATE_WARE://更新数据
                    add.updateWare((List<WCPart>)msg.obj);
                    break;
                case DELETE_WARE://删除零件
                    add.deleteWare((VerificationModel)msg.obj);
                    break;
            }
            super.handleMessage(msg);
        }
    }



}
