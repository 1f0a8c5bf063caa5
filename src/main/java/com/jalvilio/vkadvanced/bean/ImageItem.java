/*
 * Describes one picked image by id, source and thumbnail paths, a selection flag and its
 * classification; the fields are public and are read and written directly.
 */
package com.jalvilio.vkadvanced.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    private static final long serialVersionUID = -7188270558443739436L;

    public String imageId;
    public String sourcePath;
    public String thumbnailPath;
    public boolean isSelected = false;
    public String imageClassifyId; // 图片分类id
    public String imageClassify; // 图片分类描述
}
