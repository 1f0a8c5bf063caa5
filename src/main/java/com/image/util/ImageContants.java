/*
 * Holds shared image settings (maximum count, camera cache path, right-hand title text, a flag)
 * and the string keys used to pass image paths and selections.
 */
package com.image.util;

/**
 * 
 *         常量
 */

public class ImageContants {

	/**
	 * 最大照片数量--默认为9张
	 */
	public static int MAX_IMAGE_LENGTH = 9;
	/**
	 * 照片缓存路径
	 */
	public static String CAMERA_PATH = "/storage/sdcard1/ExampleImageCache/";
	/**
	 * 标题右边显示文字--如 保存、发送 默认为发送
	 */
	public static String RIGHT_TITLE = "发送";
	/**
	 * 开关--默认打开
	 */
	public static boolean  LOOKFLAG=true;

	/**
	 * 多选的图片路径集合的 key
	 */
	public static final String IMAGE_LIST = "imageList";
	/**
	 * 选择类型为多选
	 */
	public static final String IMAGE_SHARE = "imageShare";
	/**
	 * 选择类型为单选
	 */
	public static final String IMAGE_CODE_PATH = "imageCodePath";
	/**
	 * 所选择的所有图片Map的Key值
	 */
	public static final String NORMAL_IMAGE_FOLDER = "normalImageFolder";

	/**
	 * Building an instance overwrites the static settings for every reader in the process, so it
	 * works as a global configuration call; the no-argument constructor keeps the current values.
	 */
	public ImageContants(int maxImageNumber, String imagePath,
			String rightTitle, boolean FLAG) {
		ImageContants.MAX_IMAGE_LENGTH = maxImageNumber;
		ImageContants.CAMERA_PATH = imagePath;
		ImageContants.RIGHT_TITLE = rightTitle;
		ImageContants.LOOKFLAG = FLAG;
	}

	public ImageContants() {
		
	}

}
