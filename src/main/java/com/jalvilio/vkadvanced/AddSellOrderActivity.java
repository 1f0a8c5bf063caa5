/*
 * Screen for creating a new sales order or editing an existing one, switched by the boolean
 * "isEdit" intent extra. onCreate reads the extras, builds the presenter and asks it for
 * warehouses and sellers, which come back through setWares and setSellers to fill two spinners
 * whose index 0 is the "--请选择--" placeholder. Submit passes the chosen names, buyer fields, remark
 * and date to the presenter's add or edit call together with MyHandler, whose message code routes
 * the reply to addSellOrderResult or editSellOrderResult. The remark is filled either from a scan
 * screen (appended) or a text input screen (replaced), both returning through onActivityResult.
 */
package com.jalvilio.vkadvanced;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.KeyValuePair;
import com.jalvilio.vkadvanced.bean.SellOrder;
import com.jalvilio.vkadvanced.bean.Seller;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.bean.Warehouse;
import com.jalvilio.vkadvanced.dial.DateDialog;
import com.jalvilio.vkadvanced.dial.ListDialog;
import com.jalvilio.vkadvanced.inter.IAddSellOrderView;
import com.jalvilio.vkadvanced.inter.IUpdateListData;
import com.jalvilio.vkadvanced.presenter.AddSellOrderPresenter;
import com.jalvilio.vkadvanced.util.MeasureUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * (false、新增)（true、修改）可供选择；
 */

