/*
 * Fetches lookup lists from a remote server and posts task declarations. The lists cover tasks,
 * remarks, stores, hang reasons, repair and service types, the product breed, classification and
 * type hierarchy, city, district and town regions, fault causes, task shelf codes and OA process
 * data. Every URL is joined from HttpRequestURL.URL1, the host number of the user that
 * DataClass.getUser(context) returns, HttpRequestURL.URL2 and an .ashx action, so getInstance must
 * have supplied a context first. Responses are read by hand with org.json into DataList or
 * HangReson beans, or mapped by Gson or JsonHelper. An empty response usually becomes an
 * IOException and bad JSON usually becomes null, but several methods differ, as noted on each.
 */
package com.jalvilio.vkadvanced.dao;

import android.content.Context;

import com.branoto.net.HttpRequest;
import com.branoto.tool.JsonHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.CauseData;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.DataList;
import com.jalvilio.vkadvanced.bean.DeclareData;
import com.jalvilio.vkadvanced.bean.HangReson;
import com.jalvilio.vkadvanced.bean.KeyValuePair;
import com.jalvilio.vkadvanced.bean.ProcessAudit;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no per-request state besides the context, so one shared instance serves all callers.
 */
public class DataListDao {
	
	/**
	 * Overwritten by every getInstance call, so each method uses the context most recently passed
	 * in; it is read only to find the current user's host number.
	 */
	private Context context;
	
	/**
	 * Created lazily on the first getInstance call; the check and the assignment are not
	 * synchronized.
	 */
	private static DataListDao dao;

	/**
	 * 获取对应上下文的DataListDao(单例模式)
	 * @param context 上下文对象
	 * @return 返回DataListDao
	 */
	public static DataListDao getInstance(Context context) {
		if (dao == null) dao = new DataListDao();
		// Reassigned even when the instance already exists, so the shared DAO follows whichever
		// caller asked for it last.
		dao.context = context;
		return dao;
	}

	/**
	 * Private so that instances come only from getInstance.
	 */
	private DataListDao() {}
	
	/**
	 * Posts action getDataList with userId set to the user's company ID and reads the array stored
	 * under DataList.Key.Table. Every element needs all seven keys, because getString throws
	 * JSONException on a missing key, and that discards the whole list and returns null.
	 */
	public List<DataList> getDataList(User user) throws IOException {
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "Task.ashx?";
		String param = "&action=getDataList&userId=" + user.getCompanyID();
		String result = HttpRequest.sendPost(url, param);
		// An empty response body is reported as an IOException rather than as an empty list.
		if (result.equals("")) throw new IOException();
		try {
			JSONArray array = new JSONObject(result).getJSONArray(DataList.Key.Table);
			List<DataList> dataList = new ArrayList<DataList>();
			for ( int i = 0; i < array.length(); i++) {
				DataList data = new DataList();
				data.setID(array.getJSONObject(i).getString(DataList.Key.ID));
				data.setUserID(array.getJSONObject(i).getString(DataList.Key.UserID));
				data.setName(array.getJSONObject(i).getString(DataList.Key.Name));
				data.setParentID(array.getJSONObject(i).getString(DataList.Key.ParentID));
				data.setPostscript(array.getJSONObject(i).getString(DataList.Key.Postscript));
				data.setState(array.getJSONObject(i).getString(DataList.Key.State));
				data.setType(array.getJSONObject(i).getString(DataList.Key.Type));
				dataList.add(data);
			}
			return dataList;
		} catch (JSONException e) {
			return null;
		}
	}

	/**
	 * Uses GET and maps the top-level JSON array straight onto DataList fields by name through
	 * Gson. Any Gson failure returns null, while an empty body throws.
	 */
	public List<DataList> getFinishRemark(String comid) throws IOException{
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "task.ashx?action=getFinishRemark&comid="+comid;
		String result = HttpRequest.sendGet(url);
		if (result.equals("")) throw new IOException();
		Gson gson = new Gson();
		try{
			// The anonymous TypeToken subclass keeps the generic type List<DataList> at runtime,
			// so Gson builds DataList elements rather than generic maps.
			return gson.fromJson(result, new TypeToken<List<DataList>>() {}.getType());
		} catch (Exception e) {
			return null;
		}	
	}
	
