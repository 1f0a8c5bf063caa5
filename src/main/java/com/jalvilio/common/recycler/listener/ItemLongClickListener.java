/*
 * Callback for a long press on a list item, returning a boolean result.
 */
package com.jalvilio.common.recycler.listener;

import android.view.View;

/**
 * @description 条目长按事件
 */
public interface ItemLongClickListener<T> {
    boolean onItemLongClick(View itemRoot, T data, int position);
}
