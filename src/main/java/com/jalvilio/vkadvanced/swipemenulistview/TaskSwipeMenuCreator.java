/*
 * Builds the swipe menu for task rows. Only a menu whose view type is 0 gets an item: a single
 * grey item 180 wide with a white title of size 16. Menus of any other view type are left with no
 * items.
 */
package com.jalvilio.vkadvanced.swipemenulistview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

public class TaskSwipeMenuCreator implements SwipeMenuCreator {

    private Context context;

    public TaskSwipeMenuCreator(Context context) {
        this.context = context;
    }

    @Override
    public void create(SwipeMenu menu) {
        if (menu.getViewType() == 0) {
            SwipeMenuItem addItem = new SwipeMenuItem(context);
            addItem.setBackground(new ColorDrawable(Color.rgb(201, 201,
                    206)));
            addItem.setWidth(180);
            addItem.setTitle("标记");
            addItem.setTitleSize(16);
            addItem.setTitleColor(Color.WHITE);
            menu.addMenuItem(addItem);
        }
    }
}
