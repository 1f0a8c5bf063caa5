/*
 * Draws one TransferRecord per row of a wallet transfer list with the inflater and getItem
 * inherited from MyBaseAdapter, caching four TextViews in a ViewHolder on the row's tag. The add
 * time is shortened to date plus hour and minute, the money is shown through plain string
 * concatenation rather than DecimalFormatUtil, and null state or remark text becomes an empty
 * string.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.TransferRecord;

import java.util.List;

/**
 * 钱包转账记录
 */
public class WalletTransferRecordAdapter extends MyBaseAdapter<TransferRecord> {

    public WalletTransferRecordAdapter(Activity act, List<TransferRecord> lists) {
        super(act, lists);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wallet_transfer_record, null);
            holder = new ViewHolder();
            holder.item_tf_addtime_tv = convertView.findViewById(R.id.item_tf_addtime_tv);
            holder.item_tf_money_tv = convertView.findViewById(R.id.item_tf_money_tv);
            holder.item_tf_state_tv = convertView.findViewById(R.id.item_tf_state_tv);
            holder.item_tf_remark_tv = convertView.findViewById(R.id.item_tf_remark_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TransferRecord tf = getItem(position);

        //添加时间：日期 + 时:分
        String addTimeTvStr = "";
        String addTime = tf.getAddTime();
        // Same cut as the other wallet lists: text before the last T, a space, then five
        // characters after the first T, so "<date>T14:05:00" shows "<date> 14:05"; null or no T
        // leaves the field blank.
        if (addTime != null && addTime.contains("T")) {
            addTimeTvStr = addTime.substring(0, addTime.lastIndexOf("T"))
                    +" "+addTime.substring(addTime.indexOf("T")+1,addTime.indexOf("T") + 6);
        }
        holder.item_tf_addtime_tv.setText(addTimeTvStr);

        //金额
        holder.item_tf_money_tv.setText(tf.getMoney() + "");

        //状态
        String stateTvStr = tf.getStateStr() == null ? "" : tf.getStateStr();
        holder.item_tf_state_tv.setText(stateTvStr);

        //备注
        String psTvStr = tf.getPs()!= null ? tf.getPs() : "";
        holder.item_tf_remark_tv.setText(psTvStr);

        return convertView;
    }

    class ViewHolder {
        TextView item_tf_addtime_tv;
        TextView item_tf_money_tv;
        TextView item_tf_state_tv;
        TextView item_tf_remark_tv;
    }
}
