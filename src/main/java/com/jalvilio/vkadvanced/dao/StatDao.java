/*
 * Fetches chart statistics for one company over a date range from the server's api.ashx endpoint,
 * and turns each JSON reply into a list of small bean objects. Every public method follows the
 * same path. It builds a GET URL from three things: the host number of the user stored in
 * DataClass, the given user's company ID, and the two dates. It sends the URL with
 * HttpRequest.sendGet, then parses a top-level JSON array element by element. The shared singleton
 * keeps the Context last passed to getInstance, and later requests use that Context to look up the
 * host number. A blank reply or any JSON error yields null rather than a partial list.
 */
package com.jalvilio.vkadvanced.dao;

import android.content.Context;

import com.branoto.net.HttpRequest;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.AreaTask;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.FinishRate;
import com.jalvilio.vkadvanced.bean.InfoFrom;
import com.jalvilio.vkadvanced.bean.MoneyTrend;
import com.jalvilio.vkadvanced.bean.ProductClassify;
import com.jalvilio.vkadvanced.bean.SatisfyRate;
import com.jalvilio.vkadvanced.bean.SellTrend;
import com.jalvilio.vkadvanced.bean.ServiceType;
import com.jalvilio.vkadvanced.bean.TaskTrend;
import com.jalvilio.vkadvanced.bean.User;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StatDao {
	/**
	 * The single shared instance, created lazily on the first getInstance call and reused after
	 * that.
	 */
	private static StatDao dao;
	/**
	 * Overwritten on every getInstance call; it is used only to look up the stored user's host
	 * number through DataClass.getUser.
	 */
	private Context context;
	
	/**
	 * Private, so callers must go through getInstance.
	 */
	private StatDao(){
		
	}
	public static StatDao getInstance(Context context){
		if(null == dao){
			dao = new StatDao();
		}
		// The context is replaced even when the instance already exists, so any request made after
		// another caller's getInstance uses that caller's context.
		dao.context = context;
		return dao;
	}
	
	/**
	 * 取得回访收益趋势
	 * @param user
	 * @param begindate
	 * @param enddate
	 * @return
	 * @throws IOException
	 */
	public List<MoneyTrend> getMoneyTrend(User user, String begindate, String enddate) throws IOException {
		
		// begindate and enddate are appended exactly as given, without URL encoding, so they must
		// already be valid in a query string. The host number comes from the stored user while
		// comid comes from the user argument, so the two can belong to different User objects.
		String urlStr = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "api.ashx?action=getTaskMoneyTrend&comid=" + user.getCompanyID() + "&begindate=" + begindate + "&enddate=" + enddate;
		// An IOException from sendGet is not caught here and propagates to the caller.
		String resultJSON = HttpRequest.sendGet(urlStr);
		
		// Only an exactly empty reply counts as no data; an empty JSON array "[]" passes this
		// check and yields an empty list rather than null.
		if(!"".equals(resultJSON)) {
			try {
				// The list is built fresh for each call and returned only after every element has
				// parsed. If, say, the third of five objects lacks "VisitMoney", getDouble throws
				// and the whole call returns null.
				List<MoneyTrend> list = new ArrayList<MoneyTrend>();
				JSONArray array = new JSONArray(resultJSON);
				
				for(int i = 0; i < array.length(); i++) {
					MoneyTrend mt = new MoneyTrend();
					JSONObject object = array.getJSONObject(i);
					mt.setTime(object.getString("Time"));
					mt.setFinishMoney(object.getDouble("FinishMoney"));
					mt.setVisitMoney(object.getDouble("VisitMoney"));
					
					list.add(mt);
				}
				
				return list;
			} catch (JSONException e) {
				// The exception is only printed; control then falls through to the null return
				// below.
				e.printStackTrace();
			}
		}
		
		// Reached for a blank reply or after a JSON error, so callers must check for null before
		// using the result.
		return null;
	}
	
	/**
	 * 取得销售收益趋势
	 * @param user
	 * @param begindate
	 * @param enddate
	 * @return
	 * @throws IOException
	 */
	public List<SellTrend> getSellTrend(User user, String begindate, String enddate) throws IOException {
		
		// Same URL shape and parsing steps as getMoneyTrend, but with the getSellMoneyTrend
		// action; each element supplies a Time label and two amounts, PartMoney and ProductMoney.
		String urlStr = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "api.ashx?action=getSellMoneyTrend&comid=" + user.getCompanyID() + "&begindate=" + begindate + "&enddate=" + enddate;
		String resultJSON = HttpRequest.sendGet(urlStr);
		
		if(!"".equals(resultJSON)) {
			try {
				List<SellTrend> list = new ArrayList<SellTrend>();
				JSONArray array = new JSONArray(resultJSON);
				
				for(int i = 0; i < array.length(); i++) {
					SellTrend st = new SellTrend();
					JSONObject object = array.getJSONObject(i);
					st.setTime(object.getString("Time"));
					st.setPartMoney(object.getDouble("PartMoney"));
					st.setProductMoney(object.getDouble("ProductMoney"));
					
					list.add(st);
				}
				
				return list;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return null;
	}
	
	
	/**
	 * 取得任务数量趋势
	 * @param user
	 * @param begindate
	 * @param enddate
	 * @return
	 * @throws IOException
	 */
	public List<TaskTrend> getTaskTrend(User user, String begindate, String enddate) throws IOException {
		
		// The counts here are read with getInt, so each element must carry integer OutCount,
		// FinishCount and SatisfyCount values alongside its Time label.
		String urlStr = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "api.ashx?action=getTaskTrend&comid=" + user.getCompanyID() + "&begindate=" + begindate + "&enddate=" + enddate;
		String resultJSON = HttpRequest.sendGet(urlStr);
		
		if(!"".equals(resultJSON)) {
			try {
				List<TaskTrend> list = new ArrayList<TaskTrend>();
				JSONArray array = new JSONArray(resultJSON);
				
				for(int i = 0; i < array.length(); i++) {
					TaskTrend st = new TaskTrend();
					JSONObject object = array.getJSONObject(i);
					st.setTime(object.getString("Time"));
					st.setOutCount(object.getInt("OutCount"));
					st.setFinishCount(object.getInt("FinishCount"));
					st.setSatisfyCount(object.getInt("SatisfyCount"));
					
					list.add(st);
				}
				
				return list;
			} catch (JSONException e) {
				// As in the other methods, one bad element discards the whole list and the method
				// returns null.
				e.printStackTrace();
			}
		}
		
		return null;
	}
	
	/**
	 * 取得服务类型趋势
	 * @param user
	 * @param begindate
	 * @param enddate
	 * @return
	 * @throws IOException
	 */
	public List<ServiceType> getServiceTypeTrend(User user, String begindate, String enddate) throws IOException {
		// Unlike the time series above, this reply is grouped by category: each element has a Name
		// and a Count instead of a Time label.
		String urlStr = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "api.ashx?action=getServiceTypeTrend&comid=" + user.getCompanyID() + "&begindate=" + begindate + "&enddate=" + enddate;
		String resultJSON = HttpRequest.sendGet(urlStr);
		
		if(!"".equals(resultJSON)) {
			try {
				List<ServiceType> list = new ArrayList<ServiceType>();
				JSONArray array = new JSONArray(resultJSON);
				
				for(int i = 0; i < array.length(); i++) {
					ServiceType type = new ServiceType();
					JSONObject object = array.getJSONObject(i);
					type.setName(object.getString("Name"));
					type.setCount(object.getInt("Count"));
					
					list.add(type);
				}
				
				return list;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return null;
	}
	
	/**
	 * 取得信息来源趋势
	 * @param user
	 * @param begindate
	 * @param enddate
	 * @return
	 * @throws IOException
	 */
	public List<InfoFrom> getInfoFromTrend(User user, String begindate, String enddate) throws IOException {
		// Same Name and Count parsing as getServiceTypeTrend, sent with the getInfoFromTrend
		// action.
		String urlStr = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "api.ashx?action=getInfoFromTrend&comid=" + user.getCompanyID() + "&begindate=" + begindate + "&enddate=" + enddate;
		String resultJSON = HttpRequest.sendGet(urlStr);
		
		if(!"".equals(resultJSON)) {
			try {
				List<InfoFrom> list = new ArrayList<InfoFrom>();
				JSONArray array = new JSONArray(resultJSON);
				
				for(int i = 0; i < array.length(); i++) {
					InfoFrom type = new InfoFrom();
					JSONObject object = array.getJSONObject(i);
					type.setName(object.getString("Name"));
					type.setCount(object.getInt("Count"));
					
					list.add(type);
				}
				
				return list;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	/**
	 * 取得产品大类趋势
	 * @param user
	 * @param begindate
	 * @param enddate
	 * @return
	 * @throws IOException
	 */
	public List<ProductClassify> getProductClassifyTrend(User user, String begindate, String enddate) throws IOException {
		// Same Name and Count parsing, sent with the getProductClassifyTrend action.
		String urlStr = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "api.ashx?action=getProductClassifyTrend&comid=" + user.getCompanyID() + "&begindate=" + begindate + "&enddate=" + enddate;
		String resultJSON = HttpRequest.sendGet(urlStr);
		
		if(!"".equals(resultJSON)) {
			try {
				List<ProductClassify> list = new ArrayList<ProductClassify>();
				JSONArray array = new JSONArray(resultJSON);
				
				for(int i = 0; i < array.length(); i++) {
					ProductClassify type = new ProductClassify();
					JSONObject object = array.getJSONObject(i);
					type.setName(object.getString("Name"));
					type.setCount(object.getInt("Count"));
					
					list.add(type);
				}
				
				return list;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return null;
	}
	
	/**
	 * 取得服务地点趋势
	 * @param user
	 * @param begindate
	 * @param enddate
	 * @return
	 * @throws IOException
	 */
	public List<AreaTask> getAreaTaskTrend(User user, String begindate, String enddate) throws IOException {
		// Same Name and Count parsing, sent with the getAreaTaskTrend action.
		String urlStr = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "api.ashx?action=getAreaTaskTrend&comid=" + user.getCompanyID() + "&begindate=" + begindate + "&enddate=" + enddate;
		String resultJSON = HttpRequest.sendGet(urlStr);
		
		if(!"".equals(resultJSON)) {
			try {
				List<AreaTask> list = new ArrayList<AreaTask>();
				JSONArray array = new JSONArray(resultJSON);
				
				for(int i = 0; i < array.length(); i++) {
					AreaTask type = new AreaTask();
					JSONObject object = array.getJSONObject(i);
					type.setName(object.getString("Name"));
					type.setCount(object.getInt("Count"));
					
					list.add(type);
				}
				
				return list;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return null;
	}
	
	
	/**
	 * 取得满意度的百分比
	 * @param user
	 * @param begindate
	 * @param enddate
	 * @return
	 * @throws IOException
	 */
	public List<SatisfyRate> getSatisfyTrend(User user, String begindate, String enddate) throws IOException {
		// Each element pairs a Time label with a Rate read through getInt, so the method stores
		// one whole-number rate per period.
		String urlStr = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "api.ashx?action=getSatisfyTrend&comid=" + user.getCompanyID() + "&begindate=" + begindate + "&enddate=" + enddate;
		String resultJSON = HttpRequest.sendGet(urlStr);
		
		if(!"".equals(resultJSON)) {
			try {
				List<SatisfyRate> list = new ArrayList<SatisfyRate>();
				JSONArray array = new JSONArray(resultJSON);
				
				for(int i = 0; i < array.length(); i++) {
					SatisfyRate type = new SatisfyRate();
					JSONObject object = array.getJSONObject(i);
					type.setTime(object.getString("Time"));
					type.setRate(object.getInt("Rate"));
					
					list.add(type);
				}
				
				return list;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return null;
	}
	
	/**
	 * 取得完成的百分比
	 * @param user
	 * @param begindate
	 * @param enddate
	 * @return
	 * @throws IOException
	 */
	public List<FinishRate> getFinishTrend(User user, String begindate, String enddate) throws IOException {
		// Same Time and Rate parsing as getSatisfyTrend, sent with the getFinishTrend action.
		String urlStr = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "api.ashx?action=getFinishTrend&comid=" + user.getCompanyID() + "&begindate=" + begindate + "&enddate=" + enddate;
		String resultJSON = HttpRequest.sendGet(urlStr);
		
		if(!"".equals(resultJSON)) {
			try {
				List<FinishRate> list = new ArrayList<FinishRate>();
				JSONArray array = new JSONArray(resultJSON);
				
				for(int i = 0; i < array.length(); i++) {
					FinishRate type = new FinishRate();
					JSONObject object = array.getJSONObject(i);
					type.setTime(object.getString("Time"));
					type.setRate(object.getInt("Rate"));
					
					list.add(type);
				}
				
				return list;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		return null;
	}
}
