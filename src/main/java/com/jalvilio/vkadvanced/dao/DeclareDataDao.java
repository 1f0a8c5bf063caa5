/*
 * Fetches the lookup lists for a service declaration from the server's Common.ashx endpoint:
 * waiters, repair and service types, product brands, classes and types, stores, customer types,
 * information sources, and city, district and town areas. Each method builds a GET URL from
 * HttpRequestURL.URL1, the host number of the user that DataClass returns for the stored context,
 * HttpRequestURL.URL2, an action name and the company id. It then turns the JSON array reply into
 * beans. There is a single shared instance, so every later request uses the context passed to the
 * most recent getInstance call. Most methods map the array into DeclareData with Gson, while
 * getWaiters and getCustomType read the fields by hand.
 */
package com.jalvilio.vkadvanced.dao;

import android.content.Context;

import com.branoto.net.HttpRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.DeclareData;
import com.jalvilio.vkadvanced.bean.Waiter;
import com.jalvilio.vkadvanced.util.LogUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeclareDataDao {

	private Context context;
	
	/**
	 * Created eagerly when the class loads, so there is one instance per process and getInstance
	 * only changes its context.
	 */
	private static DeclareDataDao dao = new DeclareDataDao();
	
	public static DeclareDataDao getInstance(Context context)
	{
		// The context is replaced on every call, not just the first, so the shared instance keeps
		// whatever context was passed last until someone calls again.
		dao.context = context;
		return dao;
	}

	
	
	
	/**
	 * Returns the company's waiters as Value/Text pairs. Unlike the other lookups here, an empty
	 * reply gives null instead of an IOException.
	 */
	public List<Waiter> getWaiters(String companyid) throws IOException
	{
		String url = HttpRequestURL.URL1
				+ DataClass.getUser(context).getHostNum()
				+ HttpRequestURL.URL2
				+ "Common.ashx?action=getwaiterlist&comid=" + companyid;

		String resjson = HttpRequest.sendGet(url);
		
		// Only a non-empty reply is parsed, and a failed JSON read is printed and falls through to
		// the null return below.
		if( "".equals(resjson)==false ) {
			try {
				ArrayList<Waiter> waiterList = new ArrayList<Waiter>();
				JSONArray array = new JSONArray(resjson);
				for(int i = 0; i < array.length(); i++) {
					Waiter waiter = new Waiter();
					JSONObject obj = array.getJSONObject(i);
					// getString throws if "Value" or "Text" is missing, which abandons the whole
					// list rather than just that entry.
					waiter.setValue(obj.getString("Value"));
					waiter.setText(obj.getString("Text"));
					waiterList.add(waiter);
				}
				return waiterList;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
	/**
	 * 获取随工单详细信息
	 * 
	 * @throws IOException
	 */
	public List<DeclareData> getRandomAttach(int companyid) throws IOException {
		// Example: companyid 7 ends the URL with "Common.ashx?action=getRandomAttach&comid=7",
		// because the int is joined by plain string concatenation.
		String url = HttpRequestURL.URL1
				+ DataClass.getUser(context).getHostNum()
				+ HttpRequestURL.URL2
				+ "Common.ashx?action=getRandomAttach&comid=" + companyid;

		String resjson = HttpRequest.sendGet(url);
		// An empty reply is reported as IOException, while a reply that cannot be parsed is
		// reported as null below, so callers must handle both outcomes.
		if (resjson.equals("")) {
			throw new IOException();
		}
		try {
			List<DeclareData> data = new ArrayList<DeclareData>();
			// Parsing into a JSONArray first makes any reply that is not a JSON array fail here
			// and return null; the array is then written back to text for Gson.
			JSONArray jtArray = new JSONArray(resjson);

			Gson gson = new Gson();
			Type type = new TypeToken<List<DeclareData>>() {
			}.getType();
			data = gson.fromJson(jtArray.toString(), type);
			return data;
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * 获取机器状态详细信息
	 * 
	 * @throws IOException
	 */
	public List<DeclareData> getMachineAppearance(int companyid)
			throws IOException {
		// Follows the same flow as getRandomAttach with the action getMachineAppearance: an empty
		// reply throws IOException and an unparseable reply returns null.
		String url = HttpRequestURL.URL1
				+ DataClass.getUser(context).getHostNum()
				+ HttpRequestURL.URL2
				+ "Common.ashx?action=getMachineAppearance&comid=" + companyid;

		String resjson = HttpRequest.sendGet(url);
		if (resjson.equals("")) {
			throw new IOException();
		}
		try {
			List<DeclareData> data = new ArrayList<DeclareData>();
			JSONArray jtArray = new JSONArray(resjson);

			Gson gson = new Gson();
			Type type = new TypeToken<List<DeclareData>>() {
			}.getType();
			data = gson.fromJson(jtArray.toString(), type);
			return data;
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * 获取修理类型列表
	 * 
	 * @throws IOException
	 */
	public List<DeclareData> getRepairType(int companyid) throws IOException {
		// Uses the action getRepairTypeList; the reply is handled as in getRandomAttach.
		String url = HttpRequestURL.URL1
				+ DataClass.getUser(context).getHostNum()
				+ HttpRequestURL.URL2
				+ "Common.ashx?action=getRepairTypeList&comid=" + companyid;

		HttpRequest httpRequest = new HttpRequest();
		String resjson = httpRequest.sendGet(url);
		if (resjson.equals("")) {
			throw new IOException();
		}
		try {
			List<DeclareData> data = new ArrayList<DeclareData>();
			JSONArray jtArray = new JSONArray(resjson);

			Gson gson = new Gson();
			Type type = new TypeToken<List<DeclareData>>() {
			}.getType();
			data = gson.fromJson(jtArray.toString(), type);
			return data;
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * 获取维修项目
	 * 
	 * @throws IOException
	 */
	public List<DeclareData> getServiceType(String companyid)
			throws IOException {
		// Passes an empty productclassifyId, so the request ends with "&parent=" and no value.
		return getServiceType(companyid, "");
	}

	/**
	 * The parent id is a String here and is appended as given; null would be sent as the text
	 * "null".
	 */
	public List<DeclareData> getServiceType(String companyid,
			String productclassifyId) throws IOException {
		String url = HttpRequestURL.URL1
				+ DataClass.getUser(context).getHostNum()
				+ HttpRequestURL.URL2
				+ "Common.ashx?action=getServiceTypeList&comid=" + companyid
				+ "&parent=" + productclassifyId;
		// Writes the full request URL to LogUtil.e under the tag "task123" before sending.
		LogUtil.e("task123", "getServiceType.url=" + url);
		HttpRequest httpRequest = new HttpRequest();
		String resjson = httpRequest.sendGet(url);
		if (resjson.equals("")) {
			throw new IOException();
		}
		try {
			List<DeclareData> data = new ArrayList<DeclareData>();
			JSONArray jtArray = new JSONArray(resjson);

			Gson gson = new Gson();
			Type type = new TypeToken<List<DeclareData>>() {
			}.getType();
			data = gson.fromJson(jtArray.toString(), type);
			return data;
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * 获取产品品牌
	 * 
	 * @throws IOException
	 */
	public List<DeclareData> getProductBreed(int companyid) throws IOException {
		// Uses the action getBreedList; the reply is handled as in getRandomAttach.
		String url = HttpRequestURL.URL1
				+ DataClass.getUser(context).getHostNum()
				+ HttpRequestURL.URL2
				+ "Common.ashx?action=getBreedList&comid=" + companyid;

		HttpRequest httpRequest = new HttpRequest();
		String resjson = httpRequest.sendGet(url);
		if (resjson.equals("")) {
			throw new IOException();
		}
		try {
			List<DeclareData> data = new ArrayList<DeclareData>();
			JSONArray jtArray = new JSONArray(resjson);

			Gson gson = new Gson();
			Type type = new TypeToken<List<DeclareData>>() {
			}.getType();
			data = gson.fromJson(jtArray.toString(), type);
			return data;
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * 获取产品大类
	 * 
	 * @throws IOException
	 */
	public List<DeclareData> getProductClassify(int companyid, int parentid)
			throws IOException {
		// Example: companyid 3 and parentid 0 give "...getProductClassify&comid=3&parent=0".
		String url = HttpRequestURL.URL1
				+ DataClass.getUser(context).getHostNum()
				+ HttpRequestURL.URL2
				+ "Common.ashx?action=getProductClassify&comid=" + companyid
				+ "&parent=" + parentid;

		HttpRequest httpRequest = new HttpRequest();
		String resjson = httpRequest.sendGet(url);
		if (resjson.equals("")) {
			throw new IOException();
		}
		try {
			List<DeclareData> data = new ArrayList<DeclareData>();
			JSONArray jtArray = new JSONArray(resjson);

			Gson gson = new Gson();
			Type type = new TypeToken<List<DeclareData>>() {
			}.getType();
			data = gson.fromJson(jtArray.toString(), type);
			return data;
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * 获取产品类型
	 * 
	 * @throws IOException
	 */
	public List<DeclareData> getProductType(int companyid, int brandid,
			int classifyid) throws IOException {
		// Both filters are always sent, so brandid 2 and classifyid 9 add
		// "&brandId=2&classifyId=9" after the company id.
		String url = HttpRequestURL.URL1
				+ DataClass.getUser(context).getHostNum()
				+ HttpRequestURL.URL2
				+ "Common.ashx?action=getProductType&comid=" + companyid
				+ "&brandId=" + brandid + "&classifyId=" + classifyid;

		HttpRequest httpRequest = new HttpRequest();
		String resjson = httpRequest.sendGet(url);
		if (resjson.equals("")) {
			throw new IOException();
		}
		try {
			List<DeclareData> data = new ArrayList<DeclareData>();
			JSONArray jtArray = new JSONArray(resjson);

			Gson gson = new Gson();
			Type type = new TypeToken<List<DeclareData>>() {
			}.getType();
			data = gson.fromJson(jtArray.toString(), type);
			return data;
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * 获取服务机构
	 * 
	 * @throws IOException
	 */
	public List<DeclareData> getStore(int companyid) throws IOException {
		// Uses the action getsupermarket; the reply is handled as in getRandomAttach.
		String url = HttpRequestURL.URL1
				+ DataClass.getUser(context).getHostNum()
				+ HttpRequestURL.URL2
				+ "Common.ashx?action=getsupermarket&comid=" + companyid;

		HttpRequest httpRequest = new HttpRequest();
		String resjson = httpRequest.sendGet(url);
		if (resjson.equals("")) {
			throw new IOException();
		}
		try {
			List<DeclareData> data = new ArrayList<DeclareData>();
			JSONArray jtArray = new JSONArray(resjson);

			Gson gson = new Gson();
			Type type = new TypeToken<List<DeclareData>>() {
			}.getType();
			data = gson.fromJson(jtArray.toString(), type);
			return data;
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * 获取客户类型
	 * 
	 * @throws IOException
	 */
	public List<DeclareData> getCustomType(int companyid) throws IOException {
		String url = HttpRequestURL.URL1
				+ DataClass.getUser(context).getHostNum()
				+ HttpRequestURL.URL2
				+ "Common.ashx?action=getCustomType&comid=" + companyid;

		HttpRequest httpRequest = new HttpRequest();
		String resjson = httpRequest.sendGet(url);
		if (resjson.equals("")) {
			throw new IOException();
		}
		try {
			List<DeclareData> data = new ArrayList<DeclareData>();
			JSONArray jtArray = new JSONArray(resjson);
			// Unlike the other lookups, this copies only "ID" and "Name" by hand. Any other keys
			// are ignored, and one missing key makes the whole call return null.
			for (int i = 0; i < jtArray.length(); i++) {
				JSONObject jsonObject = jtArray.getJSONObject(i);

				DeclareData dec = new DeclareData();

				dec.setID(jsonObject.getString("ID"));
				dec.setName(jsonObject.getString("Name"));
				data.add(dec);
			}
			return data;
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * 获取信息来源
	 * 
	 * @throws IOException
	 */
	public List<DeclareData> getInformSource(int companyid) throws IOException {
		// Uses the action getInfoFromList; the reply is handled as in getRandomAttach.
		String url = HttpRequestURL.URL1
				+ DataClass.getUser(context).getHostNum()
				+ HttpRequestURL.URL2
				+ "Common.ashx?action=getInfoFromList&comid=" + companyid;

		HttpRequest httpRequest = new HttpRequest();
		String resjson = httpRequest.sendGet(url);
		if (resjson.equals("")) {
			throw new IOException();
		}
		try {
			List<DeclareData> data = new ArrayList<DeclareData>();
			JSONArray jtArray = new JSONArray(resjson);

			Gson gson = new Gson();
			Type type = new TypeToken<List<DeclareData>>() {
			}.getType();
			data = gson.fromJson(jtArray.toString(), type);
			return data;
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * 获取城市区域
	 * 
	 * @throws IOException
	 */
	public List<DeclareData> getCity(int companyid) throws IOException {
		// Sends only the company id, with no parent parameter, unlike getArea and getTown.
		String url = HttpRequestURL.URL1
				+ DataClass.getUser(context).getHostNum()
				+ HttpRequestURL.URL2 + "Common.ashx?action=getcity&comid="
				+ companyid;

		HttpRequest httpRequest = new HttpRequest();
		String resjson = httpRequest.sendGet(url);
		if (resjson.equals("")) {
			throw new IOException();
		}
		try {
			List<DeclareData> data = new ArrayList<DeclareData>();
			JSONArray jtArray = new JSONArray(resjson);

			Gson gson = new Gson();
			Type type = new TypeToken<List<DeclareData>>() {
			}.getType();
			data = gson.fromJson(jtArray.toString(), type);
			return data;
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * 获取地区区域
	 * 
	 * @throws IOException
	 */

	public List<DeclareData> getArea(int companyid, int parent)
			throws IOException {
		// Example: companyid 5 and parent 12 end the URL with "getdistricts&comid=5&parent=12".
		String url = HttpRequestURL.URL1
				+ DataClass.getUser(context).getHostNum()
				+ HttpRequestURL.URL2 + "Common.ashx?action=getdistricts&comid="
				+ companyid + "&parent=" + parent;

		HttpRequest httpRequest = new HttpRequest();
		String resjson = httpRequest.sendGet(url);
		if (resjson.equals("")) {
			throw new IOException();
		}
		try {
			List<DeclareData> data = new ArrayList<DeclareData>();
			JSONArray jtArray = new JSONArray(resjson);

			Gson gson = new Gson();
			Type type = new TypeToken<List<DeclareData>>() {
			}.getType();
			data = gson.fromJson(jtArray.toString(), type);
			return data;
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * 获取街道区域
	 * 
	 * @throws IOException
	 */

	public List<DeclareData> getTown(int companyid, int parent)
			throws IOException {
		// Follows the same pattern as getArea, using the action gettown.
		String url = HttpRequestURL.URL1
				+ DataClass.getUser(context).getHostNum()
				+ HttpRequestURL.URL2 + "Common.ashx?action=gettown&comid="
				+ companyid + "&parent=" + parent;

		HttpRequest httpRequest = new HttpRequest();
		String resjson = httpRequest.sendGet(url);
		if (resjson.equals("")) {
			throw new IOException();
		}
		try {
			List<DeclareData> data = new ArrayList<DeclareData>();
			JSONArray jtArray = new JSONArray(resjson);

			Gson gson = new Gson();
			Type type = new TypeToken<List<DeclareData>>() {
			}.getType();
			data = gson.fromJson(jtArray.toString(), type);
			return data;
		} catch (Exception e) {
			return null;
		}

	}
	
}
