/*
 * Bundles a ResponseInfo object with a list of StorageProduct records so both travel as one value;
 * both fields stay null until their setters run.
 */
package com.jalvilio.vkadvanced.bean;

import java.util.ArrayList;

public class StorageProductInfo
{
	private ResponseInfo info;
	private ArrayList<StorageProduct> list;

	public ArrayList<StorageProduct> getList() 
	{
		return list;
	}

	public void setList(ArrayList<StorageProduct> list) 
	{
		this.list = list;
	}

	public ResponseInfo getInfo() 
	{
		return info;
	}

	public void setInfo(ResponseInfo info) 
	{
		this.info = info;
	}
}
