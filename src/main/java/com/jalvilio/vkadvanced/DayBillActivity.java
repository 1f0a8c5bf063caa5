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
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.image.activity.PhotoMainActivity;
import com.jalvilio.connections.AsyncHttpClient;
import com.jalvilio.connections.AsyncHttpResponseHandler;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.connections.RequestParams;
import com.jalvilio.vkadvanced.adapter.ImageAdapter;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.DayBill;
import com.jalvilio.vkadvanced.bean.KeyValuePair;
import com.jalvilio.vkadvanced.bean.PayStatus;
import com.jalvilio.vkadvanced.bean.UploadImageItem;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.databinding.ActivityDayBillBinding;
import com.jalvilio.vkadvanced.dial.DateDialog;
import com.jalvilio.vkadvanced.dial.ListDialog;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.inter.IDayBillView;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.inter.IUpdateListData;
import com.jalvilio.vkadvanced.presenter.DayBillPresenter;
import com.jalvilio.vkadvanced.util.ImageTimeUtils;
import com.jalvilio.vkadvanced.util.MeasureUtil;
import com.jalvilio.vkadvanced.util.RefreshListViewHeightUtil;
import com.jalvilio.vkadvanced.util.UploadImageUtil;
import com.ralvotro.multiphotopicker.model.ImageItem;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 日记账录入/修改。
 * 新增时不带参数；修改时传 "DayBill" 和 "isEdit"=true；
 * 从应付款/应收款转日账时传 "PayStatus" 和 "type"（1 应付款记为支出，2 应收款记为收入）。
 * 保存成功后以 RESULT_OK 返回，附件在保存后按返回的 id 上传。
 */
