/*
 * Shows common customers with name, mobile, info source and full address, replacing any null field
 * with an empty string. The label in front of the info source is looked up through
 * CommonUtils.getCustomName with the default label text on every bind, and row views are cached in
 * a ViewHolder on the view's tag.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.CommenCustomer;
import com.jalvilio.vkadvanced.util.CommonUtils;

import java.util.List;

public class CommenCustomerAdapter extends MyBaseAdapter<CommenCustomer> {

    /**
     * Keeps its own reference to the list given to the constructor, separate from whatever the
     * base class holds.
     */
    private List<CommenCustomer> lists;

    public CommenCustomerAdapter(Activity act, List<CommenCustomer> lists) {
        super(act, lists);
        this.lists = lists;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            // Row views are looked up only when a row is inflated and then read back from the tag
            // on reuse.
            convertView = inflater.inflate(R.layout.item_commen_customer, null);
            holder = new ViewHolder();

            holder.item_customer_name_tv = (TextView) convertView.findViewById(R.id.item_customer_name_tv);
            holder.item_customer_mobile_tv = (TextView) convertView.findViewById(R.id.item_customer_mobile_tv);
            holder.item_customer_infoFrom_tv = (TextView) convertView.findViewById(R.id.item_customer_infoFrom_tv);
            holder.item_customer_address_tv = (TextView) convertView.findViewById(R.id.item_customer_address_tv);
            holder.item_customer_infoFrom_text = (TextView) convertView.findViewById(R.id.item_customer_infoFrom_text);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CommenCustomer customer = getItem(position);

        // Null fields become empty strings so a recycled row never keeps text from the record it
        // showed before.
        holder.item_customer_name_tv.setText(customer.getName() == null ? "" : customer.getName());
        holder.item_customer_mobile_tv.setText(customer.getMobile() == null ? "" : customer.getMobile());
        holder.item_customer_infoFrom_tv.setText(customer.getInfoFrom() == null ? "" : customer.getInfoFrom());
        holder.item_customer_address_tv.setText(customer.getFullAddress() == null ? "" : customer.getFullAddress());

        // The label is built on each bind from CommonUtils.getCustomName plus a colon, using the
        // row's own context.
        holder.item_customer_infoFrom_text.setText(CommonUtils.getCustomName(convertView.getContext(), "信息来源") + ":");

        return convertView;
    }

    class ViewHolder {
        TextView item_customer_name_tv;
        TextView item_customer_mobile_tv;
        TextView item_customer_infoFrom_tv;
        TextView item_customer_address_tv;
        TextView item_customer_infoFrom_text;
    }

}
