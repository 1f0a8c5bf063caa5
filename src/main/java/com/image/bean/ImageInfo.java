package com.image.bean;

import java.io.Serializable;

/**
 * 手机里的一张图片：路径、扫描顺序编号和是否被选中。
 * 看大图页面通过 Intent 传回列表，所以可序列化；传回后按 id 对回原对象。
 */
public class ImageInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String path;
	private int id;
	private boolean checked = false;

	public ImageInfo(String path, int id) {
		this.path = path;
		this.id = id;
	}

	public String getPath() {
		return path;
	}

	public int getId() {
		return id;
	}

	public boolean getChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
