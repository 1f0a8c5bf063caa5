/*
 * Shows a paged, pull-to-refresh list of warehouse changes and forwards user actions to
 * ProWarehouseChangePresenter, which reports back through the IProWareChangeView callbacks.
 * Choosing an audit label in the spinner only stores it. The confirm button or the empty-state
 * view converts the label to a state code, passes it to the presenter and reloads from the first
 * page. Tapping a row or its edit button opens AddWcProductionActivity with that record, and the
 * add button opens AddProWareChangeActivity; a RESULT_OK from either reloads. Replies to delete
 * and audit requests go through showResult, which reloads a second after success.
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

import com.jalvilio.vkadvanced.adapter.ProWarehouseChangeAdapter;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.bean.WarehouseChange;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.inter.IProWareChangeView;
import com.jalvilio.vkadvanced.presenter.ProWarehouseChangePresenter;
import com.jalvilio.vkadvanced.swipemenulistview.SwipeMenuListView;
import com.jalvilio.vkadvanced.util.MeasureUtil;
import com.jalvilio.vkadvanced.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class ProWarehouseChangeActivity extends BaseActivity implements IProWareChangeView,
		View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener, ProWarehouseChangeAdapter.InnerItemClickListener {

	/**
	 * Request code for editing an existing record; checked in onActivityResult.
	 */
	private static final int START_ADDWCPARTS = 1;
	/**
	 * Request code for the add button's screen; also triggers a reload on RESULT_OK.
	 */
	private static final int ADD_WC_LIST = 2;
	private ImageView home_iv;
	private SwipeMenuListView warehousechange_lv;
	private TextView warehousechange_null_tv;
	/**用来标志当前是否在加载更多中 */
	private boolean isLoad;
	/**
	 * Built in onCreate and used for every load, filter change, delete and audit.
	 */
	private ProWarehouseChangePresenter presenter;
	/**
	 * Nulled in onDestroy; showWait and hideWait check for null, so later calls do nothing.
	 */
	private IDialog waitDialog;
	
	private Spinner warehousechange_audit;
	private ArrayAdapter<String> audit_adapter;
	/**
	 * Labels in spinner order; the selected position is used as an index into this list.
	 */
	private List<String> audits = new ArrayList<String>();
	/** 当前选择的筛选的状态名 */
	private String str_auditName = "";
	private Button warehousechange_sure;
	private Button warehousechange_add;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_prowarehousechange);
		waitDialog = new WaitDialog();
		// One cancelable wait dialog for the activity's lifetime, toggled by the presenter.
		waitDialog.create(this).canCancel(true);
		
		presenter = new ProWarehouseChangePresenter(this, this, this);
		presenter.setListview(warehousechange_lv);
		// Triggers the first load right after the presenter is created.
		onRefresh();

		ActivityList.addActivity(this);
	}

	
	@Override
	public void initView() {
		home_iv = (ImageView) findViewById(R.id.home_iv);
		warehousechange_lv = (SwipeMenuListView) findViewById(R.id.warehousechange_lv);
		warehousechange_null_tv = (TextView) findViewById(R.id.warehousechange_null_tv);
		warehousechange_lv.setRefreshTime("刚刚");
		warehousechange_audit = (Spinner) findViewById(R.id.warehousechange_audit);
		audits.add("全部");
		audits.add("已审核");
		audits.add("未审核");
		// Position 0 is selected first, yet str_auditName remains "" until the listener stores a
		// label.
		audit_adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, audits);
		audit_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		warehousechange_audit.setAdapter(audit_adapter);
		warehousechange_audit.setSelection(0);
		warehousechange_sure = (Button) findViewById(R.id.warehousechange_sure);
		warehousechange_add = (Button) findViewById(R.id.warehousechange_add);
		changeHideSize();
	}
	
	
	/**
	 * 修改无记录图标的显示大小 
	 */
	public void changeHideSize() {
		// Index 1 of the compound drawables (left, top, right, bottom) is the top icon; it has to
		// exist, or the next call fails on null.
		Drawable[] drawables = warehousechange_null_tv.getCompoundDrawables();
		Drawable drawable = drawables[1];
		//获得原图的宽高
		int intrinsicWidth = drawable.getIntrinsicWidth();
		int intrinsicHeight = drawable.getIntrinsicHeight();
		// Draws the icon at half size, e.g. 120×120 becomes 60×60, and setCompoundDrawables uses
		// these bounds as given.
		drawable.setBounds(0, 0, intrinsicWidth / 2, intrinsicHeight / 2);
		warehousechange_null_tv.setCompoundDrawables(drawables[0], drawable, drawables[2],
				drawables[3]);
	}

	@Override
	public void addListener() {
		home_iv.setOnClickListener(this);
		warehousechange_null_tv.setOnClickListener(this);
		warehousechange_lv.setXListViewListener(this);
		warehousechange_lv.setOnItemClickListener(this);
		warehousechange_sure.setOnClickListener(this);
		warehousechange_add.setOnClickListener(this);
		// Just stores the label; conversion and reload happen in onClick.
		warehousechange_audit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				str_auditName = audits.get(arg2);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
	}
	
	@Override
	public void initHead() {
		// Adds the height from MeasureUtil.getTitleHeight to the title's top margin on KitKat and
		// later, e.g. 0 plus 50 gives 50.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            LinearLayout linearLayout = (LinearLayout) findViewById(R.id.title_ll);
            LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams) linearLayout.getLayoutParams();
            int height = MeasureUtil.getTitleHeight(this);
            localLayoutParams.topMargin += height;
            linearLayout.setLayoutParams(localLayoutParams);
        }
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_iv:
			finish();
			break;
		case R.id.warehousechange_add:
			Intent add_intent = new Intent(this, AddProWareChangeActivity.class);
			add_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(add_intent, ADD_WC_LIST);
			break;
		case R.id.warehousechange_null_tv:
			// "全部" becomes "", "已审核" becomes "1" and "未审核" becomes "0". Because the code
			// overwrites the label, pressing again matches none of them and the code is sent
			// unchanged.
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
		case R.id.warehousechange_sure:
			// Same conversion and reload as the empty-state tap.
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
			
		default:
			break;
		}		
	}

	/* (non-Javadoc)
	 * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Skips position 0 and maps the rest down by one, so row position 1 opens the presenter's
		// record at index 0.
		if(position == 0){
			return;
		}
		WarehouseChange wc =  presenter.getWareChange(position -1);
		startAddWcPartsAct(wc);
	}
	
	/**
	 * 点击item或者编辑按钮时启动AddWcProductionActivity
	 * @param wc
	 */
	public void startAddWcPartsAct(WarehouseChange wc) {
		Intent intent = new Intent(this,AddWcProductionActivity.class);
		// The record travels under the key "WareChange", so it must be Serializable or Parcelable
		// for putExtra to accept it.
		intent.putExtra("WareChange", wc);
		startActivityForResult(intent, START_ADDWCPARTS);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(resultCode == RESULT_OK){
			// Only successful returns from the edit or add screen reload the list.
			if((requestCode == START_ADDWCPARTS) || (requestCode == ADD_WC_LIST)){
				onRefresh();
			}
		}
	}

	@Override
	public void onRefresh() {
		// Resetting the page first makes the fetch start from the beginning rather than append.
		presenter.resetPage();
		presenter.updateWareChange();
	}

	@Override
	public void finishLoad() {
		// Only stops the footer animation; isLoad is not changed here.
		warehousechange_lv.stopLoadMore();
	}

	@Override
	public void resetLoadEnd() {
		// Re-enables pull-up loading that endLoad switched off.
		warehousechange_lv.setPullLoadEnable(true);
	}

	@Override
	public void onLoadMore() {
		// Skips the request if isLoad is true.
		if(isLoad){
			return;
		}
		presenter.isLoadMore();
		presenter.loadStorageList();
	}
	
	@Override
	public void showNull() {
		warehousechange_null_tv.setVisibility(View.VISIBLE);
		warehousechange_lv.setVisibility(View.GONE);
	}
	
	@Override
	public void hideNull() {
		warehousechange_null_tv.setVisibility(View.GONE);
		warehousechange_lv.setVisibility(View.VISIBLE);
	}

	@Override
	public void endLoad() {
		// Called when no more pages remain; also closes the wait dialog.
		warehousechange_lv.setPullLoadEnable(false);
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
		warehousechange_lv.stopRefresh();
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
		int position;
		WarehouseChange bean;
		// The tag is the record's index as an Integer, used directly with no header offset.
		position = (Integer) v.getTag();
		bean = presenter.getWareChange(position);
		switch (v.getId()) {
		case R.id.wc_edit_btn:
			startAddWcPartsAct(bean);
			break;
		case R.id.wc_delete_btn:
			presenter.delWarehouseChange(bean.getID());
			break;
		case R.id.wc_audit_btn:
			presenter.auditWarehouseChange(bean.getID());
			break;
		default:
			break;
		}
	}


	@Override
	public void showResult(VerificationModel ver) {
		// A null reply means the request failed to reach the server, so only a network-error toast
		// is shown.
		if (ver == null) {
			showToast("网络故障，请检查网络");
			return;
		}
		showToast(ver.getMsg());
		final String ret = ver.getRet();
		// ret must be non-null; on "1" the list reloads after a 1000 ms delay on a Handler bound
		// to the current thread's looper.
		if (ret.equals("1")) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					onRefresh();
				}
			}, 1000);
		}
	}

}
