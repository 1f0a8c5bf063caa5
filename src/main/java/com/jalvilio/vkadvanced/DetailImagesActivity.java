/*
 * Shows the image attachments of the task passed in the "task" extra as a grid, and opens a zoom
 * viewer when an image is tapped. onCreate shows a wait dialog and starts a background thread. The
 * thread reads URL records from PicDao for the current user, company and task, builds full image
 * URLs and posts the list to MyHandler. The handler runs on the main thread, dismisses the dialog
 * and passes the list to notifyImages, which refills urlLists in place for the grid adapter.
 */
package com.jalvilio.vkadvanced;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.adapter.DetailImageAdapter;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.DownPicUrl;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.dao.PicDao;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.util.MeasureUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 任务附件图片页面
 */
public class DetailImagesActivity extends BaseActivity {
	private MyHandler myHandler;
	private GridView gridview;
	private ImageView home_iv;
	//gridview的数据源
	private List<String> urlLists = new ArrayList<>();
	private Task task;
	private DetailImageAdapter adapter;
	private IDialog waitDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.detail_images_activity);
		//初始化消息处理器
		myHandler = new MyHandler(this);
		//接收传过来的任务数据
		task = (Task) getIntent().getSerializableExtra("task");

		waitDialog = new WaitDialog().create(this).canCancel(true);
		initHead();
		//初始化界面
		initView();
		//初始化数据
		initData();
		ActivityList.addActivity(DetailImagesActivity.this);
	}

	private void initView() {
		home_iv = (ImageView) findViewById(R.id.home_iv);
		home_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		gridview = (GridView) findViewById(R.id.gridview);
		//点击图片放大预览
		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// The cast to ArrayList holds because urlLists is created as an ArrayList and
				// never reassigned. The whole list and the tapped index are passed so the viewer
				// can page through all images.
				if (urlLists != null && urlLists.size() > 0) {
					Intent intent = new Intent(DetailImagesActivity.this,NetImageZoomActivity.class);
					intent.putStringArrayListExtra("image_net_list", (ArrayList<String>) urlLists);
					intent.putExtra("current_net_img_position", position);
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			}
		});
	}

	private void initHead(){
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
			LinearLayout fiv_ll = (LinearLayout) findViewById(R.id.title_ll);
			LinearLayout.LayoutParams fiv_ll_param = (LinearLayout.LayoutParams) fiv_ll.getLayoutParams();
			int height = MeasureUtil.getTitleHeight(DetailImagesActivity.this);
			fiv_ll_param.topMargin = fiv_ll_param.topMargin + height;
			fiv_ll.setLayoutParams(fiv_ll_param);
		}
	}

	/**
	 * 填充数据源 gridview刷新操作
	 * @param list 图片地址列表
	 */
	private void notifyImages(List<String> list) {
		// A null or empty list keeps the images already shown and only shows a toast.
		if (list==null||list.size()==0) {
			showToast("该工单未上传附件");
			return ;
		}
		// The list is refilled in place because the adapter holds this same list instance;
		// notifyDataSetChanged then redraws the grid.
		urlLists.clear();
		urlLists.addAll(list);
		if (adapter==null) {
			adapter = new DetailImageAdapter(DetailImagesActivity.this, urlLists);
			gridview.setAdapter(adapter);
		}else {
			adapter.notifyDataSetChanged();
		}
	}


	private void initData() {
		showDialog();
		new Thread(new Runnable() {

			@Override
			public void run() {
				PicDao dao = PicDao.getInstance(DetailImagesActivity.this);
				User user = DataClass.getUser(DetailImagesActivity.this.getApplicationContext());
				ArrayList<DownPicUrl> downPicUrls = dao
						.getImageUrls(user.getID(), user.getCompanyID(),
								task.getID());

				// Stays null when the DAO returns nothing; notifyImages treats null and empty the
				// same way.
				List<String> temp=null;
				if (downPicUrls != null && downPicUrls.size() > 0) {

					/**
					 * 过滤掉空的图片地址
					 */
					temp = new ArrayList<String>();

					for (int i = 0; i < downPicUrls.size(); i++) {
						if (!downPicUrls.get(i).getFileUrl().equals("")) {
							// A file URL such as "a.jpg" becomes PIC_URL1 +
							// "/voucher/finish/a.jpg".
							temp.add(HttpRequestURL.PIC_URL1 + "/voucher/finish/" + downPicUrls.get(i).getFileUrl());
						}
					}
				}
				// The result goes through the handler because the grid and the dialog must be
				// changed on the main thread, not on this worker thread.
				Message obtain = myHandler.obtainMessage();
				obtain.obj = temp;
				myHandler.sendMessage(obtain);
			}
		}).start();
	}

	private void showDialog() {
		// Recreated if onDestroy has already cleared it; this new copy is not set cancellable.
		if (waitDialog==null) {
			waitDialog=new WaitDialog().create(this);
		}
		waitDialog.show();
	}

	private void hideDialog() {
		if (waitDialog!=null) {
			waitDialog.dismiss();
		}
	}

	/**
	 * Static, with a weak reference, so a message still queued after the activity is gone neither
	 * keeps it alive nor touches it. If the activity has been collected, the message does nothing.
	 * It is created in onCreate, so it runs on the main thread's looper.
	 */
	private static class MyHandler extends Handler{
		WeakReference<Activity> wact;

		public MyHandler(DetailImagesActivity activity) {
			wact= new WeakReference<Activity>(activity);
		}
		@Override
		public void handleMessage(Message msg) {
			DetailImagesActivity act=(DetailImagesActivity) wact.get();
			if (act==null) {
				return;
			}
			act.hideDialog();
			act.notifyImages((List<String>)msg.obj);
			super.handleMessage(msg);
		}
	};

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (waitDialog!=null) {
			waitDialog.dismiss();
			waitDialog=null;
		}
		ActivityList.removeActivity(DetailImagesActivity.this);
		System.gc();
	}
}
