/*
 * Combines item click and long-click callbacks in one interface, both getting root view, data and
 * position.
 */
package com.jalvilio.common.recycler.listener;

import android.view.View;

public interface ItemListener<T> {
    void onItemClick(View itemRoot, T data, int position);

    boolean onItemLongClick(View itemRoot, T data, int position);
}
