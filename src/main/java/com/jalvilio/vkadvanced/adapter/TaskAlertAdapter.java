/*
 * Fills item_taskalert rows with Task data the same way TaskAdapter does, and adds a selection
 * button per row. Selection is kept in a static map from position to Boolean, which the
 * constructor resets to false for every task; the host reads or replaces it through the static
 * getter and setter. setType must be called before the first getView, because getView calls equals
 * on both stored strings to decide whether the button is visible. Button clicks go to the listener
 * passed to setOnInnerItemOnClickListener, with the row position stored in the button's tag.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.ColorBean;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.bean.TaskRemind;
import com.jalvilio.vkadvanced.model.ModelShare;
import com.jalvilio.vkadvanced.util.Tools;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

public class TaskAlertAdapter extends BaseAdapter {
	/**
	 * Static, so it is shared by all instances and replaced whenever a new adapter is constructed.
	 * Keys are list positions, not task IDs.
	 */
	private static HashMap<Integer, Boolean> isSelected;
	private WeakReference<Activity> wact;
	private List<Task> tasks;
	private ModelShare share;
	private ModelShare shareComment;
	/**
	 * state and type are set only by setType and are null until then; getView dereferences both.
	 */
	private String state;
	private String type;

	public TaskAlertAdapter(Activity act,
			List<Task> datas) {
		wact = new WeakReference<>(act);
		tasks = datas;
		share = new ModelShare(act, "taskLocal");
		shareComment = new ModelShare(act, "commentSet");
		// A fresh map is created for each new adapter, dropping any selections made in an earlier
		// instance.
		isSelected = new HashMap<Integer, Boolean>();
		// Uses tasks.size(), so the list must be non-null here even though getCount accepts null.
		initData();
	}

	private void initData() {
		// Marks every current position unselected. Positions added later have no entry, and
		// getView treats them as unselected.
		for (int i = 0; i < tasks.size(); i++) {
			getIsSelected().put(i, false);
		}
	}

	@Override
	public int getCount() {
		if (tasks == null) {
			return 0;
		} else {
			return tasks.size();
		}

	}

	@Override
	public Task getItem(int position) {
		return tasks.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(wact.get()).inflate(
					R.layout.item_taskalert, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Views are looked up again on each bind, as in TaskAdapter.
		initHolderView(holder, convertView);
		Task task = getItem(position);
		// The button is shown for state DFP with type ZERO, and for state DWC with type ZERO,
		// KC20, C20, KC24, C24, C48 or C72. Any other pair hides it; both branches set visibility
		// because rows are recycled.
		if (state.equals(Task.StateType.DFP)
				&& type.equals(TaskRemind.RmindType.ZERO)) {
			holder.item_select_btn.setVisibility(View.VISIBLE);
		} else if (state.equals(Task.StateType.DWC)
				&& type.equals(TaskRemind.RmindType.ZERO)) {
			holder.item_select_btn.setVisibility(View.VISIBLE);
		} else if (state.equals(Task.StateType.DWC)
				&& type.equals(TaskRemind.RmindType.KC20)) {
			holder.item_select_btn.setVisibility(View.VISIBLE);
		} else if (state.equals(Task.StateType.DWC)
				&& type.equals(TaskRemind.RmindType.C20)) {
			holder.item_select_btn.setVisibility(View.VISIBLE);
		} else if (state.equals(Task.StateType.DWC)
				&& type.equals(TaskRemind.RmindType.KC24)) {
			holder.item_select_btn.setVisibility(View.VISIBLE);
		} else if (state.equals(Task.StateType.DWC)
				&& type.equals(TaskRemind.RmindType.C24)) {
			holder.item_select_btn.setVisibility(View.VISIBLE);
		} else if (state.equals(Task.StateType.DWC)
				&& type.equals(TaskRemind.RmindType.C48)) {
			holder.item_select_btn.setVisibility(View.VISIBLE);
		} else if (state.equals(Task.StateType.DWC)
				&& type.equals(TaskRemind.RmindType.C72)) {
			holder.item_select_btn.setVisibility(View.VISIBLE);
		} else {
			holder.item_select_btn.setVisibility(View.GONE);
		}
		addTaskData(holder, task);
		// A position with no map entry shows as unselected. Otherwise the stored Boolean is
		// unboxed into setSelected.
		if (getIsSelected().get(position) == null) {
			holder.item_select_btn.setSelected(false);
		} else {
			holder.item_select_btn.setSelected(getIsSelected().get(position));
		}

		// The position in the tag tells the click listener which row's button was pressed.
		holder.item_select_btn.setTag(position);
		// A new click handler is attached on each bind. It reads the listener field at click time,
		// so the listener must be set before any button is clicked.
		holder.item_select_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				listener.itemclick(v);
			}
		});

		return convertView;
	}

	/**
	 * Must be called before rows are drawn; it decides which state and reminder-type pairs show
	 * the selection button.
	 */
	public void setType(String state, String type) {
		this.state = state;
		this.type = type;
	}

	/**
	 * Receives the button view; its tag holds the row position.
	 */
	private InnerItemOnclickListener listener;

	public void setOnInnerItemOnClickListener(InnerItemOnclickListener listener) {
		this.listener = listener;
	}

	public interface InnerItemOnclickListener {
		void itemclick(View view);
	}

	/**
	 * Works the same as TaskAdapter.refreshFlag: tasks not in DWC have their stored flag cleared
	 * to an empty string before it is read.
	 */
	private void refreshFlag(ViewHolder holder, Task task) {
		if (!task.getState().equals(Task.StateType.DWC)) {
			share.setObj(task.getID() + "", "");
		}
		if (share.getObj(task.getID() + "") != null) {
			holder.item_task_flag_tv.setText((String) share.getObj(task.getID()
					+ ""));
		} else {
			holder.item_task_flag_tv.setText("");
		}

	}

	/**
	 * @return void
	 * @description 初始化条目数据
	 */
	private void addTaskData(ViewHolder holder, Task task) {
		holder.item_task_apoint_tv.setText(Tools.expectantDateForString(task
				.getExpectantTime()));

		// For "暂缓", feedback longer than 5 characters is cut to 5 and followed by "...", inside
		// full-width parentheses. For example, "配件未到货请等待" (8 chars) shows "暂缓（配件未到货...）". Feedback
		// of 5 or fewer characters, or null, shows only "暂缓".
		if ("暂缓".equals(task.getStateStr())) {
			String h = task.getServiceFeedBack();
			if (h != null && h.length() > 5) {
				h = h.substring(0, 5) + "...";
				holder.item_task_state_tv.setText(task.getStateStr() + "（" + h
						+ "）");
			} else {
				holder.item_task_state_tv.setText(task.getStateStr());
			}
		} else if ("待分配".equals(task.getStateStr())) {
			if (task.isIsSingle()) {
				holder.item_task_state_tv.setText(task.getStateStr() + "（"
						+ "已设置抢单"+ "）");
			} else {
				holder.item_task_state_tv.setText(task.getStateStr());
			}

		} else {
			holder.item_task_state_tv.setText(task.getStateStr());
		}
		if (task.getSwiftNumber() == null || task.getSwiftNumber().length() == 0) {
			holder.item_task_id_tv.setText("[" + task.getID() + "]");
		} else {
			holder.item_task_id_tv.setText("[" + task.getSwiftNumber() + "]");
		}
		holder.item_task_classify_tv.setText("["
				+ task.getServiceClassify() + "]");
		holder.item_task_breed_tv.setText(task.getProductBreed()
				+ task.getProductClassify());
		holder.item_task_from_tv.setText(task.getInfoFrom());

		// Same hide rule as TaskAdapter: "信息来源" in the stored list hides the source field, and
		// visibility is set both ways for recycled rows.
		String hides = (String) shareComment.getObj("TaskDetailHide");
		if (hides != null && hides.contains("信息来源")) {
			holder.item_task_from_tv.setVisibility(View.GONE);
		} else {
			holder.item_task_from_tv.setVisibility(View.VISIBLE);
		}
		holder.item_task_name_tv.setText(task.getBuyerName());
		// The full phone is always shown here; the masking flag TaskAdapter uses is not consulted.
		holder.item_task_phone_tv.setText(task.getBuyerPhone());
		// This has the same rule as TaskAdapter: a distance that does not parse counts as zero,
		// and only positive values are shown with "km".
		Double d = 0.0;
		try {
			d = Double.parseDouble(task.getBuyerDistance().trim());
		} catch (NullPointerException | NumberFormatException e) {
			d = 0.0;
		}
		if (d > 0)
			holder.item_task_district_tv.setText(task.getBuyerDistrict() + "["
					+ d + "km]");
		else
			holder.item_task_district_tv.setText(task.getBuyerDistrict());
		// Town and address are joined with one space; a null part is printed as "null".
		String address = task.getBuyerTown() + " " + task.getBuyerAddress();
		holder.item_task_address_tv.setText(address);
		// trim() requires a non-null close time.
		holder.item_task_closetime_tv.setText(Tools.closeDateForString(task
				.getCloseTime().trim()));

		// Colour code 1 gives green, 2 gives orange and 3 gives red; other codes keep the current
		// colour.
		ColorBean bean = Tools.getUrgeTime(task.getExpectantTime(),
				task.getCloseTime());
		switch (bean.getColor()) {
			case 1:
				holder.item_task_aftertime_tv.setTextColor(Color.rgb(115, 160, 20));// 绿色
				break;
			case 2:
				holder.item_task_aftertime_tv.setTextColor(Color.rgb(255, 128, 0));// 黄色
				break;
			case 3:
				holder.item_task_aftertime_tv.setTextColor(Color.RED);// 红色
				break;
		}
		holder.item_task_aftertime_tv.setText(bean.getColorString());

		// Overrides the colour and text set above for rows not in DWC, so only DWC rows show the
		// urgency text.
		if (!task.getState().equals(Task.StateType.DWC)) {
			holder.item_task_aftertime_tv.setTextColor(Color.rgb(115, 160, 20));// 绿色
			holder.item_task_aftertime_tv.setText("");
		}
		refreshFlag(holder, task);
	}

	/**
	 * @return void
	 * @description 初始化控件
	 */
	private void initHolderView(ViewHolder holder, View convertView) {
		holder.item_task_apoint_tv = (TextView) convertView
				.findViewById(R.id.item_task_apoint_tv);
		holder.item_task_state_tv = (TextView) convertView
				.findViewById(R.id.item_task_state_tv);
		holder.item_task_id_tv = (TextView) convertView
				.findViewById(R.id.item_task_id_tv);
		holder.item_task_classify_tv = (TextView) convertView
				.findViewById(R.id.item_task_classify_tv);
		holder.item_task_breed_tv = (TextView) convertView
				.findViewById(R.id.item_task_breed_tv);
		holder.item_task_from_tv = (TextView) convertView
				.findViewById(R.id.item_task_from_tv);
		holder.item_task_name_tv = (TextView) convertView
				.findViewById(R.id.item_task_name_tv);
		holder.item_task_phone_tv = (TextView) convertView
				.findViewById(R.id.item_task_phone_tv);
		holder.item_task_district_tv = (TextView) convertView
				.findViewById(R.id.item_task_district_tv);
		holder.item_task_address_tv = (TextView) convertView
				.findViewById(R.id.item_task_address_tv);
		holder.item_task_closetime_tv = (TextView) convertView
				.findViewById(R.id.item_task_closetime_tv);
		holder.item_task_aftertime_tv = (TextView) convertView
				.findViewById(R.id.item_task_aftertime_tv);
		holder.item_task_detailed_bg = (TextView) convertView
				.findViewById(R.id.item_task_detailed_bg);
		holder.item_task_flag_tv = (TextView) convertView
				.findViewById(R.id.item_task_flag_tv);

		// The layout id differs from the field name: the button is item_alert_select_btn.
		holder.item_select_btn = (Button) convertView
				.findViewById(R.id.item_alert_select_btn);

	}

	/**
	 * Returns the live static map, so a caller that changes it changes what getView shows the next
	 * time rows are bound.
	 */
	public static HashMap<Integer, Boolean> getIsSelected() {
		return isSelected;
	}

	/**
	 * Replaces the map for every instance. getView calls get on it, so it must not be set to null
	 * while rows are drawn.
	 */
	public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
		TaskAlertAdapter.isSelected = isSelected;
	}

	@Override
	public int getItemViewType(int position) {
		// Same split as TaskAdapter: DWC rows are type 0 and all others are type 1.
		if (getItem(position).getState().equals(Task.StateType.DWC)) {
			return 0;
		} else {
			return 1;
		}
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	public class ViewHolder {
		public TextView item_task_apoint_tv;
		public TextView item_task_state_tv;
		public TextView item_task_id_tv;
		public TextView item_task_classify_tv;
		public TextView item_task_breed_tv;
		public TextView item_task_from_tv;
		public TextView item_task_name_tv;
		public TextView item_task_phone_tv;
		public TextView item_task_district_tv;
		public TextView item_task_address_tv;
		public TextView item_task_closetime_tv;
		public TextView item_task_aftertime_tv;
		public TextView item_task_detailed_bg;
		public TextView item_task_flag_tv;
		public Button item_select_btn;

	}
}
