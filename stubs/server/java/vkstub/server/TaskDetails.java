package vkstub.server;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Part of the backend stand-in: the task detail and its actions, WeChat tasks, process applications. */
final class TaskDetails {

    /** The logistics actions of SendRepair.ashx, by the app's mode 0..3. */
    private static final String[][] LOGISTICS = {{"sendDelivery", "寄修发货"}, {"sendReceiGoods", "寄修收货"},
            {"repairDelivery", "修复发货"}, {"repairReceiGoods", "修复收货"}};
    private static final String[] WECHAT_STATES = {"待处理", "已处理"};

    static void register(Backend b) {
        // ---- the detail: the task, its service record, calls
        b.on("api", "getTaskId", req -> {
            Map<String, Object> row = b.row("SELECT * FROM Tasks WHERE ID = ?", req.get("id", ""));
            return row == null ? "" : Tasks.json(row);
        });
        b.on("Task", "get_taskflow_list", req -> {
            List<Map<String, Object>> rows = b.rows("SELECT ID, TaskID, Action, Postscript, Handler, AddTime FROM TaskFlows"
                    + " WHERE TaskID = ? ORDER BY AddTime, ID", req.get("taskId", ""));
            for (Map<String, Object> r : rows) r.put("AddTime", iso(r.get("AddTime")));
            return rows;
        });
        b.on("api", "taskTelFlow", req -> {
            Map<String, Object> u = taskUser(b, req.get("uid", ""), req.get("taskId", ""));
            if (u == null) return Backend.ret(0, "工单不存在");
            b.update("INSERT INTO TaskCalls (TaskID, UserID) VALUES (?, ?)", req.get("taskId"), u.get("ID"));
            flow(b, req.get("taskId"), "拨打电话", "", u);
            return Backend.ret(1, "已记录");
        });

        // ---- the actions of the bottom bars and the appointment dialogs
        b.on("api", "editTask", req -> {
            Timestamp day = day(req.get("expectTime", ""));
            if (day == null) return Backend.ret(0, "请选择预约日期");
            String start = hour(req.get("start", "")), close = hour(req.get("close", ""));
            return change(b, req.get("uid", ""), req.get("taskid", ""), "预约", start + "-" + close, "预约成功",
                    "ExpectantTime = ?, ExpectantTime1 = ?, ExpectantTime2 = ?", day, start, close);
        });
        b.on("api", "taskCance2", req -> change(b, req.get("userid", ""), req.get("id", ""), "垂询", req.get("reason", ""),
                "垂询成功", "CancelReason2 = ?", req.get("reason", "")));
        b.on("api", "taskChangeTime", req -> {
            Timestamp day = day(req.get("time", ""));
            if (day == null) return Backend.ret(0, "请选择改约时间");
            return change(b, req.get("userid", ""), req.get("id", ""), "改约", req.get("time") + " " + req.get("remark", ""),
                    "改约成功", "ExpectantTime = ?", day);
        });
        b.on("api", "updateExpectantnex", req -> change(b, req.get("userid", ""), req.get("id", ""), "等通知",
                req.get("remark", ""), "已转为等通知", "State = '8', StateStr = '等通知'"));
        b.on("api", "updateExpectantnex2", req -> change(b, req.get("userid", ""), req.get("id", ""), "等配件",
                req.get("remark", ""), "已转为等配件", "State = '9', StateStr = '等配件'"));
        b.on("api", "backTask", req -> change(b, req.get("userid", ""), req.get("id", ""), "退回", req.get("remark", ""),
                "退回成功", "State = '5', StateStr = '待完成', UnFinishRemark = ?", req.get("remark", "")));

        // ---- feedback with pictures (uploaded here) and videos (OSS keys; a bought service only)
        b.on("api", "getfeedbacklist", req -> {
            List<Map<String, Object>> rows = b.rows("SELECT ID, TaskID, UserID, UserName, FromUserID, FromUserName, Content,"
                    + " FilePath, SortVideoPath, AddTime, ReadTime FROM Feedbacks WHERE TaskID = ? ORDER BY AddTime DESC, ID DESC",
                    req.get("taskid", ""));
            for (Map<String, Object> r : rows) r.put("AddTime", iso(r.get("AddTime")));
            return rows;
        });
        b.on("api", "getAddFeedBack", req -> {
            Map<String, Object> u = taskUser(b, req.get("uid", ""), req.get("taskid", ""));
            if (u == null) return "0";
            Map<String, Object> t = b.row("SELECT ToUserID, ToUserName FROM Tasks WHERE ID = ?", req.get("taskid"));
            b.update("INSERT INTO Feedbacks (TaskID, UserID, UserName, FromUserID, FromUserName, Content, FilePath, SortVideoPath)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?)", req.get("taskid"), t.get("ToUserID"), t.get("ToUserName"), u.get("ID"),
                    u.get("Name"), req.get("content", ""), req.get("fileName", ""), req.get("sortVideoPath", ""));
            flow(b, req.get("taskid"), "反馈", req.get("content", ""), u);
            return "1";
        });
        b.on("uploadFile", "uploadInfoimages", req -> {
            for (Map.Entry<String, byte[]> f : req.files.entrySet()) {
                String name = System.currentTimeMillis() + "_" + req.get(f.getKey(), "");
                b.putFile("upload/feedback/" + name, f.getValue());
                return name;
            }
            return "";
        });
        b.on("api", "buyShortVoideo", req -> b.row("SELECT 1 FROM ShortVideoPower WHERE CompanyID = ? AND Paid",
                req.get("comid", "")) != null ? Backend.ret(1, "已开通短视频") : Backend.ret(0, "未开通短视频服务"));

        // ---- the follow-up visit, entering, dispatch, signed outlets
        b.on("api", "getFinishWay", req -> b.rows("SELECT ID, ItemName FROM FinishWays WHERE CompanyID = ?"
                + " AND ClassifyID IN (0, ?) AND ServiceID IN (0, ?) ORDER BY ID", req.get("comId", ""),
                req.getInt("classifyId", 0), req.getInt("serviceId", 0)));
        b.on("api", "taskComment", req -> {
            String[] money = {req.get("moneyService", "0"), req.get("moneyMaterials", "0"), req.get("moneyAppend", "0")};
            for (String m : money) {
                if (!m.matches("\\d+(\\.\\d+)?")) return Backend.ret(0, "费用请填写数字");
            }
            StringBuilder review = new StringBuilder(req.get("finishWay", ""));
            for (int i = 1; i <= 6; i++) review.append(',').append(req.get("radsReview" + i, "0"));
            return change(b, req.get("userId", ""), req.get("taskId", ""), "回访", req.get("comment", ""), "回访成功",
                    "State = '15', StateStr = '已回访', PriceService = ?, PriceMaterials = ?, PriceAppend = ?, WorkScore = ?,"
                            + " Comment = ?, Review = ?", money[0], money[1], money[2], req.get("workScore", ""),
                    req.get("comment", ""), review.toString());
        });
        b.on("Common", "getSettleCode", req -> b.rows("SELECT SettleCode FROM SettleCodes WHERE CompanyID = ?",
                req.get("comid", "")));
        b.on("api", "taskEnter", req -> "1".equals(req.get("enterstate"))
                ? change(b, req.get("uid", ""), req.get("taskid", ""), "录入", req.get("billcode", ""), "录入成功",
                "State = '16', StateStr = '已录入', BillCode = ?, SettleCode = ?", req.get("billcode", ""), req.get("settlecode", ""))
                : change(b, req.get("uid", ""), req.get("taskid", ""), "未录入", req.get("reason", ""), "已标为未录入",
                "State = '17', StateStr = '未录入', NoEntryReason = ?", req.get("reason", "")));
        b.on("api", "setWaiter", req -> {
            if (req.get("wids", "").isEmpty()) return Backend.ret(0, "请选择师傅");
            Object answer = Backend.ret(0, "工单不存在");
            for (String id : req.get("ids", "").split(",")) {
                answer = change(b, req.get("userid", ""), id.trim(), "派工", req.get("wnames", ""), "派工成功",
                        "WaiterID = ?, WaiterName = ?, WaiterShow = ?, StateStr = CASE WHEN State = '1' THEN '待完成' ELSE StateStr END,"
                                + " State = CASE WHEN State = '1' THEN '5' ELSE State END",
                        req.get("wids"), req.get("wnames", ""), req.get("wnames", ""));
            }
            return answer;
        });
        b.on("Common", "getCompanySigned", req -> b.rows("SELECT CompanyName, ServicePhone FROM SignedOutlets"
                + " WHERE CompanyID = ? ORDER BY ID", req.get("comid", "")));
        b.on("api", "setCompanySigned", req -> {
            Map<String, Object> r = b.row("SELECT CompanyName FROM SignedOutlets WHERE CompanyID = ? AND CompanyName = ?",
                    req.get("comid", ""), req.get("CompanyName", ""));
            Map<String, Object> ret = r == null ? Backend.ret(0, "签约网点不存在")
                    : change(b, req.get("uid", ""), req.get("taskid", ""), "派签约网点", r.get("CompanyName") + " "
                    + req.get("ServicePhone", ""), "已派给" + r.get("CompanyName"), "WaiterID = '', WaiterName = ?, WaiterShow = ?,"
                    + " StateStr = CASE WHEN State = '1' THEN '待完成' ELSE StateStr END, State = CASE WHEN State = '1' THEN '5' ELSE State END",
                    r.get("CompanyName"), r.get("CompanyName"));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("Success", "1".equals(ret.get("ret")));
            result.put("Message", ret.get("msg"));
            return result;
        });

        // ---- logistics, pictures, parts record
        b.on("SendRepair", "getLogisticsCompany", req -> {
            List<Map<String, Object>> rows = b.rows("SELECT ID, Name, Postscript, IsShow, Sort FROM LogisticsCompanies"
                    + " WHERE CompanyID = ? AND IsShow = 1 ORDER BY Sort", req.get("comid", ""));
            return rows.isEmpty() ? "{}" : rows;
        });
        for (int i = 0; i < LOGISTICS.length; i++) {
            final int mode = i;
            b.on("SendRepair", LOGISTICS[i][0], req -> {
                if (req.get("excompany", "").isEmpty() || req.get("exNum", "").isEmpty()) {
                    return Backend.ret(0, "请填写物流公司和单号");
                }
                for (String f : ids(req.get("file", ""))) {
                    if (b.file("vk90/voucher/TaskExpress/" + f) == null) return Backend.ret(0, "附件未上传：" + f);
                }
                Map<String, Object> answer = Backend.ret(0, "工单不存在");
                for (String id : req.get("taskId", "").split(",")) {
                    Map<String, Object> u = taskUser(b, req.get("uid", ""), id.trim());
                    if (u == null) return Backend.ret(0, "工单不存在");
                    b.update("INSERT INTO TaskLogistics (TaskID, Mode, ExCompany, ExNum, Remark, Files, UserID) VALUES (?, ?, ?, ?, ?, ?, ?)",
                            id.trim(), mode, req.get("excompany"), req.get("exNum"), req.get("remark", ""), req.get("file", ""), u.get("ID"));
                    flow(b, id.trim(), LOGISTICS[mode][1], req.get("excompany") + " " + req.get("exNum") + " " + req.get("remark", ""), u);
                    answer = Backend.ret(1, LOGISTICS[mode][1] + "成功");
                }
                return answer;
            });
        }
        b.on("api", "gettaskfile", req -> b.rows("SELECT p.FileName FileUrl FROM TaskPictures p JOIN Tasks t ON t.ID = p.TaskID"
                + " WHERE p.TaskID = ? AND t.CompanyID = ?", req.get("taskid", ""), req.get("comid", "")));
        b.on("PartsRecord.aspx", "", req -> {
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>配件记录</title></head><body>"
                    + "<h3>客户 " + req.get("phone", "") + " 的配件记录</h3><table><tr><th>工单</th><th>配件</th><th>数量</th><th>单价</th></tr>");
            for (Map<String, Object> r : b.rows("SELECT p.TaskID, p.PartName, p.Count, p.Price FROM TaskParts p JOIN Tasks t"
                    + " ON t.ID = p.TaskID WHERE t.CompanyID = ? AND (t.ID = ? OR t.BuyerPhone = ?) ORDER BY p.TaskID",
                    req.get("comid", ""), req.get("taskid", ""), req.get("phone", ""))) {
                html.append("<tr><td>").append(r.get("TaskID")).append("</td><td>").append(r.get("PartName")).append("</td><td>")
                        .append(r.get("Count")).append("</td><td>").append(r.get("Price")).append("</td></tr>");
            }
            return html.append("</table></body></html>").toString();
        });

