/*
 * Callback for a click on a whole list item, with its data and position.
 */
package com.jalvilio.common.recycler.listener;

import android.view.View;

/**
 * @description 条目点击事件
 */
public interface ItemClickListener<T> {
    void onItemClick(View itemRoot, T data, int position);
}
