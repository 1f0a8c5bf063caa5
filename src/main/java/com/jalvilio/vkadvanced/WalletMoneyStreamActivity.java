/*
 * Lists company fund-flow records filtered by start date, end date, handler and code. Loading and
 * paging are delegated to WalletMoneyStreamPresenter, and this class implements
 * IWalletMoneyStreamView callbacks that toggle the empty-state text, the wait dialog and the
 * list's refresh and load-more state. A search copies the filter fields into the presenter and
 * refreshes; a refresh resets the presenter's page, and load-more asks for the next page. One
 * DateDialog serves both date fields, and type records which field its setTime result fills.
 */
package com.jalvilio.vkadvanced;

import android.app.Activity;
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
import com.jalvilio.vkadvanced.inter.IWalletMoneyStreamView;
import com.jalvilio.vkadvanced.presenter.WalletMoneyStreamPresenter;
import com.jalvilio.vkadvanced.swipemenulistview.SwipeMenuListView;
import com.jalvilio.vkadvanced.util.MeasureUtil;
import com.jalvilio.vkadvanced.view.XListView;

//资金流水
public class WalletMoneyStreamActivity extends BaseActivity implements
		IWalletMoneyStreamView, View.OnClickListener, AdapterView.OnItemClickListener,
		XListView.IXListViewListener, DateDialog.TimeListener {
	/**
	 * Request code for which a RESULT_OK return triggers a refresh.
	 */
	private static final int START_ADDPART = 1;
	/**
	 * Set when the presenter reports the last page and cleared on reset, in step with whether
	 * pull-to-load is enabled.
	 */
	private boolean loadEnd = false;
	private TextView payrecord_startdate_tv;
	private TextView payrecord_enddate_tv;
	private EditText payrecord_handler_et;
	private EditText payrecord_code_et;
	private Button payrecord_search_btn;
	private SwipeMenuListView payrecord_lv;
	private TextView payrecord_null_tv;
	private IDialog waitDialog;
	private WalletMoneyStreamPresenter presenter;
	/**
	 * Checked by onLoadMore to skip a request and cleared by finishLoad.
	 */
	private boolean isLoad;
	private DateDialog dateDialog;
	// 0 start
	// 1 end
	private int type;
	private ImageView home_iv;
	private static final int BEGIN = 0;
	private static final int END = 1;

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_wallet_money_stream);
		WaitDialog dialog = new WaitDialog();
		// The user can cancel the wait dialog. showWait and hideWait skip it once onDestroy has
		// nulled it.
		dialog.create(this).canCancel(true);
		waitDialog = dialog;
		presenter = new WalletMoneyStreamPresenter(this, this);
		presenter.setListview(payrecord_lv);
		// Loads the first page immediately with the presenter's initial filters.
		onRefresh();
		ActivityList.addActivity(this);

	}

	@SuppressWarnings("deprecation")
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
	 * 将空数据提示图标缩小为原尺寸的一半
	 */
	@SuppressWarnings("deprecation")
	public void changeHideSize() {
		// Needs a top drawable, which is index 1 of left, top, right, bottom. setCompoundDrawables
		// uses the bounds set here, so a 200x160 icon is drawn at 100x80.
		Drawable[] drawables = payrecord_null_tv.getCompoundDrawables();
		drawables[1].setBounds(0, 0, drawables[1].getIntrinsicWidth() / 2,
				drawables[1].getIntrinsicHeight() / 2);
		payrecord_null_tv.setCompoundDrawables(drawables[0], drawables[1],
				drawables[2], drawables[3]);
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
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

			LinearLayout title_ll = (LinearLayout) this
					.findViewById(R.id.title_ll);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) title_ll
					.getLayoutParams();
			int titleHeight = MeasureUtil.getTitleHeight(this);
			layoutParams.topMargin = layoutParams.topMargin + titleHeight;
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
		// Tapping the empty-state text runs the same search as the button. The placeholder "请选择"
		// in a date field means no date and is sent as an empty string.
		case R.id.payrecord_null_tv:
		case R.id.payrecord_search_btn:

			String time1 = payrecord_startdate_tv.getText().toString();
			String time2 = payrecord_enddate_tv.getText().toString();
			if ("请选择".equals(time1))
				time1 = "";
			if ("请选择".equals(time2))
				time2 = "";
			String handler = payrecord_handler_et.getText().toString();
			String code = payrecord_code_et.getText().toString();
			presenter.setTime1(time1);
			presenter.setTime2(time2);
			presenter.setHandler(handler);
			presenter.setCode(code);
			onRefresh();
			break;
		}

	}

	/**
	 * The dialog is created once and reused. type must be set before show so that setTime fills
	 * the right field.
	 */
	public void startDialog(int type) {
		this.type = type;
		if (dateDialog == null) {
			dateDialog = new DateDialog();
			dateDialog.create(this);
		}
		dateDialog.show();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is ignored, and the others are shifted down by one before reaching the
		// presenter; for example, a tap at 3 asks for record 2.
		if (position == 0)
			return;
		presenter.getPayRecord(position - 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case START_ADDPART:
				onRefresh();
				break;
			}
		}
	}

	@Override
	public void onRefresh() {
		// Resetting the page before updateStorage makes the refresh start from the first page with
		// the current filters.
		presenter.resetPage();
		presenter.updateStorage();
	}

	@Override
	public void resetLoadEnd() {
		// Called after a refresh to re-enable pull-to-load, which endLoad may have turned off.
		loadEnd = false;
		payrecord_lv.setPullLoadEnable(true);
	}

	@Override
	public void finishLoad() {
		payrecord_lv.stopLoadMore();
		isLoad = false;
	}

	@Override
	public void onLoadMore() {
		if (isLoad)
			return;
		// isLoadMore is called on the presenter before loadStorageList, so paging state is set
		// before the fetch.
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
		// Signals that no records remain: pull-to-load is disabled and the wait dialog is
		// dismissed.
		loadEnd = true;
		payrecord_lv.setPullLoadEnable(false);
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
		// Nulling the dialog turns later showWait and hideWait calls from the presenter into
		// no-ops.
		waitDialog = null;
		ActivityList.removeActivity(this);
	}

	@Override
	public void setTime(String time) {
		// An empty time from the dialog leaves both fields untouched; otherwise type picks the
		// start or the end field.
		if (!"".equals(time)) {
			if (type == BEGIN) {
				payrecord_startdate_tv.setText(time);
			} else {
				payrecord_enddate_tv.setText(time);
			}
		}
	}
}
