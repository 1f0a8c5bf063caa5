/*
 * Callback for a click on a child view inside a list item, receiving the item root, holder and
 * data.
 */
package com.jalvilio.common.recycler.listener;

import android.view.View;

import com.jalvilio.common.recycler.BaseViewHolder;

/**
 * @description 条目上的子视图点击事件
 */
public interface ItemChildClickListener<T> {

    void onItemCihldClick(View itemRoot, BaseViewHolder viewHolder, T data);

}
