/*
 * Stores MultiViewItem entries in a sparse array keyed by insertion order, so keys run 0, 1, 2 and
 * nulls are skipped.
 */
package com.jalvilio.common.recycler;

import androidx.collection.SparseArrayCompat;

public class ItemManager<T> {

    private SparseArrayCompat<MultiViewItem> mItems = new SparseArrayCompat<>();

    public void addItems(MultiViewItem item) {
        if (item != null) {
            mItems.put(mItems.size(), item);
        }
    }

    public int getItemViewCount() {
        return mItems.size();
    }


}
