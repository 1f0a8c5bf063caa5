/*
 * Fetches the salesmen of a company from PartDetail.ashx?action=getSalesman and maps each row of
 * the array under Salesman.Key.Table to a Salesman bean. The context passed to the constructor is
 * used only to read the host number through DataClass.
 */
package com.jalvilio.vkadvanced.dao;

import android.content.Context;

import com.branoto.net.HttpRequest;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.Salesman;
import com.jalvilio.vkadvanced.bean.User;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SalesmanDao {
	private Context context;

	public SalesmanDao(Context context){
		this.context = context;
	}

	//选择销售员
	public List GetSalesmanListDAO(User user) throws IOException{
		// The method returns a raw List, although it only ever fills it with Salesman objects, so
		// callers must cast the elements.
		String result = HttpRequest.sendGet(HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 
				+ "PartDetail.ashx?action=getSalesman&companyId=" + user.getCompanyID());
		// Null covers both an empty reply and any missing table or string field, because a single
		// JSON error discards the whole partly built list.
		if (!result.equals("")) {
			List<Salesman> SalesmanList = null;
			try {
				JSONObject obj0 = new JSONObject(result);
				JSONArray object = obj0.getJSONArray(Salesman.Key.Table);
				SalesmanList = new ArrayList<Salesman>();
				for (int i = 0; i < object.length(); i++) {
					Salesman array = new Salesman();
					array.setID(object.getJSONObject(i).getString(Salesman.Key.ID));
					array.setUserID(object.getJSONObject(i).getString(Salesman.Key.UserID));
					array.setName(object.getJSONObject(i).getString(Salesman.Key.Name));
					array.setParentID(object.getJSONObject(i).getString(Salesman.Key.ParentID));
					array.setPostscript(object.getJSONObject(i).getString(Salesman.Key.Postscript));
					array.setState(object.getJSONObject(i).getString(Salesman.Key.State));
					array.setType(object.getJSONObject(i).getString(Salesman.Key.Type));
					SalesmanList.add(array);
				}
				return SalesmanList;
			} catch (JSONException e) {
				return null;
			}
		} else {
			return null;
		}
	}
}
