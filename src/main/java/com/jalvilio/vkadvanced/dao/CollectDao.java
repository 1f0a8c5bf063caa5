/*
 * Fetches a company's display settings with one GET to the common handler, using the host of the
 * user stored for the context. It copies three string flags into a CollectInfo.
 */
package com.jalvilio.vkadvanced.dao;

import android.content.Context;

import com.branoto.net.HttpRequest;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.CollectInfo;
import com.jalvilio.vkadvanced.bean.DataClass;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectDao {
	private Context context;

	private CollectDao() {
	}

	/**
	 * Shares one instance and replaces its context on each call, like the other DAO singletons.
	 */
	public static CollectDao getInstance(Context context) {
		if (dao == null) {
			dao = new CollectDao();
		}
		dao.context = context;
		return dao;
	}

	private static CollectDao dao;

	/**
	 * 获取公司设置中的显示项
	 */
	public CollectInfo getCompanySet(int userID)
			throws IOException {

		String jsonStr = HttpRequest.sendGet(HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
				+ "Common.ashx?action=getcompanyset" + "&comid=" + userID);
		if (!jsonStr.equals("")) {
			try {

				CollectInfo collectInfo = new CollectInfo();
				JSONObject jsonObject = new JSONObject(jsonStr);
				// All three keys are required; if any is missing the JSONException is swallowed
				// and the method returns null, just as for an empty reply.
				String Collect1Show = jsonObject.getString(CollectInfo.Key.Collect1Show);
				String Collect2Show = jsonObject.getString(CollectInfo.Key.Collect2Show);
				String CollectShow = jsonObject.getString(CollectInfo.Key.CollectShow);
				collectInfo.setCollect1Show(Collect1Show);
				collectInfo.setCollect2Show(Collect2Show);
				collectInfo.setCollectShow(CollectShow);
				return collectInfo;
			} catch (JSONException e) {
			}
			return null;
		} else {
			return null;
		}

	}

}
