/*
 * Holds one user account as a plain serializable bean. It carries identity and company links,
 * login data, bank details and balance, contact data, permission JSON text, account state and
 * expiry, per-feature flags and session values. The nested Key class supplies the column names for
 * these fields, and every constant except Table spells the exact name of the field it matches. The
 * accessors only read and write fields, with no validation, conversion or defaults, so a null,
 * empty or malformed value set by a caller comes back unchanged.
 */
package com.jalvilio.vkadvanced.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes that id, and User objects serialized before the change then fail to
 * deserialize with InvalidClassException.
 */
public class User implements Serializable {
	//数据库字段
	public static class Key {
		
		/**
		 * Table is the only Key entry that names a table rather than a column. These constants are
		 * static but not final, so assigning one changes it for every later reader in the same
		 * JVM.
		 */
		public static String Table="user";
		
		/**
		 * Each column constant's value equals its own identifier and a field name below. Renaming
		 * a column means changing the string, the constant and the field together, or they stop
		 * lining up.
		 */
		public static String ID="ID";
		public static String CompanyID="CompanyID";
		public static String ParentID="ParentID";//用户id
		public static String Type="Type";//用户类型
		public static String UserName="UserName";//用户帐号
		public static String Password="Password";//用户登录密码
		public static String Name="Name";//真实姓名
		public static String BankName="BankName";//银行名称
		public static String BankCode="BankCode";//银行卡号
		public static String BankAccount="BankAccount";//开户支行
		public static String BankUserName="BankUserName";//开户人名称
		public static String Money="Money";//可提现余额
		public static String Mobile="Mobile";//联系方式
		public static String Email="Email";//电子邮箱
		public static String Head="Head";//头像
		public static String OuterID="OuterID";//外部用户id
		public static String OuterSite="OuterSite";//外部站点
		public static String OuterUserName="OuterUserName";//外部用户名(泛微OA使用UserName存储分机号的)
		public static String PowerJson="PowerJson";//用户拥有的最高操作权限，以Json数组存储
		public static String MenuJson="MenuJson";//用户拥有的菜单权限，以Json数组存储
		public static String State="State";//用户可登录状态，1表示可登陆，0表示不可登陆
		public static String AddTime="AddTime";//账号添加时间
		public static String Deadline="Deadline";//账号到期限制时间
		public static String HostNum="HostNum";//服务器分机号客服
		public static String IsAdmin="IsAdmin";//是否是管理员 1是 0否
		public static String HeadPath="HeadPath";//服务器头像（加载显示用）
		public static String ServicePhone="ServicePhone";//服务电话
		public static String IsOverdue="IsOverdue";//是否过期 0，已使用，快过期；1、4，快过期，两天内过期；2、3，已过期。
		public static String DaysLeave="DaysLeave";//到期剩余天数
		public static String CompanyName="CompanyName";//公司名
	}

	/**
	 * ID, CompanyID and ParentID are Strings, so numeric ids arrive as text and must be compared
	 * with equals, not with == or numeric order.
	 */
	private String ID;

	private String CompanyID;
	private String ParentID;

	private String BankName;
	
	private String BankCode;

	private String BankAccount;

	private String BankUserName;

	/**
	 * Money is a primitive double, so it is 0.0 rather than null when never set and cannot mark a
	 * missing balance.
	 */
	private double Money;

	private String Head;

	private String OuterSite;

	private String OuterID;

	private String OuterUserName;

	private String UserName;

	private String Password;

	private String Type;

	private String Name;

	private String Email;

	/**
	 * PowerJson and MenuJson hold raw JSON text that this class never parses. Malformed JSON only
	 * shows up wherever a caller decodes it.
	 */
	private String PowerJson;

	private String MenuJson;

	/**
	 * State is a String, so the login flag documented on Key.State is matched as the text "1" or
	 * "0", and it stays null until set.
	 */
	private String State;
	
	private String Mobile;

	/**
	 * AddTime and Deadline are plain text, and no date parsing happens here. Their format is
	 * whatever the source supplied, so comparing them as strings only orders correctly if that
	 * format sorts lexically.
	 */
	private String AddTime;
	
	private String Deadline;

	/**
	 * IsAdmin is text as well, so the 1/0 codes on its key are compared as strings.
	 */
	private String IsAdmin;
	
	private String HeadPath;
	
