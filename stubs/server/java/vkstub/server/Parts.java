package vkstub.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: parts, warehouses and products. Parts (Kind 1) are served on api.ashx, products
 * (Kind 2) on Product2.ashx; both live in the same tables. A slip's lines are in stock once the slip is audited
 * (product slips have no audit in the app, so they are audited when made); an audited transfer has moved its lines.
 */
final class Parts {

    /** The part object nested in lists ("Product", "PartDetail" or "ProductInfo"), read from columns P_*. */
    private static final String PART = "p.ID AS P_ID, p.Code AS P_Code, p.Name AS P_Name, p.PriceIn AS P_PriceIn,"
            + " p.PriceSell AS P_PriceSell, p.Breed AS P_Breed, p.Classify AS P_Classify, p.ShelfCode AS P_ShelfCode,"
            + " p.Spec AS P_Spec, p.ProductTypeStr AS P_ProductTypeStr, p.Postscript AS P_Postscript, p.Unit AS P_Unit,"
            + " p.Picture AS P_Picture, p.PicturePath AS P_PicturePath, p.IsSell AS P_IsSell, p.AddTime AS P_AddTime";
    private static final String PRODUCT = "p.ID, p.Code, p.Name, p.Breed, p.Classify, p.Spec, p.ShelfCode, p.Unit,"
            + " p.PriceIn, p.PriceSell, p.Postscript, p.Picture, p.ProductTypeStr, p.IsSell, p.PicturePath, p.AddTime";
    private static final String STORAGE = "SELECT s.ID, s.UserID, s.Supplier, s.Warehouse, s.Postscript, s.Handler, s.Time,"
            + " s.AddTime, s.Audit, (SELECT COUNT(*) FROM StorageWares w WHERE w.StorageID = s.ID) AS ProductCount,"
            + " (SELECT COALESCE(SUM(w.Count), 0) FROM StorageWares w WHERE w.StorageID = s.ID) AS ProductSum,"
            + " (SELECT COALESCE(SUM(w.Count * w.PriceIn), 0) FROM StorageWares w WHERE w.StorageID = s.ID) AS Money,"
            + " (SELECT COALESCE(SUM(w.Count * w.PriceIn), 0) FROM StorageWares w WHERE w.StorageID = s.ID) AS TotalPriceInMoney"
            + " FROM Storage s";
    private static final String CHANGE = "SELECT c.ID, c.FromID, c.ToID, c.FromName, c.ToName, c.Handler, c.Postscript,"
            + " c.TaskID, c.Time, c.AddTime, c.Audit, c.SwiftNumber,"
            + " (SELECT COUNT(*) FROM WarehouseChangeWares w WHERE w.WarehouseChangeID = c.ID) AS ProductCount,"
            + " (SELECT COALESCE(SUM(w.Count), 0) FROM WarehouseChangeWares w WHERE w.WarehouseChangeID = c.ID) AS ProductSum,"
            + " (SELECT COALESCE(SUM(w.Count * p.PriceIn), 0) FROM WarehouseChangeWares w JOIN Product p ON p.ID = w.ProductID"
            + " WHERE w.WarehouseChangeID = c.ID) AS Money FROM WarehouseChange c";
    private static final String STOCK = "SELECT k.ID, k.Warehouse, k.CountLeave, k.LeastStock, " + PART
            + " FROM Stock k JOIN Product p ON p.ID = k.ProductID";

