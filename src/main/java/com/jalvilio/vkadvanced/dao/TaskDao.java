/*
 * Wraps the work-order service's HTTP endpoints for the app: each public method builds a request
 * address from HttpRequestURL.URL1, the current user's host number and HttpRequestURL.URL2, sends
 * it and maps the JSON reply into bean objects. Callers first obtain the shared instance through
 * getInstance, whose Context every later call uses to look up the user and, for uploads, the
 * pictures directory. Most calls return the reply synchronously through HttpRequest; the finish
 * upload alone goes through AsyncHttpClient and reports back through a handler. Failure is
 * signalled differently per method: null, an empty list, false, or a thrown IOException.
 */
package com.jalvilio.vkadvanced.dao;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;

import com.branoto.net.HttpRequest;
import com.branoto.tool.JsonHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.image.compress.ImageCompress;
import com.ralvotro.multiphotopicker.model.ImageItem;
import com.jalvilio.connections.AsyncHttpClient;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.connections.RequestParams;
import com.jalvilio.connections.ResponseHandlerInterface;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.DataList;
import com.jalvilio.vkadvanced.bean.FeedBackInfo;
import com.jalvilio.vkadvanced.bean.FinishTask;
import com.jalvilio.vkadvanced.bean.HFDetailFinishWay;
import com.jalvilio.vkadvanced.bean.HFDetailItem;
import com.jalvilio.vkadvanced.bean.MapSearch;
import com.jalvilio.vkadvanced.bean.PayStatusItem;
import com.jalvilio.vkadvanced.bean.ResponseInfo;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.bean.TaskInfo;
import com.jalvilio.vkadvanced.bean.TaskRemind;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.bean.Waiter;
import com.jalvilio.vkadvanced.util.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All methods share one instance; its only state is the Context installed by the most recent
 * getInstance call.
 */
public class TaskDao {

    /**
     * The single shared instance, created lazily on the first getInstance call and never replaced
     * afterwards.
     */
    private static TaskDao dao;
    /**
     * Used to read the logged-in user and host number through DataClass, to send the connectivity
     * broadcast, and to locate the external pictures directory when compressing upload images.
     */
    private Context context;

    /**
     * Private so that getInstance is the only way to obtain the object.
     */
    private TaskDao() {

    }

    /**
     * Returns the shared instance after storing the given context on it, so a call from a second
     * screen replaces the context the first caller installed; keep calling this rather than
     * holding the object across context changes.
     */
    public static TaskDao getInstance(Context context) {

        if (dao == null)
            dao = new TaskDao();

        // Overwritten on every call, not only on creation, so the stored context is always the one
        // passed last.
        dao.context = context;

        return dao;
    }

    /**
     * 获取工单列表（无附加查询条件）
     */
    public TaskInfo getTaskList(User user, String taskType, String state,
                                String page, String pageSize, String query, String waiterId,
                                String query2) throws IOException {
        // Delegates with an empty extra condition, which leaves the query unchanged when it is
        // non-empty and makes it empty when it is empty.
        return getTaskList(user, taskType, state, page, pageSize, query, waiterId, query2, "");
    }

    /**
     * 获取工单列表
     *
     * @param user       用户信息
     * @param taskType   工单类型
     * @param state      状态
     * @param page       页码
     * @param pageSize   分页大小
     * @param query      规则查询
     * @param waiterId   收派单人
     * @param query2     第二查询条件
     * @param accountKey 附加查询条件，与 query 以 AND 连接
     */
    public TaskInfo getTaskList(User user, String taskType, String state,
                                String page, String pageSize, String query, String waiterId,
                                String query2, String accountKey) throws IOException {
        // Only the user's ID goes into the request; the host number is read from DataClass instead
        // of from this user object.
        String userId = user.getID();

        // Merges the two conditions: query "a=1" with accountKey "b=2" becomes "a=1 AND b=2"; an
        // empty query is replaced by accountKey alone; an empty accountKey leaves query untouched.
        if (!TextUtils.isEmpty(query)) {
            if (!TextUtils.isEmpty(accountKey))
                query += " AND " + accountKey;
        } else {
            query = accountKey;
        }


        // Both filter strings are form-encoded as UTF-8 because they can contain spaces and
        // operators such as " AND ", which would otherwise break the query string; the other
        // parameters are appended as given.
        query = URLEncoder.encode(query, "utf-8");
        query2 = URLEncoder.encode(query2, "utf-8");

        // The path is appended straight after URL2 with no leading slash here, unlike several
        // methods below, so the slash handling depends on how URL2 ends.
        String url = HttpRequestURL.URL1
                + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
                + "api.ashx?action=getTaskList" + "&userid=" + userId
                + "&type=" + taskType + "&state=" + state + "&page=" + page
                + "&pageSize=" + pageSize + "&query=" + query + "&waiterId="
                + waiterId + "&query2=" + query2;
        LogUtil.e("task123", "getTaskList.url=" + url + "  query = " + query);

        // Starts empty so that a thrown request leaves it empty and the check below turns that
        // case into null.
        String result = "";
        try {
            result = HttpRequest.sendGet(url);
            // An empty body is treated as "no tasks", not as an error: the caller gets a TaskInfo
            // with an empty list and no ResponseInfo.
            if (result.length() == 0) {
                ArrayList<Task> tasks = new ArrayList<Task>();
                TaskInfo taskInfo = new TaskInfo();
                taskInfo.setTasks(tasks);
                return taskInfo;
            }
        } catch (Exception e) {
            // On any request failure a connectivity broadcast goes out and execution continues
            // with result still empty, so the method then returns null.
            sendBroadcast(url, context);
        }

        // Reached with an empty result only when the request threw, so null here distinguishes a
        // failed request from an empty reply.
        if ("".equals(result))
            return null;

        ArrayList<Task> tasks = new ArrayList<Task>();
        TaskInfo taskInfo = new TaskInfo();
        try {
            JSONObject jObject = new JSONObject(result);
            // The reply must carry both the task array and the response-info table under their
            // keys; if either is missing, org.json throws and the catch below returns null.
            JSONArray jsonArray = jObject.getJSONArray(Task.Key.Task);
            JSONArray responseArray = jObject
                    .getJSONArray(ResponseInfo.Key.ResponseInfoTable);

            ResponseInfo responseInfo = null;
            if (responseArray != null) {
                responseInfo = new ResponseInfo();
                // Only the first row of the response-info table is read; it carries the message
                // and the paging numbers used for further page requests.
                JSONObject object = responseArray.getJSONObject(0);
                responseInfo.setMessage(object
                        .getString(ResponseInfo.Key.Message));
                responseInfo.setPageCount(object
                        .getString(ResponseInfo.Key.PageCount));
                responseInfo.setPageNow(object
                        .getString(ResponseInfo.Key.PageNow));
                responseInfo.setPageRowCount(object
                        .getString(ResponseInfo.Key.PageRowCount));
            }
            // An anonymous TypeToken subclass keeps the generic ArrayList<Task> type at runtime so
            // Gson can build Task elements rather than generic maps.
            Type type = new TypeToken<ArrayList<Task>>() {

            }.getType();
            Gson gson = new Gson();
            // Gson maps the task array onto Task fields by name, unlike getById, which copies each
            // key by hand.
            tasks = gson.fromJson(jsonArray.toString(), type);
            taskInfo.setResponseInfo(responseInfo);
            taskInfo.setTasks(tasks);

        } catch (Exception e) {
            // Any parsing failure, including a missing key or a malformed row, discards the whole
            // page and yields null.
            return null;
        }
        return taskInfo;

    }

