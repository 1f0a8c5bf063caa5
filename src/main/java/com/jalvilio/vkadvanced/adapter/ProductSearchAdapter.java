/*
 * Binds each Product to a compact row showing its part code, part name and remaining count, with
 * no click handling. getView reuses a recycled row's holder, looks up its child views again and
 * fills the three fields from the product's part detail and count.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.Product;
import com.jalvilio.vkadvanced.util.DecimalFormatUtil;

import java.util.List;

public class ProductSearchAdapter extends MyBaseAdapter<Product> {

    public ProductSearchAdapter(Activity act, List<Product> lists) {
        super(act, lists);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row gets a new holder; a recycled row already carries one as its tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_product_search, null);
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
        TextView item_ss_partsCode_tv;
        TextView item_ss_partsName_tv;
        TextView item_ss_conuntLeave_tv;
    }

    /**
     * Code and name come from the part detail and the count from the product, formatted by
     * formatNodoint as in the inventory rows.
     */
    private void addDatetoconvertView(ViewHolder holder, Product p) {
        holder.item_ss_partsCode_tv.setText(p.getPartDetail().getCode());
        holder.item_ss_partsName_tv.setText(p.getPartDetail().getName());
        // Selecting the view lets a marquee-enabled TextView scroll a long name.
        holder.item_ss_partsName_tv.setSelected(true);
        holder.item_ss_conuntLeave_tv.setText(DecimalFormatUtil.formatNodoint(p.getCountLeave()));
    }

    /**
     * Looks up the three text views in the given row; it runs on every getView call.
     */
    private void initHolderView(ViewHolder holder, View convertView) {
        holder.item_ss_partsCode_tv = (TextView) convertView.findViewById(R.id.item_ss_partsCode_tv);
        holder.item_ss_partsName_tv = (TextView) convertView.findViewById(R.id.item_ss_partsName_tv);
        holder.item_ss_conuntLeave_tv = (TextView) convertView.findViewById(R.id.item_ss_conuntLeave_tv);
    }
}
