package com.jalvilio.vkadvanced.bean;

import java.io.Serializable;

/**
 * 任务的 collect collectShow
 */
public class CollectInfo {
	/**
	 * Key strings that must match the field names exactly, so values can be stored and looked up
	 * under the same names.
	 */
	public static class Key implements  Serializable{// 存放搜索条件的键
		private static final long serialVersionUID = -3716631674257314593L;
		public static String Collect1Show = "Collect1Show";
		public static String Collect2Show = "Collect2Show";
		public static String CollectShow = "CollectShow";
	}

	/**
	 * The three image fields are plain strings, stored and returned unchanged.
	 */
	private String Collect1Show;// 包裹图片

	private String Collect2Show;// 面单图片

	private String CollectShow;// 证件图片

	/**
	 * @return Collect1Show
	 */
	public String getCollect1Show() {
		return Collect1Show;
	}

	/**
	 * @param collect1Show
	 *            要设置的 Collect1Show
	 */
	public void setCollect1Show(String collect1Show) {
		Collect1Show = collect1Show;
	}

	/**
	 * @return Collect2Show
	 */
	public String getCollect2Show() {
		return Collect2Show;
	}

	/**
	 * @param collect2Show
	 *            要设置的 Collect2Show
	 */
	public void setCollect2Show(String collect2Show) {
		Collect2Show = collect2Show;
	}

	/**
	 * @return CollectShow
	 */
	public String getCollectShow() {
		return CollectShow;
	}

	/**
	 * @param collectShow
	 *            要设置的 CollectShow
	 */
	public void setCollectShow(String collectShow) {
		CollectShow = collectShow;
	}

	

}
