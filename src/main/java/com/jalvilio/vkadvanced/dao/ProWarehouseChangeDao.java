/*
 * Client-side data access for product warehouse transfers. Each public method builds a request URL
 * from the stored user's host number and from ids taken from its arguments, sends it with
 * HttpRequest as a GET or POST, and turns the JSON reply into beans. The one shared instance keeps
 * the last Context passed to getInstance, and every method reads the host number through that
 * Context, so getInstance must be called with a valid Context first. Transfer orders can be
 * listed, added, edited, audited and deleted, their product lines listed, added and deleted, and
 * stock and warehouse lists supply the products and warehouses to choose from. An empty reply, or
 * a JSONException caught while reading it, mostly ends in a null return, while encoding and
 * network errors surface as IOException.
 */
package com.jalvilio.vkadvanced.dao;

import android.content.Context;

import com.branoto.net.HttpRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.PartDetail;
import com.jalvilio.vkadvanced.bean.SearchWcPart;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.bean.WCPart;
import com.jalvilio.vkadvanced.bean.Warehouse;
import com.jalvilio.vkadvanced.bean.WarehouseChange;
import com.jalvilio.vkadvanced.util.LogUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProWarehouseChangeDao {
	/**
	 * Shared singleton, created lazily on the first getInstance call.
	 */
	private static ProWarehouseChangeDao dao;
	/**
	 * Replaced on every getInstance call, so all later requests look up the host number through
	 * the most recently passed Context.
	 */
	private Context context;

	private ProWarehouseChangeDao() {
	};

	/**
	 * Returns the one shared instance and rebinds it to the given Context each time, so callers
	 * holding an earlier reference also see the new Context.
	 */
	public static ProWarehouseChangeDao getInstance(Context context) {
		if (dao == null) {
			dao = new ProWarehouseChangeDao();
		}
		dao.context = context;
		return dao;
	}

	/**
	 * Fetches one page of transfer orders filtered by state and keyword, and expects a JSON array
	 * in reply. The paging values are sent as text unchanged. Returns null on an empty reply or
	 * when the reply is not an array.
	 */
	public List<WarehouseChange> getWarehouseChangeList(User user, String state,
			String page, String pageSize,String Keyword) throws IOException {
		// The host segment comes from the user stored through DataClass, while the user and
		// company ids come from the user argument, so the two must belong together.
		String hostNum = DataClass.getUser(context).getHostNum();
		String userid = user.getID();
		String comid = user.getCompanyID();
		String url = HttpRequestURL.URL1 + hostNum + HttpRequestURL.URL2
				+ "Product2.ashx?action=getWarehouseChangeList&userid="
				+ userid + "&comid=" + comid + "&state=" + state + "&page="
				+ page + "&pageSize=" + pageSize+"&query="+(Keyword == null ? null : URLEncoder.encode(Keyword, "utf-8"));
		LogUtil.e("产品仓库调拨.获取调拨单列表.url=" + url);
		String result = HttpRequest.sendGet(url);
		LogUtil.e("产品仓库调拨.获取调拨单列表.result=" + result);
		List<WarehouseChange> warehouseChanges = null;
		if (!"".equals(result)) {
			try {
				// Parsing into a JSONArray first rejects a non-array reply with a JSONException,
				// which is printed and leaves the result null. The array's text is then handed to
				// Gson.
				JSONArray warehouseChangeArr = new JSONArray(result);
				Gson gson = new Gson();
				// The anonymous TypeToken subclass keeps the generic element type at runtime, so
				// Gson builds WarehouseChange objects rather than generic maps.
				Type listType = new TypeToken<ArrayList<WarehouseChange>>() {
				}.getType();
				warehouseChanges = gson.fromJson(warehouseChangeArr.toString(),
						listType);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return warehouseChanges;
	}

	/**
	 * 产品仓库调拨.调拨单审核
	 * 
	 * @param user
	 * @param warehouseChangeId
	 * @return
	 * @throws IOException
	 */
	public VerificationModel auditWarehouseChange(User user,
			String warehouseChangeId) throws IOException {
		// Stays null unless the reply is non-empty and parses with both ret and msg present.
		VerificationModel verificationModel = null;
		String hostNum = DataClass.getUser(context).getHostNum();
		String url = HttpRequestURL.URL1
				+ hostNum
				+ HttpRequestURL.URL2
				+ "api.ashx?action=auditWarehouseChange&userid="
				+ user.getID() + "&warehouseChangeId=" + warehouseChangeId;
		LogUtil.e("仓库调拨.调拨单审核.url=" + url);
		String result = HttpRequest.sendGet(url);
		if (!"".equals(result)) {
			try {
				VerificationModel model = new VerificationModel();
				JSONObject obj1 = new JSONObject(result);
				model
						.setRet(String.valueOf(obj1.getInt("ret")));
				model.setMsg(obj1.getString("msg"));
				verificationModel = model;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return verificationModel;
	}

	/**
	 * 产品仓库调拨.删除调拨单
	 * 
	 * @param user
	 * @param warehouseChangeId
	 * @return
	 * @throws IOException
	 */
	public VerificationModel delWarehouseChange(User user,
			String warehouseChangeId) throws IOException {
		// Handles the reply the same way as the audit call: ret as int text plus msg, or null when
		// the reply is empty or lacks either key.
		VerificationModel ret = null;
		String hostNum = DataClass.getUser(context).getHostNum();
		String url = HttpRequestURL.URL1
				+ hostNum
				+ HttpRequestURL.URL2
				+ "api.ashx?action=delWarehouseChange&userid=" + user.getID()
				+ "&warehouseChangeId=" + warehouseChangeId;
		LogUtil.e("仓库调拨.删除调拨单.url=" + url);
		String result = HttpRequest.sendGet(url);
		if (!"".equals(result)) {
			try {
				VerificationModel model = new VerificationModel();
				JSONObject obj = new JSONObject(result);
				model.setRet(String.valueOf(obj.getInt("ret")));
				model.setMsg(obj.getString("msg"));
				ret = model;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return ret;
	}

	/**
	 * Creates a transfer order by POST and returns it in one of two shapes. If ret is 0, the
	 * result is a WarehouseChange holding only a VerificationModel with ret "0" and the message.
	 * Otherwise it is the order parsed from the reply's WarehouseChange object, with a null
	 * VerificationModel. Returns null on an empty reply or when any order field is missing.
	 */
	public WarehouseChange addWarehouseChange(User user, Warehouse toWare,
			Warehouse fromWare, String remarks, String time)
			throws IOException {
		WarehouseChange warehouseChange = null;
		String userid = user.getID();
		String comId = user.getCompanyID();
		String hostNum = DataClass.getUser(context).getHostNum();
		String fromName = fromWare.getName();
		String fromid = fromWare.getID();
		String toName = toWare.getName();
		String toid = toWare.getID();
		String handler = user.getName();
		// URLEncoder.encode throws on a null remark, so callers must pass at least an empty
		// string.
		String postscript = URLEncoder.encode(remarks, "utf-8");
		String url = HttpRequestURL.URL1 + hostNum + HttpRequestURL.URL2
				+ "/Product2.ashx?action=addWarehouseChange";
		// The body starts with "&". Only the remark is encoded, so names containing &, = or
		// non-ASCII text may reach the server altered.
		String param = "&userid=" + userid + "&comId=" + comId + "&fromName="
				+ fromName + "&fromid=" + fromid + "&toName=" + toName
				+ "&toid=" + toid + "&handler=" + handler + "&postscript="
				+ postscript + "&time=" + time;
		LogUtil.e("产品仓库调拨.添加调拨单.url=" + url);
		LogUtil.e("产品仓库调拨.添加调拨单.param=" + param);
		String result = HttpRequest.sendPost(url, param);
		LogUtil.e("产品仓库调拨.添加调拨单.result=" + result);
		VerificationModel verificationModel = null;
		if (!"".equals(result)) {
			try {
				// A reply without ret throws here. The exception is printed and control falls to
				// the second block, which may still read a WarehouseChange object.
				JSONObject obj = new JSONObject(result);
				int ret = obj.getInt("ret");
				// Only ret 0 takes this early return; any other value is parsed again below as an
				// order.
				if (ret == 0) {
					verificationModel = new VerificationModel();
					warehouseChange = new WarehouseChange();
					verificationModel.setRet(ret + "");
					verificationModel.setMsg(obj.getString("msg"));
					warehouseChange.setVerificationModel(verificationModel);
					return warehouseChange;
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		if (!"".equals(result)) {
			try {
				// Created before parsing, but the catch returns null, so a partly filled order is
				// never returned.
				warehouseChange = new WarehouseChange();
				JSONObject obj = new JSONObject(result);
				JSONObject warehouseChangeArr = obj
						.getJSONObject("WarehouseChange");
				// ID is read as an int and turned into text, so 42 becomes "42". ProductCount and
				// ProductSum are read as ints and Money as a double.
				warehouseChange.setID(warehouseChangeArr
						.getInt(WarehouseChange.Key.ID) + "");
				warehouseChange.setFromID(warehouseChangeArr
						.getString(WarehouseChange.Key.FromID));
				warehouseChange.setToID(warehouseChangeArr
						.getString(WarehouseChange.Key.ToID));
				warehouseChange.setFromName(warehouseChangeArr
						.getString(WarehouseChange.Key.FromName));
				warehouseChange.setToName(warehouseChangeArr
						.getString(WarehouseChange.Key.ToName));
				warehouseChange.setHandler(warehouseChangeArr
						.getString(WarehouseChange.Key.Handler));
				warehouseChange.setPostscript(warehouseChangeArr
						.getString(WarehouseChange.Key.Postscript));
				warehouseChange.setTaskID(warehouseChangeArr
						.getString(WarehouseChange.Key.TaskID));
				warehouseChange.setTime(warehouseChangeArr
						.getString(WarehouseChange.Key.Time));
				warehouseChange.setAddTime(warehouseChangeArr
						.getString(WarehouseChange.Key.AddTime));
				warehouseChange.setProductCount(warehouseChangeArr
						.getInt(WarehouseChange.Key.ProductCount));
				warehouseChange.setProductSum(warehouseChangeArr
						.getInt(WarehouseChange.Key.ProductSum));
				warehouseChange.setMoney(warehouseChangeArr.getDouble(WarehouseChange.Key.Money));
				warehouseChange.setVerificationModel(verificationModel);
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		}
		return warehouseChange;
	}

	/**
	 * Sends the same body as the add call plus warehouseChangeId. The reply is reduced to ret and
	 * msg, and null is returned when the reply is empty or cannot be read.
	 */
	public VerificationModel editWarehouseChange(User user, Warehouse toWare,
			Warehouse fromWare, String remarks, String time,
			String warehouseChangeId) throws IOException {
		VerificationModel verificationModel = null;
		String userid = user.getID();
		String comId = user.getCompanyID();
		String hostNum = DataClass.getUser(context).getHostNum();
		String fromName = fromWare.getName();
		String fromid = fromWare.getID();
		String toName = toWare.getName();
		String toid = toWare.getID();
		String handler = user.getName();
		String postscript = URLEncoder.encode(remarks, "utf-8");
		String url = HttpRequestURL.URL1 + hostNum + HttpRequestURL.URL2
				+ "/Product2.ashx?action=editWarehouseChange";
		String param = "&userid=" + userid + "&comId=" + comId + "&fromName="
				+ fromName + "&fromid=" + fromid + "&toName=" + toName
				+ "&toid=" + toid + "&handler=" + handler + "&postscript="
				+ postscript + "&time=" + time + "&warehouseChangeId="
				+ warehouseChangeId;
		LogUtil.e("仓库调拨.修改产品调拨单.url=" + url);
		LogUtil.e("仓库调拨.修改产品调拨单.param=" + param);
		String result = HttpRequest.sendPost(url, param);
		LogUtil.e("仓库调拨.修改产品调拨单.result=" + result);
		if (!"".equals(result)) {
			try {
				VerificationModel model = new VerificationModel();
				JSONObject jsonObject = new JSONObject(result);
				// ret is read with getString here rather than getInt. Android's org.json converts
				// a numeric value to text, so ret 0 still yields "0".
				model
						.setRet(jsonObject.getString("ret"));
				model.setMsg(jsonObject.getString("msg"));
				verificationModel = model;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return verificationModel;
	}

	/**
	 * Lists the product lines of one transfer order, one page at a time. Each array element holds
	 * the line's own fields plus a nested product object under PartDetail.Key.Table, which parse
	 * fills in.
	 */
	public List<WCPart> getWarehouseChangeWaresList(String warehouseChangeId,
			User user, String page, String pageSize) throws IOException {
		String hostNum = DataClass.getUser(context).getHostNum();
		String userid = user.getID();
		String url = HttpRequestURL.URL1
				+ hostNum
				+ HttpRequestURL.URL2
				+ "Product2.ashx?action=getWarehouseChangeWaresList&warehouseChangeId="
				+ warehouseChangeId + "&userid=" +userid + "&page=" + page
				+ "&pageSize=" + pageSize;
		String url2 = HttpRequestURL.URL1 + hostNum + HttpRequestURL.URL2 + "Product2.ashx?action=getWareChangeWaresById&waresId="+warehouseChangeId;
		LogUtil.e("产品仓库调拨.获取调拨单里的产品列表.url=" + url + " url2 = " +url2);
		String result = HttpRequest.sendGet(url);
		String result2 = HttpRequest.sendGet(url2);
		LogUtil.e("产品仓库调拨.获取调拨单里的产品列表.result1=" + result + " result2="+ result2);
		List<WCPart> warehouseChangePartsList = null;
		if (!"".equals(result)) {
			try {
				List<WCPart> parts = new ArrayList<WCPart>();
				// A missing line field or nested object throws out of the loop, so the whole list
				// is dropped and null returned, even for rows already read.
				JSONArray warehouseChangePartsArr = new JSONArray(result);
				for (int i = 0; i < warehouseChangePartsArr.length(); i++) {
					JSONObject jsonObject = warehouseChangePartsArr
							.getJSONObject(i);
					WCPart warehouseChangeParts = new WCPart();
					warehouseChangeParts.setID(jsonObject.getString("ID"));
					warehouseChangeParts.setWarehouseChangeID(jsonObject
							.getString("WarehouseChangeID"));
					warehouseChangeParts.setCount(jsonObject
							.getDouble("Count"));
					warehouseChangeParts.setHandler(jsonObject.getString("Handler"));
					warehouseChangeParts.setPostscript(jsonObject.getString("Postscript"));
					warehouseChangeParts.setAddTime(jsonObject.getString("AddTime"));
					warehouseChangeParts.setID(jsonObject.getString("ID"));
					// The product on the line, as the parts transfer list reads it (its list shows it).
					PartDetail pro = new PartDetail();
					parse(jsonObject.getJSONObject(PartDetail.Key.Table), pro);
					warehouseChangeParts.setPartDetail(pro);
					parts.add(warehouseChangeParts);
				}
				// Assigned only after every row has parsed, so callers get either the full page or
				// null. An empty array yields an empty list.
				warehouseChangePartsList = parts;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return warehouseChangePartsList;

	}

	/**
	 * Copies product fields into pro in a fixed order and swallows any JSONException. A missing
	 * key therefore leaves that field and all later ones untouched, while the caller still keeps
	 * the part. Example: with no Breed key, ID through PriceSell are set, and Breed, Classify,
	 * Postscript and Unit are left as they were.
	 */
	private void parse(JSONObject jo1, PartDetail pro) {
		try {
			pro.setID(jo1.getString(PartDetail.Key.ID));// 产品ID
			pro.setCode(jo1.getString(PartDetail.Key.Code));// 编号
			pro.setName(jo1.getString(PartDetail.Key.Name));// 名称
			pro.setPriceIn(jo1.getDouble(PartDetail.Key.PriceIn));// 进价
			pro.setPriceSell(jo1.getDouble(PartDetail.Key.PriceSell));// 售价
			pro.setBreed(jo1.getString(PartDetail.Key.Breed));// 品种
			pro.setClassify(jo1.getString(PartDetail.Key.Classify));// 类型
			pro.setPostscript(jo1.getString(PartDetail.Key.Postscript));// 备注
			pro.setUnit(jo1.getString(PartDetail.Key.Unit));// 单位
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 产品仓库调拨.获取调出仓的产品
	 * 
	 * @param user
	 * @param fromwareName
	 * @param Keyword
	 * @param page
	 * @param pageSize
	 * @return
	 * @throws IOException
	 */
	public List<SearchWcPart> getProductStockList(User user,
			String fromwareName, String Keyword, String page, String pageSize)
			throws IOException {
		// Lists stock rows of the source warehouse, chosen by name rather than id and matching the
		// keyword, one page at a time.
		String comId = user.getCompanyID();
		// Only the warehouse name and the keyword are URL-encoded here. Both must be non-null,
		// because URLEncoder.encode throws on null. In the add and edit bodies only the remark is
		// encoded, so a name containing & or = would split into extra parameters.
		String fromWarehouse = URLEncoder.encode(fromwareName, "utf-8");
		String query = URLEncoder.encode(Keyword, "utf-8");
		String hostNum = DataClass.getUser(context).getHostNum();
		String url = HttpRequestURL.URL1
				+ hostNum
				+ HttpRequestURL.URL2
				+ "Product2.ashx?action=getProductStockList&comid="
				+ comId
				+ "&warehouse="
				+ fromWarehouse
				+ "&query="
				+ query
				+ "&page=" + page + "&pageSize=" + pageSize;
		LogUtil.e("仓库调拨.获取调出仓的产品.url=" + url);
		String result = HttpRequest.sendGet(url);
		LogUtil.e("仓库调拨.获取调出仓的产品.url=" + url);
		List<SearchWcPart> partList = null;
		if (!"".equals(result)) {
			try {
				List<SearchWcPart> parts = new ArrayList<SearchWcPart>();
				// As in the other list calls, any JSONException drops the whole page and returns
				// null.
				JSONArray partJson = new JSONArray(result);
				for (int i = 0; i < partJson.length(); i++) {
					JSONObject jo = partJson.getJSONObject(i);
					SearchWcPart vkProduct = new SearchWcPart();
					vkProduct.setID(jo.getString("ID"));
					vkProduct.setWarehouse(jo.getString("Warehouse"));
					vkProduct.setCountLeave(jo.getDouble("CountLeave"));
					// Here the product sits under the key Product, while the scan lookup below
					// reads it under PartDetail.
					JSONObject jo1 = jo.getJSONObject("Product");
					PartDetail pro = new PartDetail();
					parse(jo1, pro);
					vkProduct.setPartDetail(pro);
					parts.add(vkProduct);
				}
				partList = parts;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return partList;
	}

	/**
	 * 产品仓库调拨.根据二维码扫描结果显示产品
	 * 
	 * @param user
	 * @param code
	 * @return
	 * @throws IOException
	 */
	public List<SearchWcPart> getProductStockInfo(User user, String code)
			throws IOException {
		// Looks up stock rows for a scanned code. Unlike the keyword search above, it also reads
		// LeastStock, and the code is appended as given.
		String comId = user.getCompanyID();
		String hostNum = DataClass.getUser(context).getHostNum();
		String url = HttpRequestURL.URL1 + hostNum + HttpRequestURL.URL2
				+ "Product2.ashx?action=getProductStockInfo&comid=" + comId
				+ "&code=" + code;
		LogUtil.e("仓库调拨.根据二维码扫描结果显示产品.url=" + url);
		String result = HttpRequest.sendGet(url);
		LogUtil.e("仓库调拨.根据二维码扫描结果显示产品.result=" + result);
		List<SearchWcPart> partList = null;
		if (!"".equals(result)) {
			try {
				List<SearchWcPart> parts = new ArrayList<SearchWcPart>();
				JSONArray partJson = new JSONArray(result);
				for (int i = 0; i < partJson.length(); i++) {
					JSONObject jo = partJson.getJSONObject(i);
					SearchWcPart vkProduct = new SearchWcPart();
					vkProduct.setID(jo.getString("ID"));
					vkProduct.setWarehouse(jo.getString("Warehouse"));
					vkProduct.setCountLeave(jo.getDouble("CountLeave"));
					vkProduct.setLeastStock(jo.getDouble("LeastStock"));
					// A row without a PartDetail object aborts the loop, and the method returns
					// null.
					JSONObject jo1 = jo.getJSONObject("PartDetail");
					PartDetail pro = new PartDetail();
					parse(jo1, pro);
					vkProduct.setPartDetail(pro);
					parts.add(vkProduct);
				}
				partList = parts;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return partList;

	}

	/**
	 * 产品仓库调拨.删除调拨单里的商品
	 * 
	 * @param userid
	 * @param wareId
	 * @return
	 * @throws IOException
	 */
	public VerificationModel delWarehouseChangeWares(String userid, String wareId)
			throws IOException {
		// Takes the user id directly rather than a User and removes one product line by its
		// wareId. Reply handling matches the audit and delete calls.
		String hostNum = DataClass.getUser(context).getHostNum();
		String url = HttpRequestURL.URL1
				+ hostNum
				+ HttpRequestURL.URL2
				+ "api.ashx?action=delWarehouseChangeWares&userid="
				+ userid + "&wareId=" + wareId;
		LogUtil.e("仓库调拨.删除调拨单里的配件.url=" + url);
		String result = HttpRequest.sendGet(url);
		VerificationModel verificationModel = null;
		if (!"".equals(result)) {
			try {
				VerificationModel model = new VerificationModel();
				JSONObject jsonObject = new JSONObject(result);
				model
						.setRet(String.valueOf(jsonObject.getInt("ret")));
				model.setMsg(jsonObject
						.getString("msg"));
				verificationModel = model;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return verificationModel;
	}

	/**
	 * 仓库调拨.产品添加到调拨单里
	 * 
	 * @param user
	 * @param warehouseChangeId
	 * @param wcPart
	 * @param count
	 * @param postscript
	 * @return
	 * @throws IOException
	 */
	public VerificationModel addWarehouseChangeWares(User user,
			String warehouseChangeId, SearchWcPart wcPart, String count,
			String postscript) throws IOException {
		String comId = user.getCompanyID();
		String userid = user.getID();
		String productId = wcPart.getPartDetail().getID();
		String hostNum = DataClass.getUser(context).getHostNum();
		String url = HttpRequestURL.URL1 + hostNum + HttpRequestURL.URL2
				+ "Product2.ashx?action=addWarehouseChangeWares";
		// The product id comes from the nested PartDetail of the chosen stock row, not from the
		// row's own ID. The postscript is encoded and must not be null.
		String param = "&comid=" + comId + "&userid=" + userid
				+ "&warehouseChangeId=" + warehouseChangeId + "&productId="
				+ productId + "&count=" + count + "&postscript=" + URLEncoder.encode(postscript, "utf-8");
		LogUtil.e("仓库调拨.产品添加到调拨单里.url=" + url);
		LogUtil.e("仓库调拨.产品添加到调拨单里.param=" + param);
		String result = HttpRequest.sendPost(url, param);
		LogUtil.e("仓库调拨.产品添加到调拨单里.result=" + result);
		VerificationModel verificationModel = null;
		if (!"".equals(result)) {
			try {
				VerificationModel model = new VerificationModel();
				JSONObject jsonObject = new JSONObject(result);
				// ret is read as text, as in the edit call, so a numeric 0 arrives as "0".
				model.setRet(jsonObject
						.getString("ret"));
				model.setMsg(jsonObject
						.getString("msg"));
				verificationModel = model;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return verificationModel;
	}

	/**
	 * 产品仓库调拨.获取仓库列表
	 * 
	 * @param user
	 * @return
	 * @throws IOException
	 */
	public List<Warehouse> getWareList(User user) throws IOException {
		// Reads the company's warehouses from a reply object whose Warehouse.Key.Table array holds
		// one row per warehouse.
		String hostNum = DataClass.getUser(context).getHostNum();
		String url = HttpRequestURL.URL1
				+ hostNum
				+ HttpRequestURL.URL2
				+ "/Common.ashx?action=getWarehouse&comid="
				+ user.getCompanyID();
		LogUtil.e("产品新增调拨单.获取仓库列表.url = " + url);
		HttpRequest request = new HttpRequest();
		String result = request.sendGet(url);
		// Returned only when parsing succeeds, and an empty array gives an empty list. An empty
		// reply or any JSONException gives null instead.
		List<Warehouse> warelist = new ArrayList<Warehouse>();
		Warehouse warehouse;
		if (!result.equals("")) {
			try {
				JSONObject object = new JSONObject(result);
				// A reply that is an array rather than an object, or that lacks this key, throws
				// and leads to the null return below.
				JSONArray array = object.getJSONArray(Warehouse.Key.Table);
				for (int i = 0; i < array.length(); i++) {
					warehouse = new Warehouse();
					warehouse.setID(array.getJSONObject(i).getString(
							Warehouse.Key.ID));
					warehouse.setState(array.getJSONObject(i).getString(
							Warehouse.Key.State));
					warehouse.setName(array.getJSONObject(i).getString(
							Warehouse.Key.Name));
					warehouse.setParentID(array.getJSONObject(i).getString(
							Warehouse.Key.ParentID));
					warehouse.setPostscript(array.getJSONObject(i).getString(
							Warehouse.Key.Postscript));
					warehouse.setType(array.getJSONObject(i).getString(
							Warehouse.Key.Type));
					warehouse.setUserID(array.getJSONObject(i).getString(
							Warehouse.Key.UserID));
					warelist.add(warehouse);
				}
				return warelist;
			} catch (JSONException e) {
				return null;
			}
		} else {
			return null;
		}
	}

}
