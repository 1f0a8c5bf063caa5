/*
 * Wraps the stock-receipt HTTP endpoints for parts (api.ashx and Common.ashx) and for products
 * (Product2.ashx). Each method builds a URL from URL1, the current user's host number and URL2,
 * sends one GET or POST through HttpRequest, and maps the response text to beans. The single
 * shared instance holds only a Context, which every request uses to look up the host number
 * through DataClass. Parsing is done by hand with org.json, except that Gson maps the stock-alert
 * list, the product receipt lists and a new product receipt. Except addStorage, which returns an
 * empty string, an empty response yields null; a caught JSONException also yields null, while
 * IOException from a request reaches the caller.
 */
package com.jalvilio.vkadvanced.dao;

import static com.jalvilio.connections.HttpRequestURL.URL1;
import static com.jalvilio.connections.HttpRequestURL.URL2;

import android.content.Context;

import com.branoto.net.HttpRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.Part;
import com.jalvilio.vkadvanced.bean.PartDetail;
import com.jalvilio.vkadvanced.bean.ProStorage;
import com.jalvilio.vkadvanced.bean.ProductList;
import com.jalvilio.vkadvanced.bean.SearchPart;
import com.jalvilio.vkadvanced.bean.ShelfCode;
import com.jalvilio.vkadvanced.bean.StockWarn;
import com.jalvilio.vkadvanced.bean.Storage;
import com.jalvilio.vkadvanced.bean.Supplier;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.bean.Warehouse;
import com.jalvilio.vkadvanced.util.LogUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配件库存Dao
 * 实现查询配件出入库单，供应商，仓库，新增出入库单，修改出入库单等功能
 */

public class StorageDao {
    /**
     * The one shared instance, created lazily on the first getInstance call and then kept for as
     * long as the class stays loaded.
     */
    private static StorageDao dao = null;

    /**
     * Context most recently passed to getInstance; every request reads the host number through
     * DataClass.getUser(context), so requests go to whichever host that context's stored user
     * names.
     */
    private Context context;


    /**
     * Private so that instances come only from getInstance.
     */
    private StorageDao() {

    }

    /**
     * Returns the shared instance, creating it once, and replaces its context on every call, so
     * the last caller's context is the one all later requests use.
     */
    public static StorageDao getInstance(Context context) {
        if (dao == null) {
            dao = new StorageDao();
        }
        dao.context = context;
        return dao;
    }

