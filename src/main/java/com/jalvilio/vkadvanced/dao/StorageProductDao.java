/*
 * Searches a named warehouse for parts matching a key and returns them together with paging
 * details. The request goes to PartDetail.ashx with the company ID, the encoded warehouse name and
 * the encoded key. The reply is a JSON object: its Table array becomes StorageProduct beans, and
 * its ResponseInfo array fills one ResponseInfo. Unlike the singleton DAOs, each instance holds
 * the Context given to its constructor and uses it to look up the host number.
 */
package com.jalvilio.vkadvanced.dao;

import android.content.Context;

import com.branoto.net.HttpRequest;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.ResponseInfo;
import com.jalvilio.vkadvanced.bean.StorageProduct;
import com.jalvilio.vkadvanced.bean.StorageProductInfo;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StorageProductDao {
	private Context context;
	
	public StorageProductDao(Context context) {
		this.context = context;
	}
	
	/**
	 * 获取仓库的配件
	 * @param stockName 仓库名称
	 * @param companyId 公司ID
	 * @param keys 查询条件
	 * @return
	 * @throws IOException
	 */
	public StorageProductInfo getStorageProductList(String stockName, int companyId, String keys) throws IOException {
		// Both values are UTF-8 URL encoded, so names with spaces or non-ASCII characters survive
		// the query string; a null argument throws before the request. The condition parameter is
		// always sent empty.
		String fromware = URLEncoder.encode(stockName, "utf-8");
		String key = URLEncoder.encode(keys, "utf-8"); 

		String urlStr = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum()
				+ HttpRequestURL.URL2 + "/PartDetail.ashx?action=search&companyId=" + companyId ;
		urlStr += "&condition=&Warehouse=" + fromware +"&key=" + key;
		String resultJSON = HttpRequest.sendGet(urlStr);
		
		// An empty reply returns null, and a JSON error also returns null without logging
		// anything.
		if(!resultJSON.equals("")) {
			try {
				StorageProductInfo storageProductInfo = new StorageProductInfo();
				ResponseInfo info = new ResponseInfo();
				JSONObject object = new JSONObject(resultJSON);
				JSONArray array = object.getJSONArray(StorageProduct.Key.Table);
				// Both arrays must be present, otherwise getJSONArray throws and the whole result
				// is null, even if the product rows were valid.
				JSONArray array2 = object.getJSONArray("ResponseInfo");
				
				ArrayList<StorageProduct> list = new ArrayList<StorageProduct>();
				for(int i = 0; i < array.length(); i++) {
					StorageProduct product = new StorageProduct();
					// Every field, including prices and counts, is read with getString and stored
					// as text, so callers must convert any value they calculate with.
					product.setAddTime(array.getJSONObject(i).getString(StorageProduct.Key.AddTime));
					product.setBreed(array.getJSONObject(i).getString(StorageProduct.Key.Breed));
					product.setClassify(array.getJSONObject(i).getString(StorageProduct.Key.Classify));
					product.setCode(array.getJSONObject(i).getString(StorageProduct.Key.Code));
					product.setCountLeave(array.getJSONObject(i).getString(StorageProduct.Key.CountLeave));
					product.setID(array.getJSONObject(i).getString(StorageProduct.Key.ID));
					product.setName(array.getJSONObject(i).getString(StorageProduct.Key.Name));
					product.setPostscript(array.getJSONObject(i).getString(StorageProduct.Key.Postscript));
					product.setPriceIn(array.getJSONObject(i).getString(StorageProduct.Key.PriceIn));
					product.setPriceSell(array.getJSONObject(i).getString(StorageProduct.Key.PriceSell));
					product.setSpec(array.getJSONObject(i).getString(StorageProduct.Key.Spec));
					product.setUnit(array.getJSONObject(i).getString(StorageProduct.Key.Unit));
					product.setUserID(array.getJSONObject(i).getString(StorageProduct.Key.UserID));
					product.setWarehouse(array.getJSONObject(i).getString(StorageProduct.Key.Warehouse));
					list.add(product);
				}
				
				// Every entry writes into the same info object, so if the array holds two entries,
				// the second one's message and page values are the ones kept. With zero entries,
				// info keeps its initial state.
				for(int j = 0; j < array2.length(); j++) {
					info.setMessage(array2.getJSONObject(j).getString(ResponseInfo.Key.Message));
					info.setPageCount(array2.getJSONObject(j).getString(ResponseInfo.Key.PageCount));
					info.setPageNow(array2.getJSONObject(j).getString(ResponseInfo.Key.PageNow));
					info.setPageRowCount(array2.getJSONObject(j).getString(ResponseInfo.Key.PageRowCount));
				}

				storageProductInfo.setList(list);
				storageProductInfo.setInfo(info);
				return storageProductInfo;
			} catch (JSONException e) {
				return null;
			}
		}
		return null;
	}
}
