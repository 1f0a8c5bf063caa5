/*
 * Binds each ProStorage record to a row of the item_parts2storage layout, showing its times,
 * warehouse, money, handler, supplier and postscript. Click handling comes from MyUpdateAdapter:
 * getView registers the adapter itself as the listener on the edit, delete and audit buttons and
 * tags each with the row position. The delete button shows only for records whose product sum is
 * zero, and the audit button is always hidden.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.ProStorage;
import com.jalvilio.vkadvanced.util.DecimalFormatUtil;

import java.util.List;

public class Pro2StorageAdapter extends MyUpdateAdapter<ProStorage> {
	public Pro2StorageAdapter(Activity act, List<ProStorage> lists) {
		super(act, lists);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_parts2storage, null);
			holder = new ViewHolder();
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		initHolderView(holder, convertView);

		ProStorage storage = getItem(position);
		// Audit stays hidden for every row, and delete shows only when getProductSum is 0. Both
		// visibilities are set on each call so recycled rows don't keep an old state.
		holder.storage_audit_btn.setVisibility(View.GONE);
		if (storage.getProductSum() == 0) {
			holder.storage_delete_btn.setVisibility(View.VISIBLE);
		} else {
			holder.storage_delete_btn.setVisibility(View.GONE);
		}

		// Position tags let the click handler identify the row. Passing this to setOnClickListener
		// means MyUpdateAdapter is itself an OnClickListener.
		holder.storage_edit_btn.setTag(position);
		holder.storage_delete_btn.setTag(position);
		holder.storage_audit_btn.setTag(position);

		holder.storage_edit_btn.setOnClickListener(this);
		holder.storage_delete_btn.setOnClickListener(this);
		holder.storage_audit_btn.setOnClickListener(this);

		addData2ConvertView(holder, storage);
		return convertView;
	}

	private void addData2ConvertView(ViewHolder holder, ProStorage storage) {
		holder.storage_danhao_tv.setText(storage.getID());
		// The time and the add time both keep only the text before their last 'T'. Each must
		// contain a 'T', or substring throws on the -1 index.
		holder.storage_time_tv.setText(storage.getTime().substring(0,
				storage.getTime().lastIndexOf("T")));
		holder.storage_addtime_tv.setText(storage.getAddTime().substring(0,
				storage.getAddTime().lastIndexOf("T")));
		holder.storage_warehouse_tv.setText(storage.getWarehouse());
		holder.storage_money_tv.setText(DecimalFormatUtil.format(storage
				.getMoney()));
		holder.storage_handle_tv.setText(storage.getHandler());
		holder.storage_supplier_tv.setText(storage.getSupplier());
		holder.storage_postscript_tv.setText(storage.getPostscript());
	}

	private void initHolderView(ViewHolder holder, View convertView) {
		holder.storage_danhao_tv = (TextView) convertView
				.findViewById(R.id.storage_danhao_tv);
		holder.storage_time_tv = (TextView) convertView
				.findViewById(R.id.storage_time_tv);
		holder.storage_addtime_tv = (TextView) convertView
				.findViewById(R.id.storage_addtime_tv);
		holder.storage_warehouse_tv = (TextView) convertView
				.findViewById(R.id.storage_warehouse_tv);
		holder.storage_money_tv = (TextView) convertView
				.findViewById(R.id.storage_money_tv);
		holder.storage_handle_tv = (TextView) convertView
				.findViewById(R.id.storage_handle_tv);
		holder.storage_supplier_tv = (TextView) convertView
				.findViewById(R.id.storage_supplier_tv);
		holder.storage_postscript_tv = (TextView) convertView
				.findViewById(R.id.storage_postscript_tv);
		holder.storage_edit_btn = (Button) convertView
				.findViewById(R.id.storage_edit_btn);
		holder.storage_delete_btn = (Button) convertView
				.findViewById(R.id.storage_delete_btn);
		holder.storage_audit_btn = (Button) convertView
				.findViewById(R.id.storage_audit_btn);
	}

	class ViewHolder {

		TextView storage_danhao_tv;
		TextView storage_time_tv;
		TextView storage_addtime_tv;
		TextView storage_warehouse_tv;
		TextView storage_money_tv;
		TextView storage_handle_tv;
		TextView storage_supplier_tv;
		TextView storage_postscript_tv;

		Button storage_edit_btn;
		Button storage_delete_btn;
		Button storage_audit_btn;
	}

}
