/*
 * Binds each WarehouseChange record to one list row and sends taps on the row's edit, delete and
 * audit buttons to a single callback. getView reuses a recycled row's holder when it gets one and
 * looks up the child views again. It shows or hides the audit and delete buttons from the record's
 * audit flag and product sum, tags each button with the row position, then fills the text fields.
 * The host registers an InnerItemClickListener through setOnInnerItemClickListener. onClick
 * forwards the tapped button to that listener, which can read the row position back from the
 * button's tag.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.WarehouseChange;
import com.jalvilio.vkadvanced.util.DecimalFormatUtil;

import java.util.List;

public class ProWarehouseChangeAdapter extends MyBaseAdapter<WarehouseChange> implements View.OnClickListener {
    /**
     * Receives every button tap that onClick forwards; it is set by setOnInnerItemClickListener.
     */
    private InnerItemClickListener listener;

    public ProWarehouseChangeAdapter(Activity act, List<WarehouseChange> lists) {
        super(act, lists);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and given a fresh holder stored as its tag; a recycled row already
        // carries the holder made for it.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_prowarehousechange, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The lookups run on every call, so the holder always points into the row being returned.
        initHolderView(holder, convertView);
        WarehouseChange item = getItem(position);
        // The audit button shows only while getAudit() is 0; any other value hides it.
        if (item.getAudit() == 0) {
            holder.wc_audit_btn.setVisibility(View.VISIBLE);
        } else {
            holder.wc_audit_btn.setVisibility(View.GONE);
        }
        // The delete button shows only when getProductSum() is 0, so a record with a product sum
        // of 3 shows no delete button.
        if (item.getProductSum() == 0) {
            holder.wc_delete_btn.setVisibility(View.VISIBLE);
        } else {
            holder.wc_delete_btn.setVisibility(View.GONE);
        }
        // The position is rewritten on every bind because a recycled row's buttons may still carry
        // the position of a row they showed before.
        holder.wc_edit_btn.setTag(position);
        holder.wc_delete_btn.setTag(position);
        holder.wc_audit_btn.setTag(position);
        // All three buttons share this adapter as their click handler, so the listener tells them
        // apart by the view it receives.
        holder.wc_edit_btn.setOnClickListener(this);
        holder.wc_delete_btn.setOnClickListener(this);
        holder.wc_audit_btn.setOnClickListener(this);
        addDatetoconvertView(holder, item);
        return convertView;
    }

    /**
     * Copies the record's fields into the row's text views; a null swift number and a task id of
     * "0" both show as empty text.
     */
    private void addDatetoconvertView(ViewHolder holder, WarehouseChange wc) {
        holder.wc_swifetnumner_tv.setText(wc.getSwiftNumber() == null ? "" : wc.getSwiftNumber());
        holder.wc_danhao_tv.setText(wc.getID());
        holder.wc_taskid_tv.setText(wc.getTaskID().equals("0") ? "" : wc.getTaskID());
        holder.wc_handler_tv.setText(wc.getHandler());
        holder.wc_money_tv.setText(DecimalFormatUtil.format(wc.getMoney()));
        // Keeps only the text before the last 'T', so a timestamp of the form date, 'T', time
        // shows only its date part.
        holder.wc_time_tv.setText(wc.getTime().substring(0, wc.getTime().lastIndexOf("T")));
        holder.wc_addtime_tv.setText(wc.getAddTime().substring(0, wc.getAddTime().lastIndexOf("T")));
        holder.wc_fromware_tv.setText(wc.getFromName());
        holder.wc_toware_tv.setText(wc.getToName());
        holder.wc_postscript_tv.setText(wc.getPostscript());

    }

    /**
     * Caches a row's child views; one instance is stored as the tag of each inflated row.
     */
    class ViewHolder {
        TextView wc_swifetnumner_tv;
        TextView wc_danhao_tv;
        TextView wc_taskid_tv;
        TextView wc_handler_tv;
        TextView wc_money_tv;
        TextView wc_time_tv;
        TextView wc_addtime_tv;
        TextView wc_fromware_tv;
        TextView wc_toware_tv;
        TextView wc_postscript_tv;
        Button wc_edit_btn;
        Button wc_delete_btn;
        Button wc_audit_btn;
    }

    /**
     * Fills the holder by id lookups against the given row; getView calls it before any field is
     * set.
     */
    private void initHolderView(ViewHolder holder, View convertView) {
        holder.wc_swifetnumner_tv = (TextView) convertView.findViewById(R.id.wc_swifetnumner_tv);
        holder.wc_danhao_tv = (TextView) convertView.findViewById(R.id.wc_danhao_tv);
        holder.wc_taskid_tv = (TextView) convertView.findViewById(R.id.wc_taskid_tv);
        holder.wc_handler_tv = (TextView) convertView.findViewById(R.id.wc_handler_tv);
        holder.wc_money_tv = (TextView) convertView.findViewById(R.id.wc_money_tv);
        holder.wc_time_tv = (TextView) convertView.findViewById(R.id.wc_time_tv);
        holder.wc_addtime_tv = (TextView) convertView.findViewById(R.id.wc_addtime_tv);
        holder.wc_fromware_tv = (TextView) convertView.findViewById(R.id.wc_fromware_tv);
        holder.wc_toware_tv = (TextView) convertView.findViewById(R.id.wc_toware_tv);
        holder.wc_postscript_tv = (TextView) convertView.findViewById(R.id.wc_postscript_tv);
        holder.wc_edit_btn = (Button) convertView.findViewById(R.id.wc_edit_btn);
        holder.wc_delete_btn = (Button) convertView.findViewById(R.id.wc_delete_btn);
        holder.wc_audit_btn = (Button) convertView.findViewById(R.id.wc_audit_btn);
    }

    /**
     * 添加接口点击监听，不耦合控件
     */
    public interface InnerItemClickListener {
        void itemClick(View v);
    }

    /**
     * Replaces any listener set earlier; only one is held at a time.
     */
    public void setOnInnerItemClickListener(InnerItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Passes the tapped button on unchanged, so the listener gets the row position from the
     * button's tag.
     */
    @Override
    public void onClick(View v) {
        listener.itemClick(v);
    }
}
