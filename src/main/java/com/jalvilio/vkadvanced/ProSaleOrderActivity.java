/*
 * Shows a paged, pull-to-refresh list of sell orders and passes every user action to
 * ProSaleOrderPresenter, which answers through the IProSellOrderOperateView callbacks here (wait
 * dialog, empty-state view, and the list's refresh and load-more footers). The audit spinner only
 * records the chosen label. The confirm button or the empty-state view turns that label into a
 * state code, hands it to the presenter and reloads from the first page. Row taps and the row edit
 * button open AddSoPartsActivity, and the add button opens AddSellOrderActivity; a RESULT_OK from
 * either reloads the list. Delete and audit replies arrive in showResult, which reloads one second
 * after success.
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

import com.jalvilio.vkadvanced.adapter.SellOrderAdapter;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.SellOrder;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.inter.IProSellOrderOperateView;
import com.jalvilio.vkadvanced.presenter.ProSaleOrderPresenter;
import com.jalvilio.vkadvanced.swipemenulistview.SwipeMenuListView;
import com.jalvilio.vkadvanced.util.MeasureUtil;
import com.jalvilio.vkadvanced.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class ProSaleOrderActivity extends BaseActivity implements IProSellOrderOperateView,
		View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener, SellOrderAdapter.InnerItemClickListener {
	
	/** 启动AddSoPartsActivity的请求码 */
	private static final int START_ADDSOPART = 1;
	/** 点击sellorder_add按钮，发出请求码 */
	private static final int Add_SELLORDER = 2;
	private ImageView home_iv;
	private TextView sellorder_null_tv;
	private SwipeMenuListView sellorder_lv;

	/**
	 * Created in onCreate; every load, filter, delete and audit request goes through it.
	 */
	private ProSaleOrderPresenter presenter;
	/** 用来标志当前是否在加载更多中 */
	private boolean isLoad;
	/**
	 * Set to null in onDestroy, after which showWait and hideWait do nothing.
	 */
	private IDialog waitDialog;
	/**滚动到底部标志 */
	private boolean loadEnd = false;
	private Spinner sellorder_audit;
	private ArrayAdapter<String> audit_adapter;
	/**
	 * Spinner labels in display order, so the spinner's selected position indexes this list
	 * directly.
	 */
	private List<String> audits = new ArrayList<>();
	/** 当前选择的筛选的状态名 */
	private String str_auditName = "";
	private Button sellorder_sure;
	private Button sellorder_add;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order_sell);
		// Built once and left cancelable, then shown and dismissed by the presenter through
		// showWait and hideWait.
		waitDialog = new WaitDialog();
		waitDialog.create(this).canCancel(true);
		
		presenter = new ProSaleOrderPresenter(this, this, this);
		presenter.setListview(sellorder_lv);
		// Starts the first load as soon as the screen is created, using the presenter's default
		// state.
		onRefresh();

		ActivityList.addActivity(this);
	}

	
	@Override
	public void initView() {
		home_iv = (ImageView) findViewById(R.id.home_iv);
		sellorder_lv = (SwipeMenuListView) findViewById(R.id.sellorder_lv);
		sellorder_null_tv = (TextView) findViewById(R.id.sellorder_null_tv);
		sellorder_lv.setRefreshTime("刚刚");
		sellorder_audit = (Spinner) findViewById(R.id.sellorder_audit);
		audits.add("全部");
		audits.add("已审核");
		audits.add("未审核");
		// Selecting position 0 shows "全部" first, but str_auditName stays "" until the selection
		// listener fires.
		audit_adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, audits);
		audit_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sellorder_audit.setAdapter(audit_adapter);
		sellorder_audit.setSelection(0);
		sellorder_sure = (Button) findViewById(R.id.sellorder_sure);
		sellorder_add = (Button) findViewById(R.id.sellorder_add);
		changeHideSize();
	}

	/**
	 * 修改无记录图标的显示大小 
	 */
	public void changeHideSize() {
		// getCompoundDrawables returns left, top, right, bottom, so index 1 is the top icon; the
		// layout must supply one, or getIntrinsicWidth throws on null.
		Drawable[] drawables = sellorder_null_tv.getCompoundDrawables();
		Drawable drawable = drawables[1];
		//获得原图的宽高
		int intrinsicWidth = drawable.getIntrinsicWidth();
		int intrinsicHeight = drawable.getIntrinsicHeight();
		// Halves the drawn size, e.g. a 200×160 icon is drawn 100×80; setCompoundDrawables keeps
		// these bounds instead of resetting to intrinsic size.
		drawable.setBounds(0, 0, intrinsicWidth / 2, intrinsicHeight / 2);
		sellorder_null_tv.setCompoundDrawables(drawables[0], drawable, drawables[2],
				drawables[3]);
	}


	@Override
	public void addListener() {
		home_iv.setOnClickListener(this);
		sellorder_null_tv.setOnClickListener(this);
		sellorder_lv.setXListViewListener(this);
		sellorder_lv.setOnItemClickListener(this);
		sellorder_sure.setOnClickListener(this);
		sellorder_add.setOnClickListener(this);
		// Only remembers the label text; nothing reloads until confirm or the empty-state view is
		// tapped.
		sellorder_audit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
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
		// Pushes the title bar down by the height MeasureUtil reports, e.g. a top margin of 10
		// plus 48 becomes 58.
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
		case R.id.sellorder_add:
			Intent add_intent = new Intent(this, AddSellOrderActivity.class);
			add_intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivityForResult(add_intent, Add_SELLORDER);
			break;
		case R.id.sellorder_null_tv:
			// Maps "全部" to "", "已审核" to "1" and "未审核" to "0". The field then holds the code, so a
			// second tap without touching the spinner matches no label and sends the same code
			// again.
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
		// Same label-to-code conversion as the empty-state tap, followed by a reload from the
		// first page.
		case R.id.sellorder_sure:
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
		// Position 0 is not an order and is ignored; the rest shift down by one, so position 3
		// reads the presenter's order at index 2.
		if(position == 0){
			return;
		}
		SellOrder so =  presenter.getSellOrder(position -1);
		startAddSoPartsAct(so);
	}
	
	/**
	 * 点击item或者编辑按钮时启动AddSoPartsActivity
	 * @param so
	 */
	public void startAddSoPartsAct(SellOrder so) {
		Intent intent = new Intent(ProSaleOrderActivity.this,AddSoPartsActivity.class);
		intent.putExtra("SellOrder", so);
		startActivityForResult(intent, START_ADDSOPART);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled returns and other request codes leave the list as it is.
		if(resultCode == RESULT_OK){
			if((requestCode == START_ADDSOPART) || (requestCode == Add_SELLORDER)){
				onRefresh();
			}
		}
	}
	
	@Override
	public void onRefresh() {
		// The page is reset before fetching, so the reload starts over instead of appending to the
		// current pages.
		presenter.resetPage();
		presenter.updateStorage();
	}
	
	@Override
	public void resetLoadEnd() {
		loadEnd = false;
		sellorder_lv.setPullLoadEnable(true);
	}

	/**
	 * 完成上拉加载
	 */
	@Override
	public void finishLoad() {
		sellorder_lv.stopLoadMore();
		isLoad = false;
	}

	@Override
	public void onLoadMore() {
		// Ignores pull-up while a load-more is marked as running; finishLoad clears the flag.
		if(isLoad){
			return;
		}
		presenter.isLoadMore();
		presenter.loadSellOrderList();
	}
	
	@Override
	public void showNull() {
		sellorder_null_tv.setVisibility(View.VISIBLE);
		sellorder_lv.setVisibility(View.GONE);
	}
	
	@Override
	public void hideNull() {
		sellorder_null_tv.setVisibility(View.GONE);
		sellorder_lv.setVisibility(View.VISIBLE);
	}

	@Override
	public void endLoad() {
		// Reaching the last page disables pull-up loading and closes the wait dialog; resetLoadEnd
		// turns it back on.
		loadEnd = true;
		sellorder_lv.setPullLoadEnable(false);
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
		sellorder_lv.stopRefresh();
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
		SellOrder bean;
		// The row button's tag is read as an Integer index and used without the -1 offset that
		// onItemClick applies.
		position = (Integer) v.getTag();
		bean = presenter.getSellOrder(position);
		switch (v.getId()) {
		case R.id.so_edit_btn:
			startAddSoPartsAct(bean);
			break;
		case R.id.so_delete_btn:
			presenter.delSellOrder(bean.getID());
			break;
		case R.id.so_audit_btn:
			presenter.auditSellOrder(bean.getID());
			break;
		default:
			break;
		}
	}


	@Override
	public void showResult(VerificationModel ver) {
		// A null reply is reported as a network failure, and nothing reloads.
		if (ver == null) {
			showToast("网络故障，请检查网络");
			return;
		}
		showToast(ver.getMsg());
		final String ret = ver.getRet();
		// getRet must not be null. "1" counts as success, and the reload is posted 1000 ms later
		// on a Handler tied to the calling thread's looper, leaving time for the toast.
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
