/*
 * Screen for creating or editing a product receipt note, built on the shared AddStorageActivity
 * form. In edit mode, initData reads the note from the intent, fills in the remarks and date, and
 * then asks the presenter for the warehouse and supplier lists. setEditWares and setEditSuppliers
 * preselect the spinner rows that match the note and lock those spinners. Add and edit requests go
 * to the presenter together with myHandler. MyHandler routes each result by its message code to
 * addStorageResult or editStorageResult.
 */
package com.jalvilio.vkadvanced;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Spinner;

import com.jalvilio.vkadvanced.bean.ProStorage;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.presenter.AddProStoragePresenter;

import java.lang.ref.WeakReference;
import java.util.List;

public class AddProStorageActivity extends AddStorageActivity {
	/**
	 * Set only in edit mode. editStorage and both setEdit methods read it.
	 */
	private ProStorage storage;
	private MyHandler myHandler;
	private AddProStoragePresenter presenter;
	@Override
	public void initPresenter() {
		// The handler holds this activity only weakly, and every presenter call that reports back
		// is given it.
		myHandler = new MyHandler(this);
		presenter = new AddProStoragePresenter(this, this);
	}

	/**
	 * A null note means the request failed. A non-null note opens AddProsActivity with that note
	 * and the add_storage flag, then finishes with RESULT_OK so the caller can refresh.
	 */
	private void addStorageResult(ProStorage storage){
		if (storage!=null) {
			showToast("添加成功");
			Intent intent = new Intent(this, AddProsActivity.class);
			intent.putExtra("ProStorage", storage);
			intent.putExtra("add_storage", true);
			startActivity(intent);
			setResult(RESULT_OK);
			finish();
		}else {
			showToast("网络故障，请检查网络");
		}
	}
	
	/**
	 * A ret of "1" is success. The picked date is returned as the editTime extra, which
	 * AddProsActivity's onActivityResult puts back into its date view.
	 */
	private void editStorageResult(VerificationModel ver){
		if (ver!=null) {
			if ("1".equals(ver.getRet())) {
				showToast(ver.getMsg());
				String editTime = addstorage_DateTv.getText().toString();
				setResult(RESULT_OK,new Intent().putExtra("editTime", editTime));
				finish();
			}else {
				showToast(ver.getMsg());
			}
		}else {
			showToast("网络故障，请检查网络");
		}
	}
	
	@Override
	protected void addStorage(String str_supplierName,String str_wareName,String remarks,String time) {
		presenter.addStorage(str_supplierName, str_wareName, remarks, time, myHandler);
	}
	@Override
	protected void editStorage(String remarks,String time) {
		presenter.editStorage(storage.getID(), remarks, time, myHandler);
	}
	


	@Override
	protected void initData(){
		Intent intent = getIntent();
		isEdit = intent.getBooleanExtra("isEdit", false);
		if (isEdit) {
			storage = intent.getParcelableExtra("ProStorage");
		}
		if (!isEdit) {
			title_tv.setText("新增收货单");
		}else {
			title_tv.setText("修改仓库");
			addstorage_rmarks_tv.setText(storage.getPostscript());
			String time = storage.getAddTime();
			// AddTime must contain a "T": only the date part before the last "T" is kept. Without
			// one, lastIndexOf returns -1 and substring throws.
			String split = time.substring(0,time.lastIndexOf("T"));
			addstorage_DateTv.setText(split);
		}
		presenter.getWareList();
		presenter.getSupplierList();
	}

	@Override
	protected void setEditWares(Spinner addstorage_wareSp,List<String> wareNames) {
		if (!isEdit) {
			addstorage_wareSp.setSelection(0);
		}else {
			// Every matching row is selected in turn, so the last match wins. The spinner is
			// locked only when some name matches; otherwise it stays enabled.
			for (int i = 0; i < wareNames.size(); i++) {
				if (wareNames.get(i).equals(storage.getWarehouse())) {
					addstorage_wareSp.setSelection(i);
					addstorage_wareSp.setEnabled(false);
				}
			}
		}
	}
	@Override
	protected void setEditSuppliers(Spinner addstorage_supplierSp,List<String> supplierNames) {
		if (!isEdit) {
			addstorage_supplierSp.setSelection(0);
		}else {
			for (int i = 0; i < supplierNames.size(); i++) {
				if (supplierNames.get(i).equals(storage.getSupplier())) {
					addstorage_supplierSp.setSelection(i);
					addstorage_supplierSp.setEnabled(false);
				}
			}
		}
	}
	
	private static class MyHandler extends Handler {
		private WeakReference<Activity> wact;
		public MyHandler(AddStorageActivity activity) {
			wact =  new WeakReference<Activity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			AddProStorageActivity activity = (AddProStorageActivity) wact.get();
			// If the activity has been collected after being left, the result is dropped.
			if (activity==null) { 
				return;  
			}
			switch (msg.what) {
			case AddStorageActivity.ADD_STORAGE:
				activity.addStorageResult((ProStorage) msg.obj);
				break;
			case AddStorageActivity.EDIT_STORAGE:
				activity.editStorageResult((VerificationModel) msg.obj);
				break;
			default:
				break;
			}
			super.handleMessage(msg);
		}
	}

}