    /**
     * Searches tasks by barcode for the user's company and follows the same empty-reply, failure
     * and parsing rules as getTaskList: an empty list on an empty body, null on a failed request
     * or bad JSON.
     */
    public TaskInfo getListbybarcodre(User user, String page, String barcode)
            throws IOException {
        String comId = user.getCompanyID();
        String userId = user.getID();
        // Only the barcode is form-encoded; company ID, user ID and page are appended as they are.
        barcode = URLEncoder.encode(barcode, "utf-8");

        // This path begins with a slash, unlike getTaskList's.
        String url = HttpRequestURL.URL1
                + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
                + "/api.ashx?action=getlistbybarcodre" + "&comid=" + comId
                + "&uid=" + userId + "&page=" + page + "&barcode=" + barcode;
        LogUtil.e("task123", "getListbybarcodre.url=" + url);

        String result = "";
        try {
            result = HttpRequest.sendGet(url);
            // Empty body means no matches, returned as an empty task list without paging info.
            if (result.length() == 0) {
                ArrayList<Task> tasks = new ArrayList<Task>();
                TaskInfo taskInfo = new TaskInfo();
                taskInfo.setTasks(tasks);
                return taskInfo;
            }
        } catch (Exception e) {
            // Same failure path as getTaskList: broadcast, then fall through to the null return
            // below.
            sendBroadcast(url, context);
        }

        // Only a thrown request leaves the result empty here, since an empty reply has already
        // returned.
        if ("".equals(result))
            return null;

        ArrayList<Task> tasks = new ArrayList<Task>();
        TaskInfo taskInfo = new TaskInfo();
        try {
            JSONObject jObject = new JSONObject(result);
            JSONArray jsonArray = jObject.getJSONArray(Task.Key.Task);
            JSONArray responseArray = jObject
                    .getJSONArray(ResponseInfo.Key.ResponseInfoTable);

            ResponseInfo responseInfo = null;
            if (responseArray != null) {
                responseInfo = new ResponseInfo();
                JSONObject object = responseArray.getJSONObject(0);
                responseInfo.setMessage(object
                        .getString(ResponseInfo.Key.Message));
                responseInfo.setPageCount(object
                        .getString(ResponseInfo.Key.PageCount));
                responseInfo.setPageNow(object
                        .getString(ResponseInfo.Key.PageNow));
                responseInfo.setPageRowCount(object
                        .getString(ResponseInfo.Key.PageRowCount));
            }
            Type type = new TypeToken<ArrayList<Task>>() {

            }.getType();
            Gson gson = new Gson();
            tasks = gson.fromJson(jsonArray.toString(), type);
            taskInfo.setResponseInfo(responseInfo);
            taskInfo.setTasks(tasks);

        } catch (Exception e) {
            return null;
        }
        return taskInfo;

    }

    /**
     * The url argument is not used; only the context decides where the broadcast goes.
     */
    private void sendBroadcast(String url, Context context) {
        // A custom action string, so only receivers registered for this exact action react to it;
        // the system connectivity action is not triggered.
        Intent intent2 = new Intent("android.net.conn.CONNECTIVITY_CHANGE2");
        context.sendBroadcast(intent2);
    }

