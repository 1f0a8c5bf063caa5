package com.jalvilio.vkadvanced.bean;

import android.bluetooth.BluetoothDevice;

/**
 * 扫描到的蓝牙打印机。名称和 MAC 地址在构造时从设备取出，连接成功后本对象以 Gson 存入
 * SharedPreferences；设备对象本身不参与序列化（transient），从存档恢复时为 null。
 */
public class DeviceScanBean {
	private transient BluetoothDevice bluetoothDevice;
	private String deviceName;
	private String macAddress;

	/**
	 * rssi 和 scanRecord 是扫描结果附带的信号强度和广播数据，应用不使用，因此不保存。
	 */
	public DeviceScanBean(BluetoothDevice device, int rssi, byte[] scanRecord) {
		this.bluetoothDevice = device;
		// getName can return null for a device that reports no name.
		this.deviceName = device.getName();
		// After a restore the device object is null, so the MAC address is what identifies the
		// printer.
		this.macAddress = device.getAddress();
	}

	public BluetoothDevice getBluetoothDevice() {
		return bluetoothDevice;
	}

	public String getDeviceName() {
		return deviceName;
	}

	public String getMacAddress() {
		return macAddress;
	}
}
