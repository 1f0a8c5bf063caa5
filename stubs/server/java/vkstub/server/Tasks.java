package vkstub.server;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Part of the backend stand-in: the task list, search and filters, QR search, task alerts, declaring a task. */
final class Tasks {

    /** A query that holds a comparison is a WHERE fragment; anything else is the search box's keyword. */
    private static final Pattern FRAGMENT = Pattern.compile("(?is).*(=|<|>|\\blike\\b|\\bin\\s*\\().*");
    /** A keyword with the drawer's user-type condition that getTaskList appends: "<keyword> AND Column='name'". */
    private static final Pattern KEYWORD_AND = Pattern.compile("(?s)(.*?) AND (\\w+='[^']*')");

    /** The alert types (TaskRemind.RmindType) as hours since the task was added: [from, to). */
    private static final Map<String, int[]> HOURS = new LinkedHashMap<>();

    static {
        HOURS.put("11", new int[] {16, 20});
        HOURS.put("12", new int[] {20, 100000});
        HOURS.put("1", new int[] {20, 24});
        HOURS.put("2", new int[] {24, 48});
        HOURS.put("3", new int[] {48, 72});
        HOURS.put("4", new int[] {72, 100000});
    }

    static void register(Backend b) {
        b.on("api", "getTaskList", req -> {
            Where w = visible(b, req.get("userid", ""));
            if (w == null) return "";
            state(w, req.get("state", "-1"));
            hours(w, req.get("type", "-1"));
            String waiter = req.get("waiterId", "0");
            if (!"0".equals(waiter)) w.and("',' || WaiterID || ',' LIKE ?", "%," + waiter + ",%");
            query(w, req.get("query", ""));
            query(w, req.get("query2", ""));
            return page(b, w, req.getInt("page", 1), req.getInt("pageSize", 20));
        });
        b.on("api", "getlistbybarcodre", req -> {
            Where w = visible(b, req.get("uid", ""));
            if (w == null) return "";
            w.and("(',' || BarCode || ',' LIKE ? OR BarCode2 = ?)", "%," + req.get("barcode", "") + ",%", req.get("barcode", ""));
            return page(b, w, req.getInt("page", 1), 20);
        });
        b.on("api", "getTaskRemind", req -> {
            List<Object> list = new ArrayList<>();
            String[][] reminds = {{"即将超20小时", "11", "5"}, {"超过20小时", "12", "5"}, {"即将超24小时", "1", "5"},
                    {"超过24小时", "2", "5"}, {"超过48小时", "3", "5"}, {"超过72小时", "4", "5"}, {"待分配", "0", "1"},
                    {"待审核", "0", "6"}, {"待完成", "0", "5"}, {"待回访", "0", "11"}, {"待录入", "0", "15"}, {"当月单量", "0", "0"}};
            for (String[] r : reminds) {
                Where w = visible(b, req.get("userid", ""));
                if (w == null) return "";
                state(w, r[2]);
                hours(w, r[1]);
                if ("15".equals(r[2])) w.and("RepairType = ?", "保内"); // the tile's list adds this (query2)
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("Name", r[0]);
                m.put("Count", b.row("SELECT COUNT(*) N FROM Tasks WHERE " + w.sql, w.args.toArray()).get("N"));
                m.put("Type", Integer.parseInt(r[1]));
                m.put("State", Integer.parseInt(r[2]));
                list.add(m);
            }
            return list;
        });
        b.on("api", "delMulti", req -> {
            Where w = visible(b, req.get("userid", ""));
            if (w == null) return Backend.ret(0, "用户不存在");
            int n = 0;
            for (String id : req.get("ids", "").split(",")) {
                if (!id.trim().isEmpty()) {
                    n += b.update("DELETE FROM Tasks WHERE " + w.sql + " AND ID = ?", Backend.with(w.args, id.trim()));
                }
            }
            return n > 0 ? Backend.ret(1, "删除成功") : Backend.ret(0, "工单不存在");
        });
        b.on("api", "grabSingle", req -> {
            Map<String, Object> u = b.user(req.get("uId", ""));
            if (u == null) return Backend.ret(0, "用户不存在");
            int n = 0;
            for (String id : req.get("taskId", "").split(",")) {
                if (!id.trim().isEmpty()) n += b.update("UPDATE Tasks SET WaiterID = ?, WaiterName = ?, WaiterShow = ?, State = '5',"
                        + " StateStr = '待完成' WHERE ID = ? AND CompanyID = ? AND State = '1'", String.valueOf(u.get("ID")),
                        u.get("Name"), u.get("Name"), id.trim(), u.get("CompanyID"));
            }
            return n > 0 ? Backend.ret(1, "抢单成功") : Backend.ret(0, "该工单已被抢");
        });
        b.on("Common", "getwaiterlist", req -> waiters(b, req));
        b.on("Common", "getMessageList", req -> waiters(b, req));
        b.on("Common", "getcompanyset", req -> b.row("SELECT IsTaskShowStar, DefaultServerType FROM Company WHERE ID = ?",
                req.get("comid", "")));

        lookup(b, "getServiceTypeList", "service", false);
        lookup(b, "getcity", "city", false);
        lookup(b, "getdistricts", "district", true);
        lookup(b, "gettown", "town", true);
        lookup(b, "getBreedList", "breed", false);
        lookup(b, "getProductClassifyList", "classify", true);
        lookup(b, "getProductClassify", "classify", true);
        lookup(b, "getsupermarket", "supermarket", false);
        lookup(b, "getCustomType", "custom", false);
        lookup(b, "getInfoFromList", "infofrom", false);
        lookup(b, "getRandomAttach", "attach", false);
        lookup(b, "getMachineAppearance", "appearance", false);
        lookup(b, "getRepairTypeList", "repair", false);
        lookup(b, "getTaskShelfCode", "shelf", false);
        lookup(b, "getShelfCode2List", "shelf", false);
        b.on("Common", "getProductType", req -> b.rows("SELECT ID, Name, Postscript, IsShow, Sort FROM Lookups"
                + " WHERE Kind = 'type' AND CompanyID = ? AND ParentID = ? ORDER BY Sort, ID", req.get("comid", ""), req.get("classifyId", "")));
        b.on("Common", "get_bp_list", req -> b.rows("SELECT ID, Name ItemName FROM Lookups"
                + " WHERE Kind = 'cause' AND CompanyID = ? AND ParentID = ? ORDER BY Sort, ID", req.get("comid", ""), req.get("parent", "")));

        // The customer's latest task by phone, for the declare form: "{}" when there is none.
        b.on("api", "getlatetask", req -> {
            Map<String, Object> t = b.row("SELECT BuyerName Name, BuyerCity City, BuyerDistrict District, BuyerTown Town,"
                    + " BuyerAddress Address FROM Tasks WHERE CompanyID = ? AND BuyerPhone = ? ORDER BY AddTime DESC, ID DESC",
                    req.get("comid", ""), req.get("phone", ""));
            return t == null ? "{}" : t;
        });
        // The common customers: each phone's latest task, by name or phone.
        b.on("Common", "getTaskClient", req -> {
            int size = req.getInt("pageSize", 20);
            String like = "%" + req.get("key", "") + "%";
            return b.rows("SELECT BuyerName Name, BuyerPhone Mobile, InfoFrom, BuyerCity City, BuyerCityID CityID,"
                    + " BuyerDistrict District, BuyerDistrictID DistrictID, BuyerTown Town, BuyerTownID TownID, BuyerAddress Address,"
                    + " BuyerCity || BuyerDistrict || BuyerTown || BuyerAddress FullAddress FROM Tasks t WHERE CompanyID = ?"
                    + " AND ID = (SELECT MAX(ID) FROM Tasks u WHERE u.CompanyID = t.CompanyID AND u.BuyerPhone = t.BuyerPhone)"
                    + " AND (BuyerName LIKE ? OR BuyerPhone LIKE ?) ORDER BY ID DESC OFFSET ? ROWS FETCH NEXT ? ROWS ONLY",
                    req.get("comid", ""), like, like, Math.max(req.getInt("page", 1) - 1, 0) * size, size);
        });
        b.on("api", "addTaskMult", req -> addTask(b, req));
    }

