/*
 * Shows a paged, pull-to-refresh list of day bills. The list can be filtered by a spinner
 * category, and bills can be audited, edited or added. The activity is the view for
 * DayBillListPresenter: it passes user actions (refresh, load more, filter, audit) to the
 * presenter. The presenter calls back through IDayBillListView methods such as showNull, endLoad
 * and finishLoad to update the list and the empty state. Every refresh resets the presenter's page
 * before reloading, and an OK result from DayBillActivity triggers the same refresh.
 */
package com.jalvilio.vkadvanced;

import android.content.Intent;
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

import com.jalvilio.vkadvanced.adapter.DayBillAdapter;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.DayBill;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.inter.IDayBillListView;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.presenter.DayBillListPresenter;
import com.jalvilio.vkadvanced.swipemenulistview.SwipeMenuListView;
import com.jalvilio.vkadvanced.util.MeasureUtil;
import com.jalvilio.vkadvanced.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class DaybillListActivity extends BaseActivity implements IDayBillListView, View.OnClickListener, AdapterView.OnItemClickListener,
        XListView.IXListViewListener, DayBillAdapter.InnerItemClickListener {
	/**
	 * Request code shared by the add and edit launches of DayBillActivity, so onActivityResult
	 * treats both results the same way.
	 */
	private static final int START_DAYBILL = 1;
	private ImageView home_iv;
	private TextView daybill_null_tv;
	private DayBillListPresenter presenter;
	private SwipeMenuListView daybill_lv;

	private IDialog waitDialog;
	/**
	 * When true, onLoadMore ignores the request; finishLoad resets it to false.
	 */
	private boolean isLoad;
	private boolean loadEnd=false;
	private Spinner daybill_spinner;

	private List<String> classfies=new ArrayList<String>();

	private ArrayAdapter<String> classfy_adapter;
	/**
	 * Category picked in the spinner. It is read only when the confirm button or the empty-state
	 * text is tapped, and it stays empty until the spinner reports a selection.
	 */
	private String select_classfy="";
	private Button daybill_add;
	private Button daybill_sure;
	

	@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_day_bill_list);
			//初始化等待对话框
			waitDialog=new WaitDialog();
			waitDialog.create(this).canCancel(true);
			//初始化业务类
			presenter=new DayBillListPresenter(DaybillListActivity.this, this, this);
			//传入对象方便进行一些操作
			presenter.setListview(daybill_lv);//传入列表控件
			// The first filter is the first spinner category, set directly because select_classfy
			// is still empty at this point.
			presenter.setState("全部");
			onRefresh();//开始刷新页面 获取数据
			ActivityList.addActivity(DaybillListActivity.this);//添加activity
		}
	




	@Override
		public void initView() {
			home_iv=(ImageView)findViewById(R.id.home_iv);
			daybill_lv=(SwipeMenuListView)findViewById(R.id.daybill_lv);
			daybill_null_tv=(TextView)findViewById(R.id.daybill_null_tv);
			daybill_lv.setRefreshTime("刚刚");
			daybill_spinner=(Spinner)findViewById(R.id.daybill_spinner);
			// The entries keep this order, so spinner position 0 matches the category onCreate
			// starts the presenter with.
			classfies.add("全部");
			classfies.add("收入");
			classfies.add("支出");
			classfy_adapter=new ArrayAdapter<String>(DaybillListActivity.this, android.R.layout.simple_spinner_item, classfies);
			classfy_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			daybill_spinner.setAdapter(classfy_adapter);
			daybill_spinner.setSelection(0);
			
			daybill_sure=(Button)findViewById(R.id.daybill_sure);
			daybill_add=(Button)findViewById(R.id.daybill_add);
			changeHideSize();
			
		}
	/**
	 * Halves the empty-state view's top drawable (index 1 of left, top, right, bottom), so a 96x96
	 * icon is drawn at 48x48. setCompoundDrawables uses these explicit bounds. The layout must
	 * give the view a top drawable, because a null one fails at getIntrinsicWidth.
	 */
	public void changeHideSize() {
		Drawable[] drawables = daybill_null_tv.getCompoundDrawables();
		Drawable drawable = drawables[1];
		int w = drawable.getIntrinsicWidth() / 2;
		int h = drawable.getIntrinsicHeight() / 2;
		drawable.setBounds(0, 0, w, h);
		daybill_null_tv.setCompoundDrawables(drawables[0], drawable, drawables[2], drawables[3]);
	}

	@Override
		public void addListener() {
			home_iv.setOnClickListener(this);
			daybill_null_tv.setOnClickListener(this);
			daybill_lv.setXListViewListener(this);
			daybill_lv.setOnItemClickListener(this);
			daybill_sure.setOnClickListener(this);
			daybill_add.setOnClickListener(this);
			daybill_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

				@Override
					public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
						select_classfy=classfies.get(position);
					}

				@Override
					public void onNothingSelected(AdapterView<?> arg0) {
					}
			});
		}

	@Override
		public void initHead(){
			// On KitKat and above, adds MeasureUtil.getTitleHeight to the title bar's existing top
			// margin. A second call would push the bar down again by the same amount.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
				LinearLayout fiv_ll = (LinearLayout) findViewById(R.id.title_ll);
				LinearLayout.LayoutParams fiv_ll_param = (LinearLayout.LayoutParams) fiv_ll.getLayoutParams();
				int height = MeasureUtil.getTitleHeight(DaybillListActivity.this);
				fiv_ll_param.topMargin = fiv_ll_param.topMargin + height;
				fiv_ll.setLayoutParams(fiv_ll_param);
			}
		}

	@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.home_iv:
				finish();
				break;
			case R.id.daybill_null_tv:
				// Tapping the empty-state text retries with the current spinner category, the same
				// as the confirm button.
				presenter.setState(select_classfy);
				onRefresh();
				break;
			case R.id.daybill_sure:
				presenter.setState(select_classfy);
				onRefresh();
				break;
			case R.id.daybill_add:
				Intent intent=new Intent(DaybillListActivity.this,DayBillActivity.class);
				// CLEAR_TOP removes any activities above an existing DayBillActivity instance in
				// the task before it is shown.
				intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivityForResult(intent, START_DAYBILL);
				break;
			default:
				break;
			}
		}

	@Override
		public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
			// Row 0 is the list header, so data rows are shifted by one: tapping row 3 asks the
			// presenter for bill index 2.
			if(position == 0){
				return;
			}
			
			presenter.getDayBill(position-1);
			
		}


	@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			// Cancelled or other non-OK results leave the list as it is.
			if(resultCode == RESULT_OK){
				// START_DAYBILL is used for both adding and editing; both reload the list from the
				// first page.
				if(requestCode == START_DAYBILL){
					onRefresh();
				}
			}
		}
	@Override
		public void onRefresh() {
			// The page is reset before reloading so the reload starts from the first page.
			presenter.resetPage();
			presenter.updateStorage();

		}

	@Override
		public void resetLoadEnd() {
			loadEnd=false;
			daybill_lv.setPullLoadEnable(true);
		}
	@Override
		public void finishLoad() {
			daybill_lv.stopLoadMore();
			isLoad = false;
		}

	@Override
		public void onLoadMore() {
			if(isLoad){
				return;
			}
			presenter.isLoadMore();
			presenter.loadSellOrderList();
		}

	@Override
		public void showNull() {
			// The empty-state text and the list are swapped, so only one of them is visible.
			daybill_null_tv.setVisibility(View.VISIBLE);
			daybill_lv.setVisibility(View.GONE);
		}

	@Override
		public void hideNull() {
			daybill_null_tv.setVisibility(View.GONE);
			daybill_lv.setVisibility(View.VISIBLE);
		}

	@Override
		public void endLoad() {
			loadEnd=true;
			// Turns off pull-up loading once the presenter reports the end; resetLoadEnd turns it
			// back on.
			daybill_lv.setPullLoadEnable(false);
			hideWait();
		}


	@Override
		public void hideWait() {
			if (waitDialog!=null) {
				waitDialog.dismiss();
			}
		}

	@Override
		public void finishRefresh() {
			daybill_lv.stopRefresh();
		}
	@Override
		public void showWait() {
			if (waitDialog!=null) {
				waitDialog.show();
			}
		}

	@Override
		protected void onDestroy() {
			super.onDestroy();
			// Nulling the dialog makes later showWait and hideWait calls do nothing, through their
			// null checks.
			waitDialog = null;
			ActivityList.removeActivity(DaybillListActivity.this);
		}



	@Override
		public void itemClick(View v) {

			// Inner buttons carry their data index as the view tag, so no header offset is applied
			// here, unlike onItemClick.
			int position = (Integer)v.getTag();
			DayBill db = presenter.getDayBill(position);

			switch (v.getId()) {
			case R.id.item_daybill_audit_btn:
				presenter.auditBill(db.getID()+"");
				break;
			case R.id.item_daybill_edit_btn:
				startDayBillActiciy(db);
				break;

			default:
				break;
			}
		}



	private void startDayBillActiciy(DayBill db) {
		Intent intent = new Intent(DaybillListActivity.this,DayBillActivity.class);
		// The bill goes as an extra together with an isEdit flag. Edit and add both use
		// START_DAYBILL, so a saved result refreshes the list.
		intent.putExtra("DayBill", db);
		intent.putExtra("isEdit", true);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivityForResult(intent, START_DAYBILL);
	}




	@Override
		public void setAuditResult(VerificationModel ver) {
			// Only a non-null result with ret "1" shows the server message and reloads. Any other
			// result is silent.
			if(ver != null &&ver.getRet().equals("1")){
				Toast.makeText(DaybillListActivity.this, ver.getMsg(), Toast.LENGTH_SHORT).show();
				onRefresh();
			}
		}

}
