/*
 * Shows one stock-in order taken from the intent and the parts it contains, and lets the user add,
 * delete or inspect parts and edit the order. Loading the part list and deleting a part run on
 * background threads. Their results come back through a static Handler that holds the activity
 * weakly, tagged UPDATE_PART or DELETE_PART. Parts are added through a search dialog, which a
 * camera scan can prefill, and then a detail dialog; refreshUI reloads the list one second later.
 * Edits to the order return through onActivityResult, and both a finished edit and refreshUI set
 * RESULT_OK.
 */
package com.jalvilio.vkadvanced;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvilio.vkadvanced.adapter.AddPartsAdapter;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.Part;
import com.jalvilio.vkadvanced.bean.SearchPart;
import com.jalvilio.vkadvanced.bean.SearchSoPart;
import com.jalvilio.vkadvanced.bean.SearchWcPart;
import com.jalvilio.vkadvanced.bean.Storage;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dao.StorageDao;
import com.jalvilio.vkadvanced.dial.Parts_Detail_Dialog;
import com.jalvilio.vkadvanced.dial.Parts_Search_Dialog;
import com.jalvilio.vkadvanced.inter.IPartsListener;
import com.jalvilio.vkadvanced.inter.IPartsSearchDialogListener;
import com.jalvilio.vkadvanced.util.LogUtil;
import com.jalvilio.vkadvanced.util.MeasureUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 添加配件列表
 */
