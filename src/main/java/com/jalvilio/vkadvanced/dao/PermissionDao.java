/*
 * Asks the server whether a user has access to a menu entry and returns the raw response body from
 * common.ashx for the caller to interpret. It keeps one shared instance, and the context replaced
 * on each getInstance call supplies the host number for the URL.
 */
package com.jalvilio.vkadvanced.dao;

import android.content.Context;

import com.branoto.net.HttpRequest;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.util.LogUtil;

import java.io.IOException;
import java.net.URLEncoder;

public class PermissionDao {
    private static PermissionDao dao;
    private Context context;

    private PermissionDao() {
    }

    public static PermissionDao getInstance(Context context) {
        if (dao == null) {
            dao = new PermissionDao();
        }
        dao.context = context;
        return dao;
    }

    private static final String TAG = "task123";

    /**
     * 判断用户当前权限
     *
     * @param userid 用户Id
     * @param key    权限DM码
     * @return String
     **/
    public String getMenuJson(String userid, String key) throws IOException {
        // Only the menu key is URL-encoded; userid is appended as given.
        String encodeKey = URLEncoder.encode(key, "utf-8");
        final String url = HttpRequestURL.URL1 + DataClass.getUser(this.context).getHostNum()
                + HttpRequestURL.URL2
                + "/common.ashx?action=getMenutJosn&userid="
                + userid
                + "&menu="
                + encodeKey;
        LogUtil.e(TAG, "getMenuJson.url=" + url);
        // Returned unparsed. An IOException from the request reaches the caller.
        return HttpRequest.sendGet(url);
    }
}