        // ---- WeChat repair requests
        b.on("api", "weixinTask", req -> {
            String states = req.get("states", "-1");
            String q = "%" + req.get("query", "") + "%";
            String where = " FROM WechatTasks WHERE CompanyID = ? AND (? = '-1' OR States = ?)"
                    + " AND (BuyerName LIKE ? OR BuyerPhone LIKE ? OR BuyerAddress LIKE ?)";
            Object[] args = {req.get("comid", ""), states, states.equals("-1") ? -1 : Integer.parseInt(states), q, q, q};
            int page = Math.max(req.getInt("page", 1), 1);
            List<Object> list = new ArrayList<>();
            for (Map<String, Object> r : b.rows("SELECT *" + where + " ORDER BY AddTime DESC, ID DESC OFFSET ? ROWS FETCH NEXT ? ROWS ONLY",
                    Backend.with(Arrays.asList(args), (page - 1) * 20, 20))) {
                Map<String, Object> m = Tasks.json(r);
                int s = (Integer) r.get("States");
                m.put("getStates", s < WECHAT_STATES.length ? WECHAT_STATES[s] : "已撤消");
                m.put("AddressStr", "" + r.get("BuyerCity") + r.get("BuyerDistrict") + r.get("BuyerAddress"));
                m.put("ProductStr", "" + r.get("ProductBreed") + r.get("ProductClassify"));
                list.add(m);
            }
            return Tasks.paged("WechatTask", list, b.row("SELECT COUNT(*) N" + where, args).get("N"), page);
        });
        b.on("api", "cancelWechatTask", req -> {
            Map<String, Object> u = b.user(req.get("userid", ""));
            int n = 0;
            for (String id : ids(req.get("ids", ""))) {
                if (u != null) n += b.update("UPDATE WechatTasks SET States = 11 WHERE ID = ? AND CompanyID = ? AND States = 0",
                        id, u.get("CompanyID"));
            }
            return n > 0 ? Backend.ret(1, "撤消成功") : Backend.ret(0, "没有可撤消的微信工单");
        });
        b.on("api", "wechatTaskToTask", req -> {
            Map<String, Object> u = b.user(req.get("userid", ""));
            int n = 0;
            for (String id : ids(req.get("ids", ""))) {
                if (u == null || b.update("UPDATE WechatTasks SET States = 1 WHERE ID = ? AND CompanyID = ? AND States = 0",
                        id, u.get("CompanyID")) == 0) continue;
                long task = b.insert("INSERT INTO Tasks (CompanyID, Title, State, StateStr, InfoFrom, BuyerName, BuyerPhone,"
                        + " BuyerCityID, BuyerCity, BuyerDistrictID, BuyerDistrict, BuyerTown, BuyerAddress, ProductBreedID,"
                        + " ProductBreed, ProductClassifyID, ProductClassify, ProductType, BarCode, ProductCount, RepairType,"
                        + " ServiceClassifyID, ServiceClassify, BrokenPhenomenon, TaskPostscript, AddTime, ExpectantTime, CloseTime,"
                        + " Handler) SELECT CompanyID, ServiceClassify || ProductClassify, '1', '待分配', '微信', BuyerName, BuyerPhone,"
                        + " BuyerCityID, BuyerCity, BuyerDistrictID, BuyerDistrict, BuyerTown, BuyerAddress, ProductBreedID,"
                        + " ProductBreed, ProductClassifyID, ProductClassify, ProductType, BarCode, ProductCount, RepairType,"
                        + " ServiceClassifyID, ServiceClassify, BrokenPhenomenon, Remarks, LOCALTIMESTAMP, ExpectantTime, CloseTime, ?"
                        + " FROM WechatTasks WHERE ID = ?", u.get("Name"), id);
                flow(b, task, "受理", "微信报修转入", u);
                n++;
            }
            return n > 0 ? Backend.ret(1, "转入工单成功") : Backend.ret(0, "没有可转入的微信工单");
        });

