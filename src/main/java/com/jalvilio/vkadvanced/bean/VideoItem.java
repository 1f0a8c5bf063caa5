/*
 * A serializable holder of a video id and two file paths, using public fields and no accessors.
 */
package com.jalvilio.vkadvanced.bean;

import java.io.Serializable;

public class VideoItem implements Serializable {

    private static final long serialVersionUID = 1L;
    
    /** 整个视频的Id */
    public String videoId;
    
    /** 视频中的一个关键帧的保存路径 */
    public String thumbnailPath;
    /** 关键帧原始图片的保存路径 */
    public String sourcePath;
    
}
