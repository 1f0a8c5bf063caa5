/*
 * A mutable holder for one buyer: name, inform text, three region levels and a free-text address.
 * Unlike the Serializable beans beside it, it does not implement Serializable.
 */
package com.jalvilio.vkadvanced.bean;

public class BuyerData {
	private String name;
	private String inform;
	/**
	 * Each region level is a separate KeyValuePair with its own setter, so nothing here keeps
	 * city, county and street consistent with one another.
	 */
	private KeyValuePair cityPair;
	private KeyValuePair countyPair;
	private KeyValuePair streetPair;
	private String address;
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public String getInform() {
		return inform;
	}
	public void setInform(String inform) {
		this.inform = inform;
	}
	public KeyValuePair getCityPair() {
		return cityPair;
	}
	public void setCityPair(KeyValuePair cityPair) {
		this.cityPair = cityPair;
	}
	public KeyValuePair getCountyPair() {
		return countyPair;
	}
	public void setCountyPair(KeyValuePair countyPair) {
		this.countyPair = countyPair;
	}
	public KeyValuePair getStreetPair() {
		return streetPair;
	}
	public void setStreetPair(KeyValuePair streetPair) {
		this.streetPair = streetPair;
	}
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}
	
	
}
