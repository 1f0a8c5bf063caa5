package com.jalvilio.vkadvanced.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * 图片工具。
 */
public class PicUtil {

	/**
	 * 读取本地图片文件；文件不存在或不是图片时返回 null。
	 */
	public static Bitmap getDiskBitmap(String path) {
		if (path == null || !new File(path).isFile()) {
			return null;
		}
		// decodeFile also returns null for data it cannot decode, such as a non-image file.
		return BitmapFactory.decodeFile(path);
	}
}
