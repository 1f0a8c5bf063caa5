/*
 * Form for creating or editing a warehouse transfer note. onCreate reads the edit flag and any
 * WarehouseChange from the intent, then asks the presenter for the warehouse list. setWares fills
 * both spinners from one list whose index 0 is a placeholder prompt, so spinner position i maps to
 * warehouselists.get(i-1). Submitting checks the choices (add mode only) and passes the picked
 * warehouses, remarks and date to the presenter along with myHandler. MyHandler routes ADD_WARE
 * and EDIT_WARE results to addWareResult and editWareResult. Remarks are typed in InputActivity,
 * and the date comes from DateDialog through setTime.
 */
package com.jalvilio.vkadvanced;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.bean.Warehouse;
import com.jalvilio.vkadvanced.bean.WarehouseChange;
import com.jalvilio.vkadvanced.dial.DateDialog;
import com.jalvilio.vkadvanced.dial.DateDialog.TimeListener;
import com.jalvilio.vkadvanced.inter.IAddProWcView;
import com.jalvilio.vkadvanced.presenter.AddProWcPresenter;
import com.jalvilio.vkadvanced.util.MeasureUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AddProWareChangeActivity extends BaseActivity implements OnClickListener, IAddProWcView, TimeListener{
	/**
	 * Message codes that MyHandler acts on; a result posted with any other code is ignored.
	 */
	public static final int ADD_WARE = 1;
	public static final int EDIT_WARE = 2;
	private ImageView home_iv;
	private TextView title_tv;
	private Spinner addwc_fromwareSp;
	private Spinner addwc_towareSp;
	private TextView addwc_DateTv;
	private TextView addwc_rmarks_tv;
	private Button addwc_SubmitBtn;
	
	private DateDialog dateDialog;
	
	/**
	 * Request code for the remark editor in InputActivity, checked in onActivityResult.
	 */
	private static final int START_REMARK = 10;
	// 存储从服务器申请到的所有仓库信息
	private List<Warehouse> warehouselists;
	private ArrayAdapter<String> ware_adapter;
	/**
	 * Position 0 holds the "--请选择--" prompt, and position i > 0 names warehouselists.get(i-1).
	 */
	private List<String> wareNames = new ArrayList<>();
	/**
	 * Name shown in each spinner, including the prompt; the submit check compares it with the
	 * prompt text.
	 */
	private String str_fromwareName;
	private String str_towareName;
	// 选中的调出仓
	private Warehouse fromWare;
	// 选中的调入仓
	private Warehouse toWare;
	/**
	 * Chosen once from the intent; it switches the title, validation, spinner locking and which
	 * presenter call is made.
	 */
	private boolean isEdit = false; 
	private WarehouseChange wareChange;
	private MyHandler myHandler;
	private AddProWcPresenter presenter;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_warechange);
		myHandler = new MyHandler(this);
		Intent intent = getIntent();
		isEdit = intent.getBooleanExtra("isEdit", false);
		if (isEdit) {
			wareChange = (WarehouseChange) intent.getSerializableExtra("WareChange");
		}
		presenter = new AddProWcPresenter(this, this);
		presenter.getWareList();
		ActivityList.addActivity(this);
	}

	@Override
	public void initView() {
		home_iv = (ImageView) findViewById(R.id.home_iv);
		title_tv = (TextView) findViewById(R.id.title_tv);
		addwc_fromwareSp = (Spinner) findViewById(R.id.addwc_fromwareSp);
		addwc_towareSp = (Spinner) findViewById(R.id.addwc_towareSp);
		addwc_DateTv = (TextView) findViewById(R.id.addwc_DateTv);
		addwc_rmarks_tv = (TextView) findViewById(R.id.addwc_rmarks_tv);
		addwc_SubmitBtn = (Button) findViewById(R.id.addwc_SubmitBtn);
		if (!isEdit) {
			title_tv.setText("新增调拨单");
		}else {
			title_tv.setText("修改调拨单");
			addwc_rmarks_tv.setText(wareChange.getPostscript());
			String time = wareChange.getAddTime();
			// AddTime must contain a "T". Only the part before the last "T" is shown.
			String split = time.substring(0,time.lastIndexOf("T"));
			addwc_DateTv.setText(split);
		}
	}

	@Override
	public void addListener() {
		home_iv.setOnClickListener(this);
		addwc_DateTv.setOnClickListener(this);
		addwc_rmarks_tv.setOnClickListener(this);
		addwc_SubmitBtn.setOnClickListener(this);
		addwc_towareSp.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// For example, position 2 picks warehouselists.get(1). Position 0 (the prompt)
				// leaves toWare at its previous value.
				str_towareName = wareNames.get(arg2);
				if (arg2>=1) {
					if (warehouselists.get(arg2-1) instanceof Warehouse) {
						toWare = warehouselists.get(arg2-1);
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
		addwc_fromwareSp.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// Same position-to-warehouse mapping as the destination spinner: the prompt row
				// leaves fromWare unchanged.
				str_fromwareName = wareNames.get(arg2);
				if (arg2>=1) {
					if (warehouselists.get(arg2-1) instanceof Warehouse) {
						fromWare = warehouselists.get(arg2-1);
					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
				
			}
		});
	}

	@Override
	public void initHead() {
		//4.4及以上版本开启
		if (Build.VERSION.SDK_INT>=19) {
			//获取头部的高度
			LinearLayout title_ll = (LinearLayout) this.findViewById(R.id.title_ll);
			LayoutParams localObject = (LayoutParams) title_ll.getLayoutParams();
			// On API 19 and above, the title row is pushed down by the height
			// MeasureUtil.getTitleHeight reports.
			localObject.topMargin += MeasureUtil.getTitleHeight(this);
			title_ll.setLayoutParams(localObject);
		}
	}

	/**
	 * A ret of "1" is success: the shown date goes back as the editTime extra with RESULT_OK. Any
	 * other ret shows the server message and keeps the form open.
	 */
	private void editWareResult(VerificationModel ver){
		if (ver!=null) {
			if ("1".equals(ver.getRet())) {
				showToast(ver.getMsg());
				String editTime = addwc_DateTv.getText().toString();
				setResult(RESULT_OK, new Intent().putExtra("editTime", editTime));
				finish();
			}else {
				showToast(ver.getMsg());
			}
		}else {
			showToast("网络故障，请检查网络");
		}
	}
	
	/**
	 * A null note means failure. A ret of "0" shows the server message and keeps the form open. A
	 * missing VerificationModel or ret counts as success, which opens AddWcProductionActivity with
	 * the note and the add_wc flag and finishes with RESULT_OK.
	 */
	private void addWareResult(WarehouseChange wc){
		if (wc==null) {
			showToast("网络出现异常！添加失败");
			return;
		}
		if (wc.getVerificationModel()!=null&&wc.getVerificationModel().getRet()!=null) {
			if ("0".equals(wc.getVerificationModel().getRet())) {
				showToast(wc.getVerificationModel().getMsg());
				return;
			}
		}
		if (wc!=null) {
			showToast("添加成功");
			Intent intent = new Intent(this, AddWcProductionActivity.class);
			intent.putExtra("WareChange", wc);
			intent.putExtra("add_wc", true);
			startActivity(intent);
			setResult(RESULT_OK);
			finish();
		}else {
			showToast("网络出现异常！添加失败");
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.addwc_DateTv:
			startDateDialog();
			break;
		case R.id.addwc_SubmitBtn:
			String remarks = addwc_rmarks_tv.getText().toString();
			String str_time = addwc_DateTv.getText().toString();
			// Validation runs only when adding; in edit mode the spinners are locked to the note's
			// warehouses.
			if (!isEdit) {
				if ("--请选择--".equals(str_fromwareName)) {
					showToast("请选择调出仓");
					return;
				}
				if ("--请选择--".equals(str_towareName)) {
					showToast("请选择调入仓");
					return;
				}
				presenter.addWareChange(fromWare, toWare, remarks, str_time, myHandler);
			}else {
				// fromWare and toWare are whatever the spinner listeners last stored; the note's
				// ID picks the record to change.
				presenter.editWarehouseChange(fromWare, toWare, remarks, str_time, myHandler,
						wareChange.getID());
			}
			
			break;
		case R.id.addwc_rmarks_tv:
			Intent intent = new Intent(this, InputActivity.class);
			// InputActivity receives the current text, a label, a 300-character limit, and a regex
			// that matches any non-empty text, newlines included.
			intent.putExtra("inputBefore", addwc_rmarks_tv.getText());
			intent.putExtra("inputContent", "备注");
			intent.putExtra("inputMax", 300);
			intent.putExtra("inputRegex", "^[\\w\\W]+$");
			startActivityForResult(intent, START_REMARK);
			break;
		case R.id.home_iv:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled. A missing inputBack extra leaves the remarks empty.
		if (resultCode==RESULT_OK) {
			if (requestCode==START_REMARK) {
				String remarks = data.getExtras().getString("inputBack","");
				addwc_rmarks_tv.setText(remarks);
				addwc_rmarks_tv.setSelected(true);
			}
		}
	}

	public void startDateDialog(){
		// Created once and reused, then dismissed in onDestroy.
		if (dateDialog==null) {
			dateDialog = new DateDialog();
			dateDialog.create(this);
		}
		dateDialog.show();
	}

	@Override
	public void setTime(String time) {
		addwc_DateTv.setText(time);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (dateDialog!=null) {
			dateDialog.dismiss();
		}
		ActivityList.removeActivity(this);
	}

	@Override
	public void setWares(List<Warehouse> lists) {
		// The list is rebuilt from scratch on each call, so a repeated callback does not duplicate
		// names.
		warehouselists = lists;
		wareNames.clear();
		wareNames.add("--请选择--");
		for (Warehouse warehouse : lists) {
			wareNames.add(warehouse.getName());
		}
		ware_adapter=new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, wareNames);
		ware_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Both spinners share one adapter, so they always offer the same names.
		addwc_fromwareSp.setAdapter(ware_adapter);
		addwc_towareSp.setAdapter(ware_adapter);
		if (!isEdit) {
			addwc_fromwareSp.setSelection(0);
		}else {
			// Matched by name against FromName. If nothing matches, the spinner keeps its default
			// row and stays enabled.
			for (int i = 0; i < wareNames.size(); i++) {
				if (wareNames.get(i).equals(wareChange.getFromName())) {
					addwc_fromwareSp.setSelection(i);
					addwc_fromwareSp.setEnabled(false);
				}
			}
		}
		if (!isEdit) {
			addwc_towareSp.setSelection(0);
		}else {
			// Same matching for the destination, against ToName.
			for (int i = 0; i < wareNames.size(); i++) {
				if (wareNames.get(i).equals(wareChange.getToName())) {
					addwc_towareSp.setSelection(i);
					addwc_towareSp.setEnabled(false);
				}
			}
		}
	}
	
	private static class MyHandler extends Handler {
		private WeakReference<Activity> wact;
		public MyHandler(AddProWareChangeActivity activity) {
			wact =  new WeakReference<Activity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			AddProWareChangeActivity activity = (AddProWareChangeActivity) wact.get();
			// If the activity has already been collected, the result is dropped.
			if (activity==null) { 
				return;
			}
			switch (msg.what) {
			case ADD_WARE:
				activity.addWareResult((WarehouseChange) msg.obj);
				break;
			case EDIT_WARE:
				activity.editWareResult((VerificationModel) msg.obj);
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	}
}
