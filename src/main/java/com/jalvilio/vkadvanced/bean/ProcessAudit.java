/*
 * Parcelable record of one audit step: a name, plus the executors both as display text and as ids,
 * each in one String. CREATOR rebuilds an instance through the Parcel constructor, which reads the
 * three strings in the order writeToParcel writes them.
 */
package com.jalvilio.vkadvanced.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ProcessAudit implements Parcelable {

	private String Name ;
	private String AuditorStr ; //执行者的string
	/**
	 * All executor ids share one String; nothing here splits or checks them.
	 */
	private String AuditIds ; //执行者的id
	
	public static final Creator<ProcessAudit> CREATOR = new Creator<ProcessAudit>() {
		@Override
		public ProcessAudit createFromParcel(Parcel in) {
			return new ProcessAudit(in);
		}

		@Override
		public ProcessAudit[] newArray(int size) {
			return new ProcessAudit[size];
		}
	};

	/**
	 * Read order must stay Name, AuditorStr, AuditIds to match writeToParcel.
	 */
	protected ProcessAudit(Parcel in) {
		Name = in.readString() ;
		AuditorStr = in.readString() ;
		AuditIds = in.readString() ;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(Name);
		dest.writeString(AuditorStr);
		dest.writeString(AuditIds);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getName() {
		return Name;
	}

	public void setName(String Name) {
		this.Name = Name;
	}

	public String getAuditorStr() {
		return AuditorStr;
	}

	public void setAuditorStr(String AuditorStr) {
		this.AuditorStr = AuditorStr;
	}

	public String getAuditIds() {
		return AuditIds;
	}

	public void setAuditIds(String AuditIds) {
		this.AuditIds = AuditIds;
	}
}