    /**
     * Loads one task by its numeric ID and copies each JSON key into the Task by hand; unlike the
     * other calls, no failed-request broadcast is sent, so an IOException from the request
     * propagates to the caller.
     */
    public Task getById(int id) throws IOException {
        String url = HttpRequestURL.URL1
                + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
                + "/Task.ashx?action=getById&id=" + id;

        LogUtil.e("task123", "getById.url=" + url);

        // An empty reply gives null before any parsing is attempted.
        String result = HttpRequest.sendGet(url);
        if ("".equals(result))
            return null;

        // Every key below is required: org.json's getString, getBoolean, getInt and getDouble
        // throw when a key is absent or cannot be coerced, and the catch then returns null for the
        // whole task.
        Task task = new Task();
        try {
            JSONObject jsonObject = new JSONObject(result);
            // Server dates in the "/Date(...)/" form are reduced to their inner text by getTimeInt
            // before being stored.
            task.setAddTime(getTimeInt(jsonObject.getString(Task.Key.AddTime)));
            task.setReceiveTask(jsonObject.getBoolean(Task.Key.ReceiveTask));
            task.setBarCode(jsonObject.getString(Task.Key.BarCode));
            task.setBillCode(jsonObject.getString(Task.Key.BillCode));
            task.setSwiftNumber(jsonObject.getString(Task.Key.SwiftNumber));
            task.setBrokenPhenomenon(jsonObject
                    .getString(Task.Key.BrokenPhenomenon));
            task.setBrokenReason(jsonObject.getString(Task.Key.BrokenReason));
            task.setBuyAddress(jsonObject.getString(Task.Key.BuyAddress));
            task.setBuyerAddress(jsonObject.getString(Task.Key.BuyerAddress));
            task.setBuyerCity(jsonObject.getString(Task.Key.BuyerCity));
            task.setBuyerCityID(jsonObject.getString(Task.Key.BuyerCityID));
            task.setBuyerDistance(jsonObject.getString(Task.Key.BuyerDistance));
            task.setBuyerDistrict(jsonObject.getString(Task.Key.BuyerDistrict));
            task.setBuyerDistrictID(jsonObject
                    .getString(Task.Key.BuyerDistrictID));
            task.setBuyerFullAddress(jsonObject
                    .getString(Task.Key.BuyerFullAddress));
            task.setBuyerName(jsonObject.getString(Task.Key.BuyerName));
            task.setBuyerPhone(jsonObject.getString(Task.Key.BuyerPhone));
            task.setBuyerPhone2(jsonObject.getString(Task.Key.BuyerPhone2));
            task.setBuyerPostscript(jsonObject
                    .getString(Task.Key.BuyerPostscript));
            task.setBuyerTown(jsonObject.getString(Task.Key.BuyerTown));
            task.setBuyerTownID(jsonObject.getString(Task.Key.BuyerTownID));
            task.setBuyTime(jsonObject.getString(Task.Key.BuyTime));
            task.setBuyTimeStr(jsonObject.getString(Task.Key.BuyTimeStr));
            task.setCallPhone(jsonObject.getString(Task.Key.CallPhone));
            task.setCancelReason(jsonObject.getString(Task.Key.CancelReason));
            // Money fields read with getDouble must be numeric or numeric strings in the reply,
            // otherwise the whole task fails to load.
            task.setCollectionMoney(jsonObject
                    .getDouble(Task.Key.CollectionMoney));
            task.setCancelReason2(jsonObject.getString(Task.Key.CancelReason2));
            task.setChange(jsonObject.getString(Task.Key.Change));
            task.setCloseTime(jsonObject.getString(Task.Key.CloseTime));
            task.setComment(jsonObject.getString(Task.Key.Comment));
            // The expected time is stored both as its reduced raw value here and as the
            // server-formatted string on the next line.
            task.setExpectantTime(getTimeInt(jsonObject
                    .getString(Task.Key.ExpectantTime)));
            task.setExpectantTimeStr(jsonObject
                    .getString(Task.Key.ExpectantTimeStr));
            task.setExpectantTimeStrAct(jsonObject
                    .getString(Task.Key.ExpectantTimeStrAct));
            task.setFinishTime(getTimeInt(jsonObject
                    .getString(Task.Key.FinishTimeAct)));
            task.setFinishTime(jsonObject.getString(Task.Key.FinishTime));
            task.setID(jsonObject.getString(Task.Key.ID));
            task.setInfoFrom(jsonObject.getString(Task.Key.InfoFrom));
            task.setBarCode2(jsonObject.getString(Task.Key.BarCode2));
            task.setReview(jsonObject.getString(Task.Key.Review));
            task.setMoneyAppend(jsonObject.getString(Task.Key.MoneyAppend));
            task.setMoneyMaterials(jsonObject
                    .getString(Task.Key.MoneyMaterials));
            task.setMoneyService(jsonObject.getString(Task.Key.MoneyService));
            task.setNoEntryReason(jsonObject
                    .getString(Task.Key.NoEntryReason));
            task.setPayWay(jsonObject.getString(Task.Key.PayWay));
            task.setPriceStr(jsonObject.getString(Task.Key.PriceStr));
            task.setProductBreed(jsonObject.getString(Task.Key.ProductBreed));
            task.setProductBreedID(jsonObject
                    .getString(Task.Key.ProductBreedID));
            task.setProductClassify(jsonObject
                    .getString(Task.Key.ProductClassify));
            task.setProductClassifyID(jsonObject
                    .getString(Task.Key.ProductClassifyID));
            task.setProductPostscript(jsonObject
                    .getString(Task.Key.ProductPostscript));
            task.setProductType(jsonObject.getString(Task.Key.ProductType));
            // Product count is read as an integer; a fractional or text value aborts the load.
            task.setProductCount(jsonObject.getInt(Task.Key.ProductCount));
            task.setProductTypeID(jsonObject.getString(Task.Key.ProductTypeID));
            task.setRepairType(jsonObject.getString(Task.Key.RepairType));
            task.setServiceClassify(jsonObject
                    .getString(Task.Key.ServiceClassify));
            task.setServiceClassifyID(jsonObject
                    .getString(Task.Key.ServiceClassifyID));
            task.setState(jsonObject.getString(Task.Key.State));
            task.setStateStr(jsonObject.getString(Task.Key.StateStr));
            task.setTaskPostscript(jsonObject
                    .getString(Task.Key.TaskPostscript));
            task.setTitle(jsonObject.getString(Task.Key.Title));
            task.setUnFinishRemark(jsonObject
                    .getString(Task.Key.UnFinishRemark));
            task.setUserID(jsonObject.getString(Task.Key.UserID));
            task.setHandler(jsonObject.getString(Task.Key.Handler));
            task.setWaiterID(jsonObject.getString(Task.Key.WaiterID));
            task.setWaiterIsOnDuty(jsonObject
                    .getString(Task.Key.WaiterIsOnDuty));
            task.setWaiterName(jsonObject.getString(Task.Key.WaiterName));
            task.setWaiterShort(jsonObject.getString(Task.Key.WaiterShort));
            task.setWaiterShow(jsonObject.getString(Task.Key.WaiterShow));
            task.setWorkMoney(jsonObject.getString(Task.Key.WorkMoney));
            task.setWorkPostscript(jsonObject
                    .getString(Task.Key.WorkPostscript));
            task.setWorkScore(jsonObject.getString(Task.Key.WorkScore));
            task.setWorkVoucher(jsonObject.getString(Task.Key.WorkVoucher));
            task.setPriceAppend(jsonObject.getString(Task.Key.PriceAppend));
            task.setPriceMaterials(jsonObject
                    .getString(Task.Key.PriceMaterials));
            task.setPriceService(jsonObject.getString(Task.Key.PriceService));
            task.setExpectantTime1(jsonObject
                    .getString(Task.Key.ExpectantTime1));
            task.setExpectantTime2(jsonObject
                    .getString(Task.Key.ExpectantTime2));
            task.setVoiceRecord(jsonObject.getString(Task.Key.VoiceRecord));
            task.setSalesID(jsonObject.getString(Task.Key.SalesID));
            task.setSalesName(jsonObject.getString(Task.Key.SalesName));
            // Submission flag and online pay type are integers in the reply and stored as such.
            task.setIsSubmit(jsonObject.getInt(Task.Key.IsSubmit));
            task.setMoneyFinish(jsonObject.getDouble(Task.Key.MoneyFinish));
            task.setOnlinePayMoneyShow(jsonObject
                    .getDouble(Task.Key.OnlinePayMoneyShow));
            task.setOnlinePayType(jsonObject.getInt(Task.Key.OnlinePayType));
            task.setServiceFeedBack(jsonObject
                    .getString(Task.Key.ServiceFeedBack));
            task.setCheckCode(jsonObject.getString(Task.Key.CheckCode));
            task.setMasterSettlement(jsonObject
                    .getDouble(Task.Key.MasterSettlement));
            task.setMasterOuterSettlement(jsonObject
                    .getDouble(Task.Key.MasterOuterSettlement));
            task.setSettlementFee(jsonObject.getDouble(Task.Key.SettlementFee));
            task.setHandCalMoney(jsonObject.getDouble(Task.Key.HandCalMoney));
            task.setIncentiveMoney(jsonObject
                    .getDouble(Task.Key.IncentiveMoney));
            task.setUserSettlement(jsonObject.getDouble("UserSettlemen"));
            task.setTotalSales(jsonObject.getDouble(Task.Key.TotalSales));
            task.setSalesCommissions(jsonObject
                    .getDouble(Task.Key.SalesCommissions));
            task.setSalesGross(jsonObject.getDouble(Task.Key.SalesGross));
            task.setTakeGoodsAddress(jsonObject
                    .getString(Task.Key.TakeGoodsAddress));

        } catch (Exception e) {
            return null;
        }
        return task;
    }

    /**
     * Strips the wrapper from date strings such as "/Date(1500000000000)/", returning the text
     * between the first "(" and the last ")", here "1500000000000"; any string not starting with
     * "/Date(", and null, is returned unchanged.
     */
    private String getTimeInt(String string) {
        // The prefix must sit at position 0; a string that merely contains "/Date(" later is left
        // as is.
        if (string != null && string.indexOf("/Date(") == 0) {
            // Uses the last closing parenthesis, so "/Date(1500000000000+0800)/" yields
            // "1500000000000+0800", offset included.
            return string.substring(string.indexOf("(") + 1,
                    string.lastIndexOf(")"));
        } else {
            return string;
        }
    }