    /**
     * 获取出入库单列表
     */
    public List<Storage> getStorageList(User user, String state, String page, String pageSize, String query) throws IOException {
        String companyID = user.getCompanyID();
        // URLEncoder.encode throws NullPointerException on null, so query must not be null; a
        // space becomes "+" and non-ASCII text is sent as UTF-8 percent escapes, e.g. "a b" is
        // sent as "a+b".
        query = URLEncoder.encode(query, "utf-8");
        // With page "1", pageSize "20" and query "a b" the request ends in
        // "&page=1&pageSize=20&query=a+b"; state, page and pageSize are appended unencoded, so
        // they must already be URL-safe.
        String url = URL1 + DataClass.getUser(context).getHostNum() + URL2 + "api.ashx?action=getStorageList&comid=" + companyID
                + "&state=" + state + "&page=" + page + "&pageSize=" + pageSize + "&query=" + query;
        LogUtil.e("配件入库.getStorageList.url = " + url);
        String result = HttpRequest.sendGet(url);
        // An empty body returns null, the same as a parse failure, so callers cannot tell the two
        // apart.
        if (!"".equals(result)) {
            try {
                List<Storage> src = new ArrayList<Storage>();
                // The body must be a top-level JSON array with one object per receipt.
                JSONArray ja = new JSONArray(result);
                for (int i = 0; i < ja.length(); i++) {
                    Storage bean = new Storage();
                    JSONObject item = ja.getJSONObject(i);
                    // ID is read as a number and stored as text; getInt also accepts a numeric
                    // string, but any other value throws and discards the whole page.
                    bean.setID(String.valueOf(item.getInt(Storage.Key.ID)));
                    bean.setSupplier(item.getString(Storage.Key.Supplier));
                    bean.setWarehouse(item.getString(Storage.Key.Warehouse));
                    bean.setPostscript(item.getString(Storage.Key.Postscript));
                    bean.setHandler(item.getString(Storage.Key.Handler));
                    bean.setTime(item.getString(Storage.Key.Time));
                    bean.setAddTime(item.getString(Storage.Key.AddTime));
                    // Audit, ProductCount and ProductSum must be integers and the two money fields
                    // doubles; one bad field in any row makes the method return null rather than a
                    // partial list.
                    bean.setAudit(item.getInt(Storage.Key.Audit));
                    bean.setProductCount(item.getInt(Storage.Key.ProductCount));
                    bean.setProductSum(item.getInt(Storage.Key.ProductSum));
                    bean.setMoney(item.getDouble(Storage.Key.Money));
                    bean.setTotalPriceInMoney(item.getDouble(Storage.Key.TotalPriceInMoney));
                    src.add(bean);
                }
                return src;
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }

    /**
     * 获取仓库列表
     */
    public List<Warehouse> getWareList(User user) throws IOException {
        // Warehouses come wrapped in an object whose array sits under Warehouse.Key.Table, unlike
        // the receipt and supplier lists, which are bare arrays.
        String url = URL1 + DataClass.getUser(context).getHostNum() + URL2 + "/Common.ashx?action=getWarehouse&comid=" + user.getCompanyID();
        LogUtil.e("配件入库.获取仓库列表.url = " + url);
        HttpRequest hr = new HttpRequest();
        String result = HttpRequest.sendGet(url);
        ArrayList<Warehouse> src = new ArrayList<Warehouse>();
        // src is built before the check but returned only on success; an empty body or any
        // JSONException returns null, and the exception is dropped without a stack trace, unlike
        // most methods here.
        if (!result.equals("")) {
            try {
                JSONObject json = new JSONObject(result);
                JSONArray json2 = json.getJSONArray(Warehouse.Key.Table);
                for (int i = 0; i < json2.length(); i++) {
                    Warehouse bean = new Warehouse();
                    // Each setter looks up the same row object again; a missing key throws and the
                    // whole list becomes null.
                    bean.setID(json2.getJSONObject(i).getString(Warehouse.Key.ID));
                    bean.setState(json2.getJSONObject(i).getString(Warehouse.Key.State));
                    bean.setName(json2.getJSONObject(i).getString(Warehouse.Key.Name));
                    bean.setParentID(json2.getJSONObject(i).getString(Warehouse.Key.ParentID));
                    bean.setPostscript(json2.getJSONObject(i).getString(Warehouse.Key.Postscript));
                    bean.setType(json2.getJSONObject(i).getString(Warehouse.Key.Type));
                    bean.setUserID(json2.getJSONObject(i).getString(Warehouse.Key.UserID));
                    src.add(bean);
                }
                return src;
            } catch (JSONException e) {
            }
        }
        return null;
    }

    /**
     * 仓库审核
     */
    public VerificationModel auditStorage(User user, String id) throws IOException {
        // Audits one receipt by id with a GET; the result carries the server's ret code as text
        // plus its msg.
        String url = URL1 + DataClass.getUser(context).getHostNum() + URL2 + "api.ashx?action=auditStorage&userid=" + user.getID() + "&storageId=" + id;
        LogUtil.e("配件入库.仓库审核.url = " + url);
        String result = HttpRequest.sendGet(url);
        VerificationModel bean = null;
        // An empty body leaves bean null.
        if ("".equals(result)) {

        } else {
            try {
                // bean is created before parsing so it can be filled, and is reset to null if ret
                // is not an integer or msg is missing.
                bean = new VerificationModel();
                JSONObject jo = new JSONObject(result);
                // ret is read with getInt and turned into text, e.g. 1 becomes "1".
                bean.setRet(String.valueOf(jo.getInt("ret")));
                bean.setMsg(jo.getString("msg"));
            } catch (JSONException e) {
                e.printStackTrace();
                bean = null;
            }
        }
        return bean;
    }

    /**
     * 删除仓库
     */
    public VerificationModel delStorage(User user, String id) throws IOException {
        // Same request shape and result mapping as auditStorage, differing only in the action
        // name.
        String url = URL1 + DataClass.getUser(context).getHostNum() + URL2 + "api.ashx?action=delStorage" + "&userid=" + user.getID() + "&storageId=" + id;
        LogUtil.e("配件入库.删除仓库.url = " + url);
        String result = HttpRequest.sendGet(url);
        VerificationModel bean = null;
        if ("".equals(result)) {

        } else {
            try {
                bean = new VerificationModel();
                JSONObject jo = new JSONObject(result);
                bean.setRet(String.valueOf(jo.getInt("ret")));
                bean.setMsg(jo.getString("msg"));
            } catch (JSONException e) {
                e.printStackTrace();
                bean = null;
            }
        }
        return bean;
    }

    /**
     * 获取供应商
     */
    public List<Supplier> getSupplierList(User user) throws IOException {
        // Suppliers are a bare JSON array; getProSupplierList repeats this mapping for product
        // suppliers.
        String url = URL1 + DataClass.getUser(context).getHostNum() + URL2 + "/Common.ashx?action=getSupplierList&comid=" + user.getCompanyID();
        LogUtil.e("配件入库.获取供应商.url = " + url);
        String result = HttpRequest.sendGet(url);
        ArrayList<Supplier> src = new ArrayList<Supplier>();
        if (!result.equals("")) {
            try {
                JSONArray json = new JSONArray(result);
                for (int i = 0; i < json.length(); i++) {
                    Supplier bean = new Supplier();
                    JSONObject json2 = json.getJSONObject(i);
                    // ID and IsShow must be numeric, while Sort is read as a string.
                    bean.setID(String.valueOf(json2.getInt("ID")));
                    bean.setName(json2.getString("Name"));
                    bean.setPostscript(json2.getString("Postscript"));
                    bean.setSort(json2.getString("Sort"));
                    bean.setIsShow(json2.getInt("IsShow"));
                    src.add(bean);
                }
                return src;
            } catch (JSONException e) {
            }
        }
        return null;
    }

    /**
     * 新增收货单
     */

    public String addStorage(User user, String supplier, String warehouse, String postscript, String time) throws IOException {

        // New receipts are sent by POST with the fields in the body; param starts with "&", the
        // remark is UTF-8 encoded and the other values are appended as given.
        String url = URL1 + DataClass.getUser(context).getHostNum() + URL2 + "/api.ashx?action=addStorage";
        String param = "&userid=" + user.getID() + "&supplier=" + supplier + "&warehouse=" + warehouse + "&postscript=" + URLEncoder.encode(postscript, "utf-8") + "&time=" + time;
        LogUtil.e("配件入库.新增收货单.url = " + url);
        LogUtil.e("配件入库.新增收货单.params = " + param);
        String result = HttpRequest.sendPost(url, param);
        // s stays empty when the body is empty, which makes this the one method returning an empty
        // string instead of null for no response; a body that is not a JSON object returns null.
        String s = "";
        if (!"".equals(result)) {
            try {
                JSONObject jo = new JSONObject(result);
                // The object is only validated and written back to text, not mapped, so the caller
                // receives the server's JSON as a string and must parse it itself.
                s = jo.toString();
            } catch (JSONException e) {
                e.printStackTrace();
                return null;
            }
        }
        return s;
    }

    /**
     * 修改仓库
     */
    public VerificationModel editStorage(User user, String storageId, String postscript, String time) throws IOException {

        String userid = user.getID();
        // Only the action is in the URL; userid, storageId, remark and time go in the POST body.
        String url =
                URL1 +
                        DataClass.getUser(context).getHostNum()
                        + URL2 +
                        "api.ashx?action=editStorage"
        ;
        // The remark is UTF-8 encoded and must not be null; time is sent as given.
        String param = "&userid=" + userid + "&storageId=" + storageId + "&postscript=" + URLEncoder.encode(postscript, "utf-8") + "&time=" + time;
        LogUtil.e("配件入库.修改仓库.url = " + url);
        LogUtil.e("配件入库.修改仓库.params = " + param);
        String result = HttpRequest.sendPost(url, param);
        VerificationModel bean = null;
        if (!"".equals(result)) {
            try {
                bean = new VerificationModel();
                JSONObject jo = new JSONObject(result);
                // ret is read with getString, so a string ret is accepted and the parse does not
                // demand an integer as auditStorage does.
                bean.setRet(String.valueOf(jo.getString("ret")));
                bean.setMsg(jo.getString("msg"));
            } catch (JSONException e) {
                e.printStackTrace();
                bean = null;
            }
        }
        return bean;
    }


    /**
     * 获取入库单的配件列表
     */
    public List<Part> getStorageWaresList(String storageId) throws IOException {
        // Lists the parts on one receipt; storageId is appended unencoded.
        String url =
                URL1 +
                        DataClass.getUser(context).getHostNum()
                        + URL2 +
                        "api.ashx?action=getStorageWaresList&storageId="
                        + storageId
                ;
        LogUtil.e("配件入库.获取入库单的配件列表.url = " + url);
        String result = HttpRequest.sendGet(url);
        // bean stays null for an empty body and is reset to null on any JSONException, so a
        // partial list is never returned.
        List<Part> bean = null;
        if (!"".equals(result)) {
            try {
                bean = new ArrayList<Part>();
                JSONArray ja = new JSONArray(result);
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jo = ja.getJSONObject(i);

                    // Part fields are read from the row itself; the detail fields come from the
                    // nested object read below.
                    Part h = new Part();
                    h.setID(jo.getString("ID"));
                    h.setWarehouse(jo.getString("Warehouse"));
                    h.setProductID(jo.getString("ProductID"));
                    h.setPriceIn(jo.getDouble("PriceIn"));
                    h.setPriceSell(jo.getDouble("PriceSell"));
                    h.setCount(jo.getInt("Count"));
                    h.setHandler(jo.getString("Handler"));
                    h.setPostscript(jo.getString("Postscript"));
                    h.AddTime(jo.getString("AddTime"));
                    h.setFitMachine(jo.getString("FitMachine"));
                    h.setID(jo.getString("ID"));


                    PartDetail pro = new PartDetail();
                    // Each row must carry a nested object under PartDetail.Key.Table; if it is
                    // missing getJSONObject throws and the whole list is discarded.
                    JSONObject jo1 = jo.getJSONObject(PartDetail.Key.Table);
                    // parse handles its own errors, so a row whose nested object lacks a detail
                    // key is still added, with the fields before that key filled and the rest
                    // unset.
                    parse(jo1, pro);


                    h.setPartDetail(pro);

                    bean.add(h);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                bean = null;
            }
        }
        return bean;
    }

    /**
     * Copies the nested detail object into pro in order and stops at the first missing or mistyped
     * key; the exception is printed and not rethrown, so the caller cannot tell a partial
     * PartDetail from a full one.
     */
    private void parse(JSONObject jo1, PartDetail pro) {
        try {
            pro.setID(jo1.getString(PartDetail.Key.ID));
            pro.setCode(jo1.getString(PartDetail.Key.Code));

            pro.setName(jo1.getString(PartDetail.Key.Name));
            // PriceIn and PriceSell must be numeric; a non-numeric price ends the copy here.
            pro.setPriceIn(jo1.getDouble(PartDetail.Key.PriceIn));

            pro.setPriceSell(jo1.getDouble(PartDetail.Key.PriceSell));

            pro.setBreed(jo1.getString(PartDetail.Key.Breed));
            pro.setClassify(jo1.getString(PartDetail.Key.Classify));

            pro.setShelfCode(jo1.getString(PartDetail.Key.ShelfCode));
            pro.setSpec(jo1.getString(PartDetail.Key.Spec));
            pro.setProductTypeStr(jo1.getString(PartDetail.Key.ProductTypeStr));
            pro.setPostscript(jo1.getString(PartDetail.Key.Postscript));
            pro.setShelfCode(jo1.getString(PartDetail.Key.ShelfCode));
            pro.setUnit(jo1.getString(PartDetail.Key.Unit));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取查询配件里的配件
     */

    public List<SearchPart> getProductList(User user, String query, String page, String pageSize) throws IOException {
        String companyID = user.getCompanyID();
        // Paged text search over the company's products; query is UTF-8 encoded and must not be
        // null.
        query = URLEncoder.encode(query, "utf-8");
        // For example query "ab", page "2" and pageSize "10" give a URL ending in
        // "&query=ab&page=2&pageSize=10".
        String url =
                URL1 +
                        DataClass.getUser(context).getHostNum()
                        + URL2
                        + "api.ashx?action=getProductList&comid="
                        + companyID + "&query="
                        + query
                        + "&page="
                        + page
                        + "&pageSize="
                        + pageSize
                ;
        LogUtil.e("配件入库.获取查询配件里的配件.url = " + url);
        String result = HttpRequest.sendGet(url);
        List<SearchPart> bean = null;
        // An empty body gives null; otherwise every row must supply all fifteen fields with the
        // right types, or the whole result becomes null.
        if (!"".equals(result)) {
            try {
                bean = new ArrayList<SearchPart>();
                JSONArray ja = new JSONArray(result);
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jo = ja.getJSONObject(i);
                    SearchPart h = new SearchPart();

                    h.setID(jo.getString("ID"));

                    h.setCode(jo.getString("Code"));

                    h.setName(jo.getString("Name"));

                    h.setBreed(jo.getString("Breed"));

                    h.setClassify(jo.getString("Classify"));

                    h.setSpec(jo.getString("Spec"));

                    h.setShelfCode(jo.getString("ShelfCode"));
                    h.setUnit(jo.getString("Unit"));
                    h.setPriceIn(jo.getDouble("PriceIn"));
                    h.setPriceSell(jo.getDouble("PriceSell"));
                    h.setPostscript(jo.getString("Postscript"));
                    h.setPicture(jo.getString("Picture"));
                    h.setProductTypeStr(jo.getString("ProductTypeStr"));
                    // IsSell is the only integer field; PriceIn and PriceSell are doubles and the
                    // rest are text.
                    h.setIsSell(jo.getInt("IsSell"));
                    h.setPicturePath(jo.getString("PicturePath"));
                    bean.add(h);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                bean = null;
            }
        }
        return bean;
    }


    /**
     * 根据二维码获取配件
     */

    public List<SearchPart> getProductList(String comid, String code) throws IOException {
        // Overload for a scanned code: the company id is passed as a string rather than taken from
        // a User, there is no paging, and code is appended without encoding.
        String url =
                URL1 +
                        DataClass.getUser(context).getHostNum()
                        + URL2
                        + "api.ashx?action=getProductList&comid="
                        + comid + "&code="
                        + code;
        LogUtil.e("配件入库.根据扫描的二维码显示配件.url = " + url);
        String result = HttpRequest.sendGet(url);
        List<SearchPart> bean = null;
        // Rows are mapped exactly as in the query overload, so a change to the SearchPart fields
        // read here must be made in both.
        if (!"".equals(result)) {
            try {
                bean = new ArrayList<SearchPart>();
                JSONArray ja = new JSONArray(result);
                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jo = ja.getJSONObject(i);
                    SearchPart h = new SearchPart();

                    h.setID(jo.getString("ID"));

                    h.setCode(jo.getString("Code"));

                    h.setName(jo.getString("Name"));

                    h.setBreed(jo.getString("Breed"));

                    h.setClassify(jo.getString("Classify"));

                    h.setSpec(jo.getString("Spec"));

                    h.setShelfCode(jo.getString("ShelfCode"));
                    h.setUnit(jo.getString("Unit"));
                    h.setPriceIn(jo.getDouble("PriceIn"));
                    h.setPriceSell(jo.getDouble("PriceSell"));
                    h.setPostscript(jo.getString("Postscript"));
                    h.setPicture(jo.getString("Picture"));
                    h.setProductTypeStr(jo.getString("ProductTypeStr"));
                    h.setIsSell(jo.getInt("IsSell"));
                    h.setPicturePath(jo.getString("PicturePath"));
                    bean.add(h);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                bean = null;
            }
        }
        return bean;
    }

    /**
     * 配件添加到仓库
     */

    public VerificationModel addStorageWares(User user, String storageid, SearchPart code, String shlfcode, String count) throws IOException {

        String comid = user.getCompanyID();
        String userid = user.getID();
        String pid = code.getID();
        // Both prices are turned into text by string concatenation, so the server receives the
        // default Java text form of the SearchPart's values.
        String pricein = code.getPriceIn() + "";
        String pricesell = code.getPriceSell() + "";
        // The shelf code is sent under the key "shlfcode".
        String shelfcode = shlfcode;


        String url =
                URL1 +
                        DataClass.getUser(context).getHostNum()
                        + URL2
                        +
                        "api.ashx?action=addStorageWares"

                ;

        // All values go in the POST body unencoded, in the order comid, userid, storageid, pid,
        // pricein, pricesell, count, shlfcode; count is passed through as the caller's text.
        String param =
                "&comid="
                        + comid
                        +
                        "&userid="
                        + userid
                        +
                        "&storageid="
                        + storageid
                        +
                        "&pid="
                        + pid
                        +
                        "&pricein="
                        + pricein
                        +
                        "&pricesell="
                        + pricesell
                        +
                        "&count="
                        + count
                        +
                        "&shlfcode="
                        + shelfcode;
        LogUtil.e("配件入库.配件添加到仓库.url = " + url);
        LogUtil.e("配件入库.配件添加到仓库.param = " + param);
        String result = HttpRequest.sendPost(url, param);
        VerificationModel bean = null;
        if (!"".equals(result)) {
            try {
                bean = new VerificationModel();
                JSONObject jo = new JSONObject(result);
                // ret is kept as getString returns it, without the integer check that
                // delStorageWares applies.
                bean.setRet(jo.getString("ret"));
                bean.setMsg(jo.getString("msg"));
            } catch (JSONException e) {
                e.printStackTrace();
                bean = null;
            }
        }
        return bean;
    }


    /**
     * 获取货位编码列表
     */

    public List<ShelfCode> getShelfCodeList(User user) throws IOException {
        // Builds the URL and sends the request in one line with no logging; the company's shelf
        // codes come back as a bare array.
        String result = HttpRequest.sendGet(URL1 + DataClass.getUser(context).getHostNum() + URL2 + "Common.ashx?action=getShelfCodeList&comid=" + user.getCompanyID());
        List<ShelfCode> bean = null;
        if (!"".equals(result)) {
            try {
                bean = new ArrayList<ShelfCode>();
                JSONArray ja = new JSONArray(result);
                for (int i = 0; i < ja.length(); i++) {
                    ShelfCode h = new ShelfCode();
                    JSONObject jo = ja.getJSONObject(i);
                    h.setID(jo.getString("ID"));
                    h.setName(jo.getString("Name"));
                    h.setPostscript(jo.getString("Postscript"));
                    // IsShow must be an integer; the other fields are text.
                    h.setIsShow(jo.getInt("IsShow"));
                    h.setSort(jo.getString("Sort"));
                    bean.add(h);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                bean = null;
            }
        }
        return bean;
    }

    /**
     * 删除入库单里的配件
     */
    public VerificationModel delStorageWares(String userid, String storageWaresId) throws IOException {

        // Takes the user id directly as a string, unlike delStorage, which reads it from a User.
        String url =
                URL1 +
                        DataClass.getUser(context).getHostNum()
                        + URL2
                        + "api.ashx?action=delStorageWares&userid="
                        + userid + "&storageWaresId="
                        + storageWaresId
                ;
        LogUtil.e("配件入库.删除入库单里的配件.url = " + url);
        String result = HttpRequest.sendGet(url);
        VerificationModel bean = null;
        if (!"".equals(result)) {
            try {
                bean = new VerificationModel();
                JSONObject jo = new JSONObject(result);
                // ret must be an integer here; any other value makes the method return null.
                bean.setRet(String.valueOf(jo.getInt("ret")));
                bean.setMsg(jo.getString("msg"));
            } catch (JSONException e) {
                e.printStackTrace();
                bean = null;
            }
        }
        return bean;
    }


    /**
     * 配件库预警
     */
    public List<StockWarn> getStockAlert(User user, String wareName, String query, String page, String pageSize) throws IOException {
        // Paged stock-alert list for the company; the key is comId here rather than comid, and
        // wareName and query are UTF-8 encoded, so neither may be null.
        String comid = user.getCompanyID();
        // An empty wareName or query does not filter.
        String url = URL1 + DataClass.getUser(context).getHostNum() + URL2 + "api.ashx?action=stockAlert&comId=" + comid
                + "&warehouse=" + URLEncoder.encode(wareName, "utf-8") + "&query=" + URLEncoder.encode(query, "utf-8")
                + "&page=" + page + "&pageSize=" + pageSize;
        LogUtil.e("库存预警.获取仓库的配件.url = " + url);
        String result = HttpRequest.sendGet(url);
        if (!"".equals(result)) {
            try {
                ArrayList<StockWarn> src = new ArrayList<StockWarn>();
                // Parsing into a JSONArray first rejects a body that is not an array with a
                // JSONException, which returns null; the array is then written back to text for
                // Gson.
                JSONArray json = new JSONArray(result);
                // The anonymous TypeToken subclass keeps the generic List<StockWarn> type, which
                // Gson needs to build StockWarn elements instead of untyped maps.
                Type type = new TypeToken<List<StockWarn>>() {
                }.getType();
                Gson gson = new Gson();
                // Gson maps each object's keys onto StockWarn fields; its own parse errors are
                // unchecked and are not caught here, so they reach the caller.
                src = gson.fromJson(json.toString(), type);
                return src;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 产品获取出入库单的列表
     */
    public List<ProStorage> getProStorageList(User user, String type, String page, String pageSize, String query) throws IOException {
        String companyID = user.getCompanyID();
        query = URLEncoder.encode(query, "utf-8");
        // Product receipt list from Product2.ashx; the type argument is sent under the state key,
        // and query is encoded as in getStorageList.
        String url = URL1 + DataClass.getUser(context).getHostNum() + URL2 + "Product2.ashx?action=getStorageList&comid="
                + companyID
                + "&state="
                + type
                + "&page="
                + page
                + "&pageSize="
                + pageSize
                + "&query="
                + query
                ;
        LogUtil.e("getProStorageList.url = " + url);
        String result = HttpRequest.sendGet(url);
        if (!"".equals(result)) {
            try {
                ArrayList<ProStorage> src = new ArrayList<ProStorage>();
                JSONArray json = new JSONArray(result);
                // Same JSONArray check and Gson mapping as getStockAlert, with ProStorage
                // elements.
                Type type1 = new TypeToken<List<ProStorage>>() {
                }.getType();
                Gson gson = new Gson();
                src = gson.fromJson(json.toString(), type1);
                return src;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 产品删除收货单
     */
    public VerificationModel delProStorage(User user, String id) throws IOException {
        // Deletes a product receipt with a GET and no logging; ret is read with getString, so it
        // is not checked to be an integer.
        String url = URL1 + DataClass.getUser(context).getHostNum() + URL2 + "Product2.ashx?action=delStorage" + "&userid=" + user.getID() + "&storageId=" + id;
        String result = HttpRequest.sendGet(url);
        VerificationModel model = null;
        if ("".equals(result)) {

        } else {
            try {
                model = new VerificationModel();
                JSONObject jo = new JSONObject(result);
                model.setRet(jo.getString("ret"));
                model.setMsg(jo.getString("msg"));
            } catch (JSONException e) {
                e.printStackTrace();
                model = null;
            }
        }
        return model;
    }


    /**
     * 获取产品入库单的配件列表
     */
    public List<ProductList> getStorageProsList(String id) throws IOException {
        // Product lines on one product receipt; id is appended unencoded.
        String url = URL1 + DataClass.getUser(context).getHostNum() + URL2 + "Product2.ashx?action=getStorageWaresList&storageId=" + id;
        LogUtil.e("获取产品入库单的配件列表.url=" + url);
        String result = HttpRequest.sendGet(url);
        // bean remains null for an empty body or a JSONException, and otherwise holds Gson's list.
        List<ProductList> bean = null;
        if (!"".equals(result)) {
            try {

                JSONArray json = new JSONArray(result);
                Type type = new TypeToken<List<ProductList>>() {
                }.getType();
                Gson gson = new Gson();
                bean = gson.fromJson(json.toString(), type);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return bean;
    }


    /**
     * 获取产品供应商
     */
    public List<Supplier> getProSupplierList(User user) throws IOException {
        // Same request and mapping as getSupplierList but against Product2.ashx; null on an empty
        // body or a silently caught JSONException.
        String url = URL1 + DataClass.getUser(context).getHostNum() + URL2 + "/Product2.ashx?action=getSupplierList&comid=" + user.getCompanyID();
        LogUtil.e("获取产品供应商.url=" + url);
        String result = HttpRequest.sendGet(url);
        ArrayList<Supplier> src = new ArrayList<Supplier>();
        if (!result.equals("")) {
            try {
                JSONArray json = new JSONArray(result);
                for (int i = 0; i < json.length(); i++) {
                    Supplier bean = new Supplier();
                    JSONObject json2 = json.getJSONObject(i);
                    bean.setID(String.valueOf(json2.getInt("ID")));
                    bean.setName(json2.getString("Name"));
                    bean.setPostscript(json2.getString("Postscript"));
                    bean.setSort(json2.getString("Sort"));
                    bean.setIsShow(json2.getInt("IsShow"));
                    src.add(bean);
                }
                return src;
            } catch (JSONException e) {
            }
        }
        return null;
    }


    /**
     * 获取产品仓库
     */
    public List<Warehouse> getProWareList(User user) throws IOException {

        // Same as getWareList against Product2.ashx: the array is read from under
        // Warehouse.Key.Table, and an empty body or any JSONException returns null.
        String url = URL1 + DataClass.getUser(context).getHostNum() + URL2 + "/Product2.ashx?action=getWarehouse&comid=" + user.getCompanyID();
        LogUtil.e("获取产品仓库列表.url=" + url);
        String result = HttpRequest.sendGet(url);
        ArrayList<Warehouse> src = new ArrayList<Warehouse>();
        if (!result.equals("")) {
            try {
                JSONObject json = new JSONObject(result);
                JSONArray json2 = json.getJSONArray(Warehouse.Key.Table);
                for (int i = 0; i < json2.length(); i++) {
                    Warehouse bean = new Warehouse();
                    bean.setID(json2.getJSONObject(i).getString(Warehouse.Key.ID));
                    bean.setState(json2.getJSONObject(i).getString(Warehouse.Key.State));
                    bean.setName(json2.getJSONObject(i).getString(Warehouse.Key.Name));
                    bean.setParentID(json2.getJSONObject(i).getString(Warehouse.Key.ParentID));
                    bean.setPostscript(json2.getJSONObject(i).getString(Warehouse.Key.Postscript));
                    bean.setType(json2.getJSONObject(i).getString(Warehouse.Key.Type));
                    bean.setUserID(json2.getJSONObject(i).getString(Warehouse.Key.UserID));
                    src.add(bean);
                }
                return src;
            } catch (JSONException e) {
            }
        }
        return null;
    }


    /**
     * 添加产品入库单
     */
    public ProStorage addProStorage(User user, String supplier, String warehouse, String postscript, String time) throws IOException {
        ProStorage bean = null;
        // Creates a product receipt by POST; unlike addStorage, the new receipt is parsed and
        // returned as a ProStorage, the bean the product screens use.
        String url = URL1 + DataClass.getUser(context).getHostNum() + URL2 + "/Product2.ashx?action=addStorage";
        // Same body as addStorage: only the remark is encoded.
        String param = "&userid=" + user.getID() + "&supplier=" + supplier + "&warehouse=" + warehouse + "&postscript=" + URLEncoder.encode(postscript, "utf-8") + "&time=" + time;
        LogUtil.e("新增产品收货单.url=" + url + param);
        String result = HttpRequest.sendPost(url, param);
        if (!"".equals(result)) {
            try {
                // The response must be an object holding the new receipt under "storage"; without
                // it getJSONObject throws and null is returned.
                JSONObject json = new JSONObject(result).getJSONObject("storage");
                // Mapped by Gson as the product receipt list maps its rows.
                bean = new Gson().fromJson(json.toString(), ProStorage.class);

            } catch (JSONException e) {
                e.printStackTrace();
                bean = null;
            }
        }
        return bean;
    }

    /**
     * 修改产品仓库
     */
    public VerificationModel editProStorage(User user, String storageId, String postscript, String time) throws IOException {
        String userid = user.getID();
        // Product counterpart of editStorage, with the same body and result mapping.
        String url = URL1 + DataClass.getUser(context).getHostNum() + URL2 + "Product2.ashx?action=editStorage";
        String param = "&userid=" + userid + "&storageId=" + storageId + "&postscript=" + URLEncoder.encode(postscript, "utf-8") + "&time=" + time;
        LogUtil.e("修改产品仓库.url=" + url + param);
        String result = HttpRequest.sendPost(url, param);
        VerificationModel bean = null;
        if (!"".equals(result)) {
            try {
                bean = new VerificationModel();
                JSONObject jo = new JSONObject(result);
                bean.setRet(String.valueOf(jo.getString("ret")));
                bean.setMsg(jo.getString("msg"));
            } catch (JSONException e) {
                e.printStackTrace();
                bean = null;
            }
        }
        return bean;
    }

    /**
     * 删除产品入库单里的产品
     */
    public VerificationModel delProStoragePro(String userid, String storageWaresId) throws IOException {
        // Product counterpart of delStorageWares; ret must be an integer or null is returned.
        String url = URL1 + DataClass.getUser(context).getHostNum() + URL2 + "Product2.ashx?action=delStorageWares&userid=" + userid + "&storageWaresId=" + storageWaresId;
        String result = HttpRequest.sendGet(url);
        VerificationModel bean = null;
        if (!"".equals(result)) {
            try {
                bean = new VerificationModel();
                JSONObject jo = new JSONObject(result);
                bean.setRet(String.valueOf(jo.getInt("ret")));
                bean.setMsg(jo.getString("msg"));
            } catch (JSONException e) {
                e.printStackTrace();
                bean = null;
            }
        }
        return bean;
    }

}
