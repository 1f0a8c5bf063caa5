/*
 * Binds each SearchSoPart to a row showing its code, name, breed joined with classify, sell price
 * and spec, with no click handling. getView reuses a recycled row's holder, looks up its child
 * views again and fills the fields straight from the part, with the same layout of fields as
 * SearchPartsAdapter.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.SearchSoPart;

import java.util.List;

public class SearchsoPartsAdapter extends MyBaseAdapter<SearchSoPart> {

    public SearchsoPartsAdapter(Activity act, List<SearchSoPart> lists) {
        super(act, lists);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row gets a fresh holder; a recycled row carries its holder as its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_search_so_parts, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        initHolderView(holder, convertView);
        addDatetoconvertView(holder, getItem(position));
        return convertView;
    }

    class ViewHolder {
        TextView item_partsCode_tv;
        TextView item_partsName_tv;
        TextView item_classfyType_tv;
        TextView item_priceIn_tv;
        TextView item_spec_tv;
    }

    /**
     * Copies the part's fields into the row, reading directly from the part.
     */
    private void addDatetoconvertView(ViewHolder holder, SearchSoPart p) {
        holder.item_partsCode_tv.setText(p.getCode());
        holder.item_partsName_tv.setText(p.getName());
        holder.item_partsName_tv.setSelected(true);
        // Breed and classify are joined with no separator, so "A" and "B" show as "AB".
        holder.item_classfyType_tv.setText(p.getBreed() + p.getClassify());
        // The view named item_priceIn_tv shows getPriceSell here, as raw concatenation, so a
        // double value of 8.0 shows as "8.0".
        holder.item_priceIn_tv.setText("" + p.getPriceSell());
        holder.item_spec_tv.setText(p.getSpec());
    }

    /**
     * Looks up the five text views in the given row; getView calls it on every bind.
     */
    private void initHolderView(ViewHolder holder, View convertView) {
        holder.item_partsCode_tv = (TextView) convertView.findViewById(R.id.item_partsCode_tv);
        holder.item_partsName_tv = (TextView) convertView.findViewById(R.id.item_partsName_tv);
        holder.item_classfyType_tv = (TextView) convertView.findViewById(R.id.item_classfyType_tv);
        holder.item_priceIn_tv = (TextView) convertView.findViewById(R.id.item_priceIn_tv);
        holder.item_spec_tv = (TextView) convertView.findViewById(R.id.item_spec_tv);
    }
}
