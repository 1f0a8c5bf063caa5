/*
 * Shows TaskFlow entries in item_taskflow rows, with one text view for a shortened timestamp and
 * one for handler, action and postscript. Views are looked up once per inflated row and cached in
 * a holder stored as the row's tag.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.TaskFlow;

import java.lang.ref.WeakReference;
import java.util.List;

public class TaskFlowAdapter extends BaseAdapter{
	private WeakReference  wact;
	private LayoutInflater inflater;
	private List<TaskFlow> taskFlows;
	public TaskFlowAdapter(Activity act, List<TaskFlow> taskFlows) {
		wact = new WeakReference(act);
		this.taskFlows = taskFlows;
		// The inflater is taken once from the activity at construction and reused for every row.
		inflater = LayoutInflater.from(act);
	}
	@Override
	public int getCount() {
		return taskFlows == null ? 0 : taskFlows.size();
	}

	@Override
	public TaskFlow getItem(int position) {
		return taskFlows.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		viewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_taskflow, null);
			holder = new viewHolder();
			holder.taskflow_time = convertView.findViewById(R.id.taskflow_time);
			holder.taskflow_content = convertView.findViewById(R.id.taskflow_content);
			convertView.setTag(holder);
		} else {
			holder = (viewHolder) convertView.getTag();
		}
		TaskFlow data = getItem(position);
		String srcTime = data.getAddTime();
		// Drops everything up to and including the first '-', replaces 'T' with a space and cuts
		// from the last ':'. A timestamp shaped year-month-dayThour:minute:second therefore shows
		// as month-day hour:minute. The string must contain '-', 'T' and ':' in that order, or
		// substring throws.
		String Time=srcTime.substring(srcTime.indexOf("-") + 1,srcTime.indexOf("T"));
		String finalTime=Time+" "+srcTime.substring(srcTime.indexOf("T") + 1,srcTime.lastIndexOf(":"));
		holder.taskflow_time.setText(finalTime);
		// The three parts are separated by two spaces; a null part prints as "null".
		holder.taskflow_content.setText(data.getHandler()+"  "+data.getAction()+"  "+data.getPostscript());
		return convertView;
	}

	class viewHolder {
		TextView taskflow_time;
		TextView taskflow_content;
	}
}
