/*
 * Carries the display values for one entry in a task list: expected time, buyer name, phone and
 * address, service item, follow-up time, state, an id, information source, service breed, buyer
 * relation, and two ColorBean values. Every field besides the two ColorBean ones is a String and
 * is stored exactly as given, with no parsing or formatting, so dates and times stay in whatever
 * text form the caller supplies. The accessors only get and set; no field is computed from
 * another, and every field is null until its setter runs.
 */
package com.jalvilio.vkadvanced.bean;

public class TaskListItem
{
	/**
	 * Kept as text, so comparing two expected times compares strings rather than moments; "9:00"
	 * sorts after "10:00".
	 */
	private String task_list_ExpectantTime_value;//期望时间
	private String task_list_BuyerName_value;//客户名称
	
	private String task_list_ServiceClassify_value;//服务项目
	private String task_list_closetime;//追访到点
	
	/**
	 * The state is a String, so a check against a given state must compare text exactly, including
	 * case and whitespace.
	 */
	private String task_list_items_state;//客户状态
	/**
	 * A String id, so "07" and "7" count as different values.
	 */
	private String task_list_items_id;//上面布局的ID
	
	/**
	 * Holding the phone number as text keeps leading zeros and a leading plus sign that a numeric
	 * type would drop.
	 */
	private String task_list_buyerphone_value;//客人电话
	private String task_list_buyeraddress;//客人地址
	
	private String task_list_InfoFrom;//信息来源
	private String task_list_ProductBreed;//服务品种
	
	private String task_list_BuyerDistrict;//客户关系
	/**
	 * Holds a ColorBean object rather than text; the getter returns that same reference, so
	 * changes made through it show up in this item.
	 */
	private ColorBean task_list_afterAddTime;//标记人
	
	/**
	 * Null until setTask_list_bg is called, so code reading it must handle the unset case.
	 */
	private ColorBean task_list_bg;//紧急程度
	public String getTask_list_ExpectantTime_value() {
		return task_list_ExpectantTime_value;
	}
	/**
	 * The setters whose parameter lists wrap onto a second line behave the same as the others: a
	 * plain assignment.
	 */
	public void setTask_list_ExpectantTime_value(
			String task_list_ExpectantTime_value) {
		this.task_list_ExpectantTime_value = task_list_ExpectantTime_value;
	}
	public String getTask_list_BuyerName_value() {
		return task_list_BuyerName_value;
	}
	public void setTask_list_BuyerName_value(String task_list_BuyerName_value) {
		this.task_list_BuyerName_value = task_list_BuyerName_value;
	}
	public String getTask_list_ServiceClassify_value() {
		return task_list_ServiceClassify_value;
	}
	public void setTask_list_ServiceClassify_value(
			String task_list_ServiceClassify_value) {
		this.task_list_ServiceClassify_value = task_list_ServiceClassify_value;
	}
	public String getTask_list_closetime() {
		return task_list_closetime;
	}
	public void setTask_list_closetime(String task_list_closetime) {
		this.task_list_closetime = task_list_closetime;
	}
	public String getTask_list_items_state() {
		return task_list_items_state;
	}
	public void setTask_list_items_state(String task_list_items_state) {
		this.task_list_items_state = task_list_items_state;
	}
	public String getTask_list_items_id() {
		return task_list_items_id;
	}
	public void setTask_list_items_id(String task_list_items_id) {
		this.task_list_items_id = task_list_items_id;
	}
	public String getTask_list_buyerphone_value() {
		return task_list_buyerphone_value;
	}
	public void setTask_list_buyerphone_value(String task_list_buyerphone_value) {
		this.task_list_buyerphone_value = task_list_buyerphone_value;
	}
	public String getTask_list_buyeraddress() {
		return task_list_buyeraddress;
	}
	public void setTask_list_buyeraddress(String task_list_buyeraddress) {
		this.task_list_buyeraddress = task_list_buyeraddress;
	}
	public String getTask_list_InfoFrom() {
		return task_list_InfoFrom;
	}
	public void setTask_list_InfoFrom(String task_list_InfoFrom) {
		this.task_list_InfoFrom = task_list_InfoFrom;
	}
	public String getTask_list_ProductBreed() {
		return task_list_ProductBreed;
	}
	public void setTask_list_ProductBreed(String task_list_ProductBreed) {
		this.task_list_ProductBreed = task_list_ProductBreed;
	}
	public String getTask_list_BuyerDistrict() {
		return task_list_BuyerDistrict;
	}
	public void setTask_list_BuyerDistrict(String task_list_BuyerDistrict) {
		this.task_list_BuyerDistrict = task_list_BuyerDistrict;
	}
	public ColorBean getTask_list_afterAddTime() {
		return task_list_afterAddTime;
	}
	public void setTask_list_afterAddTime(ColorBean task_list_afterAddTime) {
		this.task_list_afterAddTime = task_list_afterAddTime;
	}
	public ColorBean getTask_list_bg() {
		return task_list_bg;
	}
	public void setTask_list_bg(ColorBean task_list_bg) {
		this.task_list_bg = task_list_bg;
	}
	
}
