/*
 * Wraps the warehouse-transfer endpoints of a remote API for an Android client. Each request
 * method builds its URL from HttpRequestURL.URL1, the stored user's host number and
 * HttpRequestURL.URL2, sends a GET or a form POST through HttpRequest, and maps the JSON reply
 * onto beans. An empty reply or a JSONException gives null instead of an exception, while an
 * IOException from URL encoding or the transport reaches the caller. Instances come from
 * getInstance, which stores the Context that every URL-building call later passes to
 * DataClass.getUser. Image uploads go either to UploadImageUtil or, through the static upLoadFile
 * chain, straight to OkHttp as a multipart POST.
 */
package com.jalvilio.vkadvanced.dao;

import android.app.Activity;
import android.content.Context;

import com.branoto.net.HttpRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.PartDetail;
import com.jalvilio.vkadvanced.bean.SearchWcPart;
import com.jalvilio.vkadvanced.bean.UploadImageItem;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.bean.WCPart;
import com.jalvilio.vkadvanced.bean.Warehouse;
import com.jalvilio.vkadvanced.bean.WarehouseChange;
import com.jalvilio.vkadvanced.util.ImageTimeUtils;
import com.jalvilio.vkadvanced.util.LogUtil;
import com.jalvilio.vkadvanced.util.UploadImageUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WarehouseChangeDao {

	/**
	 * Single shared instance, created on the first getInstance call and reused after that.
	 */
	private static WarehouseChangeDao dao;
	/**
	 * Read by every request method through DataClass.getUser(context) to get the host number, so
	 * it must be set before any of them runs.
	 */
	private Context context;

	private WarehouseChangeDao() {

	}
	/**
	 * 单独的方法用于初始化dao对象
	 * @param context 传递进来的上下文
	 * @return 单例dao对象
     */
	public static WarehouseChangeDao getInstance(Context context) {
		// Only the first call constructs the object; later calls get the same instance.
		if (dao == null) {
			dao = new WarehouseChangeDao();
		}
		// Runs on every call, so the dao always holds the Context passed most recently, whoever
		// passed it.
		dao.context = context;
		return dao;
	}
	/**
	 * 仓库调拨.调拨单列表
	 * @param user
	 *            user对象
	 * @param state
	 *            状态过滤。-1：全部调拨单；1：已审核；0：未审核
	 * @param page
	 *            页码
	 * @param pageSize
	 *            每页条数
	 * @param query
	 *            关键词搜索
	 * @return List<WarehouseChange>
	 * @throws IOException
	 *             io异常
	 */
	public List<WarehouseChange> getWarehouseChangeList(User user, String state, String page, String pageSize,
			String query) throws IOException {
		String userid = user.getID();
		String comid = user.getCompanyID();
		// The query is encoded as UTF-8 so that '&', '#' or spaces stay part of the keyword.
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
				+ "api.ashx?action=getWarehouseChangeList&userid=" + userid + "&comid=" + comid + "&state=" + state
				+ "&page=" + page + "&pageSize=" + pageSize + "&query=" + URLEncoder.encode(query, "utf-8");
		LogUtil.e("仓库调拨.获取调拨单列表.url=" + url);
		// An empty reply returns null, which callers must tell apart from an empty list returned
		// for a reply of "[]".
		String result = HttpRequest.sendGet(url);
		if ("".equals(result)) {
			return null;
		}
		List<WarehouseChange> list = null;
		try {
			list = new ArrayList<WarehouseChange>();
			// The JSONArray parse only checks that the reply is an array: a JSON object reply
			// throws JSONException and the method returns null.
			JSONArray array = new JSONArray(result);
			Gson gson = new Gson();
			Type type = new TypeToken<ArrayList<WarehouseChange>>() {
			}.getType();
			// Gson replaces the list created above with one built from the re-serialised array, so
			// that earlier ArrayList never reaches the caller.
			list = gson.fromJson(array.toString(), type);

		} catch (JSONException e) {
			e.printStackTrace();
			// A malformed reply ends as null, the same value as an empty reply, so callers cannot
			// tell the two apart.
			list = null;
		}
		return list;
	}

	/**
	 * 仓库调拨.调拨单审核
	 * 
	 * @param user
	 *            user对象
	 * @param warehouseChangeId
	 *            warehouseChangeId
	 * @return VerificationModel
	 * @throws IOException
	 *             io异常
	 */

	public VerificationModel auditWarehouseChange(User user, String warehouseChangeId) throws IOException {
		String userid = user.getID();

		// userid and warehouseChangeId are appended without encoding and sent as a plain GET.
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
				+ "api.ashx?action=auditWarehouseChange&userid=" + userid + "&warehouseChangeId=" + warehouseChangeId;
		LogUtil.e("仓库调拨.调拨单审核.url=" + url);
		String result = HttpRequest.sendGet(url);
		if ("".equals(result)) {
			return null;
		}
		VerificationModel vModel = null;
		try {
			vModel = new VerificationModel();
			JSONObject object = new JSONObject(result);
			// ret is read with getInt and turned into text, so a reply of {"ret":1,"msg":"ok"}
			// gives ret "1"; if ret or msg cannot be read, the method returns null.
			vModel.setRet(String.valueOf(object.getInt("ret")));
			vModel.setMsg(object.getString("msg"));
		} catch (JSONException e) {
			e.printStackTrace();
			vModel = null;
		}
		return vModel;
	}

	/**
	 * 仓库调拨.删除调拨单
	 * 
	 * @param user
	 *            user对象
	 * @param warehouseChangeId
	 *            warehouseChangeId
	 * @return VerificationModel
	 * @throws IOException
	 *             io异常
	 */

	public VerificationModel delWarehouseChange(User user, String warehouseChangeId) throws IOException {
		String userid = user.getID();

		// Same request and reply handling as auditWarehouseChange, but with the delete action.
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
				+ "api.ashx?action=delWarehouseChange&userid=" + userid + "&warehouseChangeId=" + warehouseChangeId;
		LogUtil.e("仓库调拨.删除调拨单.url=" + url);
		String result = HttpRequest.sendGet(url);
		if ("".equals(result)) {
			return null;
		}
		VerificationModel vModel = null;
		try {
			vModel = new VerificationModel();
			JSONObject object = new JSONObject(result);
			// As in the audit call, ret is read as an int and stored as text.
			vModel.setRet(String.valueOf(object.getInt("ret")));
			vModel.setMsg(object.getString("msg"));
		} catch (JSONException e) {
			e.printStackTrace();
			vModel = null;
		}
		return vModel;
	}

	/**
	 * 仓库调拨.新建调拨单
	 * 
	 * @param user
	 *            user对象
	 * @param toWare
	 *            调入仓库对象
	 * @param fromWare
	 *            调出仓库对象
	 * @param remarks
	 *            备注
	 * @param time
	 *            时间
	 * @return WarehouseChange 调拨单对象
	 * @throws IOException
	 *             io异常
	 */
	public WarehouseChange addWarehouseChange(User user, Warehouse toWare, Warehouse fromWare, String remarks,
			String time) throws IOException {
		// The action goes in the URL and the fields go in a form body sent by
		// HttpRequest.sendPost.
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
				+ "/api.ashx?action=addWarehouseChange";
		// Each fragment starts with '&', so the body starts with one, for example
		// "&userid=5&comId=9&fromName=A&fromid=2...".
		String userid = "&userid=" + user.getID();
		String comId = "&comId=" + user.getCompanyID();
		String fromName = "&fromName=" + fromWare.getName();
		String fromid = "&fromid=" + fromWare.getID();
		String toName = "&toName=" + toWare.getName();
		String toid = "&toid=" + toWare.getID();
		String handler = "&handler=" + user.getName();
		// Only the remark is encoded in the form body, so a warehouse name containing '&' or '='
		// will split into extra parameters.
		String postscript = "&postscript=" + URLEncoder.encode(remarks, "utf-8");
		// time不能为空
		String time1 = "&time=" + time;
		// The order of the fields here is the order they appear in the body; the server reads them
		// by name.
		String param = userid + comId + fromName + fromid + toName + toid + handler + postscript + time1;
		LogUtil.e("仓库调拨.添加调拨单.url=" + url);
		LogUtil.e("仓库调拨.添加调拨单.param=" + param);
		// An empty reply returns null, so the caller gets no WarehouseChange and no error message.
		String result = HttpRequest.sendPost(url, param);
		if ("".equals(result)) {
			return null;
		}
		WarehouseChange objModel = null;
		try {
			objModel = new WarehouseChange();
			JSONObject obj = new JSONObject(result);
			// The new transfer sits under the "WarehouseChange" key of the reply object; if that
			// key or any field read below is missing, the method returns null, not a partly filled
			// object.
			JSONObject objData = obj.getJSONObject("WarehouseChange");
			// The numeric ID is turned into text, for example 12 becomes "12".
			objModel.setID(String.valueOf(objData.getInt(WarehouseChange.Key.ID)));
			objModel.setFromID(objData.getString(WarehouseChange.Key.FromID));
			objModel.setToID(objData.getString(WarehouseChange.Key.ToID));
			objModel.setFromName(objData.getString(WarehouseChange.Key.FromName));
			objModel.setToName(objData.getString(WarehouseChange.Key.ToName));
			objModel.setHandler(objData.getString(WarehouseChange.Key.Handler));
			objModel.setPostscript(objData.getString(WarehouseChange.Key.Postscript));
			objModel.setTaskID(objData.getString(WarehouseChange.Key.TaskID));
			objModel.setTime(objData.getString(WarehouseChange.Key.Time));
			objModel.setAddTime(objData.getString(WarehouseChange.Key.AddTime));
			// Audit, ProductCount and ProductSum are read as ints and Money as a double, so a
			// non-numeric value in any of them makes the method return null.
			objModel.setAudit(objData.getInt(WarehouseChange.Key.Audit));
			objModel.setProductCount(objData.getInt(WarehouseChange.Key.ProductCount));
			objModel.setProductSum(objData.getInt(WarehouseChange.Key.ProductSum));
			objModel.setMoney(objData.getDouble(WarehouseChange.Key.Money));
			objModel.setSwiftNumber(objData.getString(WarehouseChange.Key.SwiftNumber));

		} catch (JSONException e) {
			e.printStackTrace();
			objModel = null;
		}
		return objModel;
	}

	/**
	 * 仓库调拨.调拨单修改
	 * 
	 * @param user
	 *            user对象
	 * @param toWare
	 *            调入仓库对象
	 * @param fromWare
	 *            调出仓库对象
	 * @param remarks
	 *            备注
	 * @param time
	 *            时间
	 * @param warehouseChangeId
	 *            warehouseChangeId
	 * @return VerificationModel
	 * @throws IOException
	 *             io异常
	 */

	public VerificationModel editWarehouseChange(User user, Warehouse toWare, Warehouse fromWare, String remarks,
			String time, String warehouseChangeId) throws IOException {
		// Builds the same form body as addWarehouseChange, with the warehouseChangeId of the
		// transfer being edited added at the end.
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
				+ "/api.ashx?action=editWarehouseChange";
		String userid = "&userid=" + user.getID();
		String comId = "&comId=" + user.getCompanyID();
		String fromName = "&fromName=" + fromWare.getName();
		String fromid = "&fromid=" + fromWare.getID();
		String toName = "&toName=" + toWare.getName();
		String toid = "&toid=" + toWare.getID();
		String handler = "&handler=" + user.getName();
		String postscript = "&postscript=" + URLEncoder.encode(remarks, "utf-8");
		// time不能为空
		String time1 = "&time=" + time;
		String warehousePart = "&warehouseChangeId=" + warehouseChangeId;
		String param = userid + comId + fromName + fromid + toName + toid + handler + postscript + time1
				+ warehousePart;
		LogUtil.e("仓库调拨.修改调拨单.url=" + url);
		LogUtil.e("仓库调拨.修改调拨单.param=" + param);
		String result = HttpRequest.sendPost(url, param);
		if ("".equals(result)) {
			return null;
		}
		VerificationModel vModel = null;
		try {
			vModel = new VerificationModel();
			JSONObject object = new JSONObject(result);
			// ret is read with getString here instead of getInt, so the reply's value passes
			// through as text, for example 1 becomes "1".
			vModel.setRet(String.valueOf(object.getString("ret")));
			vModel.setMsg(object.getString("msg"));
		} catch (JSONException e) {
			e.printStackTrace();
			vModel = null;
		}
		return vModel;
	}

	/**
	 * 仓库调拨.获取调拨单里的配件列表
	 * 
	 * @param warehouseChangeId
	 *            调拨单id
	 * @param user
	 *            user对象
	 * @param page
	 *            页码
	 * @param pageSize
	 *            每页条数
	 * @return List<WCPart> 调拨单关联的配件列表
	 * @throws IOException
	 *             io异常
	 */

	public List<WCPart> getWarehouseChangeWaresList(String warehouseChangeId, User user, String page, String pageSize)
			throws IOException {
		// warehouseChangeId, page and pageSize are added to the URL without encoding.
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
				+ "api.ashx?action=getWarehouseChangeWaresList&warehouseChangeId=" + warehouseChangeId + "&userid="
				+ user.getID() + "&page=" + page + "&pageSize=" + pageSize;
		LogUtil.e("仓库调拨.获取调拨单里的配件列表.url=" + url);
		String result = HttpRequest.sendGet(url);
		// Logs the raw reply before the empty check, so an empty reply is also logged.
		LogUtil.e("仓库调拨.获取调拨单里的配件列表.result=" + result);
		if ("".equals(result)) {
			return null;
		}
		List<WCPart> list = null;
		try {
			list = new ArrayList<WCPart>();
			JSONArray array = new JSONArray(result);
			// Each array element becomes one WCPart; a JSONException on any element drops the
			// whole list and the method returns null.
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				WCPart model = new WCPart();
				model.setID(object.getString("ID"));
				model.setWarehouseChangeID(object.getString("WarehouseChangeID"));
				// Count is read as a double, so fractional quantities such as 1.5 are kept.
				model.setCount(object.getDouble("Count"));
				model.setHandler(object.getString("Handler"));
				model.setPostscript(object.getString("Postscript"));
				model.setAddTime(object.getString("AddTime"));
				model.setID(object.getString("ID"));

				// 添加实体里需要查询的对象
				PartDetail product = new PartDetail();
				// The nested part object is read from the PartDetail.Key.Table key. A missing key
				// throws here and nulls the whole list. parse catches its own errors, so a
				// malformed nested object still yields a PartDetail.
				this.parse(object.getJSONObject(PartDetail.Key.Table), product);

				model.setPartDetail(product);

				list.add(model);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			list = null;
		}
		return list;
	}
	/**
	 * 解析配件详情
	 * @param obj 配件详情的json数据
     * @param item 需要填值的对象
     */
	private void parse(JSONObject obj, PartDetail item) {
		try {
			item.setID(obj.getString(PartDetail.Key.ID));
			item.setCode(obj.getString(PartDetail.Key.Code));
			item.setName(obj.getString(PartDetail.Key.Name));
			// Both prices are read as doubles, so a value sent as text that is not a number ends
			// parsing here.
			item.setPriceIn(obj.getDouble(PartDetail.Key.PriceIn));
			item.setPriceSell(obj.getDouble(PartDetail.Key.PriceSell));
			item.setBreed(obj.getString(PartDetail.Key.Breed));
			item.setClassify(obj.getString(PartDetail.Key.Classify));
			item.setShelfCode(obj.getString(PartDetail.Key.ShelfCode));
			item.setSpec(obj.getString(PartDetail.Key.Spec));
			item.setProductTypeStr(obj.getString(PartDetail.Key.ProductTypeStr));
			item.setPostscript(obj.getString(PartDetail.Key.Postscript));
			item.setShelfCode(obj.getString(PartDetail.Key.ShelfCode));
			item.setUnit(obj.getString(PartDetail.Key.Unit));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 仓库调拨.获取调出仓的配件
	 * 
	 * @param user
	 *            user对象
	 * @param fromwareName
	 *            仓库名
	 * @param query
	 *            关键词
	 * @param page
	 *            页码
	 * @param pageSize
	 *            每页条数
	 * @return List<SearchWcPart> 调出仓库及其配件列表
	 * @throws IOException
	 *             io异常
	 */
	public List<SearchWcPart> getProductStockList(User user, String fromwareName, String query, String page,
			String pageSize) throws IOException {
		// Only the company ID identifies the caller here; the user ID is not sent.
		String comId = user.getCompanyID();

		// This method encodes its text parameters as UTF-8; a null fromwareName or query
		// makes URLEncoder throw before any request is sent.
		fromwareName = URLEncoder.encode(fromwareName, "utf-8");
		query = URLEncoder.encode(query, "utf-8");
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
				+ "api.ashx?action=getProductStockList&comid=" + comId + "&warehouse=" + fromwareName + "&query="
				+ query + "&page=" + page + "&pageSize=" + pageSize + "&type=" + 1;
		LogUtil.e("仓库调拨.获取调出仓的配件.url=" + url);
		String result = HttpRequest.sendGet(url);
		if ("".equals(result)) {
			return null;
		}
		List<SearchWcPart> list = null;
		try {
			list = new ArrayList<SearchWcPart>();
			JSONArray array = new JSONArray(result);
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				SearchWcPart model = new SearchWcPart();
				model.setID(object.getString("ID"));
				model.setWarehouse(object.getString("Warehouse"));
				// CountLeave and LeastStock are read as doubles from each stock row.
				model.setCountLeave(object.getDouble("CountLeave"));
				model.setLeastStock(object.getDouble("LeastStock"));
				// In this reply the part sits under "Product"; getProductStockInfo reads it from
				// "PartDetail" instead, so the two parsers are not interchangeable.
				JSONObject objectProduct = object.getJSONObject("Product");
				PartDetail product = new PartDetail();
				this.parse(objectProduct, product);
				model.setPartDetail(product);
				list.add(model);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			// Any JSONException, including one from the outer "Product" lookup, discards the
			// entries already parsed and returns null.
			list = null;
		}
		return list;
	}

	/**
	 * 仓库调拨.根据二维码扫描结果显示配件
	 * 
	 * @param user
	 *            user对象
	 * @param code
	 *            二维码
	 * @return List<SearchWcPart> 调出仓库及其配件
	 * @throws IOException
	 *             io异常
	 */
	public List<SearchWcPart> getProductStockInfo(User user, String code) throws IOException {
		String comId = user.getCompanyID();
		// The scanned code is appended without encoding, so characters such as '&' or '#' in it
		// change the query.
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
				+ "api.ashx?action=getProductStockInfo&comid=" + comId + "&code=" + code;
		LogUtil.e("仓库调拨.根据二维码扫描结果显示配件.url=" + url);
		String result = HttpRequest.sendGet(url);
		if ("".equals(result)) {
			return null;
		}
		List<SearchWcPart> list = null;
		try {
			list = new ArrayList<SearchWcPart>();
			// The reply is an array, so one scanned code can return several stock rows, for
			// example one per warehouse holding the part.
			JSONArray array = new JSONArray(result);
			for (int i = 0; i < array.length(); i++) {
				JSONObject object = array.getJSONObject(i);
				SearchWcPart model = new SearchWcPart();
				model.setID(object.getString("ID"));
				model.setWarehouse(object.getString("Warehouse"));
				model.setCountLeave(object.getDouble("CountLeave"));
				model.setLeastStock(object.getDouble("LeastStock"));
				// Unlike getProductStockList, each row's part detail is read from the "PartDetail"
				// key.
				JSONObject objectProduct = object.getJSONObject("PartDetail");
				PartDetail product = new PartDetail();
				this.parse(objectProduct, product);
				model.setPartDetail(product);
				list.add(model);
			}

		} catch (JSONException e) {
			e.printStackTrace();
			list = null;
		}

		return list;
	}

	/**
	 * 仓库调拨.删除调拨单里的配件
	 * 
	 * @param userid
	 *            用户id
	 * @param wareId
	 *            配件关联表id
	 * @return VerificationModel
	 * @throws IOException
	 *             io异常
	 */

	public VerificationModel delWarehouseChangeWares(String userid, String wareId) throws IOException {
		// Takes a raw user ID instead of a User; wareId is the ID of the row that links a part to
		// a transfer, not the part's own ID.
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
				+ "api.ashx?action=delWarehouseChangeWares&userid=" + userid + "&wareId=" + wareId;
		LogUtil.e("仓库调拨.删除调拨单里的配件.url=" + url);
		String result = HttpRequest.sendGet(url);
		if ("".equals(result)) {
			return null;
		}
		VerificationModel vModel = null;
		try {
			// The JSONObject is parsed before the model is created, but the outcome matches the
			// other methods: malformed JSON returns null.
			JSONObject object = new JSONObject(result);
			vModel = new VerificationModel();
			vModel.setRet(String.valueOf(object.getInt("ret")));
			vModel.setMsg(object.getString("msg"));
		} catch (JSONException e) {
			e.printStackTrace();
			vModel = null;
		}
		return vModel;
	}

	/**
	 * 仓库调拨. 配件添加到调拨单里
	 * 
	 * @param user
	 *            user对象
	 * @param warehouseChangeId
	 *            warehouseChangeId
	 * @param product
	 *            被选中的配件详情
	 * @param count
	 *            数量
	 * @param postscript
	 *            备注
	 * @return VerificationModel
	 * @throws IOException
	 *             io异常
	 */

	public VerificationModel addWarehouseChangeWares(User user, String warehouseChangeId, SearchWcPart product,
			String count, String postscript) throws IOException {
		String comid = user.getCompanyID();
		String userid = user.getID();
		// The product ID comes from the nested PartDetail, so a SearchWcPart whose PartDetail is
		// null throws a NullPointerException before any request is sent.
		String productId = product.getPartDetail().getID();
		String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
				+ "api.ashx?action=addWarehouseChangeWares";
		String compId = "&comid=" + comid;
		String userId = "&userid=" + userid;
		String warehousePartId = "&warehouseChangeId=" + warehouseChangeId;
		String productParam = "&productId=" + productId;
		// count goes into the body as given, for example "3" or "1.5", with no check here.
		String countParam = "&count=" + count;
		// The note is encoded as UTF-8; a null postscript makes URLEncoder throw before the
		// request.
		String postscriptParam = "&postscript=" + URLEncoder.encode(postscript, "utf-8");
		String param = compId + userId + warehousePartId + productParam + countParam + postscriptParam;
		LogUtil.e("仓库调拨.配件添加到调拨单里.url=" + url);
		LogUtil.e("仓库调拨.配件添加到调拨单里.param=" + param);
		String result = HttpRequest.sendPost(url, param);
		if ("".equals(result)) {
			return null;
		}
		VerificationModel vModel = null;
		try {
			JSONObject object = new JSONObject(result);
			vModel = new VerificationModel();
			// ret is read with getString, as in editWarehouseChange.
			vModel.setRet(object.getString("ret"));
			vModel.setMsg(object.getString("msg"));
		} catch (JSONException e) {
			e.printStackTrace();
			vModel = null;
		}
		return vModel;
	}

	/**
	 * 上传调拨单凭证图片
	 * @param tempID 调拨单id
	 * @param companyID 公司id
	 * @param filePath 本地图片路径
	 * @param activityContext 当前activity
     */
	public void uploadImgs(String tempID, String companyID, String filePath, Activity activityContext) {
		String baseUrl = HttpRequestURL.URL1;
		String hostNum = DataClass.getUser(context).getHostNum();
		String url2 = HttpRequestURL.URL2;
		// One timestamp drives both the server file name, through getUpLoadName, and the item ID.
		long time = System.currentTimeMillis();
		String timeString = ImageTimeUtils.getUpLoadName(time);
		UploadImageItem item = new UploadImageItem();
		// The ID combines the timestamp with ImageTimeUtils.getRandom().
		item.setID(time + ImageTimeUtils.getRandom());
		// 如果想要上传类型则需要从外部传递进来。
		item.setUploadImageType("");
		item.setUploadImageTypeId("");
		item.setTaskId("");
		item.setOriginalPath(filePath);
		// The same "voucher/WaresChange/" path and time-based name go into both the upload name
		// and the fileName query parameter, so the item records the name the request sends.
		item.setUploadName("voucher/WaresChange/" + timeString);
		// The transfer ID and company ID are passed in as arguments, not read from a User.
		item.setUploadUrl("api.ashx?action=uploadWaresFile&" + "id=" + tempID + "&comid=" + companyID
				+ "&fileName=voucher/WaresChange/" + timeString);
		// Both counters start at zero for a new item.
		item.setUploadResult(0);
		item.setUploadCount(0);
		// The work is handed to UploadImageUtil with both contexts; this method returns without a
		// result, so it reports no outcome.
		UploadImageUtil.getInstance(context, activityContext).start(item);
	}

	/**
	 * Builds a multipart body with the file under the part name "context.Request.Files", always
	 * declared as image/jpg whatever the file holds, plus id and comid as text parts. The file is
	 * not checked for existence here.
	 */
	private static RequestBody getRequestBody(String fileName, String id, String comid) {
		// 3.创建RequestBody
		// 3.1 实例化MultipartBody的build
		MultipartBody.Builder builder = new MultipartBody.Builder();
		// 3.2 实例化file
		File file = new File(fileName);
		// 3.3 给builder添加文件参数
		builder.addFormDataPart("context.Request.Files", file.getName(),
				RequestBody.create(MediaType.parse("image/jpg"), file));
		// 可以多添加几个参数
		builder.addFormDataPart("id", id);
		// Extra text fields would be added here, before build() freezes the body.
		builder.addFormDataPart("comid", comid);
		// 3.4 构建多类型请求实体
		return builder.build();
	}

	/**
	 * Wraps the multipart body from getRequestBody in a POST request to the given absolute url.
	 */
	private static Request getRequest(String url, String fileName, String id, String comid) {
		// 4.创建request，设置url
		Request.Builder builder = new Request.Builder();
		// 4.1 设置URL
		builder.url(url).post(getRequestBody(fileName, id, comid));
		// 4.2 生成builder，返回request
		return builder.build();
	}

	/**
	 * Static and independent of the singleton and its context. It creates a new OkHttpClient on
	 * every call and enqueues the request, so it returns at once. The outcome reaches only the log
	 * and is never returned to the caller.
	 */
	public static void upLoadFile(String url, String fileName, String id, String comid) {
		// 1.创建OkHttpClient对象
		OkHttpClient mOkHttpClient = new OkHttpClient();
		// 2.创建request，设置url等
		Request request = getRequest(url, fileName, id, comid);
		// 5.通过okhttpClient的发送任务对象，newCall方法发送方法，enqueue异步方法，并返回请求响应结果
		mOkHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				// Called by OkHttp for transport failures such as no connection or a timeout; only
				// the message is logged.
				LogUtil.e("aaaaaaaaaaaaa", "onFailure" + e.getMessage() + "");
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// OkHttp calls onResponse for any reply it receives, including HTTP error codes,
				// so "success" here means only that a response arrived.
				LogUtil.e("aaaaaaaaaaaaaaa", "success " + response.toString() + "");
			}
		});
	}

}
