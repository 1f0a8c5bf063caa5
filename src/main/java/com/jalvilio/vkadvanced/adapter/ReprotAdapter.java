/*
 * Lists Report entries in a RecyclerView, showing the waiter name, task count, sale money and
 * finished money for each entry. refreshData swaps in a new list and redraws all rows, and a null
 * list shows no rows.
 */
package com.jalvilio.vkadvanced.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.Report;

import java.util.List;

public class ReprotAdapter extends RecyclerView.Adapter<ReprotAdapter.MyHolder> {

    private List<Report> reports;
    private Context context;

    public ReprotAdapter(List<Report> reports, Context context) {
        this.reports = reports;
        this.context = context;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context passed to the constructor rather than the parent's, and leaves
        // attaching to RecyclerView (false).
        View view = LayoutInflater.from(context).
                inflate(R.layout.item_report, parent,false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {

        Report report = reports.get(position);
        holder.name.setText(report.getWaiterName());
        // Concatenating with an empty string turns the value into text; if the value is an int,
        // passing it straight to setText would be read as a string resource id.
        holder.taskCount.setText(""+report.getTaskCount());
        holder.saleMoney.setText(""+report.getSaleMoney());
        holder.finishMoney.setText(""+report.getMoneyFinish());
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of failing.
        return reports == null ? 0:reports.size();
    }

    /**
     * Replaces the held list and redraws every row, with no per-item change animations.
     */
    public void refreshData(List<Report> reports) {
        this.reports = reports;
        notifyDataSetChanged();
    }

    public class MyHolder extends RecyclerView.ViewHolder {

        private TextView name,taskCount,finishMoney,saleMoney;

        public MyHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.item_report_name);
            taskCount = itemView.findViewById(R.id.item_report_taskCount);
            finishMoney = itemView.findViewById(R.id.item_report_finishMoney);
            saleMoney = itemView.findViewById(R.id.item_report_saleMoney);
        }
    }
}
