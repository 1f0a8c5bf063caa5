/*
 * Turns a list of SearchWcPart search results into list rows, one row per part. getView reuses a
 * recycled row and the ViewHolder stored in its tag, or inflates item_search_wc_parts and attaches
 * a new holder. It then looks up the five TextViews and fills them from the part's detail object.
 * The inflater and getItem come from MyBaseAdapter.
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
 * 用于配件搜索
 */
public class SearchwcPartsAdapter extends MyBaseAdapter<SearchWcPart> {
    public SearchwcPartsAdapter(Activity act, List<SearchWcPart> lists) {
        super(act, lists);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row carries the ViewHolder that was stored in its tag when this method first
        // inflated it.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = inflater.inflate(R.layout.item_search_wc_parts, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        }
        // The TextViews are looked up again on every call, for new and recycled rows alike, before
        // any data is written.
        this.initHolderView(holder, convertView);
        addDatetoconvertView(holder, getItem(position));
        return convertView;
    }

    private void addDatetoconvertView(ViewHolder holder, SearchWcPart p) {
        holder.item_partsCode_tv.setText(p.getPartDetail().getCode());
        holder.item_partsName_tv.setText(p.getPartDetail().getName());
        // Selecting the name view is what lets a TextView scroll a long name as a marquee, if its
        // layout enables one.
        holder.item_partsName_tv.setSelected(true);
        // Breed and classify are joined with no separator, and priceIn becomes text by appending
        // an empty string.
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
