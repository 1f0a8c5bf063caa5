/*
 * Shows a paged, filterable list of transfer records and acts as the view for
 * WalletTransferRecordPresenter. The presenter holds the filter values and the page position, and
 * it calls back into this activity to show or hide the wait dialog, the empty-data tip and the
 * list's refresh and load-more states. A search copies the two dates, the handler and the code
 * from the screen into the presenter, then restarts from the first page through onRefresh. Both
 * date fields share one DateDialog, and the type field decides which field receives the picked
 * date.
 */
package com.jalvilio.vkadvanced;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.dial.DateDialog;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.inter.IWalletTransferRecordView;
import com.jalvilio.vkadvanced.presenter.WalletTransferRecordPresenter;
import com.jalvilio.vkadvanced.swipemenulistview.SwipeMenuListView;
import com.jalvilio.vkadvanced.util.MeasureUtil;
import com.jalvilio.vkadvanced.view.XListView;

/**
 * Description:转账记录界面
 */
public class WalletMyTransferRecordActivity extends BaseActivity implements IWalletTransferRecordView, View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener, DateDialog.TimeListener {
    /**
     * Request code checked in onActivityResult; a RESULT_OK result for this request reloads the
     * list from the first page.
     */
    private static final int START_ADDPART = 1;
    private ImageView home_iv;
    private TextView payrecord_startdate_tv;//开始日期
    private TextView payrecord_enddate_tv;//结束日期
    private EditText payrecord_handler_et;//筛选经手人
    private EditText payrecord_code_et;//筛选单号
    private Button payrecord_search_btn;//搜索
    private SwipeMenuListView payrecord_lv;
    private TextView payrecord_null_tv;//空数据
    private WalletTransferRecordPresenter presenter;
    private IDialog waitDialog;//等待框
    /**
     * 加载更多
     */
    private boolean isLoad;
    /**
     * Created lazily by startDialog and then reused for both the start date and the end date.
     */
    private DateDialog dateDialog;
    private static final int BEGIN = 0;
    private static final int END = 1;

    /**
     * Holds BEGIN or END; startDialog sets it, and setTime reads it to decide which date text view
     * gets the picked value.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_my_transfer_record);
        waitDialog = new WaitDialog().create(this).canCancel(true);
        // The presenter is given the list view before onRefresh so that the first load has a list
        // to fill.
        presenter = new WalletTransferRecordPresenter(this, this);
        presenter.setListview(payrecord_lv);
        // Loads the first page using whatever filter values the presenter starts with.
        onRefresh();
        // Registered here and removed again in onDestroy.
        ActivityList.addActivity(this);
    }

    @Override
    public void initView() {
        home_iv = (ImageView) findViewById(R.id.home_iv);
        payrecord_startdate_tv = (TextView) findViewById(R.id.payrecord_startdate_tv);
        payrecord_enddate_tv = (TextView) findViewById(R.id.payrecord_enddate_tv);
        payrecord_handler_et = (EditText) findViewById(R.id.payrecord_handler_et);
        payrecord_code_et = (EditText) findViewById(R.id.payrecord_code_et);
        payrecord_search_btn = (Button) findViewById(R.id.payrecord_search_btn);
        payrecord_lv = (SwipeMenuListView) findViewById(R.id.payrecord_lv);
        payrecord_null_tv = (TextView) findViewById(R.id.payrecord_null_tv);
        payrecord_lv.setRefreshTime("刚刚");
        changeHideSize();
    }

    /**
     * 改变隐藏的提示的图片的大小
     */
    public void changeHideSize() {
        // The array is ordered left, top, right, bottom, so index 1 is the top image. Its bounds
        // are halved: a 96x96 intrinsic image is drawn at 48x48.
        Drawable []drawables = payrecord_null_tv.getCompoundDrawables();
        drawables[1].setBounds(0, 0, drawables[1].getIntrinsicWidth()/2,
                drawables[1].getIntrinsicHeight()/2);
        // setCompoundDrawables keeps the bounds set above, so the halved size is what gets drawn.
        payrecord_null_tv.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    @Override
    public void addListener() {
        home_iv.setOnClickListener(this);
        payrecord_startdate_tv.setOnClickListener(this);
        payrecord_enddate_tv.setOnClickListener(this);
        payrecord_search_btn.setOnClickListener(this);
        payrecord_null_tv.setOnClickListener(this);
        payrecord_lv.setXListViewListener(this);
        payrecord_lv.setOnItemClickListener(this);
    }

    @Override
    public void initHead() {
        // On SDK 19 and later, the title bar's top margin is increased by
        // MeasureUtil.getTitleHeight.
        if (Build.VERSION.SDK_INT >= 19) {
            LinearLayout title_ll = (LinearLayout) findViewById(R.id.title_ll);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) title_ll.getLayoutParams();
            int titleHeight = MeasureUtil.getTitleHeight(this);
            layoutParams.topMargin += titleHeight;
            title_ll.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_iv:
                finish();
                break;
            case R.id.payrecord_startdate_tv:
                startDialog(BEGIN);
                break;
            case R.id.payrecord_enddate_tv:
                startDialog(END);
                break;
            case R.id.payrecord_search_btn:
            // Both ids run the same search branch.
            case R.id.tixianjilu_null_tv:
                String time1 = payrecord_startdate_tv.getText().toString();
                String time2 = payrecord_enddate_tv.getText().toString();
                // The placeholder text means no date has been picked, so an empty string is passed
                // as the filter.
                if ("请选择".equals(time1)) {
                    time1 = "";
                }
                if ("请选择".equals(time2)) {
                    time2 = "";
                }
                String handler = payrecord_handler_et.getText().toString();
                String code = payrecord_code_et.getText().toString();
                presenter.setTime1(time1);
                presenter.setTime2(time2);
                presenter.setHandler(handler);
                presenter.setCode(code);
                // Restarts at the first page so that results for the new filters do not append to
                // pages from the old ones.
                onRefresh();
                break;
            default:
                break;
        }
    }

