/*
 * Opens the mall page in a WebView and identifies the user by ID plus a key, the uppercase MD5 hex
 * of "ID_UserName". Links stay inside the WebView, the back key walks its history before leaving
 * the screen, and onDestroy tears the WebView down.
 */
package com.jalvilio.vkadvanced;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.User;

import java.security.MessageDigest;

/**
 * 优品商城
 */
public class YouStoreActivity extends BaseActivity {
	private ImageView store_home;
	private WebView store_web;
	private WebSettings store_setting;

	@Override protected boolean isImmersiveStatusBar() {
		return false;
	}
	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_you_store);

		// These private setup steps are called here in this order, since initData needs the
		// WebView that initView finds.
		initView();
		initData();
		addListener();
	}

	private void initView() {
		store_home = (ImageView) findViewById(R.id.store_home);
		store_web = (WebView) findViewById(R.id.store_web);

	}
	private void initData() {
		store_setting = store_web.getSettings();
		store_setting.setJavaScriptEnabled(true);

		// 自适应屏幕大小
		store_setting.setSupportZoom(true);
		store_setting.setUseWideViewPort(true);
		store_setting.setLoadWithOverviewMode(true);

		User user= DataClass.getUser(this);
		String ukey=MD5(user.getID()+"_"+user.getUserName());
		// "出错" is what MD5 returns when the digest is unavailable; in that case a toast is shown
		// and no page is loaded. For example, ID 12 and name abc hash the string "12_abc".
		if(ukey.equals("出错")){
			showToast("加密出错了~");
			return;
		}

		// Built from HttpRequestURL.URL1 and the user's host number, with the user ID and key as
		// query parameters.
		String url=HttpRequestURL.URL1+user.getHostNum()+".mallhost.example/forAppMall/mall/MallIndex.aspx?uId="+user.getID()+"&uKey="+ukey;

		store_web.loadUrl(url);
		store_web.setWebViewClient(new WebViewClient() {
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// 返回值是true的时候控制去WebView打开，为false调用系统浏览器或第三方浏览器
				view.loadUrl(url);
				return true;
			}
		});

	}
	private void addListener() {
		store_home.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}


	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back goes to the previous web page while there is history; otherwise the default key
		// handling applies.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && store_web.canGoBack()) {
			store_web.goBack(); // goBack()表示返回WebView的上一页面
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override protected void onDestroy() {
		if (store_web != null) {
			// Blanks the page and clears history, then detaches the WebView from its parent before
			// destroy. Destroy has to follow removal from the view tree. Nulling the field lets
			// the null check skip a second teardown.
			store_web.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
			store_web.clearHistory();

			((ViewGroup) store_web.getParent()).removeView(store_web);
			store_web.destroy();
			store_web = null;
		}
		super.onDestroy();
	}


	/** 计算字符串的MD5，返回大写十六进制
	 * @param s 需要加密的字符串
	 */
	public static String MD5(String s) {
		MessageDigest digest;
		try {
			digest = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			e.getMessage();
			return "出错";
		}
		// Each char is cast to a byte, which keeps only its low 8 bits, so characters above 0xFF
		// are not hashed by their full value.
		char[] chars = s.toCharArray();
		byte[] bytes = new byte[chars.length];
		for (int i = 0; i < chars.length; i++) {
			bytes[i] = (byte) chars[i];
		}
		byte[] md = digest.digest(bytes);
		StringBuffer hexValue = new StringBuffer();
		for (int i = 0; i < md.length; i++) {
			// Masking with 0xff turns the signed byte into 0 to 255. Values below 16 get a leading
			// zero so each byte gives two digits: 0x0A becomes "0a", uppercased to "0A" at the
			// end.
			int val = md[i] & 0xff;
			if (val < 16) {
				hexValue.append("0");
			}
			hexValue.append(Integer.toHexString(val));
		}
		return hexValue.toString().toUpperCase();
	}
}
