/*
 * Binds a list of WechatTask records to list rows and lets the user mark rows through a select
 * button. getView inflates item_wechattask only when no recycled row is passed, looks up every
 * child view again through initHolderView, fills the text through addTaskData, and shows the
 * select button only while state equals WechatTask.StateType.DCL. The selected flags live in a
 * static map keyed by row position, so every instance and any caller of getIsSelected share one
 * map; initIsSelected fills it for the current list. Button clicks go straight to the listener
 * given to setOnInnerItemOnClickListener, which has to be set before the first click.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.WechatTask;
import com.jalvilio.vkadvanced.util.CommonUtils;
import com.jalvilio.vkadvanced.util.Tools;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;

/**
 * 微信工单列表
 */
public class TaskWeiXinAdapter extends BaseAdapter {
    /**
     * Held weakly so the list does not keep the Activity alive; the inflater in getView and the
     * custom labels in addTaskData both read it through wact.get().
     */
    private WeakReference<Activity> wact;
    /**
     * Compared in getView against WechatTask.StateType.DCL on every row, so a setState call only
     * shows up in rows drawn after it.
     */
    private String state = "";
    /**
     * The caller's list itself is kept, not a copy, so rows drawn later reflect changes made to
     * it.
     */
    private List<WechatTask> tasks;
    /**
     * 用来存储选择按钮的选中状态，true为选中 false为没有选中
     */
    private static HashMap<Integer, Boolean> isSelected = new HashMap<Integer, Boolean>();
    /**
     * Receives every select-button click from getView; it stays null until
     * setOnInnerItemOnClickListener runs.
     */
    private InnerItemOnclickListener listener;


    public TaskWeiXinAdapter(Activity act, List<WechatTask> tasks) {
        this.wact = new WeakReference<Activity>(act);
        this.tasks = tasks;

    }

    @Override
    public int getCount() {
        // A null list and an empty list both report zero rows, so the list view never asks getItem
        // for a position.
        if (tasks == null || tasks.size() == 0) {
            return 0;
        } else {
            return tasks.size();
        }
    }

