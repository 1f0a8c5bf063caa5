/*
 * Lists withdrawal records in a pull-to-refresh list. WalletWithdrawRecordPresenter drives the
 * data and paging, and this activity acts as its view. onCreate picks the wallet type from intent
 * extras, hands the list to the presenter and starts the first load through onRefresh. The
 * presenter then calls back showWait, hideWait, showNull, hideNull, finishRefresh, finishLoad,
 * endLoad and resetLoadEnd to update the screen. Pulling down reloads, pulling up asks for the
 * next page, and tapping the empty-state text retries the load.
 */
package com.jalvilio.vkadvanced;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.WalletType;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.inter.IWalletWithdrawRecordView;
import com.jalvilio.vkadvanced.presenter.WalletWithdrawRecordPresenter;
import com.jalvilio.vkadvanced.swipemenulistview.SwipeMenuListView;
import com.jalvilio.vkadvanced.util.MeasureUtil;
import com.jalvilio.vkadvanced.view.XListView;

/**
 * 提现记录
 */

public class WalletWithdrawRecordActivity extends BaseActivity implements IWalletWithdrawRecordView,
        View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener {
    /**
     * Request code checked in onActivityResult; a RESULT_OK reply carrying this code reloads the
     * list.
     */
    private static final int START_ADDPART = 1;
    private SwipeMenuListView tixianjilu_lv;
    private TextView tixianjilu_null_tv;
    private ImageView home_iv;
    private WalletWithdrawRecordPresenter presenter;
    /**
     * Checked by onLoadMore so a pull-up does nothing while it is true; finishLoad clears it.
     */
    private boolean  isLoad;
    /**
     * Set by endLoad once no more pages remain and cleared by resetLoadEnd, so it mirrors whether
     * pull-up loading is enabled.
     */
    private boolean loadEnd = false;
    private IDialog waitDialog;
    private boolean isMyWallet = false;//是我的钱包的提现记录
    private boolean isComWallet = false;//是公司钱包转出到钱包

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_withdraw_record);
        waitDialog = new WaitDialog();
        waitDialog.create(this).canCancel(true);
        isMyWallet = getIntent().getBooleanExtra("isMyWallet",false);
        isComWallet = getIntent().getBooleanExtra("isComWallet",false);
        presenter = new WalletWithdrawRecordPresenter(this,this);
        // Both extras are applied in order, so if both are true the presenter ends up with
        // WALLET_COM; if neither is true, setWalletType is not called here.
        if(isMyWallet){
            presenter.setWalletType(WalletType.WALLET_MY);
        }
        if(isComWallet){
            presenter.setWalletType(WalletType.WALLET_COM);
        }
        // tixianjilu_lv is assigned only in initView, so that must have run before this line for
        // the presenter to receive the list.
        presenter.setListview(tixianjilu_lv);
        // Starts the first load, which relies on the presenter and wallet type set above.
        onRefresh();
        ActivityList.addActivity(this);
    }

    @Override
    public void initView() {
        home_iv = (ImageView) findViewById(R.id.home_iv);
        tixianjilu_lv = (SwipeMenuListView) findViewById(R.id.tixianjilu_lv);
        tixianjilu_null_tv = (TextView) findViewById(R.id.tixianjilu_null_tv);
        tixianjilu_lv.setRefreshTime("刚刚");
        changeHideSize();
    }

    public void changeHideSize() {
        // getCompoundDrawables returns the left, top, right and bottom images, and index 1 is the
        // top one. The layout must set it, since a missing side comes back null. Halving its
        // bounds, e.g. 200x160 to 100x80, draws it at half size, and setCompoundDrawables is used
        // because it keeps the bounds as given.
        Drawable[] drawables = tixianjilu_null_tv.getCompoundDrawables();
        drawables[1].setBounds(0, 0, drawables[1].getIntrinsicWidth() / 2, drawables[1].getIntrinsicHeight() / 2);
        tixianjilu_null_tv.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    @Override
    public void addListener() {
        home_iv.setOnClickListener(this);
        tixianjilu_null_tv.setOnClickListener(this);
        tixianjilu_lv.setXListViewListener(this);
        tixianjilu_lv.setOnItemClickListener(this);
    }

    @Override
    public void initHead() {
        // Only on API 19 and above, the title bar's top margin grows by the height
        // MeasureUtil.getTitleHeight returns.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout ll = (LinearLayout) findViewById(R.id.title_ll);
            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) ll.getLayoutParams();
            int statusBarHeight = MeasureUtil.getTitleHeight(this);
            layoutParams.topMargin += statusBarHeight;
            ll.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_iv:
                finish();
                break;
            case R.id.tixianjilu_null_tv:
                onRefresh();
                break;
        }
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 is treated as a non-data header, so data rows are shifted by one: tapping position
        // 3 asks the presenter for record 2.
        if (position == 0) {
            return;
        }
        presenter.getWithdraw(position - 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(resultCode== Activity.RESULT_OK){
            switch (requestCode) {
                case START_ADDPART:
                    onRefresh();
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onRefresh() {
        // Paging is reset before the reload, so updateStorage starts from the reset page state.
        presenter.resetPage();
        presenter.updateStorage();
    }

    @Override
    public void resetLoadEnd() {
        loadEnd = false;
        tixianjilu_lv.setPullLoadEnable(true);
    }

    @Override
    public void finishLoad() {
        tixianjilu_lv.stopLoadMore();
        isLoad = false;
    }

    @Override
    public void onLoadMore() {
        if (isLoad) return;
        // Marks the request as a load-more before loadStorageList fetches.
        presenter.isLoadMore();
        presenter.loadStorageList();
    }

    @Override
    public void showNull() {
        tixianjilu_null_tv.setVisibility(View.VISIBLE);
        tixianjilu_lv.setVisibility(View.GONE);
    }

    @Override
    public void hideNull() {
        tixianjilu_null_tv.setVisibility(View.GONE);
        tixianjilu_lv.setVisibility(View.VISIBLE);
    }

    @Override
    public void endLoad() {
        loadEnd = true;
        // Turns off pull-up loading once the presenter reports the last page, and dismisses the
        // wait dialog.
        tixianjilu_lv.setPullLoadEnable(false);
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
        tixianjilu_lv.stopRefresh();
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
        // Clearing the dialog makes any later showWait or hideWait call do nothing, since both
        // check for null.
        waitDialog=null;
        ActivityList.removeActivity(this);
    }
}
