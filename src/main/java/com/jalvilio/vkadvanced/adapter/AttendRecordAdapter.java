/*
 * Lists attendance records, each with its time and a state shown as colored text, on rows whose
 * background alternates gray and white. It extends BaseAdapter directly and keeps its own list, so
 * count, item and id all come straight from that list and the activity it was given.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.AttendRecord;

import java.util.List;

public class AttendRecordAdapter extends BaseAdapter {

    private List<AttendRecord> list;
    private Activity act;

    public AttendRecordAdapter(List<AttendRecord> list, Activity act) {
        super();
        this.list = list;
        this.act = act;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public AttendRecord getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not stay with a record if the list order
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(act).inflate(R.layout.item_attend, null);
            holder = new ViewHolder();

            holder.item_attend_time = (TextView) convertView.findViewById(R.id.item_attend_time);
            holder.item_attend_state = (TextView) convertView.findViewById(R.id.item_attend_state);
            holder.item_attend_ll = (LinearLayout) convertView.findViewById(R.id.item_attend_ll);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AttendRecord ar = getItem(position);
        holder.item_attend_time.setText(ar.getAddTime());

        // The state string must parse as an integer; Integer.valueOf throws a
        // NumberFormatException otherwise.
        int state = Integer.valueOf(ar.getState());
        // 1 shows sign-in in green, 2 shows sign-out in orange; any other value leaves text and
        // color untouched, which on a recycled row means what the previous record showed.
        switch (state) {
            case 1:
                holder.item_attend_state.setText("签到");
                holder.item_attend_state.setTextColor(act.getResources().getColor(R.color.item_attend_green));
                break;
            case 2:
                holder.item_attend_state.setText("签离");
                holder.item_attend_state.setTextColor(act.getResources().getColor(R.color.item_attend_oranage));
                break;
        }

        // 隔行交替背景色
        if (position % 2 == 0) {
            holder.item_attend_ll.setBackgroundColor(act.getResources().getColor(R.color.item_attend_gray2));
        } else {
            holder.item_attend_ll.setBackgroundColor(act.getResources().getColor(R.color.white));
        }


        return convertView;
    }

    class ViewHolder {
        TextView item_attend_time;
        TextView item_attend_state;
        LinearLayout item_attend_ll;
    }

}
