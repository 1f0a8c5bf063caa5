/*
 * Shows the accounts of the logged-in user's company together with a formatted total. onCreate
 * builds the wait dialog, views and click listener, then loads the account info on a background
 * thread. The result travels back as a Message to a static Handler, which hides the dialog, stores
 * the info and fills the total and the list. onDestroy clears the handler's activity field, so a
 * result that arrives later is dropped.
 */
package com.jalvilio.vkadvanced;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvilio.vkadvanced.adapter.AccountAdapter;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.Account;
import com.jalvilio.vkadvanced.bean.AccountInfo;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.dao.BillDao;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.util.DecimalFormatUtil;
import com.jalvilio.vkadvanced.util.MeasureUtil;

import java.io.IOException;
import java.util.List;

/**
 * 应付账款
 */
public class AccountActivity extends BaseActivity implements OnClickListener {

	private ImageView home_iv;
	private TextView account_totalmoney_tv;
	private ListView account_list;//账号列表

	private AccountAdapter adapter;//账号适配器
	private AccountInfo info=null;//信息类

	// for wait progressBar
	private IDialog waitDialog;
	private MyHandler myHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_frag_account);
		waitDialog = new WaitDialog().create(this).canCancel(true);
		initHead();
		initView();
		addListener();

		// The handler must exist before getAccountInfo starts its thread, because that thread
		// calls obtainMessage on it.
		myHandler = new MyHandler(this);
		getAccountInfo();//得到账户信息
		// Registers in ActivityList so this screen can be finished together with the other
		// registered activities.
		ActivityList.addActivity(this);//存储当前的Activity
	}

	private void getAccountInfo() {
		showWait();
		new Thread(new Runnable() {
			@Override
			public void run() {
				Message msg = myHandler.obtainMessage();
				// An IOException leaves info null, but the message is still sent so the handler
				// hides the wait dialog; initData then returns without touching the UI.
				AccountInfo info = null;
				try {
					BillDao dao = BillDao.getInstance(AccountActivity.this);
					info = dao.getAccountList(DataClass.getUser(AccountActivity.this).getCompanyID());
				} catch (IOException e) {
					e.printStackTrace();
				}
				msg.obj = info;
				myHandler.sendMessage(msg);
			}
		}).start();
	}

	public void initData() {
		if (this.info == null) {
			return;
		}
		// A ret of "0" is treated as a server-side failure: only its msg is shown, and the total
		// and list keep their old content.
		if ("0".equals(this.info.getRet())) {
			showToast(this.info.getMsg());
			return;
		}
		String totalMoney = info.getTotalMoney();
		// A missing total is shown as 0.00; a non-numeric total makes Double.valueOf throw
		// NumberFormatException.
		if (totalMoney == null) {
			totalMoney = "0.00";
		}
		// 设置合计
		account_totalmoney_tv.setText(DecimalFormatUtil.format(Double.valueOf(totalMoney)));
		// Each successful load builds a new adapter over the returned list and replaces the one
		// the ListView had.
		List<Account> accounts = info.getData();
		// 设置账户信息
		adapter = new AccountAdapter(AccountActivity.this, accounts);
		account_list.setAdapter(adapter);
	}

	//显示等待窗口
	private void showWait() {
		if (waitDialog != null) {
			waitDialog.show();
		} else {
			new WaitDialog().create(this).canCancel(true).show();
		}
	}
	//隐藏等待窗口
	private void hideWait() {
		waitDialog.delayDismiss(200);
	}

	public void initView() {
		home_iv = (ImageView) findViewById(R.id.home_iv);
		account_totalmoney_tv = (TextView) findViewById(R.id.account_totalmoney_tv);
		account_list = (ListView) findViewById(R.id.account_list);

	}

	public void addListener() {
		home_iv.setOnClickListener(this);
	}

	public void initHead() {
		//设置标题栏
		if (Build.VERSION.SDK_INT >= 19) {
			//修改ll布局和标题高度
			LinearLayout title_ll = (LinearLayout) findViewById(R.id.title_ll);
			LinearLayout.LayoutParams linearParams = (LayoutParams) title_ll.getLayoutParams();
			//修改距顶高度
			int height = MeasureUtil.getTitleHeight(this);
			// On API 19 and later, the height from MeasureUtil.getTitleHeight is added to the
			// title bar's top margin.
			linearParams.topMargin += height;
			title_ll.setLayoutParams(linearParams);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.home_iv:
			finish();//结束当前页面，返回之前
			break;

		default:
			break;
		}

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (myHandler != null) {
			// The handler is not removed from the Looper, so a pending message still arrives;
			// clearing this field makes handleMessage ignore it.
			myHandler.activity = null;
		}
	}

	//处理网络请求
	private static class MyHandler extends Handler {
		/**
		 * A reference to the activity, cleared in onDestroy so a message that arrives after the
		 * activity is closed is ignored.
		 */
		AccountActivity activity;

		public MyHandler(AccountActivity act) {
			this.activity = act;
		}

		@Override
		public void handleMessage(Message msg) {
			if (activity == null) {
				return;
			}
			activity.hideWait();//隐藏等待窗口
			// info must be set before initData runs, because initData reads only this field.
			activity.info = (AccountInfo) msg.obj;//更新数据
			activity.initData();//初始化ui
			super.handleMessage(msg);
		}
	}
}
