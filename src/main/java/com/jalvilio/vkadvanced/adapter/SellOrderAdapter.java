/*
 * Shows sell orders as list rows that carry edit, delete and audit buttons. getView reuses or
 * inflates item_sellorder and sets each button's visibility from the order's audit flag and
 * product count. It stores the row position in each button's tag and makes this adapter the
 * buttons' click handler. onClick passes the clicked View to the InnerItemClickListener, which can
 * read the position back from the tag and the button from the View. The listener must be
 * registered through setOnInnerItemClickListener before any button is clicked.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.SellOrder;
import com.jalvilio.vkadvanced.util.DecimalFormatUtil;

import java.util.List;

/**
 * 销售订单的listView的adapter
 */
public class SellOrderAdapter extends MyBaseAdapter<SellOrder> implements View.OnClickListener {
    /**
     * Receives every button click from every row. onClick calls it directly, so it has to be set
     * before a click arrives.
     */
    private InnerItemClickListener listener;

    public SellOrderAdapter(Activity act, List<SellOrder> lists) {
        super(act, lists);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_sellorder, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        }
        this.initHolderView(holder, convertView);

        SellOrder item = getItem(position);
        // An audit value of 0 shows the audit button, and any other value hides it. Both branches
        // set visibility because a recycled row may still hold the previous order's state.
        if (item.getAudit() == 0) {
            holder.so_audit_btn.setVisibility(View.VISIBLE);
        } else {
            holder.so_audit_btn.setVisibility(View.GONE);
        }

        // The delete button is shown only when the order's product count is 0.
        if (item.getProductCount() == 0) {
            holder.so_delete_btn.setVisibility(View.VISIBLE);
        } else {
            holder.so_delete_btn.setVisibility(View.GONE);
        }

        // Each tag holds the row position as an Integer. It is rewritten on every bind, so a
        // recycled row's buttons point at the position the row now shows.
        holder.so_edit_btn.setTag(position);
        holder.so_delete_btn.setTag(position);
        holder.so_audit_btn.setTag(position);
        holder.so_edit_btn.setOnClickListener(this);
        holder.so_delete_btn.setOnClickListener(this);
        holder.so_audit_btn.setOnClickListener(this);
        addDatetoconvertView(holder, item);
        return convertView;
    }

    private void addDatetoconvertView(ViewHolder holder, SellOrder so) {
        holder.so_danhao_tv.setText(so.getID());
        // A task ID of "0" is shown as empty text. getTaskID must not return null, because equals
        // is called on its result.
        holder.so_taskid_tv.setText(so.getTaskID().equals("0") ? "" : so.getTaskID());
        holder.so_swifetnumner_tv.setText(so.getSwiftNumber() != null ? so.getSwiftNumber() : "");
        // Only the text before the last 'T' is kept. A value with no 'T' makes lastIndexOf return
        // -1, and substring then throws.
        holder.so_time_tv.setText(so.getTime().substring(0, so.getTime().lastIndexOf("T")));
        holder.so_addtime_tv.setText(so.getAddTime().substring(0, so.getAddTime().lastIndexOf("T")));
        holder.so_seller_tv.setText(so.getClient());
        holder.so_ware_tv.setText(so.getWarehouse());
        holder.so_handler_tv.setText(so.getHandler());
        holder.so_money_tv.setText(DecimalFormatUtil.format(so.getMoney()));
        String buyerName = so.getBuyerName();
        String phone = so.getPhone();
        String address = so.getAddress();
        String postscript = so.getPostscript();
        // The buyer name, phone, address and postscript are joined with single spaces. A null
        // field appears as the text "null".
        holder.so_postscript_tv.setText(buyerName+" "+phone+" "+address+" "+postscript);
    }

    private void initHolderView(ViewHolder holder, View convertView) {
        holder.so_danhao_tv = (TextView) convertView.findViewById(R.id.so_danhao_tv);
        holder.so_taskid_tv = (TextView) convertView.findViewById(R.id.so_taskid_tv);
        holder.so_swifetnumner_tv = (TextView) convertView.findViewById(R.id.so_swifetnumner_tv);
        holder.so_time_tv = (TextView) convertView.findViewById(R.id.so_time_tv);
        holder.so_addtime_tv = (TextView) convertView.findViewById(R.id.so_addtime_tv);
        holder.so_seller_tv = (TextView) convertView.findViewById(R.id.so_seller_tv);
        holder.so_ware_tv = (TextView) convertView.findViewById(R.id.so_ware_tv);
        holder.so_handler_tv = (TextView) convertView.findViewById(R.id.so_handler_tv);
        holder.so_money_tv = (TextView) convertView.findViewById(R.id.so_money_tv);
        holder.so_postscript_tv = (TextView) convertView.findViewById(R.id.so_postscript_tv);
        holder.so_edit_btn = (Button) convertView.findViewById(R.id.so_edit_btn);
        holder.so_delete_btn = (Button) convertView.findViewById(R.id.so_delete_btn);
        holder.so_audit_btn = (Button) convertView.findViewById(R.id.so_audit_btn);
    }

    public void setOnInnerItemClickListener(InnerItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * One handler is shared by all three buttons of every row. The View it passes on carries both
     * the button's id and its position tag.
     */
    @Override
    public void onClick(View v) {
        listener.itemClick(v);
    }

    public interface InnerItemClickListener {
        void itemClick(View v);
    }

    class ViewHolder {
        TextView so_danhao_tv;
        TextView so_taskid_tv;
        TextView so_swifetnumner_tv;
        TextView so_time_tv;
        TextView so_addtime_tv;
        TextView so_seller_tv;
        TextView so_ware_tv;
        TextView so_handler_tv;
        TextView so_money_tv;
        TextView so_postscript_tv;
        Button so_edit_btn;
        Button so_delete_btn;
        Button so_audit_btn;
    }
}
