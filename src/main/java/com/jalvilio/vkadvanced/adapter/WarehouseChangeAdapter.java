/*
 * Draws WarehouseChange records, each with edit, delete and audit buttons whose clicks all reach
 * the adapter's own onClick and from there the InnerItemClickListener. Each button carries the row
 * position as its tag, so the listener tells the row from v.getTag() and the button from the view
 * itself. The audit button appears only when getAudit() is 0 and the delete button only when
 * getProductSum() is 0. Move time and add time are shown as the text before their last T, and a
 * task id of "0" is left blank.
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

/**
 * 仓库变更记录
 */
public class WarehouseChangeAdapter extends MyBaseAdapter<WarehouseChange> implements View.OnClickListener {
    /**
     * Set through setOnInnerItemClickListener; onClick calls it directly, so it must be set before
     * any button in a row is tapped.
     */
    private InnerItemClickListener listener;

    public WarehouseChangeAdapter(Activity act, List<WarehouseChange> lists) {
        super(act, lists);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_warehousechange, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs for fresh and recycled rows alike, repeating every findViewById before the row is
        // filled.
        initHolderView(holder, convertView);

        WarehouseChange wc = getItem(position);
        //审核
        if (wc.getAudit() == 0) {
            //待审核
            holder.wc_audit_btn.setVisibility(View.VISIBLE);
        } else {
            // Any non-zero audit value hides the button; the explicit GONE matters because a
            // recycled row may have shown it for an earlier record.
            holder.wc_audit_btn.setVisibility(View.GONE);
        }

        //删除
        if (wc.getProductSum() == 0) {
            // Delete is offered only for records whose product sum is zero; otherwise it is
            // hidden.
            holder.wc_delete_btn.setVisibility(View.VISIBLE);
        } else {
            holder.wc_delete_btn.setVisibility(View.GONE);
        }

        //设置position
        holder.wc_edit_btn.setTag(position);
        // All three buttons get the same position tag, so only the clicked view tells edit, delete
        // and audit apart.
        holder.wc_delete_btn.setTag(position);
        holder.wc_audit_btn.setTag(position);

        //设置监听
        holder.wc_edit_btn.setOnClickListener(this);
        holder.wc_delete_btn.setOnClickListener(this);
        holder.wc_audit_btn.setOnClickListener(this);

        //设置数据
        addDatetoconvertView(holder, wc);
        // addDatetoconvertView needs getTime and getAddTime to contain a T and getTaskID to be
        // non-null; otherwise the substring or equals call throws.
        return convertView;
    }

    /**
     * 将数据填充控件
     */
    private void addDatetoconvertView(ViewHolder holder, WarehouseChange wc) {

        //swiftNumber
        holder.wc_swifetnumner_tv.setText(wc.getSwiftNumber() == null ? "" : wc.getSwiftNumber());

        //单号  danhao
        holder.wc_danhao_tv.setText(wc.getID());
        //工单号  taskid，为"0"时不显示
        holder.wc_taskid_tv.setText(wc.getTaskID().equals("0")? "":wc.getTaskID());

        //处理人 handler
        holder.wc_handler_tv.setText(wc.getHandler());

        //金额 money
        holder.wc_money_tv.setText(DecimalFormatUtil.format(wc.getMoney()));

        //移仓时间 time，只取日期
        holder.wc_time_tv.setText(wc.getTime().substring(0,wc.getTime().lastIndexOf("T")));

        //添加时间 addtime，只取日期
        holder.wc_addtime_tv.setText(wc.getAddTime().substring(0,wc.getAddTime().lastIndexOf("T")));

        //出库仓库 fromware
        holder.wc_fromware_tv.setText(wc.getFromName());

        //入库仓库 toware
        holder.wc_toware_tv.setText(wc.getToName());

        //备注 postscript
        holder.wc_postscript_tv.setText(wc.getPostscript());

    }

    /**
     * 初始化控件
     */
    private void initHolderView(ViewHolder holder, View convertView) {
        holder.wc_swifetnumner_tv = convertView.findViewById(R.id.wc_swifetnumner_tv);
        holder.wc_danhao_tv = convertView.findViewById(R.id.wc_danhao_tv);
        holder.wc_taskid_tv = convertView.findViewById(R.id.wc_taskid_tv);
        holder.wc_handler_tv = convertView.findViewById(R.id.wc_handler_tv);
        holder.wc_money_tv = convertView.findViewById(R.id.wc_money_tv);
        holder.wc_time_tv = convertView.findViewById(R.id.wc_time_tv);
        holder.wc_addtime_tv = convertView.findViewById(R.id.wc_addtime_tv);
        holder.wc_fromware_tv = convertView.findViewById(R.id.wc_fromware_tv);
        holder.wc_toware_tv = convertView.findViewById(R.id.wc_toware_tv);
        holder.wc_postscript_tv = convertView.findViewById(R.id.wc_postscript_tv);
        holder.wc_edit_btn = convertView.findViewById(R.id.wc_edit_btn);
        holder.wc_delete_btn = convertView.findViewById(R.id.wc_delete_btn);
        holder.wc_audit_btn = convertView.findViewById(R.id.wc_audit_btn);
    }

    public interface InnerItemClickListener {
        void itemClick(View v);
    }

    public void setOnInnerItemClickListener(InnerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Shared handler for every button in every row; it passes the clicked view on unchanged.
        listener.itemClick(v);
    }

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
}