public class DayBillActivity extends BaseActivity implements IDayBillView, IUpdateListData,
        View.OnClickListener, DateDialog.TimeListener, ImageAdapter.IImageDelListener {
    /**
     * Request codes for startActivityForResult and the permission request; each must be distinct.
     */
    private static final int ZAIYAO_INPUT = 1000;
    private static final int SELECT_IMAGE = 1001;
    private static final int PIC_PERMISSION = 20001;
    /**
     * 当前弹出的选择列表是哪一项
     */
    private static final int S_TYPE = 1;
    private static final int S_KEMU = 2;
    private static final int S_KEMU2 = 3;
    private static final int S_ACCOUNT = 4;
    /**
     * DayBillPresenter 回复二级科目数量时的 Message.what：104 收入，105 支出
     */
    private static final int INCOME_KEMU2_SIZE = 104;
    private static final int EXPEND_KEMU2_SIZE = 105;
    private static final String INCOME = "收入";
    private static final String EXPEND = "支出";

    private ActivityDayBillBinding binding;
    private DayBillPresenter presenter;
    private IDialog waitDialog;
    /**
     * A static handler holding a weak reference, so pending messages do not keep the activity
     * alive.
     */
    private Handler handler = new Kemu2Handler(this);
    private int selectType;
    private List<KeyValuePair> listData;
    private KeyValuePair kemu;
    private boolean isEdit;
    private DayBill dayBill;
    private String comid;
    private List<ImageItem> mDataList = new ArrayList<>();
    private ImageAdapter mAdapter;
    private BroadcastReceiver uploadReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDayBillBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        isEdit = intent.getBooleanExtra("isEdit", false);
        // May be null. Edit mode also needs it to be present.
        dayBill = (DayBill) intent.getSerializableExtra("DayBill");
        comid = DataClass.getUser(this).getCompanyID();
        waitDialog = new WaitDialog().create(this);
        presenter = new DayBillPresenter(this, this);
        // Edit takes priority over PayStatus. With neither, the form starts empty.
        if (isEdit && dayBill != null) {
            initEditData();
        } else if (intent.getSerializableExtra("PayStatus") != null) {
            // A type of 0 or any unknown value leaves the income/expense field empty.
            initPayStatusData((PayStatus) intent.getSerializableExtra("PayStatus"), intent.getIntExtra("type", 0));
        }
        ActivityList.addActivity(this);
    }

    @Override
    public void initHead() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.titleLl.getLayoutParams();
            lp.topMargin += MeasureUtil.getTitleHeight(this);
            binding.titleLl.setLayoutParams(lp);
        }
    }

    @Override
    public void initView() {
        binding.titleTv.setText(isEdit ? "日记账修改" : "日记账");
        binding.daybillSureTv.setText(isEdit ? "确认修改" : "确认提交");
        // 选了有二级科目的一级科目后才显示二级科目
        showKemu2(false);
        mAdapter = new ImageAdapter(this, mDataList);
        binding.daybillImageGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
        binding.daybillImageGrid.setAdapter(mAdapter);
    }

    @Override
    public void addListener() {
        binding.homeIv.setOnClickListener(this);
        binding.daybillDateLl.setOnClickListener(this);
        binding.daybillTypeLl.setOnClickListener(this);
        binding.daybillKemuLl.setOnClickListener(this);
        binding.daybillKemu2Ll.setOnClickListener(this);
        binding.daybillAccountLl.setOnClickListener(this);
        binding.daybillZaiyaoLl.setOnClickListener(this);
        binding.daybillFujianLl.setOnClickListener(this);
        binding.daybillSubmitLl.setOnClickListener(this);
    }

    /**
     * 修改时用原日记账填表
     */
    private void initEditData() {
        binding.daybillDateTv.setText(dateOnly(dayBill.getTime()));
        binding.daybillTypeTv.setText(nullToEmpty(dayBill.getClassify()));
        binding.daybillKemuTv.setText(nullToEmpty(dayBill.getName()));
        binding.daybillAccountTv.setText(nullToEmpty(dayBill.getAccount()));
        binding.daybillMoneyEt.setText(String.valueOf(dayBill.getMoney()));
        binding.daybillIdEt.setText(nullToEmpty(dayBill.getVoucher()));
        binding.daybillZaiyaoTv.setText(nullToEmpty(dayBill.getPostscript()));
    }

    /**
     * 应付款/应收款转日账：带入日期、单号、金额和摘要
     */
    private void initPayStatusData(PayStatus ps, int type) {
        // Amounts owed are booked as expense, and amounts to be collected as income.
        if (type == 1) {
            binding.daybillTypeTv.setText(EXPEND);
        } else if (type == 2) {
            binding.daybillTypeTv.setText(INCOME);
        }
        binding.daybillDateTv.setText(dateOnly(ps.getAddTime()));
        binding.daybillIdEt.setText(nullToEmpty(ps.getCode()));
        binding.daybillMoneyEt.setText(ps.getMoney() + "");
        binding.daybillZaiyaoTv.setText(nullToEmpty(ps.getRemark()));
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /**
     * "yyyy-MM-ddTHH:mm:ss" 只保留日期部分
     */
    private static String dateOnly(String time) {
        if (time == null) {
            return "";
        }
        // Cuts at the last T, so "yyyy-MM-ddTHH:mm:ss" keeps "yyyy-MM-dd". Text without a T is
        // returned unchanged.
        return time.contains("T") ? time.substring(0, time.lastIndexOf("T")) : time;
    }

    private void showKemu2(boolean show) {
        binding.daybillKemu2Ll.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.daybillKemu2View.setVisibility(show ? View.VISIBLE : View.GONE);
        if (!show) {
            // A hidden second-level subject is cleared, so submit falls back to the first-level
            // subject.
            binding.daybillKemu2Tv.setText("");
        }
    }

    private String getType() {
        return binding.daybillTypeTv.getText().toString();
    }

    @Override
    public void onClick(View v) {
        // Each list opener sets selectType before requesting data, so setSelected knows which
        // field to fill.
        switch (v.getId()) {
            case R.id.home_iv:
                finish();
                break;
            case R.id.daybill_date_ll:
                new DateDialog().create(this).show();
                break;
            case R.id.daybill_type_ll:
                selectType = S_TYPE;
                presenter.getTypeList();
                break;
            case R.id.daybill_kemu_ll:
                selectType = S_KEMU;
                // The subject list depends on the type, so nothing is requested until the type is
                // set.
                if (INCOME.equals(getType())) {
                    presenter.getIncomeKemus(comid);
                } else if (EXPEND.equals(getType())) {
                    presenter.getExpendKemus(comid);
                } else {
                    Toast.makeText(this, "请先选择收支类型", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.daybill_kemu2_ll:
                // With no first-level subject chosen, the tap is ignored.
                if (kemu == null) {
                    return;
                }
                selectType = S_KEMU2;
                if (INCOME.equals(getType())) {
                    presenter.getIncomeKemu2s(comid, kemu.getValue());
                } else {
                    presenter.getExpendKemu2s(comid, kemu.getValue());
                }
                break;
            case R.id.daybill_account_ll:
                selectType = S_ACCOUNT;
                presenter.getAccount(comid);
                break;
            case R.id.daybill_zaiyao_ll:
                Intent inputIntent = new Intent(this, InputActivity.class);
                inputIntent.putExtra("inputBefore", binding.daybillZaiyaoTv.getText().toString());
                inputIntent.putExtra("inputContent", "摘要");
                inputIntent.putExtra("inputType", -1);
                inputIntent.putExtra("inputMax", 300);
                // Accepts any non-empty text, including newlines.
                inputIntent.putExtra("inputRegex", "^[\\w\\W]+$");
                startActivityForResult(inputIntent, ZAIYAO_INPUT);
                break;
            case R.id.daybill_fujian_ll:
                // The picker opens only when all three permissions are held.
                if (checkPermission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    openImageMainActivity();
                } else {
                    requestPermission(PIC_PERMISSION, Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.daybill_submit_ll:
                submit();
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        // All three are checked again, because this callback may arrive with only some of them
        // granted.
        if (requestCode == PIC_PERMISSION && checkPermission(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            openImageMainActivity();
        }
    }

    private void openImageMainActivity() {
        Intent intent = new Intent(this, PhotoMainActivity.class);
        // The current image paths are passed on as imageList.
        if (mDataList.size() > 0) {
            ArrayList<String> list = new ArrayList<>();
            for (ImageItem item : mDataList) {
                list.add(item.sourcePath);
            }
            intent.putStringArrayListExtra("imageList", list);
        }
        startActivityForResult(intent, SELECT_IMAGE);
    }

    /**
     * 收到选择列表（null 表示请求失败）后弹出列表对话框
     */
    @Override
    public void updateList(List<KeyValuePair> list) {
        // null means the request failed. An empty list still opens the dialog.
        if (list == null) {
            Toast.makeText(this, "网络不给力，请稍后再试！", Toast.LENGTH_SHORT).show();
            return;
        }
        listData = list;
        IDialog dialog = new ListDialog().create(this);
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public List<KeyValuePair> getData() {
        return listData;
    }

    @Override
    public void setSelected(int pos) {
        // pos indexes the list most recently passed to updateList.
        KeyValuePair kv = listData.get(pos);
        // 科目和账户列表的第一项 "-1" 表示不选
        boolean none = "-1".equals(kv.getValue());
        switch (selectType) {
            case S_TYPE:
                // Picking the same type keeps the subject. A new type clears the subjects, since
                // their lists depend on the type.
                if (!kv.getText().equals(getType())) {
                    binding.daybillTypeTv.setText(kv.getText());
                    kemu = null;
                    binding.daybillKemuTv.setText("");
                    showKemu2(false);
                }
                break;
            case S_KEMU:
                kemu = none ? null : kv;
                binding.daybillKemuTv.setText(none ? "" : kv.getText());
                showKemu2(false);
                if (!none) {
                    if (INCOME.equals(getType())) {
                        // Asks how many second-level subjects exist. The answer arrives in
                        // Kemu2Handler.
                        presenter.getIncomeKemu2Size(comid, kv.getValue(), handler);
                    } else {
                        presenter.getExpendKemu2Size(comid, kv.getValue(), handler);
                    }
                }
                break;
            case S_KEMU2:
                binding.daybillKemu2Tv.setText(none ? "" : kv.getText());
                break;
            case S_ACCOUNT:
                binding.daybillAccountTv.setText(none ? "" : kv.getText());
                break;
        }
    }

    /**
     * 一级科目下有二级科目时才显示二级科目一栏
     */
    private static class Kemu2Handler extends Handler {
        private WeakReference<DayBillActivity> wact;

        Kemu2Handler(DayBillActivity act) {
            wact = new WeakReference<>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            DayBillActivity act = wact.get();
            // Ignores messages that arrive after the activity is gone, and ones with other what
            // codes.
            if (act == null || (msg.what != INCOME_KEMU2_SIZE && msg.what != EXPEND_KEMU2_SIZE)) {
                return;
            }
            List<?> list = (List<?>) msg.obj;
            // msg.obj is read as a list. null or empty hides the field.
            act.showKemu2(list != null && list.size() > 0);
        }
    }

    @Override
    public void setTime(String time) {
        // An empty time keeps the date already shown.
        if (!TextUtils.isEmpty(time)) {
            binding.daybillDateTv.setText(time);
        }
    }

    @Override
    public void delImage(int pos) {
        mDataList.remove(pos);
        notifyDataChanged();
    }

    private void notifyDataChanged() {
        mAdapter.notifyDataSetChanged();
        // The grid's height is recomputed after every change to the image list.
        RefreshListViewHeightUtil.getInstance().setGridViewHeightFix(binding.daybillImageGrid);
    }

    /**
     * Checks run in form order, and only the first missing field is reported.
     */
    private void submit() {
        // 已保存且附件正在上传时不再重复提交
        if (uploadReceiver != null) {
            return;
        }
        String date = binding.daybillDateTv.getText().toString();
        String type = getType();
        String kemuName = binding.daybillKemu2Tv.getText().toString();
        // 选了二级科目时记二级科目，否则记一级科目
        if (TextUtils.isEmpty(kemuName)) {
            // The fallback is needed because showKemu2(false) clears the second-level text.
            kemuName = binding.daybillKemuTv.getText().toString();
        }
        String account = binding.daybillAccountTv.getText().toString();
        String money = binding.daybillMoneyEt.getText().toString().trim();
        if (TextUtils.isEmpty(date)) {
            showToast("请选择日期");
            return;
        }
        if (TextUtils.isEmpty(type)) {
            showToast("请选择收支类型");
            return;
        }
        if (TextUtils.isEmpty(kemuName)) {
            showToast("请选择科目");
            return;
        }
        if (TextUtils.isEmpty(account)) {
            showToast("请选择账户");
            return;
        }
        // Only checks that the amount parses. The trimmed text is sent as typed, and an empty
        // amount fails here.
        try {
            Double.parseDouble(money);
        } catch (NumberFormatException e) {
            showToast("请输入正确的金额");
            return;
        }
        waitDialog.show();
        User user = DataClass.getUser(this);
        RequestParams params = new RequestParams();
        params.put("comid", user.getCompanyID());
        params.put("uid", user.getID());
        params.put("time", date);
        params.put("classify", type);
        params.put("name", kemuName);
        params.put("account", account);
        params.put("money", money);
        params.put("voucher", binding.daybillIdEt.getText().toString());
        params.put("postscript", binding.daybillZaiyaoTv.getText().toString());
        // The URL is rebuilt for each request from the user's HostNum.
        String url = HttpRequestURL.URL1 + user.getHostNum() + HttpRequestURL.URL2;
        if (isEdit) {
            // Editing sends the existing id so the server updates that entry instead of adding
            // one.
            params.put("id", dayBill.getID() + "");
            url += "/Finances.ashx?action=financeEdit";
        } else {
            url += "/Finances.ashx?action=financeAdd";
        }
        new AsyncHttpClient().post(url, params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                waitDialog.dismiss();
                try {
                    // The body is decoded with the platform charset. "msg" is shown whatever "ret"
                    // says.
                    JSONObject joj = new JSONObject(new String(responseBody));
                    showToast(joj.getString("msg"));
                    if ("1".equals(joj.getString("ret"))) {
                        // An empty fid or no images returns false, so the activity closes at once.
                        setResult(RESULT_OK);
                        // 新增时用返回的 id 上传附件，修改时用原日记账的 id；有附件时等上传结果广播再关闭
                        String fid = joj.isNull("id") ? (isEdit ? dayBill.getID() + "" : "") : joj.getString("id");
                        if (!uploadImage(fid)) {
                            finish();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showToast("操作失败");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                waitDialog.dismiss();
                showToast("操作失败");
            }
        });
    }

    /**
     * 每张附件一次上传，存在 voucher/Finance/ 下并关联到日记账 fid；开始上传时返回 true
     */
    private boolean uploadImage(String fid) {
        // Returns false without registering anything, so onDestroy has no receiver to remove.
        if (fid.equals("") || mDataList.isEmpty()) {
            return false;
        }
        uploadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finish();
            }
        };
        IntentFilter filter = new IntentFilter("com.upload.result");
        // Registered before the uploads start, so no result broadcast can arrive first.
        registerReceiver(uploadReceiver, filter);
        UploadImageUtil instance = UploadImageUtil.getInstance(getApplicationContext(), this);
        long lastTime = 0;
        for (ImageItem item : mDataList) {
            // Gives each image a strictly increasing millisecond stamp. Example: two images at
            // time t get t and t+1, so their names differ.
            long mCurrentTime = Math.max(System.currentTimeMillis(), lastTime + 1);
            lastTime = mCurrentTime;
            String upName = ImageTimeUtils.getUpLoadName(mCurrentTime);
            UploadImageItem uploadImageItem = new UploadImageItem();
            uploadImageItem.setID(mCurrentTime + ImageTimeUtils.getRandom());
            uploadImageItem.setUploadImageType("");
            uploadImageItem.setUploadImageTypeId("");
            uploadImageItem.setTaskId(fid);
            uploadImageItem.setOriginalPath(item.sourcePath);
            uploadImageItem.setUploadName("voucher/Finance/" + upName);
            uploadImageItem.setUploadUrl("/Finances.ashx?action=uploadFinanceFile&fId=" + fid + "&filepath=" + upName);
            uploadImageItem.setUploadResult(0);
            uploadImageItem.setUploadCount(0);
            instance.start(uploadImageItem);
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When cancelled or returned without data, the form is left as it was.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case ZAIYAO_INPUT:
                binding.daybillZaiyaoTv.setText(data.getStringExtra("inputBack"));
                break;
            case SELECT_IMAGE:
                List<String> list = data.getStringArrayListExtra("imageList");
                // A new selection replaces the whole image list rather than adding to it.
                if (list == null) {
                    return;
                }
                mDataList.clear();
                for (String str : list) {
                    ImageItem item = new ImageItem();
                    item.sourcePath = str;
                    mDataList.add(item);
                }
                notifyDataChanged();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
        // Set only once an upload has started, and then it must be unregistered before the
        // activity is destroyed.
        if (uploadReceiver != null) {
            unregisterReceiver(uploadReceiver);
        }
        ActivityList.removeActivity(this);
    }
}