    static void register(Backend b) {
        for (String page : new String[] {"Common", "Product2"}) {
            b.on(page, "getWarehouse", req -> Collections.singletonMap("Table", b.rows("SELECT ID, State, Name, ParentID,"
                    + " Postscript, Type, UserID FROM Warehouse WHERE CompanyID = ? ORDER BY ID", req.get("comid", ""))));
            b.on(page, "getSupplierList", req -> b.rows("SELECT ID, Name, Postscript, Sort, IsShow FROM Supplier"
                    + " WHERE CompanyID = ? AND IsShow = 1 ORDER BY Sort", req.get("comid", "")));
        }
        b.on("Common", "getShelfCodeList", req -> b.rows("SELECT ID, Name, Postscript, IsShow, Sort FROM ShelfCode"
                + " WHERE CompanyID = ? AND IsShow = 1 ORDER BY Sort", req.get("comid", "")));
        storage(b, "api", 1);
        storage(b, "Product2", 2);
        stock(b, "api", 1);
        stock(b, "Product2", 2);
        changes(b, "api", 1);
        changes(b, "Product2", 2);
        applications(b);

        // The part search: by keyword or scanned code; with a warehouse, the parts in stock there.
        b.on("api", "getProductList", req -> {
            String code = req.get("code");
            String warehouse = req.get("warehouse");
            String like = "%" + req.get("query", "") + "%";
            List<Object> args = new ArrayList<>();
            String sql;
            if (warehouse == null) {
                sql = "SELECT " + PRODUCT + " FROM Product p WHERE p.CompanyID = ?";
            } else {
                sql = "SELECT " + PRODUCT + ", k.LeastStock, k.CountLeave, k.ID AS ProductStockID FROM Product p"
                        + " JOIN Stock k ON k.ProductID = p.ID AND k.Warehouse = ? WHERE p.CompanyID = ?";
                args.add(warehouse);
            }
            args.add(req.get("comid", ""));
            if (code != null) {
                sql += " AND p.Code = ?";
                args.add(code);
            } else {
                sql += " AND (p.Code LIKE ? OR p.Name LIKE ? OR p.Breed LIKE ? OR p.Classify LIKE ?)";
                Collections.addAll(args, like, like, like, like);
            }
            List<Map<String, Object>> rows = b.rows(sql + " ORDER BY p.ID" + Backend.page(req, args), args.toArray());
            return rows.isEmpty() ? "" : rows;
        });
    }