    /** The declare form's submit: a new task waiting for dispatch; msg is its ID. */
    private static Object addTask(Backend b, Backend.Req req) throws Exception {
        Map<String, Object> u = b.row("SELECT Name FROM Users WHERE ID = ? AND CompanyID = ?", req.get("userid", ""), req.get("comid", ""));
        if (u == null) return Backend.ret(0, "用户不存在");
        String[] fields = {"BuyerName", "BuyerPhone", "BillCode", "InfoFrom", "BuyerCity", "BuyerCityID", "BuyerDistrict",
                "BuyerDistrictID", "BuyerTown", "BuyerTownID", "BuyerAddress", "ProductBreed", "ProductBreedID", "ProductClassify",
                "ProductClassifyID", "ProductType", "BarCode", "BarCode2", "BuyAddress", "BuyTime", "ServiceClassify",
                "ServiceClassifyID", "RepairType", "TaskPostscript", "BrokenPhenomenon", "MachineAppearance", "RandomAttach"};
        List<Object> args = new ArrayList<>();
        StringBuilder cols = new StringBuilder("CompanyID, Title, State, StateStr, AddTime, Handler, CustomType, ProductCount,"
                + " ShelfCode2, WaiterID, WaiterName, WaiterShow, ExpectantTime");
        Collections.addAll(args, req.get("comid"), req.get("ServiceClassify", "") + req.get("ProductClassify", ""), "1", "待分配",
                new Timestamp(System.currentTimeMillis()), u.get("Name"), req.get("customType", ""), req.getInt("ProductCount", 1),
                req.get("shelfCode2 ", ""), req.get("waiterIds", ""), req.get("WaiterNames", ""),
                req.get("WaiterNames", ""), time(req.get("ExpectantTime", "")));
        for (String f : fields) {
            cols.append(", ").append(f);
            args.add(req.get(f, ""));
        }
        // The scanned codes come as a JSON array: ["A1","B2"] is kept as "A1,B2".
        String codes = req.get("BarCode", "");
        if (codes.startsWith("[")) {
            List<String> list = new ArrayList<>(Arrays.asList(Backend.GSON.fromJson(codes, String[].class)));
            list.removeIf(String::isEmpty);
            args.set(args.size() - fields.length + Arrays.asList(fields).indexOf("BarCode"), String.join(",", list));
        }
        long id = b.insert("INSERT INTO Tasks (" + cols + ") VALUES (" + String.join(", ", Collections.nCopies(args.size(), "?")) + ")",
                args.toArray());
        for (int i = 1; req.files.containsKey("profile_picture" + i); i++) {
            String name = req.get("fileName" + i, id + "_" + i + ".jpg");
            b.putFile("vk90/voucher/finish/" + name, req.files.get("profile_picture" + i));
            b.update("INSERT INTO TaskPictures (TaskID, FileName) VALUES (?, ?)", id, name);
        }
        return Backend.ret(1, String.valueOf(id));
    }

