/*
 * Lists day bill entries with category, subject, date, voucher, id, remark, amount, account,
 * handler and audit state. An entry with no auditor counts as unaudited and shows its audit and
 * edit buttons; one with an auditor counts as audited and hides them. Each row's three buttons
 * carry the row position as their tag and pass clicks through the adapter to a single
 * InnerItemClickListener. Views are looked up again on every bind, fresh or recycled.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.DayBill;
import com.jalvilio.vkadvanced.util.DecimalFormatUtil;

import java.util.List;

public class DayBillAdapter extends MyBaseAdapter<DayBill> implements View.OnClickListener {

    /**
     * Target of every button click in the rows; onClick uses it without a null check, so it must
     * be set before any button is pressed.
     */
    private InnerItemClickListener listener;

    public DayBillAdapter(Activity act, List<DayBill> lists) {
        super(act, lists);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_daybill, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Runs on each bind, so the holder is refilled from the row even when it came from the
        // tag.
        initHolderView(holder, convertView);

        DayBill daybill = getItem(position);

        String auditman = daybill.getAuditor();
        // Null and empty auditors are both made "" so one test below decides the audit state.
        auditman = auditman == null || "".equals(auditman) ? "" : auditman;

        // All three buttons start GONE so a recycled row does not carry the last row's visibility
        // into this one.
        holder.daybill_audit_btn.setVisibility(View.GONE);
        holder.daybill_delete_btn.setVisibility(View.GONE);
        holder.daybill_edit_btn.setVisibility(View.GONE);


        String state;
        // An unaudited entry shows audit and edit; delete stays GONE in both branches since
        // nothing here makes it visible again.
        if ("".equals(auditman)) {
            holder.daybill_audit_btn.setVisibility(View.VISIBLE);
            holder.daybill_edit_btn.setVisibility(View.VISIBLE);

            state = "未审核";

        } else {
            // INVISIBLE keeps the space of the two buttons, so audited and unaudited rows line up.
            holder.daybill_audit_btn.setVisibility(View.INVISIBLE);
            holder.daybill_edit_btn.setVisibility(View.INVISIBLE);
            state = "已审核";
        }

        // Tags are reset on each bind so a click reports this row's position, not a recycled
        // row's.
        holder.daybill_edit_btn.setTag(position);
        holder.daybill_delete_btn.setTag(position);
        holder.daybill_audit_btn.setTag(position);
        holder.daybill_edit_btn.setOnClickListener(this);
        holder.daybill_delete_btn.setOnClickListener(this);
        holder.daybill_audit_btn.setOnClickListener(this);

        holder.daybill_classfy_tv.setText(daybill.getClassify() == null ? "" : daybill.getClassify());
        holder.daybill_kemu_tv.setText(daybill.getName() == null ? "" : daybill.getName());
        // Shows only the part before the last 'T' of the time; a time without 'T' makes substring
        // throw, and a null time throws as well.
        holder.daybill_time_tv.setText(daybill.getTime().substring(0, daybill.getTime().lastIndexOf("T")));
        holder.daybill_pingzheng_tv.setText(daybill.getVoucher() == null ? "" : daybill.getVoucher());
        // The ID is turned into text by concatenation.
        holder.daybill_taskid_tv.setText(daybill.getID() + "");
        holder.daybill_remark_tv.setText(daybill.getPostscript() == null ? "" : daybill.getPostscript());
        // The amount goes straight to DecimalFormatUtil.format, unlike the account list, which
        // first parses a string.
        holder.daybill_money_tv.setText(DecimalFormatUtil.format(daybill.getMoney()));
        holder.daybill_account_tv.setText(daybill.getAccount() == null ? "" : daybill.getAccount());
        holder.daybill_handlemen_tv.setText(daybill.getHandler() == null ? "" : daybill.getHandler());
        // State text comes from the auditor check above.
        holder.daybill_state_tv.setText(state);

        return convertView;
    }

    private void initHolderView(ViewHolder holder, View convertView) {

        holder.daybill_classfy_tv = (TextView) convertView.findViewById(R.id.item_daybill_classfy_tv);
        holder.daybill_kemu_tv = (TextView) convertView.findViewById(R.id.item_daybill_kemu_tv);
        holder.daybill_time_tv = (TextView) convertView.findViewById(R.id.item_daybill_time_tv);
        holder.daybill_pingzheng_tv = (TextView) convertView.findViewById(R.id.item_daybill_pingzheng_tv);
        holder.daybill_taskid_tv = (TextView) convertView.findViewById(R.id.item_daybill_taskid_tv);
        holder.daybill_remark_tv = (TextView) convertView.findViewById(R.id.item_daybill_remark_tv);
        holder.daybill_money_tv = (TextView) convertView.findViewById(R.id.item_daybill_money_tv);
        holder.daybill_account_tv = (TextView) convertView.findViewById(R.id.item_daybill_account_tv);
        holder.daybill_handlemen_tv = (TextView) convertView.findViewById(R.id.item_daybill_handlemen_tv);
        holder.daybill_state_tv = (TextView) convertView.findViewById(R.id.item_daybill_state_tv);

        holder.daybill_edit_btn = (Button) convertView.findViewById(R.id.item_daybill_edit_btn);
        holder.daybill_delete_btn = (Button) convertView.findViewById(R.id.item_daybill_delete_btn);
        holder.daybill_audit_btn = (Button) convertView.findViewById(R.id.item_daybill_audit_btn);

    }

    class ViewHolder {

        TextView daybill_classfy_tv;
        TextView daybill_kemu_tv;
        TextView daybill_time_tv;
        TextView daybill_pingzheng_tv;
        TextView daybill_taskid_tv;
        TextView daybill_remark_tv;
        TextView daybill_money_tv;
        TextView daybill_account_tv;
        TextView daybill_handlemen_tv;
        TextView daybill_state_tv;

        Button daybill_edit_btn;
        Button daybill_delete_btn;
        Button daybill_audit_btn;

    }

    public interface InnerItemClickListener {
        void itemClick(View v);
    }

    public void setOnInnerItemClickListener(InnerItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 监听内部控件
     */
    @Override
    public void onClick(View v) {
        // Forwards the clicked view untouched; the listener tells edit, delete and audit apart by
        // id and finds the row by the integer tag.
        listener.itemClick(v);
    }

}
