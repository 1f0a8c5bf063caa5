/*
 * Shows a paged, pull-to-refresh list of payable records and delegates loading, paging and row
 * actions to a PayStatusListPresenter, which reports back through the view callbacks here
 * (show/hide empty state, wait dialog, load and refresh end). onCreate reads the PayStatusItem
 * extra, builds the wait dialog and presenter, sets type "2" and state "-1", and starts the first
 * refresh. A spinner picks a status label that the query button or the empty-state text maps to a
 * state code before refreshing. Row buttons open the edit or day-bill screen for a result, or ask
 * the presenter to settle a record, and successful outcomes reload the list.
 */
package com.jalvilio.vkadvanced;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvilio.vkadvanced.adapter.PayStatusAdapter;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.PayStatus;
import com.jalvilio.vkadvanced.bean.PayStatusItem;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.inter.IPayStatusListView;
import com.jalvilio.vkadvanced.presenter.PayStatusListPresenter;
import com.jalvilio.vkadvanced.swipemenulistview.SwipeMenuListView;
import com.jalvilio.vkadvanced.util.MeasureUtil;
import com.jalvilio.vkadvanced.view.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：这是应付款列表
 */

public class PayStatus1ListActivity extends BaseActivity implements IPayStatusListView, View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener, PayStatusAdapter.InnerItemClickListener {

    /**
     * Handed to the presenter in onCreate, so it must already be assigned by initView by then.
     */
    private SwipeMenuListView paystatus_lv;
    private TextView paystatus_null_tv;
    private ImageView home_iv;
    private TextView title_tv;
    private Button paystatus_add;
    private Button paystatus_sure;
    private Spinner paystatus_spinner;
    private PayStatusListPresenter presenter;
    private IDialog waitDialog;
    private boolean isLoad;
    private boolean loadEnd = false;
    /**
     * Spinner labels; onClick compares select_state against these exact strings, so renaming one
     * breaks the mapping to state codes.
     */
    private List<String> states=new ArrayList<>();
    private ArrayAdapter<String> state_adapter;
    private PayStatusItem payStatusItem;
    /**
     * Holds the spinner label until a query, then is overwritten with the state code; a second
     * query with no spinner change finds "-1" matches no label and reuses it unchanged.
     */
    private String select_state="";