	/**
	 * All and the Task and Product fields that follow have no Key constant, so they are outside
	 * the column list above. They are plain Strings whose values come only from whoever calls
	 * their setters.
	 */
	private String All;

	private String TaskAdd;
	private String TaskUpdate;
	private String TaskSend;
	private String TaskFinish;
	private String TaskCancel;
	private String TaskCancelSure;
	private String TaskChangeTime;
	private String TaskReview;
	private String TaskToFactory;
	private String TaskBaseData;
	private String TaskSearch;
	private String ProductWares;
	private String ProductSell;
	private String ProductChangeWarehouse;
	private String ProductBaseData;
	private String ProductAdd;
	private String ProductSearch;
	/**
	 * IsOverdue and DaysLeave are stored as given. Nothing here recomputes them from Deadline, so
	 * they can disagree with it, and the IsOverdue codes listed on its key must be compared as
	 * strings.
	 */
	private String IsOverdue;
	private String DaysLeave;
	private String CompanyName;
	private String HostNum;
	private String ServicePhone;
	/**
	 * canCall and autoLogin are primitives that default to false, while tenantId and sessionId
	 * stay null until set. None of these four has a Key constant.
	 */
	private boolean canCall;
	private String tenantId;
	private String sessionId;

	private boolean autoLogin;
	
	public String getBankName() {
		return BankName;
	}

	public void setBankName(String bankName) {
		BankName = bankName;
	}

	public String getBankCode() {
		return BankCode;
	}

	public void setBankCode(String bankCode) {
		BankCode = bankCode;
	}

	public String getBankAccount() {
		return BankAccount;
	}

	public void setBankAccount(String bankAccount) {
		BankAccount = bankAccount;
	}

	public String getBankUserName() {
		return BankUserName;
	}

	public void setBankUserName(String bankUserName) {
		BankUserName = bankUserName;
	}

	public double getMoney() {
		return Money;
	}

	/**
	 * Stores the value exactly as passed, so negative amounts, infinity and NaN are all accepted.
	 */
	public void setMoney(double money) {
		Money = money;
	}

	public String getHostNum() {
		return HostNum;
	}

	public void setHostNum(String hostNum) {
		HostNum = hostNum;
	}

	/**
	 * Boolean properties use the is prefix, so JavaBeans introspection reports them as canCall and
	 * autoLogin.
	 */
	public boolean isCanCall() {
		return canCall;
	}

	public void setCanCall(boolean canCall) {
		this.canCall = canCall;
	}

	public String getTenantId() {
		return tenantId;
	}

