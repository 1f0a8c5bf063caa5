package com.jalvilio.common.ui.view.item;

/**
 * @Description : 卡片背景
 */
public class ItemBackground {
    /**无圆角*/
    public static final int BG_ROUND_NO = 0;
    /**四周圆角*/
    public static final int BG_ROUND_ALL = 1;
    /**上半部圆角*/
    public static final int BG_ROUND_TOP = 2;
    /**下半部圆角*/
    public static final int BG_ROUND_BOTTOM = 3;

}
