/*
 * Shows ProcessAudit entries in a RecyclerView, one row each with the entry's name and auditor
 * text. A tap on a row's layout is reported to an OnItemClickListener as the tapped view plus the
 * row position. The list given to the constructor is kept and read directly by onBindViewHolder
 * and getItemCount.
 */
package com.jalvilio.vkadvanced.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.ProcessAudit;

import java.util.List;

public class ProcessAuditAdapter extends RecyclerView.Adapter<ProcessAuditAdapter.ProcessAuditHolder> {
    private List<ProcessAudit> list;
    private ProcessAuditAdapter.OnItemClickListener listener;

    public ProcessAuditAdapter(List<ProcessAudit> list) {
        this.list = list;
    }

    public void setOnItemClickListener(ProcessAuditAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ProcessAuditAdapter.ProcessAuditHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // Inflates with the parent for layout parameters but without attaching (false), because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_process_audit, parent, false);
        return new ProcessAuditAdapter.ProcessAuditHolder(view);
    }

    @Override
    public void onBindViewHolder(ProcessAuditAdapter.ProcessAuditHolder holder, final int position) {
        holder.auditName_tv.setText(list.get(position).getName());
        holder.auditor_tv.setText(list.get(position).getAuditorStr());
        //添加点击事件
        holder.audit_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The size of the held list decides how many rows are bound.
        return list.size();
    }

    class ProcessAuditHolder extends RecyclerView.ViewHolder {
        private TextView auditName_tv, auditor_tv;
        private LinearLayout audit_ll;

        ProcessAuditHolder(View itemView) {
            super(itemView);
            auditName_tv = itemView.findViewById(R.id.auditName_tv);
            auditor_tv = itemView.findViewById(R.id.auditor_tv);
            audit_ll = itemView.findViewById(R.id.audit_ll);
        }
    }

    /**
     * Implemented by the host to act on a tapped row; position indexes the list given to the
     * constructor.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }
}
