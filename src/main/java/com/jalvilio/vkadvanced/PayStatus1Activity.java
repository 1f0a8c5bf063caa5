/*
 * Form screen for creating or editing a payable record: a date, a code, a remark, three fee
 * amounts, a money amount and attached photos, all posted to a server endpoint. onCreate reads an
 * optional PayStatus and an edit flag from the intent, binds views and fills them from the record.
 * It also starts a background thread that loads fee labels from a local ModelShare cache or from
 * TaskDao, and MyHandler applies them on the main thread. Submitting posts the fields; when the
 * reply's ret is "1", each selected image is queued with UploadImageUtil under the returned id. A
 * receiver that is active only while resumed closes the screen when a "com.upload.result"
 * broadcast arrives.
 */
package com.jalvilio.vkadvanced;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.image.activity.PhotoMainActivity;
import com.ralvotro.multiphotopicker.model.ImageItem;
import com.jalvilio.connections.AsyncHttpClient;
import com.jalvilio.connections.AsyncHttpResponseHandler;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.connections.RequestParams;
import com.jalvilio.vkadvanced.adapter.ImageAdapter;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.PayStatus;
import com.jalvilio.vkadvanced.bean.PayStatusItem;
import com.jalvilio.vkadvanced.bean.UploadImageItem;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dao.TaskDao;
import com.jalvilio.vkadvanced.dial.DateDialog;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.model.ModelShare;
import com.jalvilio.vkadvanced.util.ImageTimeUtils;
import com.jalvilio.vkadvanced.util.LogUtil;
import com.jalvilio.vkadvanced.util.MeasureUtil;
import com.jalvilio.vkadvanced.util.RefreshListViewHeightUtil;
import com.jalvilio.vkadvanced.util.UploadImageUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements DateDialog.TimeListener so the date dialog can report its pick through setTime, and
 * IImageDelListener so the adapter's delete action reaches delImage.
 */
public class PayStatus1Activity  extends BaseActivity implements  View.OnClickListener, DateDialog.TimeListener,ImageAdapter.IImageDelListener {
    private ImageView home_iv;
    private LinearLayout paystatus_date_ll;
    private LinearLayout paystatus_zaiyao_ll;
    private LinearLayout paystatus_photo_ll;
    private LinearLayout paystatus_submit_ll;
    private TextView paystatus_date_tv;
    private TextView paystatus_zaiyao_tv;
    private TextView paystatus_fee1_tv;
    private TextView paystatus_fee2_tv;
    private TextView paystatus_fee3_tv;
    private EditText paystatus_fee1_et;
    private EditText paystatus_fee2_et;
    private EditText paystatus_fee3_et;
    private EditText paystatus_bianhao_et;
    private EditText paystatus_money_et;
    /**
     * Persistent key-value store named "PayStatusItem" that caches fee labels under fixed keys, so
     * it holds the labels of one company id at a time.
     */
    private ModelShare allItem=null;
    /**
     * ZAIYAO_INPUT and SELECT_IMAGE tell the two launched screens apart in onActivityResult, and
     * INIT_VIEW is the only message code MyHandler acts on.
     */
    private static final int ZAIYAO_INPUT = 1000;
    private final int SELECT_IMAGE = 1001;
    private static final int INIT_VIEW = 100;
    private MyHandler myHandler;
    private PayStatus payStatus=null;
    /**
     * Chooses the title text, the edit or add endpoint, and whether RESULT_OK is set; in edit mode
     * submit reads payStatus.getID(), so payStatus must be non-null.
     */
    private boolean isEdit=false;
    private IDialog waitDialog;
    private ImageAdapter mAdapter;
    private GridView photo_grid;
    /**
     * Static, so the selected images outlive an instance and are shared with the adapter; onCreate
     * clears the list only on a fresh launch, so a recreated activity keeps the previous
     * selection.
     */
    private static List<ImageItem> mDataList = new ArrayList<ImageItem>();
    private MyReceiver receiver;