    /**
     * 获取个人工单提醒
     *
     * @param userid 用户id
     */
    public List<TaskRemind> getTaskRemind(String userid) throws IOException {
        // Any IOException from the request is passed straight to the caller.
        String url = HttpRequestURL.URL1
                + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
                + "api.ashx?action=getTaskRemind" + "&userid=" + userid;
        String result = HttpRequest.sendGet(url);
        // Null means the reply was empty; a non-null list may still be partial, see below.
        List<TaskRemind> list = null;
        if (!"".equals(result)) {
            try {
                // The list is created before parsing, so if a later row fails the catch keeps the
                // rows already added and returns that partial list instead of null.
                list = new ArrayList<TaskRemind>();
                JSONArray array = new JSONArray(result);
                for (int i = 0; i < array.length(); i++) {
                    TaskRemind taskRemind = new TaskRemind();
                    JSONObject object = array.getJSONObject(i);
                    taskRemind.setName(object.getString(TaskRemind.Key.Name));
                    // Count, type and state arrive as integers and are stored as their decimal
                    // strings, for example 3 becomes "3"; a non-numeric value ends the loop.
                    taskRemind.setCount(String.valueOf(object
                            .getInt(TaskRemind.Key.Count)));
                    taskRemind.setType(String.valueOf(object
                            .getInt(TaskRemind.Key.Type)));
                    taskRemind.setState(String.valueOf(object
                            .getInt(TaskRemind.Key.State)));
                    list.add(taskRemind);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return list;

    }

    /**
     * 开打单据
     *
     * @param userid 用户ID
     * @param ids    需要开打的工单ID 逗号分割
     */
    public VerificationModel sended(String userid, String ids)
            throws IOException {
        // The comma-separated ID list is appended as given, so callers pass IDs that need no
        // encoding, for example "12,15".
        String url = HttpRequestURL.URL1
                + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
                + "api.ashx?action=sended" + "&userid=" + userid + "&ids=" + ids;
        String result = HttpRequest.sendGet(url);
        // Null both for an empty reply and for a reply that is not a JSON object with "ret" and
        // "msg".
        VerificationModel verificationModel = null;
        if (!"".equals(result)) {
            try {
                verificationModel = new VerificationModel();
                JSONObject object = new JSONObject(result);
                verificationModel.setRet(object.getString("ret"));
                verificationModel.setMsg(object.getString("msg"));
            } catch (JSONException e) {
                e.printStackTrace();
                verificationModel = null;
            }
        }
        return verificationModel;

    }

    /**
     * 批量删除单据
     *
     * @param userid 用户ID
     * @param ids    需要删除的工单ID 逗号分割
     */
    public VerificationModel delMulti(String userid, String ids)
            throws IOException {
        // Same request shape and result rules as sended, with the delete action; ids is a
        // comma-separated list appended unencoded.
        String url = HttpRequestURL.URL1
                + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
                + "api.ashx?action=delMulti" + "&userid=" + userid + "&ids="
                + ids;
        String result = HttpRequest.sendGet(url);
        VerificationModel verificationModel = null;
        if (!"".equals(result)) {
            try {
                verificationModel = new VerificationModel();
                JSONObject object = new JSONObject(result);
                verificationModel.setRet(object.getString("ret"));
                verificationModel.setMsg(object.getString("msg"));
            } catch (JSONException e) {
                e.printStackTrace();
                verificationModel = null;
            }
        }
        return verificationModel;

    }

    /**
     * 获取师傅信息
     *
     * @param comid 企业ID
     */
    public List<Waiter> getWaiters(String comid) throws IOException {
        // Each row of the reply becomes a Waiter holding a value and display text pair.
        String url = HttpRequestURL.URL1
                + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
                + "Common.ashx?action=getwaiterlist" + "&comid=" + comid;
        LogUtil.i("task123", "getWaiters" + url);
        String result = HttpRequest.sendGet(url);
        List<Waiter> waiters = null;
        if (!"".equals(result)) {
            try {
                // Rows are collected into a fresh list; an empty reply leaves the result null
                // instead.
                waiters = new ArrayList<Waiter>();
                JSONArray array = new JSONArray(result);
                for (int i = 0; i < array.length(); i++) {
                    Waiter waiter = new Waiter();
                    JSONObject object = array.getJSONObject(i);
                    waiter.setValue(object.getString("Value"));
                    waiter.setText(object.getString("Text"));
                    waiters.add(waiter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                // Unlike getTaskRemind, a failure on any row discards the rows already read and
                // returns null.
                waiters = null;
            }
        }
        return waiters;
    }

    /**
     * Same parsing and null rules as getWaiters but against the message-list action, giving the
     * same Value and Text pairs.
     */
    public List<Waiter> getOtherWaiters(String comid) throws IOException {
        String url = HttpRequestURL.URL1
                + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
                + "Common.ashx?action=getMessageList" + "&comid=" + comid;
        LogUtil.i("task123", "getOtherWaiters" + url);
        String result = HttpRequest.sendGet(url);
        List<Waiter> waiters = null;
        if (!"".equals(result)) {
            try {
                waiters = new ArrayList<Waiter>();
                JSONArray array = new JSONArray(result);
                for (int i = 0; i < array.length(); i++) {
                    Waiter waiter = new Waiter();
                    JSONObject object = array.getJSONObject(i);
                    waiter.setValue(object.getString("Value"));
                    waiter.setText(object.getString("Text"));
                    waiters.add(waiter);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                waiters = null;
            }
        }
        return waiters;
    }

    /**
     * 分派单据
     *
     * @param user  用户
     * @param ids   工单ID，逗号分隔
     * @param wIds  人员编号ID
     * @param wName 人员姓名
     */
    public VerificationModel setWaiter(User user, String ids, String wIds,
                                       String wName) throws IOException {
        // The assignment is sent as a POST, with the parameters in the body instead of the
        // address.
        String url = HttpRequestURL.URL1
                + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
                + "api.ashx?action=setWaiter";
        // The body string begins with "&" and its values, including the names, are appended
        // without encoding here.
        String params = "&userid=" + user.getID() + "&ids=" + ids + "&wids="
                + wIds + "&wnames=" + wName;

        LogUtil.e("task123", "setWaiter.url = " + url);
        LogUtil.e("task123", "setWaiter.param = " + params);

        // The reply must be a JSON object with "ret" and "msg"; an empty or malformed reply yields
        // null.
        String result = HttpRequest.sendPost(url, params);
        VerificationModel verificationModel = null;
        if (!"".equals(result)) {
            try {
                verificationModel = new VerificationModel();
                JSONObject object = new JSONObject(result);
                verificationModel.setRet(object.getString("ret"));
                verificationModel.setMsg(object.getString("msg"));
            } catch (JSONException e) {
                e.printStackTrace();
                verificationModel = null;
            }
        }
        return verificationModel;
    }

    /**
     * 修改预约时间
     *
     * @param taskID     任务ID
     * @param orderDate  预约日期
     * @param startTime1 时间1
     * @param startTime2 时间2
     * @return 服务器返回内容
     */
    public String upTaskOrderTime(String taskID, String orderDate,
                                  String startTime1, String startTime2) throws IOException {

        // Changes a task's appointment date and time window through the edit action.
        String url = HttpRequestURL.URL1
                + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
                + "api.ashx?action=editTask";
        // The acting user is taken from DataClass, not passed in, so the call always uses
        // whichever user DataClass returns for the stored context.
        String params = "&uid=" + DataClass.getUser(context).getID()
                + "&taskid=" + taskID + "&expectTime=" + orderDate + "&start="
                + startTime1 + "&close=" + startTime2;
        // Returns the raw reply body with no parsing, leaving interpretation to the caller.
        return HttpRequest.sendPost(url, params);
    }

    /**
     * 完工上传(带文件)
     */
    public boolean updateFinish(FinishTask finish, ResponseHandlerInterface responseHandler) throws IOException {
        // Unlike the other calls this one is asynchronous: the request is queued and its outcome
        // is delivered only through responseHandler.
        AsyncHttpClient client = new AsyncHttpClient();

        // Collects text fields and files into one multipart request; the keys are the field names
        // the finish action reads.
        RequestParams params = new RequestParams();

        params.put("taskID", finish.getID());// 工单编号
        params.put("WaiterName", finish.getWaiterName());// 师傅姓名
        // The three price values are put as Double objects rather than strings.
        params.put("PriceService", Double.valueOf(finish.getPriceService()));// 服务费用
        params.put("PriceMaterials", Double.valueOf(finish.getPriceMaterials()));// 材料费用
        params.put("PriceAppend", Double.valueOf(finish.getPriceAppend()));// 附加费用
        params.put("FinishTime", finish.getFinishTime());// 完工时间
        params.put("BarCode", finish.getBarCode());// 条形码
        params.put("BarCode2", finish.getBarCode2());// 条形码2
        params.put("WorkPostscript", finish.getWorkPostscript());// 维修说明
        params.put("BrokenReason", finish.getBrokenReason());// 故障原因
        params.put("PickCode", finish.getPCode());// 提货码
        params.put("DCode", finish.getDCode());
        params.put("CheckCode", finish.getCheckCode());// 验证码
        params.put("PCode", finish.getPCode());// 提货码
        params.put("InvoiceCode", finish.getInvoiceCode());// 发票号
        params.put("CheckCode2", finish.getConfirmCode());// 客户确认码
        params.put("Change", finish.getChange());// 更换情况
        params.put("Measures", finish.getMeasures());// 解决方法
        params.put("FinishAddress", finish.getAddr());// 完工地址
        // Coordinates are likewise converted to Double before being added.
        params.put("Longitude", Double.valueOf(finish.getLng()));// 经度
        params.put("Latitude", Double.valueOf(finish.getLat()));// 纬度

        // put图片文件
        List<ImageItem> images = finish.getImages();
        // Images are compressed before upload; with a null image list this whole step is skipped
        // and no picture fields are sent.
        if (images != null) {
            File outDir = context.getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES);
            // When external storage is unavailable the target directory falls back to an empty
            // path.
            String path = outDir != null ? outDir.getAbsolutePath() : "";
            ImageCompress.Builder builder = ImageCompress.with(context).setTargetDir(
                    path);

            // 添加要处理的文件列表
            for (ImageItem imageItem : images) {
                builder.load(imageItem.sourcePath);
            }
            try {
                // 开始处理图片
                int i = 1;
                // Compressed files are numbered from 1 in output order, giving pairs such as
                // fileName1 with profile_picture1, then fileName2 with profile_picture2.
                for (File file : builder.get()) {
                    params.put("fileName" + i, file.getName());
                    params.put("profile_picture" + i, file);
                    i++;
                }
            } catch (Exception e) {
                // A failure during compression or while adding a file stops the loop; pictures
                // already added stay in the request and the upload still goes ahead.
                e.printStackTrace();
            }

        }

        // put语音文件
        if (finish.getVoicePath() != null && finish.getVoicePath().length() > 0) {
            // The voice file is sent as recorded, without compression.
            File voice = new File(finish.getVoicePath());
            params.put("voiceName", voice.getName());
            try {
                // The name field is added before the file, so if the file is missing the request
                // still carries voiceName but no voiceFile.
                params.put("voiceFile", voice);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }

        // put签名文件
        if (finish.getSignPath() != null && finish.getSignPath().length() > 0) {
            // The signature image goes through the same compression into the same directory as the
            // photos.
            File outDir = context.getExternalFilesDir(
                    Environment.DIRECTORY_PICTURES);
            String path = outDir != null ? outDir.getAbsolutePath() : "";
            ImageCompress.Builder builder = ImageCompress.with(context).setTargetDir(
                    path);

            // 添加要处理的文件列表
            builder.load(finish.getSignPath());
            try {
                // 开始处理图片
                for (File file : builder.get()) {
                    // These keys are fixed, not numbered, so if compression ever produced more
                    // than one file each later one would replace the earlier entry.
                    params.put("signName", file.getName());
                    params.put("signFile", file);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 提交
        client.post(HttpRequestURL.URL1
                + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
                + "/Task.ashx?action=updateFinish", params, responseHandler);

        // The outcome is known only later through responseHandler, so the returned value is always
        // false and says nothing about success.
        return false;
    }

    /**
     * 保存单据
     */
    public VerificationModel uploadDetailTask(Task task) throws IOException {
        // Saves the edited task through a POST whose parameters are taken from the Task getters.
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("WaiterID", task.getWaiterID());
        params.put("taskid", task.getID());
        params.put("BuyerName", task.getBuyerName());
        params.put("BuyerPhone", task.getBuyerPhone());
        params.put("BuyerPhone2", task.getBuyerPhone2());
        params.put("BuyerDistance", task.getBuyerDistance());
        params.put("BuyerAddress", task.getBuyerAddress());
        params.put("ProductBreedID", task.getProductBreedID());
        params.put("ProductBreed", task.getProductBreed());
        params.put("ProductClassifyID", task.getProductClassifyID());
        params.put("ProductClassify", task.getProductClassify());
        params.put("ProductType", task.getProductType());
        // Product count is put as whatever type getProductCount returns, not converted to a string
        // here.
        params.put("ProductCount", task.getProductCount());
        params.put("BillCode", task.getBillCode());
        params.put("BarCode", task.getBarCode());
        params.put("BarCode2", task.getBarCode2());
        params.put("BuyAddress", task.getBuyAddress());
        // The purchase time is sent from its display string form, not from the raw value.
        params.put("BuyTime", task.getBuyTimeStr());
        params.put("ServiceClassifyID", task.getServiceClassifyID());
        params.put("ServiceClassify", task.getServiceClassify());
        params.put("RepairType", task.getRepairType());
        params.put("BrokenPhenomenon", task.getBrokenPhenomenon());
        params.put("BrokenReason", task.getBrokenReason());
        params.put("TaskPostscript", task.getTaskPostscript());

        String url = HttpRequestURL.URL1
                + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
                + "/Task.ashx?action=editTask";

        // This overload of sendPost takes a map instead of a prebuilt string.
        String result = HttpRequest.sendPost(url, params);
        if ("".equals(result)) {
            return null;
        } else {
            // An empty reply returns null; otherwise the whole reply is mapped onto
            // VerificationModel by JsonHelper.
            VerificationModel verificationModel = JsonHelper.parseObject(
                    result, VerificationModel.class);
            return verificationModel;
        }
    }

    /**
     * 工单流转
     */
    public boolean flowTask(Map<String, Object> map) throws IOException {
        // Moves a task along its workflow using whatever parameters the caller placed in the map.
        String url = HttpRequestURL.URL1
                + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
                + "/task.ashx?action=turnTask";
        String result = HttpRequest.sendPost(url, map);
        // An empty reply counts as failure.
        if (result.length() == 0)
            return false;

        VerificationModel verificationModel = JsonHelper.parseObject(result,
                VerificationModel.class);
        // Success means the reply parses and its ret field is exactly the string "0"; a null model
        // or any other code, such as "1", returns false.
        if (verificationModel != null && "0".equals(verificationModel.getRet())) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 垂询
     *
     * @param userid   用户ID
     * @param taskid   工单ID
     * @param callOpen 垂询内容
     */
    public VerificationModel taskVertical(String userid, String taskid,
                                          String callOpen) throws IOException {
        // The free-text content is form-encoded as UTF-8 before being placed in the address; user
        // and task IDs are appended as given.
        callOpen = URLEncoder.encode(callOpen, "UTF-8");
        String url = HttpRequestURL.URL1
                + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
                + "/api.ashx?action=taskCance2" + "&userid=" + userid + "&id="
                + taskid + "&reason=" + callOpen;
        LogUtil.e("task123", "taskVertical.url = " + url);
        String result = HttpRequest.sendGet(url);
        VerificationModel verificationModel = null;
        if (!"".equals(result)) {
            try {
                verificationModel = new VerificationModel();
                JSONObject object = new JSONObject(result);
                verificationModel.setMsg(object.getString("msg"));
                verificationModel.setRet(object.getString("ret"));
            } catch (JSONException e) {
                e.printStackTrace();
                verificationModel = null;
            }
        }
        return verificationModel;
    }

    /**
     * 申请改时
     *
     * @param userid 用户ID
     * @param taskid 工单ID
     * @param remark 改时说明内容
     * @param time   时间
     */
    public VerificationModel taskChangeTime(String userid, String taskid,
                                            String remark, String time) throws IOException {
        // Only the remark is encoded; the time value is appended as given, so it must already be
        // address-safe.
        remark = URLEncoder.encode(remark, "UTF-8");
        String url = HttpRequestURL.URL1
                + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
                + "/api.ashx?action=taskChangeTime" + "&userid=" + userid
                + "&id=" + taskid + "&remark=" + remark + "&time=" + time;
        LogUtil.e("task123", "taskChangeTime.url = " + url);
        String result = HttpRequest.sendGet(url);
        VerificationModel verificationModel = null;
        if (!"".equals(result)) {
            try {
                verificationModel = new VerificationModel();
                JSONObject object = new JSONObject(result);
                verificationModel.setMsg(object.getString("msg"));
                verificationModel.setRet(object.getString("ret"));
            } catch (JSONException e) {
                e.printStackTrace();
                verificationModel = null;
            }
        }
        return verificationModel;
    }

    /**
     * 延期
     *
     * @param userid 用户ID
     * @param taskid 工单ID
     * @param remark 延期说明
     */
    public VerificationModel taskWaitNotify(String userid, String taskid,
                                            String remark) throws IOException {
        // Same shape as taskWaitPart: an encoded remark sent by GET, with a ret and msg reply
        // turned into a VerificationModel or null.
        remark = URLEncoder.encode(remark, "UTF-8");
        String url = HttpRequestURL.URL1
                + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
                + "/api.ashx?action=updateExpectantnex" + "&userid=" + userid
                + "&id=" + taskid + "&remark=" + remark;
        LogUtil.e("task123", "taskWaitNotify.url = " + url);
        String result = HttpRequest.sendGet(url);
        VerificationModel verificationModel = null;
        if (!"".equals(result)) {
            try {
                verificationModel = new VerificationModel();
                JSONObject object = new JSONObject(result);
                verificationModel.setMsg(object.getString("msg"));
                verificationModel.setRet(object.getString("ret"));
            } catch (JSONException e) {
                e.printStackTrace();
                verificationModel = null;
            }
        }
        return verificationModel;
    }

    /**
     * 等配件
     *
     * @param userid 用户ID
     * @param taskid 工单ID
     * @param remark 等配件说明
     */
    public VerificationModel taskWaitPart(String userid, String taskid,
                                          String remark) throws IOException {
        // Differs from taskWaitNotify only in the action name; result handling is identical.
        remark = URLEncoder.encode(remark, "UTF-8");
        String url = HttpRequestURL.URL1
                + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
                + "/api.ashx?action=updateExpectantnex2" + "&userid=" + userid
                + "&id=" + taskid + "&remark=" + remark;
        LogUtil.e("task123", "taskWaitPart.url = " + url);
        String result = HttpRequest.sendGet(url);
        VerificationModel verificationModel = null;
        if (!"".equals(result)) {
            try {
                verificationModel = new VerificationModel();
                JSONObject object = new JSONObject(result);
                verificationModel.setMsg(object.getString("msg"));
                verificationModel.setRet(object.getString("ret"));
            } catch (JSONException e) {
                e.printStackTrace();
                verificationModel = null;
            }
        }
        return verificationModel;
    }

    /**
     * 返回
     *
     * @param userid 用户ID
     * @param taskid 工单ID
     * @param remark 返回说明
     */
    public VerificationModel taskBack(String userid, String taskid,
                                      String remark) throws IOException {
        // Returns the task through the back action; an empty or malformed reply yields null.
        remark = URLEncoder.encode(remark, "UTF-8");
        String url = HttpRequestURL.URL1
                + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
                + "/api.ashx?action=backTask" + "&userid=" + userid + "&id="
                + taskid + "&remark=" + remark;
        LogUtil.e("task123", "taskBack.url = " + url);
        String result = HttpRequest.sendGet(url);
        VerificationModel verificationModel = null;
        if (!"".equals(result)) {
            try {
                verificationModel = new VerificationModel();
                JSONObject object = new JSONObject(result);
                verificationModel.setMsg(object.getString("msg"));
                verificationModel.setRet(object.getString("ret"));
            } catch (JSONException e) {
                e.printStackTrace();
                verificationModel = null;
            }
        }
        return verificationModel;
    }

    /**
     * 根据工单ID获取工单信息
     *
     * @param taskid 工单ID
     */
    public Task getTaskId(String taskid) throws IOException {
        // Fetches one task by string ID and lets Gson fill it, in contrast to getById's key-by-key
        // copy.
        String url = HttpRequestURL.URL1
                + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
                + "/api.ashx?action=getTaskId" + "&id=" + taskid;
        String result = HttpRequest.sendGet(url);
        LogUtil.e("task123", "getTaskId.url = " + url);
        Task task = null;
        if (!"".equals(result)) {
            task = new Task();
            try {
                // Parsing with JSONObject first makes a reply that is not a JSON object fail as
                // JSONException, which gives null; the object is then turned back into text for
                // Gson.
                JSONObject object = new JSONObject(result);
                Type type = new TypeToken<Task>() {
                }.getType();
                Gson gson = new Gson();
                task = gson.fromJson(object.toString(), type);
            } catch (JSONException e) {
                e.printStackTrace();
                task = null;
            }
        }
        return task;
    }

    /**
     * Reads the company settings and keeps only the flags for the review and collection options.
     */
    public HFDetailItem getHFDetailItem(String comId) throws IOException {
        String url = HttpRequestURL.URL1
                + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
                + "/api.ashx?action=getCompanySet" + "&comId=" + comId;
        String result = HttpRequest.sendGet(url);
        HFDetailItem hfDetailItem = null;
        if (!"".equals(result)) {
            hfDetailItem = new HFDetailItem();
            try {
                JSONObject object = new JSONObject(result);
                // All nine keys are required; if any one is missing the whole item becomes null.
                hfDetailItem.setReview1Show(object.getString("Review1Show"));
                hfDetailItem.setReview2Show(object.getString("Review2Show"));
                hfDetailItem.setReview3Show(object.getString("Review3Show"));
                hfDetailItem.setReview4Show(object.getString("Review4Show"));
                hfDetailItem.setReview5Show(object.getString("Review5Show"));
                hfDetailItem.setReview6Show(object.getString("Review6Show"));
                hfDetailItem.setCollect1Show(object.getString("Collect1Show"));// 实收款
                hfDetailItem.setCollect2Show(object.getString("Collect2Show"));// 现金
                hfDetailItem.setCollect3Show(object.getString("Collect3Show"));// 折扣现金
            } catch (JSONException e) {
                e.printStackTrace();
                hfDetailItem = null;
            }
        }
        return hfDetailItem;
    }

    /**
     * 获取应收款应付款的项目
     */
    public PayStatusItem getPayStatusItem(String comId) throws IOException {
        // Calls the same company-settings action as getHFDetailItem but keeps only the receivable
        // and payable display flags.
        String url = HttpRequestURL.URL1
                + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
                + "/api.ashx?action=getCompanySet" + "&comId=" + comId;
        LogUtil.e("task123", "获取应收款应付款的项目.url = " + url);

        String result = HttpRequest.sendGet(url);
        PayStatusItem payStatusItem = null;
        if (!"".equals(result)) {
            payStatusItem = new PayStatusItem();
            try {
                JSONObject object = new JSONObject(result);
                payStatusItem.setReceivabelContent1Show(object
                        .getString("ReceivabelContent1Show"));
                payStatusItem.setReceivabelContent2Show(object
                        .getString("ReceivabelContent2Show"));
                payStatusItem.setReceivabelContent3Show(object
                        .getString("ReceivabelContent3Show"));
                payStatusItem.setPayContent1Show(object
                        .getString("PayContent1Show"));
                payStatusItem.setPayContent2Show(object
                        .getString("PayContent2Show"));
                payStatusItem.setPayContent3Show(object
                        .getString("PayContent3Show"));
            } catch (JSONException e) {
                e.printStackTrace();
                payStatusItem = null;
            }
        }
        return payStatusItem;
    }

    /**
     * Lists finish options filtered by company, classification and service type.
     */
    public List<HFDetailFinishWay> getHFDetailFinishWay(String comId,
                                                        String classifyId, String serviceClassifyId) throws IOException {
        String url = HttpRequestURL.URL1
                + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
                + "/api.ashx?action=getFinishWay" + "&comId=" + comId
                + "&classifyId=" + classifyId + "&serviceId="
                + serviceClassifyId;
        String result = HttpRequest.sendGet(url);
        List<HFDetailFinishWay> list = null;
        if (!"".equals(result)) {
            // Parsing as a JSONArray first makes a non-array reply fail as JSONException, which
            // gives null.
            list = new ArrayList<HFDetailFinishWay>();
            try {
                JSONArray array = new JSONArray(result);
                Type type = new TypeToken<List<HFDetailFinishWay>>() {
                }.getType();
                Gson gson = new Gson();
                list = gson.fromJson(array.toString(), type);
            } catch (JSONException e) {
                e.printStackTrace();
                list = null;
            }
        }
        return list;
    }

    /**
     * 工单评价
     */
    public VerificationModel taskComment(Map<String, Object> params)
            throws IOException {
        // Submits a task rating using caller-supplied POST parameters.
        String url = HttpRequestURL.URL1
                + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
                + "/api.ashx?action=taskComment";
        LogUtil.e("task123", "taskComment.url=" + url);
        // The whole parameter map is written to the log as text.
        LogUtil.e("task123", "taskComment.map=" + params.toString());
        String result = HttpRequest.sendPost(url, params);
        VerificationModel verificationModel = null;
        if (!"".equals(result)) {
            verificationModel = new VerificationModel();
            try {
                JSONObject object = new JSONObject(result);
                verificationModel.setRet(object.getString("ret"));
                verificationModel.setMsg(object.getString("msg"));
            } catch (JSONException e) {
                e.printStackTrace();
                verificationModel = null;
            }
        }
        return verificationModel;
    }

    /**
     * 抢单
     *
     * @param uId    用户ID
     * @param taskId 工单ID
     */
    public VerificationModel robOrder(String uId, String taskId)
            throws IOException {
        // Requests to take an open task for the given user; the reply must hold ret and msg, or
        // null is returned.
        String url = HttpRequestURL.URL1
                + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
                + "/api.ashx?action=grabSingle" + "&uId=" + uId + "&taskId="
                + taskId;
        LogUtil.e("task123", "robOrder.url=" + url);
        String result = HttpRequest.sendGet(url);
        VerificationModel verificationModel = null;
        if (!"".equals(result)) {
            verificationModel = new VerificationModel();
            try {
                JSONObject object = new JSONObject(result);
                verificationModel.setRet(object.getString("ret"));
                verificationModel.setMsg(object.getString("msg"));
            } catch (JSONException e) {
                e.printStackTrace();
                verificationModel = null;
            }
        }
        return verificationModel;
    }

    /**
     * 服务类型
     *
     * @param comid 企业ID
     */
    public List<DataList> getServiceClassify(String comid) throws IOException {
        // Unlike most list calls here, this never returns null: an empty reply gives an empty
        // list.
        String url = HttpRequestURL.URL1
                + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
                + "Common.ashx?action=getServiceTypeList" + "&comid=" + comid;
        LogUtil.i("task123", "getServiceClassify" + url);
        String result = HttpRequest.sendGet(url);
        // Created before parsing, so a failure on a later row returns the rows read so far.
        List<DataList> dataList = new ArrayList<DataList>();
        if (!"".equals(result)) {
            try {
                JSONArray array = new JSONArray(result);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    DataList dataList2 = new DataList();
                    dataList2.setID(jsonObject.getString("ID"));
                    dataList2.setName(jsonObject.getString("Name"));
                    dataList2.setPostscript(jsonObject.getString("Postscript"));
                    dataList.add(dataList2);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }
        return dataList;

    }

    /**
     * 获取企业城市列表
     *
     * @param comid 企业ID
     */
    public List<DataList> getCity(int comid) {
        // Does not throw: a failed request is logged and the method still returns a list.
        String url = HttpRequestURL.URL1
                + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
                + "Common.ashx?action=getcity&comid=" + comid;
        LogUtil.e("getCity.url=" + url);
        // Stays null if the request throws; that value passes the empty-string check and then
        // fails to parse, so the caller gets an empty list.
        String result = null;
        try {
            result = HttpRequest.sendGet(url);
        } catch (IOException e) {
            e.printStackTrace();
        }
        List<DataList> city = new ArrayList<DataList>();
        // Rows are added one by one, so a bad row keeps the cities read before it.
        if (!"".equals(result)) {
            try {
                JSONArray array = new JSONArray(result);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    DataList dataList = new DataList();
                    dataList.setID(jsonObject.getString("ID"));
                    dataList.setName(jsonObject.getString("Name"));
                    dataList.setPostscript(jsonObject.getString("Postscript"));
                    city.add(dataList);
                }
            } catch (Exception e) {
                // Catches every exception, not only JSON ones, so any parsing problem ends with
                // the partial or empty list.
                LogUtil.e("aaaaaaaaaaa", e.getMessage());
                e.printStackTrace();
            }
        }
        return city;

    }

    /**
     * 获取区域
     *
     * @param comid  企业ID
     * @param parent 城市ID
     */
    public List<DataList> getArea(int comid, int parent) throws IOException {
        // Lists districts under a city; parent is the city's ID.
        String url = HttpRequestURL.URL1
                + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
                + "Common.ashx?action=getdistricts" + "&comid=" + comid
                + "&parent=" + parent;
        String result = HttpRequest.sendGet(url);
        LogUtil.e("获取区域.url=" + url);
        // Only a fully parsed reply is returned; a failed row discards the whole list.
        if (!"".equals(result)) {
            try {
                List<DataList> area = new ArrayList<DataList>();
                JSONArray array = new JSONArray(result);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    DataList dataList = new DataList();
                    dataList.setID(jsonObject.getString("ID"));
                    dataList.setName(jsonObject.getString("Name"));
                    dataList.setPostscript(jsonObject.getString("Postscript"));
                    area.add(dataList);
                }
                return area;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // An empty reply or any parsing failure becomes an IOException, so callers handle the same
        // exception as for a failed request.
        throw new IOException();

    }

    /**
     * 获取街道
     *
     * @param comid  企业ID
     * @param parent 区域ID
     */
    public List<DataList> getTown(int comid, int parent) throws IOException {

        // Lists towns under a district with the same all-or-nothing rule as getArea.
        String url = HttpRequestURL.URL1
                + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
                + "Common.ashx?action=gettown" + "&comid=" + comid + "&parent="
                + parent;
        String result = HttpRequest.sendGet(url);

        if (!"".equals(result)) {
            try {
                List<DataList> area = new ArrayList<DataList>();
                JSONArray array = new JSONArray(result);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    DataList dataList = new DataList();
                    dataList.setID(jsonObject.getString("ID"));
                    dataList.setName(jsonObject.getString("Name"));
                    dataList.setPostscript(jsonObject.getString("Postscript"));
                    area.add(dataList);
                }
                return area;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Reached on an empty reply or any parsing error.
        throw new IOException();
    }

    /**
     * 获取完工统计
     *
     * @param serviceClassify 服务类型
     */
    public List<MapSearch> getMapSearch(int serviceClassify, String startTimestamp, String endTimestamp) throws IOException {

        // The company ID comes from DataClass; the two time bounds are appended as given.
        String url = HttpRequestURL.URL1
                + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
                + "api.ashx?action=getFinishStat" + "&type=" + serviceClassify + "&comid="
                + DataClass.getUser(context).getCompanyID() + "&time1=" + startTimestamp + "&time2=" + endTimestamp;

        String result = HttpRequest.sendGet(url);

        if (!"".equals(result)) {
            try {
                // Each row carries a name and total, finished and unfinished counts; all four are
                // required and the counts must be integers.
                List<MapSearch> mapSearchs = new ArrayList<MapSearch>();
                JSONArray array = new JSONArray(result);

                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    String name = jsonObject.getString("Name");
                    int totalCount = jsonObject.getInt("TotalCount");
                    int finishCount = jsonObject.getInt("FinishCount");
                    int unFinishCount = jsonObject.getInt("UnFinishCount");

                    MapSearch mapSearch = new MapSearch();
                    mapSearch.setName(name);
                    mapSearch.setTotalCount(totalCount);
                    mapSearch.setFinishCount(finishCount);
                    mapSearch.setUnFinishCount(unFinishCount);
                    mapSearchs.add(mapSearch);
                }
                return mapSearchs;
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // As in getArea, empty or unparsable replies are reported as IOException instead of null.
        throw new IOException();
    }

    /**
     * 获取反馈列表
     */
    public List<FeedBackInfo> getFeedbackList(int taskid) throws IOException {
        // Loads the feedback entries for a task and expands their comma-joined file lists into
        // lists.
        String url = HttpRequestURL.URL1
                + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
                + "/api.ashx?action=getfeedbacklist&taskid=" + taskid;

        LogUtil.e("task123", "获取反馈列表-getFeedbackList.url=" + url);

        // An HttpRequest object is created here, while the other methods call sendGet on the
        // class.
        HttpRequest request = new HttpRequest();
        String result = request.sendGet(url);

        LogUtil.e("task123", "获取反馈列表-getFeedbackList.result=" + result);

        List<FeedBackInfo> list = null;
        if (!"".equals(result)) {
            // JsonHelper maps each array element onto FeedBackInfo; an empty reply leaves the
            // result null.
            list = JsonHelper.parseArray(result, FeedBackInfo.class);
            for (FeedBackInfo info : list) {
                if (info.getFilePath() != null && info.getFilePath().length() > 0) {
                    // A value such as "a.jpg,b.jpg" becomes the list ["a.jpg", "b.jpg"].
                    String[] split = info.getFilePath().split(",");
                    // Needed because String.split drops trailing empty strings: a value of ","
                    // splits into zero elements, and the picture list is then left unset.
                    if (split.length > 0) {
                        ArrayList<String> tempList = new ArrayList<>();
                        Collections.addAll(tempList, split);
                        info.setPicPath(tempList);
                    }
                }

                // The video paths are split the same way into their own list.
                if (info.getSortVideoPath() != null && info.getSortVideoPath().length() > 0) {
                    String[] split = info.getSortVideoPath().split(",");
                    if (split.length > 0) {
                        ArrayList<String> tempList = new ArrayList<>();
                        Collections.addAll(tempList, split);
                        info.setVideoPath(tempList);
                    }
                }
            }
        }
        return list;
    }

    /**
     * 添加反馈
     *
     * @param taskId        工单id
     * @param uId           用户id
     * @param tContent      文字内容
     * @param fileName      图片文件名，多个用逗号隔开
     * @param sortVideoPath 视频文件路径，多个用逗号隔开
     */
    public boolean addFeedback(int taskId, String uId, String tContent,
                               String fileName, String sortVideoPath) throws IOException {

        // Posts a new feedback entry whose file names were produced by an earlier upload.
        String url = HttpRequestURL.URL1
                + DataClass.getUser(context).getHostNum() + HttpRequestURL.URL2
                + "api.ashx?action=getAddFeedBack";
        // Only the text content is encoded, using the single-argument URLEncoder form, which
        // relies on the platform default charset; the file name lists are appended as given.
        String params = "&taskid=" + taskId + "&uid=" + uId + "&content=" + URLEncoder.encode(tContent) + "&fileName=" + fileName + "&sortVideoPath=" + sortVideoPath;
        LogUtil.e("addFeedback.url=" + url + params);
        String result = HttpRequest.sendPost(url, params);
        // Success requires the reply body to be exactly "1"; anything else, an empty body
        // included, returns false.
        return result.equals("1");
    }

    /**
     * 检测短视频权限
     */
    public VerificationModel checkShortVideoPower(User user, String taskId, String code) throws IOException {
        // The host number comes from the passed user instead of DataClass, so this call can target
        // a different host than the others.
        String url = HttpRequestURL.URL1
                + user.getHostNum() + HttpRequestURL.URL2
                + "api.ashx?action=buyShortVoideo&code=" + code + "&userId=" + user.getID() + "&comid=" + user.getCompanyID() + "&taskid=" + taskId;

        LogUtil.e("task123", "checkShortVideoPower.url = " + url);
        String result = HttpRequest.sendGet(url);
        LogUtil.e("result = " + result + "=======================");

        // Null for an empty reply or one without both ret and msg; otherwise both fields are
        // copied.
        VerificationModel verificationModel = null;
        if (!"".equals(result)) {
            try {
                verificationModel = new VerificationModel();
                JSONObject object = new JSONObject(result);
                verificationModel.setRet(object.getString("ret"));
                verificationModel.setMsg(object.getString("msg"));
            } catch (JSONException e) {
                e.printStackTrace();
                verificationModel = null;
            }
        }
        return verificationModel;
    }
}
