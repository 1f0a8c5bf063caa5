/*
 * Turns a list of SearchWcPart items into rows for the project search list. getView takes the
 * holder from a recycled row's tag, or inflates item_search_wc_pro and tags the new row with a
 * fresh holder. It then looks up five TextViews and writes the part detail's code, name, type,
 * price and spec into them. It binds the same fields as SearchwcPartsAdapter and differs only in
 * the row layout it inflates.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.SearchWcPart;

import java.util.List;

/**
 * 项目搜索界面所用的adapter
 */
public class SearchwcProAdapter extends MyBaseAdapter<SearchWcPart> {
    public SearchwcProAdapter(Activity act, List<SearchWcPart> lists) {
        super(act, lists);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            // The tag of a reused row is the holder that was attached when the row was inflated
            // below.
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_search_wc_pro, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        }
        // The lookups run on each bind, so the holder always refers to the views of the row being
        // returned.
        this.initHolderView(holder, convertView);
        addDatetoconvertView(holder, getItem(position));
        return convertView;
    }

    private void addDatetoconvertView(ViewHolder holder, SearchWcPart p) {
        holder.item_partsCode_tv.setText(p.getPartDetail().getCode());
        holder.item_partsName_tv.setText(p.getPartDetail().getName());
        // setSelected(true) lets a marquee-enabled TextView scroll a name that is too long to fit.
        holder.item_partsName_tv.setSelected(true);
        // For example, a breed of "A" and a classify of "B" display as "AB", and getPriceIn() is
        // turned into text by concatenating it with "".
        holder.item_classfyType_tv.setText(p.getPartDetail().getBreed() + p.getPartDetail().getClassify());
        holder.item_priceIn_tv.setText(p.getPartDetail().getPriceIn() + "");
        holder.item_spec_tv.setText(p.getPartDetail().getSpec());
    }

    private void initHolderView(ViewHolder holder, View convertView) {
        holder.item_partsCode_tv = (TextView) convertView.findViewById(R.id.item_partsCode_tv);
        holder.item_partsName_tv = (TextView) convertView.findViewById(R.id.item_partsName_tv);
        holder.item_classfyType_tv = (TextView) convertView.findViewById(R.id.item_classfyType_tv);
        holder.item_priceIn_tv = (TextView) convertView.findViewById(R.id.item_priceIn_tv);
        holder.item_spec_tv = (TextView) convertView.findViewById(R.id.item_spec_tv);
    }

    class ViewHolder {
        TextView item_partsCode_tv;
        TextView item_partsName_tv;
        TextView item_classfyType_tv;
        TextView item_priceIn_tv;
        TextView item_spec_tv;
    }
}
