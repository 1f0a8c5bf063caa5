/*
 * Reuses the wallet screen for the signed-in user's personal wallet. It swaps the visible rows to
 * show transfer records, loads the user record instead of the company record, and sends withdrawal
 * to a personal screen that also receives bank details. The fetch runs on a background thread and
 * delivers its User through MyHandler, which stores it in userInfo and updates yue and the balance
 * text, or shows a toast when it is null. The withdraw row does nothing until that fetch has
 * succeeded.
 */
package com.jalvilio.vkadvanced;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.dao.UserDao;

import java.io.IOException;

//个人钱包

public class WalletMyActivity extends WalletActivity {
	private User userInfo = null;
	/**
	 * A static nested class, so the handler reaches the activity only through its field. The
	 * default constructor binds it to the looper of the thread that creates it in initView.
	 */
	private static class MyHandler extends Handler{
		WalletMyActivity activity;
		public MyHandler(WalletMyActivity activity){
			this.activity = activity;
		}
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == GET_USERINFO){
				User user = (User) msg.obj;
				if(user == null){
					// 0 is Toast.LENGTH_SHORT.
					Toast.makeText(activity, "获取用户账户信息失败，请稍后重试", 0).show();
					
				}else{
					activity.userInfo = user;

					activity.yue = user.getMoney();
					// Here the balance text is plain double concatenation, not DecimalFormatUtil
					// as in the parent.
					activity.wallet_yue_tv.setText(user.getMoney()+"");
				}
			}
			super.handleMessage(msg);
		}
	}
	private MyHandler myHandler = null;
	@Override
	protected void initView() {
		super.initView();
		// myHandler must exist before initData runs, because the worker obtains its message from
		// it; the parent's onCreate calls initView before initData.
		myHandler = new MyHandler(this);
		wallet_money_stream_tr.setVisibility(View.GONE);
		wallet_transfer_record_tr.setVisibility(View.VISIBLE);
	}
	/**
	 * Tag of the message that carries the fetched User.
	 */
	private static final int GET_USERINFO=100;
	@Override
	protected void initData() {
		new Thread(new Runnable(){
			// The message is obtained when the Runnable is constructed, on the calling thread, and
			// filled in on the worker. An IOException yields a null obj, which the handler reports
			// with a toast.
			Message msg = myHandler.obtainMessage();
			User info = null;
			@Override
			public void run() {
				try {
					info = UserDao.getInstance(WalletMyActivity.this).getUserById(DataClass.getUser(WalletMyActivity.this).getID());
				} catch (IOException e) {
					e.printStackTrace();
					info = null;
				}
				msg.what = GET_USERINFO;
				msg.obj = info;
				myHandler.sendMessage(msg);
			}
			
		}).start();
	}
	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.home_iv:
			finish();
			break;
		case R.id.wallet_transfer_record_tr:
			startActivity(new Intent(this, WalletMyTransferRecordActivity.class));
			break;
		case R.id.wallet_withdraw_record_tr:
			intent = new Intent(this,WalletWithdrawRecordActivity.class);
			// Flags the record screen with "isMyWallet", where the parent passes "isComWallet".
			intent.putExtra("isMyWallet", true);
			startActivity(intent);
			break;
		case R.id.wallet_withdraw_tr:
			// 账户信息尚未加载成功时不进入提现
			if (userInfo == null)
				break;
			// Passes the balance plus bank name, holder and account from the loaded User. The
			// result comes back through the parent's TI_XIAN handling, which subtracts the amount
			// from yue.
			intent = new Intent(this, WalletMyWithdrawActivity.class);
			intent.putExtra("yue", yue);
			intent.putExtra("BankName", userInfo.getBankName());
			intent.putExtra("BankUserName", userInfo.getBankUserName());
			intent.putExtra("BankAccount", userInfo.getBankAccount());
			startActivityForResult(intent, TI_XIAN);
			break;
		default:
			break;
		}
	}
}
