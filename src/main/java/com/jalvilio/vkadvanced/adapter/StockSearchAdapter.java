/*
 * Shows stock search results as rows, each with a part's code, name and remaining count. getView
 * reuses a recycled row's holder from its tag, or inflates item_stocksearch and tags the new row
 * with a new holder. It then looks up the three TextViews and fills them from the part. onClick
 * passes any View it receives to the InnerItemClickListener set through
 * setOnInnerItemClickListener.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.StockSearchPart;
import com.jalvilio.vkadvanced.util.DecimalFormatUtil;

import java.util.List;

/**
 * 用于配件搜索的listView的adapter
 */
public class StockSearchAdapter extends MyBaseAdapter<StockSearchPart> implements View.OnClickListener {
    /**
     * Target of onClick. It is assigned only by setOnInnerItemClickListener and must be set before
     * onClick runs.
     */
    private InnerItemClickListener listener;

    public StockSearchAdapter(Activity act, List<StockSearchPart> lists) {
        super(act, lists);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null != convertView) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_stocksearch, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        }
        // The views are looked up on every bind, for both new and reused rows.
        this.initHolderView(holder, convertView);
        addDatetoconvertView(holder, getItem(position));
        return convertView;
    }

    private void addDatetoconvertView(ViewHolder holder, StockSearchPart p) {
        holder.item_ss_partsCode_tv.setText(p.getPartDetail().getCode());
        holder.item_ss_partsName_tv.setText(p.getPartDetail().getName());
        // Selecting the view lets a long name scroll as a marquee when the layout enables it.
        holder.item_ss_partsName_tv.setSelected(true);
        // The remaining count is formatted with DecimalFormatUtil.formatNodoint rather than shown
        // raw.
        holder.item_ss_partsLeave_tv.setText(DecimalFormatUtil.formatNodoint(p.getCountLeave()));
    }

    private void initHolderView(ViewHolder holder, View convertView) {
        holder.item_ss_partsCode_tv = (TextView) convertView.findViewById(R.id.item_ss_partsCode_tv);
        holder.item_ss_partsName_tv = (TextView) convertView.findViewById(R.id.item_ss_partsName_tv);
        holder.item_ss_partsLeave_tv = (TextView) convertView.findViewById(R.id.item_ss_partsLeave_tv);
    }

    public void setOnInnerItemClickListener(InnerItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Forwards the clicked View unchanged, leaving the listener to work out which view was
        // clicked.
        listener.itemClick(v);
    }

    public interface InnerItemClickListener {
        void itemClick(View v);
    }

    class ViewHolder {
        TextView item_ss_partsCode_tv;
        TextView item_ss_partsName_tv;
        TextView item_ss_partsLeave_tv;
    }
}
