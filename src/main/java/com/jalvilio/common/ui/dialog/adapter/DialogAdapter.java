package com.jalvilio.common.ui.dialog.adapter;

import android.content.Context;

import java.util.List;

/**
 * 以 List 为数据的对话框列表适配器
 */
public abstract class DialogAdapter<T> extends BaseAdapter {

    private List<T> mData;

    public DialogAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // Before setData is called, the data counts as an empty list.
        return mData == null ? 0 : mData.size();
    }

    public T getItem(int position) {
        // Only valid after setData with a non-null list, and with a position below getItemCount().
        return mData.get(position);
    }

    public void setData(List<T> data) {
        // The list is stored as passed, so later edits to it need another notify call.
        mData = data;
        notifyDataSetChanged();
    }
}
