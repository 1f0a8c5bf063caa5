/*
 * Shows a paged, pull-to-refresh list of sell orders with an audit-status filter, and implements
 * the view callbacks of SaleOrderPresenter. The presenter owns the order list and paging and calls
 * back here to toggle the empty-state view, the wait dialog and the list's load/refresh
 * indicators. A spinner label is converted into a state code ("" for all, "1" for audited, "0" for
 * not audited) before it is handed to presenter.setState and the list is reloaded. Row taps and
 * the add button open other activities for a result, and a RESULT_OK return triggers a fresh
 * reload from the first page.
 */
package com.jalvilio.vkadvanced;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalvilio.vkadvanced.adapter.SellOrderAdapter;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.SellOrder;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.inter.ISellOrderOperateView;
import com.jalvilio.vkadvanced.presenter.SaleOrderPresenter;
import com.jalvilio.vkadvanced.swipemenulistview.SwipeMenuListView;
import com.jalvilio.vkadvanced.util.MeasureUtil;
import com.jalvilio.vkadvanced.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class SaleOrderActivity extends BaseActivity implements
        ISellOrderOperateView, View.OnClickListener,
        AdapterView.OnItemClickListener, XListView.IXListViewListener, SellOrderAdapter.InnerItemClickListener {
    /**
     * Empty-state view, shown in place of the list by showNull and also clickable to re-run the
     * current filter.
     */
    private TextView sellorder_null_tv;
    private SwipeMenuListView sellorder_lv;
    private Spinner sellorder_audit;
    private ArrayAdapter<String> audit_adapter;
    private Button sellorder_sure, sellorder_add;
    private SaleOrderPresenter presenter;
    /**
     * loadEnd is set when the presenter reports the last page and cleared on reset; isLoad makes
     * onLoadMore return early while it is true and is cleared by finishLoad.
     */
    private boolean loadEnd = false, isLoad;
    /**
     * Spinner labels, in the order that onItemSelected indexes them.
     */
    private List<String> audits = new ArrayList<String>();
    private ImageView home_iv;
    private IDialog waitDialog;
    /**
     * Request codes used by onActivityResult; both codes lead to the same refresh.
     */
    private final static int START_ADDSOPART = 1;
    private final static int Add_SELLORDER = 2;
    /**
     * Holds either a spinner label or, after a filter click converts it, the state code sent to
     * the presenter; unknown values are passed through unchanged.
     */
    private String str_auditName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_sell);
        waitDialog = new WaitDialog();
        waitDialog.create(this).canCancel(true);
        // The presenter must exist before onRefresh below, which drives its first page load.
        presenter = new SaleOrderPresenter(this, this, this);
        presenter.setListview(sellorder_lv);
        onRefresh();
        ActivityList.addActivity(this);

    }

    @Override
    public void initView() {
        home_iv = (ImageView) findViewById(R.id.home_iv);
        sellorder_lv = (SwipeMenuListView) findViewById(R.id.sellorder_lv);
        sellorder_null_tv = (TextView) findViewById(R.id.sellorder_null_tv);
        sellorder_lv.setRefreshTime("刚刚");
        sellorder_audit = (Spinner) findViewById(R.id.sellorder_audit);
        audits.add("全部");
        audits.add("已审核");
        audits.add("未审核");
        audit_adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, audits);
        audit_adapter
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        sellorder_audit.setAdapter(audit_adapter);
        sellorder_audit.setSelection(0);
        sellorder_sure = (Button) findViewById(R.id.sellorder_sure);
        sellorder_add = (Button) findViewById(R.id.sellorder_add);
        // Runs after sellorder_null_tv is found, because it reads that view's drawables.
        changeHideSize();
    }

    public void changeHideSize() {
        // Compound drawables come in left, top, right, bottom order, so index 1 is the top icon,
        // which must be set in the layout or setBounds fails.
        Drawable[] drawables = sellorder_null_tv.getCompoundDrawables();
        // 将上方图标缩小为原尺寸的一半
        Drawable leftDrawable = drawables[1];
        // The bounds are halved, e.g. a 96x96 icon is drawn at 48x48; the drawables are set back
        // to apply the new bounds.
        leftDrawable.setBounds(0, 0, leftDrawable.getIntrinsicWidth() / 2, leftDrawable.getIntrinsicHeight() / 2);
        sellorder_null_tv.setCompoundDrawables(drawables[0], leftDrawable, drawables[2], drawables[3]);

    }

    @Override
    public void addListener() {
        home_iv.setOnClickListener(this);
        sellorder_null_tv.setOnClickListener(this);
        sellorder_lv.setXListViewListener(this);
        sellorder_lv.setOnItemClickListener(this);
        sellorder_sure.setOnClickListener(this);
        sellorder_add.setOnClickListener(this);
        sellorder_audit
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> parent,
                                               View view, int position, long id) {
                        // Stores only the label; nothing is reloaded until sellorder_sure or the
                        // empty view is clicked.
                        str_auditName = audits.get(position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
    }

    @Override
    public void initHead() {
        // Below KitKat the title bar keeps its layout margin unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            return;
        }
        LinearLayout ll = (LinearLayout) findViewById(R.id.title_ll);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll.getLayoutParams();
        // Pushes the title bar down by the height MeasureUtil.getTitleHeight reports, added to any
        // margin the layout already sets.
        params.topMargin += MeasureUtil.getTitleHeight(this);
        ll.setLayoutParams(params);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.home_iv:
                finish();
                break;
            case R.id.sellorder_null_tv:
                // Label to state code: "全部" becomes "", "已审核" becomes "1", "未审核" becomes "0"; a
                // value already converted by an earlier click matches no branch and is reused as
                // is.
                if (str_auditName.equals("全部")) {
                    str_auditName = "";
                } else if (str_auditName.equals("已审核")) {
                    str_auditName = "1";
                } else if (str_auditName.equals("未审核")) {
                    str_auditName = "0";
                }
                presenter.setState(str_auditName);
                onRefresh();
                break;
            case R.id.sellorder_sure:
                if (str_auditName.equals("全部")) {
                    str_auditName = "";
                } else if (str_auditName.equals("已审核")) {
                    str_auditName = "1";
                } else if (str_auditName.equals("未审核")) {
                    str_auditName = "0";
                }
                presenter.setState(str_auditName);
                onRefresh();
                break;
            case R.id.sellorder_add:
                intent = new Intent(SaleOrderActivity.this,AddSellOrderActivity.class);
                // CLEAR_TOP removes any activities above an existing AddSellOrderActivity instance
                // in the task before it is brought forward.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, Add_SELLORDER);
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // 第 0 行为列表头
        if (position == 0) {
            return;
        }
        SellOrder so = presenter.getSellOrder(position - 1);
        startAddSoPartsAct(so);
    }

    public void startAddSoPartsAct(SellOrder so) {
        Intent intent = new Intent(SaleOrderActivity.this, AddSoPartsActivity.class);
        intent.putExtra("SellOrder", so);
        // The order goes into the Intent as an extra under "SellOrder", so SellOrder must be a
        // type Intent can carry.
        startActivityForResult(intent, START_ADDSOPART);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored; a RESULT_OK from either request reloads from
        // the first page.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case START_ADDSOPART:
                case Add_SELLORDER:
                    onRefresh();
                    break;
                default:

                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // The page is reset before the fetch so the reload starts from the first page instead of
        // appending to the current one.
        presenter.resetPage();
        presenter.updateStorage();
    }

    @Override
    public void resetLoadEnd() {
        this.loadEnd = false;
        sellorder_lv.setPullLoadEnable(true);
    }

    @Override
    public void finishLoad() {
        sellorder_lv.stopLoadMore();
        isLoad = false;
    }

    @Override
    public void onLoadMore() {
        if (isLoad) {
            return;
        }
        // Tells the presenter the next request is a page append, then requests that page.
        presenter.isLoadMore();
        presenter.loadSellOrderList();
    }

    @Override
    public void showNull() {
        sellorder_null_tv.setVisibility(View.VISIBLE);
        sellorder_lv.setVisibility(View.GONE);
    }

    @Override
    public void hideNull() {
        sellorder_null_tv.setVisibility(View.GONE);
        sellorder_lv.setVisibility(View.VISIBLE);
    }

    @Override
    public void endLoad() {
        loadEnd = true;
        // Turns off pull-to-load once the last page is reached; resetLoadEnd turns it back on.
        sellorder_lv.setPullLoadEnable(false);
        hideWait();
    }

    @Override
    public void hideWait() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void finishRefresh() {
        sellorder_lv.stopRefresh();
    }

    @Override
    public void showWait() {
        if (waitDialog != null) {
            waitDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the dialog turns later showWait and hideWait calls into no-ops through their
        // null checks.
        waitDialog = null;
        ActivityList.removeActivity(this);
    }

    @Override
    public void itemClick(View v) {
        // The adapter stores the row's data index in the button tag; unlike onItemClick it has no
        // header offset, so no minus one here.
        int index = (int) v.getTag();
        SellOrder so = presenter.getSellOrder(index);
        switch (v.getId()) {
            case R.id.so_audit_btn:
                presenter.auditSellOrder(so.getID());
                break;
            case R.id.so_delete_btn:
                presenter.delSellOrder(so.getID());
                break;
            case R.id.so_edit_btn:
                startAddSoPartsAct(so);
                break;
        }
    }

    @Override
    public void showResult(VerificationModel ver) {
        // A null result is reported to the user as a network failure.
        if (ver == null) {
            showToast("网络故障，请检查网络");
            return;
        }
        showToast(ver.getMsg());
        // When ret is "1" the list reloads from the first page after 1000 ms, once the message
        // toast has been shown.
        if (ver.getRet().equals("1")) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            }, 1000L);
        }
    }

}