public class AddSellOrderActivity extends BaseActivity implements View.OnClickListener,
        IAddSellOrderView, DateDialog.TimeListener, IUpdateListData {

    /**
     * Message codes read by MyHandler: with ADD_SELLORDER msg.obj is cast to SellOrder, with
     * EDIT_SELLORDER to VerificationModel.
     */
    public static final int ADD_SELLORDER = 1;
    public static final int EDIT_SELLORDER = 2;

    /**
     * I_REMARK marks that the list dialog was opened for the remark row; I_REMARK1 is the request
     * code for the scan screen, whose result is appended to the remark.
     */
    private static final int I_REMARK = 1;
    private static final int I_REMARK1 = 2;

    private LinearLayout addso_rmarks_ll; // 选择备注的线性布局
    private TextView addso_rmarksTv;
    // 销售单信息
    private TextView addso_DateTv;
    private Button addso_SubmitBtn;// 提交
    // 选择销售员
    private Spinner addso_sellerSp = null;
    private Spinner addso_wareSp = null;
    private ImageView home_iv;
    private TextView title_tv;
    private ArrayAdapter<String> seller_adapter;
    private ArrayAdapter<String> ware_adapter;

    private AddSellOrderPresenter presenter;
    private DateDialog dateDialog;
    private MyHandler myHandler;
    private List<KeyValuePair> tempList;
    private ListDialog listDialog;
    private List<Warehouse> warehouselists;
    private List<String> wareNames = new ArrayList<String>();
    private List<String> sellerNames = new ArrayList<String>();
    /**
     * Request code for InputActivity, whose result replaces the remark text.
     */
    private static final int START_REMARK = 10;
    /**
     * Static, so the value is shared by every instance of this activity; onClick sets it before
     * loading the code list and setSelected acts only when it equals I_REMARK.
     */
    private static int selected = -1;

    /**
     * Null until the matching spinner listener fires; onClick compares them as
     * "--请选择--".equals(...), so a null value does not throw there.
     */
    private String str_sellerName;
    private String str_wareName;

    private boolean isEdit = false; // 默认是新增
    private SellOrder sellOrder;

    private EditText addso_buyerPhoneEt;
    private EditText addso_buyerNameEt;
    private EditText addso_buyerAddressEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_sellorder);
        myHandler = new MyHandler(this);
        Intent intent = getIntent();
        isEdit = intent.getBooleanExtra("isEdit", false);
        if (isEdit) {
            // Only set in edit mode; every use of sellOrder in this class sits behind an isEdit
            // check.
            sellOrder = (SellOrder) intent.getSerializableExtra("SellOrder");
        }
        presenter = new AddSellOrderPresenter(this, this);
        // Results arrive through the IAddSellOrderView callbacks setWares and setSellers, which
        // rebuild the spinners.
        presenter.getWareList(); // 网络请求获取仓库、销售员名称
        presenter.getSeller();
        // 把每一个活动都添加到活动管理器中 ActivityList
        ActivityList.addActivity(this);
    }

    @Override
    public void initView() {
        home_iv = (ImageView) findViewById(R.id.home_iv);
        title_tv = (TextView) findViewById(R.id.title_tv);
        addso_sellerSp = (Spinner) findViewById(R.id.addso_sellerSp);
        addso_wareSp = (Spinner) findViewById(R.id.addso_wareSp);
        addso_buyerPhoneEt = (EditText) findViewById(R.id.addso_buyerPhoneEt);
        addso_buyerNameEt = (EditText) findViewById(R.id.addso_buyerNameEt);
        addso_buyerAddressEt = (EditText) findViewById(R.id.addso_buyerAddressEt);
        addso_DateTv = (TextView) findViewById(R.id.addso_DateTv);
        addso_rmarks_ll = (LinearLayout) findViewById(R.id.addso_rmarks_ll);
        addso_rmarksTv = (TextView) findViewById(R.id.addso_postcripTv);
        addso_SubmitBtn = (Button) findViewById(R.id.addso_SubmitBtn);
        // In edit mode this needs sellOrder to be non-null already, since the buyer fields, remark
        // and date are copied from it.
        if (!isEdit) {
            title_tv.setText("新增销售单");
        } else {
            title_tv.setText("修改销售单");
            addso_buyerPhoneEt.setText(sellOrder.getPhone());
            addso_buyerNameEt.setText(sellOrder.getBuyerName());
            addso_buyerAddressEt.setText(sellOrder.getAddress());
            addso_rmarksTv.setText(sellOrder.getPostscript());
            String time = sellOrder.getTime();
            // Keeps the part before the last "T", so a value shaped "yyyy-MM-ddTHH:mm:ss" shows as
            // "yyyy-MM-dd"; a time with no "T" gives lastIndexOf -1 and substring throws.
            String date = time.substring(0, time.lastIndexOf("T"));
            addso_DateTv.setText(date);
        }
    }

    @Override
    public void addListener() {
        home_iv.setOnClickListener(this);
        addso_DateTv.setOnClickListener(this);
        addso_rmarks_ll.setOnClickListener(this);
        addso_SubmitBtn.setOnClickListener(this);
        // Spinner设置监听器监听选择的仓库
        addso_wareSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // arg2 is the position in wareNames, so position 0 stores the placeholder text that
            // onClick rejects.
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // 获取选中信息
                str_wareName = wareNames.get(arg2);
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        // Spinner设置监听器监听选择的销售员
        addso_sellerSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                // 获取选中信息
                str_sellerName = sellerNames.get(arg2);
            }

            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    @Override
    public void initHead() {
        // On API 19 and above the title bar's top margin grows by the height from
        // MeasureUtil.getTitleHeight, added to whatever margin the layout already sets.
        if (Build.VERSION.SDK_INT >= 19) {
            LinearLayout ll = (LinearLayout) this.findViewById(R.id.title_ll);
            LinearLayout.LayoutParams params = (android.widget.LinearLayout.LayoutParams) ll
                    .getLayoutParams();
            int statusBarHeight = MeasureUtil.getTitleHeight(this);
            params.topMargin = params.topMargin + statusBarHeight;
            ll.setLayoutParams(params);
        }
    }

    /**
     * 结束添加后的操作（编辑）
     *
     * @param ver
     */
    private void editSellOrderResult(VerificationModel ver) {
        // A null model is reported as a network fault; ret "1" is success, which returns the date
        // field text as "editTime" with RESULT_OK and closes the screen, while any other ret only
        // shows the server message.
        if (ver != null) {
            if (ver.getRet().equals("1")) {
                this.showToast(ver.getMsg());
                String responseTime = addso_DateTv.getText().toString();
                Intent data = new Intent().putExtra("editTime", responseTime);
                setResult(Activity.RESULT_OK, data); // 返回标志
                finish();
            } else {
                this.showToast(ver.getMsg());
            }
        } else {
            this.showToast("网络故障，请检查网络");
        }
    }

    /**
     * 添加销售单返回结果
     *
     * @param so
     */
    private void addSellOrderResult(SellOrder so) {
        // On success the returned order is handed to AddSoPartsActivity, then this screen reports
        // RESULT_OK to its caller and finishes; a null order only shows a failure toast.
        if (so != null) {
            this.showToast("添加成功");
            Intent intent = new Intent(this, AddSoPartsActivity.class);
            intent.putExtra("SellOrder", so);
            startActivity(intent);
            setResult(Activity.RESULT_OK); // 返回标志
            finish();
        } else {
            this.showToast("网络出现异常,添加失败");
        }
    }

    @Override
    public void onClick(View v) {
        // All field values are read on every click, including the home and date clicks that do not
        // use them.
        String soBuyerPhone = addso_buyerPhoneEt.getText().toString();
        String soBuyerName = addso_buyerNameEt.getText().toString();
        String soBuyerAddress = addso_buyerAddressEt.getText().toString();
        String userName = DataClass.getUser(getApplicationContext()).getName();
        String str_temp_postscript = addso_rmarksTv.getText().toString();// 备注
        String str_temp_date = addso_DateTv.getText().toString();
        switch (v.getId()) {
            case R.id.home_iv:
                this.finish();
                break;
            // 点击日期添加之后弹出滚轮选择（选择提交日期）
            case R.id.addso_DateTv:
                startDateDialog();
                break;

            // 点击添加备注
            case R.id.addso_rmarks_ll:
                selected = I_REMARK;
                presenter.getCodeList();
                break;

            // 提交按钮，如果前面没有填写信息则提醒先填写销售单信息然后在提交否则就提交信息并跳转到下一页面显示
            case R.id.addso_SubmitBtn:
                // Seller is checked before warehouse, so with both unchosen only the seller toast
                // shows; break leaves the switch without submitting.
                if ("--请选择--".equals(str_sellerName)) {
                    Toast.makeText(AddSellOrderActivity.this, "请选择销售员！", Toast.LENGTH_SHORT).show();
                    break;
                } else if ("--请选择--".equals(str_wareName)) {
                    Toast.makeText(AddSellOrderActivity.this, "请选择仓库！", Toast.LENGTH_SHORT).show();
                    break;
                } else {
                    // Add passes an empty string where the edit call passes the order's task id,
                    // and edit also sends the existing order ID.
                    if (!isEdit) {
                        presenter.addSellOrder(str_sellerName, str_wareName, "", soBuyerPhone,
                                soBuyerName, soBuyerAddress, userName, str_temp_postscript,
                                str_temp_date, myHandler);
                    } else {
                        presenter.editSellOrder(sellOrder.getID(), str_sellerName, str_wareName,
                                sellOrder.getTaskID(), soBuyerPhone, soBuyerName, soBuyerAddress, userName,
                                str_temp_postscript, str_temp_date, myHandler);
                    }
                    break;
                }
            default:
                break;

        }
    }

    /**
     * Back finishes the screen and returns true so the event is consumed; other keys fall through
     * to the base class.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 根据返回的标志来执行任务
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case START_REMARK: {
                    // The input screen's "inputBack" value replaces the whole remark, defaulting
                    // to an empty string.
                    Bundle remark_b = data.getExtras(); // get Bundle
                    String temp_content = remark_b.getString("inputBack", "");
                    addso_rmarksTv.setText(temp_content);
                    addso_rmarksTv.setSelected(true);// 设置跑马灯效果
                    break;
                }
                case I_REMARK1: {
                    // temp为之前内容，extra为此次添加内容
                    String temp_pos = addso_rmarksTv.getText().toString();
                    // Example: remark "A" plus scan "B" gives "A,B"; empty remark plus "B" gives
                    // "B"; remark "A" plus an empty scan gives "A," because only the old text
                    // decides the comma.
                    StringBuilder builder = new StringBuilder(temp_pos);
                    String extra_pos = data.getExtras().getString("result", "");
                    if (temp_pos.length() > 0) {
                        builder.append(",");
                    }
                    if (extra_pos.length() > 0)
                        builder.append(extra_pos);
                    temp_pos = builder.toString();
                    addso_rmarksTv.setText(temp_pos);
                    break;
                }
                default:
                    break;
            }
        }
    }

    public void startDateDialog() {
        // The dialog is built once and reused; setTime is the TimeListener callback that writes
        // the picked date into addso_DateTv, which onClick later submits.
        if (dateDialog == null) {
            dateDialog = new DateDialog();
            dateDialog.create(this);
        }
        dateDialog.show();
    }

    @Override
    public void setTime(String time) {
        addso_DateTv.setText(time);
    }

    protected void onDestroy() {
        super.onDestroy();
        // Dismissed only if it was ever created.
        if (dateDialog != null)
            dateDialog.dismiss();
        // 从活动管理器中移除这个活动
        ActivityList.removeActivity(this);
    }

    /**
     * Static with a WeakReference so the handler keeps no strong reference to the activity; once
     * the activity is collected, messages are dropped.
     */
    private static class MyHandler extends Handler {

        private WeakReference<Activity> wact;

        public MyHandler(AddSellOrderActivity activity) {
            wact = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AddSellOrderActivity act = (AddSellOrderActivity) wact.get();
            if (act == null) {
                return;
            }
            // Any other msg.what is ignored.
            switch (msg.what) {
                case ADD_SELLORDER: {
                    SellOrder ver = (SellOrder) msg.obj;
                    act.addSellOrderResult(ver);
                    break;
                }
                case EDIT_SELLORDER: {
                    VerificationModel ver = (VerificationModel) msg.obj;
                    act.editSellOrderResult(ver);
                    break;
                }
            }
        }
    }

    @Override
    public void setWares(List<Warehouse> lists) {
        // Names are rebuilt from scratch on each call with the placeholder first, so spinner
        // position i matches lists.get(i - 1).
        this.warehouselists = lists;
        wareNames.clear();
        wareNames.add("--请选择--");
        for (Warehouse warehouse : lists) {
            wareNames.add(warehouse.getName());
        }
        ware_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, wareNames);
        ware_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        addso_wareSp.setAdapter(ware_adapter);
        // Add mode shows the placeholder; edit mode selects the entry equal to the order's
        // warehouse, the last match winning on duplicates and nothing changing if none match.
        if (!isEdit) {
            addso_wareSp.setSelection(0);
        } else {
            for (int i = 0; i < wareNames.size(); i++) {
                if (wareNames.get(i).equals(sellOrder.getWarehouse())) {
                    addso_wareSp.setSelection(i);
                }
            }
        }
    }

    @Override
    public void setSellers(List<Seller> sellers) {
        sellerNames.clear();
        sellerNames.add("--请选择--");
        for (Seller seller : sellers) {
            sellerNames.add(seller.getName());
        }
        seller_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, sellerNames);
        seller_adapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        addso_sellerSp.setAdapter(seller_adapter);
        if (!isEdit) {
            addso_sellerSp.setSelection(0);
        } else {
            for (int i = 0; i < sellerNames.size(); i++) {
                // The seller spinner is matched against sellOrder.getClient(), not a seller field.
                if (sellerNames.get(i).equals(sellOrder.getClient())) {
                    addso_sellerSp.setSelection(i);
                }
            }
        }
    }

    @Override
    public void updateList(List<KeyValuePair> lists) {
        // Null is treated as a network failure and an empty list as no data; only a non-empty list
        // opens the dialog.
        if (lists == null) {
            this.showToast("网络不给力，请稍后重试");
        } else if (lists.size() == 0) {
            this.showToast("暂时无数据");
        } else {
            startList(lists);
        }
    }

    /**
     * A new ListDialog is built on each call; it is shown only while the activity is not
     * finishing, so no dialog is attached to a closing window.
     */
    private void startList(List<KeyValuePair> lists) {
        this.tempList = lists;
        listDialog = new ListDialog();
        listDialog.create(this);
        if (!this.isFinishing()) {
            listDialog.show();
        }
    }

    @Override
    public List<KeyValuePair> getData() {
        return tempList;
    }

    @Override
    public void setSelected(int position) {
        // Position 0 opens the scan screen (request I_REMARK1, appended); any other position opens
        // InputActivity (request START_REMARK, replaced) with the current remark, a 300 limit and
        // a regex matching one or more of any character, newlines included.
        if (selected == I_REMARK) {
            if (position == 0) { // mipca的扫码输入，和后面的内容
                Intent addso_remaerk = new Intent(this,
                        SellOrderAddMipcaActivity.class);// 跳转到二维码界面
                // FLAG_ACTIVITY_CLEAR_TOP reuses an existing scan screen in the task and clears
                // activities above it.
                addso_remaerk.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(addso_remaerk, I_REMARK1);
            } else {
                Intent intent = new Intent(this, InputActivity.class);
                intent.putExtra("inputBefore", addso_rmarksTv.getText());// 之前内容，来自备注修改
                intent.putExtra("inputContent", "备注");
                intent.putExtra("inputMax", 300);
                intent.putExtra("inputRegex", "^[\\w\\W]+$");
                startActivityForResult(intent, START_REMARK);
            }
        }
    }
}