	/**
	 * Same Gson pattern as getFinishRemark, against the Common.ashx getCustomType action keyed by
	 * comId.
	 */
	public List<DataList> getCustomType(String companyId) throws IOException {
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "/Common.ashx?action=getCustomType&comId="+companyId;
		String result = HttpRequest.sendGet(url);
		if (result.equals("")) throw new IOException();
		Gson gson = new Gson();
		try{
			return gson.fromJson(result, new TypeToken<List<DataList>>() {}.getType());
		} catch (Exception e) {
			return null;
		}		
	}
	
	/**
	 * Same Gson pattern, using the getsupermarket action for the given company.
	 */
	public List<DataList> getStore(int companyId) throws IOException {
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "Task.ashx?action=getsupermarket&comid="+companyId;
		String result = HttpRequest.sendGet(url);
		if (result.equals("")) throw new IOException();
		Gson gson = new Gson();
		try{
			return gson.fromJson(result, new TypeToken<List<DataList>>() {}.getType());
		} catch (Exception e) {
			return null;
		}		
	}
	
	/**
	 * Unlike most methods here, an empty response returns null instead of throwing. The body must
	 * be a bare JSON array.
	 */
	public List<HangReson> getHangList(String comId) throws IOException{
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "Common.ashx?&action=get_servicefeedback_list&comid="+comId;
		String result = HttpRequest.sendGet(url);
		if (result.equals("")) return null;
		try {
			JSONArray array = new JSONArray(result);
			List<HangReson> causes = new ArrayList<HangReson>();
			for ( int i = 0; i < array.length(); i++) {
				HangReson cause = new HangReson();
				cause.setID(array.getJSONObject(i).getString("ID"));
				cause.setName(array.getJSONObject(i).getString("Name"));
				cause.setPostscript(array.getJSONObject(i).getString("Postscript"));
				// IsShow and Sort are read with getInt, which accepts numbers or numeric strings;
				// any other value throws and the method returns null.
				cause.setIsShow(array.getJSONObject(i).getInt("IsShow"));
				cause.setSort(array.getJSONObject(i).getInt("Sort"));
				causes.add(cause);
			}
			return causes;
		} catch (JSONException e) {
			return null;
		}
	}
	
	/**
	 * Expects an object wrapping the array under "repairtype". Each element is read with the same
	 * seven DataList keys as getDataList.
	 */
	public List<DataList> getRepairType(int companyId) throws IOException {
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "Task.ashx?action=getrepairtype&comid="+companyId;
		LogUtil.e("GetRepairType.url" + url);
		String result = HttpRequest.sendGet(url);
		if (result.equals("")) throw new IOException();
		try {
			JSONArray array = new JSONObject(result).getJSONArray("repairtype");
			List<DataList> dataList = new ArrayList<DataList>();
			for ( int i = 0; i < array.length(); i++) {
				DataList data = new DataList();
				data.setID(array.getJSONObject(i).getString(DataList.Key.ID));
				data.setUserID(array.getJSONObject(i).getString(DataList.Key.UserID));
				data.setName(array.getJSONObject(i).getString(DataList.Key.Name));
				data.setParentID(array.getJSONObject(i).getString(DataList.Key.ParentID));
				data.setPostscript(array.getJSONObject(i).getString(DataList.Key.Postscript));
				data.setState(array.getJSONObject(i).getString(DataList.Key.State));
				data.setType(array.getJSONObject(i).getString(DataList.Key.Type));
				dataList.add(data);
			}
			return dataList;
		} catch (JSONException e) {
			return null;
		}
	}
	
	/**
	 * Passes productclassifyId as the parent filter and reads the array under "servicetype". A
	 * missing key in any element returns null for the whole call.
	 */
	public List<DataList> getServiceType(int companyId, int productclassifyId) throws IOException {
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "Task.ashx?action=getservicetype&comid="+companyId+"&parent="+productclassifyId;
		LogUtil.e("GetServiceType.url" + url);
		String result = HttpRequest.sendGet(url);
		if (result.equals("")) throw new IOException();
		try {
			JSONArray array = new JSONObject(result).getJSONArray("servicetype");
			List<DataList> dataList = new ArrayList<DataList>();
			for ( int i = 0; i < array.length(); i++) {
				DataList data = new DataList();
				data.setID(array.getJSONObject(i).getString(DataList.Key.ID));
				data.setUserID(array.getJSONObject(i).getString(DataList.Key.UserID));
				data.setName(array.getJSONObject(i).getString(DataList.Key.Name));
				data.setParentID(array.getJSONObject(i).getString(DataList.Key.ParentID));
				data.setPostscript(array.getJSONObject(i).getString(DataList.Key.Postscript));
				data.setState(array.getJSONObject(i).getString(DataList.Key.State));
				data.setType(array.getJSONObject(i).getString(DataList.Key.Type));
				dataList.add(data);
			}
			return dataList;
		} catch (JSONException e) {
			return null;
		}
	}
	
