/*
 * Draws one PayRecord per row of a wallet payment list, using the inflater and getItem inherited
 * from MyBaseAdapter. A row layout is inflated only when no recycled view is given, and its seven
 * TextViews are cached in a ViewHolder stored as the view's tag. Amounts pass through
 * DecimalFormatUtil.format, text fields fall back to an empty string when null, and the pay time
 * is cut down to date plus hour and minute.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.PayRecord;
import com.jalvilio.vkadvanced.util.DecimalFormatUtil;

import java.util.List;

/**
 * 钱包支付记录
 */
public class WalletPayRecordAdapter extends MyBaseAdapter<PayRecord> {

    public WalletPayRecordAdapter(Activity act, List<PayRecord> lists) {
        super(act, lists);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows look up their views once; recycled rows reuse the holder from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wallet_payrecord, null);
            holder = new ViewHolder();
            holder.item_pr_action_tv = convertView.findViewById(R.id.item_pr_action_tv);
            holder.item_pr_billmoney_tv = convertView.findViewById(R.id.item_pr_billmoney_tv);
            holder.item_pr_sxmoney_tv = convertView.findViewById(R.id.item_pr_sxmoney_tv);
            holder.item_pr_bdmoney_tv = convertView.findViewById(R.id.item_pr_bdmoney_tv);
            holder.item_pr_bdhmoney_tv = convertView.findViewById(R.id.item_pr_bdhmoney_tv);
            holder.item_pr_date_tv = convertView.findViewById(R.id.item_pr_date_tv);
            holder.item_pr_handler_tv = convertView.findViewById(R.id.item_pr_handler_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PayRecord pr = getItem(position);

        //操作
        String payActStr = pr.getAct() == null ? "" : pr.getAct();
        holder.item_pr_action_tv.setText(payActStr);

        //账单金额
        String payMoneyStr = DecimalFormatUtil.format(pr.getMoney());
        holder.item_pr_billmoney_tv.setText(payMoneyStr);

        //手续费
        String payDecFeeStr = DecimalFormatUtil.format(pr.getDecFee());
        holder.item_pr_sxmoney_tv.setText(payDecFeeStr);

        //变动金额
        String payTranAmountStr = DecimalFormatUtil.format(pr.getTranAmount());
        holder.item_pr_bdmoney_tv.setText(payTranAmountStr);

        //变动后
        String payMoneyCurrentStr = DecimalFormatUtil.format(pr.getMoneyCurrent());
        holder.item_pr_bdhmoney_tv.setText(payMoneyCurrentStr);

        //时间：日期 + 时:分
        String payTimeTvStr = "";
        String payTime = pr.getPayTime();
        // The date is everything before the last T and the time is the five characters after the
        // first T, so "<date>T08:30:15.123" becomes "<date> 08:30". It needs at least five
        // characters after the T; a null value or one without a T shows as blank.
        if (payTime != null && payTime.contains("T")) {
            payTimeTvStr = payTime.substring(0, payTime.lastIndexOf("T"))
                    +" "+payTime.substring(payTime.indexOf("T")+1,payTime.indexOf("T") + 6);
        }
        holder.item_pr_date_tv.setText(payTimeTvStr);
        //处理人
        String payHandlerStr = pr.getHandler()!= null ? pr.getHandler() : "";
        holder.item_pr_handler_tv.setText(payHandlerStr);

        return convertView;
    }

    class ViewHolder {
        TextView item_pr_action_tv;
        TextView item_pr_billmoney_tv;
        TextView item_pr_sxmoney_tv;
        TextView item_pr_bdmoney_tv;
        TextView item_pr_bdhmoney_tv;
        TextView item_pr_date_tv;
        TextView item_pr_handler_tv;
    }
}
