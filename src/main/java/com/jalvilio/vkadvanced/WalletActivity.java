/*
 * Shows a company wallet balance and opens the wallet sub-screens. initData fetches the company
 * record on a background thread, using the signed-in user's company ID, and posts the result to
 * the UI thread, where it sets both the balance text and the yue field. yue is handed to the
 * withdrawal screen, which is started for result with TI_XIAN. When that screen returns RESULT_OK,
 * the withdrawn amount is subtracted from yue. initView, addListener and initData are protected so
 * that a subclass can change the data source and which rows are visible.
 */
package com.jalvilio.vkadvanced;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.CompanyInfo;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.dao.WalletDao;
import com.jalvilio.vkadvanced.util.DecimalFormatUtil;
import com.jalvilio.vkadvanced.util.MeasureUtil;

import java.io.IOException;

/**
 * 钱包
 */

public class WalletActivity extends BaseActivity implements View.OnClickListener {
	protected TextView wallet_yue_tv;
	protected TableRow wallet_money_stream_tr;
	protected TableRow wallet_transfer_record_tr;
	private ImageView home_iv;
	/**
	 * Holds the last loaded or adjusted balance. The fetch callback and the withdrawal result
	 * write it; it is read when withdrawal starts and saved to instance state.
	 */
	protected double yue = 0.0;
	private TableRow wallet_withdraw_tr;
	private TableRow wallet_withdraw_record_tr;
	/**
	 * Request code for the withdrawal screen; onActivityResult subtracts only for this code.
	 */
	protected static final int TI_XIAN = 100;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wallet);
		// initHead and initView must come before addListener. initData runs last because its
		// callback writes into wallet_yue_tv.
		initHead();
		initView();
		addListener();
		initData();
		ActivityList.addActivity(this);
	}

	protected void initData() {
		new Thread(new Runnable() {
			CompanyInfo info = null;
			@Override
			public void run() {
				
				try {
					// On an IOException, info stays null and the UI callback leaves both the
					// balance text and yue unchanged.
					info = WalletDao.getInstance(WalletActivity.this).getcompanybyid(DataClass.getUser(WalletActivity.this).getCompanyID());
				} catch (IOException e) {
					e.printStackTrace();
					info = null;
				}
				
				// View updates have to happen on the UI thread, so the fetched value is posted
				// there.
				runOnUiThread(new Runnable(){
				
					@Override
					public void run() {
						if(info != null){
							yue = info.getMoney();
							wallet_yue_tv.setText(DecimalFormatUtil.format(info.getMoney()));
						}
						
						
						
					}
					
				});
			}
		}).start();;
	}

	protected void initView() {
		home_iv = (ImageView) findViewById(R.id.home_iv);
		wallet_yue_tv = (TextView) findViewById(R.id.wallet_yue_tv);
		wallet_withdraw_tr = (TableRow) findViewById(R.id.wallet_withdraw_tr);
		wallet_withdraw_record_tr = (TableRow) findViewById(R.id.wallet_withdraw_record_tr);
		wallet_money_stream_tr = (TableRow) findViewById(R.id.wallet_money_stream_tr);
		wallet_transfer_record_tr = (TableRow) findViewById(R.id.wallet_transfer_record_tr);
		// The company wallet shows the money-stream row and hides transfer records;
		// WalletMyActivity reverses this.
		wallet_money_stream_tr.setVisibility(View.VISIBLE);
		wallet_transfer_record_tr.setVisibility(View.GONE);
	}

	protected void addListener() {
		home_iv.setOnClickListener(this);
		wallet_withdraw_tr.setOnClickListener(this);
		wallet_withdraw_record_tr.setOnClickListener(this);
		wallet_money_stream_tr.setOnClickListener(this);
		wallet_transfer_record_tr.setOnClickListener(this);


	}

	protected void initHead() {
		// On KitKat and later, the title bar is pushed down by MeasureUtil.getTitleHeight, added
		// to its existing top margin.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

			LinearLayout title_ll = (LinearLayout) this.findViewById(R.id.title_ll);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) title_ll.getLayoutParams();
			int titleHeight = MeasureUtil.getTitleHeight(this);
			layoutParams.topMargin = layoutParams.topMargin + titleHeight;
			title_ll.setLayoutParams(layoutParams);

		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.home_iv:
			finish();
			break;
		case R.id.wallet_money_stream_tr:
			startActivity(new Intent(this, WalletMoneyStreamActivity.class));
			break;
		case R.id.wallet_withdraw_record_tr:
			intent = new Intent(this,WalletWithdrawRecordActivity.class);
			intent.putExtra("isComWallet", true);
			startActivity(intent);
			break;
		case R.id.wallet_withdraw_tr:
			intent = new Intent(this, WalletWithdrawActivity.class);
			// Passes the current balance. onActivityResult later reads the withdrawn amount back
			// from the string extra "tixianMoney".
			intent.putExtra("yue", yue);
			startActivityForResult(intent, TI_XIAN);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stores the balance under "yue" so that a recreated activity can read it back.
		outState.putDouble("yue", yue);
	}
	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState,
			PersistableBundle persistentState) {
		super.onRestoreInstanceState(savedInstanceState, persistentState);
		yue = savedInstanceState.getDouble("yue");
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode == Activity.RESULT_OK){
			if(requestCode == TI_XIAN){
				// The amount arrives as a string. For example, a balance of 500.0 and "120.5"
				// leaves 379.5. Here the text is plain double concatenation, not
				// DecimalFormatUtil.
				double tixianMoney = Double.parseDouble(data.getStringExtra("tixianMoney"));
				// The text and yue both take the new balance.
				double newyue = yue - tixianMoney;
				yue = newyue;
				wallet_yue_tv.setText(newyue+"");
				
			}
		}
	}
}