	/**
	 * Overload without the parent filter that declares no checked exception. An empty response
	 * yields an empty list, and any failure, including an IOException from the request, is logged
	 * and yields null.
	 */
	public List<DataList> getServiceType(int companyId) {
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "Task.ashx?action=getservicetype&comid="+companyId;
		List<DataList> dataList = new ArrayList<DataList>();
		try {
			String result = HttpRequest.sendGet(url);
			LogUtil.e("task 获取服务类型 result = " + result);
			if (result.equals("")) {
				LogUtil.e("dd" + dataList.size());
				return dataList;
			}
			// Reading the value with getString and parsing it again works both when the server
			// sends "servicetype" as a real array and when it sends the array as a JSON string.
			// getString on an array value returns that array's JSON text.
			String rs = new JSONObject(result).getString("servicetype");
			JSONArray array = new JSONArray(rs);
			
			for ( int i = 0; i < array.length(); i++) {
				DataList data = new DataList();
				data.setID(array.getJSONObject(i).getString(DataList.Key.ID));
				data.setUserID(array.getJSONObject(i).getString(DataList.Key.UserID));
				data.setName(array.getJSONObject(i).getString(DataList.Key.Name));
				data.setParentID(array.getJSONObject(i).getString(DataList.Key.ParentID));
				data.setPostscript(array.getJSONObject(i).getString(DataList.Key.Postscript));
				data.setState(array.getJSONObject(i).getString(DataList.Key.State));
				data.setType(array.getJSONObject(i).getString(DataList.Key.Type));
				dataList.add(data);
			}
			return dataList;
		} catch (Exception e) {
			e.printStackTrace();
			LogUtil.e(e.toString());
			return null;
		}
	}
	
	/**
	 * Expects a bare array and fills only ID, Name, Postscript, IsShow and Sort. Here IsShow and
	 * Sort are taken as strings, unlike in getHangList.
	 */
	public List<DataList> getProductBreed(int companyId) throws IOException {
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "Common.ashx?action=getBreedList&comid="+companyId;
		LogUtil.e("GetProductBreed.url"+url);
		String result = HttpRequest.sendGet(url);
		if (result.equals("")) throw new IOException();
		try {
			JSONArray array = new JSONArray(result);  
			List<DataList> dataList = new ArrayList<DataList>();
			for ( int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				DataList data = new DataList();
				data.setID(obj.getString(DataList.Key.ID));
				data.setName(obj.getString(DataList.Key.Name));
				data.setPostscript(obj.getString(DataList.Key.Postscript));
				data.setIsShow(obj.getString("IsShow"));
				data.setSort(obj.getString("Sort"));
				dataList.add(data);
			}
			return dataList;
		} catch (JSONException e) {
			return null;
		}
	}
	
	/**
	 * Same element shape as getProductBreed, filtered by the parent query value.
	 */
	public List<DataList> getProductClassify(int companyId, int parentId) throws IOException {
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "Common.ashx?action=getProductClassifyList&comid="+companyId+"&parent="+parentId;
		LogUtil.e("GetProductClassify:url="+url);
		String result = HttpRequest.sendGet(url);
		if (result.equals("")) throw new IOException();
		try {
			JSONArray array = new JSONArray(result);
			List<DataList> dataList = new ArrayList<DataList>();
			for ( int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				DataList data = new DataList();
				data.setID(obj.getString(DataList.Key.ID));
				data.setName(obj.getString(DataList.Key.Name));
				data.setPostscript(obj.getString(DataList.Key.Postscript));
				data.setIsShow(obj.getString("IsShow"));
				data.setSort(obj.getString("Sort"));
				dataList.add(data);
			}
			return dataList;
		} catch (JSONException e) {
			return null;
		}
	}
	
