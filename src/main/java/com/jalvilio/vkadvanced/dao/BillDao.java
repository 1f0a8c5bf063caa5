/*
 * Reads finance data from the server: income and expense categories at two levels, accounts,
 * journal pages, receivable and payable lists, and account totals. It can also audit or settle one
 * bill. Every method builds its URL from the host number of the user that DataClass returns for
 * the stored context, then sends a GET. It parses the JSON reply into beans with org.json and
 * Gson. Replies that are empty or do not parse give null or an IOException, as each method
 * decides.
 */
package com.jalvilio.vkadvanced.dao;

import android.content.Context;

import com.branoto.net.HttpRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.Account;
import com.jalvilio.vkadvanced.bean.AccountInfo;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.DayBill;
import com.jalvilio.vkadvanced.bean.ListData;
import com.jalvilio.vkadvanced.bean.PayStatus;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.util.LogUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BillDao {
	/**
	 * Set again on every getInstance call, so the context from the latest caller is the one used
	 * to look up the user's host.
	 */
	private Context context;

	private BillDao() {
	}

	/**
	 * Returns one shared instance that is created on the first call.
	 */
	public static BillDao getInstance(Context context) {
		if (dao == null) {
			dao = new BillDao();
		}
		dao.context = context;
		return dao;
	}

	private static BillDao dao;

	/**
	 * 获取一级收入科目
	 * 
	 * @param userID
	 * @return
	 * @throws IOException
	 */
	public List<ListData> getIncomeKemus(String userID) throws IOException {

		String jsonStr = HttpRequest
				.sendGet(HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
						+ "/Finances.ashx?action=getIncome&comId=" + userID);
		// The four category lookups and getAccount treat an empty reply as an error and throw. The
		// other methods return null instead.
		if (jsonStr.equals("")) {
			throw new IOException();
		}

		try {
			List<ListData> incomeKemus = new ArrayList<ListData>();
			// Parsing into a JSONArray first means a reply that is not a JSON array throws here,
			// is caught below, and gives null.
			JSONArray array = new JSONArray(jsonStr);
			Gson gson = new Gson();
			Type type = new TypeToken<List<ListData>>() {
			}.getType();
			incomeKemus = gson.fromJson(array.toString(), type);
			return incomeKemus;
		} catch (Exception e) {
		}

		return null;
	}

	/**
	 * 获取二级收入科目
	 * 
	 * @param userID
	 * @return
	 * @throws IOException
	 */
	public List<ListData> getIncomeKemu2s(String userID, String parentID) throws IOException {

		String jsonStr = HttpRequest
				.sendGet(HttpRequestURL.URL1 +DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
						+ "/Finances.ashx?action=getIncome2&comId=" + userID + "&parentid=" + parentID);
		if (jsonStr.equals("")) {
			throw new IOException();
		}

		try {
			List<ListData> incomeKemu2s = new ArrayList<ListData>();
			JSONArray array = new JSONArray(jsonStr);
			Gson gson = new Gson();
			Type type = new TypeToken<List<ListData>>() {
			}.getType();
			incomeKemu2s = gson.fromJson(array.toString(), type);
			return incomeKemu2s;
		} catch (Exception e) {
		}

		return null;
	}

	/**
	 * 获取一级支出科目
	 * 
	 * @param userID
	 * @return
	 * @throws IOException
	 */
	public List<ListData> getExpendKemus(String userID) throws IOException {

		String jsonStr = HttpRequest
				.sendGet(HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
						+ "/Finances.ashx?action=getExpend&comId=" + userID);
		if (jsonStr.equals("")) {
			throw new IOException();
		}

		try {
			List<ListData> expendKemu = new ArrayList<ListData>();
			JSONArray array = new JSONArray(jsonStr);
			Gson gson = new Gson();
			Type type = new TypeToken<List<ListData>>() {
			}.getType();
			expendKemu = gson.fromJson(array.toString(), type);
			return expendKemu;
		} catch (Exception e) {
		}

		return null;
	}

	/**
	 * 获取二级支出科目
	 * 
	 * @param userID
	 * @return
	 * @throws IOException
	 */
	public List<ListData> getExpendKemu2s(String userID, String parentID) throws IOException {

		String jsonStr = HttpRequest
				.sendGet(HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
						+ "/Finances.ashx?action=getExpend2&comId=" + userID + "&parentid=" + parentID);
		if (jsonStr.equals("")) {
			throw new IOException();
		}

		try {
			List<ListData> expendKemu2s = new ArrayList<ListData>();
			JSONArray array = new JSONArray(jsonStr);
			Gson gson = new Gson();
			Type type = new TypeToken<List<ListData>>() {
			}.getType();
			expendKemu2s = gson.fromJson(array.toString(), type);
			return expendKemu2s;
		} catch (Exception e) {
		}

		return null;
	}

	/**
	 * 获取账户
	 * 
	 * @param userID
	 * @return
	 * @throws IOException
	 */
	public List<ListData> getAccount(String userID) throws IOException {

		String jsonStr = HttpRequest.sendGet(HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum()
				+ HttpRequestURL.URL2 + "/Finances.ashx?action=getAccount&comId=" + userID);
		if (jsonStr.equals("")) {
			throw new IOException();
		}

		try {
			List<ListData> accounts = new ArrayList<ListData>();
			JSONArray array = new JSONArray(jsonStr);
			Gson gson = new Gson();
			Type type = new TypeToken<List<ListData>>() {
			}.getType();
			accounts = gson.fromJson(array.toString(), type);
			return accounts;
		} catch (Exception e) {
		}

		return null;
	}

	/**
	 * 日记账查询
	 * @param userId
	 *
	 * @param classify
	 * @param page
	 * @param pageSize
	 * @return
	 * @throws IOException
	 */
	public List<DayBill> getFinanceList(String userId, String classify, String page, String pageSize) throws IOException {

		// Only classify is URL-encoded as UTF-8, since it may hold non-ASCII text; the other
		// parameters go into the URL as given.
		String mClassify = URLEncoder.encode(classify,"utf-8");

		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
				+ "/Finances.ashx?action=getFinanceList&comid="+userId+"&classify=" + mClassify
				+ "&page=" + page + "&pageSize=" + pageSize;
		LogUtil.e("task123", "日记账查询 . url  = " + url);

		String jsonStr = HttpRequest.sendGet(url);

		// Unlike the category lookups, an empty reply here gives null rather than an IOException.
		if (jsonStr.equals("")) {
			return null;
		}

		try {
			List<DayBill> filanceLists = new ArrayList<>();
			JSONArray array = new JSONArray(jsonStr);
			Gson gson = new Gson();
			Type type = new TypeToken<List<DayBill>>() {
			}.getType();
			filanceLists = gson.fromJson(array.toString(), type);
			return filanceLists;
		} catch (Exception e) {
		}

		return null;
	}

	/**
	 * 获取应收款，应付款列表
	 * @param userId		用户ID
	 * @param paystaus		状态 ：0表示未审核，1表示已审核
	 * @param paytype		单据类型 ：0-应收，1-应付
	 * @param page
	 * @param pageSize
	 * @return
     * @throws IOException
     */
	public List<PayStatus> getFinceRevicePayList(String userId, String paystaus,  String paytype, int page, int pageSize)
			throws IOException {

		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum()
				+ HttpRequestURL.URL2 + "/Finances.ashx?action=getFinceRevicePayList&comid="+userId+"&state=" + paystaus
				+ "&type=" + paytype + "&page=" + page + "&pageSize=" + pageSize;
		LogUtil.e("task123", "获取应收款，应付款列表 . url  = " + url);
		String jsonStr = HttpRequest.sendGet(url);

		// A reply that is empty or not a JSON array falls through to null.
		if (!jsonStr.equals("")) {
			try {

				List<PayStatus> lists = new ArrayList<>();

				JSONArray array = new JSONArray(jsonStr);

				Gson gson = new Gson();

				Type type = new TypeToken<List<PayStatus>>() {
				}.getType();

				lists = gson.fromJson(array.toString(), type);

				return lists;
			} catch (Exception e) {
			}
		}
		return null;
	}

	/**
	 * 获取账户信息
	 * @param userId
	 * @return
     * @throws IOException
     */
	public AccountInfo getAccountList(String userId) throws IOException {

		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum()
				+ HttpRequestURL.URL2	+ "/Finances.ashx?action=getAccountList&comid="+userId
				+ "&uid=" +DataClass.getUser(context).getID();

		LogUtil.e("task123", "获取账户信息. url  = " + url);

		String jsonStr = HttpRequest.sendGet(url);

		// Reading totalMoney below is outside the inner try, so a reply without that key throws
		// JSONException, the outer catch takes it and the method returns null.
		if (!jsonStr.equals("")) {
			try {

				AccountInfo info = new AccountInfo();
				JSONObject jsonObject = new JSONObject(jsonStr);

				try {
					// A missing ret or msg is printed and skipped, and parsing carries on with the
					// totals.
					String ret = jsonObject.getString("ret");
					String msg = jsonObject.getString("msg");
					info.setRet(ret);
					info.setMsg(msg);
					// A ret of "0" returns at once with only ret and msg set, leaving the total
					// and the account list empty.
					if ("0".equals(ret)){
						return info;
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
				// 获取合计余额
				String totalMoney = jsonObject.getString("totalMoney");
				info.setTotalMoney(totalMoney);

				// 获取账户列表集合
				List<Account> lists = new ArrayList<>();
				// isNull is true both for a missing key and for a JSON null, and in either case
				// data is never set on the bean.
				if (!jsonObject.isNull("data")){
					JSONArray array = jsonObject.getJSONArray("data");

					Gson gson = new Gson();
					Type type = new TypeToken<List<Account>>() {
					}.getType();

					lists = gson.fromJson(array.toString(), type);

					info.setData(lists);
				}


				return info;
			} catch (Exception e) {
			}
		}
		return null;
	}

	/**
	 * 审核账单应收款/应付款单据
	 * @param userid
	 * @param id
     * @return
     */
	public VerificationModel auditBill(String userid, String id) throws IOException {

		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum()
				+ HttpRequestURL.URL2 + "/Finances.ashx?action=financeAudit&uid="+userid+"&id=" + id;
		LogUtil.e("task123", "auditBill.url = " + url);

		String jsonStr = HttpRequest.sendGet(url);

		// Both auditBill and doPayOrReceive return a model holding only the server's ret and msg.
		// If either key is missing the JSONException is printed and null is returned.
		if (!"".equals(jsonStr)) {

			try {
				VerificationModel model = new VerificationModel();
				JSONObject jsonObject = new JSONObject(jsonStr);

				model.setRet(jsonObject.getString("ret"));
				model.setMsg(jsonObject.getString("msg"));

				return model;

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		return null;
	}

	/**
	 * 对应收款/应付款单据进行收付款操作
	 * @param userid
	 * @param id
     * @return
     */
	public VerificationModel doPayOrReceive(String userid, String id) throws IOException {

		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum()
				+ HttpRequestURL.URL2 + "/Finances.ashx?action=updateFinancePayRevice&uid="+userid+"&id=" + id;
		LogUtil.e("task123", "doPayOrReceive.url = " + url);

		String jsonStr = HttpRequest.sendGet(url);

		if (!"".equals(jsonStr)) {

			try {
				VerificationModel model = new VerificationModel();
				JSONObject jsonObject = new JSONObject(jsonStr);

				model.setRet(jsonObject.getString("ret"));
				model.setMsg(jsonObject.getString("msg"));

				return model;

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		return null;
	}

}