    private RefreshListViewHeightUtil rlvhu=RefreshListViewHeightUtil.getInstance();
    /**
     * Request code that onPermissionsDenied matches to re-check the three photo permissions.
     */
    private static final int PIC_PERMISSION=20001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_status);
        Intent intent=this.getIntent();
        payStatus= (PayStatus) intent.getSerializableExtra("PayStatu");
        isEdit=intent.getBooleanExtra("isEdit",false);
        // A null bundle means a new launch rather than a restore, and only then is the old
        // selection discarded.
        if (savedInstanceState == null) {
            mDataList.clear();
        }
        waitDialog = new WaitDialog().create(this);
        initHead();
        // Must exist before initViewData, whose background thread reads and writes it.
        allItem = new ModelShare(this, "PayStatusItem");
        // Created here on the main thread, so its messages run on the main looper, and it must
        // exist before initViewData, whose Runnable obtains a message while it is being
        // constructed.
        myHandler=new MyHandler(this);
        // initView must run before initData and initViewData, because both write into views found
        // here.
        initView();
        addListener();
        if (payStatus!=null){
            initData();
        }
        User model=DataClass.getUser(this);
        initViewData(model.getCompanyID());
        ActivityList.addActivity(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new receiver is registered on each resume and unregistered in onPause, so only the
        // foreground instance reacts to upload results.
        receiver = new MyReceiver();
        IntentFilter filter=new IntentFilter();
        filter.addAction("com.upload.result");
        registerReceiver(receiver,filter);
    }

    @Override
    protected void onPause() {
        super.onPause();

        unregisterReceiver(receiver);

    }

    /**
     * Cache first, then network: a cache hit or a successful TaskDao fetch sends one INIT_VIEW
     * message carrying the item; if both give null, no message is sent and the fee labels keep
     * their layout text.
     */
    private void initViewData(final String comid) {
        new Thread(new Runnable() {
            Message msg=myHandler.obtainMessage();
            PayStatusItem item=null;
            @Override
            public void run() {
                item=getLocalItem(comid);
                if (item!=null){
                    msg.what=INIT_VIEW;
                    msg.obj=item;
                    myHandler.sendMessage(msg);
                }else {
                    try {
                        // The blocking fetch runs on this worker thread; an IOException is printed
                        // and treated as no result.
                        item= TaskDao.getInstance(PayStatus1Activity.this).getPayStatusItem(comid);
                    } catch (IOException e) {
                        e.printStackTrace();
                        item=null;
                    }
                    if (item!=null){
                        // Caches the fetched labels before posting them, so the next open for the
                        // same company hits getLocalItem instead of the network.
                        insertItemToLocal(item,comid);
                        msg.what=INIT_VIEW;
                        msg.obj=item;
                        myHandler.sendMessage(msg);
                    }
                }

            }
        }).start();

    }


    /**
     * Overwrites the company id and six label strings in the store's map and persists it with
     * setData, replacing whatever company was cached before.
     */
    private void insertItemToLocal(PayStatusItem item, String companyID) {
        Map<String, Object> map = allItem.getData();
        map.put("comid",companyID);
        map.put("ReceivabelContent1Show",item.getReceivabelContent1Show());
        map.put("ReceivabelContent2Show",item.getReceivabelContent2Show());
        map.put("ReceivabelContent3Show",item.getReceivabelContent3Show());
        map.put("PayContent1Show",item.getPayContent1Show());
        map.put("PayContent2Show",item.getPayContent2Show());
        map.put("PayContent3Show",item.getPayContent3Show());
        allItem.setData(map);
    }

    /**
     * Because && binds tighter than ||, an item is built when companyID is null, or when it equals
     * a non-null stored comid. For example, stored "12" and requested "12" returns the cached
     * labels, while requested "13" returns null; keys missing from the map become null fields.
     */
    private PayStatusItem getLocalItem(String companyID) {
        Map<String, Object> map = allItem.getData();
        String comid = (String) map.get("comid");
        if (companyID==null||companyID.equals(comid)&&comid!=null){
            PayStatusItem report=new PayStatusItem();
            report.setReceivabelContent1Show((String) map.get("ReceivabelContent1Show"));
            report.setReceivabelContent2Show((String)map.get("ReceivabelContent2Show"));
            report.setReceivabelContent3Show((String)map.get("ReceivabelContent3Show"));
            report.setPayContent1Show((String)map.get("PayContent1Show"));
            report.setPayContent2Show((String)map.get("PayContent2Show"));
            report.setPayContent3Show((String)map.get("PayContent3Show"));
            return report;
        }
        return null;
    }
    /**
     * Static nested handler holding an explicit activity reference; it fills the three pay fee
     * labels with a yuan suffix, and the receivable labels carried by the item are not shown here.
     */
    private static class MyHandler extends Handler {
        PayStatus1Activity activity;
        MyHandler(PayStatus1Activity activity){
            this.activity=activity;
        }
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case INIT_VIEW:
                    PayStatusItem item= (PayStatusItem) msg.obj;
                    activity.paystatus_fee1_tv.setText("" +item.getPayContent1Show()+"（元）");
                    activity.paystatus_fee2_tv.setText("" +item.getPayContent2Show()+"（元）");
                    activity.paystatus_fee3_tv.setText("" +item.getPayContent3Show()+"（元）");
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Copies the record into the form, turning every null text field into an empty string so
     * setText and setEditable get text.
     */
    private void initData() {
        if (payStatus==null)return;
        String date = payStatus.getAddTime();
        if (date==null)date="";
        // Keeps only the text before the last "T", so a value made of a day part, a "T" and a time
        // part shows just the day part.
        if (date.contains("T")){
            date=date.substring(0,date.lastIndexOf("T"));
        }
        String code = payStatus.getCode();
        String remark = payStatus.getRemark();
        String payContent1 = payStatus.getContent1();
        String payContent2 = payStatus.getContent2();
        String payContent3 = payStatus.getContent3();
        // Concatenation turns the money value into text whatever its type.
        String money = payStatus.getMoney()+"";
        if (code==null)code="";
        if (remark==null)remark="";
        if (payContent1==null)payContent1="";
        if (payContent2==null)payContent2="";
        if (payContent3==null)payContent3="";

        paystatus_date_tv.setText(date);
        paystatus_bianhao_et.setText(code);
        paystatus_zaiyao_tv.setText(remark);

        paystatus_fee1_et.setText(payContent1);
        paystatus_fee2_et.setText(payContent2);
        paystatus_fee3_et.setText(payContent3);
        paystatus_money_et.setText(money);
        // Moves each prefilled edit box's cursor to the end of its text.
        setEditable(paystatus_bianhao_et);
        setEditable(paystatus_fee1_et);
        setEditable(paystatus_fee2_et);
        setEditable(paystatus_fee3_et);

    }

    /**
     * Places the cursor after the last character of the box's current text; whether the box can be
     * edited is not changed.
     */
    private void setEditable(EditText edit) {
        //设置光标
        Editable etable = edit.getEditableText();
        int length = etable.length();
        edit.setSelection(length);
    }

    /**
     * Sets the title and button text from isEdit, which is read in onCreate before this runs, and
     * binds the adapter to the shared static list, so later changes to mDataList show after
     * notifyDataChanged.
     */
    public void initView(){
        home_iv = (ImageView) findViewById(R.id.home_iv);
        TextView title_tv = (TextView) findViewById(R.id.paystatus_title_tv);
        TextView submit_tv= (TextView) findViewById(R.id.paystatus_submit_tv);
        if (isEdit){
            title_tv.setText("应付款修改");
            submit_tv.setText("确认修改");
        }else {
            title_tv.setText("应付款");
            submit_tv.setText("确认提交");
        }
        paystatus_date_ll = (LinearLayout) findViewById(R.id.paystatus_date_ll);
        paystatus_zaiyao_ll = (LinearLayout) findViewById(R.id.paystatus_zaiyao_ll);
        paystatus_date_tv = (TextView) findViewById(R.id.paystatus_date_tv);
        paystatus_zaiyao_tv = (TextView) findViewById(R.id.paystatus_zaiyao_tv);
        paystatus_fee1_tv = (TextView) findViewById(R.id.paystatus_fee1_tv);
        paystatus_fee2_tv = (TextView) findViewById(R.id.paystatus_fee2_tv);
        paystatus_fee3_tv = (TextView) findViewById(R.id.paystatus_fee3_tv);
        paystatus_fee1_et = (EditText) findViewById(R.id.paystatus_fee1_et);
        paystatus_fee2_et = (EditText) findViewById(R.id.paystatus_fee2_et);
        paystatus_fee3_et = (EditText) findViewById(R.id.paystatus_fee3_et);
        paystatus_bianhao_et = (EditText) findViewById(R.id.paystatus_bianhao_et);
        paystatus_money_et = (EditText) findViewById(R.id.paystatus_money_et);
        paystatus_photo_ll = (LinearLayout) findViewById(R.id.paystatus_photo_ll);
        photo_grid = (GridView) findViewById(R.id.photo_grid);
        paystatus_submit_ll = (LinearLayout) findViewById(R.id.paystatus_submit_ll);
        mAdapter = new ImageAdapter(this,mDataList);
        // A transparent selector removes the grid's default touch highlight.
        photo_grid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        photo_grid.setAdapter(mAdapter);
    }


    public void addListener() {
        home_iv.setOnClickListener(this);
        paystatus_date_ll.setOnClickListener(this);
        paystatus_zaiyao_ll.setOnClickListener(this);
        paystatus_submit_ll.setOnClickListener(this);
        paystatus_photo_ll.setOnClickListener(this);
    }

    @Override
    public void delImage(int pos) {
        mDataList.remove(pos);
        notifyDataChanged();
        updateHeight();
    }


    /**
     * From API 19 on, pushes the title bar down by the height MeasureUtil.getTitleHeight returns;
     * the margin is added to, not set, so a second call would shift it twice.
     */
    public void initHead(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            LinearLayout title_Top_ll=(LinearLayout)findViewById(R.id.title_ll);
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) title_Top_ll.getLayoutParams();
            int mheight = MeasureUtil.getTitleHeight(this);
            linearParams.topMargin += mheight;
            title_Top_ll.setLayoutParams(linearParams);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case  R.id.home_iv:
                finish();
                break;
            case R.id.paystatus_date_ll:
                IDialog dateDialog = new DateDialog();
                dateDialog.create(PayStatus1Activity.this);
                dateDialog.show();
                break;
            case R.id.paystatus_photo_ll:
                // The picker opens only when camera, read and write storage are all granted;
                // otherwise all three are requested, and the denial path is handled in
                // onPermissionsDenied.
                if (checkPermission(Manifest.permission.CAMERA)
                        && checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                        && checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                    openImageMainActivity();
                }else {
                    requestPermission(PIC_PERMISSION,
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.paystatus_zaiyao_ll:
                String remarkStr = paystatus_zaiyao_tv.getText().toString();
                Intent inputIntent = new Intent(PayStatus1Activity.this, InputActivity.class);
                // The "请输入" placeholder is sent as empty text so the input screen starts blank;
                // the input is capped at 300 characters and limited to CJK ideographs, Latin
                // letters, digits, hyphen and underscore.
                inputIntent.putExtra("inputBefore", remarkStr.equals("请输入") ? "" : remarkStr);
                inputIntent.putExtra("inputContent", "摘要");
                inputIntent.putExtra("inputType", -1);
                inputIntent.putExtra("inputMax", 300);
                inputIntent.putExtra("inputRegex", "^[\u4e00-\u9fa5A-Za-z0-9-_]+$");
                inputIntent.putExtra("inputRegex2", "");
                startActivityForResult(inputIntent, ZAIYAO_INPUT);
                break;
            case R.id.paystatus_submit_ll:
                submit();
                break;
        }
    }

    /**
     * Passes the current paths as "imageList" so the picker can start with them selected; any
     * exception while launching is only logged.
     */
    private void openImageMainActivity() {
        try {
            Intent intent = new Intent(PayStatus1Activity.this, PhotoMainActivity.class);
            if (mDataList != null && mDataList.size() > 0) {
                ArrayList<String> list = new ArrayList<>();
                for (ImageItem item : mDataList
                ) {
                    list.add(item.sourcePath);
                }
                intent.putStringArrayListExtra("imageList", list);
            }
            startActivityForResult(intent, SELECT_IMAGE);
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }

    /**
     * Placeholder texts "请选择" and "请输入" are sent as empty strings, and no field is checked before
     * sending; the wait dialog shown here is dismissed in both response callbacks.
     */
    private void submit() {
        String date = paystatus_date_tv.getText().toString();
        if (date.equals("请选择"))date="";
        String code = paystatus_bianhao_et.getText().toString();
        String remark = paystatus_zaiyao_tv.getText().toString();
        if (remark.equals("请输入"))remark="";
        String payContent1 = paystatus_fee1_et.getText().toString();
        String payContent2 = paystatus_fee2_et.getText().toString();
        String payContent3 = paystatus_fee3_et.getText().toString();
        String money = paystatus_money_et.getText().toString();
        waitDialog.show();

        User user = DataClass.getUser(this);
        RequestParams params = new RequestParams();
        params.put("comid",user.getCompanyID());
        params.put("uid",user.getID());
        params.put("time",date);
        params.put("code",code);
        params.put("remark",remark);
        params.put("payContent1",payContent1);
        params.put("payContent2",payContent2);
        params.put("payContent3",payContent3);
        params.put("money",money);
        AsyncHttpClient client = new AsyncHttpClient();
        String url;
        if (isEdit){
            // Only an edit sends the record id, and the action name in the URL picks edit or add.
            params.put("id",payStatus.getID()+"");
            // The server address is URL1, then the user's host number, then URL2, followed by the
            // handler path and action.
            url=HttpRequestURL.URL1+user.getHostNum()+HttpRequestURL.URL2+"/Finances.ashx?action=financePayEdit";

        }else {
            url=HttpRequestURL.URL1+user.getHostNum()+HttpRequestURL.URL2+"/Finances.ashx?action=financePayAdd";
        }
        LogUtil.e("task123","PayStatus1Activity.url = "+url);
        LogUtil.e("task123","PayStatus1Activity.params = "+params.toString());
        client.post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                if (waitDialog != null)
                    waitDialog.dismiss();
                String result = new String(responseBody);
                VerificationModel verificationModel = null;
                String id="";
                try {
                    verificationModel = new VerificationModel();
                    JSONObject joj = new JSONObject(result);
                    verificationModel.setRet(joj.getString("ret"));
                    verificationModel.setMsg(joj.getString("msg"));
                    if (!joj.isNull("id"))
                        id = joj.getString("id");
                } catch (JSONException e) {
                    e.printStackTrace();
                    verificationModel =null;
                }
                if (verificationModel != null) {
                    // On "1" the server message is shown and images are uploaded under the
                    // returned id, and an empty id skips the upload. The screen stays open; it
                    // closes when MyReceiver gets the upload broadcast or the user leaves.
                    if (verificationModel.getRet().equals("1")) {
                        showToast(verificationModel.getMsg());
                        uploadImage(id);
                        if (isEdit){
                            setResult(RESULT_OK);
                        }
                    } else {
                        showToast(verificationModel.getMsg());
                    }
                } else {
                    showToast("操作失败");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                if (waitDialog != null)
                    waitDialog.dismiss();
                showToast("操作失败");
                error.printStackTrace();
            }
        });
    }

    /**
     * Waits 500 ms so the grid can lay out its new children before its height is measured; the
     * null check guards against a view cleared in that time.
     */
    private void updateHeight() {
        photo_grid.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (photo_grid != null)
                    RefreshListViewHeightUtil.getInstance().setGridViewHeight(photo_grid);
            }
        }, 500);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode!=RESULT_OK)
            return;
        switch (requestCode) {
            case ZAIYAO_INPUT:
                // Unlike the image branch, this one reads extras without a null check on data.
                Bundle bundle = data.getExtras();
                String backString = bundle.getString("inputBack", "");
                paystatus_zaiyao_tv.setText(backString);
                break;
            case SELECT_IMAGE:
                if (data==null)return;
                photo_grid.setVisibility(View.VISIBLE);
                List<String> list = data.getStringArrayListExtra("imageList");
                // An empty or missing list returns early, keeping the previous selection, although
                // the grid was already made visible.
                if (list == null || list.size() <= 0)
                    return;
                if (mDataList != null) {
                    // Replaces the whole selection with the picker's list, which was seeded with
                    // the previous paths in openImageMainActivity.
                    mDataList.clear();
                    for (String str : list
                    ) {
                        ImageItem item = new ImageItem();
                        item.sourcePath = str;
                        mDataList.add(item);
                    }
                    photo_grid.setVisibility(View.VISIBLE);
                    notifyDataChanged();
                    updateHeight();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Refreshes the adapter and then sets a fixed grid height; updateHeight later measures again
     * once layout has settled.
     */
    private void notifyDataChanged() {
        mAdapter.notifyDataSetChanged();
        rlvhu.setGridViewHeightFix(photo_grid);
    }


    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        super.onPermissionsDenied(requestCode, perms);
        if (requestCode == PIC_PERMISSION) {
            if (checkPermission(Manifest.permission.CAMERA)
                    && checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                    && checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                openImageMainActivity();
            }
        }
    }

    @Override
    public void setTime(String time) {
        if (time==null||time.length()==0)return;
        paystatus_date_tv.setText(time);

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityList.removeActivity(this);
        if(waitDialog != null) {
            waitDialog = null;
        }
    }
    /**
     * Queues one UploadImageItem per selected image, linked to the server record by fid. Each item
     * gets an id built from the current millis and ImageTimeUtils.getRandom, a storage name under
     * "voucher/FinanceRevicevable/", a relative URL carrying fId and filepath, and zeroed result
     * and retry counters, before UploadImageUtil.start takes it over.
     */
    private void uploadImage(String fid) {
        if (fid.equals("")) return;
        LogUtil.e("task123", "FID" + fid);

        UploadImageUtil instance=UploadImageUtil.getInstance(this,this);
        if (mDataList!=null&&mDataList.size()>0){
            for (ImageItem item : mDataList
            ) {
                long mCurrentTime=System.currentTimeMillis();
                String upName = ImageTimeUtils.getUpLoadName(mCurrentTime);
                LogUtil.e("task123",upName);
                UploadImageItem uploadImageItem=new UploadImageItem();
                uploadImageItem.setID(mCurrentTime+ ImageTimeUtils.getRandom());
                uploadImageItem.setUploadImageType("");
                uploadImageItem.setUploadImageTypeId("");
                uploadImageItem.setTaskId(fid);
                uploadImageItem.setOriginalPath(item.sourcePath);
                uploadImageItem.setUploadName("voucher/FinanceRevicevable/"+upName);
                String uploadUrl = "/Finances.ashx?action=uploadRevicePayFile&fId=" + fid + "&filepath=" + upName;
                uploadImageItem.setUploadUrl(uploadUrl);
                uploadImageItem.setUploadResult(0);
                uploadImageItem.setUploadCount(0);
                instance.start(uploadImageItem);
            }
        }
    }
    /**
     * Inner, non-static class so it can finish the enclosing activity; any broadcast with the
     * filtered action closes the screen whatever its extras say.
     */
    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            PayStatus1Activity.this.finish();
        }
    }

}