    /** "2024-05-01", "2024-05-01 09:30" or a whole timestamp; null when empty or unreadable. */
    private static Timestamp time(String s) {
        s = s.trim();
        if (s.isEmpty()) return null;
        String full = s + "2000-01-01 00:00:00".substring(Math.min(s.length(), 19));
        try {
            return Timestamp.valueOf(full.substring(0, 19));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** A Common.ashx dictionary: [ID, Name, Postscript, IsShow, Sort] of the company, under a parent when asked. */
    private static void lookup(Backend b, String action, String kind, boolean byParent) {
        b.on("Common", action, req -> byParent
                ? b.rows("SELECT ID, Name, Postscript, IsShow, Sort FROM Lookups WHERE Kind = ? AND CompanyID = ? AND ParentID = ?"
                + " ORDER BY Sort, ID", kind, req.get("comid", ""), req.get("parent", ""))
                : b.rows("SELECT ID, Name, Postscript, IsShow, Sort FROM Lookups WHERE Kind = ? AND CompanyID = ? ORDER BY Sort, ID",
                kind, req.get("comid", "")));
    }

    private static List<Map<String, Object>> waiters(Backend b, Backend.Req req) throws Exception {
        return b.rows("SELECT CAST(ID AS VARCHAR) AS \"Value\", Name AS \"Text\" FROM Users WHERE CompanyID = ? ORDER BY ID", req.get("comid", ""));
    }

    /** A WHERE clause being built, with its parameters. */
    static final class Where {
        String sql;
        final List<Object> args = new ArrayList<>();

        Where and(String cond, Object... values) {
            sql += " AND (" + cond + ")";
            Collections.addAll(args, values);
            return this;
        }
    }

    /** The tasks a user sees: all of the company's for an admin, else those he is a waiter of; null for no such user. */
    static Where visible(Backend b, String userId) throws Exception {
        Map<String, Object> u = b.row("SELECT ID, CompanyID, IsAdmin FROM Users WHERE ID = ?", userId);
        if (u == null) return null;
        Where w = new Where();
        w.sql = "CompanyID = ?";
        w.args.add(u.get("CompanyID"));
        return "1".equals(u.get("IsAdmin")) ? w : w.and("',' || WaiterID || ',' LIKE ?", "%," + u.get("ID") + ",%");
    }

    /** An alert type: only the tasks added its HOURS [from, to) hours ago; any other type keeps all. */
    private static void hours(Where w, String type) {
        int[] hours = HOURS.get(type);
        if (hours != null) w.and("AddTime > DATEADD(HOUR, ?, LOCALTIMESTAMP) AND AddTime <= DATEADD(HOUR, ?, LOCALTIMESTAMP)",
                -hours[1], -hours[0]);
    }

    /** The app's state: "-1" all, "0" this month's tasks, "8|9" one of several, else one state. */
    private static void state(Where w, String state) {
        if (state.equals("-1") || state.isEmpty()) return;
        if (state.equals("0")) {
            w.and("AddTime >= DATEADD(DAY, 1 - DAY(LOCALTIMESTAMP), CAST(LOCALTIMESTAMP AS DATE))");
            return;
        }
        List<String> states = Arrays.asList(state.split("\\|"));
        w.and("State IN (" + String.join(", ", Collections.nCopies(states.size(), "?")) + ")", states.toArray());
    }

    /** The phone's WHERE fragment, applied as sent; the search box's keyword over number, name, phone and address. */
    private static void query(Where w, String q) {
        if (q.trim().isEmpty()) return;
        Matcher m = KEYWORD_AND.matcher(q);
        if (m.matches() && !FRAGMENT.matcher(m.group(1)).matches()) {
            keyword(w, m.group(1));
            w.and(m.group(2));
        } else if (FRAGMENT.matcher(q).matches()) {
            if (q.contains(";")) throw new IllegalArgumentException("one condition only: " + q);
            w.and(q);
        } else {
            keyword(w, q);
        }
    }

    private static void keyword(Where w, String k) {
        String like = "%" + k.trim() + "%";
        w.and("CAST(ID AS VARCHAR) = ? OR SwiftNumber LIKE ? OR BillCode LIKE ? OR BuyerName LIKE ? OR BuyerPhone LIKE ?"
                + " OR BuyerAddress LIKE ?", k.trim(), like, like, like, like, like);
    }

    /** One page of tasks with the paging row the app reads (PageCount is the number of matching tasks). */
    private static Map<String, Object> page(Backend b, Where w, int page, int size) throws Exception {
        Object count = b.row("SELECT COUNT(*) N FROM Tasks WHERE " + w.sql, w.args.toArray()).get("N");
        List<Object> tasks = new ArrayList<>();
        for (Map<String, Object> row : b.rows("SELECT * FROM Tasks WHERE " + w.sql
                + " ORDER BY AddTime DESC, ID DESC OFFSET ? ROWS FETCH NEXT ? ROWS ONLY",
                Backend.with(w.args, Math.max(page - 1, 0) * size, size))) {
            tasks.add(json(row));
        }
        return paged("task", tasks, count, page);
    }

    /** A page of a list under key, with the paging row the app reads: {key: rows, ResponseInfo: [row]}. */
    static Map<String, Object> paged(String key, List<?> rows, Object count, int page) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("Message", "");
        info.put("PageCount", String.valueOf(count));
        info.put("PageNow", String.valueOf(page));
        info.put("PageRowCount", String.valueOf(rows.size()));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put(key, rows);
        answer.put("ResponseInfo", Collections.singletonList(info));
        return answer;
    }

    /**
     * A task row as the app reads it: times as "/Date(ms)/", empty columns left out so the bean keeps its defaults,
     * and the settlement figures the detail reads as Extend.
     */
    static Map<String, Object> json(Map<String, Object> row) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (Map.Entry<String, Object> e : row.entrySet()) {
            Object v = e.getValue();
            if (v instanceof Timestamp) v = "/Date(" + ((Timestamp) v).getTime() + ")/";
            if (v != null) m.put(e.getKey(), v);
        }
        if (row.containsKey("MasterSettlement")) {
            Map<String, Object> extend = new LinkedHashMap<>();
            for (String k : new String[] {"MasterSettlement", "MasterOuterSettlement", "SettlementFee", "IncentiveMoney",
                    "TotalSales", "SalesCommissions", "SalesGross"}) {
                extend.put(k, row.get(k));
            }
            m.put("Extend", extend);
        }
        return m;
    }

    private Tasks() {
    }
}
