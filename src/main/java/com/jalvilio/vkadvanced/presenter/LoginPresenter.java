/*
 * Fills the login form from saved data, checks that both input fields are filled, and logs in on a
 * background thread. Saved data lives in the ModelShare store opened under TABLE_NAME, which
 * delSharePreference also clears as the SharedPreferences file of that name. A successful login
 * puts the user in DataClass and writes every user field back to that store, with the typed
 * password Base64-encoded. Each outcome that is caught is reported to the caller's Handler as a
 * message whose what is a LoginActivity status code. The constructor makes the view build itself
 * and attach listeners, so the view must be ready for that when the presenter is created.
 */
package com.jalvilio.vkadvanced.presenter;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.EditText;

import com.jalvilio.vkadvanced.LoginActivity;
import com.jalvilio.vkadvanced.VKAdvanceApp;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.dao.UserDao;
import com.jalvilio.vkadvanced.inter.ILoginView;
import com.jalvilio.vkadvanced.model.ModelCheckNull;
import com.jalvilio.vkadvanced.model.ModelShare;
import com.jalvilio.vkadvanced.util.Base64Util;
import com.jalvilio.vkadvanced.util.CipherUtil;
import com.jalvilio.vkadvanced.util.LogUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description Vk出色的登录页面Presenter
 */
