/*
 * Lists WeChat-sourced work orders, filtered by state and a search query, and lets the user
 * batch-select them to cancel or to convert into regular orders. Loading, paging and selection all
 * live in TaskWeixinFragmentPresenter; this activity forwards widget events to it and gets
 * list-state callbacks back through ITaskWeixinFragmentView. Batch actions show a wait dialog,
 * pass the selection and a MyHandler to the presenter, and get their result as a Message. The
 * handler dismisses the dialog, shows the outcome and refreshes on success.
 */
package com.jalvilio.vkadvanced;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.bean.WechatTask;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.inter.HideKeyBoardListener;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.inter.ITaskWeixinFragmentView;
import com.jalvilio.vkadvanced.presenter.TaskWeixinFragmentPresenter;
import com.jalvilio.vkadvanced.swipemenulistview.SwipeMenuListView;
import com.jalvilio.vkadvanced.util.ActivityUtil;
import com.jalvilio.vkadvanced.util.MeasureUtil;
import com.jalvilio.vkadvanced.view.XListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class TaskWeixinActivity extends BaseActivity implements ITaskWeixinFragmentView,
		XListView.IXListViewListener, AdapterView.OnItemClickListener,
		View.OnClickListener, HideKeyBoardListener {

	/**
	 * Message.what codes that MyHandler uses to route presenter results to cancelTaskResult or
	 * wxToTASK.
	 */
	public static final int CANCELTASK = 30;
	public static final int WXTOTASK = 31;


	private ImageView taskweixin_home_iv;
	private ImageView taskweixin_select_iv; // 筛选图标

	private SwipeMenuListView task_lv; // 居家工单列表
	private TextView taskweixin_null_tv; // 工单列表为空

	private LinearLayout taskweixin_detail2_ll; // 搜索布局
	private ImageView taskweixin_search; // 搜索布局警告图片
	private EditText taskweixin_search_et; // 搜索框
	private ImageView taskweixin_search_iv; // 搜索模块打开工具
	private ImageView taskweixin_search_now_iv; // 确定搜索

	private LinearLayout taskweixin_detail1_ll; // 批量操作菜单布局
	private LinearLayout taskweixin_bootom_ll;
	private RelativeLayout taskweixin_select_rl; // 全选布局
	private Button taskweixin_select_btn;
	private TextView taskweixin_select_tv; // 全选/撤销标志

	private Button taskweixin_toTask_btn; // 转工单
	private Button taskweixin_cancel_btn; // 撤销工单

	// spinner
	private Spinner taskweixin_stateSp;
	private List<String> taskStates = new ArrayList<String>();
	/**
	 * Last spinner label picked. It stays "" until the spinner reports a selection, and the filter
	 * click treats "" like "全部".
	 */
	private String str_state = "";
	private ArrayAdapter<String> state_adapter;

	/**
	 * Starts as pending, matching spinner index 1 set in initView, so the first load and the
	 * visible label agree.
	 */
	private String state = WechatTask.StateType.DCL; // 状态（ALL全部 DCL待处理 YCX已撤消 YCL已处理）

	private TaskWeixinFragmentPresenter presenter;

	private IDialog waitDialog;
	private MyHandler myHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frag_taskweixin);

		waitDialog = new WaitDialog();
		// One dialog instance is reused for every batch action. It is dismissed by hideWait,
		// endLoad or MyHandler.
		waitDialog.create(this).canCancel(true);

		myHandler = new MyHandler(this);
		this.presenter = new TaskWeixinFragmentPresenter(this, this);
		this.presenter.setListViewAdapter(task_lv);


		// 设置状态
		this.presenter.setState(this.state);

		// Hides the keyboard before the first refresh.
		this.hide();

		this.onRefresh();

		ActivityList.addActivity(this);
	}

	@Override
	public void initView() {
		taskweixin_home_iv = (ImageView) findViewById(R.id.taskweixin_home_iv); //home图标
		taskweixin_select_iv = (ImageView) findViewById(R.id.taskweixin_select_iv); //状态筛选图标
		// 状态筛选Spinner
		taskweixin_stateSp = (Spinner) findViewById(R.id.taskweixin_stateSp);
		// 状态内容
		taskStates.add("全部");
		taskStates.add("待处理");
		taskStates.add("已处理");
		taskStates.add("已撤消");
		// 适配器
		state_adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, taskStates);
		// 设置下拉列表的风格
		state_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 将adapter 添加到spinner中
		taskweixin_stateSp.setAdapter(state_adapter);
		// Index 1 is "待处理", kept in step with the DCL default of the state field.
		taskweixin_stateSp.setSelection(1);

		// 工单列表
		task_lv = (SwipeMenuListView) findViewById(R.id.taskweixin_lv);

		task_lv.setRefreshTime("刚刚");
		taskweixin_null_tv = (TextView) findViewById(R.id.taskweixin_null_tv);
		// 搜索框
		taskweixin_search = (ImageView) findViewById(R.id.taskweixin_search);
		taskweixin_search_et = (EditText) findViewById(R.id.taskweixin_search_et);
		taskweixin_search_iv = (ImageView) findViewById(R.id.taskweixin_search_iv);
		taskweixin_search_now_iv = (ImageView) findViewById(R.id.taskweixin_search_now_iv);

		// 批量操作菜单

		taskweixin_detail2_ll = (LinearLayout) findViewById(R.id.taskweixin_detail2_ll);
		taskweixin_detail1_ll = (LinearLayout) findViewById(R.id.taskweixin_detail1_ll);
		taskweixin_bootom_ll = (LinearLayout) findViewById(R.id.taskweixin_bootom_ll);
		taskweixin_select_btn = (Button) findViewById(R.id.taskweixin_select_btn);
		taskweixin_select_tv = (TextView) findViewById(R.id.taskweixin_select_tv);
		taskweixin_select_rl = (RelativeLayout) findViewById(R.id.taskweixin_select_rl);

		taskweixin_toTask_btn = (Button) findViewById(R.id.taskweixin_toTask_btn);
		taskweixin_cancel_btn = (Button) findViewById(R.id.taskweixin_cancel_btn);


		// The batch bar starts visible because the default filter is pending. The filter click
		// hides it for every other state.
		taskweixin_bootom_ll.setVisibility(View.VISIBLE);

		this.changeHideSize();
	}

	public void changeHideSize() {
		// 工单列表为空的提示
		Drawable[] drawables = taskweixin_null_tv.getCompoundDrawables();

		// Shrinks the top compound drawable to half its natural size. For example, 200x160 becomes
		// bounds (0,0,100,80). setCompoundDrawables uses these bounds as given.
		drawables[1].setBounds(0, 0, drawables[1].getIntrinsicWidth() / 2, drawables[1].getIntrinsicHeight() / 2);

		taskweixin_null_tv.setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
	}

	@Override
	public void addListener() {
		taskweixin_home_iv.setOnClickListener(this);
		taskweixin_null_tv.setOnClickListener(this);

		taskweixin_select_iv.setOnClickListener(this);
		task_lv.setXListViewListener(this);
		task_lv.setOnItemClickListener(this);

		taskweixin_select_rl.setOnClickListener(this);
		taskweixin_select_btn.setOnClickListener(this);

		taskweixin_cancel_btn.setOnClickListener(this);
		taskweixin_toTask_btn.setOnClickListener(this);

		taskweixin_search.setOnClickListener(this);
		taskweixin_search_iv.setOnClickListener(this);
		taskweixin_search_now_iv.setOnClickListener(this);

		taskweixin_search_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {

				String str = taskweixin_search_et.getText().toString();
				if (hasFocus) {
					// The field uses this literal text as a placeholder. Focusing clears it only
					// when the text is still exactly the placeholder, so typed input survives.
					if (str != null && str.equals("单号/客户姓名/客户电话/地址")) {
						taskweixin_search_et.setText("");
					}
				}
			}
		});

		// spinner事件监听
		taskweixin_stateSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				// Only records the label; the filter is applied when the filter icon is clicked.
				str_state = taskStates.get(arg2);

			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {

			}

		});

	}

	@Override
	public void initHead() {
		// From API 19, the header's top margin grows by MeasureUtil.getTitleHeight. For example, a
		// 40px margin plus 60px becomes 100px.
		if (Build.VERSION.SDK_INT >= 19) {
			LinearLayout llDetail = (LinearLayout) findViewById(R.id.taskweixin_detail_ll);

			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llDetail.getLayoutParams();

			int statusBarHeight = MeasureUtil.getTitleHeight(this);

			params.topMargin += statusBarHeight;
			llDetail.setLayoutParams(params);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is ignored and the others shift down by one, so clicking position 3 asks the
		// presenter for task index 2.
		if (position == 0) {
			return;
		}

		this.presenter.getTask((position - 1));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.taskweixin_home_iv:
				this.finish();
				break;
			case R.id.taskweixin_null_tv:
				// 刷新数据
				this.onRefresh();
				break;
			case R.id.taskweixin_select_iv:// 状态筛选
				// Maps the chosen label to a state code. A label matching none of the branches
				// leaves the previous state unchanged.
				if (str_state.equals("") || str_state.equals("全部")) {
					state = WechatTask.StateType.ALL;
				} else if (str_state.equals("待处理")) {
					state = WechatTask.StateType.DCL;
				} else if (str_state.equals("已处理")) {
					state = WechatTask.StateType.YCL;
				} else if (str_state.equals("已撤消")) {
					state = WechatTask.StateType.YCX;
				}

				// Batch cancel/convert is offered only for pending orders.
				if (state.equals(WechatTask.StateType.DCL)) {
					taskweixin_bootom_ll.setVisibility(View.VISIBLE);
				} else {
					taskweixin_bootom_ll.setVisibility(View.GONE);
				}

				// The presenter must get the new state before onRefresh, so the reload uses it.
				this.presenter.setState(this.state);

				this.onRefresh();
				break;
			case R.id.taskweixin_search:// 搜索框
				taskweixin_detail1_ll.setVisibility(View.GONE);
				break;
			case R.id.taskweixin_search_iv:
				// 清除输入框的数据
				this.taskweixin_search_et.setText("单号/客户姓名/客户电话/地址");
				taskweixin_search_iv.setFocusable(true);
				taskweixin_search_iv.setFocusableInTouchMode(true);
				taskweixin_search_iv.requestFocus();

				this.hide();

				this.taskweixin_detail1_ll.setVisibility(View.VISIBLE);

				// 刷新布局
				this.presenter.setQuery("");

				this.presenter.resetPage();
				resetLoadEnd();
				this.presenter.updateData();
				break;
			case R.id.taskweixin_search_now_iv:
				String query = this.taskweixin_search_et.getText().toString();
				// The placeholder text is treated as no query.
				if (query.equals("单号/客户姓名/客户电话/地址")) {
					query = "";
				}

				this.hide();

				this.presenter.setQuery(query);

				this.presenter.resetPage();
				resetLoadEnd();

				this.presenter.updateData();
				break;
			case R.id.taskweixin_select_rl: // 全选/撤销撤销
			case R.id.taskweixin_select_btn:
				// The label's text decides the toggle direction, so the label and the button's
				// selected state must be changed together.
				if ("全选".equals(taskweixin_select_tv.getText().toString())) {
					//全选
					this.presenter.selectAll();

					taskweixin_select_tv.setText("撤销");
					taskweixin_select_btn.setSelected(true);
				} else {
					// 撤销
					this.presenter.revokeALL();

					taskweixin_select_tv.setText("全选");
					taskweixin_select_btn.setSelected(false);
				}
				break;
			case R.id.taskweixin_cancel_btn:// 撤销工单
				List<WechatTask> tasks_cancels = this.presenter.getSelectTasks();
				// Does nothing but toast when nothing is selected, so no wait dialog opens.
				if (tasks_cancels == null || tasks_cancels.size() == 0) {
					showToast("请选择任意工单操作");
					return;
				}
				this.waitDialog.show();

				// The result arrives later through myHandler as a CANCELTASK message.
				this.presenter.cancelWechatTask(tasks_cancels, this.myHandler);
				break;
			case R.id.taskweixin_toTask_btn:// 转工单

				List<WechatTask> tasks_totasks = this.presenter.getSelectTasks();
				if (tasks_totasks == null || tasks_totasks.size() == 0) {
					showToast("请选择任意工单操作");
					return;
				}
				this.waitDialog.show();

				// The result arrives later through myHandler as a WXTOTASK message.
				this.presenter.wechatTaskToTask(tasks_totasks, this.myHandler);
				break;
			default:
				break;
		}
	}

	private void wxToTASK(VerificationModel ver) {
		if (ver != null) {
			// Only ret "1" counts as success, which triggers a reload. A null result shows
			// nothing, though the dialog is already dismissed.
			if (ver.getRet().equals("1")) {
				this.showToast("转入工单成功");

				this.onRefresh();
			} else {
				this.showToast("转入工单失败");
			}
		}
	}

	private void cancelTaskResult(VerificationModel ver) {
		if (ver != null) {
			if (ver.getRet().equals("1")) {
				// Both branches show the server's message; only success reloads the list.
				this.showToast(ver.getMsg());

				this.onRefresh();
			} else {
				this.showToast(ver.getMsg());
			}
		}
	}

	@Override
	public void onRefresh() {
		// Resets paging and re-enables pull-to-load before fetching, so a list that hit its end
		// can page again.
		this.presenter.resetPage();
		this.resetLoadEnd();
		this.presenter.updateData();
	}

	@Override
	public void onLoadMore() {
		// Lets the presenter mark the request as a load-more before it fetches the next page.
		this.presenter.isLoadMore();
		this.presenter.loadMoreData();
	}

	public void resetLoadEnd() {
		this.task_lv.setPullLoadEnable(true);
	}

	@Override
	public void endLoad() {
		// Called when no more pages exist. It turns off pull-to-load until the next reset and
		// closes any wait dialog.
		this.task_lv.setPullLoadEnable(false);

		this.hideWait();
	}

	@Override
	public void showNull() {
		this.taskweixin_null_tv.setVisibility(View.VISIBLE);
		this.task_lv.setVisibility(View.GONE);
	}

	@Override
	public void hideNull() {
		this.taskweixin_null_tv.setVisibility(View.GONE);
		this.task_lv.setVisibility(View.VISIBLE);
	}

	@Override
	public void moveFirst() {
		// Selects position 1, the row that onItemClick maps to task index 0.
		this.task_lv.setSelection(1);
	}

	@Override
	public void hideWait() {
		if (null != this.waitDialog) {
			this.waitDialog.dismiss();
		}
	}

	@Override
	public void finishRefresh() {
		task_lv.stopRefresh(); // 关闭刷新动画
	}

	@Override
	public void showWait() {
		if (null != waitDialog) {
			waitDialog.show();
		}
	}

	@Override
	public void hide() {
		ActivityUtil.hideKeyBoard(this);
	}

	@Override
	public void show(View v) {
		ActivityUtil.showKeyBoard(this, v);
	}

	private static class MyHandler extends Handler {
		/**
		 * The weak reference lets the activity be collected while a result is still pending.
		 * Messages that arrive afterwards are dropped.
		 */
		private WeakReference<Activity> wact;

		public MyHandler(TaskWeixinActivity activity) {
			wact = new WeakReference<Activity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			TaskWeixinActivity activity = (TaskWeixinActivity) (wact.get());
			if (activity == null) {
				return;
			}
			// The dialog is dismissed for every message, including an unknown what code.
			if (activity.waitDialog != null) {
				activity.waitDialog.dismiss();
			}

			switch (msg.what) {
				case TaskWeixinActivity.WXTOTASK:
					activity.wxToTASK((VerificationModel) msg.obj);
					break;
				case TaskWeixinActivity.CANCELTASK:
					activity.cancelTaskResult((VerificationModel) msg.obj);
					break;
			}
			super.handleMessage(msg);
		}
	}

}
