/*
 * Binds each account in the list to an item_account row showing an icon, the account name and a
 * formatted amount, reusing row views through a ViewHolder kept in the view's tag.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.Account;
import com.jalvilio.vkadvanced.util.DecimalFormatUtil;

import java.util.List;

/**
 * 账户
 *
 */
public class AccountAdapter extends MyBaseAdapter<Account> {

    /**
     * Five icons handed out in turn by row position, so the icon a row gets depends on where the
     * account sits in the list, not on the account itself.
     */
    private int[] images = {
            R.drawable.accunt_1,
            R.drawable.accunt_2,
            R.drawable.accunt_3,
            R.drawable.accunt_4,
            R.drawable.accunt_5
    };

    public AccountAdapter(Activity act, List<Account> lists) {
        super(act, lists);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A fresh row looks up its three views once and stores them in the tag; a recycled row
        // takes them back from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_account, null);
            holder = new ViewHolder();

            holder.item_account_iv = (ImageView) convertView.findViewById(R.id.item_account_iv);
            holder.item_account_type_tv = (TextView) convertView.findViewById(R.id.item_account_type_tv);
            holder.item_account_money_tv = (TextView) convertView.findViewById(R.id.item_account_money_tv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Account account = getItem(position);

        // Wraps the position onto the five icons: position 7 gives 7 % 5 = 2, the third drawable;
        // the divisor must match the array length.
        int index = position % 5;

        holder.item_account_iv.setImageResource(images[index]);

        holder.item_account_type_tv.setText(account.getName() == null ? "" : account.getName());

        // A null amount is treated as "0.00" so it can still be parsed into a Double before
        // formatting.
        String money = account.getMoney() == null ? "0.00" : account.getMoney();

        holder.item_account_money_tv.setText(DecimalFormatUtil.format(Double.valueOf(money)));

        return convertView;
    }

    class ViewHolder {
        ImageView item_account_iv;
        TextView item_account_type_tv;
        TextView item_account_money_tv;
    }

}
