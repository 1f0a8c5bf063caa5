package com.jalvilio.vkadvanced.bean;

import com.jalvilio.common.ui.dialog.AppListDialog;

/**
 * 客户类型（getCustomType），由 Retrofit 的 Gson 转换按字段名填充；在 AppListDialog 里显示名称。
 */
public class CustomerType implements AppListDialog.OnDataListener {
	private String Name;

	public String getName() {
		return Name;
	}

	/**
	 * The dialog shows whatever getData returns, so this returns the name.
	 */
	@Override
	public String getData() {
		return Name;
	}
}
