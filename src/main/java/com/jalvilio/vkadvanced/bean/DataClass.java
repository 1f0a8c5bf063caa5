/*
 * Supplies the current user and the server base URL. getData reads the map stored under
 * "userAllData" through ModelShare and copies each key onto a new User. getUser caches a loaded
 * user in the static userinfo field, setUser replaces it, and getBaseUrl joins
 * HttpRequestURL.URL1, the user's host number and URL2. getUser and setUser are synchronized on
 * the class; getBaseUrl is not.
 */
package com.jalvilio.vkadvanced.bean;

import android.content.Context;

import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.VKAdvanceApp;
import com.jalvilio.vkadvanced.model.ModelShare;
import com.jalvilio.vkadvanced.util.Base64Util;
import com.jalvilio.vkadvanced.util.LogUtil;

import java.util.Map;

/**
 * 用户数据
 */
public class DataClass {
	/**
	 * The shared cached user, null until getUser loads one or setUser stores one.
	 */
	private static   User userinfo ;
	
	/**
	 * Fills the cache on its first call, yet each call returns a fresh getData result, which is
	 * null when the store has no map.
	 */
	public static synchronized User getUser(Context context){
		if(userinfo == null){
			userinfo = getData(context);
		}
		return getData(context);
	}
	
	
	/**
	 * Passing null makes the next getBaseUrl call load the user again through getUser.
	 */
	public static synchronized void setUser(User user){
		userinfo=user;
	}
	
	// 拼接基础URL
	public static String getBaseUrl(Context context) {
		// For a host number "07" the result is URL1 + "07" + URL2; a null host number is appended
		// as the text "null".
		StringBuilder sb = new StringBuilder();
		sb.append(HttpRequestURL.URL1);
		if (userinfo == null) {
			// Needs a stored user: if getUser returns null, this call throws NullPointerException.
			sb.append(getUser(context).getHostNum());
		} else {
			sb.append(userinfo.getHostNum());
		}
		sb.append(HttpRequestURL.URL2);
		return sb.toString();
	}
	private static User getData(Context context){
		//获取userinfo信息
		ModelShare modelShare = new ModelShare(context, "userAllData");
		Map<String, Object> map = modelShare.getData();
		User userinfo = new User();
		if(map == null){
			return null;
		}
		// Any exception from a cast, the decode or the host check is printed and dropped, so the
		// returned User holds only the fields set before it.
		try{
			//密码 解码后再存上去
			if(((String)map.get("loginPwd"))== null ||("").equals((String)map.get("loginPwd"))){
				LogUtil.e("aaaaaaaaa", "为空----------------");
			}else{
				byte[] decoded = Base64Util.decode((String)map.get("loginPwd"));
				userinfo.setPassword(new String(decoded,"UTF-8"));
			}
			
			userinfo.setID((String)map.get("ID"));//用户ID 
			userinfo.setCompanyName((String)map.get("ComName"));//公司名 封装进去
			userinfo.setHead((String)map.get("Head"));//头像 封装进去
			userinfo.setOuterSite((String)map.get("OuterSite"));//运营商
			userinfo.setOuterUserName((String)map.get("OuterUserName"));// 运营商用户名 
			userinfo.setUserName((String)map.get("UserName"));//用户名 封装进去
			userinfo.setType((String)map.get("Type"));// 用户类型 
			userinfo.setName((String) map.get("Name"));//用户昵称 封装进去
			userinfo.setEmail((String) map.get("Email"));//信箱 
			userinfo.setPowerJson((String) map.get("PowerJson"));//任务权限 
			userinfo.setMenuJson((String) map.get("MenuJson"));//菜单权限
			userinfo.setState((String) map.get("State"));// 用户状态 
			userinfo.setAddTime((String) map.get("AddTime"));// 添加时间 
			userinfo.setDeadline((String) map.get("Deadline"));//有效期限 
			userinfo.setCompanyID((String) map.get("CompanyID"));//公司ID
			userinfo.setIsAdmin((String) map.get("IsAdmin"));//是否管理员 
			userinfo.setHeadPath((String) map.get("HeadPath"));//头像路径 
			userinfo.setMobile((String) map.get("Mobile"));//手机号
			userinfo.setAll((String) map.get("All"));//是否有全部权限 
			userinfo.setTaskAdd((String) map.get("TaskAdd"));//添加任务权限
			userinfo.setTaskUpdate((String) map.get("TaskUpdate"));//更新任务权限
			userinfo.setTaskSend((String) map.get("TaskSend"));//分配任务权限
			userinfo.setTaskFinish((String) map.get("TaskFinish"));//完结任务权限
			userinfo.setTaskCancel((String) map.get("TaskCancel"));//取消任务权限
			userinfo.setTaskCancelSure((String) map.get("TaskCancelSure"));//确认取消任务权限
			userinfo.setTaskChangeTime((String) map.get("TaskChangeTime"));//修改时间权限
			userinfo.setTaskReview((String) map.get("TaskReview"));//查看任务权限 
			userinfo.setTaskToFactory((String) map.get("TaskToFactory"));//任务发厂权限
			userinfo.setTaskBaseData((String) map.get("TaskBaseData"));//基础资料权限 
			userinfo.setTaskSearch((String) map.get("TaskSearch"));//搜索任务权限 
			userinfo.setProductWares((String) map.get("ProductWares"));//货品退回权限 
			userinfo.setProductSell((String) map.get("ProductSell"));//出售货品权限 
			userinfo.setProductChangeWarehouse((String) map.get("ProductChangeWarehouse"));//货品换仓权限 
			userinfo.setProductBaseData((String) map.get("ProductBaseData"));//货品基础资料权限
			userinfo.setProductAdd((String) map.get("ProductAdd"));//货品采集权限
			userinfo.setProductSearch((String) map.get("ProductSearch"));//货品搜索权限
			userinfo.setIsOverdue((String) map.get("IsOverdue"));//是否过期
			userinfo.setDaysLeave((String) map.get("DaysLeave"));//剩余几天
			// canCall is cast to Boolean, unlike the String casts around it.
			userinfo.setCanCall((Boolean) map.get("canCall"));//是否能打电话
			userinfo.setTenantId((String) map.get("tenantId"));//TenantId
			userinfo.setSessionId((String) map.get("sessionId"));//sessionId
			// Overwrites the name set from "ComName" above; a missing "CompanyName" key sets it to
			// null.
			userinfo.setCompanyName((String) map.get("CompanyName"));
			userinfo.setServicePhone((String) map.get("ServicePhone"));
			// Release builds copy HostNum as stored. Other builds clear it when it contains
			// "192168" and otherwise leave it unset.
			if(VKAdvanceApp.isRelease){
				userinfo.setHostNum((String)map.get("HostNum")); 
				LogUtil.e("aaaaaaaaaaaaa2", (String)map.get("HostNum"));
			}else {
				if(((String)map.get("HostNum")).contains("192168")){
					userinfo.setHostNum("");
				}
				
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
		return userinfo;
	}

}
