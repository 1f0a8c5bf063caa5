/*
 * Shows Bluetooth entries by name and address using MyBaseAdapter's list and inflater. Rows are
 * reused through a holder stored in each view's tag.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.Bluetooth;

import java.util.List;

public class MyBlueToothAdapter extends MyBaseAdapter<Bluetooth> {

	public MyBlueToothAdapter(Activity act, List<Bluetooth> lists) {
		super(act, lists);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
			
		ViewHolder holder;
		// Views are looked up only when a row is first inflated; a reused row gets its holder back
		// from the tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_bluetooth, null);
			holder = new ViewHolder();
			holder.BT_name_tv = (TextView) convertView
					.findViewById(R.id.BT_name_tv);
			holder.BT_address_tv = (TextView) convertView
					.findViewById(R.id.BT_address_tv);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// getItem indexes the inherited list directly; positions come from getCount, so they stay
		// within it.
		final Bluetooth item = getItem(position);

		holder.BT_name_tv.setText(item.getName());
		holder.BT_address_tv.setText(item.getAddress());
		return convertView;
	}

	class ViewHolder {
		TextView BT_name_tv;
		TextView BT_address_tv;
	}
}
