/*
 * Key strings for Intent extras carrying image positions, local and network image lists, a bucket
 * name and how many more images may be added.
 */
package com.ralvotro.multiphotopicker.util;

public class IntentConstants {
    /**
     * 第几个要显示的图
     */
    public static final String EXTRA_CURRENT_IMG_POSITION = "current_img_position";
    /**
     * 第几个要显示的图
     */
    public static final String EXTRA_CURRENT_NET_IMG_POSITION = "current_net_img_position";

    /**
     * 要显示的图片地址集合
     */
    public static final String EXTRA_IMAGE_LIST = "image_list";

    /**
     * 要显示的图片地址集合
     */
    public static final String EXTRA_NET_IMAGE_LIST = "image_net_list";

    public static final String EXTRA_BUCKET_NAME = "buck_name";

    public static final String EXTRA_CAN_ADD_IMAGE_SIZE = "can_add_image_size";
}
