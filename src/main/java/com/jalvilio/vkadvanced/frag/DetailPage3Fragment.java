/*
 * Shows a task's service-record web page in a WebView. onAttach keeps the host activity weakly
 * and, if it implements StartActListener, keeps it as the listener. initDatas builds the page URL
 * from the signed-in user and the task ID, then loads it at once. onCreateView inflates a new view
 * each time and loads the stored URL into it again. Links starting with "tel:" open the dialer
 * instead of navigating.
 */
package com.jalvilio.vkadvanced.frag;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.TaskDetailAdvanceActivity;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.inter.StartActListener;
import com.jalvilio.vkadvanced.util.Tools;

import java.lang.ref.WeakReference;

/**
 * 第三个标签ViewPager，内容为task相关服务记录
 *
 */
public class DetailPage3Fragment extends BaseFragment implements TaskDetailAdvanceActivity.InitDataListener {
	
	private WebView detail3_record_webview;
	private String url;
	private View view;
	private WeakReference<Activity> wact;
	private StartActListener listener;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		
		if (activity instanceof StartActListener){
			listener = (StartActListener) activity;
		}
		wact= new WeakReference<Activity>(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A fresh view is inflated on every call, replacing any view made in initDatas. The URL is
		// then loaded again into the new WebView.
		view = inflater.inflate(R.layout.pager_detail3,null);
		if (url != null) {
			initView(url);
		}
		
		return view;
	}
	
	private void initView(String url){
		// Nothing is loaded once the weakly held activity has been collected.
		if (wact.get()==null)
			return;
		detail3_record_webview =(WebView) view.findViewById(R.id.detail3_record_webview);
		detail3_record_webview.setHorizontalScrollBarEnabled(false);// 水平不显示
		detail3_record_webview.getSettings().setJavaScriptEnabled(true); // 设置WebView属性
		DataClass.getUser(wact.get());
		detail3_record_webview.loadUrl(url);

		detail3_record_webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView webview, String url) {
				// The number is the rest of the link after "tel:", trimmed, so "tel: 12345" dials
				// "12345".
				if (url.startsWith("tel:")) {// 多类型拨打电话
					Intent intent = Tools.getDialIntent(url.substring(4).trim());
					startActivity(intent);
					return true;
				}
				webview.loadUrl(url);
				return false;
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {				
				super.onPageFinished(view, url);
			}
			
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);				
			}
		});

		detail3_record_webview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {

			}
		});

	}


	@Override
	public void initData(Task task, Activity act) {
		initDatas(task, act);

	}
	
	
	@Override
	public void initDatas(Task task, Activity act) {
		super.initDatas(task, act);
		if (task==null)
			return;

		User user = DataClass.getUser(act);
		// The URL joins the user's host number between URL1 and URL2, then names page.aspx with
		// the company ID, user ID and task ID as query values.
		url = HttpRequestURL.URL1
				+ user.getHostNum()
				+ HttpRequestURL.URL2
				+ "page.aspx?type=applymine&comid="
				+ user.getCompanyID()
				+ "&uid="
				+ user.getID()
				+ "&taskId="
				+ task.getID();
		// The view is created here only when initDatas runs before onCreateView, so initView has a
		// WebView to find.
		if (view==null) {
			view = LayoutInflater.from(act).inflate(R.layout.pager_detail3, null);
		}
		initView(url);
	}

}
