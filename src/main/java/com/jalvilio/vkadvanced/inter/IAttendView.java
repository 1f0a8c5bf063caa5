/*
 * Declares its own init and listener hooks instead of extending IView, plus callbacks for a
 * finished action (flag, message, type) and an AttendRecord list.
 */
package com.jalvilio.vkadvanced.inter;

import com.jalvilio.vkadvanced.bean.AttendRecord;

import java.util.List;

public interface IAttendView{
	public void initData();
	public void initView();
	public void addListener();
	public void finishAttend(boolean isSuccess, String result, int type);
	public void finishLoadList(List<AttendRecord> list);
}