    public void startDialog(int id) {
        // type must be set before show so that setTime later routes the date to the right field.
        type = id;
        if (dateDialog == null) {
            dateDialog = new DateDialog();
            dateDialog.create(this);
        }
        dateDialog.show();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //点击头部
        if (position == 0) {
            return;
        }
        // Converts the list position to a data index: tapping position 3 requests record 2.
        presenter.getTransferRecord(position - 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == START_ADDPART) {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // The page is reset before updateStorage so the reload starts from the first page.
        presenter.resetPage();
        presenter.updateStorage();
    }

    @Override
    public void resetLoadEnd() {
        // Turns pull-up loading back on after endLoad has turned it off.
        payrecord_lv.setPullLoadEnable(true);
    }

    @Override
    public void finishLoad() {
        payrecord_lv.stopLoadMore();
        isLoad = false;
    }

    @Override
    public void onLoadMore() {
        if (isLoad) {
            return;
        }
        // The presenter is moved to load-more mode before the next page is requested.
        presenter.isLoadMore();
        presenter.loadStorageList();
    }

    @Override
    public void showNull() {
        payrecord_null_tv.setVisibility(View.VISIBLE);
        payrecord_lv.setVisibility(View.GONE);
    }

    @Override
    public void hideNull() {
        payrecord_null_tv.setVisibility(View.GONE);
        payrecord_lv.setVisibility(View.VISIBLE);
    }

    @Override
    public void endLoad() {
        // Called when no more data is expected: disables pull-up loading and closes the wait
        // dialog.
        payrecord_lv.setPullLoadEnable(false);
        hideWait();
    }

    @Override
    public void hideWait() {
        // onDestroy nulls the dialog, so a late presenter callback must check for null first.
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void finishRefresh() {
        payrecord_lv.stopRefresh();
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
        if (waitDialog != null) {
            waitDialog.dismiss();
            waitDialog = null;
        }
        ActivityList.removeActivity(this);
    }

    @Override
    public void setTime(String time) {
        // An empty time is ignored, so the field keeps its previous text or its placeholder.
        if (!"".equals(time)) {
            if (type == BEGIN) {
                payrecord_startdate_tv.setText(time);
            } else {
                payrecord_enddate_tv.setText(time);
            }

        }
    }
}