	/**
	 * Reads the array under "list" and filters by both breed and parent.
	 */
	public List<DataList> getProductType(int companyId, int breedId, int parentId) throws IOException {
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "Task.ashx?action=getproducttype&comid="+companyId+"&breed="+breedId+"&parent="+parentId;
		LogUtil.e("getProductType.url="+url);
		String result = HttpRequest.sendGet(url);
		if (result.equals("")) throw new IOException();
		try {
			JSONArray array = new JSONObject(result).getJSONArray("list");
			List<DataList> dataList = new ArrayList<DataList>();
			for ( int i = 0; i < array.length(); i++) {
				DataList data = new DataList();
				data.setID(array.getJSONObject(i).getString(DataList.Key.ID));
				data.setUserID(array.getJSONObject(i).getString(DataList.Key.UserID));
				data.setName(array.getJSONObject(i).getString(DataList.Key.Name));
				data.setParentID(array.getJSONObject(i).getString(DataList.Key.ParentID));
				data.setPostscript(array.getJSONObject(i).getString(DataList.Key.Postscript));
				data.setState(array.getJSONObject(i).getString(DataList.Key.State));
				data.setType(array.getJSONObject(i).getString(DataList.Key.Type));
				dataList.add(data);
			}
			return dataList;
		} catch (JSONException e) {
			// On bad JSON this returns an empty list rather than null, so callers get a list in
			// every case except an empty response, which still throws.
			return new ArrayList<DataList>();
		}
	}
	
	/**
	 * Same Gson mapping, using the getinfofrom action for the company.
	 */
	public List<DataList> getInformSource(int companyId) throws IOException {
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "Common.ashx?action=getinfofrom&comid="+companyId;
		String result = HttpRequest.sendGet(url);
		if (result.equals("")) throw new IOException();
		Gson gson = new Gson();
		try{
			return gson.fromJson(result, new TypeToken<List<DataList>>() {}.getType());
		} catch (Exception e) {
			return null;
		}		
	}
	
	/**
	 * Same Gson mapping, with the request URL logged first.
	 */
	public List<DataList> getCity(int companyId) throws IOException {
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "Common.ashx?action=getcity&comid="+companyId;
		LogUtil.e("getCity.url="+url);
		String result = HttpRequest.sendGet(url);
		if (result.equals("")) throw new IOException();
		Gson gson = new Gson();
		try{
			return gson.fromJson(result, new TypeToken<List<DataList>>() {}.getType());
		} catch (Exception e) {
			return null;
		}		
	}
	
