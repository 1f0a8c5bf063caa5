/*
 * Finds the order attached to a task with a GET to searchOrder and keeps the ID and warehouse of
 * the first table row in an Order.
 */
package com.jalvilio.vkadvanced.dao;

import android.content.Context;

import com.branoto.net.HttpRequest;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.Order;
import com.jalvilio.vkadvanced.bean.Task;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchOrderDao {
	private Context context;
	public SearchOrderDao(Context context){
		this.context = context;
	}
	
	public Order getOrderID(Task task) throws IOException{
		String url =HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
				+ "PartDetail.ashx?action=searchOrder&taskId="+ task.getID();
		String result = HttpRequest.sendGet(url);

		// Returns null for an empty reply, and also for an empty table or a missing field, since
		// reading row 0 then throws a JSONException that is caught.
		if (!"".equals(result)) {
			Order order = new Order();
			try {
				JSONObject obj0 = new JSONObject(result);
				JSONArray object = obj0.getJSONArray(Order.Key.Table);
				order.setID(object.getJSONObject(0).getString(Order.Key.ID));
				order.setWarehouse(object.getJSONObject(0).getString(Order.Key.Warehouse));
			} catch (JSONException e) {
				order = null;
			}
			return order;
		} else {
			return null;
		}
	}
}
