/*
 * Screen for creating a receiving note (收货单) or, when the launching Intent sets "isEdit", editing
 * an existing Storage. onCreate binds the presenter and a Handler. initData then fills the header
 * and asks the presenter for warehouse and supplier lists. Those lists come back through setWares
 * and setSuppliers to fill two spinners whose first entry is a "--请选择--" placeholder. Spinner
 * listeners keep the chosen names in str_wareName and str_supplierName, and the submit button
 * checks them before handing the request to the presenter with myHandler. Replies return as
 * Messages to MyHandler, which routes them to addStorageResult or editStorageResult.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.Storage;
import com.jalvilio.vkadvanced.bean.Supplier;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.bean.Warehouse;
import com.jalvilio.vkadvanced.dial.DateDialog;
import com.jalvilio.vkadvanced.inter.IAddStorageView;
import com.jalvilio.vkadvanced.presenter.AddStoragePresenter;
import com.jalvilio.vkadvanced.util.MeasureUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新增收货单界面
 */
public class AddStorageActivity extends BaseActivity implements View.OnClickListener
        , IAddStorageView, DateDialog.TimeListener {
    /**
     * Message codes for MyHandler: ADD_STORAGE carries the raw response string, EDIT_STORAGE
     * carries a VerificationModel.
     */
    public static final int ADD_STORAGE = 1;
    public static final int EDIT_STORAGE = 2;
    /**
     * Request code for InputActivity, matched again in onActivityResult.
     */
    private static final int START_REMARK = 10;
    /**
     * Static, so MyHandler can reach it without an activity reference; each initPresenter call
     * replaces it, so the handler always uses the most recently created presenter.
     */
    private static AddStoragePresenter presenter;
    private MyHandler myHandler;
    protected TextView title_tv;
    private ImageView home_iv;
    private Spinner addstorage_wareSp;
    private Spinner addstorage_supplierSp;
    private DateDialog dateDialog;
    protected TextView addstorage_DateTv;
    protected TextView addstorage_rmarks_tv;
    private LinearLayout addstorage_rmarks_ll;
    private Button addstorage_SubmitBtn;
    private ArrayAdapter<String> supp_adapter;
    private ArrayAdapter<String> ware_adapter;
    private List<Supplier> suppliers;
    private List<Warehouse> warehouses;
    /**
     * Spinner labels where index 0 is always the placeholder, so entry i+1 is the name of
     * warehouses element i; supplierNames follows the same layout.
     */
    private List<String> wareNames = new ArrayList<String>();
    private List<String> supplierNames = new ArrayList<String>();
    private String str_wareName;
    private String str_supplierName;

    /**
     * Set from the "isEdit" extra; it decides the title, whether submit validates the spinners,
     * and whether the spinners are preselected and locked.
     */
    protected boolean isEdit = false;
    private Storage storage;

    /**
     * Holds the activity only weakly, so a reply arriving after the screen is gone is dropped by
     * the null check instead of reaching a destroyed activity.
     */
    private static class MyHandler extends Handler {
        private WeakReference<Activity> wact;

        public MyHandler(AddStorageActivity activity) {
            wact = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            AddStorageActivity activity = (AddStorageActivity) wact.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                case AddStorageActivity.ADD_STORAGE:
                    // For an add the presenter posts the unparsed response; dealStorageMsg turns
                    // it into a map with keys "storage" and "ver", either of which may be null,
                    // and addStorageResult handles both cases.
                    String resultStr = (String) msg.obj;
                    HashMap<String, Object> map = presenter.dealStorageMsg(resultStr);
                    Storage ss = (Storage) map.get("storage");
                    VerificationModel ver = (VerificationModel) map.get("ver");
                    activity.addStorageResult(ss, ver);
                    break;

                case AddStorageActivity.EDIT_STORAGE:
                    VerificationModel vm = (VerificationModel) msg.obj;
                    activity.editStorageResult(vm);
                    break;
            }
            super.handleMessage(msg);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_storage);
        initPresenter();
        initData();
        ActivityList.addActivity(this);
    }

    /**
     * Writes to title_tv and other views, so it depends on initView having bound them already. In
     * edit mode the Storage arrives inside the "storage" bundle under the key "Storage".
     */
    protected void initData() {
        Intent it = getIntent();
        isEdit = it.getBooleanExtra("isEdit", false);
        if (isEdit) {
            Bundle bun = it.getBundleExtra("storage");
            storage = (Storage) bun.get("Storage");
        }
        if (!isEdit) {
            title_tv.setText("新增收货单");
        } else {
            title_tv.setText("修改仓库");
            addstorage_rmarks_tv.setText(storage.getPostscript());
            String addTime = storage.getAddTime();
            // Keeps only the text before the last 'T', so a value shaped like "dateTtime" shows
            // just "date"; the value must contain a 'T', because lastIndexOf returns -1 otherwise
            // and substring would throw.
            addTime = addTime.substring(0, addTime.lastIndexOf("T"));
            addstorage_DateTv.setText(addTime);
        }
        // Both lists load through the presenter, and the spinners stay empty until setWares and
        // setSuppliers are called back.
        presenter.getWareList();
        presenter.getSupplierList();
    }

    public void initPresenter() {
        myHandler = new MyHandler(this);
        presenter = new AddStoragePresenter(this, this);
    }

    @Override
    public void initView() {
        home_iv = (ImageView) findViewById(R.id.home_iv);
        title_tv = (TextView) findViewById(R.id.title_tv);

        addstorage_supplierSp = (Spinner) findViewById(R.id.addstorage_supplierSp);
        addstorage_wareSp = (Spinner) findViewById(R.id.addstorage_wareSp);

        addstorage_DateTv = (TextView) findViewById(R.id.addstorage_DateTv);
        addstorage_rmarks_tv = (TextView) findViewById(R.id.addstorage_rmarks_tv);
        addstorage_rmarks_ll = (LinearLayout) findViewById(R.id.addstorage_rmarks_ll);
        addstorage_SubmitBtn = (Button) findViewById(R.id.addstorage_SubmitBtn);
    }

    @Override
    public void addListener() {
        home_iv.setOnClickListener(this);
        addstorage_DateTv.setOnClickListener(this);
        addstorage_rmarks_ll.setOnClickListener(this);
        addstorage_SubmitBtn.setOnClickListener(this);

        addstorage_wareSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                str_wareName = wareNames.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        addstorage_supplierSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                str_supplierName = supplierNames.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void initHead() {
        // From KitKat on, the title bar's top margin is increased by the height
        // MeasureUtil.getTitleHeight reports, pushing the header down by that amount.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout title_ll = (LinearLayout) findViewById(R.id.title_ll);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) title_ll.getLayoutParams();
            int statuBarHeight = MeasureUtil.getTitleHeight(this);
            params.topMargin += statuBarHeight;
            title_ll.setLayoutParams(params);
        }
    }

    /**
     * Success means ret equals "1": the chosen date text goes back to the caller as "editTime"
     * with RESULT_OK and the screen closes. Any other ret shows the server message and keeps the
     * screen open, and a null model is treated as a network failure.
     */
    private void editStorageResult(VerificationModel ver) {
        if (ver != null) {
            if ("1".equals(ver.getRet())) {
                showToast(ver.getMsg());
                String remarks = addstorage_DateTv.getText().toString();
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
     * A non-null Storage is the only success signal; it is passed to AddPartsActivity with
     * "add_storage" true, and this screen finishes with RESULT_OK.
     */
    private void addStorageResult(Storage storage, VerificationModel ver) {
        if (storage != null) {
            showToast("添加成功");
            Intent it = new Intent(this, AddPartsActivity.class);
            it.putExtra("Storage", storage);
            it.putExtra("add_storage", true);
            startActivity(it);
            setResult(RESULT_OK);
            finish();
        } else {
            // Reached when no Storage came back; the server message in ver, when present, explains why.
            showToast(ver != null ? ver.getMsg() : "网络故障，请检查网络");
        }
    }

    public void onClick(View arg0) {
        switch (arg0.getId()) {
            case R.id.addstorage_SubmitBtn:
                String remarks = addstorage_rmarks_tv.getText().toString();
                String datetime = addstorage_DateTv.getText().toString();
                // Edit mode skips the spinner check, since the spinners are locked to the stored
                // values and editStorage sends only the id, remarks and date.
                if (!isEdit) {
                    // The names stay null until a spinner fires its first selection, and null
                    // is treated like the placeholder.
                    if (str_supplierName == null || "--请选择--".equals(str_supplierName)) {
                        Toast.makeText(this, "请选择供应商", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (str_wareName == null || "--请选择--".equals(str_wareName)) {
                        Toast.makeText(this, "请选择仓库", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    addStorage(str_supplierName, str_wareName, remarks, datetime);
                } else {
                    editStorage(remarks, datetime);
                }
                break;
            case R.id.addstorage_DateTv:
                startDateDialog();
                break;
            case R.id.addstorage_rmarks_ll:
                Intent it = new Intent(this, InputActivity.class);
                // Opens the shared text editor with the current remarks, a 300-character limit and
                // a pattern that accepts any non-empty text; the answer comes back in
                // onActivityResult under START_REMARK.
                it.putExtra("inputBefore", addstorage_rmarks_tv.getText());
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

    protected void addStorage(String supplierName, String wareName, String remarks, String timeString) {
        presenter.addStorage(supplierName, wareName, remarks, timeString, myHandler);
    }

    protected void editStorage(String remarks, String timeString) {
        // Needs storage, which initData loads only in edit mode.
        presenter.editStorage(storage.getID(), remarks, timeString, myHandler);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen directly and returns true so the default back handling does not
        // also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Other request codes and cancelled results are ignored, leaving the remarks unchanged; a
        // result without "inputBack" clears them to "".
        if (resultCode == RESULT_OK && START_REMARK == requestCode) {
            Bundle bundle = data.getExtras();
            String remarks = bundle.getString("inputBack", "");
            addstorage_rmarks_tv.setText(remarks);
            addstorage_rmarks_tv.setSelected(true);
        }
    }

    public void startDateDialog() {
        // The dialog is built once on first use and reused afterwards; its chosen value arrives
        // through setTime.
        if (dateDialog == null) {
            dateDialog = new DateDialog();
            dateDialog.create(this);
        }
        dateDialog.show();
    }

    @Override
    public void setTime(String timeStr) {
        addstorage_DateTv.setText(timeStr);
    }

    /**
     * Dismisses the dialog only if it was ever created, and unregisters from ActivityList to pair
     * with addActivity in onCreate.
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
        this.warehouses = warehouses;
        // Clearing and refilling the same list keeps the placeholder at position 0 and the
        // position-to-index offset of one, even if the list arrives again.
        wareNames.clear();
        wareNames.add("--请选择--");
        for (Warehouse warehouse : warehouses) {
            wareNames.add(warehouse.getName());
        }
        ware_adapter = new ArrayAdapter<String>(AddStorageActivity.this,
                android.R.layout.simple_spinner_item, wareNames);
        ware_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        addstorage_wareSp.setAdapter(ware_adapter);
        setEditWares(addstorage_wareSp, wareNames);
    }

    /**
     * In add mode the placeholder is shown. In edit mode every entry equal to the stored warehouse
     * name is selected and the spinner is disabled, so with duplicate names the last match wins;
     * if nothing matches, the spinner stays enabled.
     */
    protected void setEditWares(Spinner addstorage_wareSp, List<String> wareNames) {
        if (!isEdit) {
            addstorage_wareSp.setSelection(0);
        } else {
            for (int i = 0; i < wareNames.size(); i++) {
                String wareName = wareNames.get(i);
                if (wareName.equals(storage.getWarehouse())) {
                    addstorage_wareSp.setSelection(i);
                    addstorage_wareSp.setEnabled(false);
                }
            }
        }
    }

    @Override
    public void setSuppliers(List<Supplier> suppliers) {
        this.suppliers = suppliers;
        supplierNames.clear();
        supplierNames.add("--请选择--");
        for (Supplier supplier : suppliers) {
            supplierNames.add(supplier.getName());
        }
        supp_adapter = new ArrayAdapter<String>(AddStorageActivity.this,
                android.R.layout.simple_spinner_item, supplierNames);
        supp_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        addstorage_supplierSp.setAdapter(supp_adapter);
        setEditSuppliers(addstorage_supplierSp, supplierNames);
    }

    /**
     * Same selection rule as setEditWares, matched against storage.getSupplier().
     */
    protected void setEditSuppliers(Spinner addstorage_supplierSp, List<String> supplierNames) {
        if (!isEdit) {
            addstorage_supplierSp.setSelection(0);
        } else {
            for (int i = 0; i < supplierNames.size(); i++) {
                String supplierName = supplierNames.get(i);
                if (supplierName.equals(storage.getSupplier())) {
                    addstorage_supplierSp.setSelection(i);
                    addstorage_supplierSp.setEnabled(false);
                }
            }
        }
    }
}