	/**
	 * Same Gson mapping as getCity, with the parent value passed through as the filter. The URL is
	 * logged only after the request returns.
	 */
	public List<DataList> getArea(int companyId, int parent) throws IOException {
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "Common.ashx?action=getdistricts&comid="+companyId +"&parent=" + parent;
		String result = HttpRequest.sendGet(url);
		LogUtil.e("获取区域.url="+url);
		if (result.equals("")) throw new IOException();
		Gson gson = new Gson();
		try {
			return gson.fromJson(result, new TypeToken<List<DataList>>() {}.getType());
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Same as getArea but using the gettown action.
	 */
	public List<DataList> getTown(int companyId, int parent) throws IOException {
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "Common.ashx?action=gettown&comid="+companyId +"&parent=" + parent;
		LogUtil.e("GetTown:url="+url);
		String result = HttpRequest.sendGet(url);
		if (result.equals("")) throw new IOException();
		Gson gson = new Gson();
		try {
			return gson.fromJson(result, new TypeToken<List<DataList>>() {}.getType());
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Gson reads CauseData items, and each item is reduced to a DeclareData holding only an ID and
	 * a name. An empty response returns null rather than throwing.
	 */
	public List<DeclareData> getCauses(int companyId, String parent) throws IOException {
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "Common.ashx?action=get_bp_list&comid="+companyId +"&parent=" + parent;
		String result = HttpRequest.sendGet(url);
		if (result.equals("")) return null;
		Gson gson = new Gson();
		try{
			List<CauseData> list = gson.fromJson(result, new TypeToken<List<CauseData>>() {}.getType());
			List<DeclareData> causes = new ArrayList<DeclareData>();
			// If Gson returns null, for example for a body of "null", the loop throws
			// NullPointerException, which the catch below turns into null.
			for (CauseData cause : list) {
				DeclareData data = new DeclareData();
				// Concatenating with an empty string turns the ID into text, so an item whose ID
				// is 7 becomes a DeclareData with ID "7".
				data.setID(cause.getID() + "");
				// ItemName from the cause becomes the declaration's name.
				data.setName(cause.getItemName());
				causes.add(data);
			}
			return causes;
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Posts the whole parameter map to the addTask action. The reply is parsed into a
	 * VerificationModel by JsonHelper, and any parse failure returns null.
	 */
	public VerificationModel saveDeclaration(Map<String, Object> param) throws IOException {
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "Task.ashx?action=addTask";
		String result = HttpRequest.sendPost(url, param);
		
		if (result.equals("")) throw new IOException();
		try {
			return JsonHelper.parseObject(result, VerificationModel.class);
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Same as saveDeclaration but posts to addHousehold. It logs the URL, the full parameter map
	 * and the raw result.
	 */
	public VerificationModel  saveDeclaration2(Map<String, Object> param) throws IOException {
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "Task.ashx?action=addHousehold";
		LogUtil.e("saveDeclaration2.url="+url);
		LogUtil.e("saveDeclaration2.param="+param.toString());
		String result = HttpRequest.sendPost(url, param);
		LogUtil.e("saveDeclaration2.result="+result);
		if (result.equals("")) throw new IOException();
		try {
			return JsonHelper.parseObject(result, VerificationModel.class);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Expects a bare array and fills only ID, Name and Postscript. Bad JSON returns an empty list,
	 * while an empty body throws.
	 */
	public List<DataList> getTaskShelfCode(String comid) throws IOException {
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "Common.ashx?action=getTaskShelfCode&comid="+comid;
		LogUtil.e("getTaskShelfCode.url="+url);
		String result = HttpRequest.sendGet(url);
		if (result.equals("")) throw new IOException();
		try {
			JSONArray array = new JSONArray(result);
			List<DataList> dataList = new ArrayList<DataList>();
			for ( int i = 0; i < array.length(); i++) {
				DataList data = new DataList();
				data.setID(array.getJSONObject(i).getString(DataList.Key.ID));
				data.setName(array.getJSONObject(i).getString(DataList.Key.Name));
				data.setPostscript(array.getJSONObject(i).getString(DataList.Key.Postscript));
				dataList.add(data);
			}
			return dataList;
		} catch (JSONException e) {
			return new ArrayList<DataList>();
		}
	}
	
	/**
	 * Same Gson pattern, against the OA.ashx getProcessClassify action.
	 */
	public List<DataList> getApplyType(String comid) throws IOException {
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "OA.ashx?action=getProcessClassify&comid="+comid;
		String result = HttpRequest.sendGet(url);
		if (result.equals("")) throw new IOException();
		Gson gson = new Gson();
		try{
			return gson.fromJson(result, new TypeToken<List<DataList>>() {}.getType());
		} catch (Exception e) {
			return null;
		}	
	}
	/*OA审核流程人*/
	public ArrayList<ProcessAudit> getProcessAudit(String comid) throws IOException {
		// Reads the OA audit process entries for the company from the getProcessAudit action.
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "OA.ashx?action=getProcessAudit&comid="+comid;
		String result = HttpRequest.sendGet(url);
		if (result.equals("")) throw new IOException();
		Gson gson = new Gson();
		try{
			// The type token names ArrayList so that the result matches the declared ArrayList
			// return type.
			return gson.fromJson(result, new TypeToken<ArrayList<ProcessAudit>>() {}.getType());

		} catch (Exception e) {
			return null;
		}	
	}
	
	/**
	 * Builds a fixed list of three code and label pairs with codes "1", "3" and "5", without any
	 * network call. A new list is created on every call, so callers may change it without
	 * affecting others.
	 */
	public List<KeyValuePair> getRepairState(){
		List<KeyValuePair> list = new ArrayList<KeyValuePair>(); 
		list.add(new KeyValuePair("1", "待寄修"));
		list.add(new KeyValuePair("3", "已寄修"));  
		list.add(new KeyValuePair("5", "已修复"));
		return list;
	}
}
