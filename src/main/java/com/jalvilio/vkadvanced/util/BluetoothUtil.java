package com.jalvilio.vkadvanced.util;

import android.bluetooth.BluetoothAdapter;

/**
 * 本机蓝牙开关。没有蓝牙的设备上视为未打开，开关操作不做任何事。
 */
public class BluetoothUtil {

	public static boolean isBluetoothEnabled() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		return adapter != null && adapter.isEnabled();
	}

	public static void turnOnBluetooth() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if (adapter != null) {
			// enable() returns before the radio is on, so isBluetoothEnabled can still be false
			// right after.
			adapter.enable();
		}
	}

	public static void turnOffBluetooth() {
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		if (adapter != null) {
			adapter.disable();
		}
	}
}
