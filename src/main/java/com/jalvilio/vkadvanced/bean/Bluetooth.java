package com.jalvilio.vkadvanced.bean;

/**
 * 蓝牙设备（名称和地址）。同一地址视为同一设备，搜索结果放进 Set 时以此去重。
 */
public class Bluetooth {
	private String Name;
	private String Address;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof Bluetooth)) {
			return false;
		}
		// Only Address decides equality, so entries with the same address but different names
		// count as one. Two null addresses are also equal.
		return Address == null ? ((Bluetooth) o).Address == null : Address.equals(((Bluetooth) o).Address);
	}

	@Override
	public int hashCode() {
		// Must stay consistent with equals, so only the address is hashed.
		return Address == null ? 0 : Address.hashCode();
	}
}
