/*
 * Screen for creating a warehouse transfer note (调拨单) between a source and a destination
 * warehouse, or editing one when "isEdit" is set. onCreate reads the mode and the WarehouseChange
 * extra, then asks AddWcPresenter for the warehouse list. setWares fills both spinners from one
 * shared adapter, with a "--请选择--" placeholder first. The spinner listeners track both the chosen
 * names and the matching Warehouse objects, and submit passes the Warehouse objects to the
 * presenter with myHandler. Replies come back to MyHandler, which calls addWareResult or
 * editWareResult; a successful add continues in AddWcPartsActivity.
 */
package com.jalvilio.vkadvanced;

import android.app.Activity;
import android.content.Intent;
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

import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.bean.Warehouse;
import com.jalvilio.vkadvanced.bean.WarehouseChange;
import com.jalvilio.vkadvanced.dial.DateDialog;
import com.jalvilio.vkadvanced.inter.IAddWcView;
import com.jalvilio.vkadvanced.presenter.AddWcPresenter;
import com.jalvilio.vkadvanced.util.MeasureUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 新增调拨单界面
 */
public class AddWareChangeActivity extends BaseActivity implements View.OnClickListener
        , IAddWcView, DateDialog.TimeListener {
    /**
     * Message codes: ADD_WARE carries a WarehouseChange, null on failure, and EDIT_WARE carries a
     * VerificationModel.
     */
    public static final int ADD_WARE = 1;
    public static final int EDIT_WARE = 2;
    private static final int START_REMARK = 10;
    private MyHandler myHandler;
    private TextView title_tv;
    private ImageView home_iv;
    private Spinner addwc_fromwareSp;
    private Spinner addwc_towareSp;
    private DateDialog dateDialog;
    private TextView addwc_DateTv;
    private TextView addwc_rmarks_tv;
    private Button addwc_SubmitBtn;
    private ArrayAdapter<String> ware_adapter;
    private List<Warehouse> warehouselists;
    private List<String> wareNames = new ArrayList<String>();
    private String str_fromwareName;
    private String str_towareName;
    private boolean isEdit = false;
    private WarehouseChange wareChange;
    /**
     * Set by the spinner listeners to the warehouse at position-1; choosing the placeholder leaves
     * the previous value in place, so these stay null until a real warehouse is selected.
     */
    private Warehouse fromWare;
    private Warehouse toWare;
    private AddWcPresenter presenter;

    /**
     * Holds the activity weakly, so a reply that arrives after the activity is gone hits the null
     * check and is ignored.
     */
    private static class MyHandler extends Handler {
        private WeakReference<Activity> wact;

        public MyHandler(AddWareChangeActivity activity) {
            wact = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AddWareChangeActivity activity = (AddWareChangeActivity) wact.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case ADD_WARE:
                    WarehouseChange ss = (WarehouseChange) msg.obj;
                    activity.addWareResult(ss);
                    break;

                case EDIT_WARE:
                    VerificationModel vm = (VerificationModel) msg.obj;
                    activity.editWareResult(vm);
                    break;
            }
            super.handleMessage(msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_warechange);
        myHandler = new MyHandler(this);
        Intent it = getIntent();
        isEdit = it.getBooleanExtra("isEdit", false);
        if (isEdit) {
            // The record comes as a direct Serializable extra under "WareChange", not wrapped in a
            // Bundle.
            wareChange = (WarehouseChange) it.getSerializableExtra("WareChange");
        }
        presenter = new AddWcPresenter(this, this);
        presenter.getWareList();
        ActivityList.addActivity(this);
    }

    @Override
    public void initView() {
        home_iv = (ImageView) findViewById(R.id.home_iv);
        title_tv = (TextView) findViewById(R.id.title_tv);
        addwc_fromwareSp = (Spinner) findViewById(R.id.addwc_fromwareSp);
        addwc_towareSp = (Spinner) findViewById(R.id.addwc_towareSp);
        addwc_DateTv = (TextView) findViewById(R.id.addwc_DateTv);
        addwc_rmarks_tv = (TextView) findViewById(R.id.addwc_rmarks_tv);
        addwc_SubmitBtn = (Button) findViewById(R.id.addwc_SubmitBtn);
        // Edit mode fills the title, remarks and date from wareChange, so isEdit and wareChange
        // must be set before this runs.
        if (!isEdit) {
            title_tv.setText("新增调拨单");
        } else {
            title_tv.setText("修改调拨单");
            addwc_rmarks_tv.setText(wareChange.getPostscript());
            String addTime = wareChange.getAddTime();
            // Keeps the date part before the last 'T'; the value must contain a 'T', or
            // lastIndexOf gives -1 and substring throws.
            addTime = addTime.substring(0, addTime.lastIndexOf("T"));
            addwc_DateTv.setText(addTime);
        }
    }

    @Override
    public void addListener() {
        home_iv.setOnClickListener(this);
        addwc_DateTv.setOnClickListener(this);
        addwc_rmarks_tv.setOnClickListener(this);
        addwc_SubmitBtn.setOnClickListener(this);

        addwc_towareSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                str_towareName = wareNames.get(position);
                // Position 0 is the placeholder, so position p maps to warehouselists element p-1;
                // the instanceof test fails only for a null element.
                if (position >= 1 && warehouselists.get(position - 1) instanceof Warehouse) {
                    toWare = warehouselists.get(position - 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        addwc_fromwareSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                str_fromwareName = wareNames.get(position);
                if (position >= 1 && warehouselists.get(position - 1) instanceof Warehouse) {
                    fromWare = warehouselists.get(position - 1);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void initHead() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout title_ll = (LinearLayout) findViewById(R.id.title_ll);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) title_ll.getLayoutParams();
            int statuBarHeight = MeasureUtil.getTitleHeight(this);
            params.topMargin += statuBarHeight;
            title_ll.setLayoutParams(params);
        }
    }

    /**
     * ret "1" is success: the shown date goes back as "editTime" with RESULT_OK and the screen
     * closes. Other ret values show the message and keep the screen open, while null is reported
     * as a network failure.
     */
    private void editWareResult(VerificationModel ver) {
        if (ver != null) {
            if ("1".equals(ver.getRet())) {
                showToast(ver.getMsg());
                String remarks = addwc_DateTv.getText().toString();
                Intent it = new Intent().putExtra("editTime", remarks);
                setResult(RESULT_OK, it);
                finish();
            } else {
                showToast(ver.getMsg());
            }
        } else {
            showToast("网络故障，请检查网络");
        }
    }

    /**
     * Opens AddWcPartsActivity with the new transfer note and "add_wc" true, then finishes with
     * RESULT_OK; a null note shows a network error toast instead.
     */
    private void addWareResult(WarehouseChange wc) {
        if (wc != null) {
            showToast("添加成功");
            Intent it = new Intent(this, AddWcPartsActivity.class);
            it.putExtra("WareChange", wc);
            it.putExtra("add_wc", true);
            startActivity(it);
            setResult(RESULT_OK);
            finish();
        } else {
            showToast("网络出现异常！添加失败");
        }
    }

    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.addwc_SubmitBtn:
                String remarks = addwc_rmarks_tv.getText().toString();
                String datetime = addwc_DateTv.getText().toString();
                // Only the names are checked here; the Warehouse objects sent are whatever the
                // listeners last stored for a non-placeholder position.
                if (!isEdit) {
                    // The names stay null until the spinners report a selection, and null is
                    // treated like the placeholder.
                    if (str_fromwareName == null || "--请选择--".equals(str_fromwareName)) {
                        showToast("请选择调出仓");
                        return;
                    }
                    if (str_towareName == null || "--请选择--".equals(str_towareName)) {
                        showToast("请选择调入仓");
                        return;
                    }
                    presenter.addWareChange(fromWare, toWare, remarks, datetime, myHandler);
                } else {
                    // Edit mode sends the listeners' current Warehouse objects with the stored id;
                    // setWares locks both spinners to the stored names.
                    presenter.editWarehouseChange(fromWare, toWare, remarks, datetime, myHandler, wareChange.getID());
                }
                break;
            case R.id.addwc_DateTv:
                startDateDialog();
                break;
            case R.id.addwc_rmarks_tv:
                Intent it = new Intent(this, InputActivity.class);
                it.putExtra("inputBefore", addwc_rmarks_tv.getText());
                // Same remark editor as elsewhere: current text prefilled, 300-character limit,
                // any non-empty text accepted, with the result returned under START_REMARK.
                it.putExtra("inputContent", "备注");
                it.putExtra("inputMax", 300);
                it.putExtra("inputRegex", "^[\\w\\W]+$");
                startActivityForResult(it, START_REMARK);
                break;
            case R.id.home_iv:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and other request codes are ignored; a result without "inputBack"
        // clears the remarks to "".
        if (resultCode == RESULT_OK && START_REMARK == requestCode) {
            Bundle bundle = data.getExtras();
            String remarks = bundle.getString("inputBack", "");
            addwc_rmarks_tv.setText(remarks);
            addwc_rmarks_tv.setSelected(true);
        }
    }

    public void startDateDialog() {
        // The dialog is built once and reused; setTime receives its chosen value.
        if (dateDialog == null) {
            dateDialog = new DateDialog();
            dateDialog.create(this);
        }
        dateDialog.show();
    }

    @Override
    public void setTime(String timeStr) {
        addwc_DateTv.setText(timeStr);
    }

    /**
     * Dismisses the dialog only if it exists, and unregisters to pair with addActivity in
     * onCreate.
     */
    protected void onDestroy() {
        super.onDestroy();
        if (dateDialog != null) {
            dateDialog.dismiss();
        }
        ActivityList.removeActivity(this);
    }

    @Override
    public void setWares(List<Warehouse> warehouses) {
        this.warehouselists = warehouses;
        wareNames.clear();
        wareNames.add("--请选择--");
        for (Warehouse warehouse : warehouses) {
            wareNames.add(warehouse.getName());
        }
        ware_adapter = new ArrayAdapter<String>(AddWareChangeActivity.this,
                android.R.layout.simple_spinner_item, wareNames);
        ware_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Both spinners share one adapter over wareNames, so refilling that list changes both
        // spinners.
        addwc_fromwareSp.setAdapter(ware_adapter);
        addwc_towareSp.setAdapter(ware_adapter);
        // Add mode shows the placeholder. Edit mode selects every entry equal to the stored source
        // name, so the last match wins, and disables the spinner; with no match the spinner stays
        // enabled.
        if (!isEdit) {
            addwc_fromwareSp.setSelection(0);
        } else {
            for (int i = 0; i < wareNames.size(); i++) {
                String wareName = wareNames.get(i);
                if (wareName.equals(wareChange.getFromName())) {
                    addwc_fromwareSp.setSelection(i);
                    addwc_fromwareSp.setEnabled(false);
                }
            }
        }
        // Same rule for the destination spinner, matched against getToName().
        if (!isEdit) {
            addwc_towareSp.setSelection(0);
        } else {
            for (int i = 0; i < wareNames.size(); i++) {
                String wareName = wareNames.get(i);
                if (wareName.equals(wareChange.getToName())) {
                    addwc_towareSp.setSelection(i);
                    addwc_towareSp.setEnabled(false);
                }
            }
        }
    }
}