public class AddPartsActivity extends BaseActivity implements
		OnClickListener, IPartsSearchDialogListener, AddPartsAdapter.InnerItemOnclickListener,
		IPartsListener {

	protected TextView title_tv;
	protected TextView add_supplier_tv;
	/**
	 * 仓库名称
	 */
	protected TextView add_storage_tv;
	protected TextView add_time_tv;
	protected Button add_edit_btn;
	protected Button add_add_btn;
	protected ListView add_parts_lv;

	protected StorageDao dao;//入库单的连接类
	private Storage storage;//入库单
	private ImageView home_iv;//主页按钮

	private MyHandler myHandler;//网络操作类
	private String time;
	/**
	 * 入库单中的配件信息
	 */
	private List<Part> parts = new ArrayList<>();//配件单
	/**
	 * Created on the first successful load; later loads only refill parts and call
	 * notifyDataSetChanged.
	 */
	private AddPartsAdapter adapter;
	protected boolean add_storage = false;
	private static final int UPDATE_PART = 1;//在handler中使用
	private static final int DELETE_PART = 2;
	/**
	 * 编辑入库单的请求码
	 */
	private static final int EDIT_STORAGE = 3;
	/**
	 * 扫描的请求码
	 */
	private static final int START_OPMIP = 4;
	/**
	 * Row index of the delete button clicked last; deletePartResult reads it when the server's
	 * reply arrives.
	 */
	private int deletePos = 0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_parts);
		// The handler and dao are set up before initData, because initData may start the first
		// load, which uses both.
		myHandler = new MyHandler(this);
		dao = StorageDao.getInstance(this);
		initHead();
		initView();
		addListener();
		initData();
		ActivityList.addActivity(this);
	}

	protected void initData() {//初始化数据
		Intent intent = getIntent();
		storage = (Storage) intent.getSerializableExtra("Storage");
		add_storage = intent.getBooleanExtra("add_storage", false);
		// Without a Storage extra, the fields stay empty and no parts are loaded.
		if (storage == null) {
			return;
		}
		//设置ui
		add_supplier_tv.setText(storage.getSupplier());
		add_storage_tv.setText(storage.getWarehouse());
		String s_time = storage.getAddTime();
		// Keeps only the text before the last 'T', so yyyy-MM-ddTHH:mm:ss becomes yyyy-MM-dd; a
		// value with no 'T' gives lastIndexOf -1 and substring throws.
		s_time = s_time.substring(0, s_time.lastIndexOf("T"));
		add_time_tv.setText(s_time);
		// 在这里网络访问获得入库配件数据
		getStorageWaresList();
	}
	/**
	 * 在该入库单中获得入库的配件信息列表
	 */
	private void getStorageWaresList() {
		//多线程操作
		new Thread(new Runnable() {
			@Override
			public void run() {
				List<Part> parts = null;
				try {
					// An IOException leaves parts null, and updatePart then leaves the shown list
					// unchanged.
					parts = dao.getStorageWaresList(storage.getID());
				} catch (IOException e) {
					e.printStackTrace();
				}
				Message message = myHandler.obtainMessage();
				message.obj = parts;
				message.what = UPDATE_PART;
				myHandler.sendMessage(message);
			}
		}).start();
	}

	/**
	 * 更新显示的配件列表
	 * @param ver 为创建后的Part的集合
	 */
	private void updatePart(List<Part> ver) {
		if (ver == null){
			return;
		}
		// Refilled in place, so the parts field keeps the same list object that was handed to the
		// adapter.
		parts.clear();

		parts.addAll(ver);
		// 显示配件分录
		if (adapter == null){
			adapter = new AddPartsAdapter(AddPartsActivity.this,
					parts);
			adapter.setOnInnerItemOnClickListener(this);
			add_parts_lv.setAdapter(adapter);
		}else {
			LogUtil.e("parts.size="+parts.size());
			adapter.notifyDataSetChanged();
		}
	}

	private void deletePartResult(VerificationModel ver) {
		if (ver != null){
			// ret "1" means the server deleted the part, so the row is dropped locally; any other
			// ret only shows the message.
			if ("1".equals(ver.getRet())){
				showToast( ver.getMsg());
				// deletePos is the row whose delete was last clicked; a quicker second delete may change it before
				// this result arrives, so the bounds check only stops a crash and does not confirm
				// it is the right row.
				if (deletePos >= 0 && deletePos < parts.size()){
					parts.remove(deletePos);
				}
				adapter.notifyDataSetChanged();
			}else {
				showToast( ver.getMsg());
			}
		}else {
			// A null result, as deletePart sends after an IOException, is shown as a network
			// error.
			showToast( "网络故障，请检查网络");
		}
	}

	public void initView() {
		home_iv = (ImageView) findViewById(R.id.home_iv);
		title_tv = (TextView) findViewById(R.id.title_tv);
		add_supplier_tv = (TextView) findViewById(R.id.add_supplier_tv);
		add_storage_tv = (TextView) findViewById(R.id.add_storage_tv);
		add_time_tv = (TextView) findViewById(R.id.add_time_tv);
		add_edit_btn = (Button) findViewById(R.id.add_edit_btn);
		add_add_btn = (Button) findViewById(R.id.add_add_btn);
		add_parts_lv = (ListView) findViewById(R.id.add_parts_lv);
	}

	public void addListener() {
		home_iv.setOnClickListener(this);
		add_add_btn.setOnClickListener(this);
		add_edit_btn.setOnClickListener(this);
	}

	public void initHead() {
		if (Build.VERSION.SDK_INT >= 19) {
			LinearLayout title_ll = (LinearLayout) findViewById(R.id.title_ll);
			LinearLayout.LayoutParams linearParams = (LayoutParams) title_ll.getLayoutParams();
			// On API 19 and later, the title bar is pushed down by MeasureUtil.getTitleHeight.
			int height = MeasureUtil.getTitleHeight(this);
			linearParams.topMargin += height;
			title_ll.setLayoutParams(linearParams);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.add_add_btn: //添加配件的按钮
			//弹出配件搜索对话框
			Parts_Search_Dialog parts_search_dialog = new Parts_Search_Dialog(this, this, this);
			// QR mode is off here for typed search; the scan path in onActivityResult turns it on
			// and presets the key.
			parts_search_dialog.IsQrCode(false);
			parts_search_dialog.show();
			break;
		case R.id.add_edit_btn: {
			//编辑按钮
			Bundle bundle = new Bundle();
			Intent intent = new Intent(this, AddStorageActivity.class);
			bundle.putSerializable("Storage", storage);
			// The order is wrapped in a Bundle under the "storage" extra with isEdit true, and the
			// edited result comes back as EDIT_STORAGE.
			intent.putExtra("storage", bundle);//传入入库单信息
			intent.putExtra("isEdit", true);
			startActivityForResult(intent, EDIT_STORAGE);//等待编辑后的返回信息
			break;
		}
		case R.id.home_iv:
			finish();//返回主页面
			break;
		}

	}

	/**
	 * 处理返回的网络信息
	 */
	private static class MyHandler extends Handler {
		/**
		 * The weak reference lets the activity be collected while background results are still
		 * queued; a cleared reference makes the message be ignored.
		 */
		private WeakReference<Activity> wact;

		public MyHandler(AddPartsActivity act) {
			wact = new WeakReference<Activity>(act);
		}

		@Override
		public void handleMessage(Message msg) {
			AddPartsActivity activity = (AddPartsActivity) wact.get();
			if (activity == null) {
				return;
			}
			switch (msg.what) {
			case UPDATE_PART:
				activity.updatePart((List<Part>)msg.obj);//配件列表的返回信息
				break;
			case DELETE_PART:
				activity.deletePartResult((VerificationModel) msg.obj);//删除后的返回信息
				break;
			}
			super.handleMessage(msg);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityList.removeActivity(this);
	}

	@Override
	public void refreshUI() {//设置返回码，并更新数据
		// RESULT_OK is set now, so it stays the result whenever this screen later finishes.
		setResult(RESULT_OK);//返回正常的结果码
		// 延迟1秒钟去读取刚添加的配件
		myHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// 刷新入库单的配件列表
				getStorageWaresList();
			}
		},1000);
	}

	@Override
	public void itemClick(View v) {
		// The button's tag must hold an Integer row position; a position outside parts makes get
		// throw.
		int pos = (Integer) v.getTag();

		Part part = parts.get(pos);
		switch (v.getId()) {
		case R.id.item_del_btn:
			//删除配件
			deletePos = pos;
			deletePart(part.getID());
			break;
		case R.id.item_fit_btn://显示配件适应的机型
			if (part.getFitMachine() != null){
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setMessage(part.getFitMachine());
				builder.setTitle("适用机型");
				builder.setCancelable(true);
				builder.create().show();
			}
			break;
		default:
			break;
		}
	}
	//删除入库单中的配件
	private void deletePart(final String ID) {

		new Thread(new Runnable() {
			@Override
			public void run() {
				VerificationModel ver = null;
				try {
					// The delete request carries the logged-in user's ID and the part's ID.
					ver = dao.delStorageWares(DataClass.getUser(AddPartsActivity.this)
							.getID(), ID);
				} catch (IOException e) {
					e.printStackTrace();
				}
				Message message = myHandler.obtainMessage();
				message.obj = ver;
				message.what = DELETE_PART;
				myHandler.sendMessage(message);
			}
		}).start();
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
		// Only RESULT_OK results are handled, so cancelled edits and scans change nothing.
		if (resultCode == RESULT_OK){
			switch (requestCode) {
				case EDIT_STORAGE: {//编辑后的信息返回

					// The edit result carries the new time under editTime; a missing key sets the
					// field to an empty string.
					Bundle bun = data.getExtras();
					String editTime = bun.getString("editTime", "");
					add_time_tv.setText(editTime);//更新时间
					//更新数据
					setResult(RESULT_OK);
					getStorageWaresList();
					break;
				}
				case START_OPMIP: {
					Bundle bundle = data.getExtras();
					// The scanned text arrives under "result" and becomes the search key of a
					// QR-mode search dialog.
					final String result = bundle.getString("result", "");
					// The dialog opens 300 ms later from a main-thread Handler, so runOnUiThread
					// runs it at once.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									Parts_Search_Dialog dialog = new Parts_Search_Dialog(AddPartsActivity.this,
											AddPartsActivity.this, AddPartsActivity.this);
									dialog.IsQrCode(true);
									dialog.setKey(result);
									dialog.show();
								}
							});
						}
					},300);
					break;
				}
			}
		}
	}

	@Override
	public void selectPart(SearchPart sp) {
		// The detail dialog gets the selected part and this order's ID, so storage must be
		// non-null here.
		Parts_Detail_Dialog parts_detail_dialog = new Parts_Detail_Dialog(this,
				this, sp, this, storage.getID());
		parts_detail_dialog.show();
	}

	/**
	 * Sell-order and ware-change selections are ignored on this screen.
	 */
	@Override
	public void selectsoPart(SearchSoPart sp) {
	}

	@Override
	public void selectwcPart(SearchWcPart sp) {

	}

	@Override
	public void openMipca() {
		//进行扫描操作
		if (!checkPermission(Manifest.permission.CAMERA)){
			requestPermission(START_OPMIP,Manifest.permission.CAMERA);
		}else{
			Intent intent = new Intent(AddPartsActivity.this,MipcaActivity.class);
			// CLEAR_TOP closes activities above an existing scanner instance in the task instead
			// of stacking another one.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(intent, START_OPMIP);
		}
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		// Only the scan request is handled here, and the base class still receives every grant.
		if (requestCode == START_OPMIP){
			Intent intent = new Intent(AddPartsActivity.this,MipcaActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(intent, START_OPMIP);
		}
		super.onPermissionsGranted(requestCode, perms);
	}
}
