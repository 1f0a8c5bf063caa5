/*
 * Parcelable record of one stock-in entry, so it can travel between Android components in an
 * Intent or Bundle. writeToParcel and the Parcel constructor handle the same eleven fields in the
 * same order, and CREATOR calls that constructor to rebuild an instance. The only constructor is
 * protected and takes a Parcel, so code outside this package gets instances only through CREATOR
 * or a subclass.
 */
package com.jalvilio.vkadvanced.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProStorage implements Parcelable {
	private String ID ; //入库ID
	private String UserID ; //ID
	private String Supplier ; //供应商
	private String Warehouse ; //仓库
	private String Postscript ;//备注
	private String Handler  ; //保管人
	private String Time ;
	private String AddTime ;
	private int    ProductCount ;//所属总类,不计算数量
	private int    ProductSum;//数量
	private double Money ; //金额
	
	
	/**
	 * Reads must match writeToParcel exactly: eight strings, two ints, then a double; reordering
	 * one side misassigns every field after the change.
	 */
	protected ProStorage(Parcel in) {
		ID = in.readString();
		UserID = in.readString();
		Supplier = in.readString();
		Warehouse = in.readString();
		Postscript = in.readString();
		Handler = in.readString();
		Time = in.readString();
		AddTime = in.readString();
		ProductCount = in.readInt();
		ProductSum = in.readInt();
		Money = in.readDouble();
	}

	/**
	 * Android looks up this static field by name to unparcel the class, so it must stay public,
	 * static and named CREATOR.
	 */
	public static final Creator<ProStorage> CREATOR = new Creator<ProStorage>() {
		@Override
		public ProStorage createFromParcel(Parcel in) {
			return new ProStorage(in);
		}

		@Override
		public ProStorage[] newArray(int size) {
			return new ProStorage[size];
		}
	};

	public String getID() {
		return ID;
	}

	public void setID(String ID) {
		this.ID = ID;
	}

	public String getUserID() {
		return UserID;
	}

	public void setUserID(String userID) {
		UserID = userID;
	}

	public String getSupplier() {
		return Supplier;
	}

	public void setSupplier(String supplier) {
		Supplier = supplier;
	}

	public String getWarehouse() {
		return Warehouse;
	}

	public void setWarehouse(String warehouse) {
		Warehouse = warehouse;
	}

	public String getPostscript() {
		return Postscript;
	}

	public void setPostscript(String postscript) {
		Postscript = postscript;
	}

	public String getHandler() {
		return Handler;
	}

	public void setHandler(String handler) {
		Handler = handler;
	}

	public String getTime() {
		return Time;
	}

	public void setTime(String time) {
		Time = time;
	}

	public String getAddTime() {
		return AddTime;
	}

	public void setAddTime(String addTime) {
		AddTime = addTime;
	}

	public int getProductCount() {
		return ProductCount;
	}

	public void setProductCount(int productCount) {
		ProductCount = productCount;
	}

	public int getProductSum() {
		return ProductSum;
	}

	public void setProductSum(int productSum) {
		ProductSum = productSum;
	}

	public double getMoney() {
		return Money;
	}

	public void setMoney(double money) {
		Money = money;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		parcel.writeString(ID);
		parcel.writeString(UserID);
		parcel.writeString(Supplier);
		parcel.writeString(Warehouse);
		parcel.writeString(Postscript);
		parcel.writeString(Handler);
		parcel.writeString(Time);
		parcel.writeString(AddTime);
		parcel.writeInt(ProductCount);
		parcel.writeInt(ProductSum);
		parcel.writeDouble(Money);
	}
}