    /** Inbound slips and their lines. */
    private static void storage(Backend b, String page, int kind) {
        b.on(page, "getStorageList", req -> {
            String like = "%" + req.get("query", "") + "%";
            String state = req.get("state", "");
            List<Object> args = new ArrayList<>(Arrays.asList(req.get("comid", ""), kind, state, state.isEmpty() ? 0 : state,
                    like, like, like));
            return b.rows(STORAGE + " WHERE s.CompanyID = ? AND s.Kind = ? AND (? = '' OR s.Audit = ?)"
                    + " AND (s.Supplier LIKE ? OR s.Warehouse LIKE ? OR s.Postscript LIKE ?) ORDER BY s.ID DESC"
                    + Backend.page(req, args), args.toArray());
        });
        b.on(page, "addStorage", req -> {
            Map<String, Object> u = b.user(req.get("userid", ""));
            if (u == null) return Backend.ret(0, "用户不存在");
            long id = b.insert("INSERT INTO Storage (CompanyID, Kind, UserID, Supplier, Warehouse, Postscript, Handler, Time,"
                    + " AddTime, Audit) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", u.get("CompanyID"), kind, u.get("ID"),
                    req.get("supplier", ""), req.get("warehouse", ""), req.get("postscript", ""), u.get("Name"),
                    Backend.day(req.get("time")), Backend.now(), kind == 2 ? 1 : 0);
            Map<String, Object> answer = Backend.ret(1, "添加成功");
            answer.put("storage", b.row(STORAGE + " WHERE s.ID = ?", id));
            return answer;
        });
        b.on(page, "editStorage", req -> b.update("UPDATE Storage SET Postscript = ?, Time = ? WHERE ID = ?",
                req.get("postscript", ""), Backend.day(req.get("time")), req.get("storageId", "")) == 1
                ? Backend.ret(1, "修改成功") : Backend.ret(0, "入库单不存在"));
        b.on(page, "delStorage", req -> {
            Map<String, Object> s = b.row("SELECT ID, Audit FROM Storage WHERE ID = ?", req.get("storageId", ""));
            if (s == null) return Backend.ret(0, "入库单不存在");
            for (Map<String, Object> w : b.rows("SELECT ID FROM StorageWares WHERE StorageID = ?", s.get("ID"))) {
                delWares(b, w.get("ID"));
            }
            b.update("DELETE FROM Storage WHERE ID = ?", s.get("ID"));
            return Backend.ret(1, "删除成功");
        });
        b.on(page, "getStorageWaresList", req -> nest(b.rows("SELECT w.ID, w.UserID, w.StorageID, w.Warehouse, w.ProductID,"
                + " w.PriceIn, w.PriceSell, w.Count, COALESCE(k.CountLeave, 0) AS CountLeave, w.Handler, w.Postscript,"
                + " w.AddTime, w.Count * w.PriceIn AS Money, p.FitMachine, " + PART.replace("p.ShelfCode AS", "w.ShelfCode AS")
                + " FROM StorageWares w JOIN Product p ON p.ID = w.ProductID"
                + " LEFT JOIN Stock k ON k.ProductID = w.ProductID AND k.Warehouse = w.Warehouse"
                + " WHERE w.StorageID = ? ORDER BY w.ID", req.get("storageId", "")), "Product"));
        b.on(page, "delStorageWares", req -> delWares(b, req.get("storageWaresId", ""))
                ? Backend.ret(1, "删除成功") : Backend.ret(0, "配件不存在"));
        if (kind != 1) return;
        // The line goes on the slip's warehouse; on an audited slip it is in stock at once.
        b.on(page, "addStorageWares", req -> {
            Map<String, Object> s = b.row("SELECT ID, CompanyID, Warehouse, Audit FROM Storage WHERE ID = ?", req.get("storageid", ""));
            Map<String, Object> u = b.user(req.get("userid", ""));
            Map<String, Object> p = b.row("SELECT ID FROM Product WHERE ID = ?", req.get("pid", ""));
            double count = number(req.get("count"));
            if (s == null || u == null || p == null) return Backend.ret(0, "入库单或配件不存在");
            if (count <= 0) return Backend.ret(0, "数量须大于0");
            b.insert("INSERT INTO StorageWares (StorageID, UserID, ProductID, Warehouse, PriceIn, PriceSell, Count, ShelfCode,"
                    + " Handler, Postscript, AddTime) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, '', ?)", s.get("ID"), u.get("ID"), p.get("ID"),
                    s.get("Warehouse"), number(req.get("pricein")), number(req.get("pricesell")), count,
                    req.get("shlfcode", ""), u.get("Name"), Backend.now());
            if (!req.get("shlfcode", "").isEmpty()) {
                b.update("UPDATE Product SET ShelfCode = ? WHERE ID = ?", req.get("shlfcode"), p.get("ID"));
            }
            if (((Number) s.get("Audit")).intValue() == 1) {
                addStock(b, s.get("CompanyID"), s.get("Warehouse"), p.get("ID"), count);
            }
            return Backend.ret(1, "添加成功");
        });
        // Auditing puts each line of the slip in stock, once.
        b.on(page, "auditStorage", req -> {
            Map<String, Object> s = b.row("SELECT ID, CompanyID, Warehouse, Audit FROM Storage WHERE ID = ?", req.get("storageId", ""));
            if (s == null) return Backend.ret(0, "入库单不存在");
            if (((Number) s.get("Audit")).intValue() == 1) return Backend.ret(0, "该入库单已审核");
            for (Map<String, Object> w : b.rows("SELECT ProductID, Count FROM StorageWares WHERE StorageID = ?", s.get("ID"))) {
                addStock(b, s.get("CompanyID"), s.get("Warehouse"), w.get("ProductID"), ((Number) w.get("Count")).doubleValue());
            }
            b.update("UPDATE Storage SET Audit = 1 WHERE ID = ?", s.get("ID"));
            return Backend.ret(1, "审核成功");
        });
    }

