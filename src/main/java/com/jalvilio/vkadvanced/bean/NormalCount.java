/*
 * Wraps a list of OtherCount entries; the list stays null until setServiceCount is called.
 */
package com.jalvilio.vkadvanced.bean;

import java.util.ArrayList;

public class NormalCount {
	
	private ArrayList<OtherCount> serviceCount ;

	public ArrayList<OtherCount> getServiceCount() {
		return serviceCount;
	}

	public void setServiceCount(ArrayList<OtherCount> serviceCount) {
		this.serviceCount = serviceCount;
	}
	
	
}