	public void setTenantId(String tenantId) {
		this.tenantId = tenantId;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	/**
	 * JavaBeans introspection keeps a name whose first two letters are capitals unchanged, so this
	 * getter exposes a property named ID rather than iD.
	 */
	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getHead() {
		return Head;
	}

	public void setHead(String head) {
		Head = head;
	}

	public String getParentID() {
		return ParentID;
	}

	public void setParentID(String parentID) {
		ParentID = parentID;
	}

	public String getOuterSite() {
		return OuterSite;
	}

	public void setOuterSite(String outerSite) {
		OuterSite = outerSite;
	}

	public String getOuterID() {
		return OuterID;
	}

	public void setOuterID(String outerID) {
		OuterID = outerID;
	}

	public String getOuterUserName() {
		return OuterUserName;
	}

	public void setOuterUserName(String outerUserName) {
		OuterUserName = outerUserName;
	}

	public String getUserName() {
		return UserName;
	}

	public void setUserName(String userName) {
		UserName = userName;
	}

	public String getPassword() {
		return Password;
	}

	public void setPassword(String password) {
		Password = password;
	}

	public String getType() {
		return Type;
	}

	public void setType(String type) {
		Type = type;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public String getPowerJson() {
		return PowerJson;
	}

	public void setPowerJson(String powerJson) {
		PowerJson = powerJson;
	}

	public String getMenuJson() {
		return MenuJson;
	}

	public void setMenuJson(String menuJson) {
		MenuJson = menuJson;
	}

	public String getState() {
		return State;
	}

	public void setState(String state) {
		State = state;
	}

	public String getAddTime() {
		return AddTime;
	}

	public void setAddTime(String addTime) {
		AddTime = addTime;
	}

	public String getDeadline() {
		return Deadline;
	}

	public void setDeadline(String deadline) {
		Deadline = deadline;
	}

	public String getCompanyID() {
		return CompanyID;
	}

	public void setCompanyID(String companyID) {
		CompanyID = companyID;
	}

	public String getIsAdmin() {
		return IsAdmin;
	}

	public void setIsAdmin(String isAdmin) {
		IsAdmin = isAdmin;
	}

	public String getHeadPath() {
		return HeadPath;
	}

	public void setHeadPath(String headPath) {
		HeadPath = headPath;
	}

	public String getAll() {
		return All;
	}

	public void setAll(String all) {
		All = all;
	}

	public String getTaskAdd() {
		return TaskAdd;
	}

	public void setTaskAdd(String taskAdd) {
		TaskAdd = taskAdd;
	}

	public String getTaskUpdate() {
		return TaskUpdate;
	}

	public void setTaskUpdate(String taskUpdate) {
		TaskUpdate = taskUpdate;
	}

	public String getTaskSend() {
		return TaskSend;
	}

	public void setTaskSend(String taskSend) {
		TaskSend = taskSend;
	}

	public String getTaskFinish() {
		return TaskFinish;
	}

	public void setTaskFinish(String taskFinish) {
		TaskFinish = taskFinish;
	}

	public String getTaskCancel() {
		return TaskCancel;
	}

	public void setTaskCancel(String taskCancel) {
		TaskCancel = taskCancel;
	}

	public String getTaskCancelSure() {
		return TaskCancelSure;
	}

	public void setTaskCancelSure(String taskCancelSure) {
		TaskCancelSure = taskCancelSure;
	}

	public String getTaskChangeTime() {
		return TaskChangeTime;
	}

	public void setTaskChangeTime(String taskChangeTime) {
		TaskChangeTime = taskChangeTime;
	}

	public String getTaskReview() {
		return TaskReview;
	}

	public void setTaskReview(String taskReview) {
		TaskReview = taskReview;
	}

	public String getTaskToFactory() {
		return TaskToFactory;
	}

	public void setTaskToFactory(String taskToFactory) {
		TaskToFactory = taskToFactory;
	}

	public String getTaskBaseData() {
		return TaskBaseData;
	}

	public void setTaskBaseData(String taskBaseData) {
		TaskBaseData = taskBaseData;
	}

	public String getTaskSearch() {
		return TaskSearch;
	}

	public void setTaskSearch(String taskSearch) {
		TaskSearch = taskSearch;
	}

	public String getProductWares() {
		return ProductWares;
	}

	public void setProductWares(String productWares) {
		ProductWares = productWares;
	}

	public String getProductSell() {
		return ProductSell;
	}

	public void setProductSell(String productSell) {
		ProductSell = productSell;
	}

	public String getProductChangeWarehouse() {
		return ProductChangeWarehouse;
	}

	public void setProductChangeWarehouse(String productChangeWarehouse) {
		ProductChangeWarehouse = productChangeWarehouse;
	}

	public String getProductBaseData() {
		return ProductBaseData;
	}

	public void setProductBaseData(String productBaseData) {
		ProductBaseData = productBaseData;
	}

	public String getProductAdd() {
		return ProductAdd;
	}

	public void setProductAdd(String productAdd) {
		ProductAdd = productAdd;
	}

	public String getProductSearch() {
		return ProductSearch;
	}

	public void setProductSearch(String productSearch) {
		ProductSearch = productSearch;
	}

	public String getIsOverdue() {
		return IsOverdue;
	}

	public void setIsOverdue(String isOverdue) {
		IsOverdue = isOverdue;
	}

	public String getDaysLeave() {
		return DaysLeave;
	}

	public void setDaysLeave(String daysLeave) {
		DaysLeave = daysLeave;
	}

	public String getCompanyName() {
		return CompanyName;
	}

	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}

	public String getServicePhone() {
		return ServicePhone;
	}

	public void setServicePhone(String servicePhone) {
		ServicePhone = servicePhone;
	}

	public boolean isAutoLogin() {
		return autoLogin;
	}

	public void setAutoLogin(boolean autoLogin) {
		this.autoLogin = autoLogin;
	}

	public String getMobile() {
		return Mobile;
	}

	/**
	 * Mobile is text, so leading zeros, spaces or a plus sign in a number are kept as entered.
	 */
	public void setMobile(String mobile) {
		Mobile = mobile;
	}

}