    /** Deletes a slip's line; a line of an audited slip leaves stock with it. */
    private static boolean delWares(Backend b, Object id) throws Exception {
        Map<String, Object> w = b.row("SELECT w.ID, w.ProductID, w.Count, s.CompanyID, s.Warehouse, s.Audit FROM StorageWares w"
                + " JOIN Storage s ON s.ID = w.StorageID WHERE w.ID = ?", id);
        if (w == null) return false;
        if (((Number) w.get("Audit")).intValue() == 1) {
            addStock(b, w.get("CompanyID"), w.get("Warehouse"), w.get("ProductID"), -((Number) w.get("Count")).doubleValue());
        }
        b.update("DELETE FROM StorageWares WHERE ID = ?", w.get("ID"));
        return true;
    }

    /** Stock lists, a code's stock, warnings and stock-takes. */
    private static void stock(Backend b, String page, int kind) {
        b.on(page, "getProductStockList", req -> {
            String like = "%" + req.get("query", "") + "%";
            String ware = req.get("warehouse", "");
            List<Object> args = new ArrayList<>(Arrays.asList(req.get("comid", ""), kind, ware, ware, like, like, like, like));
            List<Map<String, Object>> rows = b.rows(STOCK + " WHERE k.CompanyID = ? AND p.Kind = ? AND (? = '' OR k.Warehouse = ?)"
                    + " AND (p.Code LIKE ? OR p.Name LIKE ? OR p.Breed LIKE ? OR p.Classify LIKE ?) ORDER BY k.ID"
                    + Backend.page(req, args), args.toArray());
            return rows.isEmpty() ? "" : nest(rows, "Product");
        });
        b.on(page, "getProductStockInfo", req -> {
            String ware = req.get("warehouse", "");
            List<Map<String, Object>> rows = nest(b.rows(STOCK + " WHERE k.CompanyID = ? AND p.Kind = ? AND p.Code = ?"
                    + " AND (? = '' OR k.Warehouse = ?) ORDER BY k.ID", req.get("comid", ""), kind, req.get("code", ""), ware, ware), "Product");
            for (Map<String, Object> r : rows) r.put("PartDetail", r.get("Product"));
            return rows;
        });
        // The app sends the difference found (the count taken less the books); the record keeps the count before.
        b.on(page, "addTakeStock", req -> {
            Map<String, Object> u = b.user(req.get("userid", ""));
            String count = req.get("count", "");
            if (u == null) return Backend.ret(0, "用户不存在");
            if (!count.matches("-?\\d+(\\.\\d+)?")) return Backend.ret(0, "盘点数量不正确");
            Map<String, Object> k = b.row("SELECT ID, CountLeave FROM Stock WHERE CompanyID = ? AND Warehouse = ? AND ProductID = ?",
                    u.get("CompanyID"), req.get("warehouse", ""), req.get("pid", ""));
            if (k == null) return Backend.ret(0, "该仓库没有这个配件的库存");
            b.insert("INSERT INTO TakeStock (CompanyID, UserID, ProductID, Warehouse, CountBefore, Count, Handler, Postscript,"
                    + " AddTime) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", u.get("CompanyID"), u.get("ID"), req.get("pid"),
                    req.get("warehouse"), k.get("CountLeave"), Double.parseDouble(count), u.get("Name"), req.get("postscript", ""),
                    Backend.now());
            b.update("UPDATE Stock SET CountLeave = CountLeave + ? WHERE ID = ?", Double.parseDouble(count), k.get("ID"));
            return Backend.ret(1, "盘点成功");
        });
        if (kind != 1) return;
        b.on(page, "stockAlert", req -> {
            String like = "%" + req.get("query", "") + "%";
            String ware = req.get("warehouse", "");
            List<Object> args = new ArrayList<>(Arrays.asList(req.get("comId", ""), ware, ware, like, like));
            return b.rows("SELECT p.Code, p.Name AS ProductName, k.CountLeave, k.LeastStock, k.Warehouse FROM Stock k"
                    + " JOIN Product p ON p.ID = k.ProductID WHERE k.CompanyID = ? AND p.Kind = 1 AND k.CountLeave < k.LeastStock"
                    + " AND (? = '' OR k.Warehouse = ?) AND (p.Code LIKE ? OR p.Name LIKE ?)"
                    + " ORDER BY k.ID" + Backend.page(req, args), args.toArray());
        });
    }

