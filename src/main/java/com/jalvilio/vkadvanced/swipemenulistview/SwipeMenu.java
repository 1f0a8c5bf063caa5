package com.jalvilio.vkadvanced.swipemenulistview;

import java.util.ArrayList;
import java.util.List;

/**
 * 一行的侧滑菜单：由 SwipeMenuCreator 按这一行的视图类型填入菜单项，从左到右排在行的右侧。
 */
public class SwipeMenu {

    private final int viewType;
    /**
     * The order of addition is the left-to-right order on screen and the index passed to the click
     * listener.
     */
    private final List<SwipeMenuItem> menuItems = new ArrayList<>();

    /**
     * Package-private: only the list creates menus, one for each new row.
     */
    SwipeMenu(int viewType) {
        this.viewType = viewType;
    }

    public void addMenuItem(SwipeMenuItem item) {
        menuItems.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        return menuItems;
    }

    /**
     * 这一行在适配器中的视图类型（getItemViewType），同类型的行共用同样的菜单。
     */
    public int getViewType() {
        return viewType;
    }
}
