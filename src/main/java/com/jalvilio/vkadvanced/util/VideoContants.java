/*
 * Holds video constants: the external-storage folder where videos are saved, and the key
 * "video_path".
 */
package com.jalvilio.vkadvanced.util;

import android.os.Environment;

import java.io.File;

public class VideoContants {
    /**
     * 视频保存到手机的路径
     */
    public static String SAVE_PATH = Environment.getExternalStorageDirectory() + File.separator + "VK90/video";
    public static final String PATH = "video_path";
}
