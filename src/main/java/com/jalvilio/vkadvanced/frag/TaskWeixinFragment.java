/*
 * Shows a paged, pull-to-refresh list of WechatTask items that a TaskWeixinFragmentPresenter
 * loads. The fragment handles filtering by state, searching and select-all, and it is handed to
 * that presenter as its view. The host activity may implement four listener interfaces, which the
 * fragment uses for the wait indicator, hiding the keyboard, going home and starting the detail
 * screen. Each full reload runs in the same order: presenter.resetPage, then resetLoadEnd, then
 * presenter.updateData. Load-more calls go through the same presenter. The spinner's chosen label
 * is mapped to a WechatTask.StateType code only when the filter icon is pressed.
 */
package com.jalvilio.vkadvanced.frag;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.bean.WechatTask;
import com.jalvilio.vkadvanced.inter.FragmentHomeListener;
import com.jalvilio.vkadvanced.inter.HideKeyBoardListener;
import com.jalvilio.vkadvanced.inter.ITaskWeixinFragmentView;
import com.jalvilio.vkadvanced.inter.StartActListener;
import com.jalvilio.vkadvanced.presenter.TaskWeixinFragmentPresenter;
import com.jalvilio.vkadvanced.swipemenulistview.SwipeMenuListView;
import com.jalvilio.vkadvanced.util.MeasureUtil;
import com.jalvilio.vkadvanced.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class TaskWeixinFragment extends BaseFragment implements
		ITaskWeixinFragmentView, XListView.IXListViewListener,
		AdapterView.OnItemClickListener, View.OnClickListener {

	private View view;

	private Spinner taskweixin_stateSp;

	private ArrayAdapter<String> state_adapter;

	/**
	 * Spinner labels in position order; onItemSelected indexes this list by position, so the order
	 * must match what the adapter shows.
	 */
	private List<String> taskStates = new ArrayList<String>();

	/**
	 * Label last picked in the spinner. It starts empty, and the filter code treats empty the same
	 * as the first ("all") label.
	 */
	private String str_state = "";

	/**
	 * State code sent to the presenter. It is replaced by the host's state in onActivityCreated
	 * and update().
	 */
	private String state = Task.StateType.ALL;

	private ImageView taskweixin_search,taskweixin_search_iv,taskweixin_search_now_iv;
	private EditText taskweixin_search_et;

	private LinearLayout taskweixin_detail1_ll, taskweixin_detail2_ll,
			taskweixin_bootom_ll;

	private Button taskweixin_select_btn, taskweixin_cancel_btn,
			taskweixin_toTask_btn;

	private TextView taskweixin_select_tv;

	private RelativeLayout taskweixin_select_rl;

	public static final int UPDATE_TASK = 1;

	private TaskWeixinFragmentPresenter presenter;

	private SwipeMenuListView task_lv;

	private ImageView taskweixin_select_iv, taskweixin_home_iv;

	private TextView taskweixin_title;

	private TextView taskweixin_null_tv;

	/**
	 * Static, so all instances share it. update() reloads only while this equals UPDATE_TASK, then
	 * sets it to 0, so later update() calls do nothing until it is set back.
	 */
	public static int selectedUpdate = UPDATE_TASK;

	private TaskFragment.StateChangeListener stateChangeListener;

	private HideKeyBoardListener hideKeyBoardListener;

	private FragmentHomeListener homeListener;

	private StartActListener startActListener;

	private boolean loadEnd = false;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Each listener is kept only if the activity implements it; otherwise it stays null and
		// every guarded call below is skipped.
		if (activity instanceof TaskFragment.StateChangeListener) {
			stateChangeListener = (TaskFragment.StateChangeListener) activity;
		}
		if (activity instanceof HideKeyBoardListener) {
			hideKeyBoardListener = (HideKeyBoardListener) activity;
		}
		if (activity instanceof FragmentHomeListener) {
			homeListener = (FragmentHomeListener) activity;
		}
		if (activity instanceof StartActListener) {
			startActListener = (StartActListener) activity;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.frag_taskweixin, null);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		presenter = new TaskWeixinFragmentPresenter(getActivity(), this);

		// task_lv is assigned in initView, so initView must already have run here for the
		// presenter to get the real list.
		presenter.setListViewAdapter(task_lv);
		if (stateChangeListener != null) {
			state = stateChangeListener.getState();
			presenter.setState(state);
		}
	}

	@Override
	public void initView() {
		taskweixin_home_iv = (ImageView) view
				.findViewById(R.id.taskweixin_home_iv);

		taskweixin_select_iv = (ImageView) view
				.findViewById(R.id.taskweixin_select_iv);

		taskweixin_stateSp = (Spinner) view.findViewById(R.id.taskweixin_stateSp);

		// Positions 0 to 3 here line up with the four branches in the select_iv case of onClick.
		taskStates.add("全部");
		taskStates.add("未处理");
		taskStates.add("已处理");
		taskStates.add("已撤销");
		// 为下拉列表定义一个适配器

		state_adapter = new ArrayAdapter<String>(getActivity(),
				android.R.layout.simple_spinner_item, taskStates);
		// 为适配器设置下拉列表下拉时的菜单样式。

		state_adapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 将适配器添加到下拉列表上
		taskweixin_stateSp.setAdapter(state_adapter);

		taskweixin_stateSp.setSelection(0);

		taskweixin_title = (TextView) view.findViewById(R.id.taskweixin_title);

		task_lv = (SwipeMenuListView) view.findViewById(R.id.taskweixin_lv);
		task_lv.setRefreshTime("刚刚");

		taskweixin_null_tv = (TextView) view
				.findViewById(R.id.taskweixin_null_tv);

		taskweixin_search = (ImageView) view.findViewById(R.id.taskweixin_search);
		taskweixin_search_et = (EditText)view.findViewById(R.id.taskweixin_search_et);
		taskweixin_search_iv = (ImageView)view.findViewById(R.id.taskweixin_search_iv);
		taskweixin_search_now_iv = (ImageView)view.findViewById(R.id.taskweixin_search_now_iv);
		
		taskweixin_detail1_ll = (LinearLayout) view
				.findViewById(R.id.taskweixin_detail1_ll);

		taskweixin_detail2_ll = (LinearLayout) view
				.findViewById(R.id.taskweixin_detail2_ll);

		taskweixin_bootom_ll = (LinearLayout) view
				.findViewById(R.id.taskweixin_bootom_ll);

		taskweixin_select_btn = (Button) view
				.findViewById(R.id.taskweixin_select_btn);

		taskweixin_select_tv = (TextView) view
				.findViewById(R.id.taskweixin_select_tv);

		taskweixin_select_rl = (RelativeLayout) view
				.findViewById(R.id.taskweixin_select_rl);

		taskweixin_toTask_btn = (Button) view
				.findViewById(R.id.taskweixin_toTask_btn);

		taskweixin_cancel_btn = (Button) view
				.findViewById(R.id.taskweixin_cancel_btn);
		taskweixin_cancel_btn.setVisibility(View.GONE);
		// Runs last, after taskweixin_null_tv has been found.
		changeHideSize();
	}

	public void changeHideSize() {
		// getCompoundDrawables returns left, top, right and bottom drawables. Index 1, the top
		// one, must be set in the layout. Its bounds are halved, so a 96x96 icon draws at 48x48.
		// The other three are passed back unchanged.
		Drawable[] drawables = taskweixin_null_tv.getCompoundDrawables();
		Rect r = new Rect(0, 0, drawables[1].getIntrinsicWidth() / 2,
				drawables[1].getIntrinsicHeight() / 2);
		drawables[1].setBounds(r);
		taskweixin_null_tv.setCompoundDrawables(drawables[0], drawables[1],
				drawables[2], drawables[3]);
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
			public void onFocusChange(View arg0, boolean arg1) {
				String name = taskweixin_search_et.getText().toString();
				// Clears the text only when the box gains focus while it still holds the
				// placeholder hint, so text the user typed is kept.
				if(null!=name && name.equals("单号/客户姓名/客户电话/地址")){
					if(arg1){
						taskweixin_search_et.setText("");
					}
				}
			}
		});
		
		
		taskweixin_stateSp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent, View view,
					int position, long id) {
				// Only records the label; nothing is reloaded until the filter icon is clicked.
				str_state = taskStates.get(position);
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
	}

	@Override
	public void initHead() {
		// From KITKAT on, the detail block is pushed down by the title height, e.g. a top margin
		// of 0 with a title height of 75 becomes 75.
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			LinearLayout taskweixin_detail_ll = (LinearLayout) view
					.findViewById(R.id.taskweixin_detail_ll);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) taskweixin_detail_ll
					.getLayoutParams();
			int height = MeasureUtil.getTitleHeight(getActivity());
			layoutParams.topMargin += height;
			taskweixin_detail_ll.setLayoutParams(layoutParams);
		}
	}

	/**
	 * Zero-based index of the task last opened from the list, set in onItemClick.
	 */
	private int detailPos = -1;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// the first row is the list header
		if (position == 0) {
			return;
		}
		// List positions count the header, so tapping position 3 asks the presenter for task index
		// 2. A null result ends the click without starting anything.
		WechatTask t = presenter.getTask(position - 1);
		if (t == null) {
			return;
		}
		detailPos = position - 1;
		Intent i = new Intent();
		Bundle b2 = new Bundle();
		b2.putSerializable("task", t);
		// The task goes inside a Bundle stored under "Task", and the Bundle holds it under "task".
		// A receiver must read both keys.
		i.putExtra("Task", b2);
		if (startActListener != null) {
			// START_DETAIL_ADVANCE serves as the request code for the started screen.
			startActListener.start(i, START_DETAIL_ADVANCE);
		}
	}

	@Override
	public void onClick(View v) {
		// Stays empty in the search_iv case, so resetting the search clears the presenter's query.
		String str = "";

		switch (v.getId()) {
		case R.id.taskweixin_null_tv:
			onRefresh();
			break;
		case R.id.taskweixin_search_iv:
			// Restores the placeholder and moves focus to the icon, so the text box loses focus
			// and the focus listener can clear the hint the next time the box is focused.
			taskweixin_search_et.setText("单号/客户姓名/客户电话/地址");
			taskweixin_search_iv.setFocusable(true);
			taskweixin_search_iv.setFocusableInTouchMode(true);
			taskweixin_search_iv.requestFocus();
			
			if(hideKeyBoardListener!=null){
				hideKeyBoardListener.hide();
			}
			
			taskweixin_detail1_ll.setVisibility(View.VISIBLE);
			if (stateChangeListener != null) {
				stateChangeListener.isSearch(false);
			}
			presenter.setQuery(str);
			presenter.resetPage();
			resetLoadEnd();
			presenter.updateData();
			break;
		case R.id.taskweixin_search_now_iv:	
			str = taskweixin_search_et.getText().toString();
			// The placeholder counts as an empty query.
			if(str.equals("单号/客户姓名/客户电话/地址")){
				str = "";
			}
			if(stateChangeListener!=null){
				stateChangeListener.showWait();
			}
			presenter.setQuery(str);
			if(hideKeyBoardListener!=null){
				hideKeyBoardListener.hide();
			}
			presenter.resetPage();
			resetLoadEnd();
			presenter.updateData();
			break;
		case R.id.taskweixin_search:
			// Hides the detail row; the search_iv case makes it visible again.
			taskweixin_detail1_ll.setVisibility(View.GONE);
			break;
		case R.id.taskweixin_home_iv:
			if (homeListener != null) {
				homeListener.selectHome();
			}
			break;
		case R.id.taskweixin_select_iv:
			// Maps the spinner label to a state code. The cancel button below is shown only for
			// the DCL ("unprocessed") state.
			if (str_state.equals("") || str_state.equals("全部")) {
				state = WechatTask.StateType.ALL;
			} else if (str_state.equals("未处理")) {
				state = WechatTask.StateType.DCL;
			} else if (str_state.equals("已处理")) {
				state = WechatTask.StateType.YCL;
			} else if (str_state.equals("已撤销")) {
				state = WechatTask.StateType.YCX;
			}
			if (state.equals(WechatTask.StateType.DCL)) {
				taskweixin_cancel_btn.setVisibility(View.VISIBLE);
			} else {
				taskweixin_cancel_btn.setVisibility(View.GONE);
			}
			presenter.setState(state);
			onRefresh();
			break;
		case R.id.taskweixin_select_btn:
			// The label text is the toggle state: when it reads the select-all label, everything
			// is selected and the label switches. Otherwise the selection is revoked and the label
			// switches back. The row and the button run identical code.
			if ("全选".equals(taskweixin_select_tv.getText().toString())) {
				presenter.selectAll();
				taskweixin_select_tv.setText("撤销");
				taskweixin_select_btn.setSelected(true);
			} else {
				presenter.revokeALL();
				taskweixin_select_tv.setText("全选");
				taskweixin_select_btn.setSelected(false);
			}
			break;
		case R.id.taskweixin_select_rl:
			if ("全选".equals(taskweixin_select_tv.getText().toString())) {
				presenter.selectAll();
				taskweixin_select_tv.setText("撤销");
				taskweixin_select_btn.setSelected(true);
			} else {
				presenter.revokeALL();
				taskweixin_select_tv.setText("全选");
				taskweixin_select_btn.setSelected(false);
			}
			break;
		}
	}

	@Override
	public void update() {
		// Called before any null check, so a host that does not implement StateChangeListener
		// cannot reach this method.
		stateChangeListener.getChange();
		if (selectedUpdate == UPDATE_TASK) {
			selectedUpdate = 0;
			if (stateChangeListener != null) {
				state = stateChangeListener.getState();
			}
			presenter.setState(state);
			if (hideKeyBoardListener != null) {
				hideKeyBoardListener.hide();
			}
			presenter.resetPage();
			resetLoadEnd();
			// Only the WXBD state changes the title; for other states the earlier title stays.
			if (state.equals(Task.StateType.WXBD)) {
				taskweixin_title.setText("微信报单");
			}
			presenter.updateData();
		}
	}

	@Override
	public void onRefresh() {
		// Returns to the first page and re-enables pull-to-load before fetching, so a list that
		// had reached its end can page again.
		presenter.resetPage();
		resetLoadEnd();
		presenter.updateData();
	}

	@Override
	public void onLoadMore() {

		// isLoadMore is called before loadMoreData, in this order, on each pull-to-load.
		presenter.isLoadMore();
		presenter.loadMoreData();
	}

	public void resetLoadEnd() {
		loadEnd = false;
		// Re-enables the pull-up footer that endLoad turned off.
		task_lv.setPullLoadEnable(true);
	}

	@Override
	public void endLoad() {
		loadEnd = true;
		// Turns off pull-up loading and hides the host's wait indicator.
		task_lv.setPullLoadEnable(false);
		if (stateChangeListener != null) {
			stateChangeListener.hideWait();
		}
	}

	@Override
	public void showNull() {
		// The empty-state text and the list are never visible at the same time; clicking the text
		// calls onRefresh.
		taskweixin_null_tv.setVisibility(View.VISIBLE);
		task_lv.setVisibility(View.GONE);
	}

	@Override
	public void hideNull() {
		taskweixin_null_tv.setVisibility(View.GONE);
		task_lv.setVisibility(View.VISIBLE);
	}

	@Override
	public void moveFirst() {
		// Position 1 is the first task row, because position 0 is the header (see onItemClick).
		task_lv.setSelection(1);
	}

	@Override
	public void hideWait() {
		if (stateChangeListener != null) {
			stateChangeListener.hideWait();
		}
	}

	@Override
	public void finishRefresh() {
		// Ends the list's pull-down refresh animation.
		task_lv.stopRefresh();
	}

	@Override
	public void showWait() {
		if (stateChangeListener != null) {
			stateChangeListener.showWait();
		}
	}

	/**
	 * Message codes for handler below. Only SENDED and DELMULTI are handled there, and
	 * START_DETAIL_ADVANCE is also the request code for the detail screen.
	 */
	public static final int SENDED = 30;

	public static final int START_SETWAITER = 31;

	public static final int DELMULTI = 32;

	public static final int START_DETAIL_ADVANCE = 33;

	/**
	 * Created on the thread that builds the fragment, so handleMessage runs on that thread's
	 * looper.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			VerificationModel model;
			switch (msg.what) {

			// For DELMULTI and SENDED, a non-null VerificationModel has its message shown as a
			// short toast whatever its ret is. A null obj shows nothing, and other codes are
			// ignored.
			case DELMULTI:
				model = (VerificationModel) msg.obj;
				if (model != null) {
					if (model.getRet().equals("1")) {
						Toast.makeText(getActivity(), model.getMsg(),
								Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(getActivity(), model.getMsg(),
								Toast.LENGTH_SHORT).show();
					}
				}
				break;

			case SENDED:
				model = (VerificationModel) msg.obj;
				if (model != null) {
					if (model.getRet().equals("1")) {
						Toast.makeText(getActivity(), model.getMsg(),
								Toast.LENGTH_SHORT).show();
					} else {
						Toast.makeText(getActivity(), model.getMsg(),
								Toast.LENGTH_SHORT).show();
					}
				}
				break;

			}
		}
	};

}