    /**
     * Request codes for startActivityForResult; onActivityResult refreshes on either one.
     */
    private static final int START_PAYSTATUS1=1;
    private static final int START_DAYBILL=2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_status_list);
        // The extra is cast from Serializable and is null when the caller did not supply it; the
        // presenter receives it as is.
        this.payStatusItem= (PayStatusItem) getIntent().getSerializableExtra("CustomSetView");
        waitDialog = new WaitDialog();
        waitDialog.create(this).canCancel(true);
        // The activity is passed both as context and as the view and dialog callbacks the
        // presenter reports to.
        presenter = new PayStatusListPresenter(this, this, this);
        presenter.setListview(paystatus_lv);
        presenter.setCustomSetView(payStatusItem);
        //刷新的时候，state为查全部未/已付款，type为应付款列表
        presenter.setType("2");
        presenter.setState("-1");
        // Loads the first page immediately with the type and state just set.
        onRefresh();
        ActivityList.addActivity(this);
    }

    @Override
    public void initView() {
        home_iv = (ImageView) findViewById(R.id.home_iv);
        title_tv= (TextView) findViewById(R.id.title_tv);
        title_tv.setText("应付款");
        paystatus_lv = (SwipeMenuListView) findViewById(R.id.paystatus_lv);
        paystatus_null_tv = (TextView) findViewById(R.id.paystatus_null_tv);
        paystatus_lv.setRefreshTime("刚刚");
        this.paystatus_spinner = (Spinner) findViewById(R.id.paystatus_spinner);
        // Order matters: position 0 is "全部", so setSelection(0) below starts with all records.
        states.add("全部");
        states.add("未付");
        states.add("已付");
        state_adapter=new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,states);
        state_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.paystatus_spinner.setAdapter(state_adapter);
        this.paystatus_spinner.setSelection(0);
        this.paystatus_sure= (Button) findViewById(R.id.paystatus_sure);
        paystatus_add = (Button) findViewById(R.id.paystatus_add);
        changeHideSize();
    }


    /**
     * Halves the size of the top compound drawable of the empty-state text; e.g. a 96x96 icon gets
     * bounds 0,0,48,48. Index 1 must be non-null, so the layout must give this TextView a top
     * drawable.
     */
    public void changeHideSize(){
        Drawable[] top = paystatus_null_tv.getCompoundDrawables();
        top[1].setBounds(0,0,top[1].getIntrinsicWidth() / 2,top[1].getIntrinsicHeight() /2);
        // setCompoundDrawables honours the bounds just set, unlike the intrinsic-bounds variant,
        // which would restore full size.
        paystatus_null_tv.setCompoundDrawables(top[0],top[1],top[2],top[3]);
    }


    @Override
    public void addListener() {
        home_iv.setOnClickListener(this);
        paystatus_null_tv.setOnClickListener(this);
        paystatus_lv.setXListViewListener(this);
        paystatus_lv.setOnItemClickListener(this);
        paystatus_sure.setOnClickListener(this);
        paystatus_add.setOnClickListener(this);
        // Selecting an item only stores the label; nothing reloads until the query button or
        // empty-state text is tapped.
        paystatus_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                //搜索状态修改
                select_state=states.get(arg2);
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
    }

    @Override
    public void initHead() {
        // From API 19 the title bar's top margin grows by MeasureUtil.getTitleHeight, moving it
        // down by that amount.
        if (Build.VERSION.SDK_INT >= 19) {
            LinearLayout title_ll = (LinearLayout) findViewById(R.id.title_ll);
            android.widget.LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) title_ll.getLayoutParams();
            int height2 = MeasureUtil.getTitleHeight(this);
            layoutParams.topMargin += height2;
            title_ll.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_iv:
                finish();
                break;
            case R.id.paystatus_null_tv:
                //刷新
                //刷新的时候，state为查全部未/已付款，type为应付款列表
                if (this.select_state.equals("全部"))
                    this.select_state="-1";
                else
                if (this.select_state.equals("未付"))
                    this.select_state="1";
                else
                if (this.select_state.equals("已付"))
                    this.select_state="2";
                // By this point "全部" has become "-1", "未付" "1" and "已付" "2"; an empty
                // select_state, when no selection was reported, is passed through unchanged.
                presenter.setType("2");
                presenter.setState(select_state);
                this.onRefresh();
                break;
            case R.id.paystatus_sure:
                //查询
                //刷新的时候，state为查全部未/已付款，type为应付款列表
                if (this.select_state.equals("全部"))
                    this.select_state="-1";
                else
                if (this.select_state.equals("未付"))
                    this.select_state="1";
                else
                if (this.select_state.equals("已付"))
                    this.select_state="2";
                presenter.setType("2");
                presenter.setState(select_state);
                this.onRefresh();
                break;
            case R.id.paystatus_add:
                // Opens a blank entry screen; a RESULT_OK return triggers a refresh.
                Intent intent = new Intent(this, PayStatus1Activity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent,START_PAYSTATUS1);
                break;

        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is skipped and the rest shifted by one, so the first data row (position 1)
        // maps to presenter index 0.
        if (position==0)
            return;
        presenter.getPayStatus(position-1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other result code leaves the list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case START_PAYSTATUS1:
                    onRefresh();
                    break;
                case START_DAYBILL:
                    onRefresh();
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Paging is reset before reloading so the refresh starts from the first page.
        presenter.resetPage();
        presenter.updateStorage();
    }

    @Override
    public void resetLoadEnd() {
        //设置为没有到底部，且下拉控件还在
        loadEnd = false;
        // Re-enables pull-up loading that endLoad switched off once the last page was reached.
        paystatus_lv.setPullLoadEnable(true);
    }

    @Override
    public void finishLoad() {
        paystatus_lv.stopLoadMore();
        isLoad = false;
    }

    @Override
    public void onLoadMore() {
        // Skips the request while isLoad is true so overlapping page loads are not issued.
        if (isLoad) {
            return;
        }
        // Marks the request as a next-page load before fetching, so the presenter extends the list
        // rather than replacing it.
        presenter.isLoadMore();
        presenter.loadSellOrderList();
    }

    @Override
    public void showNull() {
        paystatus_null_tv.setVisibility(View.VISIBLE);
        paystatus_lv.setVisibility(View.GONE);
    }

    @Override
    public void hideNull() {
        paystatus_null_tv.setVisibility(View.GONE);
        paystatus_lv.setVisibility(View.VISIBLE);
    }

    @Override
    public void endLoad() {
        // Called when no more pages remain: pull-up is disabled and the wait dialog closed.
        loadEnd = true;
        paystatus_lv.setPullLoadEnable(false);
        hideWait();
    }

    @Override
    public void hideWait() {
        // onDestroy nulls the dialog, so presenter callbacks arriving afterwards are ignored here.
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void finishRefresh() {
        paystatus_lv.stopRefresh();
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
        waitDialog = null;
        ActivityList.removeActivity(this);
    }

    @Override
    public void itemClick(View v) {
        // The tag must be an Integer set by the adapter; it is used without the header offset
        // applied in onItemClick.
        int position=(Integer)v.getTag();
        PayStatus ps=presenter.getPayStatus(position);
        switch (v.getId()) {
            case R.id.item_paystatus_edit_btn:
                startPayStatus1Activity(ps);
                break;
            case R.id.item_paystatus_transt_btn:
                startDayBillActivity(ps);
                break;
            case R.id.item_paystatus_undo_btn:
                // The record ID is sent as a string; the outcome arrives in setAuditResult.
                presenter.doPayOrReceiver(ps.getID()+"");
                break;
        }
    }

    private void startDayBillActivity(PayStatus ps) {
        Intent intent = new Intent(this, DayBillActivity.class);
        // Opens the day-bill screen with type 1 and the selected record; RESULT_OK refreshes the
        // list.
        intent.putExtra("type",1);
        intent.putExtra("PayStatus",ps);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent,START_DAYBILL);
    }

    private void startPayStatus1Activity(PayStatus ps){
        Intent intent = new Intent(this, PayStatus1Activity.class);
        // Opens the entry screen in edit mode with the selected record.
        intent.putExtra("PayStatu",ps);
        intent.putExtra("isEdit",true);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent,START_PAYSTATUS1);
    }

    @Override
    public void setAuditResult(VerificationModel ver) {
        if (ver == null)
            return;
        // Only ret "1" shows the server message and reloads the list; any other value does
        // nothing.
        if (ver.getRet().equals("1")) {
            Toast.makeText(this, ver.getMsg(), Toast.LENGTH_SHORT).show();
            onRefresh();
        }
    }

}
