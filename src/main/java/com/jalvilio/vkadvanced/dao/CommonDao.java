/*
 * Loads storage bins from every warehouse with one GET to the common handler. It builds a
 * StorageBin from the ID, Name, Postscript, IsShow and Sort fields of each array element. An empty
 * reply, or one that fails to parse, ends in an IOException.
 */
package com.jalvilio.vkadvanced.dao;

import android.content.Context;

import com.branoto.net.HttpRequest;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.StorageBin;
import com.jalvilio.vkadvanced.util.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonDao {
    private Context context;

    private CommonDao() {

    }

    private static CommonDao dao;

    /**
     * Returns the one shared instance, created on the first call; each call replaces the context
     * used to find the user's host.
     */
    public static CommonDao getInstance(Context context) {
        if (dao == null) {
            dao = new CommonDao();
        }
        dao.context = context;
        return dao;
    }

    /**
     * 工单添加换件，新增单时，选送点维修时获取所有仓库的库位
     * @param comid
     * @param page
     * @param pageSize
     * @return
     */
    public List<StorageBin> getShelfCode2List(String comid,int page, int pageSize)
            throws IOException {

        // isAll=1 is always sent, so only page and pageSize vary between calls.
        String params = "&page=" + page + "&pageSize=" + pageSize + "&isAll=1";
        String url = HttpRequestURL.URL1 +  DataClass.getUser(context).getHostNum()
                + HttpRequestURL.URL2 + "Common.ashx?action=getShelfCode2List&comid="+comid + params;
        LogUtil.e("新增单时 选送点维修 获取库位.url=" + url);
        String result = HttpRequest.sendGet(url);

        if (!"".equals(result)) {
            try {
                List<StorageBin> listStorageBin = new ArrayList<StorageBin>();
                JSONArray jsonArray = new JSONArray(result);
                // Every element must have all five fields with the expected types; one bad element
                // stops the loop and no partial list is returned.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                    long id = jsonObject.getLong("ID");
                    String Name = jsonObject.getString("Name");
                    String Postscript = jsonObject.getString("Postscript");
                    int IsShow = jsonObject.getInt("IsShow");
                    int Sort = jsonObject.getInt("Sort");
                    StorageBin last = new StorageBin(id, Name, Postscript,
                            IsShow, Sort);
                    listStorageBin.add(last);
                }
                return listStorageBin;
            } catch (JSONException e) {
                LogUtil.e(e.getMessage());
                e.printStackTrace();
            }

        }
        // Reached both for an empty reply and after a logged JSONException. A reply of "[]" does
        // not come here; it returns an empty list.
        throw new IOException();
    }

}
