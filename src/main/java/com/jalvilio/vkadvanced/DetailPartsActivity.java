/*
 * Shows a task's parts record as a web page in a WebView. onCreate reads the Task from the "task"
 * extra. initView then loads the user if needed, builds and loads the page URL in webConfig, and
 * links a progress bar to the page's loading progress. Both the task extra and a stored user are
 * required, because webConfig reads them without checks.
 */
package com.jalvilio.vkadvanced;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.util.MeasureUtil;

public class DetailPartsActivity extends BaseActivity {
	private ImageView query_home_iv;
	protected User user;
	private ProgressBar query_progress;
	private Task task;
	protected String url;
	protected WebView webview;
	private IDialog iDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_parts_activity);
		task=(Task)getIntent().getSerializableExtra("task");
		initHead();
		initView();
		ActivityList.addActivity(DetailPartsActivity.this);
	}

	private void initHead(){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			LinearLayout fiv_ll = (LinearLayout) findViewById(R.id.query_ll);
			LinearLayout.LayoutParams fiv_ll_param = (LinearLayout.LayoutParams) fiv_ll.getLayoutParams();
			int height = MeasureUtil.getTitleHeight(DetailPartsActivity.this);
			fiv_ll_param.topMargin = fiv_ll_param.topMargin + height;
			fiv_ll.setLayoutParams(fiv_ll_param);
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (iDialog!=null) {
			iDialog.dismiss();
		}
		ActivityList.removeActivity(DetailPartsActivity.this);
		iDialog=null;
	}

	private void initView() {
		iDialog=new WaitDialog();
		iDialog.create(this);
		query_home_iv=(ImageView)findViewById(R.id.query_home_iv);
		query_progress=(ProgressBar)findViewById(R.id.query_progress);
		query_home_iv.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		webview=(WebView)findViewById(R.id.webview);
		// 启动javascript
		webview.getSettings().setJavaScriptEnabled(true);
		// The user must be set before webConfig runs, because webConfig reads its host number and
		// company ID.
		if (user==null) {
			user=DataClass.getUser(DetailPartsActivity.this);
		}
		webConfig();
		webview.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// 最大进度值为100
				if (newProgress == 100) {
					// At 100 the bar is hidden; a lower value, such as 40, shows the bar at that
					// level.
					query_progress.setVisibility(View.GONE);
				} else {
					query_progress.setVisibility(View.VISIBLE);
					query_progress.setProgress(newProgress);
				}
			}
		});
		webview.setWebViewClient(new WebViewClient(){
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Links are loaded back into this same WebView, so navigation stays inside the
				// page instead of leaving the app.
				view.loadUrl(url);
				return false;
			}
		});
	}

	public void webConfig() {
		// The URL is built from the first configured prefix, the user's host number and a second
		// prefix, then the page path. Company ID, buyer phone and task ID are added as query
		// parameters.
		url=HttpRequestURL.URL1+user.getHostNum()+HttpRequestURL.URL2+"View/PartsRecord.aspx?comid="+user.getCompanyID()+"&phone="+task.getBuyerPhone()
				+"&taskid="+task.getID();
		webview.loadUrl(url);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		// The action bar's home button closes the page, like the back icon.
		if(item.getItemId() == android.R.id.home){
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
