/*
 * Callback interface that adds items to the SwipeMenu it is given.
 */
package com.jalvilio.vkadvanced.swipemenulistview;

public interface SwipeMenuCreator {

    void create(SwipeMenu menu);

}
