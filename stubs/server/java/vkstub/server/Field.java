package vkstub.server;

import java.sql.Date;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: attendance and positions, the charts and the report (computed from the
 * Tasks and sales tables), the web pages (page.aspx).
 */
final class Field {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM-dd");
    /** A task column holding money as text ('' when none), as a number. */
    private static final String MONEY = "COALESCE(CAST(NULLIF(%s, '') AS DECIMAL(12, 2)), 0)";

    static void register(Backend b) {
        // Attendance: state 1 checks in, 2 checks out (only after a check-in the same day).
        b.on("Passport", "attend", req -> {
            String uid = req.get("uid", "");
            int state = req.getInt("state", 0);
            if (b.user(uid) == null || (state != 1 && state != 2)) {
                return pair("0", "考勤失败");
            }
            if (state == 2 && b.row("SELECT 1 FROM Attend WHERE UserID = ? AND State = 1"
                    + " AND CAST(AddTime AS DATE) = CURRENT_DATE", uid) == null) {
                return pair("0", "今天还没有签到，不能签离");
            }
            b.update("INSERT INTO Attend (UserID, State, Imei, Longitude, Latitude, AddTime) VALUES (?, ?, ?, ?, ?, LOCALTIMESTAMP)",
                    uid, state, req.get("imei", ""), req.get("longitude", "0"), req.get("latitude", "0"));
            return pair("1", state == 1 ? "签到成功" : "签离成功");
        });
        // The user's records of this month, newest first.
        b.on("Passport", "signlist", req -> b.rows("SELECT FORMATDATETIME(a.AddTime, 'yyyy-MM-dd HH:mm:ss') AS AddTime,"
                + " CAST(a.State AS VARCHAR) AS State FROM Attend a JOIN Users u ON u.ID = a.UserID"
                + " WHERE a.UserID = ? AND u.CompanyID = ? AND a.AddTime >= ? ORDER BY a.AddTime DESC",
                req.get("uid", ""), req.get("comId", ""), Date.valueOf(LocalDate.now().withDayOfMonth(1))));
        // Position reports of the location service (BD-09 coordinates), and each worker's latest one.
        b.on("passport", "gps", req -> {
            b.update("INSERT INTO Positions (UserID, Lat, Lng, Locus, AddTime) VALUES (?, ?, ?, ?, LOCALTIMESTAMP)",
                    req.get("userId", ""), req.get("lat", "0"), req.get("lng", "0"), req.get("locus", ""));
            return Backend.ret(1, "");
        });
        b.on("Common", "getWaiterPos", req -> b.rows("SELECT p.UserID, u.Name, p.Lat, p.Lng, p.Locus,"
                + " FORMATDATETIME(p.AddTime, 'yyyy-MM-dd HH:mm:ss') AS AddTime FROM Positions p JOIN Users u ON u.ID = p.UserID"
                + " WHERE u.CompanyID = ? AND p.ID = (SELECT MAX(ID) FROM Positions WHERE UserID = p.UserID) ORDER BY u.ID",
                req.get("comid", "")));

        // Each worker's tasks due (ExpectantTime) on a day counted back from today (type: 2, 1, 0, -1), or in time1..time2.
        b.on("api", "getFinishStat", req -> {
            LocalDate from = LocalDate.now().minusDays(req.getInt("type", 0)), to = from;
            if (!req.get("time1", "").isEmpty() && !req.get("time2", "").isEmpty()) {
                from = LocalDate.parse(req.get("time1"));
                to = LocalDate.parse(req.get("time2"));
            }
            return b.rows("SELECT WaiterName AS Name, COUNT(*) AS TotalCount, COUNT(FinishTimeAct) AS FinishCount,"
                    + " COUNT(*) - COUNT(FinishTimeAct) AS UnFinishCount FROM Tasks WHERE CompanyID = ? AND WaiterName <> ''"
                    + " AND CAST(ExpectantTime AS DATE) BETWEEN ? AND ? GROUP BY WaiterName ORDER BY WaiterName",
                    req.get("comid", ""), Date.valueOf(from), Date.valueOf(to));
        });

        // Day by day over begindate..enddate.
        b.on("api", "getTaskTrend", req -> perDay(b, req, "SELECT"
                + " (SELECT COUNT(*) FROM Tasks WHERE CompanyID = ?1 AND CAST(ExpectantTime AS DATE) = ?2) AS OutCount,"
                + " (SELECT COUNT(*) FROM Tasks WHERE CompanyID = ?1 AND CAST(FinishTimeAct AS DATE) = ?2) AS FinishCount,"
                + " (SELECT COUNT(*) FROM Tasks WHERE CompanyID = ?1 AND CAST(FinishTimeAct AS DATE) = ?2"
                + " AND WorkScore IN ('4', '5')) AS SatisfyCount"));
        // Satisfied (score 4 or 5) of the scored tasks finished that day, and finished of the tasks due that day, in %.
        b.on("api", "getSatisfyTrend", req -> perDay(b, req, "SELECT COALESCE(100 * SUM(CASE WHEN WorkScore IN ('4', '5')"
                + " THEN 1 ELSE 0 END) / NULLIF(COUNT(*), 0), 0) AS Rate FROM Tasks WHERE CompanyID = ?1"
                + " AND CAST(FinishTimeAct AS DATE) = ?2 AND WorkScore <> ''"));
        b.on("api", "getFinishTrend", req -> perDay(b, req, "SELECT COALESCE(100 * COUNT(FinishTimeAct) / NULLIF(COUNT(*), 0), 0)"
                + " AS Rate FROM Tasks WHERE CompanyID = ?1 AND CAST(ExpectantTime AS DATE) = ?2"));
        // Money of the tasks finished that day; the visit money of those already visited (states 7 and 15).
        b.on("api", "getTaskMoneyTrend", req -> perDay(b, req, "SELECT COALESCE(SUM(MoneyFinish), 0) AS FinishMoney,"
                + " COALESCE(SUM(CASE WHEN State IN ('7', '15') THEN " + String.format(MONEY, "MoneyService") + " + "
                + String.format(MONEY, "MoneyMaterials") + " + " + String.format(MONEY, "MoneyAppend") + " END), 0) AS VisitMoney"
                + " FROM Tasks WHERE CompanyID = ?1 AND CAST(FinishTimeAct AS DATE) = ?2"));
        // Sales of the day's audited orders (their lines have left the stock), parts (Product.Kind 1) and products (2) apart.
        b.on("api", "getSellMoneyTrend", req -> perDay(b, req, "SELECT"
                + " COALESCE(SUM(CASE WHEN p.Kind = 1 THEN w.PriceSell * w.Count END), 0) AS PartMoney,"
                + " COALESCE(SUM(CASE WHEN p.Kind = 2 THEN w.PriceSell * w.Count END), 0) AS ProductMoney"
                + " FROM SellWares w JOIN SellOrder o ON o.ID = w.SellOrderID JOIN Product p ON p.ID = w.ProductID"
                + " WHERE o.CompanyID = ?1 AND o.Audit = 1 AND LEFT(o.Time, 10) = CAST(?2 AS VARCHAR)"));
        // Tasks added in begindate..enddate, counted by one of their columns.
        share(b, "getServiceTypeTrend", "ServiceClassify");
        share(b, "getInfoFromTrend", "InfoFrom");
        share(b, "getProductClassifyTrend", "ProductClassify");
        share(b, "getAreaTaskTrend", "BuyerDistrict");

        // Each worker's tasks finished (timeType 1) or added (2) on the date: count, finish money and sales.
        b.on("ToExcel", "getServiceFee", req -> {
            String day = req.getInt("timeType", 1) == 2 ? "AddTime" : "FinishTimeAct";
            return b.rows("SELECT WaiterName, COUNT(*) AS TaskCount, SUM(TotalSales) AS SaleMoney, SUM(MoneyFinish) AS MoneyFinish"
                    + " FROM Tasks WHERE CompanyID = ? AND WaiterName <> '' AND CAST(" + day + " AS DATE) = ?"
                    + " GROUP BY WaiterName ORDER BY WaiterName", req.get("comid", ""), Date.valueOf(LocalDate.parse(req.get("date", ""))));
        });

        // The web pages: the user's own data, or the company's page of that type (notices, fees, ...).
        b.on("page.aspx", "", req -> {
            if ("userinfo".equalsIgnoreCase(req.get("type", ""))) {
                Map<String, Object> u = b.row("SELECT u.Name, u.UserName, u.Mobile, u.Email, c.CompanyName FROM Users u"
                        + " JOIN Company c ON c.ID = u.CompanyID WHERE u.ID = ?", req.get("uid", ""));
                return u == null ? null : html("个人信息", "<p>姓名：" + u.get("Name") + "</p><p>帐号：" + u.get("UserName")
                        + "</p><p>手机：" + u.get("Mobile") + "</p><p>邮箱：" + u.get("Email") + "</p><p>公司：" + u.get("CompanyName") + "</p>");
            }
            String company = req.get("comid", "");
            if (company.isEmpty()) {
                Map<String, Object> u = b.user(req.get("uid", ""));
                company = u == null ? "" : String.valueOf(u.get("CompanyID"));
            }
            List<Map<String, Object>> items = b.rows("SELECT Title, Body FROM Pages WHERE CompanyID = ? AND Type = ? ORDER BY Sort",
                    company, req.get("type", ""));
            if (items.isEmpty()) return null;
            StringBuilder body = new StringBuilder();
            for (Map<String, Object> item : items) body.append("<h3>").append(item.get("Title")).append("</h3>").append(item.get("Body"));
            return html(String.valueOf(items.get(0).get("Title")), body.toString());
        });
    }

