/*
 * Lists stock-in records with their fields and three action buttons per row, built on
 * MyBaseAdapter. The adapter itself is the click listener for every button: each button's tag
 * holds its row position, and clicks go unchanged to the InnerItemClickListener. The audit button
 * shows only when getAudit() is 0, and the delete button only when getProductSum() is 0.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.Storage;
import com.jalvilio.vkadvanced.util.DecimalFormatUtil;

import java.util.List;

public class Parts2StorageAdapter extends MyBaseAdapter<Storage> implements View.OnClickListener {
    public Parts2StorageAdapter(Activity act, List<Storage> lists) {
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
        // Runs on every bind, not only after inflation, so the holder's fields are fetched again
        // from convertView each time.
        initHolderView(holder, convertView);

        Storage storage = getItem(position);
        // Visibility is set in both branches so a reused row never keeps the button state of its
        // previous record.
        if (storage.getAudit() == 0) {
            holder.storage_audit_btn.setVisibility(View.VISIBLE);
        } else {
            holder.storage_audit_btn.setVisibility(View.GONE);
        }
        if (storage.getProductSum() == 0) {
            holder.storage_delete_btn.setVisibility(View.VISIBLE);
        } else {
            holder.storage_delete_btn.setVisibility(View.GONE);
        }
        // The tags carry the adapter position so the listener can find the record through
        // v.getTag(); e.g. delete on the third row carries tag 2.
        holder.storage_edit_btn.setTag(position);
        holder.storage_delete_btn.setTag(position);
        holder.storage_audit_btn.setTag(position);

        // One listener, this adapter, serves all three buttons; onClick does not check which one
        // was pressed.
        holder.storage_edit_btn.setOnClickListener(this);
        holder.storage_delete_btn.setOnClickListener(this);
        holder.storage_audit_btn.setOnClickListener(this);
        addDatetoconvertView(holder, storage);
        return convertView;
    }

    private void addDatetoconvertView(ViewHolder holder, Storage storage) {
        holder.storage_danhao_tv.setText(storage.getID());
        // Keeps only the text before the last 'T', so date + "T" + time shows just the date. Both
        // time strings must contain a 'T': with none, lastIndexOf returns -1 and substring(0, -1)
        // throws.
        holder.storage_time_tv.setText(storage.getTime().substring(0, storage.getTime().lastIndexOf("T")));
        holder.storage_addtime_tv.setText(storage.getAddTime().substring(0,
                storage.getAddTime().lastIndexOf("T")));
        holder.storage_warehouse_tv.setText(storage.getWarehouse());
        // The amount goes through DecimalFormatUtil rather than being shown raw.
        holder.storage_money_tv.setText(DecimalFormatUtil.format(storage.getMoney()));
        holder.storage_handle_tv.setText(storage.getHandler());
        holder.storage_supplier_tv.setText(storage.getSupplier());
        holder.storage_postscript_tv.setText(storage.getPostscript());
    }

    private void initHolderView(ViewHolder holder, View convertView) {
        holder.storage_danhao_tv = (TextView) convertView.findViewById(R.id.storage_danhao_tv);
        holder.storage_time_tv = (TextView) convertView.findViewById(R.id.storage_time_tv);
        holder.storage_addtime_tv = (TextView) convertView.findViewById(R.id.storage_addtime_tv);
        holder.storage_warehouse_tv = (TextView) convertView.findViewById(R.id.storage_warehouse_tv);
        holder.storage_money_tv = (TextView) convertView.findViewById(R.id.storage_money_tv);
        holder.storage_handle_tv = (TextView) convertView.findViewById(R.id.storage_handle_tv);
        holder.storage_supplier_tv = (TextView) convertView.findViewById(R.id.storage_supplier_tv);
        holder.storage_postscript_tv = (TextView) convertView.findViewById(R.id.storage_postscript_tv);
        holder.storage_edit_btn = (Button) convertView.findViewById(R.id.storage_edit_btn);
        holder.storage_delete_btn = (Button) convertView.findViewById(R.id.storage_delete_btn);
        holder.storage_audit_btn = (Button) convertView.findViewById(R.id.storage_audit_btn);
    }

    /**
     * 声明内部接口
     */
    public interface InnerItemClickListener {
        void itemClick(View v);
    }


    /**
     * This class declares its own listener interface and field, separate from MyUpdateAdapter's.
     */
    private InnerItemClickListener listener;

    public void setOnInnerItemClickListener(InnerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // setOnInnerItemClickListener must be called before any button is tapped; the tapped view,
        // with its position tag, is passed on as is.
        listener.itemClick(v);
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
        Button storage_edit_btn, storage_delete_btn, storage_audit_btn;
    }


}
