package com.ralvotro.multiphotopicker.model;

/**
 * 选图组件里的图片项。字段（imageId、sourcePath、thumbnailPath 等）都在
 * com.jalvilio.vkadvanced.bean.ImageItem 中，这里沿用它，两个名字指的是同一种图片项。
 */
public class ImageItem extends com.jalvilio.vkadvanced.bean.ImageItem {
    /**
     * An explicit id, so the serialization id doesn't depend on the computed default.
     */
    private static final long serialVersionUID = 1L;
}
