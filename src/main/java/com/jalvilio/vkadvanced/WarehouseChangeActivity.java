/*
 * Lists warehouse change records with an audit-state filter. WarehouseChangePresenter handles
 * data, paging, auditing and deleting, and it calls back into this activity through
 * IWareChangeView. The spinner only records the chosen label; the confirm button or the
 * empty-state text turns that label into a state code, passes it to the presenter and reloads.
 * Tapping a row or its edit button opens AddWcPartsActivity for that record, and the add button
 * opens AddWareChangeActivity. A RESULT_OK return from either screen reloads, and audit or delete
 * replies arrive in showResult, which reloads one second after a success.
 */
package com.jalvilio.vkadvanced;

import android.app.Activity;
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

import com.jalvilio.vkadvanced.adapter.WarehouseChangeAdapter;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.bean.WarehouseChange;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.inter.IWareChangeView;
import com.jalvilio.vkadvanced.presenter.WarehouseChangePresenter;
import com.jalvilio.vkadvanced.swipemenulistview.SwipeMenuListView;
import com.jalvilio.vkadvanced.util.MeasureUtil;
import com.jalvilio.vkadvanced.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class WarehouseChangeActivity extends BaseActivity implements IWareChangeView,
		View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener,
		WarehouseChangeAdapter.InnerItemClickListener {
	/**
	 * Request codes for the add screen and the parts screen; onActivityResult reloads the list for
	 * both.
	 */
	private static final int ADD_WC_LIST = 2;
	private static final int START_ADDWCPARTS = 1;

	private SwipeMenuListView warehousechange_lv;
	private TextView warehousechange_null_tv;
	private ImageView home_iv;
	private WarehouseChangePresenter presenter;
	/**
	 * Checked by onLoadMore; while it is true, a pull-up does nothing.
	 */
	private boolean isLoad;
	private IDialog waitDialog;
	private Button warehousechange_add;

	private Spinner warehousechange_audit;
	private ArrayAdapter<String> audit_adapter;

	private Button warehousechange_sure;

	/**
	 * Holds the spinner label until a button press maps it to a code. After mapping it holds the
	 * code itself, which matches no label. So pressing again without reselecting passes the same
	 * code: "1" stays "1".
	 */
	private String str_auditName ="";//审核状态，1为已审核，0为未审核，空为全部
	private List<String> audits = new ArrayList();

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_warehousechange);
		waitDialog = new WaitDialog();
		waitDialog.create(this).canCancel(true);

		presenter = new WarehouseChangePresenter(this,this,this);
		presenter.setListview(warehousechange_lv);
		onRefresh();
		ActivityList.addActivity(this);
	}

	@Override public void initView() {
		home_iv = (ImageView) findViewById(R.id.home_iv);
		warehousechange_lv = (SwipeMenuListView) findViewById(R.id.warehousechange_lv);
		warehousechange_null_tv = (TextView) findViewById(R.id.warehousechange_null_tv);
		warehousechange_lv.setRefreshTime("刚刚");
		warehousechange_audit = (Spinner) findViewById(R.id.warehousechange_audit);

		// The order of these labels fixes the index used in onItemSelected: index 0 maps to an
		// empty state (all), index 1 to "1" and index 2 to "0".
		audits.add("全部");
		audits.add("已审核");
		audits.add("未审核");
		audit_adapter = new ArrayAdapter<>(WarehouseChangeActivity.this,
				android.R.layout.simple_spinner_item, audits);
		audit_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		warehousechange_audit.setAdapter(audit_adapter);
		warehousechange_audit.setSelection(0);

		warehousechange_sure = (Button)findViewById(R.id.warehousechange_sure);
		warehousechange_add = (Button)findViewById(R.id.warehousechange_add);

		changeHideSize();
	}

	public void changeHideSize() {
		Drawable[] drawables = warehousechange_null_tv.getCompoundDrawables();
		// Halves the bounds of the top compound image, e.g. 200x160 to 100x80. The layout must
		// give this text a top image, because a missing side comes back null.
		drawables[1].setBounds(0, 0, drawables[1].getIntrinsicWidth() / 2, drawables[1].getIntrinsicHeight() / 2);
		warehousechange_null_tv.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
	}

	@Override public void addListener() {
		home_iv.setOnClickListener(this);
		warehousechange_null_tv.setOnClickListener(this);
		warehousechange_lv.setXListViewListener(this);
		warehousechange_lv.setOnItemClickListener(this);
		warehousechange_sure.setOnClickListener(this);
		//点击增加
		warehousechange_add.setOnClickListener(this);
		warehousechange_audit.setOnItemSelectedListener(
				new AdapterView.OnItemSelectedListener() {//下拉框
					@Override public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
							long arg3) {
						// Only stores the selected label; nothing is filtered until the confirm
						// button or the empty-state text is pressed.
						str_auditName=(String) audits.get(arg2);
					}
					@Override public void onNothingSelected(AdapterView<?> arg0) {
					}
				});
	}

	@Override public void initHead() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			LinearLayout ll = (LinearLayout) findViewById(R.id.title_ll);
			LinearLayout.LayoutParams layoutParams =
					(LinearLayout.LayoutParams) ll.getLayoutParams();
			int statusBarHeight = MeasureUtil.getTitleHeight(this);
			layoutParams.topMargin += statusBarHeight;
			ll.setLayoutParams(layoutParams);
		}
	}
	@Override public void onClick(View view) {
		switch (view.getId()) {
		case R.id.home_iv:
			finish();
			break;
		case R.id.warehousechange_null_tv:
			// Same mapping as the confirm button, so tapping the empty-state text retries with the
			// filter currently chosen.
			if(str_auditName.equals("全部")){
				str_auditName="";
			}else if(str_auditName.equals("已审核")){
				str_auditName="1";
			}else if(str_auditName.equals("未审核")){
				str_auditName="0";
			}
			presenter.setState(str_auditName);
			onRefresh();
			break;
		case R.id.warehousechange_sure:
			if(str_auditName.equals("全部")){
				str_auditName="";
			}else if(str_auditName.equals("已审核")){
				str_auditName="1";
			}else if(str_auditName.equals("未审核")){
				str_auditName="0";
			}
			presenter.setState(str_auditName);
			onRefresh();
			break;
		case R.id.warehousechange_add:
			Intent intent = new Intent(this, AddWareChangeActivity.class);
			// If AddWareChangeActivity is already in the task, the activities above it are
			// cleared.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(intent,ADD_WC_LIST);
			break;
		}
	}

	@Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row 0 is treated as a non-data header, so tapping position 3 opens record 2.
		if (position == 0) {
			return;
		}
		startAddWcPartsAct(presenter.getWareChange(position - 1));
	}

	public void startAddWcPartsAct(WarehouseChange wc) {
		Intent intent = new Intent(this, AddWcPartsActivity.class);
		intent.putExtra("WareChange",wc);
		startActivityForResult(intent,START_ADDWCPARTS);
	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode== Activity.RESULT_OK){
			switch (requestCode) {
				case START_ADDWCPARTS:
				case ADD_WC_LIST:
					onRefresh();
					break;
				default:
					break;
			}
		}

	}

	@Override public void onRefresh() {
		// Paging is reset first, so updateWareChange reloads from the reset page state.
		presenter.resetPage();
		presenter.updateWareChange();
	}

	@Override public void finishLoad() {
		warehousechange_lv.stopLoadMore();
	}

	@Override
	public void resetLoadEnd() {
		warehousechange_lv.setPullLoadEnable(true);
	}

	@Override
	public void onLoadMore() {
		if (isLoad) return;
		presenter.isLoadMore();
		presenter.loadStorageList();
	}

	@Override public void showNull() {
		warehousechange_null_tv.setVisibility(View.VISIBLE);
		warehousechange_lv.setVisibility(View.GONE);
	}

	@Override public void hideNull() {
		warehousechange_null_tv.setVisibility(View.GONE);
		warehousechange_lv.setVisibility(View.VISIBLE);
	}

	@Override public void endLoad() {
		warehousechange_lv.setPullLoadEnable(false);
		hideWait();
	}

	@Override public void hideWait() {
		if (waitDialog != null) {
			waitDialog.dismiss();
		}
	}

	@Override public void finishRefresh() {
		warehousechange_lv.stopRefresh();
	}

	@Override public void showWait() {
		if (waitDialog != null) {
			waitDialog.show();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		waitDialog=null;
		ActivityList.removeActivity(this);
	}

	@Override public void itemClick(View view) {
		// The tag is unboxed to int, so the adapter must store an Integer index on each button.
		// Unlike in onItemClick, this index is passed to the presenter without the header offset.
		int position = (int) view.getTag();
		WarehouseChange wc = presenter.getWareChange(position);
		switch (view.getId()) {
		case R.id.wc_audit_btn:
			// Audit and delete go through the presenter by record ID, and their outcome comes back
			// through showResult.
			presenter.auditWarehouseChange(wc.getID());
			break;
		case R.id.wc_delete_btn:
			presenter.delWarehouseChange(wc.getID());
			break;
		case R.id.wc_edit_btn:
			startAddWcPartsAct(wc);
			break;
		}
	}

	@Override public void showResult(VerificationModel ver) {
		// A null model is treated as a network failure: a toast is shown and the list is not
		// reloaded.
		if (ver == null) {
			showToast("网络故障，请检查网络");
			return;
		}
		showToast(ver.getMsg());
		// Only a ret of "1" schedules the reload, 1000 ms later. The Handler binds to the calling
		// thread's looper, so this must run on a thread that has one.
		if (ver.getRet().equals("1")) {
			new Handler().postDelayed(new Runnable() {
				@Override public void run() {
					onRefresh();
				}
			},1000);
		}
	}

}
