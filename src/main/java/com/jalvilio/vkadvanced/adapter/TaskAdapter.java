/*
 * Binds a list of Task objects to rows inflated from item_task, and reuses rows through a
 * ViewHolder kept as the view's tag. getView looks up the row's views with initHolderView and then
 * fills them with addTaskData. addTaskData ends in refreshFlag, which reads a per-task flag string
 * from the "taskLocal" ModelShare keyed by task ID, and overwrites that flag for tasks not in
 * state DWC before reading it. Whether the info-source field is shown depends on the
 * "TaskDetailHide" entry of the "commentSet" store. Whether the phone is masked depends on the
 * static TaskFragment.IsTaskShowStar.
 */
package com.jalvilio.vkadvanced.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.ColorBean;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.frag.TaskFragment;
import com.jalvilio.vkadvanced.model.ModelShare;
import com.jalvilio.vkadvanced.util.Tools;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 订单列表适配器
 */

public class TaskAdapter extends BaseAdapter {
    /**
     * Held weakly, but getView dereferences it for LayoutInflater.from, so the activity must still
     * be alive whenever rows are built.
     */
    private WeakReference<Activity> wact;
    /**
     * The caller's list is stored as given and read on every getCount and getItem call, so changes
     * to it appear on the next layout pass.
     */
    private List<Task> tasks;
    /**
     * Store named "taskLocal", keyed by the task ID as a string, that holds the flag text shown in
     * each row.
     */
    private ModelShare share;
    /**
     * Store named "commentSet"; only its "TaskDetailHide" entry is read here.
     */
    private ModelShare shareComment;
    public TaskAdapter(Activity act,
                       List<Task> tasks) {
        wact = new WeakReference<>(act);
        this.tasks = tasks;
        share = new ModelShare(act, "taskLocal");
        shareComment = new ModelShare(act, "commentSet");
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        if (tasks == null) {
            return 0;
        }
        return tasks.size();
    }

    @Override
    public Task getItem(int position) {
        // Assumes a valid position; with a null list or an out-of-range index this throws.
        return tasks.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the ID, so IDs move when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A holder is created only when a new row is inflated; a recycled row brings its holder
        // back through the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(wact.get()).inflate(R.layout.item_task, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Views are looked up again on every call, recycled or not, so the holder saves an
        // allocation but not the findViewById calls.
        initHolderView(holder, convertView);
        addTaskData(holder, getItem(position));
        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns 0 for DWC rows and 1 for all others. The list only recycles a row into a slot of
        // the same type, and every value must stay below getViewTypeCount.
        if (getItem(position).getState().equals(Task.StateType.DWC)) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of distinct values getItemViewType can return.
        return 2;
    }

    /**
     * Fields are assigned in initHolderView on each bind and written in addTaskData.
     */
    private class ViewHolder {
        TextView item_task_apoint_tv;
        TextView item_task_state_tv;
        TextView item_task_id_tv;
        TextView item_task_classify_tv;
        TextView item_task_breed_tv;
        TextView item_task_from_tv;
        TextView item_task_name_tv;
        TextView item_task_phone_tv;
        TextView item_task_district_tv;
        TextView item_task_address_tv;
        TextView item_task_closetime_tv;
        TextView item_task_aftertime_tv;
        TextView item_task_detailed_bg;
        TextView item_task_flag_tv;
        TextView item_task_waiter_tv;
    }

    /**
     * For any state other than DWC, the stored flag is overwritten with an empty string before it
     * is read, so only DWC tasks can keep a non-empty flag. A key with no value shows blank.
     */
    private void refreshFlag(ViewHolder holder, Task task) {
        if (!task.getState().equals(Task.StateType.DWC)) {
            share.setObj(task.getID() + "", "");
        }
        if (share.getObj(task.getID() + "") != null) {
            holder.item_task_flag_tv.setText((String) share.getObj(task.getID() + ""));
        } else {
            holder.item_task_flag_tv.setText("");
        }

    }