    /** One row a day over begindate..enddate: Time and what the query (?1 the company, ?2 the day) answers. */
    private static List<Map<String, Object>> perDay(Backend b, Backend.Req req, String sql) throws Exception {
        List<Map<String, Object>> days = new ArrayList<>();
        for (LocalDate d = LocalDate.parse(req.get("begindate", "")), end = LocalDate.parse(req.get("enddate", ""));
             !d.isAfter(end); d = d.plusDays(1)) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("Time", d.format(DAY));
            row.putAll(b.row(sql, req.get("comid", ""), Date.valueOf(d)));
            days.add(row);
        }
        return days;
    }

    private static void share(Backend b, String action, String column) {
        b.on("api", action, req -> b.rows("SELECT " + column + " AS Name, COUNT(*) AS Count FROM Tasks WHERE CompanyID = ?"
                + " AND " + column + " <> '' AND CAST(AddTime AS DATE) BETWEEN ? AND ? GROUP BY " + column + " ORDER BY Count DESC, Name",
                req.get("comid", ""), Date.valueOf(LocalDate.parse(req.get("begindate", ""))),
                Date.valueOf(LocalDate.parse(req.get("enddate", "")))));
    }

    private static Map<String, Object> pair(String value, String text) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("Value", value);
        m.put("Text", text);
        return m;
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body + "</body></html>";
    }

    private Field() {
    }
}
