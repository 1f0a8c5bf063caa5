package com.jalvilio.vkadvanced.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 保存上次连接的蓝牙打印机（DeviceScanBean 的 JSON 文本），下次进入打印页时显示为已连接设备。
 */
public class SharePreferecnceUtils {
	private static final String KEY_CONNECT_DEVICE = "connectDevice";
	private final SharedPreferences sp;

	public SharePreferecnceUtils(Context context) {
		sp = context.getSharedPreferences("printer", Context.MODE_PRIVATE);
	}

	/**
	 * 没有保存过时返回 ""。
	 */
	public String getConectDevice() {
		return sp.getString(KEY_CONNECT_DEVICE, "");
	}

	public void setConnectDevicee(String device) {
		// apply writes in the background and returns at once; a read right after still sees the
		// new value.
		sp.edit().putString(KEY_CONNECT_DEVICE, device).apply();
	}
}
