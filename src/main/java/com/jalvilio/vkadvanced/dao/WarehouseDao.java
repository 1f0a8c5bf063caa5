/*
 * Loads a company's warehouses with one POST and maps each row of the reply's table array onto a
 * Warehouse. It keeps no state and reads the host number from the User passed in, not from a
 * stored Context.
 */
package com.jalvilio.vkadvanced.dao;

import com.branoto.net.HttpRequest;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.Warehouse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 仓库管理
 *
 */

public class WarehouseDao {
	/**
	 * 仓库列表
	 * 
	 * @param user
	 *            user对象
	 * @return List 仓库列表
	 * @throws IOException
	 *             IO异常
	 */
	public List GetWarehouseListDAO(User user) throws IOException {
		String baseUrl = HttpRequestURL.URL1;
		String hostNum = user.getHostNum();
		String url2 = HttpRequestURL.URL2;
		String urlMethod = "/PartDetail.ashx?action=getWarehouse";
		String companyID = user.getCompanyID();
		// 组装URL，并提交网络请求返回json字符串数据
		String url = baseUrl + hostNum + url2 + urlMethod + "&companyId=" + companyID;
		// An empty form body is posted, because companyId already travels in the query string.
		String result = HttpRequest.sendPost(url, "");
		ArrayList<Warehouse> list = new ArrayList<>();
		if (!result.equals("")) {
			try {
				// The rows sit in an array under Warehouse.Key.Table. A missing key in any row
				// returns null instead of a partial list, while an empty array gives an empty
				// list.
				JSONArray items = new JSONObject(result).getJSONArray(Warehouse.Key.Table);
				for (int i = 0; i < items.length(); i++) {
					Warehouse model = new Warehouse();
					model.setID(items.getJSONObject(i).getString(Warehouse.Key.ID));
					model.setState(items.getJSONObject(i).getString(Warehouse.Key.State));
					model.setName(items.getJSONObject(i).getString(Warehouse.Key.Name));
					model.setParentID(items.getJSONObject(i).getString(Warehouse.Key.ParentID));
					model.setPostscript(items.getJSONObject(i).getString(Warehouse.Key.Postscript));
					model.setType(items.getJSONObject(i).getString(Warehouse.Key.Type));
					model.setUserID(items.getJSONObject(i).getString(Warehouse.Key.UserID));
					list.add(model);
				}
				return list;
			} catch (JSONException e) {
				return null;
			}
		} else {
			return null;
		}

	}
}
