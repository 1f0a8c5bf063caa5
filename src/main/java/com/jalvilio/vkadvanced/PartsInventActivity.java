package com.jalvilio.vkadvanced;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.jalvilio.vkadvanced.adapter.PartsInventAdapter;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.StockSearchPart;
import com.jalvilio.vkadvanced.bean.Warehouse;
import com.jalvilio.vkadvanced.databinding.ActivityPartsinventBinding;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.inter.IPartsInventView;
import com.jalvilio.vkadvanced.presenter.PartsInventPresenter;
import com.jalvilio.vkadvanced.util.MeasureUtil;
import com.jalvilio.vkadvanced.view.XListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 配件盘点-查询（首页"盘点记录"）。先选仓库，再按关键字查询或扫码找到配件，进入配件盘点界面。
 */
public class PartsInventActivity extends BaseActivity implements View.OnClickListener,
        IPartsInventView, XListView.IXListViewListener, PartsInventAdapter.InnerItemClickListener {
    private static final int START_CHECK = 1;
    /**
     * Used both as the camera permission request code and as the scan activity request code.
     */
    private static final int START_QRCODE = 2;
    /**
     * PartsInventPresenter.getQrCodeStockSearchPart 回复的 Message.what
     */
    private static final int QRCODE_RESULT = 3;
    private ActivityPartsinventBinding binding;
    private PartsInventPresenter presenter;
    private IDialog waitDialog;
    /**
     * Guards against starting a second load-more before finishLoad clears it.
     */
    private boolean isLoad = false; // 加载更多
    private ArrayList<String> wareNames = new ArrayList<>();
    /**
     * 当前选中的仓库名称；"" 和 "请选择" 都表示还没选
     */
    private String wareName = "";
    /**
     * Holds the activity weakly, so pending scan replies do not keep a destroyed activity alive.
     */
    private Handler handler = new QrHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPartsinventBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        waitDialog = new WaitDialog();
        waitDialog.create(this).canCancel(true);
        presenter = new PartsInventPresenter(this, this, this);
        presenter.setListview(binding.partinventLv);
        presenter.getWareList();
        ActivityList.addActivity(this);
    }

    @Override
    public void initHead() {
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.titleLl.getLayoutParams();
            lp.topMargin += MeasureUtil.getTitleHeight(this);
            binding.titleLl.setLayoutParams(lp);
        }
    }

    @Override
    public void initView() {
        binding.partinventLv.setRefreshTime("刚刚");
    }

    @Override
    public void addListener() {
        binding.homeIv.setOnClickListener(this);
        binding.qrcodeIv.setOnClickListener(this);
        binding.partinventBtn.setOnClickListener(this);
        binding.partinventNullTv.setOnClickListener(this);
        binding.partinventWareSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the "请选择" placeholder added in setWare, which checkWare rejects.
                wareName = wareNames.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.partinventLv.setXListViewListener(this);
    }

    /**
     * Both searching and scanning need a warehouse. Without one this shows a toast and returns
     * false.
     */
    private boolean checkWare() {
        if (wareName.equals("") || wareName.equals("请选择")) {
            Toast.makeText(this, "请先选择仓库！", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_iv:
                finish();
                break;
            case R.id.partinvent_null_tv://空数据提示，点击重新查询
            case R.id.partinvent_Btn:
                if (!checkWare()) {
                    return;
                }
                // Warehouse and keyword reach the presenter only here, so changing the spinner
                // alone does not change the list until the next search.
                presenter.setWareName(wareName);
                presenter.setQuery(binding.partinventQueryEt.getText().toString());
                onRefresh();
                break;
            case R.id.qrcode_iv://扫码查找配件
                if (!checkWare()) {
                    return;
                }
                // When permission is missing, the scan starts later from onPermissionsGranted,
                // matched by the same START_QRCODE code.
                if (checkPermission(Manifest.permission.CAMERA)) {
                    startScan();
                } else {
                    requestPermission(START_QRCODE, Manifest.permission.CAMERA);
                }
                break;
        }
    }

    private void startScan() {
        startActivityForResult(new Intent(this, MipcaActivity.class), START_QRCODE);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        super.onPermissionsGranted(requestCode, perms);
        if (requestCode == START_QRCODE) {
            startScan();
        }
    }

    @Override
    public void onRefresh() {
        // Paging is reset first so that a refresh always reloads from the first page.
        presenter.resetPage();
        presenter.updateStockSearch();
    }

    @Override
    public void onLoadMore() {
        if (isLoad) {
            return;
        }
        isLoad = true;
        // Marks the next request as a load-more before loadPartStockSearch is called.
        presenter.isLoadMore();
        presenter.loadPartStockSearch();
    }

    @Override
    public void showNull() {
        binding.partinventNullTv.setVisibility(View.VISIBLE);
        binding.partinventLv.setVisibility(View.GONE);
    }

    @Override
    public void hideNull() {
        binding.partinventNullTv.setVisibility(View.GONE);
        binding.partinventLv.setVisibility(View.VISIBLE);
    }

    @Override
    public void endLoad() {
        // Called when there is nothing more to load. It also hides the wait dialog.
        binding.partinventLv.setPullLoadEnable(false);
        hideWait();
    }

    @Override
    public void resetLoadEnd() {
        binding.partinventLv.setPullLoadEnable(true);
    }

    @Override
    public void finishRefresh() {
        binding.partinventLv.stopRefresh();
    }

    @Override
    public void finishLoad() {
        binding.partinventLv.stopLoadMore();
        // Clearing the flag here allows the next load-more.
        isLoad = false;
    }

    @Override
    public void showWait() {
        if (waitDialog != null) {
            waitDialog.show();
        }
    }

    @Override
    public void hideWait() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    /**
     * 设置仓库下拉列表，第一项是"请选择"
     */
    @Override
    public void setWare(List<Warehouse> wares) {
        // A null or empty list keeps the previous spinner content.
        if (wares == null || wares.size() == 0) {
            return;
        }
        wareNames.clear();
        wareNames.add("请选择");
        for (Warehouse ware : wares) {
            wareNames.add(ware.getName());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, wareNames);
        binding.partinventWareSp.setAdapter(adapter);
        // Selecting the placeholder sets wareName to "请选择" until the user picks a real warehouse.
        binding.partinventWareSp.setSelection(0);
    }

    @Override
    public void itemClick(View v) {
        if (v.getId() == R.id.item_ss_check_btn) {
            // The button's tag is read as an int index into the presenter's list. A tag of any
            // other type throws ClassCastException.
            startCheck(presenter.getStockSearchPart((int) v.getTag()));
        }
    }

    private void startCheck(StockSearchPart part) {
        Intent intent = new Intent(this, PartsCheckActivity.class);
        Bundle bd = new Bundle();
        bd.putSerializable("stockSearchPart", part);
        intent.putExtra("StockSearchPart", bd);
        startActivityForResult(intent, START_CHECK);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled check or scan changes nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case START_CHECK: // 盘点成功后刷新
                onRefresh();
                break;
            case START_QRCODE:
                String code = data == null ? null : data.getStringExtra("result");
                // A missing or empty scan result is ignored, and no wait dialog is shown.
                if (code == null || code.length() == 0) {
                    return;
                }
                showWait();
                // The reply comes back through handler with what QRCODE_RESULT. QrHandler hides
                // the wait dialog shown above.
                presenter.getQrCodeStockSearchPart(code, wareName, handler);
                break;
        }
    }

    /**
     * 接收扫码查找配件的结果
     */
    private static class QrHandler extends Handler {
        private WeakReference<PartsInventActivity> wact;

        QrHandler(PartsInventActivity act) {
            wact = new WeakReference<>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            PartsInventActivity act = wact.get();
            // Drops the reply once the activity has been collected, and ignores any other what.
            if (act == null || msg.what != QRCODE_RESULT) {
                return;
            }
            act.hideWait();
            // A null obj means the scanned code matched no part in the selected warehouse.
            if (msg.obj == null) {
                Toast.makeText(act, "该仓库中没有找到此配件", Toast.LENGTH_SHORT).show();
                return;
            }
            act.startCheck((StockSearchPart) msg.obj);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the field makes any later showWait or hideWait call a no-op.
        if (waitDialog != null) {
            waitDialog.dismiss();
            waitDialog = null;
        }
        ActivityList.removeActivity(this);
    }
}
