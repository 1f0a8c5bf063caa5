/*
 * Reads company and personal wallet data through one shared instance: company details, withdrawal
 * records, money-flow records and withdrawal requests. Company calls go to api.ashx or
 * Passport.ashx, and personal calls go to Payment/Withdraws.ashx. Every URL carries the host
 * number of the stored user from DataClass. Each method sends a blocking GET and validates the
 * reply with org.json before mapping it with Gson or reading fields by hand. The list methods
 * return null on an empty or unparseable reply, never an empty list.
 */
package com.jalvilio.vkadvanced.dao;

import android.content.Context;

import com.branoto.net.HttpRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.CompanyInfo;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.PayRecord;
import com.jalvilio.vkadvanced.bean.TransferRecord;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.bean.Withdraw;
import com.jalvilio.vkadvanced.util.LogUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WalletDao {

	private static WalletDao walletDao = null;
	private Context context;
	
	private WalletDao() {
	}

	/**
	 * Each call replaces the stored context used to read the stored user.
	 */
	public static WalletDao getInstance(Context context){
		if(walletDao==null)
			walletDao=new WalletDao();
		walletDao.context=context;
		return walletDao;
	}
	
	/**
	 * 获取企业详细信息
	 * @param uid
	 * @return
	 * @throws IOException 
	 */
	public CompanyInfo getcompanybyid(String uid) throws IOException {

		// The uid argument is sent as the comId query value.
		String Request = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "/Passport.ashx?action=getcompanybyid&comId=" + uid;
		String ret  = HttpRequest.sendGet(Request);
		LogUtil.e("task123","getcompanybyid.url="+Request);
		CompanyInfo company;

		if (!"".equals(ret)) {

			try {
				company = new CompanyInfo();
				// Parsing into a JSONObject first rejects a reply that is not an object. Gson then
				// fills CompanyInfo by matching field names.
				JSONObject ROOT = new JSONObject(ret);
				Type type = new TypeToken<CompanyInfo>() {
				}.getType();
				company = new Gson().fromJson(ROOT.toString(), type);
				return company;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return null;

	}


	/**
	 * 获取企业的提现记录
	 * @param uid
	 * @param siz
	 * @param pageSize
	 * @return
	 * @throws IOException 
	 */
	public List<Withdraw> getWithdrawRecord(String uid, String siz, String pageSize) throws IOException {


		// siz is the page number and pageSize the page length; all values go into the query
		// without encoding.
		String withrecord = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "/api.ashx?action=withdrawrecord&comid=" + uid + "&page=" + siz + "&pageSize=" + pageSize;
		LogUtil.e("getWithdrawRecord - com - url:" + withrecord);
		String ret  = HttpRequest.sendGet(withrecord);
		// This empty list is never returned: success returns Gson's list, and an empty or
		// unparseable reply returns null.
		List<Withdraw> recordlist = new ArrayList<Withdraw>();

		if (!"".equals(ret)) {
			try {
				JSONArray ROOT = new JSONArray(ret);

				Type type = new TypeToken<List<Withdraw>>() {
				}.getType();

				recordlist = new Gson().fromJson(ROOT.toString(), type);
				return recordlist;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}


	/**
	 * 获取个人的提现记录
	 * @param user
	 * @param siz
	 * @param pageSize
	 * @return
	 * @throws IOException 
	 */
	public List<Withdraw> getWithdrawRecord(User user, String siz, String pageSize) throws IOException {


		// The user and company ids come from the User argument, while the host number still comes
		// from the stored user.
		String modelpath = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "/Payment/Withdraws.ashx?action=getWithdrawRecord&userId=" + user.getID()
				+ "&comId=" + user.getCompanyID() + "&page=" + siz + "&pageSize=" + pageSize;
		LogUtil.e("getWithdrawRecord - my - url:" + modelpath);
		String ret  = HttpRequest.sendGet(modelpath);
		List<Withdraw> recordlist = new ArrayList<Withdraw>();

		if (!"".equals(ret)) {
			try {

				JSONArray ROOT = new JSONArray(ret);

				Type type = new TypeToken<List<Withdraw>>() {
				}.getType();

				recordlist = new Gson().fromJson(ROOT.toString(), type);
				return recordlist;

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return null;
	}


	/**
	 * 企业提现
	 * @param userid
	 * @param money
	 * @param remark
	 * @return
	 * @throws IOException 
	 */
	public VerificationModel withDrawCom(String userid, String money, String remark) throws IOException {


		// Only remark is encoded; userid and money go into the URL as given, so a value such as
		// "100.50" passes through unchanged.
		remark = java.net.URLEncoder.encode(remark, "utf-8");
		String modelpath = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "/api.ashx?action=withdraw" + "&userid=" + userid + "&money=" + money + "&ps="
				+ remark;
		LogUtil.e("withDrawCom.url=" + modelpath);
		String ret = HttpRequest.sendGet(modelpath);
		// The model is created before parsing, so a reply that parses only partly still returns an
		// object. For example, {"ret":"1"} sets ret, getString("msg") then throws, and the model
		// comes back with ret "1" and no msg.
		VerificationModel models = null;

		if (!"".equals(ret)) {

			try {

				models = new VerificationModel();
				JSONObject ROOT = new JSONObject(ret);
				models.setRet(ROOT.getString("ret"));
				models.setMsg(ROOT.getString("msg"));
				return models;
			} catch (JSONException e) {

				e.printStackTrace();
			}
		}

		return models;
	}


	/**
	 * 个人提现
	 * @param userid
	 * @param money
	 * @param remark
	 * @return
	 * @throws IOException 
	 */
	public VerificationModel withDrawMy(String userid, String money, String remark) throws IOException {

		remark = java.net.URLEncoder.encode(remark, "utf-8");

		String modelpath = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "/Payment/Withdraws.ashx?action=withdraw" + "&userid=" + userid + "&money=" + money + "&ps="
				+ remark;
		LogUtil.e("withDrawMy.url=" + modelpath);
		String ret  = HttpRequest.sendGet(modelpath);
		// Unlike withDrawCom, any parse failure here returns null, never a partly filled model.
		if (!"".equals(ret)) {
			try {
				VerificationModel models = new VerificationModel();
				JSONObject ROOT = new JSONObject(ret);
				models.setRet(ROOT.getString("ret"));
				models.setMsg(ROOT.getString("msg"));
				return models;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return null;
	}


	/**
	 * 获取企业资金流记录
	 * @param comid
	 * @param time1
	 * @param time2
	 * @param handler
	 * @param code
	 * @param i
	 * @param siz
	 * @return
	 * @throws IOException 
	 */
	public List<PayRecord> getMoneySteam(String comid, String time1, String time2, String handler, String code, String i, String siz) throws IOException {


		// Only handler is encoded; i is the page number and siz the page size, and time1, time2
		// and code are sent raw.
		handler = java.net.URLEncoder.encode(handler, "utf-8");
		String modelpath = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "/api.ashx?action=taskpayrecord&comid=" + comid + "&page=" + i + "&pageSize=" + siz
				+ "&time1=" + time1 + "&time2=" + time2 + "&code=" + code + "&handler=" + handler;
		LogUtil.e("getMoneySteam - Com - url:" + modelpath);
		String ret = HttpRequest.sendGet(modelpath);
		List<PayRecord> recordlist = new ArrayList<PayRecord>();

		if (!"".equals(ret)) {
			try {

				JSONArray ROOT = new JSONArray(ret);
				Type type = new TypeToken<List<PayRecord>>() {
				}.getType();
				recordlist = new Gson().fromJson(ROOT.toString(), type);
				return recordlist;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return null;

	}


	/**
	 * 获取个人资金流记录
	 * @param user
	 * @param time1
	 * @param time2
	 * @param code
	 * @param handler
	 * @param index
	 * @param siz
	 * @return
	 * @throws IOException 
	 */
	public List<TransferRecord> getTransferRecord(User user, String time1, String time2, String code, String handler, String index, String siz) throws IOException {


		// userId and comid are taken from the given User; handler is the only value that is
		// encoded.
		String id = user.getID();
		String comId = user.getCompanyID();
		handler = java.net.URLEncoder.encode(handler, "utf-8");

		String modelpath = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "/Payment/Withdraws.ashx?action=getTransferRecord&userId=" + id + "&comid=" + comId
				+ "&page=" + index + "&pageSize=" + siz + "&time1=" + time1 + "&time2=" + time2 + "&code=" + code + "&handler=" + handler;
		LogUtil.e("getTransferRecord.url = " + modelpath);
		String ret  = HttpRequest.sendGet(modelpath);
		List<TransferRecord> recordlist = new ArrayList<TransferRecord>();

		if (!"".equals(ret)) {
			try {

				JSONArray ROOT = new JSONArray(ret);
				Type type = new TypeToken<List<TransferRecord>>() {
				}.getType();
				// Gson maps the validated array into TransferRecord objects; an empty or
				// unparseable reply returns null.
				recordlist = new Gson().fromJson(ROOT.toString(), type);
				return recordlist;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

}
