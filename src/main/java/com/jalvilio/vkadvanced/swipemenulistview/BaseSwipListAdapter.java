/*
 * Base list adapter that lets a subclass turn off swiping for some rows; by default every position
 * can be swiped.
 */
package com.jalvilio.vkadvanced.swipemenulistview;

import android.widget.BaseAdapter;

public abstract class BaseSwipListAdapter extends BaseAdapter {

    public boolean getSwipEnableByPosition(int position) {
        return true;
    }

}