    /** Transfers between two warehouses; auditing moves their lines from one to the other, once. */
    private static void changes(Backend b, String page, int kind) {
        b.on(page, "getWarehouseChangeList", req -> {
            String like = "%" + req.get("query", "") + "%";
            String state = req.get("state", "-1");
            List<Object> args = new ArrayList<>(Arrays.asList(req.get("comid", ""), kind, state,
                    state.matches("\\d+") ? state : "0", like, like, like, like));
            return b.rows(CHANGE + " WHERE c.CompanyID = ? AND c.Kind = ? AND (? IN ('', '-1') OR c.Audit = ?)"
                    + " AND (c.FromName LIKE ? OR c.ToName LIKE ? OR c.Postscript LIKE ? OR c.SwiftNumber LIKE ?)"
                    + " ORDER BY c.ID DESC" + Backend.page(req, args), args.toArray());
        });
        b.on(page, "addWarehouseChange", req -> {
            Map<String, Object> u = b.user(req.get("userid", ""));
            if (u == null) return Backend.ret(0, "用户不存在");
            if (req.get("fromid", "").equals(req.get("toid", ""))) return Backend.ret(0, "调出仓库和调入仓库不能相同");
            String time = Backend.now();
            long id = b.insert("INSERT INTO WarehouseChange (CompanyID, Kind, UserID, FromID, ToID, FromName, ToName, Handler,"
                    + " Postscript, TaskID, Time, AddTime, Audit, SwiftNumber) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, '', ?, ?, 0, ?)",
                    u.get("CompanyID"), kind, u.get("ID"), req.get("fromid", ""), req.get("toid", ""), req.get("fromName", ""),
                    req.get("toName", ""), req.get("handler", String.valueOf(u.get("Name"))), req.get("postscript", ""),
                    Backend.day(req.get("time")), time, "DB" + time.replaceAll("\\D", ""));
            Map<String, Object> answer = Backend.ret(1, "添加成功");
            answer.put("WarehouseChange", b.row(CHANGE + " WHERE c.ID = ?", id));
            return answer;
        });
        b.on(page, "editWarehouseChange", req -> {
            Map<String, Object> c = b.row("SELECT ID, Audit FROM WarehouseChange WHERE ID = ?", req.get("warehouseChangeId", ""));
            if (c == null) return Backend.ret(0, "调拨单不存在");
            if (((Number) c.get("Audit")).intValue() == 1) return Backend.ret(0, "调拨单已审核，不能修改");
            if (req.get("fromid", "").equals(req.get("toid", ""))) return Backend.ret(0, "调出仓库和调入仓库不能相同");
            b.update("UPDATE WarehouseChange SET FromID = ?, ToID = ?, FromName = ?, ToName = ?, Handler = ?, Postscript = ?,"
                    + " Time = ? WHERE ID = ?", req.get("fromid", ""), req.get("toid", ""), req.get("fromName", ""),
                    req.get("toName", ""), req.get("handler", ""), req.get("postscript", ""), Backend.day(req.get("time")),
                    c.get("ID"));
            return Backend.ret(1, "修改成功");
        });
        String wares = "SELECT w.ID, w.WarehouseChangeID, w.ProductID, w.Count, w.Handler, w.Postscript, w.AddTime, " + PART
                + " FROM WarehouseChangeWares w JOIN Product p ON p.ID = w.ProductID";
        b.on(page, "getWarehouseChangeWaresList", req -> {
            List<Object> args = new ArrayList<>(Arrays.asList(req.get("warehouseChangeId", "")));
            return nest(b.rows(wares + " WHERE w.WarehouseChangeID = ? ORDER BY w.ID" + Backend.page(req, args), args.toArray()),
                    "Product");
        });
        if (kind == 2) {
            b.on(page, "getWareChangeWaresById", req -> nest(b.rows(wares + " WHERE w.WarehouseChangeID = ? ORDER BY w.ID",
                    req.get("waresId", "")), "Product"));
        }
        b.on(page, "addWarehouseChangeWares", req -> {
            Map<String, Object> c = b.row("SELECT c.ID, c.Audit, COALESCE(k.CountLeave, 0) AS CountLeave FROM WarehouseChange c"
                    + " LEFT JOIN Stock k ON k.CompanyID = c.CompanyID AND k.Warehouse = c.FromName AND k.ProductID = ?"
                    + " WHERE c.ID = ?", req.get("productId", ""), req.get("warehouseChangeId", ""));
            Map<String, Object> u = b.user(req.get("userid", ""));
            double count = number(req.get("count"));
            if (c == null || u == null) return Backend.ret(0, "调拨单不存在");
            if (((Number) c.get("Audit")).intValue() == 1) return Backend.ret(0, "调拨单已审核，不能修改");
            if (count <= 0) return Backend.ret(0, "数量须大于0");
            if (count > ((Number) c.get("CountLeave")).doubleValue()) return Backend.ret(0, "调出仓库存不足");
            b.insert("INSERT INTO WarehouseChangeWares (WarehouseChangeID, UserID, ProductID, Count, Handler, Postscript, AddTime)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?)", c.get("ID"), u.get("ID"), req.get("productId", ""), count, u.get("Name"),
                    req.get("postscript", ""), Backend.now());
            return Backend.ret(1, "添加成功");
        });
        if (kind != 1) return;
        b.on(page, "delWarehouseChangeWares", req -> {
            Map<String, Object> w = b.row("SELECT w.ID, c.Audit FROM WarehouseChangeWares w JOIN WarehouseChange c"
                    + " ON c.ID = w.WarehouseChangeID WHERE w.ID = ?", req.get("wareId", ""));
            if (w == null) return Backend.ret(0, "配件不存在");
            if (((Number) w.get("Audit")).intValue() == 1) return Backend.ret(0, "调拨单已审核，不能修改");
            b.update("DELETE FROM WarehouseChangeWares WHERE ID = ?", w.get("ID"));
            return Backend.ret(1, "删除成功");
        });
        b.on(page, "delWarehouseChange", req -> {
            Map<String, Object> c = b.row("SELECT ID, Audit FROM WarehouseChange WHERE ID = ?", req.get("warehouseChangeId", ""));
            if (c == null) return Backend.ret(0, "调拨单不存在");
            if (((Number) c.get("Audit")).intValue() == 1) return Backend.ret(0, "调拨单已审核，不能删除");
            b.update("DELETE FROM WarehouseChangeWares WHERE WarehouseChangeID = ?", c.get("ID"));
            b.update("DELETE FROM WarehouseChange WHERE ID = ?", c.get("ID"));
            return Backend.ret(1, "删除成功");
        });
        b.on(page, "auditWarehouseChange", req -> {
            Map<String, Object> c = b.row("SELECT ID, CompanyID, FromName, ToName, Audit FROM WarehouseChange WHERE ID = ?",
                    req.get("warehouseChangeId", ""));
            if (c == null) return Backend.ret(0, "调拨单不存在");
            if (((Number) c.get("Audit")).intValue() == 1) return Backend.ret(0, "该调拨单已审核");
            List<Map<String, Object>> lines = b.rows("SELECT w.ProductID, w.Count, p.Name, COALESCE(k.CountLeave, 0) AS CountLeave"
                    + " FROM WarehouseChangeWares w JOIN Product p ON p.ID = w.ProductID LEFT JOIN Stock k ON k.ProductID = w.ProductID"
                    + " AND k.Warehouse = ? AND k.CompanyID = ? WHERE w.WarehouseChangeID = ?", c.get("FromName"), c.get("CompanyID"), c.get("ID"));
            if (lines.isEmpty()) return Backend.ret(0, "调拨单里没有配件");
            for (Map<String, Object> w : lines) {
                if (((Number) w.get("Count")).doubleValue() > ((Number) w.get("CountLeave")).doubleValue()) {
                    return Backend.ret(0, w.get("Name") + "库存不足");
                }
            }
            for (Map<String, Object> w : lines) {
                double n = ((Number) w.get("Count")).doubleValue();
                addStock(b, c.get("CompanyID"), c.get("FromName"), w.get("ProductID"), -n);
                addStock(b, c.get("CompanyID"), c.get("ToName"), w.get("ProductID"), n);
            }
            b.update("UPDATE WarehouseChange SET Audit = 1 WHERE ID = ?", c.get("ID"));
            return Backend.ret(1, "审核成功");
        });
    }

