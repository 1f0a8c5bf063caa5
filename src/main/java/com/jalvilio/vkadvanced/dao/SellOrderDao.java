/*
 * Wraps the server's sales-order HTTP API for an Android client. Each public method builds a
 * request URL from the current user's host number between two fixed URL parts, sends it by GET or
 * POST through HttpRequest, and maps the text reply to beans. Replies come in three shapes: a JSON
 * array turned into a list by Gson, a ret/msg object copied into a VerificationModel, or nested
 * objects parsed field by field. Callers get the one shared instance through getInstance, which
 * also stores the Context that every request needs to look up the host. Apart from getSeller, the
 * methods return null when the reply is empty.
 */
package com.jalvilio.vkadvanced.dao;

import android.content.Context;

import com.branoto.net.HttpRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.PartDetail;
import com.jalvilio.vkadvanced.bean.SearchSoPart;
import com.jalvilio.vkadvanced.bean.SellOrder;
import com.jalvilio.vkadvanced.bean.Seller;
import com.jalvilio.vkadvanced.bean.SoPart;
import com.jalvilio.vkadvanced.bean.User;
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

public class SellOrderDao {
	private SellOrderDao() {
	}
	/**
	 * Every request passes this to DataClass.getUser to find the host number, so it must be set
	 * before any call.
	 */
	private Context context;
	
	/**
	 * Created lazily on the first getInstance call and kept in a static field for the life of the
	 * process.
	 */
	private static SellOrderDao dao = null;
	public static SellOrderDao getInstance(Context context) {
		if (dao == null) {
			dao = new SellOrderDao();
		}
		// Replaced even when the instance already exists, so the Context from the most recent
		// getInstance call is the one all later requests use.
		dao.context = context;
		return dao;
	}