    @Override
    public WechatTask getItem(int position) {
        return tasks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(wact.get()).inflate(R.layout.item_wechattask, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Runs on both fresh and recycled rows, so each call repeats the findViewById lookups
        // before the row is filled.
        initHolderView(holder, convertView);
        WechatTask task = getItem(position);
        // Visibility is set in both branches because a recycled row may still carry the setting
        // from an earlier row.
        if (getState().equals(WechatTask.StateType.DCL)){
            holder.item_select_btn.setVisibility(View.VISIBLE);
        }else {
            holder.item_select_btn.setVisibility(View.GONE);
        }
        addTaskData(holder, task);
        // A position with no entry, for example when initIsSelected was never called or the list
        // grew after it, shows as unselected instead of unboxing null.
        if (getIsSelected().get(position) == null) {
            holder.item_select_btn.setSelected(false);
        }else {
            holder.item_select_btn.setSelected(getIsSelected().get(position));
        }
        // The row position rides on the button as its tag, so the listener can find the row with
        // v.getTag() and then read or flip getIsSelected() for it.
        holder.item_select_btn.setTag(position);
        holder.item_select_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.itemclick(v);
            }
        });

        return convertView;
    }


    public void setState(String state) {
        this.state = state;
    }


    public String getState() {
        return state;
    }

    /**
     * Only puts false for positions 0 to size-1 and never removes keys: after a 5-row list shrinks
     * to 3, entries 3 and 4 keep their old values.
     */
    public void initIsSelected() {
        for (int i = 0; i < tasks.size(); i++) {
            isSelected.put(i, false);
        }
    }

    /*自定义接口，用于回调按钮点击事件到Activity*/
    public interface InnerItemOnclickListener{
        public void itemclick(View v);
    }

    public void setOnInnerItemOnClickListener(InnerItemOnclickListener listener){
        this.listener=listener;
    }

    /**
     * Every field is set on each call because a recycled row still shows the previous task's text.
     * The id is turned into text with +"", so an id of 42 shows as [42]. Close time is trimmed
     * before Tools.closeDateForString, so it needs a non-null value.
     */
    private void addTaskData(ViewHolder holder, WechatTask task) {
        holder.item_task_apoint_tv.setText(Tools.expectantDateForString(task.getExpectantTime()));
        holder.item_task_state_tv.setText(task.getGetStates());
        String getIDString = task.getID()+"";
        if (getIDString == null||getIDString.length()==0)
            holder.item_task_id_tv.setText("["+task.getID()+"]");
        else
            holder.item_task_id_tv.setText("["+getIDString+"]");

        holder.item_task_classify_tv.setText("["+task.getServiceClassify()+"]");
        holder.item_task_breed_tv.setText(task.getProductBreed() + task.getProductClassify());
        holder.item_task_from_tv.setText(task.getRepairType());
        holder.item_task_name_tv.setText(task.getBuyerName());
        holder.item_task_phone_tv.setText(task.getBuyerPhone());
        holder.item_task_district_tv.setText(task.getBuyerDistrict());
        holder.item_task_address_tv.setText(task.getBuyerAddress());
        holder.item_task_closetime_tv.setText(Tools.closeDateForString(task.getCloseTime().trim()));

        String broken = task.getBrokenPhenomenon();
        String remarks = task.getRemarks();
        // A missing fault description or remark is written as an empty string.
        if (broken == null) {
            broken = "";
        }
        if (remarks == null) {
            remarks = "";
        }
        holder.item_task_broken_tv.setText(broken);
        holder.item_task_remarks_tv.setText(remarks);

        // Both labels are built on each call from CommonUtils.getCustomName and end with a
        // full-width colon.
        holder.item_task_broken.setText(CommonUtils.getCustomName(wact.get(), "故障现象") + "：");
        holder.item_task_remark.setText(CommonUtils.getCustomName(wact.get(), "备注") + "：");
    }
    private void initHolderView(ViewHolder holder, View convertView) {
        holder.item_task_apoint_tv = convertView.findViewById(R.id.item_task_apoint_tv);
        holder.item_task_state_tv = convertView.findViewById(R.id.item_task_state_tv);
        holder.item_task_id_tv = convertView.findViewById(R.id.item_task_id_tv);
        holder.item_task_classify_tv = convertView.findViewById(R.id.item_task_classify_tv);
        holder.item_task_breed_tv = convertView.findViewById(R.id.item_task_breed_tv);
        holder.item_task_from_tv = convertView.findViewById(R.id.item_task_from_tv);
        holder.item_task_name_tv = convertView.findViewById(R.id.item_task_name_tv);
        holder.item_task_phone_tv = convertView.findViewById(R.id.item_task_phone_tv);
        holder.item_task_district_tv = convertView.findViewById(R.id.item_task_district_tv);
        holder.item_task_address_tv = convertView.findViewById(R.id.item_task_address_tv);
        holder.item_task_closetime_tv = convertView.findViewById(R.id.item_task_closetime_tv);
        holder.item_task_aftertime_tv = convertView.findViewById(R.id.item_task_aftertime_tv);
        holder.item_task_detailed_bg = convertView.findViewById(R.id.item_task_detailed_bg);
        holder.item_task_flag_tv = convertView.findViewById(R.id.item_task_flag_tv);
        holder.item_task_broken = convertView.findViewById(R.id.item_task_broken);
        holder.item_task_broken_tv = convertView.findViewById(R.id.item_task_broken_tv);
        holder.item_task_remark = convertView.findViewById(R.id.item_task_remark);
        holder.item_task_remarks_tv = convertView.findViewById(R.id.item_task_remarks_tv);
        holder.item_select_btn = convertView.findViewById(R.id.item_select_btn);
    }
    public class ViewHolder {
        public TextView item_task_apoint_tv;
        public TextView item_task_state_tv;
        public TextView item_task_id_tv;
        public TextView item_task_classify_tv;
        public TextView item_task_breed_tv;
        public TextView item_task_from_tv;
        public TextView item_task_name_tv;
        public TextView item_task_phone_tv;
        public TextView item_task_district_tv;
        public TextView item_task_address_tv;
        public TextView item_task_closetime_tv;
        public TextView item_task_aftertime_tv;
        public TextView item_task_detailed_bg;
        public TextView item_task_flag_tv;
        public TextView item_task_broken;
        public TextView item_task_broken_tv;
        public TextView item_task_remark;
        public TextView item_task_remarks_tv;
        public Button item_select_btn;
    }
    /**
     * Static accessor to the shared map; callers use it to read or flip a row's flag, and
     * setIsSelected swaps the whole map for every instance at once.
     */
    public static HashMap<Integer, Boolean> getIsSelected() {
        return isSelected;
    }

    public static void setIsSelected(HashMap<Integer, Boolean> isSelected) {
        TaskWeiXinAdapter.isSelected = isSelected;
    }


}
