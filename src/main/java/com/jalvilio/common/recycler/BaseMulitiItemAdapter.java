/*
 * Picks a layout per item: the view type comes from each item's getItemType and is mapped to a
 * layout id registered with addItemType.
 */
package com.jalvilio.common.recycler;

import android.util.Log;
import android.util.SparseIntArray;
import android.view.ViewGroup;

import java.util.List;

/**
 * 通用多布局adapter
 */
public abstract class BaseMulitiItemAdapter<T extends MultiViewItem> extends BaseAdapter<T> {

    private SparseIntArray mItemIds;

    public BaseMulitiItemAdapter(List<T> data) {
        super(data);
    }

    @Override
    protected BaseViewHolder createDefaultViewHolder(ViewGroup parent, int viewType) {
        return BaseViewHolder.createViewHolder(parent, getLayoutId(viewType));
    }

    private int getLayoutId(int viewType) {
        // Types never registered map to 0; mItemIds exists only after addItemType, which must
        // therefore run before any holder is created.
        int layoutId = mItemIds.get(viewType);
        Log.d(TAG, "viewType: " + viewType + "获取结果：" + layoutId);
        return layoutId;
    }

    protected void addItemType(int viewType, int layoutId) {
        if (mItemIds == null) {
            mItemIds = new SparseIntArray();
        }
        mItemIds.put(viewType, layoutId);
    }

    @Override
    protected int getDefaultItemViewType(int position) {
        T item = mData.get(position);
        return item.getItemType();
    }

}
