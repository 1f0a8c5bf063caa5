/*
 * Looks up warehouse stock for a company: one call lists the company's warehouses, and another
 * pages through stock rows for a warehouse and a search text. getProductStockList encodes the
 * warehouse and query, fetches a JSON array, and hands each row's nested Product object to parse,
 * which fills a PartDetail. Rows whose Product is null are skipped and tallied in NullCount.
 * getWareList reads the Table array from a JSON object reply. The singleton keeps the most recent
 * Context, which both requests use to look up the host number.
 */
package com.jalvilio.vkadvanced.dao;

import android.content.Context;

import com.branoto.net.HttpRequest;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.PartDetail;
import com.jalvilio.vkadvanced.bean.StockSearchPart;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.Warehouse;
import com.jalvilio.vkadvanced.util.LogUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StockSearchDao {
	private static StockSearchDao dao;
	private Context context;
	
	private StockSearchDao(){
		
	}
	
	public static StockSearchDao getInstance(Context context){
		if(null == dao){
			dao = new StockSearchDao();
		}
		// Replaced on every call, so requests use the context of the latest caller.
		dao.context = context;
		return dao;
	}
	/**
	 * Incremented once for each stock row whose Product is null. This class only ever increments
	 * it, so on the shared instance it is a running total across calls unless a caller resets it.
	 */
	public int NullCount = 0;
	/**
	 * 获取库存查询-配件搜索,配件信息 
	 * @param user
	 * @param fromware
	 * @param keys
	 * @param _page
	 * @param _pagesize
	 * @return
	 * @throws IOException 
	 */
	public List<StockSearchPart> getProductStockList(User user, String fromware,
			String keys, String _page, String _pagesize) throws IOException {
		String comid = user.getCompanyID();
		// UTF-8 URL encoding turns spaces into "+" and non-ASCII text into percent escapes, so "a
		// b" becomes "a+b". A null keys or fromware throws before any request is sent. The page
		// and page size are appended unencoded, and type is always 1.
		String key = URLEncoder.encode(keys, "utf-8");
		String ware = URLEncoder.encode(fromware, "utf-8");
		String urlStr = HttpRequestURL.URL1
				+ DataClass.getUser(context).getHostNum()
				+ HttpRequestURL.URL2
				+ "api.ashx?action=getProductStockList&comid=" + comid
				+ "&warehouse=" + ware + "&query=" + key + "&page=" + _page
				+ "&pageSize=" + _pagesize + "&type=1";
		LogUtil.e("task123", "库存查询.获取仓库的配件.url = " + urlStr);
		String resultJSON = HttpRequest.sendGet(urlStr);

		if (!"".equals(resultJSON)) {
			try {
				List<StockSearchPart> list = new ArrayList<StockSearchPart>();
				JSONArray array = new JSONArray(resultJSON);

				for (int i = 0; i < array.length(); i++) {
					JSONObject objInfo = array.getJSONObject(i);
					StockSearchPart stock = new StockSearchPart();

					stock.setID(objInfo.getString("ID"));
					stock.setWarehouse(objInfo.getString("Warehouse"));
					stock.setCountLeave(objInfo.getDouble("CountLeave"));
					stock.setLeastStock(objInfo.getDouble("LeastStock"));

					// isNull is true both when Product is missing and when it is JSON null; either
					// way the row is left out of the list instead of being added without part
					// detail.
					boolean nullcheck = objInfo.isNull("Product");

					if (!nullcheck) {
						JSONObject objProduct = objInfo
								.getJSONObject("Product");

						PartDetail part = new PartDetail();
						// parse catches its own JSONException, so a malformed Product leaves part
						// only partly filled, but the row is still added.
						parse(objProduct, part);

						stock.setPartDetail(part);
						list.add(stock);
					} else {
						NullCount++;
					}
				}

				return list;
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return null;
	}
	
	//产品信息格式处理方法 
	private void parse(JSONObject objProduct, PartDetail part) {
		// Fields are filled in order. A missing key, or a non-numeric price, stops filling at that
		// point and leaves the later fields unset; the exception is only printed.
		try {
			part.setID(objProduct.getString(PartDetail.Key.ID));
			part.setCode(objProduct.getString(PartDetail.Key.Code));
            part.setName(objProduct.getString(PartDetail.Key.Name));
            part.setPriceIn(objProduct.getDouble(PartDetail.Key.PriceIn));
            part.setPriceSell(objProduct.getDouble(PartDetail.Key.PriceSell));
            part.setBreed(objProduct.getString(PartDetail.Key.Breed));
            part.setClassify(objProduct.getString(PartDetail.Key.Classify));
            part.setShelfCode(objProduct.getString(PartDetail.Key.ShelfCode));
            part.setProductTypeStr(objProduct.getString(PartDetail.Key.ProductTypeStr));
            part.setPostscript(objProduct.getString(PartDetail.Key.Postscript));
            
            part.setShelfCode(objProduct.getString(PartDetail.Key.ShelfCode));
            part.setUnit(objProduct.getString(PartDetail.Key.Unit));
            
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	//获取库存查询仓库 
	public List<Warehouse> getWareList(User user) throws IOException {
		String comid = user.getCompanyID();
		String urlStr = HttpRequestURL.URL1 
				+ DataClass.getUser(context).getHostNum()
				+ HttpRequestURL.URL2
				+ "/Common.ashx?action=getWarehouse&comid=" + comid;
		LogUtil.e("task123", "库存查询.获取仓库列表.url = " + urlStr);
		String resultJSON = HttpRequest.sendGet(urlStr);
		
		// The list exists before the request but is returned only after a successful parse. A
		// blank reply or a JSON error both return null, while an empty Table array returns an
		// empty list.
		List<Warehouse> list = new ArrayList<Warehouse>();
		if(!"".equals(resultJSON)) {
			try {
				JSONObject object = new JSONObject(resultJSON);
				// Here the reply is an object that wraps the rows in its Table array, unlike
				// getProductStockList, whose reply is the array itself.
				JSONArray array = object.getJSONArray(Warehouse.Key.Table);
				for(int i = 0; i < array.length(); i++) {
					Warehouse ware = new Warehouse();
					ware.setID(array.getJSONObject(i).getString(Warehouse.Key.ID));
					ware.setState(array.getJSONObject(i).getString(Warehouse.Key.State));
					ware.setName(array.getJSONObject(i).getString(Warehouse.Key.Name));
					ware.setParentID(array.getJSONObject(i).getString(Warehouse.Key.ParentID));
					ware.setPostscript(array.getJSONObject(i).getString(Warehouse.Key.Postscript));
					ware.setType(array.getJSONObject(i).getString(Warehouse.Key.Type));
					ware.setUserID(array.getJSONObject(i).getString(Warehouse.Key.UserID));
					list.add(ware);
				}
				return list;
			} catch (JSONException e) {
				return null;
			}
		}
		return null;
	}

}
