/*
 * Talks to the account and attendance endpoints on the server, through one shared instance
 * obtained from getInstance. Each method builds a URL, sends a blocking GET or POST through
 * HttpRequest and maps the reply into beans with org.json, Gson or JsonHelper. An empty reply
 * string or JSON that can't be parsed ends in null rather than an exception. Login is the only
 * method built on the fixed LOGIN_URL. Every other method puts the host number of the user stored
 * in DataClass into its URL, so a user must be stored before they are called.
 */
package com.jalvilio.vkadvanced.dao;

import android.content.Context;

import com.branoto.net.HttpRequest;
import com.branoto.tool.JsonHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.AttendRecord;
import com.jalvilio.vkadvanced.bean.CommenCustomer;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.KeyValuePair;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.util.LogUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserDao {
	
	private static UserDao userDao=null;
	private Context context;
	
	/**
	 * Each call replaces the stored context; DataClass.getUser reads the current user from this
	 * context.
	 */
	public static UserDao getInstance(Context context){
		if(userDao == null) 
			userDao = new UserDao();
		userDao.context = context;
		return userDao;
	}
	private UserDao() {

	}

	/**
	 * 在服务器登录
	 * 
	 * @param name
	 * @param pwd
	 * @return
	 * @throws IOException 
	 */
	public User Login(String name, String pwd) throws IOException {
		
		// Login goes to the fixed LOGIN_URL host, because no stored user, and so no host number,
		// exists yet at this point.
		String path = HttpRequestURL.LOGIN_URL + "/Passport.ashx?action=loginByMessenger";
		// Both values are URL-encoded in UTF-8; the leading '&' becomes part of the POST body as
		// is.
		String parm = "&name=" + URLEncoder.encode(name, "utf-8") + "&pwd=" + URLEncoder.encode(pwd, "utf-8");
		LogUtil.e("task123", "login.url=" + path);
		String ret = HttpRequest.sendPost(path, parm);
		LogUtil.e("task123",ret);
		
		User user = new User();

		if (!ret.equals("")) {

			try {
				JSONObject root = new JSONObject(ret);
				
				// isNull is true when the key is absent or holds JSON null, so these three
				// top-level fields are optional and stay unset when missing.
				if (!root.isNull(User.Key.HostNum)) {
					user.setHostNum(root.getString(User.Key.HostNum));
				} 
				if (!root.isNull(User.Key.CompanyName)) {
					user.setCompanyName(root.getString(User.Key.CompanyName));
				}
				if (!root.isNull(User.Key.ServicePhone)) {
					user.setServicePhone(root.getString(User.Key.ServicePhone));
				}
				
				// The account fields sit in a nested object under the Table key; if it is absent,
				// getJSONObject throws, the catch swallows it and Login returns null.
				JSONObject item = root.getJSONObject(User.Key.Table);
				

				// Every getString below throws when its key is missing, so one absent field makes
				// the whole login return null instead of a partly filled User.
				user.setAddTime(item.getString(User.Key.AddTime));
				user.setCompanyID(item.getString(User.Key.CompanyID));
				user.setDeadline(item.getString(User.Key.Deadline));
				user.setEmail(item.getString(User.Key.Email));
				user.setHead(item.getString(User.Key.Head));
				user.setHeadPath(item.getString(User.Key.HeadPath));
				user.setID(item.getString(User.Key.ID));
				user.setIsAdmin(item.getString(User.Key.IsAdmin));
				user.setName(item.getString(User.Key.Name));
				user.setOuterID(item.getString(User.Key.OuterID));
				user.setOuterSite(item.getString(User.Key.OuterSite));
				// Both setOuterUserName and setUserName read User.Key.UserName, so the two hold
				// the same value.
				user.setOuterUserName(item.getString(User.Key.UserName));
				user.setType(item.getString(User.Key.Type));
				user.setState(item.getString(User.Key.State));
				user.setMobile(item.getString(User.Key.Mobile));
				user.setUserName(item.getString(User.Key.UserName));
				return user;
			} catch (JSONException e) {

			}
		}

		return null;
	}

	/**
	 * 若为空 表示数据连接出错或解析失败
	 * 
	 * @param uid
	 * @return user 用户对象
	 * @throws IOException 
	 */
	public User getUserById(String uid) throws IOException {
		
		// uid is appended without URL encoding, so it must already be safe in a query string.
		String parm = "/Passport.ashx?action=getbyid&id=" + uid;
		String url=HttpRequestURL.URL1+DataClass.getUser(context).getHostNum()+HttpRequestURL.URL2 + parm;
		String ret = HttpRequest.sendGet(url);
		User user = new User();

		if (!ret.equals("")) {

			try {
				// Unlike Login, the reply here is a single flat object with no Table wrapper.
				JSONObject item = new JSONObject(ret);

				if (!item.isNull(User.Key.HostNum)) {
					user.setHostNum(item.getString(User.Key.HostNum));
				} 
				if (!item.isNull(User.Key.CompanyName)) {
					user.setCompanyName(item.getString(User.Key.CompanyName));
				}  
				if (!item.isNull(User.Key.ServicePhone)) {
					user.setServicePhone(item.getString(User.Key.ServicePhone));
				}
				
				user.setAddTime(item.getString(User.Key.AddTime));
				user.setCompanyID(item.getString(User.Key.CompanyID));
				user.setDaysLeave(item.getString(User.Key.DaysLeave));
				user.setDeadline(item.getString(User.Key.Deadline));
				user.setEmail(item.getString(User.Key.Email));
				user.setHead(item.getString(User.Key.Head));
				user.setHeadPath(item.getString(User.Key.HeadPath));
				user.setID(item.getString(User.Key.ID));
				user.setIsAdmin(item.getString(User.Key.IsAdmin));
				user.setIsOverdue(item.getString(User.Key.IsOverdue));
				user.setMenuJson(item.getString(User.Key.MenuJson));
				user.setName(item.getString(User.Key.Name));
				user.setOuterID(item.getString(User.Key.OuterID));
				user.setOuterSite(item.getString(User.Key.OuterSite));
				user.setOuterUserName(item.getString(User.Key.UserName));
				user.setParentID(item.getString(User.Key.ParentID));
				user.setPassword(item.getString(User.Key.Password));
				user.setPowerJson(item.getString(User.Key.PowerJson));
				user.setType(item.getString(User.Key.Type));
				user.setState(item.getString(User.Key.State));
				user.setUserName(item.getString(User.Key.UserName));
				
				// getDouble also accepts a numeric string such as "12.5" and throws if the value
				// can't be read as a number, which makes the method return null.
				user.setMoney(item.getDouble(User.Key.Money));//余额
				user.setBankName(item.getString(User.Key.BankName));
				user.setBankCode(item.getString(User.Key.BankCode));
				user.setBankUserName(item.getString(User.Key.BankUserName));
				user.setBankAccount(item.getString(User.Key.BankAccount));

				return user;
			} catch (JSONException e) {

			}
		}

		return null;
	}

	/**
	 * 修改密码
	 * 
	 * @param uid
	 * @param pwd
	 * @return 修改密码状态
	 * @throws IOException 
	 */
	public VerificationModel changePassword(String uid, String pwd) throws IOException {


		String modelpath =  HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "api.ashx?action=changePwd";
		String params = "userid=" + URLEncoder.encode(uid, "utf-8") + "&newPassword=" + URLEncoder.encode(pwd, "utf-8");

		// An empty reply means failure and gives null.
		String ret = HttpRequest.sendPost(modelpath, params);
		if ("".equals(ret)) {
			return null;
		}
		VerificationModel models = null;
		try {
			models = new VerificationModel();
			// Both ret and msg must be present; if either is missing, the JSONException is printed
			// and null is returned.
			JSONObject ROOT = new JSONObject(ret);
			models.setRet(ROOT.getString("ret"));
			models.setMsg(ROOT.getString("msg"));
			return models;
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}




	/**
	 * 考勤
	 * 
	 * @param uid
	 * @param state
	 * @param imei
	 * @param latitude
	 * @param longitude
	 * @param addr
	 * @return
	 * @throws IOException 
	 */
	public KeyValuePair attend(String uid, int state, String imei, double latitude,
                               double longitude, String addr) throws IOException {


		String tree = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "/Passport.ashx?action=attend";
		// The values are joined without encoding, and longitude comes before latitude in the body.
		String pama = "uid=" + uid + "&state=" + state + "&imei=" + imei + "&longitude=" + longitude + "&latitude=" + latitude;
		// The catch takes every Exception, including an IOException from sendPost, so despite the
		// throws clause a failed request here returns null.
		try {
			String ret = HttpRequest.sendPost(tree, pama);
			if (ret.equals("")) {
				return null;
			}
				
			// JsonHelper maps the whole reply onto a single KeyValuePair.
			return JsonHelper.parseObject(ret, KeyValuePair.class);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	
	/**
	 * 考勤列表
	 * 
	 * @param uid
	 * @param comid
	 * @return
	 * @throws IOException 
	 */
	public List<AttendRecord> getAttendList(String uid,String comid) throws IOException {

		String tree = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "/Passport.ashx?action=signlist";

		String pama = "uid=" + uid + "&comId=" + comid;
		
		new HttpRequest();
		
		String ret = HttpRequest.sendPost(tree, pama);
		if (ret.equals("")) {
			return null;
		}
		
		// The reply is expected to be a JSON array and is mapped into AttendRecord objects by
		// JsonHelper.
		return JsonHelper.parseArray(ret, AttendRecord.class);
		
	}

	/**
	 * 常用客户
	 * 
	 * @return
	 * @throws IOException 
	 */
	public List<CommenCustomer> getCommenCustomer(String ID, int index, int size, String key) throws IOException {


		// The request always asks for 20 items per page. String.valueOf turns a null key into the
		// text "null", which is then encoded and sent as the search key.
		String comCus = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "/Common.ashx?action=getTaskClient&comid=" + ID + "&page=" + index + "&pageSize=" + 20 + "&key=" + URLEncoder.encode(String.valueOf(key), "utf-8");
		LogUtil.e("task123","getCommenCustomer.url = "+comCus);
		String ret = HttpRequest.sendGet(comCus);
		if (!"".equals(ret)) {
			try {
				// Parsing into a JSONArray first makes a non-array reply throw and end in null.
				// The array is then turned back into text for Gson, which uses the TypeToken to
				// build List<CommenCustomer>.
				JSONArray ROOT = new JSONArray(ret);

				Type type = new TypeToken<List<CommenCustomer>>() {
				}.getType();
				return new Gson().fromJson(ROOT.toString(), type);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

}
