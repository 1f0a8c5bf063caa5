/*
 * Lists storage records through the MyUpdateActivity base, with Pro2StoragePresenter supplying the
 * data and a warehouse spinner acting as the filter. onCreate builds the presenter, requests the
 * warehouse list and starts the first refresh. setWare, the IPro2StorageView callback, fills the
 * spinner. The chosen warehouse name is only stored until the confirm button or the empty view
 * passes it to the presenter and reloads. Row buttons open an edit screen or delete the record
 * through the presenter, and a RESULT_OK from the add screen refreshes the list.
 */
package com.jalvilio.vkadvanced;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalvilio.vkadvanced.adapter.MyUpdateAdapter;
import com.jalvilio.vkadvanced.bean.ProStorage;
import com.jalvilio.vkadvanced.bean.Warehouse;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.inter.IPro2StorageView;
import com.jalvilio.vkadvanced.presenter.Pro2StoragePresenter;
import com.jalvilio.vkadvanced.swipemenulistview.SwipeMenuListView;
import com.jalvilio.vkadvanced.util.MeasureUtil;

import java.util.ArrayList;
import java.util.List;

public class Pro2StorageActivity extends MyUpdateActivity<ProStorage>
		implements IPro2StorageView, View.OnClickListener,
		MyUpdateAdapter.InnerItemClickListener {
	private ImageView home_iv;
	private Spinner pro2storage_sp;
	private ArrayAdapter<String> ware_Adapter;
	private Button pro2storage_sure;
	private Button pro2storage_add;
	/**
	 * Once setWare has run, index 0 is the placeholder, and positions match the spinner so
	 * onItemSelected can index directly.
	 */
	private ArrayList<String> wareNames = new ArrayList<String>();
	/**
	 * Empty until the user selects something; treated the same as the placeholder when filtering.
	 */
	private String wareName = "";
	/**
	 * The edit screen's result comes back under this code and is ignored, so the list is not
	 * refreshed after an edit.
	 */
	private static final int START_ADDPRO = 100;
	private static final int ADD_STORAGE = 101;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// Lets content draw under the status bar; initHead adds the title height to the title
			// bar's margin to make room.
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		}
		super.setContentView(R.layout.activity_pro2storage);
		this.waitDialog = new WaitDialog();
		this.waitDialog.create(this).canCancel(true);
		this.presenter = new Pro2StoragePresenter(this, this);
		// xListView must already be assigned by initView here, or the presenter receives null.
		this.presenter.setListView(xListView);
		this.presenter.setAdapterListener(this);
		((Pro2StoragePresenter) presenter).getWareList();
		onRefresh();
		ActivityList.addActivity(this);
	}

	@Override
	public void initView() {
		home_iv = (ImageView) findViewById(R.id.home_iv);
		xListView = (SwipeMenuListView) findViewById(R.id.storage_lv);
		null_tv = (TextView) findViewById(R.id.storage_null_tv);
		xListView.setRefreshTime("刚刚");
		pro2storage_sp = (Spinner) findViewById(R.id.pro2storage_sp);
		pro2storage_sure = (Button) findViewById(R.id.pro2storage_sure);
		pro2storage_add = (Button) findViewById(R.id.pro2storage_add);
		changeHideSize();
	}

	private void changeHideSize() {
		// Halves the top drawable's intrinsic size, as in the pay status list; the layout must set
		// a top drawable on null_tv.
		Drawable[] drawables = null_tv.getCompoundDrawables();
		Rect r = new Rect(0, 0, drawables[1].getIntrinsicWidth() / 2,
				drawables[1].getIntrinsicHeight() / 2);
		drawables[1].setBounds(r);
		null_tv.setCompoundDrawables(drawables[0], drawables[1], drawables[2],
				drawables[3]);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_iv:
			this.finish();
			break;
		case R.id.pro2storage_add:
			Intent intent = new Intent(Pro2StorageActivity.this,
					AddProStorageActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(intent, ADD_STORAGE);
			break;
		case R.id.pro2storage_sure:
			// An empty name or the placeholder sends "", which applies no warehouse filter;
			// otherwise the chosen name is sent.
			if (wareName.length() == 0 || wareName.equals("请选择")) {
				presenter.setWare("");
			} else {
				presenter.setWare(wareName);
			}
			onRefresh();
			break;
		case R.id.storage_null_tv:
			// Same filter handling as confirm, so tapping the empty view retries with the current
			// choice.
			if (wareName.length() == 0 || wareName.equals("请选择")) {
				presenter.setWare("");
			} else {
				presenter.setWare(wareName);
			}
			onRefresh();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != RESULT_OK) {
			return;
		}
		switch (requestCode) {
		case START_ADDPRO:
			break;
		case ADD_STORAGE:
			onRefresh();
			break;
		}
	}

	@Override
	public void addListener() {
		home_iv.setOnClickListener(this);
		pro2storage_sure.setOnClickListener(this);
		pro2storage_add.setOnClickListener(this);
		null_tv.setOnClickListener(this);
		this.xListView.setXListViewListener(this);
		pro2storage_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				wareName = wareNames.get(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	@Override
	public void setWare(List<Warehouse> list) {
		// A null or empty list leaves the previous entries and adapter in place.
		if (list == null || list.size() == 0) {
			return;
		}
		this.wareNames.clear();
		// The placeholder goes first, so the warehouse at list index i appears at spinner position
		// i+1; two warehouses give three entries.
		this.wareNames.add("请选择");
		for (Warehouse warehouse : list) {
			this.wareNames.add(warehouse.getName());
		}
		// A new adapter is built on each call over the same wareNames list.
		ware_Adapter = new ArrayAdapter<String>(this, R.layout.spinner_text,
				this.wareNames);
		ware_Adapter.setDropDownViewResource(android.R.layout.simple_spinner_item);
		pro2storage_sp.setAdapter(ware_Adapter);
		// Resets the choice to the placeholder, which sends no filter.
		pro2storage_sp.setSelection(0);
	}

	@Override
	public void showOperationResult(String s) {
		this.showToast(s);
	}

	@Override
	public void initHead() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			int height = MeasureUtil.getTitleHeight(this);
			LinearLayout linearLayout = (LinearLayout) findViewById(R.id.title_ll);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout
					.getLayoutParams();
			layoutParams.topMargin += height;
			linearLayout.setLayoutParams(layoutParams);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityList.removeActivity(this);

	}

	@Override
	public void itemClick(View v) {
		// The tag holds the row position; it selects the record and is also passed to delStorage.
		Integer position = (Integer) v.getTag();
		ProStorage t = this.presenter.getT(position);
		switch (v.getId()) {
		case R.id.storage_edit_btn:
			Intent intent = new Intent(this, AddProsActivity.class);
			intent.putExtra("ProStorage", t);
			startActivityForResult(intent, START_ADDPRO);
			break;
		case R.id.storage_delete_btn:
			((Pro2StoragePresenter) this.presenter).delStorage(t.getID(), position);
			break;
		default:
			break;
		}

	}
}
