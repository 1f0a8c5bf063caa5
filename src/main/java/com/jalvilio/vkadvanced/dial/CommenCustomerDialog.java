/*
 * Lists the company's common customers in a paged, searchable dialog and passes the tapped
 * customer to the host activity through SelectCustomerListener. show() and each search call
 * getCommenCustomer, which resets to page 1 and fetches on a worker thread. Scrolling to the
 * bottom of the list fetches the next page. Both fetches post their result to MyHandler, with what
 * 1 for a fresh load and 2 for an appended page, and notifyAdapter merges it into lists. page,
 * key, lists and the scroll listener's isLoading flag together decide which page is requested next
 * and whether more loading is allowed.
 */
package com.jalvilio.vkadvanced.dial;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.adapter.CommenCustomerAdapter;
import com.jalvilio.vkadvanced.bean.CommenCustomer;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.dao.UserDao;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class CommenCustomerDialog extends Dialog  {
	private ProgressDialog progressDialog = null;
	// 当前页
	private int page = 1;
	// 分页大小
	private static int pageSzie = 20;
	// 客户列表
	private List<CommenCustomer> lists = new ArrayList<CommenCustomer>();
	/**
	 * Held weakly so a pending worker thread does not keep the activity alive; the fetch code
	 * reads it with get().
	 */
	private WeakReference<Activity> wact;
	private ListView customer_lv;
	private View footView;
	private CommenCustomerAdapter adapter = null;

	private SelectCustomerListener selectCustomerListener;
	/**
	 * The current search text. The load-more request reuses it, so later pages match the same
	 * filter.
	 */
	private String key = "";
	private MyHandler handler;
	private MyScollListener scrollListener;

	public CommenCustomerDialog(Context context, final Activity act) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_commen_customer, null);
		setContentView(view);
		Window dialogWindow = getWindow();

		// 设置居中
		dialogWindow.setGravity(Gravity.CENTER);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();

		DisplayMetrics dm = new DisplayMetrics();
		// The context must itself be an Activity, or this cast throws ClassCastException.
		Activity activity = (Activity) context;
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		Point point = new Point();
		activity.getWindowManager().getDefaultDisplay().getSize(point);

		dialogWindow.setAttributes(lp);
		setCanceledOnTouchOutside(true);

		progressDialog = new ProgressDialog(getContext());
		progressDialog.setTitle("提示信息");
		progressDialog.setMessage("正在加载...");
		progressDialog.setCancelable(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

		// Two activity arguments are used: context builds the views, and act supplies the listener
		// and the data calls.
		wact = new WeakReference<Activity>(act);

		if( act instanceof  SelectCustomerListener)
			selectCustomerListener = (SelectCustomerListener) act;
		// The handler is created on the constructing thread, so that thread needs a Looper; the
		// main thread has one.
		handler = new MyHandler();

		customer_lv = (ListView) view.findViewById(R.id.customer_lv);

		// Footer row shown while a next page loads. It sits at position lists.size() in the list.
		footView = LayoutInflater.from(context).inflate(R.layout.foot_boot,
				null);
		footView.setVisibility(View.GONE);
		customer_lv.addFooterView(footView);

		// 列表加滚动监听
		scrollListener = new MyScollListener();
		customer_lv.setOnScrollListener(scrollListener);
		customer_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
									long arg3) {
				// position < lists.size() excludes the footer row, so tapping the footer selects
				// nothing.
				if (selectCustomerListener != null&&lists!=null&&position < lists.size()) {
					selectCustomerListener.setSelectCus(lists.get(position));
					dismiss();
				}
			}
		});
		
		customer_search_et=(EditText) view.findViewById(R.id.customer_search_et);
		customer_search_et.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				boolean handled = false;
				// A search starts either from the keyboard's send action or from an Enter key
				// event.
				if (actionId == EditorInfo.IME_ACTION_SEND){
				    handled = true;
				}
				if ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
				    handled = true;
				}
				if (handled) {
					key=customer_search_et.getText().toString();
					
					getCommenCustomer(key);
					return true;
				}
				return false;
			}
		});
		
		customer_search_bt=(Button) view.findViewById(R.id.customer_search_bt);
		
		customer_search_bt.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				key=customer_search_et.getText().toString(); 
				getCommenCustomer(key);
			}
		});
	}
	
	private EditText customer_search_et;
	private Button customer_search_bt;
	@Override
	public void show() {
		// Clears the filter so each reopening starts with the unfiltered first page.
		key = "";
		getCommenCustomer("");
		super.show();
	}

	/**
	 * 加载数据
	 */
	private void getCommenCustomer(final String key) {
		// A new query always starts at page 1 and turns paging back on, even if the previous query
		// ran out of pages.
		page = 1;
		scrollListener.isLoading = false;
		progressDialog.show();
		new Thread(new Runnable() {

			@Override
			public void run() {

				Message msg = handler.obtainMessage();

				List<CommenCustomer> commenCustomers = null;
				try {

					commenCustomers = UserDao.getInstance(wact.get())
							.getCommenCustomer(
									DataClass.getUser(wact.get()).getCompanyID(),
									page, pageSzie, key);

				} catch (IOException e1) {
					e1.printStackTrace();
				}

				// On IOException the message still goes out with a null list, and the what=1
				// branch turns that into a dismiss.
				msg.obj = commenCustomers;
				msg.what = 1;
				handler.sendMessage(msg);

			}
		}).start();
	}

	@Override
	public void dismiss() {
		super.dismiss();
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/*
	 * 滚动监听
	 */
	private class MyScollListener implements AbsListView.OnScrollListener {
		private int lastItem;
		/**
		 * Set from the list's own count in onScroll, which includes the footer row.
		 */
		private int totalItemCount = 20;
		private boolean isLoading = false;

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// Index one past the last visible row. It equals totalItemCount when the bottom of the
			// list is on screen.
			lastItem = firstVisibleItem + visibleItemCount;
			this.totalItemCount = totalItemCount;
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			// Loads only when the bottom row is visible, scrolling has stopped and no load is
			// pending. For example, 20 customers plus the footer make 21 rows. With rows 14 to 20
			// visible, lastItem is 14 + 7 = 21, so page 2 is requested once the list settles.
			if (!isLoading && lastItem == totalItemCount
					&& scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
				footView.setVisibility(View.VISIBLE);
				// page is advanced before the thread starts, and the thread reads it for the
				// request.
				page++;
				isLoading = true;
				if (progressDialog != null)
					progressDialog.show();
				// 加载更多
				new Thread(new Runnable() {

					@Override
					public void run() {
						Message msg = handler.obtainMessage();

						List<CommenCustomer> commenCustomers = null;
						try {

							commenCustomers = UserDao.getInstance(wact.get())
									.getCommenCustomer(
											DataClass.getUser(wact.get()).getCompanyID(),
											page, pageSzie, key);

							// 加载不足一页，则停止加载
							if (commenCustomers != null
									&& commenCustomers.size() >= pageSzie) {
								// isLoading is cleared only after a full page. A short page, an
								// empty page or a failure leaves it true, so no further pages load
								// until getCommenCustomer resets it.
								isLoading = false;
							}

						} catch (IOException e) {
							e.printStackTrace();
						}
						msg.obj = commenCustomers;
						msg.what = 2;
						handler.sendMessage(msg);
					}
				}).start();
			}
		}
	}

	/**
	 * 消息通知
	 */
	private class MyHandler extends Handler {
		/**
		 * Runs on the constructing thread, so it may touch views. The spinner is hidden first for
		 * both message kinds.
		 */
		public void handleMessage(Message msg) {
			if (progressDialog != null && progressDialog.isShowing())
				progressDialog.dismiss();

			switch (msg.what) {
			case 1:
				List<CommenCustomer> commenCustomers = (List<CommenCustomer>) msg.obj;
				// An empty or failed first load closes the dialog, including a search that matches
				// nothing.
				if (commenCustomers == null|| commenCustomers.size() == 0) {
					dismiss();
					Toast.makeText(wact.get(), "未存在常用客户数据，请配置后重试", Toast.LENGTH_SHORT).show();
					return;
				}
				notifyAdapter(commenCustomers, true);
				break;
			case 2:
				commenCustomers = (List<CommenCustomer>) msg.obj;

				// When a page load fails, the footer stays visible and notifyAdapter shows a
				// toast.
				if (commenCustomers != null) {
					footView.setVisibility(View.GONE);
				}
				notifyAdapter(commenCustomers, false);
				break;
			}

			super.handleMessage(msg);
		}
	}

	/**
	 * 通知适配器更新数据
	 * 
	 * @param commenCustomers
	 *            后台返回的数据
	 * @param isNew
	 *            是否是重新加载还是分页加载
	 */
	private void notifyAdapter(List<CommenCustomer> commenCustomers, boolean isNew) {
		// Nothing is merged for null or empty input, so lists keeps its previous rows.
		if (commenCustomers == null || commenCustomers.size() == 0) {
			Toast.makeText(wact.get(), "未能获取到数据，请稍候重试",
					Toast.LENGTH_SHORT).show();
			return;
		}
		if (isNew)
		{
			// A fresh load replaces the rows, while a page load appends to them.
			lists.clear();
		}
		lists.addAll(commenCustomers);
		// The adapter is built once over lists. Later loads change lists and only call
		// notifyDataSetChanged.
		if (adapter == null) {
			adapter = new CommenCustomerAdapter(wact.get(), lists);
			customer_lv.setAdapter(adapter);
		} else {
			adapter.notifyDataSetChanged();
		}
	}
	/**
	 * Implemented by the host activity to receive the tapped customer; without it, taps do
	 * nothing.
	 */
	public interface SelectCustomerListener {
		void setSelectCus(CommenCustomer customer);
	}
}