        // ---- process applications (OA)
        b.on("OA", "getProcessClassify", req -> b.rows("SELECT ID, Name FROM ProcessClassify WHERE CompanyID = ? ORDER BY ID",
                req.get("comid", "")));
        b.on("OA", "getProcessAudit", req -> b.rows("SELECT Name, AuditorStr, AuditIds FROM ProcessAudits WHERE CompanyID = ?"
                + " ORDER BY ID", req.get("comid", "")));
        b.on("OA", "saveProcess", req -> {
            Map<String, Object> u = b.user(req.get("handlerId", ""));
            if (u == null || !String.valueOf(u.get("CompanyID")).equals(req.get("comid"))) return Backend.ret(0, "用户不存在");
            if (req.get("processName", "").isEmpty() || req.get("userlist", "").isEmpty()) return Backend.ret(0, "申请不完整");
            Map<?, ?> audit = Backend.GSON.fromJson(req.get("userlist"), Map.class);
            long id = b.insert("INSERT INTO Processes (CompanyID, HandlerID, HandlerName, ClassID, Name, Remark, UserList, AuditIds)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?)", u.get("CompanyID"), u.get("ID"), u.get("Name"), req.getInt("processClassId", 0),
                    req.get("processName"), req.get("remark", ""), req.get("userlist"), audit.get("AuditIds"));
            return Backend.ret(1, String.valueOf(id));
        });
        b.on("OA", "updateProcessImage", req -> file(b, req, "pic", "voucher/processpic/" + req.get("picpath", ""), ""));
        b.on("OA", "updatefile", req -> file(b, req, "file", "voucher/process/" + req.get("filepath", ""), req.get("fileName", "")));
        b.on("OaList.aspx", "", req -> {
            StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>流程管理</title></head><body>"
                    + "<a href=\"OaAdd.aspx?comid=" + req.get("comid", "") + "\">新增申请</a><ul>");
            for (Map<String, Object> p : b.rows("SELECT p.ID, p.Name, p.HandlerName, p.State, c.Name ClassName FROM Processes p"
                    + " LEFT JOIN ProcessClassify c ON c.ID = p.ClassID WHERE p.CompanyID = ? AND (p.HandlerID = ? OR ',' || p.AuditIds || ',' LIKE ?)"
                    + " ORDER BY p.AddTime DESC, p.ID DESC", req.get("comid", ""), req.getInt("uid", 0), "%," + req.get("uid", "") + ",%")) {
                html.append("<li>").append(p.get("Name")).append(" [").append(p.get("ClassName") == null ? "其他" : p.get("ClassName"))
                        .append("] ").append(p.get("HandlerName")).append(" ").append(p.get("State"));
                for (Map<String, Object> f : b.rows("SELECT Path FROM ProcessFiles WHERE ProcessID = ?", p.get("ID"))) {
                    html.append(" <img src=\"/vk90/").append(f.get("Path")).append("\">");
                }
                html.append("</li>");
            }
            return html.append("</ul></body></html>").toString();
        });
    }

    /** Runs "UPDATE Tasks SET <set>" on a task of the user's company and records the action; ret 1 with okMsg. */
    private static Map<String, Object> change(Backend b, String userId, String taskId, String action, String postscript,
                                              String okMsg, String set, Object... args) throws Exception {
        Map<String, Object> u = taskUser(b, userId, taskId);
        if (u == null) return Backend.ret(0, "工单不存在");
        b.update("UPDATE Tasks SET " + set + " WHERE ID = ?", Backend.with(Arrays.asList(args), taskId));
        flow(b, taskId, action, postscript, u);
        return Backend.ret(1, okMsg);
    }

    /** The user, when the task belongs to the user's company; otherwise null. */
    private static Map<String, Object> taskUser(Backend b, String userId, String taskId) throws Exception {
        Map<String, Object> u = b.user(userId);
        return u != null && b.row("SELECT 1 FROM Tasks WHERE ID = ? AND CompanyID = ?", taskId, u.get("CompanyID")) != null ? u : null;
    }

    private static void flow(Backend b, Object taskId, String action, String postscript, Map<String, Object> u) throws Exception {
        b.update("INSERT INTO TaskFlows (TaskID, Action, Postscript, Handler) VALUES (?, ?, ?, ?)", taskId, action,
                postscript.trim(), u.get("Name"));
    }

    /** A process's picture or file once its OSS object is stored: "1", else "0". */
    private static String file(Backend b, Backend.Req req, String kind, String path, String name) throws Exception {
        if (b.file("vk90/" + path) == null || b.row("SELECT 1 FROM Processes WHERE ID = ? AND CompanyID = ?",
                req.get("processId", ""), req.get("comid", "")) == null) return "0";
        b.update("INSERT INTO ProcessFiles (ProcessID, Kind, FileName, Path) VALUES (?, ?, ?, ?)", req.get("processId"), kind, name, path);
        return "1";
    }

    private static List<String> ids(String csv) {
        List<String> list = new ArrayList<>();
        for (String id : csv.split(",")) {
            if (!id.trim().isEmpty()) list.add(id.trim());
        }
        return list;
    }

    private static Timestamp day(String s) {
        try {
            return new Timestamp(new SimpleDateFormat("yyyy-MM-dd").parse(s.trim()).getTime());
        } catch (Exception e) {
            return null;
        }
    }

    /** "14" or "14:30" as "HH:mm", the form the appointment dialog reads back. */
    private static String hour(String s) {
        return s.contains(":") ? s : s + ":00";
    }

    private static Object iso(Object time) {
        return time instanceof Timestamp ? new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(time) : time;
    }

    private TaskDetails() {
    }
}
