/*
 * Wraps three GET calls to the server's api.ashx endpoint for WeChat work orders: listing them,
 * cancelling them, and turning them into tasks. Each call builds its address from
 * HttpRequestURL.URL1, the host number of the user that DataClass returns for the stored context,
 * and HttpRequestURL.URL2, so getInstance must be called with a usable Context first. The one
 * shared instance keeps whichever Context was passed last. Each method returns null when the reply
 * is the empty string or fails JSON parsing, while an IOException from the request reaches the
 * caller.
 */
package com.jalvilio.vkadvanced.dao;

import android.content.Context;

import com.branoto.net.HttpRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.ResponseInfo;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.bean.WechatTask;
import com.jalvilio.vkadvanced.bean.WechatTaskInfo;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信报修的base层
 */

public class WechatTaskDao {
    /**
     * Lazily created shared instance that getInstance returns.
     */
    private static WechatTaskDao dao;
    /**
     * Used only to look up the current user for the host number; replaced on every getInstance
     * call.
     */
    private Context context;

    private WechatTaskDao() {
    }

    /**
     * Overwrites the shared instance's context with mcontext before returning it, so a later call
     * with another Context changes the host used by every holder of this object.
     */
    public static WechatTaskDao getInstance(Context mcontext) {
        if (dao == null) {
            dao = new WechatTaskDao();
        }
        dao.context = mcontext;
        return dao;
    }

    /**
     * 微信工单列表
     *
     * @param comid    客户端类型
     * @param state    状态
     * @param query    查询条件
     * @param page     页码
     * @param pageSize 未发送到服务器
     * @return 解析失败或返回为空时为 null
     */
    public WechatTaskInfo getWechatTaskList(String comid, String state, String query, String page, String pageSize) throws IOException {
        // The query text is URL-encoded; the other parameters are concatenated as they are.
        // pageSize is never sent.
        String result = HttpRequest.sendGet(HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "/api.ashx?action=weixinTask&comid=" + comid + "&states=" + state + "&page=" + page + "&query=" + URLEncoder.encode(String.valueOf(query), "UTF-8"));
        // For comid "1", state "0", page "2" and query "pump 3", the request above ends in
        // "&comid=1&states=0&page=2&query=pump+3", because URLEncoder turns a space into a plus;
        // String.valueOf turns a null query into the text null.
        WechatTaskInfo wechatTaskInfo = null;
        if (!"".equals(result)) {
            try {
                List<WechatTask> wechatTasks = new ArrayList<>();
                WechatTaskInfo taskInfo = new WechatTaskInfo();
                // The reply must be an object holding both a WechatTask array and a
                // ResponseInfo.Key.ResponseInfoTable array. If either key is missing, getJSONArray
                // throws and the method returns null.
                JSONObject jsonObject = new JSONObject(result);
                JSONArray wechatTasksArray = jsonObject.getJSONArray("WechatTask");//列表信息
                JSONArray responseInfoArray = jsonObject.getJSONArray(ResponseInfo.Key.ResponseInfoTable);
                ResponseInfo responseInfo = null;
                if (responseInfoArray != null) {
                    responseInfo = new ResponseInfo();
                    // Paging data comes only from the first element of the table. An empty table
                    // throws JSONException here, which also ends in null.
                    responseInfo.setMessage(responseInfoArray.getJSONObject(0).getString(ResponseInfo.Key.Message));
                    responseInfo.setPageCount(responseInfoArray.getJSONObject(0).getString(ResponseInfo.Key.PageCount));
                    responseInfo.setPageNow(responseInfoArray.getJSONObject(0).getString(ResponseInfo.Key.PageNow));
                    responseInfo.setPageRowCount(responseInfoArray.getJSONObject(0).getString(ResponseInfo.Key.PageRowCount));
                }
                Gson gson = new com.google.gson.Gson();
                // The anonymous TypeToken subclass keeps the generic ArrayList<WechatTask> type,
                // so Gson builds WechatTask objects for the elements.
                Type listType = new TypeToken<ArrayList<WechatTask>>() {
                }.getType();
                // The array is turned back into text so Gson can map each element to WechatTask by
                // field name. Only JSONException is caught below, so an exception thrown by Gson
                // passes to the caller.
                wechatTasks = gson.fromJson(wechatTasksArray.toString(), listType);
                taskInfo.setResponseInfo(responseInfo);
                // A fresh ArrayList copy of the parsed list is what gets stored.
                taskInfo.setWechatTasks(new ArrayList<WechatTask>(wechatTasks));
                wechatTaskInfo = taskInfo;
            } catch (JSONException e) {
                // Parse errors are only printed; wechatTaskInfo is still null, so null is
                // returned.
                e.printStackTrace();
            }

        }
        return wechatTaskInfo;
    }

    /**
     * 取消微信 下达
     *
     * @param userid 用户id
     * @param ids    微信工单id
     * @return 解析失败或返回为空时为 null
     */
    public VerificationModel cancelWechatTask(String userid, String ids) throws IOException {
        // userid and ids are appended as they are, without URL encoding.
        String result = HttpRequest.sendGet(HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "/api.ashx?action=cancelWechatTask&userid=" + userid + "&ids=" + ids);
        VerificationModel verificationModel = null;
        if (!"".equals(result)) {
            try {
                VerificationModel model = new VerificationModel();
                JSONObject jsonObject = new JSONObject(result);
                // Both "ret" and "msg" must be present; a missing key throws JSONException and the
                // method returns null.
                model.setRet(jsonObject.getString("ret"));
                model.setMsg(jsonObject.getString("msg"));
                verificationModel = model;
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return verificationModel;
    }

    /**
     * 微信报修下达任务
     *
     * @param userid 用户id
     * @param ids    微信工单id
     * @return 解析失败或返回为空时为 null
     */
    public VerificationModel wechatTaskToTask(String userid, String ids) throws IOException {
        // Same pattern as cancelWechatTask with action=wechatTaskToTask: the raw userid and ids go
        // into the query, and the reply's ret and msg fill a VerificationModel.
        String result = HttpRequest.sendGet(HttpRequestURL.URL1 + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2 + "/api.ashx?action=wechatTaskToTask&userid=" + userid + "&ids=" + ids);
        VerificationModel verificationModel = null;
        if (!"".equals(result)) {
            try {
                VerificationModel model = new VerificationModel();
                JSONObject jsonObject = new JSONObject(result);
                model.setRet(jsonObject.getString("ret"));
                model.setMsg(jsonObject.getString("msg"));
                verificationModel = model;
            } catch (JSONException e) {
                // A reply that is not a JSON object with ret and msg lands here and yields null.
                e.printStackTrace();
            }

        }
        return verificationModel;
    }


}
