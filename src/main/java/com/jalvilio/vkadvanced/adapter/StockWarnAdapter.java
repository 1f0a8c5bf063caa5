/*
 * Shows stock warnings as rows giving each part's code, name, remaining count, minimum stock and
 * warehouse. getView takes the holder from a reused row's tag, or inflates item_stockwarn and tags
 * the new row with a fresh holder. It then looks up the five TextViews and writes the warning's
 * values into them. onClick hands any View it receives to the InnerItemClickListener set through
 * setOnInnerItemClickListener.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.StockWarn;

import java.util.List;

/**
 * 用于库存预警listView的适配器
 */
public class StockWarnAdapter extends MyBaseAdapter<StockWarn> implements View.OnClickListener {
    /**
     * Receiver used by onClick. It must be set through setOnInnerItemClickListener before a click
     * is delivered.
     */
    private InnerItemClickListener listener;

    public StockWarnAdapter(Activity act, List<StockWarn> lists) {
        super(act, lists);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null != convertView) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_stockwarn, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        }

        // Looking the views up on every call keeps the holder tied to the row being returned.
        this.initHolderView(holder, convertView);
        addDatetoconvertView(holder, getItem(position));
        return convertView;
    }

    private void addDatetoconvertView(ViewHolder holder, StockWarn p) {
        // A null code, name or warehouse is written as empty text, so a recycled row never keeps
        // text from an earlier item.
        holder.item_sw_partsCode_tv.setText(p.getCode() == null ? "" : p.getCode());
        holder.item_sw_partsName_tv.setText(p.getProductName() == null ? "" : p.getProductName());
        holder.item_sw_partsName_tv.setSelected(true);
        // The counts become text by string concatenation: a remaining count of 3 and a least stock
        // of 10 show as "3" and "10".
        holder.item_sw_partsLeave_tv.setText(p.getCountLeave() + "");
        holder.item_sw_partsDown_tv.setText(p.getLeastStock() + "");
        holder.item_sw_warehouse_tv.setText(p.getWarehouse() != null ? p.getWarehouse() : "");
    }

    private void initHolderView(ViewHolder holder, View convertView) {
        holder.item_sw_partsCode_tv = (TextView) convertView.findViewById(R.id.item_sw_partsCode_tv);
        holder.item_sw_partsName_tv = (TextView) convertView.findViewById(R.id.item_sw_partsName_tv);
        holder.item_sw_partsLeave_tv = (TextView) convertView.findViewById(R.id.item_sw_partsLeave_tv);
        holder.item_sw_partsDown_tv = (TextView) convertView.findViewById(R.id.item_sw_partsDown_tv);
        holder.item_sw_warehouse_tv = (TextView) convertView.findViewById(R.id.item_sw_warehouse_tv);
    }

    public void setOnInnerItemClickListener(InnerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Passes the clicked View straight to the registered listener.
        listener.itemClick(v);
    }

    public interface InnerItemClickListener {
        void itemClick(View v);
    }

    class ViewHolder {
        TextView item_sw_partsCode_tv;
        TextView item_sw_partsName_tv;
        TextView item_sw_partsLeave_tv;
        TextView item_sw_partsDown_tv;
        TextView item_sw_warehouse_tv;
    }
}
