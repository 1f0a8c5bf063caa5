/*
 * Lists and edits the products on one product receipt note. initData takes the note from the
 * intent, shows its supplier, warehouse and date, and loads its products. Product loading and
 * deletion run dao calls on new threads and post the result to MyHandler, which applies it on the
 * main thread through updatePro or deleteProResult. The edit button reopens AddProStorageActivity
 * for the note, and a returned date reloads the list. A scan result reopens the search dialog in
 * QR mode. refreshUI reloads the list and marks the result OK so the caller can refresh.
 */
package com.jalvilio.vkadvanced;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.jalvilio.vkadvanced.adapter.AddProsAdapter;
import com.jalvilio.vkadvanced.adapter.AddProsAdapter.InnerItemOnclickListener;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.ProStorage;
import com.jalvilio.vkadvanced.bean.ProductList;
import com.jalvilio.vkadvanced.bean.SearchPart;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dial.Parts_Detail_Dialog;
import com.jalvilio.vkadvanced.dial.Parts_Search_Dialog;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AddProsActivity extends AddPartsActivity implements InnerItemOnclickListener{
	private AddProsAdapter adapter;
	private ProStorage proStorage;
	/**
	 * Backing list for the adapter. It is changed in place so the adapter keeps the same
	 * reference.
	 */
	private List<ProductList> pros = new ArrayList<>();
	private static final int START_OPMIP = 4;
	private MyHandler myHandler;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myHandler = new MyHandler(this);
	}
	
	@Override
	protected void initData() {
		title_tv.setText("添加产品");
		Intent intent = getIntent();
		proStorage = intent.getParcelableExtra("ProStorage");
		add_storage = intent.getBooleanExtra("add_storage", false);
		// Without a note, the header stays empty and no products are loaded.
		if (proStorage==null) {
			return;
		}
		add_supplier_tv.setText(proStorage.getSupplier());
		add_storage_tv.setText(proStorage.getWarehouse());
		String time = proStorage.getAddTime();
		String split = time.substring(0,time.lastIndexOf("T"));
		add_time_tv.setText(split);
		getProList();
	}
	
	private void getProList(){
		new Thread(new Runnable() {
			@Override
			public void run() {
				// lists stays null if the request throws, and updatePro then keeps the old rows.
				List<ProductList> lists = null;
				try {
					lists = dao.getStorageProsList(proStorage.getID());
				} catch (IOException e) {
					e.printStackTrace();
				}
				Message message = myHandler.obtainMessage();
				message.obj = lists;
				message.what = UPDATE_PRO;
				myHandler.sendMessage(message);
			}
		}).start();
	}
	
	private void deleteProResult(VerificationModel ver){
		if (ver==null) {
			return;
		}
		if ("1".equals(ver.getRet())) {
			showToast(ver.getMsg());
			// deletePos comes from the last itemClick; the bounds check keeps a stale index from
			// throwing.
			if (deletePos>=0&&deletePos<pros.size()) {
				pros.remove(deletePos);
			}
			adapter.notifyDataSetChanged();
		}else {
			showToast(ver.getMsg());
		}
	}
	
	private void updatePro(List<ProductList> lists){
		if (lists!=null) {
			pros.clear();
			pros.addAll(lists);
			// The adapter is built on the first non-null load; later loads only notify it.
			if (adapter==null) {
				adapter = new AddProsAdapter(this, pros);
				adapter.setOnInnerItemOnClickListener(this);
				add_parts_lv.setAdapter(adapter);
			}else {
				adapter.notifyDataSetChanged();
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_add_btn:
			Parts_Search_Dialog dialog = new Parts_Search_Dialog(this, this, this);
			dialog.IsQrCode(false);
			dialog.show();
			break;
		case R.id.add_edit_btn:
			Intent intent = new Intent(this, AddProStorageActivity.class);
			intent.putExtra("ProStorage", proStorage);
			intent.putExtra("isEdit", true);
			// AddProStorageActivity in edit mode returns the new date as the editTime extra.
			startActivityForResult(intent, EDIT_STORAGE);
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
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case EDIT_STORAGE:
				String editTime = data.getExtras().getString("editTime","");
				add_time_tv.setText(editTime);
				// The list is reloaded after the note header changes.
				getProList();
				break;
			case START_OPMIP:
				final String result = data.getExtras().getString("result", "");
				// The QR-mode search dialog opens 300 ms later, pre-filled with the scanned key.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						AddProsActivity.this.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Parts_Search_Dialog dialog = new Parts_Search_Dialog(AddProsActivity.this,
										AddProsActivity.this,AddProsActivity.this);
								dialog.IsQrCode(true);
								dialog.setKey(result);
								dialog.show();
							}
						});
					}
				},300);
				break;
			default:
				break;
			}
		}
	}
	
	/** A chosen product goes on this product note (the parent's parts note is not set here). */
	@Override
	public void selectPart(SearchPart sp) {
		new Parts_Detail_Dialog(this, this, sp, this, proStorage.getID()).show();
	}

	@Override
	public void refreshUI() {
		// RESULT_OK lets the caller know products changed, even if this screen is then left with
		// the back button.
		setResult(RESULT_OK);
		getProList();
	}

	/**
	 * Row index shared between itemClick and deleteProResult. A second delete issued before the
	 * first result arrives overwrites it.
	 */
	private int deletePos = 0;
	@Override
	public void itemClick(View v) {
		// The view tag is expected to hold the row's Integer position.
		deletePos=(Integer) v.getTag();
		ProductList list = pros.get(deletePos);
		switch (v.getId()) {
		case R.id.item_del_btn:
			deletePro(""+list.getID());
			break;
		default:
			break;
		}
	}
	
	private void deletePro(final String ID){
		new Thread(new Runnable() {
			@Override
			public void run() {
				VerificationModel deletePro = null;
				Message message = myHandler.obtainMessage();
				try {
					// A failed request posts a null VerificationModel, which deleteProResult
					// ignores.
					deletePro = dao.delProStoragePro(
							DataClass.getUser(AddProsActivity.this).getID(),ID);
				} catch (IOException e) {
					e.printStackTrace();
				}
				message.obj = deletePro;
				message.what = DELETE_PRO;
				myHandler.sendMessage(message);
			}
		}).start();
	}
	/**
	 * Codes for MyHandler messages, and the request code for editing the note header.
	 */
	private static final int UPDATE_PRO = 1;
	private static final int EDIT_STORAGE = 3;
	private static final int DELETE_PRO = 2;
	private static class MyHandler extends Handler {
		private WeakReference<Activity> wact;
		public MyHandler(AddProsActivity activity) {
			wact =  new WeakReference<Activity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			AddProsActivity activity = (AddProsActivity) wact.get();
			if (activity==null) { 
				return;  
			}
			switch (msg.what) {
			case UPDATE_PRO:
				activity.updatePro((List<ProductList>) msg.obj);
				break;
			case DELETE_PRO:
				activity.deleteProResult((VerificationModel) msg.obj);
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	}
	
	
}
