/*
 * Lets an item report the view type that selects its layout.
 */
package com.jalvilio.common.recycler;

public interface MultiViewItem {
    int getItemType();
}
