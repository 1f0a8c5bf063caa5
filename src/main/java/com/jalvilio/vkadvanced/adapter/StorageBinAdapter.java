/*
 * Shows storage bin names in a RecyclerView, one item_storage_bin row per bin. A holder finds the
 * name TextView once, when it is created. Each bind sets the text and attaches a click handler
 * that passes the bin's name to the OnitemClickListener given to the constructor.
 */
package com.jalvilio.vkadvanced.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.StorageBin;

import java.util.List;

public class StorageBinAdapter extends RecyclerView.Adapter<StorageBinAdapter.MyHolder> {
    private List<StorageBin> storageBins;
    private Context context;
    private OnitemClickListener onitemClickListener;

    public StorageBinAdapter(List<StorageBin> storageBins, Context context, OnitemClickListener onitemClickListener) {
        this.storageBins = storageBins;
        this.context = context;
        this.onitemClickListener = onitemClickListener;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 实例化展示的view
        View v = LayoutInflater.from(context).inflate(R.layout.item_storage_bin, parent, false);
        // 实例化viewholder
        return new MyHolder(v);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // The bin is final so that the click handler can capture this position's bin. Each bind
        // replaces the handler left by a previous bind of a recycled holder.
        final StorageBin bin = storageBins.get(position);
        holder.name.setText(bin.getName());
        holder.name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the name string is passed on, not the StorageBin object.
                onitemClickListener.setStorageBin(bin.getName());
            }
        });
    }

    public class MyHolder extends RecyclerView.ViewHolder {
        private TextView name;

        public MyHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested.
        return storageBins == null ? 0 : storageBins.size();
    }

    /**
     * Receives the name of the bin whose row was clicked.
     */
    public interface OnitemClickListener {
        void setStorageBin(String  storageBin);
    }
}
