/*
 * Shows Waiter entries as a name and a checkbox and keeps the checked flags in a static map keyed
 * by row position. Each constructor call replaces that map with a fresh one, filled by initdata:
 * all false, then true wherever a waiter's text matches one of selectNames. getView only reads the
 * map; toggling is left to callers through getIsSelected, and the map is shared with any other
 * instance.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.Waiter;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * 服务单分配
 */
public class WaitersAdapter extends BaseAdapter {
    private WeakReference<Activity> wact;
    private List<Waiter> waiters;
    private LayoutInflater inflater;
    /**
     * 用来存储checkbox的选中状态，true为选中 false为没有选中
     */
    private static HashMap<Integer, Boolean> isSelected;

    /**
     * Used when nothing is preselected; passes null so the no-argument initdata runs.
     */
    public WaitersAdapter(Activity act, List<Waiter> waiters) {
        this(act, waiters, null);
    }

    public WaitersAdapter(Activity act, List<Waiter> waiters, String[] selectNames) {
        this.wact = new WeakReference<Activity>(act);
        this.waiters = waiters;
        this.inflater = LayoutInflater.from(act);
        isSelected = new HashMap<Integer, Boolean>();
        if (selectNames != null) {
            initdata(selectNames);
        } else {
            initdata();
        }

    }

    /**
     * Example: selectNames {"A","C"} with waiters A, B, C gives {0=true, 1=false, 2=true}. Two
     * waiters with the same text are both marked, and a name that matches no waiter is ignored.
     */
    private void initdata(String[] selectNames) {
        for (int i = 0; i < waiters.size(); i++) {
            isSelected.put(i, false);
        }
        for (int i = 0; i < waiters.size(); i++) {
            for (int j = 0; j < selectNames.length; j++) {
                if (selectNames[j].equals(waiters.get(i).getText())) {
                    isSelected.put(i, true);
                }
            }
        }
    }

    private void initdata() {
        for (int i = 0; i < waiters.size(); i++) {
            isSelected.put(i, false);
        }
    }


    @Override
    public int getCount() {
        if (waiters == null || waiters.size() == 0) {
            return 0;
        } else {
            return waiters.size();
        }
    }

    @Override
    public Waiter getItem(int position) {
        return waiters.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view = null;
        if (convertView == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.item_setapart, null);
            holder.setApart_cb = (CheckBox) view.findViewById(R.id.setApart_cb);
            holder.setApart_name_tv = (TextView) view.findViewById(R.id.setApart_name_tv);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        Waiter waiter = getItem(position);
        holder.setApart_name_tv.setText(waiter.getText());
        // The map value is unboxed, so each position needs an entry; the constructor supplies one
        // for each index in the list as it was then.
        holder.setApart_cb.setChecked(getIsSelected().get(position));
        return view;
    }


    public class ViewHolder {
        TextView setApart_name_tv;
        public CheckBox setApart_cb;

    }

    /**
     * The same map getView reads, so changes made through it show up the next time rows are drawn.
     */
    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        WaitersAdapter.isSelected = isSelected;
    }


}
