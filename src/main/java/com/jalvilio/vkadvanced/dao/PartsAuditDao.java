/*
 * Fetches a user's pending part-application records from the server as a paged list, and posts an
 * audit state change for one application. Both are GET requests whose URL starts from the host
 * number of the user DataClass holds for the stored context, so getInstance must have been given a
 * usable context first. The list call turns a JSON array into PartAudit beans and fills a nested
 * PartDetail through parse when ProductInfo is present. The update call turns a JSON object into a
 * VerificationModel. Empty responses and JSON errors both come back as null; only network failures
 * throw IOException.
 */
package com.jalvilio.vkadvanced.dao;

import android.content.Context;

import com.branoto.net.HttpRequest;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.PartAudit;
import com.jalvilio.vkadvanced.bean.PartDetail;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.util.LogUtil;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配件申请单的数据访问类
 */
public class PartsAuditDao {
    /**
     * Replaced on every getInstance call, so requests use the context of the most recent caller.
     */
    private Context context;
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static PartsAuditDao dao;

    private PartsAuditDao() {
    }

    public static PartsAuditDao getInstance(Context context) {
        if (dao == null) {
            dao = new PartsAuditDao();
        }
        dao.context = context;
        return dao;
    }

    public List<PartAudit> getApplyWaiterList(User user, String page, String pageSize, String state2, String query) throws IOException {
        String userId = user.getID();
        String companyId = user.getCompanyID();

        // Only query is URL-encoded; page, pageSize, state2 and the user's ids are appended as
        // given. String.valueOf turns a null query into the text "null" before it is encoded.
        String urlString = HttpRequestURL.URL1
                + DataClass.getUser(context).getHostNum()
                + HttpRequestURL.URL2 + "api.ashx?action=getApplyWaiterList"
                + "&page=" + page
                + "&pageSize=" + pageSize
                + "&state2=" + state2
                + "&userid=" + userId
                + "&comid=" + companyId
                + "&query=" + URLEncoder.encode(String.valueOf(query), "UTF-8");
        LogUtil.e("task123", "配件审核.url = " + urlString);

        // The raw response body comes back here. An empty string means no data, so the method
        // returns null; a body of "[]" yields an empty list.
        String requestRet = HttpRequest.sendGet(urlString);
        if (!"".equals(requestRet)) {
            List<PartAudit> partAuditList = null;
            try {
                // 解析完整后才返回列表，解析失败时返回 null
                List<PartAudit> parsedList = new ArrayList<PartAudit>();

                // Every listed key must be present in each element. getString and getDouble throw
                // JSONException on a missing key, and getDouble also throws on a non-numeric
                // Price.
                JSONArray jsArray = new JSONArray(requestRet);
                for (int i = 0; i < jsArray.length(); i++) {
                    JSONObject jsBean = jsArray.getJSONObject(i);
                    PartAudit partaudit = new PartAudit();

                    partaudit.setId(jsBean.getString("Id"));
                    partaudit.setTaskId(jsBean.getString("TaskId"));
                    partaudit.setBrand(jsBean.getString("Brand"));
                    partaudit.setProduct(jsBean.getString("Product"));

                    partaudit.setProductType(jsBean.getString("ProductType"));
                    partaudit.setPartNumber(jsBean.getString("PartNumber"));
                    partaudit.setApplyRemarks(jsBean.getString("ApplyRemarks"));
                    partaudit.setHandleRemarks(jsBean.getString("HandleRemarks"));

                    partaudit.setResult(jsBean.getString("Result"));
                    partaudit.setHandlId(jsBean.getString("HandlId"));
                    partaudit.setHandlName(jsBean.getString("HandlName"));
                    partaudit.setResultId(jsBean.getString("ResultId"));

                    partaudit.setResultName(jsBean.getString("ResultName"));
                    partaudit.setFile(jsBean.getString("File"));
                    partaudit.setApplyType(jsBean.getString("ApplyType"));
                    partaudit.setState(jsBean.getString("State"));

                    partaudit.setState2(jsBean.getString("State2"));
                    partaudit.setAddTime(jsBean.getString("AddTime"));
                    partaudit.setStateStr(jsBean.getString("StateStr"));
                    partaudit.setState2Str(jsBean.getString("State2Str"));

                    partaudit.setPrice(jsBean.getDouble("Price"));

                    // isNull is true both when ProductInfo is absent and when it is JSON null, so
                    // such records carry no PartDetail.
                    if (!jsBean.isNull("ProductInfo")) {
                        JSONObject partJsInfo = jsBean.getJSONObject("ProductInfo");
                        PartDetail partDetail = new PartDetail();
                        // parse reports nothing back, so the detail is attached even when parse
                        // stopped early.
                        parse(partJsInfo, partDetail);
                        partaudit.setPartDetailInfo(partDetail);
                    }

                    parsedList.add(partaudit);
                }
                partAuditList = parsedList;
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return partAuditList;
        }
        return null;
    }

    /**
     * 将配件信息的 JSON 填入 PartDetail
     *
     * @param ProductInfo 配件信息 JSON
     * @param partDetail  待填充的配件详情
     */
    private void parse(JSONObject ProductInfo, PartDetail partDetail) {
        // Fields are filled in order. A missing key throws at that point, the catch ends the
        // filling, and the detail keeps only the values set before it without the caller seeing
        // the error.
        try {
            // 配件Id
            partDetail.setID(ProductInfo
                    .getString(PartDetail.Key.ID));
            // 配件项目编号
            partDetail.setCode(ProductInfo
                    .getString(PartDetail.Key.Code));
            // 配件项目名称
            partDetail.setName(ProductInfo
                    .getString(PartDetail.Key.Name));
            // 配件进价
            partDetail.setPriceIn(ProductInfo
                    .getDouble(PartDetail.Key.PriceIn));
            // 配件售价
            partDetail.setPriceSell(ProductInfo
                    .getDouble(PartDetail.Key.PriceSell));

            // 配件规格
            partDetail.setBreed(ProductInfo
                    .getString(PartDetail.Key.Breed));
            // 配件品牌
            partDetail.setClassify(ProductInfo
                    .getString(PartDetail.Key.Classify));
            //货架编码
            partDetail.setShelfCode(ProductInfo
                    .getString(PartDetail.Key.ShelfCode));
            // 配件机型名称
            partDetail.setProductTypeStr(ProductInfo
                    .getString(PartDetail.Key.ProductTypeStr));
            // 配件简短介绍
            partDetail.setPostscript(ProductInfo
                    .getString(PartDetail.Key.Postscript));

            //货架编码
            String ShelfCode = ProductInfo
                    .getString(PartDetail.Key.ShelfCode);
            partDetail.setShelfCode(ShelfCode);
            // 计量单位
            String Unit = ProductInfo.getString(PartDetail.Key.Unit);
            // Unit is read last, so any missing earlier key leaves it unset.
            partDetail.setUnit(Unit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 审核操作，更新审核状态
     * applyWaiterUpdateState2
     *
     * @param user          审核人
     * @param state2        目标状态
     * @param applyWaiterId 申请单Id
     * @return VerificationModel
     * @throws IOException
     */
    public VerificationModel applyWaiterUpdateState2(User user, String state2, String applyWaiterId) throws IOException {

        // No parameter is URL-encoded here, unlike the query in getApplyWaiterList.
        String urlString = HttpRequestURL.URL1
                + DataClass.getUser(context).getHostNum()
                + HttpRequestURL.URL2 + "api.ashx?action=applyWaiterUpdateState2"
                + "&userid=" + user.getID()
                + "&comid=" + user.getCompanyID()
                + "&state2=" + state2
                + "&applyWaiterId=" + applyWaiterId;

        String requestRet = HttpRequest.sendGet(urlString);
        // An empty body returns null without parsing.
        if (!"".equals(requestRet)) {
            VerificationModel partAuditDetialJsInfo = null;
            try {
                VerificationModel parsedModel = new VerificationModel();
                // The body must be a JSON object with "msg" and "ret". A non-object body or a
                // missing key lands in the catch; the values are stored as text for callers to
                // interpret.
                JSONObject auditDetailJSInfo = new JSONObject(requestRet);
                parsedModel.setMsg(auditDetailJSInfo.getString("msg"));
                parsedModel.setRet(auditDetailJSInfo.getString("ret"));
                // Assigned only after both fields parse, so a failure leaves null rather than a
                // half-filled model.
                partAuditDetialJsInfo = parsedModel;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return partAuditDetialJsInfo;
        }
        return null;
    }
}