public class LoginPresenter extends Presenter
{
	/**
	 * Held weakly so the presenter does not keep the activity alive; get() returns null once the
	 * activity has been collected.
	 */
	private WeakReference<Activity> wact;
	private ILoginView loginView;
	/**
	 * Saved login data: getShareData reads it and updateUserLocal overwrites it after each
	 * successful login.
	 */
	private ModelShare modelAll;
	private static final String TABLE_NAME = "userAllData";
	private List<User> users = new ArrayList<User>();
/**
 * initView runs before addListener, so the listeners are attached to views that already exist.
 */
public LoginPresenter(	ILoginView loginView,Activity act)
{
	this.loginView = loginView;
	wact = new WeakReference<Activity>(act);
	modelAll = new ModelShare(act,TABLE_NAME);
	loginView.initView();
	loginView.addListener();
}
/**
 * 读取登录框中默认填写好的值的接口：
 */
	public void getShareData(){
		HashMap<String, Object> data = (HashMap<String, Object>) modelAll.getData();
		String pwdTemp = (String) data.get("loginPwd");
		String pwd = null;
		String user = "";
		try {
			if(pwdTemp != null && !"".equals(pwdTemp)){
				// The stored value is the Base64 text written by updateUserLocal; the decoded
				// bytes are read back as UTF-8.
				pwd = new String(Base64Util.decode(pwdTemp),"UTF-8");
			}else{
				LogUtil.e("aaaaaaaaa", "为空----------------");
			}
		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		}
		// A missing or empty password becomes "", and any other value is trimmed, so the view
		// never receives null.
		pwd = (pwd!=null && !pwd.equals(""))?pwd.trim():"";
		boolean autoLoginTemp = false;
		try {
			// updateUserLocal stores autoLogin as a boolean. A value of any other type makes the
			// Boolean cast throw, and the catch then wipes the whole saved-data file.
			if(data != null && data.get("autoLogin") != null && !"".equals(data.get("autoLogin"))){
				autoLoginTemp = (Boolean) data.get("autoLogin");
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The values already read into data are still used below, because the map was fetched
			// before the clear.
			delSharePreference();
		}
		String OuterUserName = (String) data.get("OuterUserName");
		user = (OuterUserName!=null && !OuterUserName.equals(""))?OuterUserName.trim():"";
		// Names longer than 11 characters are dropped. A saved 12-character name shows as an empty
		// field, while an 11-character name is kept.
		user = (user==null||user.length()>11)?"":user;
		loginView.initLoginData(user, pwd,autoLoginTemp);
	}
/**
 * 登录方法
 * @param handler
 * @param userName
 * @param pwd
 * @param isCheaked
 */
	public void loginMethod(final Handler handler,final String userName,final String pwd,final boolean isCheaked){
		// The login runs off the calling thread, and the outcome goes back only through the
		// handler as one message.
		new Thread(){
			public void run() {
				User user = null;
				Message msg = handler.obtainMessage();
				try {
					UserDao userDao = UserDao.getInstance(wact.get());
					// Only the transformed password goes to UserDao.Login. The plain value is put
					// back on the returned user so that updateUserLocal can save it.
					String generatePassword = CipherUtil.generatePassword(pwd);
					user = userDao.Login(userName, generatePassword);
				
					// A null user means the server rejected the credentials (WRONG_CODE). An
					// IOException means no connection (UNCONNECTED). No other exception is caught,
					// so none of them leads to a message.
					if(user!=null){
						user.setPassword(pwd);
						user.setAutoLogin(isCheaked);
						// The user is kept in memory through DataClass before being written to the
						// store.
						DataClass.setUser(user);
						updateUserLocal(user);
						msg.obj = "登录成功";
						msg.what = LoginActivity.LOGIN_SUCCESS;
					}else{
						msg.obj = "帐号或密码不正确";
						msg.what = LoginActivity.WRONG_CODE;
					}
				} catch (IOException e) {
					e.printStackTrace();
					msg.obj = "登录失败";
					msg.what = LoginActivity.UNCONNECTED;
				}
				handler.sendMessage(msg);
			}
		}.start();
	}

	/**
	 * Copies the user into a map and writes it with setData. If a getter throws partway, the catch
	 * lets the keys put so far still be written.
	 */
	private void updateUserLocal(User user){
		Map<String,Object> map = new HashMap<String,Object>();
		try {
			// An empty or null password is left out of the map instead of being saved as empty.
			if(user.getPassword() != null && !"".equals(user.getPassword())){
				map.put("loginPwd", Base64Util.encode(user.getPassword().getBytes()));
			}else{
				LogUtil.e("aaaaaaaaa", "为空----------------");
			}
			map.put("ID", user.getID());
			map.put("ComName", user.getCompanyName());
			map.put("Head", user.getHead());
			map.put("ParentID", user.getParentID());
			map.put("OuterSite", user.getOuterSite());
			map.put("OuterID", user.getOuterID());
			map.put("OuterUserName", user.getOuterUserName());
			map.put("UserName", user.getUserName());
			map.put("Type", user.getType());
			map.put("Name", user.getName());
			map.put("Email", user.getEmail());
			map.put("PowerJson", user.getPowerJson());
			map.put("MenuJson", user.getMenuJson());
			map.put("State", user.getState());
			map.put("AddTime", user.getAddTime());
			map.put("Deadline", user.getDeadline());
			map.put("CompanyID", user.getCompanyID());
			map.put("IsAdmin", user.getIsAdmin());
			map.put("All", user.getAll());
			map.put("TaskAdd", user.getTaskAdd());
			map.put("TaskUpdate", user.getTaskUpdate());
			map.put("TaskSend", user.getTaskSend());
			map.put("TaskFinish", user.getTaskFinish());
			map.put("TaskCancel", user.getTaskCancel());
			map.put("TaskCancelSure", user.getTaskCancelSure());
			map.put("TaskChangeTime", user.getTaskChangeTime());
			map.put("TaskReview", user.getTaskReview());
			map.put("TaskToFactory", user.getTaskToFactory());
			map.put("TaskBaseData", user.getTaskBaseData());
			map.put("TaskSearch", user.getTaskSearch());
			map.put("ProductWares", user.getProductWares());
			map.put("ProductSell", user.getProductSell());
			map.put("ProductChangeWarehouse", user.getProductChangeWarehouse());
			map.put("ProductBaseData", user.getProductBaseData());
			map.put("ProductAdd", user.getProductAdd());
			map.put("ProductSearch", user.getProductSearch());
			map.put("IsOverdue", user.getIsOverdue());
			map.put("DaysLeave", user.getDaysLeave());
			map.put("canCall", user.isCanCall());
			map.put("tenantId", user.getTenantId());
			map.put("sessionId", user.getSessionId());
			map.put("HeadPath", user.getHeadPath());
			// Saved as a boolean so that getShareData can cast it back to Boolean.
			map.put("autoLogin", user.isAutoLogin());
			map.put("Mobile", user.getMobile());
			map.put("CompanyName", user.getCompanyName());
			map.put("ServicePhone", user.getServicePhone());
			// Release builds save the user's host number. Other builds always save the fixed
			// "192168" in its place.
			if(VKAdvanceApp.isRelease){
				map.put("HostNum", user.getHostNum());
				LogUtil.e("aaaaaaaaaaaaaaa", user.getHostNum());
			}else{
				map.put("HostNum", "192168");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	
		modelAll.setData(map);
	}
	
	/**
	 * Each field is registered with the prompt shown when it is empty, and checkNow reports
	 * whether both passed.
	 */
	public boolean checkValues(EditText login_name_et, EditText login_pwd_et) {
		ModelCheckNull mcn = new ModelCheckNull();
		mcn.addData(login_name_et, "请输入账号");
		mcn.addData(login_pwd_et, "请输入密码");
		return mcn.checkNow(wact.get());
	}
	
	private void delSharePreference(){
		LogUtil.e("aaaaaaaaaaa", "清除SharedPreferences--------------------");
		 // commit writes the cleared file synchronously before returning.
		 SharedPreferences preferences = wact.get().getSharedPreferences(TABLE_NAME, Activity.MODE_PRIVATE);
		 SharedPreferences.Editor editor = preferences.edit();  
		 editor.clear();  
		 editor.commit(); 
	}
}
