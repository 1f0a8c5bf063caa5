/*
 * Lists waiters by their text in an AdapterView, one reused row per Waiter. Both constructors keep
 * the activity weakly and build an inflater from it. Each row's layout has a checkbox, but getView
 * hides it on every bind, so only the name shows.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.Waiter;

import java.lang.ref.WeakReference;
import java.util.List;

public class MenuWaitersAdapter extends BaseAdapter {

	private List<Waiter> waiters;
	private LayoutInflater inflater;
	private WeakReference<Activity> wact;
	
	public MenuWaitersAdapter(Activity act, List<Waiter> waiters) {
		// Delegates with null for the selection names.
		this(act, waiters, null);
	}

	public MenuWaitersAdapter(Activity act, List<Waiter> waiters,
							  String[] selectNames) {
		this.wact=new WeakReference<Activity>(act);
		this.waiters = waiters;
		inflater = LayoutInflater.from(act);
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the AdapterView never asks getItem for a row when there
		// is no list.
		return waiters == null ? 0 : waiters.size();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public Waiter getItem(int position) {
		return waiters.get(position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Views are looked up only when a row is first inflated; a reused row gets its holder back
		// from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(
					R.layout.item_menu_waiter, null);
			holder.setApart_cb = (CheckBox) convertView
					.findViewById(R.id.setApart_cb);
			holder.setApart_name_tv = (TextView) convertView
					.findViewById(R.id.setApart_name_tv);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final Waiter item = getItem(position);
		holder.setApart_name_tv.setText(item.getText());
		// Hidden on every bind, including on reused rows.
		holder.setApart_cb.setVisibility(View.GONE);

		return convertView;
	}

	public class ViewHolder {
		TextView setApart_name_tv;
		public CheckBox setApart_cb;
	}
}
