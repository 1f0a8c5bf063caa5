/*
 * Looks up the change order linked to a task by posting the task ID to searchChangeOrder, then
 * reads the source and target IDs and names into a SearchChangeOrder. The single instance is
 * created eagerly, and getInstance overwrites its shared context on each call.
 */
package com.jalvilio.vkadvanced.dao;

import android.content.Context;

import com.branoto.net.HttpRequest;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.SearchChangeOrder;
import com.jalvilio.vkadvanced.bean.Task;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchChangeOrderDao {
	
	private static SearchChangeOrderDao dao = new SearchChangeOrderDao();
	private Context context;
	private SearchChangeOrderDao(){
	}
	
	public static SearchChangeOrderDao getInstance(Context context){
		dao.context = context;
		return dao;
	}

	public SearchChangeOrder getChangeOrder(Task task) throws IOException{
        // Only the first row of the returned table is read. An empty table makes getJSONObject(0)
        // throw, which is caught and turns the result into null, as an empty reply also does.
        String url = HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
				+ "/PartDetail.ashx?action=searchChangeOrder";
		String data = "TaskId=" + task.getID();
		String result = HttpRequest.sendPost(url,data);

		if (!"".equals(result)) {
			SearchChangeOrder co = new SearchChangeOrder();
			try {
				JSONObject obj0 = new JSONObject(result);
				JSONArray object = obj0.getJSONArray(SearchChangeOrder.Key.Table);
				co.setID(object.getJSONObject(0).getString(SearchChangeOrder.Key.ID));
				co.setFromID(object.getJSONObject(0).getString(SearchChangeOrder.Key.FromID));
				co.setFromName(object.getJSONObject(0).getString(SearchChangeOrder.Key.FromName));
				co.setToID(object.getJSONObject(0).getString(SearchChangeOrder.Key.ToID));
				co.setToName(object.getJSONObject(0).getString(SearchChangeOrder.Key.ToName));
			} catch (JSONException e) {
				co = null;
			}
			return co;
		} else {
			return null;
		}

	}
}
