package com.jalvilio.common.ui.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 对话框列表用的 RecyclerView 适配器基类，条目由 ViewHolder.onBindView 自己绑定
 */
public abstract class BaseAdapter extends RecyclerView.Adapter<BaseAdapter.ViewHolder> {

    private final Context mContext;
    private RecyclerView mRecyclerView;
    private OnItemClickListener mItemClickListener;

    public BaseAdapter(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.onBindView(position);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Kept so that ViewHolder can inflate against this RecyclerView and pass it to item
        // clicks. It is null again after detach.
        mRecyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        mRecyclerView = null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView recyclerView, View itemView, int position);
    }

    /**
     * This is an inner class, so each holder reads the adapter's context, RecyclerView and click
     * listener.
     */
    public abstract class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        /**
         * 条目布局在所在的 RecyclerView 下创建，所以只能在适配器设给 RecyclerView 之后创建
         */
        public ViewHolder(@LayoutRes int id) {
            super(LayoutInflater.from(getContext()).inflate(id, mRecyclerView, false));
            itemView.setOnClickListener(this);
        }

        public abstract void onBindView(int position);

        public final <V extends View> V findViewById(int id) {
            return itemView.findViewById(id);
        }

        @Override
        public void onClick(View v) {
            // The position is taken from the layout, which matches what the user tapped.
            // NO_POSITION comes while the item is being removed, so that click is dropped.
            int position = getLayoutPosition();
            if (mItemClickListener != null && position != RecyclerView.NO_POSITION) {
                mItemClickListener.onItemClick(mRecyclerView, itemView, position);
            }
        }
    }
}
