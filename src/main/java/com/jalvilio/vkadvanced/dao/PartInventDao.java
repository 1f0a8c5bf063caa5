/*
 * Looks up spare-part stock and warehouses, and records stock-take counts, through the server's
 * api.ashx and Common.ashx endpoints. A lazily created single instance holds the context used to
 * read the user's host number. Each method builds a URL, sends it with HttpRequest and parses the
 * JSON reply into StockSearchPart, Warehouse or VerificationModel beans. Both stock queries use
 * parse to fill a PartDetail from each entry's Product object. An empty reply, or one whose
 * top-level JSON cannot be read, makes each public method return null instead of throwing.
 */
package com.jalvilio.vkadvanced.dao;

import android.content.Context;

import com.branoto.net.HttpRequest;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.PartDetail;
import com.jalvilio.vkadvanced.bean.StockSearchPart;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.bean.Warehouse;
import com.jalvilio.vkadvanced.util.LogUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PartInventDao {
	/**
	 * Counts the stock entries that getProductStockList skips because their Product is null. It is
	 * never reset here, so on the shared instance it keeps growing across calls.
	 */
	public int NullCount = 0 ;
	private static PartInventDao dao = null;
	private Context context;

	private PartInventDao() {
	}

	/**
	 * The instance is created on the first call only; later calls reuse it and replace its
	 * context.
	 */
	public static PartInventDao getInstance(Context context) {
		if (dao == null) {
			dao = new PartInventDao();
		}
		dao.context = context;
		return dao;
	}

	/**
	 * 获取配件商品列表
	 * 
	 * @param user
	 * @param fromwareName
	 *            仓库名称
	 * @param key
	 *            查询关键字
	 * @throws IOException
	 */
	public List<StockSearchPart> getProductStockList(User user,
			String fromwareName, String key, String page, String pagesize)
			throws IOException {
		String companyId = user.getCompanyID();
		// Encoding with "utf-8" turns "a b" into "a+b" and non-ASCII characters into %XX bytes;
		// page and pagesize are appended as given.
		String keyEncode = URLEncoder.encode(key, "utf-8");
		String fromwareNameEncode = URLEncoder.encode(fromwareName, "utf-8");

		String url = HttpRequestURL.URL1
				+ DataClass.getUser(context).getHostNum()
				+ HttpRequestURL.URL2
				+ "api.ashx?action=getProductStockList" + "&comid="
				+ companyId + "&warehouse=" + fromwareNameEncode + "&query="
				+ keyEncode + "&page=" + page + "&pageSize=" + pagesize;

		LogUtil.e("配件盘点.获取仓库的配件.url=" + url);

		String resjson = HttpRequest.sendGet(url);

		if ("".equals(resjson) == false) {
			try {
				ArrayList<StockSearchPart> partList = new ArrayList<StockSearchPart>();
				JSONArray jtArray = new JSONArray(resjson);

				for (int i = 0; i < jtArray.length(); i++) {
					JSONObject jsonObject = jtArray.getJSONObject(i);

					StockSearchPart spsp = new StockSearchPart();

					spsp.setID(jsonObject.getString("ID"));
					spsp.setWarehouse(jsonObject.getString("Warehouse"));
					// getDouble throws if CountLeave or LeastStock is missing or not numeric,
					// which ends the whole parse and returns null.
					spsp.setCountLeave(jsonObject.getDouble("CountLeave"));
					spsp.setLeastStock(jsonObject.getDouble("LeastStock"));

					// Entries whose Product is absent or JSON null are dropped and counted in
					// NullCount, so the list can be shorter than the reply array; an empty array
					// gives an empty list.
					if (jsonObject.isNull("Product")) {
						NullCount++ ;
						continue;
					} else {
						JSONObject productObject = jsonObject
								.getJSONObject("Product");

						PartDetail partDetail = new PartDetail();

						// parse catches its own JSON errors, so a product with a missing key is
						// still added, with the PartDetail fields after that key left unset.
						parse(productObject, partDetail);

						spsp.setPartDetail(partDetail);
						partList.add(spsp);
					}
				}
				return partList;
			} catch (JSONException e) {
				LogUtil.e("配件盘点.error=" + e.toString());
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * 扫描条形码获取对应配件信息
	 * 
	 * @param user
	 * @param fromwareName
	 *            仓库名称
	 * @param qrcode_query
	 *            扫描到的二维码
	 * @throws IOException
	 */
	public StockSearchPart getQrCodeProductStockList(User user,
			String fromwareName, String qrcode_query) throws IOException {
		String companyId = user.getCompanyID();
		String fromwareNameEncode = URLEncoder.encode(fromwareName, "utf-8");

		String url = HttpRequestURL.URL1
				+ DataClass.getUser(context).getHostNum()
				+ HttpRequestURL.URL2
				+ "api.ashx?action=getProductStockInfo" + "&comid="
				+ companyId + "&warehouse=" + fromwareNameEncode + "&code="
				+ qrcode_query;

		LogUtil.e("配件盘点.扫码=" + url);

		String resjson = HttpRequest.sendGet(url);

		if ("".equals(resjson) == false) {
			try {
				ArrayList<StockSearchPart> partList = new ArrayList<StockSearchPart>();
				JSONArray jtArray = new JSONArray(resjson);

				for (int i = 0; i < jtArray.length(); i++) {
					JSONObject jsonObject = jtArray.getJSONObject(i);

					StockSearchPart spsp = new StockSearchPart();

					spsp.setID(jsonObject.getString("ID"));
					spsp.setWarehouse(jsonObject.getString("Warehouse"));
					spsp.setCountLeave(jsonObject.getDouble("CountLeave"));
					spsp.setLeastStock(jsonObject.getDouble("LeastStock"));

					if (jsonObject.isNull("Product")) {
						continue;
					} else {
						JSONObject productObject = jsonObject
								.getJSONObject("Product");

						PartDetail partDetail = new PartDetail();

						parse(productObject, partDetail);

						spsp.setPartDetail(partDetail);
						partList.add(spsp);
					}
				}
				// Returns the first entry that has a Product, or null if there is none or the
				// array is empty. Skipped entries here are not counted in NullCount.
				if (partList.size() > 0)
					return partList.get(0);
			} catch (JSONException e) {
				LogUtil.e("配件盘点.error1=" + e.toString());
				e.printStackTrace();
			}
		}
		return null;
	}

	/**
	 * 解析PartDetail
	 * 
	 * @param jsonObject
	 *            字符串对象类
	 * @param partDetail
	 *            排单配件信息类
	 */
	private void parse(JSONObject jsonObject, PartDetail partDetail) {

		// Fields are read in order, and the first missing or mistyped key stops the rest. The
		// exception is printed rather than thrown, so callers cannot tell a partial PartDetail
		// from a full one.
		try {
			partDetail.setID(jsonObject.getString(PartDetail.Key.ID));
			partDetail.setCode(jsonObject.getString(PartDetail.Key.Code));
			partDetail.setName(jsonObject.getString(PartDetail.Key.Name));

			partDetail.setPriceIn(jsonObject.getDouble(PartDetail.Key.PriceIn));
			partDetail.setPriceSell(jsonObject
					.getDouble(PartDetail.Key.PriceSell));
			partDetail.setBreed(jsonObject.getString(PartDetail.Key.Breed));
			partDetail.setClassify(jsonObject
					.getString(PartDetail.Key.Classify));

			partDetail.setShelfCode(jsonObject
					.getString(PartDetail.Key.ShelfCode));
			partDetail.setProductTypeStr(jsonObject
					.getString(PartDetail.Key.ProductTypeStr));
			partDetail.setPostscript(jsonObject
					.getString(PartDetail.Key.Postscript));
			partDetail.setSpec(jsonObject.getString(PartDetail.Key.Spec));

			partDetail.setShelfCode(jsonObject
					.getString(PartDetail.Key.ShelfCode));
			partDetail.setUnit(jsonObject.getString(PartDetail.Key.Unit));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取仓库列表
	 * 
	 * @throws IOException
	 */
	public List<Warehouse> getWareList(User user) throws IOException {
		String companyId = user.getCompanyID();
		String url = HttpRequestURL.URL1
				+ DataClass.getUser(context).getHostNum()
				+ HttpRequestURL.URL2
				+ "/Common.ashx?action=getWarehouse&comid=" + companyId;
		LogUtil.e("配件盘点.获取仓库列表.url=" + url);
		HttpRequest httpRequest = new HttpRequest();
		String resjson = httpRequest.sendGet(url);

		// Unlike the DeclareDataDao lookups, an empty reply returns null here instead of throwing.
		if (resjson.equals("")) {
			return null;
		}

		ArrayList<Warehouse> list = new ArrayList<Warehouse>();

		try {
			// The reply is an object with the warehouse array under the Warehouse.Key.Table key,
			// not a bare array, and a reply without that key returns null.
			JSONObject jsonObject = new JSONObject(resjson);
			JSONArray jsonArray = jsonObject.getJSONArray(Warehouse.Key.Table);
			for (int i = 0; i < jsonArray.length(); i++) {
				Warehouse wh = new Warehouse();

				// A missing key in any warehouse returns null for the whole call, discarding the
				// warehouses already read.
				wh.setID(jsonArray.getJSONObject(i).getString(Warehouse.Key.ID));

				wh.setState(jsonArray.getJSONObject(i).getString(
						Warehouse.Key.State));
				wh.setName(jsonArray.getJSONObject(i).getString(
						Warehouse.Key.Name));
				wh.setParentID(jsonArray.getJSONObject(i).getString(
						Warehouse.Key.ParentID));
				wh.setPostscript(jsonArray.getJSONObject(i).getString(
						Warehouse.Key.Postscript));
				wh.setType(jsonArray.getJSONObject(i).getString(
						Warehouse.Key.Type));
				wh.setUserID(jsonArray.getJSONObject(i).getString(
						Warehouse.Key.UserID));
				list.add(wh);
			}
		} catch (JSONException e) {
			return null;
		}

		return list;
	}

	/**
	 * 提交盘点记录
	 * 
	 * @param user
	 * @param productid
	 *            配件ID
	 * @param count
	 *            手动输入的库存盘点数量
	 * @param warehouse
	 *            仓库名称
	 * @param note
	 *            配件备注
	 * @throws IOException
	 */
	public VerificationModel addTakeStock(User user, String productid,
			String count, String warehouse, String note) throws IOException {

		// String.valueOf turns a null warehouse or note into the text "null" before encoding, so
		// the word is sent rather than the call failing; count and productid go into the body as
		// given.
		String url = HttpRequestURL.URL1
				+ DataClass.getUser(context).getHostNum()
				+ HttpRequestURL.URL2 + "api.ashx?action=addTakeStock";
		// Warehouse and note are URL encoded as utf-8 in the form body. The body begins with '&'.
		String data = "&userid=" + user.getID() + "&comid=" + user.getCompanyID()
				+ "&count=" + count + "&warehouse="
				+ URLEncoder.encode(String.valueOf(warehouse), "utf-8") + "&postscript="
				+ URLEncoder.encode(String.valueOf(note), "utf-8") + "&pid=" + productid;
		LogUtil.e("配件盘点.盘点.url=" + url + data);

		// The reply must be an object with "ret" and "msg" keys, which are copied into
		// VerificationModel without checking ret.
		String resjson = HttpRequest.sendPost(url, data);
		if (("").equals(resjson) == false) {
			try {
				VerificationModel vm = new VerificationModel();
				JSONObject object = new JSONObject(resjson);
				vm.setRet(object.getString("ret"));
				vm.setMsg(object.getString("msg"));
				// A missing key prints the error and returns null, the same result as an empty
				// reply.
				return vm;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

}