    /** Workers' part applications and their handling. */
    private static void applications(Backend b) {
        b.on("api", "getApplyWaiterList", req -> {
            String state2 = req.get("state2", "");
            String like = "%" + req.get("query", "") + "%";
            List<Object> args = new ArrayList<>(Arrays.asList(req.get("comid", ""), state2, state2, like, like, like));
            List<Map<String, Object>> rows = b.rows("SELECT a.ID AS Id, a.TaskID AS TaskId, a.Brand, a.Product, a.ProductType,"
                    + " a.PartNumber, a.ApplyRemarks, a.HandleRemarks, a.Result, a.HandlId, a.HandlName, a.ResultId, a.ResultName,"
                    + " a.File, a.ApplyType, a.State, a.StateStr, a.State2, a.AddTime, CASE a.State2 WHEN '0' THEN '已拒绝'"
                    + " WHEN '1' THEN '待处理' WHEN '2' THEN '处理中' WHEN '8' THEN '已申请' WHEN '9' THEN '已停产'"
                    + " WHEN '10' THEN '已到货' ELSE '' END AS State2Str, a.Price, " + PART + " FROM ApplyWaiter a"
                    + " LEFT JOIN Product p ON p.ID = a.ProductID"
                    + " WHERE a.CompanyID = ? AND (? = '' OR a.State2 = ?) AND (a.ApplyRemarks LIKE ? OR a.Product LIKE ?"
                    + " OR a.HandlName LIKE ?) ORDER BY a.ID DESC" + Backend.page(req, args), args.toArray());
            return nest(rows, "ProductInfo");
        });
        b.on("api", "applyWaiterUpdateState2", req -> {
            Map<String, Object> u = b.user(req.get("userid", ""));
            if (u == null) return Backend.ret(0, "用户不存在");
            return b.update("UPDATE ApplyWaiter SET State2 = ?, ResultId = ?, ResultName = ? WHERE ID = ? AND CompanyID = ?",
                    req.get("state2", ""), u.get("ID"), u.get("Name"), req.get("applyWaiterId", ""), u.get("CompanyID")) == 1
                    ? Backend.ret(1, "操作成功") : Backend.ret(0, "申请不存在");
        });
    }

    static void addStock(Backend b, Object company, Object warehouse, Object product, double n) throws Exception {
        if (b.update("UPDATE Stock SET CountLeave = CountLeave + ? WHERE CompanyID = ? AND Warehouse = ? AND ProductID = ?",
                n, company, warehouse, product) == 0) {
            b.insert("INSERT INTO Stock (CompanyID, Warehouse, ProductID, CountLeave, LeastStock) VALUES (?, ?, ?, ?, 0)",
                    company, warehouse, product, n);
        }
    }

    /** Moves the P_* columns of each row into one nested object under key (null when the part is missing). */
    static List<Map<String, Object>> nest(List<Map<String, Object>> rows, String key) {
        for (Map<String, Object> row : rows) {
            Map<String, Object> part = new LinkedHashMap<>();
            for (Iterator<Map.Entry<String, Object>> it = row.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, Object> e = it.next();
                if (e.getKey().startsWith("P_")) {
                    part.put(e.getKey().substring(2), e.getValue());
                    it.remove();
                }
            }
            row.put(key, part.get("ID") == null ? null : part);
        }
        return rows;
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private Parts() {
    }
}
