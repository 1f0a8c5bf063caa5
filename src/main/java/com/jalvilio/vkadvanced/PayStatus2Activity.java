/*
 * Lets the user create or edit a receivable record: a date, a code, a remark, three fee amounts, a
 * total and attached photos. The form is posted to the company's server, with a different action
 * for a new record and for an edit. If the server answers with an id, each selected photo is
 * queued for upload under that id, and a "com.upload.result" broadcast closes the screen. Labels
 * for the three fee fields are loaded on a worker thread, from a local copy keyed by company id or
 * else from TaskDao. The worker passes them to the main thread through MyHandler.
 */
package com.jalvilio.vkadvanced;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.image.activity.PhotoMainActivity;
import com.ralvotro.multiphotopicker.model.ImageItem;
import com.jalvilio.connections.AsyncHttpClient;
import com.jalvilio.connections.AsyncHttpResponseHandler;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.connections.RequestParams;
import com.jalvilio.vkadvanced.adapter.ImageAdapter;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.PayStatus;
import com.jalvilio.vkadvanced.bean.PayStatusItem;
import com.jalvilio.vkadvanced.bean.UploadImageItem;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dao.TaskDao;
import com.jalvilio.vkadvanced.dial.DateDialog;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.model.ModelShare;
import com.jalvilio.vkadvanced.util.ImageTimeUtils;
import com.jalvilio.vkadvanced.util.LogUtil;
import com.jalvilio.vkadvanced.util.MeasureUtil;
import com.jalvilio.vkadvanced.util.RefreshListViewHeightUtil;
import com.jalvilio.vkadvanced.util.UploadImageUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class PayStatus2Activity extends BaseActivity implements View.OnClickListener,
		DateDialog.TimeListener,ImageAdapter.IImageDelListener {

	private EditText paystatus_bianhao_et, paystatus_money_et,
			paystatus_fee1_et, paystatus_fee2_et, paystatus_fee3_et;
	private ImageView home_iv;
	private TextView paystatus_date_tv, paystatus_zaiyao_tv,
			paystatus_fee1_tv, paystatus_fee2_tv, paystatus_fee3_tv;
	private LinearLayout paystatus_date_ll, paystatus_zaiyao_ll,
			paystatus_photo_ll, paystatus_submit_ll;
	private IDialog waitDialog;
	///编辑状态，false为新建，true为修改
	private boolean isEdit;
	///编辑时候的属性
	private PayStatus payStatus;
	/**
	 * Cached fee-field labels stored under the key "PayStatusItem", together with the company id
	 * they belong to.
	 */
	private ModelShare allItem;
	private MyReceiver receiver;
	private MyHandler myHandler;
	private static final int INIT_VIEW = 100;
	///选择图片相关
	private static List<ImageItem> mDataList = new ArrayList<>();;
	private GridView photo_grid;
	private ImageAdapter mAdapter;
	/**
	 * Request code for the photo picker, handled in onActivityResult.
	 */
	private final int SELECT_IMAGE = 1001;
	/**
	 * Request code for the camera and storage permission request, handled in onPermissionsDenied.
	 */
	private static final int PIC_PERMISSION = 20001;
	private RefreshListViewHeightUtil rlvhu = RefreshListViewHeightUtil.getInstance();

	/**
	 * Request code for the remark input screen, handled in onActivityResult.
	 */
	private static final int ZAIYAO_INPUT = 1000;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay_status);
		// 获取编辑属性和状态
		payStatus = (PayStatus) getIntent().getSerializableExtra("PayStatu");
		isEdit = getIntent().getBooleanExtra("isEdit", false);
		
		if (savedInstanceState == null) {
			mDataList.clear();
		}
		waitDialog = new WaitDialog().create(this);
		initHead();
		allItem = new ModelShare(this, "PayStatusItem");
		// Must exist before initViewData, because the worker's Runnable calls
		// myHandler.obtainMessage() as soon as it is constructed. Created on the main thread, so
		// handleMessage also runs there and can touch views.
		myHandler = new MyHandler(this);
		initView();
		addListener();
		initViewData(DataClass.getUser(this).getCompanyID());
		if (payStatus != null) {
			// Fills the form only when a record was passed in; a new record starts from the
			// layout's placeholder text.
			initData();
		}
		ActivityList.addActivity(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// A new receiver is registered on every resume and unregistered on every pause, so the
		// closing broadcast is heard only while the screen is in the foreground.
		receiver = new MyReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.upload.result");
		registerReceiver(receiver, filter);
	}
	@Override
	protected void onPause() {
		super.onPause();
		unregisterReceiver(receiver);
	}
	
	/**
	 * Tries the local copy first and asks TaskDao only when that returns null. A server result is
	 * stored locally before it is shown. If TaskDao throws IOException, no message is sent and the
	 * labels keep their layout text.
	 */
	private void initViewData(final String comid){
		new Thread(new Runnable() {
			Message msg = myHandler.obtainMessage();
			PayStatusItem item = null;
			@Override
			public void run() {
				item = getLocalItem(comid);
				if(item != null){
					msg.what = INIT_VIEW;
					msg.obj = item;
					myHandler.sendMessage(msg);
				}else{
					try {
						item = TaskDao.getInstance(PayStatus2Activity.this)
								.getPayStatusItem(comid);
					} catch (IOException e) {
						e.printStackTrace();
						item = null;
					}
					if(item != null){
						insertItemToLocal(item,comid);
						msg.what = INIT_VIEW;
						msg.obj = item;
						myHandler.sendMessage(msg);
					}
				}
			}
		}).start();
	}
	/**
	 * Overwrites the stored map with the company id and all six label values, so the next
	 * getLocalItem call for the same comid is answered locally.
	 */
	private void insertItemToLocal(PayStatusItem item,String comid){
		Map<String, Object> map = allItem.getData();
		map.put("comid", comid);
		map.put("ReceivabelContent1Show", item.getReceivabelContent1Show());
		map.put("ReceivabelContent2Show", item.getReceivabelContent2Show());
		map.put("ReceivabelContent3Show", item.getReceivabelContent3Show());
		map.put("PayContent1Show", item.getPayContent1Show());
		map.put("PayContent2Show", item.getPayContent2Show());
		map.put("PayContent3Show", item.getPayContent3Show());
		allItem.setData(map);
	}
	/**
	 * Returns null when a non-null comid differs from the stored one, which includes the case
	 * where nothing is stored yet. When comid is null the check is skipped and an item is built
	 * from whatever the map holds, possibly with null fields.
	 */
	private PayStatusItem getLocalItem(String comid){
		Map<String, Object> map = allItem.getData();
		String com = (String) map.get("comid");
		if(comid != null){
			if(!comid.equals(com)){
				return null;
			}
		}
		PayStatusItem item = new PayStatusItem();
		item.setReceivabelContent1Show((String) map.get("ReceivabelContent1Show"));
		item.setReceivabelContent2Show((String) map.get("ReceivabelContent2Show"));
		item.setReceivabelContent3Show((String) map.get("ReceivabelContent3Show"));
		item.setPayContent1Show((String) map.get("PayContent1Show"));
		item.setPayContent2Show((String) map.get("PayContent2Show"));
		item.setPayContent3Show((String) map.get("PayContent3Show"));
		return item;
	}
	/**
	 * Copies the passed-in record into the form, turning each null field into an empty string. A
	 * time containing "T" is cut at its last "T", so "xxxxTyyyy" shows as "xxxx".
	 */
	private void initData() {
		if (payStatus == null) {
			return;
		}
		String time = payStatus.getAddTime();
		String code = payStatus.getCode();
		String zaiyao = payStatus.getRemark();
		String fee1 = payStatus.getContent1();
		String fee2 = payStatus.getContent2();
		String fee3 = payStatus.getContent3();
		String fee = payStatus.getMoney() + "";
		if (time == null) {
			time = "";
		}
		if (time.contains("T")) {
			time = time.substring(0, time.lastIndexOf("T"));
		}
		if (code == null) {
			code = "";
		}
		if (zaiyao == null) {
			zaiyao = "";
		}
		if (fee1 == null) {
			fee1 = "";
		}
		if (fee2 == null) {
			fee2 = "";
		}
		if (fee3 == null) {
			fee3 = "";
		}
		paystatus_date_tv.setText(time);
		paystatus_bianhao_et.setText(code);
		paystatus_zaiyao_tv.setText(zaiyao);
		paystatus_fee1_et.setText(fee1);
		paystatus_fee2_et.setText(fee2);
		paystatus_fee3_et.setText(fee3);
		paystatus_money_et.setText(fee);

		setEditable(paystatus_bianhao_et);
		setEditable(paystatus_fee1_et);
		setEditable(paystatus_fee2_et);
		setEditable(paystatus_fee3_et);
	}

	/**
	 * Puts the cursor after the existing text so the user edits from the end of the prefilled
	 * value.
	 */
	private void setEditable(EditText view) {
		view.setSelection(view.getEditableText().length());
	}

	public void initView() {
		home_iv = findViewById(R.id.home_iv);
		TextView title = findViewById(R.id.paystatus_title_tv);
		TextView submitTv = findViewById(R.id.paystatus_submit_tv);
		if (isEdit) {
			title.setText("应收款修改");
			submitTv.setText("确认修改");
		} else {
			title.setText("应收款");
			submitTv.setText("确认提交");
		}
		paystatus_date_ll = findViewById(R.id.paystatus_date_ll);
		paystatus_zaiyao_ll = findViewById(R.id.paystatus_zaiyao_ll);
		paystatus_date_tv = findViewById(R.id.paystatus_date_tv);
		paystatus_zaiyao_tv = findViewById(R.id.paystatus_zaiyao_tv);
		paystatus_fee1_tv = findViewById(R.id.paystatus_fee1_tv);
		paystatus_fee2_tv = findViewById(R.id.paystatus_fee2_tv);
		paystatus_fee3_tv = findViewById(R.id.paystatus_fee3_tv);
		paystatus_fee1_et = findViewById(R.id.paystatus_fee1_et);
		paystatus_fee2_et = findViewById(R.id.paystatus_fee2_et);
		paystatus_fee3_et = findViewById(R.id.paystatus_fee3_et);
		paystatus_bianhao_et = findViewById(R.id.paystatus_bianhao_et);
		paystatus_money_et = findViewById(R.id.paystatus_money_et);
		paystatus_photo_ll = findViewById(R.id.paystatus_photo_ll);
		photo_grid  = findViewById(R.id.photo_grid);

		paystatus_submit_ll = findViewById(R.id.paystatus_submit_ll);

		// The adapter wraps the static selection list itself, so changes to mDataList show up
		// after notifyDataSetChanged.
		mAdapter = new ImageAdapter(this, mDataList);
		photo_grid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		photo_grid.setAdapter(mAdapter);
	}

	public void addListener() {
		home_iv.setOnClickListener(this);
		paystatus_date_ll.setOnClickListener(this);
		paystatus_zaiyao_ll.setOnClickListener(this);
		paystatus_submit_ll.setOnClickListener(this);
		paystatus_photo_ll.setOnClickListener(this);
	}

	@Override
	public void delImage(int pos) {
		mDataList.remove(pos);  //移除数据
		notifyDataChanged();
		updateHeight();
	}

	public void initHead(){
		// From API 19 on, adds the height that MeasureUtil.getTitleHeight returns to the title
		// bar's top margin.
		if (Build.VERSION.SDK_INT >= 19) {
			LinearLayout title_ll = (LinearLayout) findViewById(R.id.title_ll);
			LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) title_ll
					.getLayoutParams();
			int height = MeasureUtil.getTitleHeight(this);
			ll.topMargin = ll.topMargin + height;
			title_ll.setLayoutParams(ll);
		}
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_iv:
			finish();
			break;
		case R.id.paystatus_date_ll:
			IDialog dateDialog = new DateDialog();
			dateDialog.create(this);
			dateDialog.show();
			break;
		case R.id.paystatus_photo_ll:
			// The picker opens only when all three permissions are already held; otherwise they
			// are requested, and onPermissionsDenied rechecks them.
			if(!(checkPermission(Manifest.permission.CAMERA)
					&& checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
					&& checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE))){
				requestPermission(PIC_PERMISSION,Manifest.permission.CAMERA,
						Manifest.permission.READ_EXTERNAL_STORAGE,
						Manifest.permission.WRITE_EXTERNAL_STORAGE);
			}else{
				openImageMainActivity();
			}
			break;
		case R.id.paystatus_submit_ll:
			submit();
			break;
		case R.id.paystatus_zaiyao_ll:
			String inputBefor = paystatus_zaiyao_tv.getText().toString();
			Intent intent1 = new Intent(this, InputActivity.class);
			// The placeholder text is sent as an empty string so the input screen does not start
			// with it.
			intent1.putExtra("inputBefore", inputBefor.equals("请输入")?"":inputBefor);
			intent1.putExtra("inputContent","摘要");
			intent1.putExtra("inputType",-1);
			intent1.putExtra("inputMax",300);
			// Allows only CJK characters in the range U+4E00 to U+9FA5, ASCII letters, digits,
			// hyphens and underscores, up to 300 characters.
			intent1.putExtra("inputRegex","^[\u4e00-\u9fa5A-Za-z0-9-_]+$");
			intent1.putExtra("inputRegex2","");
			startActivityForResult(intent1, ZAIYAO_INPUT);
			break;
		}

	}

	private void openImageMainActivity(){
		try{
			Intent intent2 = new Intent(PayStatus2Activity.this,PhotoMainActivity.class);
			// Sends the paths of the current selection to the picker when there is at least one;
			// an empty selection sends no list.
			if(mDataList != null){
				if(mDataList.size() > 0){
					ArrayList<String> urls = new ArrayList<>();
					for(ImageItem item : mDataList){
						urls.add(item.sourcePath);
					}
					intent2.putStringArrayListExtra("imageList",urls);
				}
			}
			startActivityForResult(intent2,SELECT_IMAGE);
		}catch(Exception e){
			LogUtil.e(e.toString());
		}
	}
	private void submit() {
		String time = paystatus_date_tv.getText().toString();
		// The placeholder texts for date and remark are sent as empty strings, not as literal
		// text.
		if (time.equals("请选择")) {
			time = "";
		}
		String code = paystatus_bianhao_et.getText().toString();
		String zaiyao = paystatus_zaiyao_tv.getText().toString();
		if (zaiyao.equals("请输入")) {
			zaiyao = "";
		}
		String fee1 = paystatus_fee1_et.getText().toString();
		String fee2 = paystatus_fee2_et.getText().toString();
		String fee3 = paystatus_fee3_et.getText().toString();
		String fee = paystatus_money_et.getText().toString();
		waitDialog.show();
		User user = DataClass.getUser(this);
		RequestParams params = new RequestParams();
		params.put("comid", user.getCompanyID());
		params.put("uid", user.getID());
		params.put("time", time);
		params.put("code", code);
		params.put("remark", zaiyao);
		params.put("receiveContent1", fee1);
		params.put("receiveContent2", fee2);
		params.put("receiveContent3", fee3);
		params.put("money", fee);
		AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
		String url;
		// An edit adds the record id and calls the edit action; otherwise the add action is
		// called. Both URLs are built from the user's host number between HttpRequestURL.URL1 and
		// URL2.
		if (isEdit) {
			params.put("id", payStatus.getID() + "");
			url = HttpRequestURL.URL1 + user.getHostNum() + HttpRequestURL.URL2
					+ "/Finances.ashx?action=financeReviceEdit";
		} else {
			url = HttpRequestURL.URL1 + user.getHostNum() + HttpRequestURL.URL2
					+ "/Finances.ashx?action=financeReviceAdd";
		}
		LogUtil.e("task123", "PayStatus2Activity.url = " + url);
		LogUtil.e("task123", "PayStatus2Activity.params = " + params.toString());
		asyncHttpClient.post(url, params, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] response) {
				// The wait dialog shown before the post is dismissed on both success and failure.
				if (waitDialog != null) {
					waitDialog.dismiss();
				}
				String result = new String(response);
				VerificationModel verificationModel = null;
				String fID = "";
				try {
					verificationModel = new VerificationModel();
					JSONObject jsonObject = new JSONObject(result);
					// The response must be JSON with "ret" and "msg"; a missing key or bad JSON
					// throws JSONException, which leads to the generic failure toast. "id" is
					// optional and stays empty when absent or null.
					verificationModel.setRet(jsonObject.getString("ret"));
					verificationModel.setMsg(jsonObject.getString("msg"));
					if(!jsonObject.isNull("id")){
						fID = jsonObject.getString("id");
					}
				} catch (JSONException e) {
					e.printStackTrace();
					verificationModel = null;
				}
				if (verificationModel != null) {
					// Only ret "1" counts as success. Photos are then queued with the returned id,
					// and an edit also reports RESULT_OK to the caller. The screen is not closed
					// here; it closes when the upload broadcast arrives.
					if (verificationModel.getRet().equals("1")) {
						showToast(verificationModel.getMsg());
						uploadImage(fID);
						if (isEdit) {
							PayStatus2Activity.this.setResult(RESULT_OK);
						}
					} else {
						showToast(verificationModel.getMsg());
					}
				} else {
					showToast("操作失败");
				}

			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] response, Throwable error) {
				if (waitDialog != null) {
					waitDialog.dismiss();
				}
				showToast("操作失败");
				error.printStackTrace();
			}

		});
	}

	private void updateHeight(){
		// Recomputes the grid height 500 ms later, after the grid has laid out its new items.
		photo_grid.postDelayed(new Runnable() {
			@Override
			public void run() {
				if(photo_grid != null){
					RefreshListViewHeightUtil.getInstance()
							.setGridViewHeight(photo_grid);
				}
			}
		},500);
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results are ignored for both request codes.
		if(resultCode != RESULT_OK){
			return;
		}
		switch (requestCode){
			case SELECT_IMAGE:
				///照片选择回调
				if(data == null){
					return;
				}
				photo_grid.setVisibility(View.VISIBLE);
				List<String> list = data.getStringArrayListExtra("imageList");
				// An empty returned list leaves the previous selection unchanged. A non-empty list
				// replaces the whole selection with the new paths.
				if(list == null || list.size() <= 0){
					return;
				}
				if(mDataList == null){
					return;
				}
				mDataList.clear();
				for(String path : list){
					ImageItem item = new ImageItem();
					item.sourcePath = path;
					mDataList.add(item);
				}
				photo_grid.setVisibility(View.VISIBLE);
				notifyDataChanged();
				updateHeight();
				break;
			case ZAIYAO_INPUT:
				// Takes the "inputBack" extra, or an empty string when it is missing.
				String back = data.getExtras().getString("inputBack","");
				paystatus_zaiyao_tv.setText(back);
				break;
		}
	}

	private void notifyDataChanged(){
		// The adapter is refreshed first so the height fix measures the updated item count.
		mAdapter.notifyDataSetChanged();
		rlvhu.setGridViewHeightFix(photo_grid);
	}

	@Override
	public void onPermissionsDenied(int requestCode,List<String> perms){
		super.onPermissionsDenied(requestCode,perms);
		switch (requestCode){
			case PIC_PERMISSION:
				// The picker opens here only if all three permissions are held by now; otherwise
				// nothing happens.
				if(checkPermission(Manifest.permission.CAMERA)
						&& checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
						&& checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)){
					openImageMainActivity();
				}
				break;
		}
	}
	@Override
	public void setTime(String time) {
		// A null or empty time from the date dialog keeps the date shown before.
		if (time == null || time.length() == 0) {
			return;
		}
		paystatus_date_tv.setText(time);
	}

	/**
	 * Static nested class holding the activity in a field. On INIT_VIEW it appends the yuan suffix
	 * to each of the three fee labels.
	 */
	private static class MyHandler extends Handler{
		PayStatus2Activity activity;
		MyHandler(PayStatus2Activity activity){
			this.activity = activity;
		}
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == INIT_VIEW){
				PayStatusItem item = (PayStatusItem) msg.obj;
				activity.paystatus_fee1_tv.setText(item.getReceivabelContent1Show()+"（元）");
				activity.paystatus_fee2_tv.setText(item.getReceivabelContent2Show()+"（元）");
				activity.paystatus_fee3_tv.setText(item.getReceivabelContent3Show()+"（元）");
			}
			super.handleMessage(msg);
		}
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityList.removeActivity(this);
		// Drops the dialog reference; the submit callbacks check it for null before dismissing.
		if (waitDialog != null) {
			waitDialog = null;
		}
	}

	private void uploadImage(String fID){
		// Nothing is uploaded without a record id, so photos for a record whose response had no id
		// are never queued.
		if(fID.equals("")){
			return;
		}
		LogUtil.e("task123","FID"+ fID);
		UploadImageUtil uploadImageUtil = UploadImageUtil.getInstance(this,this);
		if(mDataList !=null) {
			if(mDataList.size()>0){
				for (ImageItem item : mDataList) {
					// Each photo gets its own timestamp, which names the upload and, combined with
					// ImageTimeUtils.getRandom(), forms the task id.
					long currentTime = System.currentTimeMillis();
					String imageName = ImageTimeUtils.getUpLoadName(currentTime);
					LogUtil.e("task123",imageName);
					UploadImageItem taskItem = new UploadImageItem();
					taskItem.setID(currentTime + ImageTimeUtils.getRandom());
					taskItem.setUploadImageType("");
					taskItem.setUploadImageTypeId("");
					taskItem.setTaskId(fID);
					taskItem.setOriginalPath(item.sourcePath);
					// The stored name and the upload URL both contain imageName, and the URL also
					// carries the record id as fId.
					taskItem.setUploadName("voucher/FinanceRevicevable/"+imageName);
					taskItem.setUploadUrl("/Finances.ashx?action=uploadRevicePayFile&fId=" + fID +
							"&filepath=" + imageName);
					// Each task starts with result 0 and count 0 before UploadImageUtil.start
					// receives it.
					taskItem.setUploadResult(0);
					taskItem.setUploadCount(0);
					uploadImageUtil.start(taskItem);
				}
			}
		}
	}
	/**
	 * Finishes the activity on any "com.upload.result" broadcast without reading the intent's
	 * contents.
	 */
	public class MyReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			PayStatus2Activity.this.finish();
		}
	}
}