	/**
	 * Percent-encodes as UTF-8, so a space becomes '+' and non-ASCII text becomes %XX byte
	 * escapes. A null argument stays null, and string concatenation then writes the four letters
	 * null into the query.
	 */
	private static String encode(String s) throws IOException {
		return s == null ? null : URLEncoder.encode(s, "utf-8");
	}
	/*
	 * 销售开单.获取销售开单列表
	 * userid	是	用户ID
	 * comid	是	公司ID
	 * state	是	单据状态：-1->全部,1->待确认,2->已确认
	 * page 	是	页的编号(1开始)
	 * pageSize	是	页大小(-1->查询所有;非-1->分页查询)
	 * query	是	查询：EQ:或签,MANO:单据编号,BuyerName：客户单位,Handler:经手人
	 * oddNum	是	查询的单据编号条件
	 * date1	是	开始日期：搜索指定日期至今的单据(格式：2015-1-30)
	 * date2	是	结束日期：搜索指定日期至今的单据
	*/
	public List<SellOrder> getSellOrderList(User user, String state, String
											page, String pageSize, String query, String oddNum, String date1, String
											date2) throws IOException {
		// Only query and oddNum are encoded. state, page, pageSize and both dates go into the URL
		// as given, so they must already be URL-safe; a date such as 2015-1-30 needs no escaping.
		// The list stays null if the reply is empty or not a JSON array.
		List<SellOrder> list = null;
		String userid = user.getID();
		String comid = user.getCompanyID();
		String urlStr = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "api.ashx?action=getSellOrderList&userid="+ userid +"&comid="+ comid +"&state="+ state +"&page="+ page +"&pageSize="+ pageSize +"&query="+ encode(query) +"&oddNum="+ encode(oddNum) +"&date1="+ date1 +"&date2="+ date2;
		LogUtil.e("销售开单.获取销售开单列表.url=" + urlStr);

		String result = HttpRequest.sendGet(urlStr);
		// An empty reply counts as no data rather than an error, so null comes back without an
		// exception.
		if (!"".equals(result)) {
			try {
				// Parsing through JSONArray first rejects a non-array reply with JSONException
				// before Gson sees it. Gson then maps each element to a SellOrder by field name.
				// Only JSONException is caught; runtime exceptions thrown by Gson propagate to the
				// caller.
				JSONArray array = new JSONArray(result);
				Type listType = new TypeToken<List<SellOrder>>(){}.getType();
				Gson gson = new Gson();
				list = gson.fromJson(array.toString(), listType);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}







	/**
	 * 销售开单.审核销售单
	 * @param user    当前用户
	 * @param sellOrderId	销售单ID
	 */
	public VerificationModel auditSellOrder(User user, String sellOrderId) throws IOException {
		String comid = user.getCompanyID();
		String userid = user.getID();
		// Auditing sends both userid and comid, while deleting sends only userid.
		String urlStr = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "api.ashx?action=auditSellOrder&userid="+ userid +"&comid=" + comid + "&sellOrderId="+ sellOrderId;
		LogUtil.e("销售开单.审核销售单.url=" + urlStr);
		VerificationModel verification = null;
		String result = HttpRequest.sendGet(urlStr);
		if (!"".equals(result)) {
			try {
				VerificationModel model = new VerificationModel();
				JSONObject object = new JSONObject(result);
				// ret must be a JSON number here because getInt is used, and its integer value is
				// stored as text: 1 becomes "1". A missing ret or msg key throws JSONException, so
				// the method returns null rather than a half-filled model.
				model.setRet(String.valueOf(object.getInt("ret")));
				model.setMsg(object.getString("msg"));
				verification = model;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return verification;
	}






	/*
	 * 销售开单.删除销售开单单据
	 * userid	是	用户ID
	 * sellOrderId	是	销售单ID
	*/
	public VerificationModel delSellOrder(User user, String sellOrderId) throws
			IOException {
		String userid = user.getID();
		// Identifies the order by sellOrderId alone, with no company ID.
		String urlStr = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "api.ashx?action=delSellOrder&userid="+ userid +"&sellOrderId="+ sellOrderId;
		LogUtil.e("销售开单.删除销售单.url=" + urlStr);
		VerificationModel verification = null;
		String result = HttpRequest.sendGet(urlStr);
		if (!"".equals(result)) {
			try {
				VerificationModel model = new VerificationModel();
				JSONObject object = new JSONObject(result);
				model.setRet(String.valueOf(object.getInt("ret")));
				model.setMsg(object.getString("msg"));
				verification = model;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return verification;
	}
	/*
	 * 销售开单.供销售开单选择所有销售员
	 * comid	是	公司ID
	 */

	public List<Seller> getSeller(User user) throws IOException {
		List<Seller> list = null;
		String comid = user.getCompanyID();
		String urlStr = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "Common.ashx?action=getSelSeller&comid="+ comid;
		LogUtil.e("销售开单.获取销售员.url=" + urlStr);

		String result = HttpRequest.sendGet(urlStr);
		// Unlike the other lookups, an empty reply throws IOException here, so callers see the
		// same failure type as a network error. A reply that is not a JSON array still returns
		// null.
		if ("".equals(result)) {
			throw new IOException();
		}
		try {
			JSONArray array = new JSONArray(result);
			Type listType = new TypeToken<List<Seller>>(){}.getType();
			Gson gson = new Gson();
			list = gson.fromJson(array.toString(), listType);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}


	/*
	 * 销售开单.添加销售单
	 * userid	是	用户ID
	 * comid	是	公司ID
	 * client	是	发货客户
	 * warehouse 是	发货仓库
	 * taskid	否	工作任务ID
	 * phone	否	联系电话
	 * buyerName	否	购货单位
	 * address	否	送货地址
	 * handler	否	经手人ID
	 * time	是	开单日期(格式：2015-1-5 )
	 * postscript 否	备注
	 */
	public SellOrder addSellOrder(User user, String client, String warehouse,
								  String taskid, String phone, String buyerName, String address, String handler,
								  String time, String postscript) throws IOException
	{
		String userid = user.getID();
		String comid = user.getCompanyID();
		String urlStr = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 +
				"api.ashx?action=addSellOrder";
		// The parameter string starts with '&' and goes as the POST body, separate from the URL.
		// userid and comid are not encoded. Optional fields left null are sent as the text null.
		String param = "&userid=" + userid + "&comid=" + comid + "&client=" + encode(client) + "&warehouse=" + encode(warehouse) + "&taskid=" +
				encode(taskid) + "&phone=" + encode(phone) + "&buyerName=" + encode(buyerName) + "&address=" +
				encode(address) + "&handler=" + encode(handler) + "&time=" + encode(time) + "&postscript=" + encode(postscript);
		LogUtil.e("销售开单.添加销售单.url=" + urlStr+param);
		SellOrder sellOrder = null;
		String result = HttpRequest.sendPost(urlStr, param);
		if (!"".equals(result)) {
			try {
				JSONObject object = new JSONObject(result);
				// The reply must wrap the created order under the key SellOrder. If that key is
				// absent, getJSONObject throws and the method returns null.
				JSONObject sdData = object.getJSONObject("SellOrder");
				Type type = new TypeToken<SellOrder>(){}.getType();
				Gson gson = new Gson();
				sellOrder = gson.fromJson(sdData.toString(), type);
			}catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return sellOrder;
	}
	/*
	 * 销售开单.修改销售开单单据
	 * userid	是	用户ID
	 * sellOrderId	是	销售单ID
	 * client	是	发货客户
	 * warehouse	是	发货仓库
	 * taskid	否	工作任务ID
	 * phone	否	联系电话
	 * buyerName	否	购货单位
	 * address	否	送货地址
	 * handler	否	经手人ID
	 * time	是	开单日期(格式：2015-1-5 )
	 * postscript	否	备注
	 */
	public VerificationModel editSellOrder(User user, String sellOrderId, String client, String warehouse,
                         String taskid, String phone, String buyerName, String address, String handler,
                         String time, String postscript) throws IOException
	{
		// Takes the same field set as addSellOrder but names the order by sellOrderId and sends no
		// comid. It returns only the ret/msg outcome, not the updated order.
		String urlStr =  HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "api.ashx?action=editSellOrder";
		String param = "&userid=" + user.getID() + "&sellOrderId="+ sellOrderId +"&client=" + encode(client)+ "&warehouse=" +
				encode(warehouse) + "&taskid=" + encode(taskid) + "&phone=" + encode(phone) + "&buyerName=" + encode(buyerName)
				+ "&address=" + encode(address) + "&handler=" + encode(handler) + "&time="+ encode(time) + "&postscript=" +
				encode(postscript);
		LogUtil.e("销售开单.修改销售单.url=" + urlStr+param);
		VerificationModel verification = null;
		String result = HttpRequest.sendPost(urlStr, param);
		if (!"".equals(result)) {
			try {
				VerificationModel model = new VerificationModel();
				JSONObject object = new JSONObject(result);
				model.setRet(String.valueOf(object.getInt("ret")));
				model.setMsg(object.getString("msg"));
				verification = model;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return verification;
	}


	/*
	 * 销售开单.获取销售单的配件列表
	 * useid	是	用户ID
	 * sellOrderId	是	销售单ID
	 */
	public List<SoPart> getSellWaresList(User user, String sellOrderId) throws
			IOException {
		List<SoPart> list = null;
		String useid = user.getID();
		String urlStr = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "api.ashx?action=getSellWaresList&useid="+ useid +"&sellOrderId="+ sellOrderId;
		String result = HttpRequest.sendGet(urlStr);
		LogUtil.e("销售开单.获取销售单的配件列表.url=" + urlStr);
		if (!"".equals(result)) {
			try {
				// Parsed by hand instead of with Gson because each row nests its part under the
				// key PartDetail.Key.Table. A missing or mistyped top-level field throws out of
				// the loop, which discards the rows already built and returns null.
				List<SoPart> parts = new ArrayList<SoPart>();
				JSONArray parentArray = new JSONArray(result);
				int length = parentArray.length();
				for (int i = 0; i < length; i++) {
					JSONObject obj = parentArray.getJSONObject(i);
					SoPart sop = new SoPart();
					String id = obj.getString("ID");
					double priceSell = obj.getDouble("PriceSell");
					double count = obj.getDouble("Count");
					String handler = obj.getString("Handler");
					String postscript = obj.getString("Postscript");
					String addTime = obj.getString("AddTime");
					double money = obj.getDouble("Money");
					String fitmachine = obj.getString("FitMachine");
					sop.setID(id);
					sop.setPriceSell(priceSell);
					sop.setCount(count);
					sop.setHandler(handler);
					sop.setPostscript(postscript);
					sop.setAddTime(addTime);
					sop.setMoney(money);
					sop.setFitMachine(fitmachine);
					JSONObject childObj = obj.getJSONObject(PartDetail.Key.Table);
					PartDetail pd = new PartDetail();
					// parse catches its own JSONException, so a problem inside the nested part
					// object never aborts the list. The row is still added with a partly filled
					// PartDetail.
					parse(childObj, pd);
					sop.setPartDetail(pd);
					parts.add(sop);
				}
				list = parts;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}
	/**
	 * Copies fields in the order shown and stops at the first missing or mistyped key, leaving the
	 * remaining setters unapplied. For example, if Breed is absent, ID, Code, Name and both prices
	 * are set and every later field keeps its default.
	 */
	private void parse(JSONObject obj, PartDetail pd) {
		try {
			pd.setID(obj.getString(PartDetail.Key.ID));
			pd.setCode(obj.getString(PartDetail.Key.Code));
			pd.setName(obj.getString(PartDetail.Key.Name));
			pd.setPriceIn(obj.getDouble(PartDetail.Key.PriceIn));
			pd.setPriceSell(obj.getDouble(PartDetail.Key.PriceSell));
			pd.setBreed(obj.getString(PartDetail.Key.Breed));
			pd.setClassify(obj.getString(PartDetail.Key.Classify));
			pd.setShelfCode(obj.getString(PartDetail.Key.ShelfCode));
			pd.setSpec(obj.getString(PartDetail.Key.Spec));
			pd.setProductTypeStr(obj.getString(PartDetail.Key.ProductTypeStr));
			pd.setPostscript(obj.getString(PartDetail.Key.Postscript));
			pd.setShelfCode(obj.getString(PartDetail.Key.ShelfCode));
			pd.setUnit(obj.getString(PartDetail.Key.Unit));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	/*
	 * 删除销售开单单据里面的配件
	 * userid	是	用户ID
	 * sellOrderId	是	销售单ID
	 * sellWaresId	是	销售单配件ID
	 */
	public VerificationModel delSellWares(String userid, String sellOrderId,
										  String sellWaresId) throws IOException
	{
		// Takes the user ID as a plain string rather than a User. All three values go into the URL
		// unencoded.
		String urlStr = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "api.ashx?action=delSellWares&userid=" + userid + "&sellOrderId="+ sellOrderId
				+"&sellWaresId="+sellWaresId;
		LogUtil.e("销售开单.删除销售单里的配件.url=" + urlStr);
		VerificationModel verification = null;
		String result = HttpRequest.sendGet(urlStr);
		if (!"".equals(result)) {
			try {
				VerificationModel model = new VerificationModel();
				JSONObject object = new JSONObject(result);
				model.setRet(String.valueOf(object.getInt("ret")));
				model.setMsg(object.getString("msg"));
				verification = model;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return verification;
	}
	/*销售开单.获取仓库里的配件
	 * comid	是	公司ID
	 * warehouse	是	仓库
	 * query	是	查询条件(编号，品种，名称)
	 * page	是	页的编号(1开始)
	 * pageSize	是	页大小
	 */
	public List<SearchSoPart> getProductList(User user, String warehouse, String
			query, String page, String pageSize) throws IOException {
		List<SearchSoPart> list = null;
		String comid = user.getCompanyID();
		// These are encoded with URLEncoder directly, not through encode, so query and warehouse
		// must not be null. A null throws NullPointerException before any request is sent.
		query = URLEncoder.encode(query, "utf-8");
		warehouse = URLEncoder.encode(warehouse, "utf-8");
		String urlStr = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "api.ashx?action=getProductList&comid="+ comid +"&warehouse="+ warehouse +"&query="+ query +"&page="+ page +"&pageSize=" + pageSize;
		LogUtil.e("销售开单.获取仓库里的配件=" + urlStr);

		String result = HttpRequest.sendGet(urlStr);
		if (!"".equals(result)) {
			try {
				JSONArray array = new JSONArray(result);
				Type listType = new TypeToken<List<SearchSoPart>>(){}.getType();
				Gson gson = new Gson();
				list = gson.fromJson(array.toString(), listType);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}
	/*销售开单.根据扫描的二维码 显示配件

	 * comid	是	公司ID
	 * code	是	编号
	 * warehouse	是	仓库
	 */
	public List<SearchSoPart> getProductList(String comid, String code, String
			warehouse) throws IOException {
		List<SearchSoPart> list = null;
		// Uses the same action as the search overload but sends code in place of query and always
		// asks for page 1 with 20 rows. A null code or warehouse passes through encode and is sent
		// as the text null.
		String urlStr = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "api.ashx?action=getProductList&comid="+ comid +"&code="+ encode(code) +"&warehouse="+ encode(warehouse) +"&page=1&pageSize=20";
		LogUtil.e("销售开单.根据扫描的二维码 显示配件.url=" + urlStr);
		String result = HttpRequest.sendGet(urlStr);
		if (!"".equals(result)) {
			try {
				JSONArray array = new JSONArray(result);
				Type listType = new TypeToken<List<SearchSoPart>>(){}.getType();
				Gson gson = new Gson();
				list = gson.fromJson(array.toString(), listType);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return list;
	}
	/*
	 * 销售开单.向销售单里添加配件
	 * comid	是	公司ID
	 * userid	是	用户ID
	 * sellOrderId	是	销售单ID
	 * pid	是	商品配件ID
	 * count	是	数量
	 * pricesell	是	单价
	 * postscript	否	备注
	 */
	public VerificationModel addSellWares(User user, String sellOrderId,
										  SearchSoPart sp, String count,
										  String pricesell, String postscript) throws
			IOException {
		String comid = user.getCompanyID();
		String userid = user.getID();
		// Only the part's ID is read from sp; its other fields are not sent.
		String pid = sp.getID();
		String urlStr = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "api.ashx?action=addSellWares";
		// count and pricesell arrive as strings and are encoded. Decimal text such as 2.5 passes
		// through unchanged, since digits and '.' need no escaping.
		String param = "&comid=" + comid + "&userid=" + userid + "&sellOrderId="+ sellOrderId +"&pid=" + pid+ "&count=" + encode(count)+ "&pricesell=" + encode(pricesell)+ "&postscript=" + encode(postscript);
		LogUtil.e("销售开单.向销售单里添加配件.url=" + urlStr+param);

		VerificationModel verification = null;
		String result = HttpRequest.sendPost(urlStr, param);
		if (!"".equals(result)) {
			try {
				VerificationModel model = new VerificationModel();
				JSONObject object = new JSONObject(result);
				// Here ret is read with getString, which in org.json also accepts a number and
				// returns its text. A reply with ret as 1 or as "1" therefore gives the same model
				// here, whereas the getInt reads elsewhere accept only a number.
				model.setRet(object.getString("ret"));
				model.setMsg(object.getString("msg"));
				verification = model;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return verification;
	}
}
