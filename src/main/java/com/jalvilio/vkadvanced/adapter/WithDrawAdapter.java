/*
 * Draws one Withdraw record per row with the inflater and getItem inherited from MyBaseAdapter,
 * caching four TextViews in a ViewHolder kept as the row's tag. Postscript and state fall back to
 * an empty string when null, the money goes through DecimalFormatUtil.format, and the add time is
 * trimmed to date plus hour and minute.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.Withdraw;
import com.jalvilio.vkadvanced.util.DecimalFormatUtil;

import java.util.List;

/**
 * 提现记录
 */
public class WithDrawAdapter extends MyBaseAdapter<Withdraw> {

    public WithDrawAdapter(Activity act, List<Withdraw> lists) {
        super(act, lists);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated only when the list has no row to recycle.
            convertView = inflater.inflate(R.layout.item_withdraw, null);
            holder = new ViewHolder();
            holder.item_wd_postcription_tv = convertView.findViewById(R.id.item_wd_postcription_tv);
            holder.item_wd_addTime_tv = convertView.findViewById(R.id.item_wd_addTime_tv);
            holder.item_wd_stateStr_tv = convertView.findViewById(R.id.item_wd_stateStr_tv);
            holder.item_wd_money_tv = convertView.findViewById(R.id.item_wd_money_tv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Withdraw wd = getItem(position);

        //postscript 备注
        String wdPostScriptStr = wd.getPostscript() == null ? "" : wd.getPostscript();
        holder.item_wd_postcription_tv.setText(wdPostScriptStr);

        //提现时间：日期 + 时:分
        String wdAddTimeStr = "";
        String addTime = wd.getAddTime();
        // Keeps the text before the last T, a space, and the five characters after the first T:
        // "<date>T09:45:30" gives "<date> 09:45". A null time or one without a T shows blank, and
        // fewer than five characters after the T would throw.
        if (addTime != null && addTime.contains("T")) {
            wdAddTimeStr = addTime.substring(0, addTime.lastIndexOf("T"))
                    +" "+addTime.substring(addTime.indexOf("T")+1,addTime.indexOf("T") + 6);
        }
        holder.item_wd_addTime_tv.setText(wdAddTimeStr);

        //提现状态
        String stateStr = wd.getStateStr() != null ? wd.getStateStr() : "";
        holder.item_wd_stateStr_tv.setText(stateStr);

        //提现金额
        holder.item_wd_money_tv.setText(DecimalFormatUtil.format(wd.getMoney()));

        return convertView;
    }

    class ViewHolder {
        TextView item_wd_postcription_tv;
        TextView item_wd_addTime_tv;
        TextView item_wd_stateStr_tv;
        TextView item_wd_money_tv;
    }
}
