/*
 * Shows product entries in the same item_storage_parts row layout used for parts, reading code,
 * name, category and spec from each entry's product object. The fit button is hidden and the shelf
 * code block removed, so only delete stays usable; row button clicks go through the adapter's
 * onClick to one InnerItemOnclickListener, which finds the row from the button's integer tag.
 * Views are looked up again on every bind and the holder keeps only the latest lookups.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.ProductList;

import java.util.List;

public class AddProsAdapter extends MyBaseAdapter<ProductList> implements View.OnClickListener {

    /**
     * The one receiver for row button clicks; onClick calls it without a null check, so it has to
     * be set before any click.
     */
    private InnerItemOnclickListener mListener;

    public AddProsAdapter(Activity act, List<ProductList> lists) {
        super(act, lists);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_storage_parts, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Called for fresh and recycled rows alike, so every bind repeats the findViewById calls.
        initHolderView(holder, convertView);

        ProductList p = getItem(position);

        addData2ConvertView(holder, p);

        holder.item_fitMachine_btn.setOnClickListener(this);
        // The tag still tracks the position even though the button is hidden, so any click
        // reported on it maps to the right row.
        holder.item_fitMachine_btn.setTag(position);
        // INVISIBLE rather than GONE keeps the button's space, so the row lays out the same as in
        // the parts list.
        holder.item_fitMachine_btn.setVisibility(View.INVISIBLE);

        holder.item_delete_btn.setOnClickListener(this);
        // Reset on each bind so a recycled row never reports the position it showed before.
        holder.item_delete_btn.setTag(position);

        return convertView;
    }

    private void addData2ConvertView(ViewHolder holder, ProductList p) {

        // All product fields come through getProduct(), so each entry must hold a product.
        holder.item_partsCode_tv.setText(p.getProduct().getCode());
        holder.item_partsName_tv.setText(p.getProduct().getName());
        holder.item_partsName_tv.setSelected(true);
        holder.item_priceIn_tv.setText(p.getPriceIn() + "");
        // Total is unit price times count: price 5 and count 3 give 15, shown by string
        // concatenation with no number formatting.
        holder.item_purchaseTotal_tv.setText((p.getPriceIn() * p.getCount()) + "");
        holder.item_productClassfy_tv.setText(p.getProduct().getBreed() + p.getProduct().getClassify());
        holder.item_productType_tv.setText(p.getProduct().getSpec());

        // GONE removes the shelf code block and its space; the shelf code text view is still
        // looked up but never filled.
        holder.item_shelfCode_view.setVisibility(View.GONE);

        String str = p.getAddTime();
        // Cuts the add time at its last 'T', keeping the date part; a string with no 'T' makes
        // lastIndexOf return -1 and substring throw.
        str = str.substring(0, str.lastIndexOf("T"));
        holder.item_addtime_tv.setText(str);
        holder.item_add_partsCount.setText(p.getCount() + "");


    }

    private void initHolderView(ViewHolder holder, View convertView) {

        holder.item_partsCode_tv = (TextView) convertView
                .findViewById(R.id.item_partsCode_tv);
        holder.item_partsName_tv = (TextView) convertView
                .findViewById(R.id.item_partsName_tv);
        holder.item_priceIn_tv = (TextView) convertView
                .findViewById(R.id.item_priceIn_tv);
        holder.item_purchaseTotal_tv = (TextView) convertView
                .findViewById(R.id.item_purchaseTotal_tv);
        holder.item_productClassfy_tv = (TextView) convertView
                .findViewById(R.id.item_productClassfy_tv);
        holder.item_productType_tv = (TextView) convertView
                .findViewById(R.id.item_productType_tv);
        holder.item_shelfCode_tv = (TextView) convertView
                .findViewById(R.id.item_shelfCode_tv);
        holder.item_shelfCode_view = (LinearLayout) convertView
                .findViewById(R.id.item_shelfCode_view);
        holder.item_addtime_tv = (TextView) convertView
                .findViewById(R.id.item_addtime_tv);
        holder.item_fitMachine_btn = (Button) convertView
                .findViewById(R.id.item_fit_btn);
        holder.item_add_partsCount = (TextView) convertView
                .findViewById(R.id.item_add_partsCount);
        holder.item_delete_btn = (Button) convertView
                .findViewById(R.id.item_del_btn);

    }

    class ViewHolder {
        TextView item_partsCode_tv;
        TextView item_partsName_tv;
        TextView item_priceIn_tv;
        TextView item_purchaseTotal_tv;
        TextView item_productClassfy_tv;
        TextView item_productType_tv;
        TextView item_shelfCode_tv;
        LinearLayout item_shelfCode_view;
        TextView item_addtime_tv;
        Button item_fitMachine_btn;
        TextView item_add_partsCount;
        Button item_delete_btn;

    }

    /**
     * 监听Item内部控件的接口
     */
    public interface InnerItemOnclickListener {
        void itemClick(View v);
    }

    public void setOnInnerItemOnClickListener(InnerItemOnclickListener listener) {
        this.mListener = listener;
    }

    /**
     * 监听内部控件
     */
    @Override
    public void onClick(View v) {

        // Forwards the clicked view as is; the listener reads its id and tag.
        mListener.itemClick(v);

    }

}
