/*
 * Shows store tasks in a RecyclerView, one item_store_task card per task. onCreateViewHolder keeps
 * the first parent's context for inflating rows and showing toasts. The ViewHolder looks up all
 * eleven TextViews once, when it is created. onBindViewHolder writes each task field behind a
 * fixed Chinese label and sets a click handler that shows a toast with the row's position.
 */
package com.jalvilio.vkadvanced.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.StoreTask;

import java.util.List;

/**
 * 商城任务recyclerView的adapter
 */
public class StoreTaskAdapter extends RecyclerView.Adapter<StoreTaskAdapter.ViewHolder> {
    private List<StoreTask> dataList;
    /**
     * Filled lazily by onCreateViewHolder, which runs before any bind, so the click toast always
     * has a context.
     */
    private Context mContext;

    public StoreTaskAdapter(List<StoreTask> dataList) {
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured once and reused for every later row and for the toast.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_store_task, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        StoreTask task = dataList.get(position);
        // getOrder() must return a non-null order, because its product name and count are read
        // directly.
        holder.item_store_task_name.setText("商品名称：" + task.getOrder().getProductName());
        holder.item_store_task_count.setText("数量：" + task.getOrder().getCount());
        // Each line puts a fixed label in front of the value shown. A null value prints as "null".
        holder.item_store_task_supperPrice.setText("供应价：" + task.getExpressFee());
        holder.item_store_task_dealPrice.setText("成交价：" + task.getPayFee());
        holder.item_store_task_profit.setText("毛利：" + task.getTradePrice());
        holder.item_store_task_mark.setText("备注：" + task.getRemark());
        holder.item_store_task_time.setText("创建时间：" + task.getAddTime());
        holder.item_store_task_payWay.setText("付款方式：" + task.getPayWay());
        holder.item_store_task_operation.setText("操作人：" + task.getBuyerName());
        holder.item_store_task_id.setText("订单号：" + task.getID());
        holder.item_store_task_state.setText("订单状态：" + task.getStateStr());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read when the click happens, so it reflects the row's
                // current place. It is RecyclerView.NO_POSITION (-1) if the item is no longer in
                // the adapter.
                Toast.makeText(mContext, "click:" + holder.getAdapterPosition(), Toast.LENGTH_SHORT).show();
            
            }
        });
    }

    @Override
    public int getItemCount() {
        // dataList is read directly, so the list passed to the constructor must not be null.
        return dataList.size();
    }

    /**
     * The views are found once in the constructor, so each bind only sets text.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView item_store_task_name;
        TextView item_store_task_count;
        TextView item_store_task_supperPrice;
        TextView item_store_task_dealPrice;
        TextView item_store_task_profit;
        TextView item_store_task_mark;
        TextView item_store_task_time;
        TextView item_store_task_payWay;
        TextView item_store_task_operation;
        TextView item_store_task_id;
        TextView item_store_task_state;

        private ViewHolder(View view) {
            super(view);
            item_store_task_name = view.findViewById(R.id.item_store_task_name);
            item_store_task_count = view.findViewById(R.id.item_store_task_count);
            item_store_task_supperPrice = view.findViewById(R.id.item_store_task_supperPrice);
            item_store_task_dealPrice = view.findViewById(R.id.item_store_task_dealPrice);
            item_store_task_profit = view.findViewById(R.id.item_store_task_profit);
            item_store_task_mark = view.findViewById(R.id.item_store_task_mark);
            item_store_task_time = view.findViewById(R.id.item_store_task_time);
            item_store_task_payWay = view.findViewById(R.id.item_store_task_payWay);
            item_store_task_operation = view.findViewById(R.id.item_store_task_operation);
            item_store_task_id = view.findViewById(R.id.item_store_task_id);
            item_store_task_state = view.findViewById(R.id.item_store_task_state);
        }
    }
}