    /**
     * @return void
     * @description 初始化条目数据
     */
    private void addTaskData(ViewHolder holder, Task task) {
        holder.item_task_apoint_tv.setText(Tools.expectantDateForString(task.getExpectantTime()));
        // When the state text is "暂缓", the service feedback is appended in parentheses and the
        // view is marked selected. For example, feedback "缺件" gives "暂缓(缺件)".
        if ("暂缓".equals(task.getStateStr())) {
            String h = task.getServiceFeedBack();
            holder.item_task_state_tv.setText(task.getStateStr() + "(" + task.getServiceFeedBack() + ")");
            holder.item_task_state_tv.setSelected(true);
        } else {
            holder.item_task_state_tv.setText(task.getStateStr());
        }

        // Prefers the swift number and falls back to the task ID when it is null or empty. For
        // example, an empty swift number with ID 1024 shows "[1024]".
        if (task.getSwiftNumber() == null || task.getSwiftNumber().length() == 0) {
            holder.item_task_id_tv.setText("[" + task.getID() + "]");
        } else {
            holder.item_task_id_tv.setText("[" + task.getSwiftNumber() + "]");
        }
        holder.item_task_classify_tv.setText("[" + task.getServiceClassify() + "]");

        // Breed and classify are joined with no separator.
        holder.item_task_breed_tv.setText(task.getProductBreed() + task.getProductClassify());
        holder.item_task_from_tv.setText(task.getInfoFrom());
        holder.item_task_name_tv.setText(task.getBuyerName());
        // If the stored hide list contains "信息来源", the info-source field is hidden. Visibility is
        // set in both branches because a recycled row keeps the previous row's setting.
        String hides = (String) shareComment.getObj("TaskDetailHide");
        if (hides != null && hides.contains("信息来源")) {
            holder.item_task_from_tv.setVisibility(View.GONE);
        } else {
            holder.item_task_from_tv.setVisibility(View.VISIBLE);
        }
        // The static flag is read on every bind, so a change takes effect on the next redraw. When
        // it is set, the masked phone is shown.
        if (TaskFragment.IsTaskShowStar) {
            holder.item_task_phone_tv.setText(task.getBuyerPhoneHide());
        } else {
            holder.item_task_phone_tv.setText(task.getBuyerPhone());
        }
        // The distance string is parsed as a number. A null, empty or non-numeric value counts
        // as zero. A positive value is appended, for example 3.5 gives
        // "区[3.5km]". Zero or a negative value shows the district only.
        Double d = 0.0;
        try {
            d = Double.parseDouble(task.getBuyerDistance().trim());
        } catch (NullPointerException | NumberFormatException e) {
            d = 0.0;
        }
        if (d > 0)
            holder.item_task_district_tv.setText(task.getBuyerDistrict() + "[" + d + "km]");
        else
            holder.item_task_district_tv.setText(task.getBuyerDistrict());
        holder.item_task_address_tv.setText(task.getBuyerAddress());
        // trim() is called on the close time, so getCloseTime must not return null here.
        holder.item_task_closetime_tv.setText(Tools.closeDateForString(task.getCloseTime().trim()));

        // Colour code 1 gives green, 2 gives orange (255,128,0) and 3 gives red; any other code
        // leaves the text colour as it was.
        ColorBean bean = Tools.getUrgeTime(task.getExpectantTime(), task.getCloseTime());
        switch (bean.getColor()) {
            case 1:
                holder.item_task_aftertime_tv.setTextColor(Color.rgb(115, 160, 20));//绿色
                break;
            case 2:
                holder.item_task_aftertime_tv.setTextColor(Color.rgb(255, 128, 0));//黄色
                break;
            case 3:
                holder.item_task_aftertime_tv.setTextColor(Color.RED);//红色
                break;
        }
        holder.item_task_aftertime_tv.setText(bean.getColorString());

        // Runs after the switch so it overrides it: a row not in DWC gets green colour and empty
        // urgency text, so only DWC rows show the countdown.
        if (!task.getState().equals(Task.StateType.DWC)) {
            holder.item_task_aftertime_tv.setTextColor(Color.rgb(115, 160, 20));//绿色
            holder.item_task_aftertime_tv.setText("");
        }
        holder.item_task_waiter_tv.setText(task.getWaiterShow());
        // Called last; it may write to the "taskLocal" store as well as read it.
        refreshFlag(holder, task);
    }

    /**
     * @return void
     * @description 初始化控件
     */
    private void initHolderView(ViewHolder holder, View convertView) {
        holder.item_task_apoint_tv = (TextView) convertView.findViewById(R.id.item_task_apoint_tv);
        holder.item_task_state_tv = (TextView) convertView.findViewById(R.id.item_task_state_tv);
        holder.item_task_id_tv = (TextView) convertView.findViewById(R.id.item_task_id_tv);
        holder.item_task_classify_tv = (TextView) convertView.findViewById(R.id.item_task_classify_tv);
        holder.item_task_breed_tv = (TextView) convertView.findViewById(R.id.item_task_breed_tv);
        holder.item_task_from_tv = (TextView) convertView.findViewById(R.id.item_task_from_tv);
        holder.item_task_name_tv = (TextView) convertView.findViewById(R.id.item_task_name_tv);
        holder.item_task_phone_tv = (TextView) convertView.findViewById(R.id.item_task_phone_tv);
        holder.item_task_district_tv = (TextView) convertView.findViewById(R.id.item_task_district_tv);
        holder.item_task_address_tv = (TextView) convertView.findViewById(R.id.item_task_address_tv);
        holder.item_task_closetime_tv = (TextView) convertView.findViewById(R.id.item_task_closetime_tv);
        holder.item_task_aftertime_tv = (TextView) convertView.findViewById(R.id.item_task_aftertime_tv);
        holder.item_task_detailed_bg = (TextView) convertView.findViewById(R.id.item_task_detailed_bg);
        holder.item_task_flag_tv = (TextView) convertView.findViewById(R.id.item_task_flag_tv);
        holder.item_task_waiter_tv = (TextView) convertView.findViewById(R.id.item_task_waiter_tv);
    }
}
