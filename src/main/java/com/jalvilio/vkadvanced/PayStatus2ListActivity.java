/*
 * Shows a pageable, pull-to-refresh list of PayStatus records, filtered by a three-entry state
 * spinner, and hands all loading to PayStatusListPresenter. onCreate builds the presenter with
 * type "1" and state "-1" and starts a first refresh. The presenter then drives the wait dialog,
 * empty view and load-more footer through the IPayStatusListView callbacks. Picking a spinner
 * entry only records its label; the filter is applied when the confirm button or the empty view is
 * tapped. Row buttons go through itemClick to a pay/receive action, an edit screen or a day bill
 * screen, and a RESULT_OK from either screen refreshes the list.
 */
package com.jalvilio.vkadvanced;

import android.content.Intent;
import android.graphics.Rect;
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

public class PayStatus2ListActivity extends BaseActivity implements
		IPayStatusListView, View.OnClickListener, AdapterView.OnItemClickListener,
		XListView.IXListViewListener, PayStatusAdapter.InnerItemClickListener {
	private ImageView home_iv;
	private TextView title_tv;
	private SwipeMenuListView paystatus_lv;
	private TextView paystatus_null_tv;
	private Spinner paystatus_spinner;
	private ArrayAdapter<String> state_adapter;
	private Button paystatus_sure;
	private Button paystatus_add;
	private IDialog waitDialog;
	/**
	 * Set by endLoad and cleared by resetLoadEnd, so it tracks whether pull-to-load is disabled.
	 */
	private boolean loadEnd = false;
	/**
	 * While true, onLoadMore returns without fetching; finishLoad clears it.
	 */
	private boolean isLoad;
	/**
	 * Both request codes lead to the same refresh in onActivityResult when the result is
	 * RESULT_OK.
	 */
	private static final int START_PAYSTATUS2 = 1;
	private static final int START_DAYBILL = 2;
	private List<String> states = new ArrayList<String>();
	/**
	 * Holds the spinner label until a confirm tap converts it into a state code in place.
	 */
	private String select_state = "";
	private PayStatusListPresenter presenter;
	private PayStatusItem payStatusItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_status_list);
		// May be null when the extra is absent; it is passed to the presenter unchanged.
		payStatusItem = (PayStatusItem) getIntent()
				.getSerializableExtra("CustomSetView");
		waitDialog = new WaitDialog();
		waitDialog.create(this).canCancel(true);
		presenter = new PayStatusListPresenter(this, this, this);
		// paystatus_lv must already be assigned by initView at this point, or the presenter
		// receives null.
		presenter.setListview(paystatus_lv);
		presenter.setCustomSetView(payStatusItem);
		presenter.setType("1");
		// "-1" is the code the first spinner entry converts to, so the first load matches the
		// default selection.
		presenter.setState("-1");
		// Runs last because the refresh needs the list view, custom set view, type and state
		// already given to the presenter.
		onRefresh();
		ActivityList.addActivity(this);

	}

	@Override
	public void initView() {
		home_iv = (ImageView) findViewById(R.id.home_iv);
		title_tv = (TextView) findViewById(R.id.title_tv);
		title_tv.setText("应收款");
		paystatus_lv = (SwipeMenuListView) findViewById(R.id.paystatus_lv);
		paystatus_null_tv = (TextView) findViewById(R.id.paystatus_null_tv);
		paystatus_lv.setRefreshTime("刚刚");
		paystatus_spinner = (Spinner) findViewById(R.id.paystatus_spinner);
		// onClick compares select_state with these exact strings, so renaming or reordering them
		// changes which state code is sent.
		states.add("全部");
		states.add("未收");
		states.add("已收");
		state_adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, states);
		state_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		paystatus_spinner.setAdapter(state_adapter);
		paystatus_spinner.setSelection(0);
		paystatus_sure = (Button) findViewById(R.id.paystatus_sure);
		paystatus_add = (Button) findViewById(R.id.paystatus_add);
		changeHideSize();
	}

	/**
	 * 改变空界面时图标的大小
	 */
	public void changeHideSize() {
		// Index 1 of getCompoundDrawables is the top drawable, so the layout must give
		// paystatus_null_tv a top drawable or this throws.
		Drawable[] drawables = paystatus_null_tv.getCompoundDrawables();
		// Halves the intrinsic size, e.g. 96x64 becomes 48x32; setCompoundDrawables keeps these
		// bounds instead of resetting them.
		Rect r = new Rect(0, 0, drawables[1].getIntrinsicWidth() / 2,
				drawables[1].getIntrinsicHeight() / 2);
		drawables[1].setBounds(r);
		paystatus_null_tv.setCompoundDrawables(drawables[0], drawables[1],
				drawables[2], drawables[3]);
	}

	/**
	 * 和界面初始化无关的事物
	 */
	@Override
	public void addListener() {
		home_iv.setOnClickListener(this);
		paystatus_null_tv.setOnClickListener(this);
		paystatus_lv.setXListViewListener(this);
		paystatus_lv.setOnItemClickListener(this);
		paystatus_sure.setOnClickListener(this);
		paystatus_add.setOnClickListener(this);
		paystatus_spinner
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

					@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						// Only records the label; nothing reloads until confirm or the empty view
						// is tapped.
						select_state = states.get(arg2);
					}

					@Override
					public void onNothingSelected(AdapterView<?> arg0) {

					}
				});
	}

	@Override
	public void initHead() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			int height = MeasureUtil.getTitleHeight(this);
			LinearLayout linearLayout = (LinearLayout) findViewById(R.id.title_ll);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout
					.getLayoutParams();
			// Adds the measured title height on top of the existing margin, so each call moves the
			// title bar further down.
			layoutParams.topMargin += height;
			linearLayout.setLayoutParams(layoutParams);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_iv:
			finish();
			break;
		case R.id.paystatus_sure:
			// First label becomes "-1", second "1", third "2"; any other value, such as a code
			// left by an earlier tap, passes through unchanged, so tapping again resends the same
			// code.
			if (select_state.equals("全部")) {
				select_state = "-1";
			} else if (select_state.equals("未收")) {
				select_state = "1";
			} else if (select_state.equals("已收")) {
				select_state = "2";
			}
			// Type is reset to "1" on every filter change before the new state is set.
			presenter.setType("1");
			presenter.setState(select_state);
			onRefresh();
			break;
		case R.id.paystatus_null_tv:
			// Same conversion as confirm, so tapping the empty view retries the load with the
			// current filter.
			if (select_state.equals("全部")) {
				select_state = "-1";
			} else if (select_state.equals("未收")) {
				select_state = "1";
			} else if (select_state.equals("已收")) {
				select_state = "2";
			}
			presenter.setType("1");
			presenter.setState(select_state);
			onRefresh();
			break;
		case R.id.paystatus_add:
			Intent intent = new Intent(PayStatus2ListActivity.this,
					PayStatus2Activity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(intent, START_PAYSTATUS2);
			break;
		default:
			break;
		}
	}

	/**
	 * listview Item点击事件
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is the list header and is ignored; other rows shift down by one, so position
		// 3 asks the presenter for index 2.
		if (position == 0) {
			return;
		}
		presenter.getPayStatus(position - 1);
	}

	/**
	 * 从新加载
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed child screens leave the list as it is.
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case START_PAYSTATUS2:
			onRefresh();
			break;
		case START_DAYBILL:
			onRefresh();
			break;
		default:
			break;
		}
	}

	@Override
	public void onRefresh() {
		// The page is reset before fetching so the refresh starts from the first page.
		presenter.resetPage();
		presenter.updateStorage();
	}

	@Override
	public void resetLoadEnd() {
		loadEnd = false;
		// Re-enables the load-more footer that endLoad turned off.
		paystatus_lv.setPullLoadEnable(true);
	}

	@Override
	public void finishLoad() {
		paystatus_lv.stopLoadMore();
		isLoad = false;
	}

	@Override
	public void onLoadMore() {
		if (isLoad) {
			return;
		}
		// Switches the presenter into load-more mode before the fetch that appends the next page.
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
		// Also dismisses the wait dialog, since no further page will arrive.
		loadEnd = true;
		paystatus_lv.setPullLoadEnable(false);
		hideWait();
	}

	@Override
	public void hideWait() {
		// waitDialog is null after onDestroy, so callbacks that arrive later do nothing.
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

	/**
	 * @param payStatus
	 *            跳转到收/付款单
	 */
	private void startPayStatus1Activity(PayStatus payStatus) {
		Intent intent = new Intent(PayStatus2ListActivity.this,
				PayStatus2Activity.class);
		// The add button opens the same screen without these extras; "PayStatu" and isEdit true
		// open it for editing this record.
		intent.putExtra("PayStatu", payStatus);
		intent.putExtra("isEdit", true);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivityForResult(intent, START_PAYSTATUS2);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		waitDialog = null;
		ActivityList.removeActivity(this);
	}

	@Override
	public void itemClick(View v) {
		// The tag holds the adapter's own row index, used as is, unlike onItemClick, which
		// subtracts the header row.
		int position = (Integer) v.getTag();
		PayStatus payStatus = presenter.getPayStatus(position);
		switch (v.getId()) {
		case R.id.item_paystatus_undo_btn:// 付/收款/单据
			// The numeric ID is turned into a string by concatenation before it goes to the
			// presenter.
			String ID = payStatus.getID() + "";
			presenter.doPayOrReceiver(ID);
			break;
		case R.id.item_paystatus_edit_btn:// 编辑
			startPayStatus1Activity(payStatus);
			break;
		case R.id.item_paystatus_transt_btn:// 日账
			startDayBillActivity(payStatus);
			break;
		}
	}

	/**
	 * @param payStatus
	 *            跳转到日账界面
	 */
	private void startDayBillActivity(PayStatus payStatus) {// 日账
		Intent intent = new Intent(PayStatus2ListActivity.this,
				DayBillActivity.class);
		// Type 2 is passed with the record; a RESULT_OK from this screen comes back under
		// START_DAYBILL and refreshes the list.
		intent.putExtra("type", 2);
		intent.putExtra("PayStatus", payStatus);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivityForResult(intent, START_DAYBILL);
	}

	@Override
	public void setAuditResult(VerificationModel ver) {
		// Only a non-null result whose ret is "1" shows its message and reloads; any other result
		// shows nothing.
		if (ver != null && ver.getRet().equals("1")) {
			Toast.makeText(PayStatus2ListActivity.this, ver.getMsg(),
					Toast.LENGTH_SHORT).show();
			onRefresh();
		}
	}
}
