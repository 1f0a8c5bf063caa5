package vkstub.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the backend stand-in: sales orders. An order sells from its warehouse's stock rows (the parts' Stock
 * table); its lines leave that stock when the order is audited, once, and only while the stock holds them. An
 * audited order can no longer be changed or deleted.
 */
final class Sales {

    private static final String ORDER = "SELECT o.ID, o.Client, o.Warehouse, o.TaskID, o.BuyerName, o.Phone, o.Address,"
            + " o.Postscript, o.Handler, o.Time, o.AddTime, o.Audit, o.SwiftNumber,"
            + " (SELECT COUNT(*) FROM SellWares w WHERE w.SellOrderID = o.ID) AS ProductCount,"
            + " (SELECT COALESCE(SUM(w.Count), 0) FROM SellWares w WHERE w.SellOrderID = o.ID) AS ProductSum,"
            + " (SELECT COALESCE(SUM(w.Count * w.PriceSell), 0) FROM SellWares w WHERE w.SellOrderID = o.ID) AS Money"
            + " FROM SellOrder o";

    static void register(Backend b) {
        b.on("api", "getSellOrderList", req -> {
            String state = req.get("state", "");
            String odd = req.get("oddNum", "");
            String like = "%" + req.get("query", "") + "%";
            String from = req.get("date1", "").isEmpty() ? "" : Backend.day(req.get("date1"));
            String to = req.get("date2", "").isEmpty() ? "" : Backend.day(req.get("date2")).substring(0, 10) + "T23:59:59";
            List<Object> args = new ArrayList<>(Arrays.asList(req.get("comid", ""), state, state.matches("\\d+") ? state : "-1",
                    odd, odd, "%" + odd + "%", like, like, like, like, from, from, to, to));
            return b.rows(ORDER + " WHERE o.CompanyID = ? AND (? IN ('', '-1') OR o.Audit = ?)"
                    + " AND (? = '' OR CAST(o.ID AS VARCHAR) = ? OR o.SwiftNumber LIKE ?)"
                    + " AND (o.Client LIKE ? OR o.BuyerName LIKE ? OR o.Handler LIKE ? OR o.Postscript LIKE ?)"
                    + " AND (? = '' OR o.Time >= ?) AND (? = '' OR o.Time <= ?) ORDER BY o.ID DESC" + Backend.page(req, args),
                    args.toArray());
        });
        b.on("Common", "getSelSeller", req -> b.rows("SELECT ID, UserID, Name, Postscript FROM Seller"
                + " WHERE CompanyID = ? AND State = '1' ORDER BY ID", req.get("comid", "")));
        b.on("api", "addSellOrder", req -> {
            if (b.row("SELECT ID FROM Warehouse WHERE CompanyID = ? AND Name = ?", req.get("comid", ""),
                    req.get("warehouse", "")) == null) return Backend.ret(0, "请选择仓库");
            long id = newOrder(b, req.get("comid", ""), req.get("userid", ""), req.get("client", ""), req.get("warehouse", ""),
                    req.get("taskid", "0"), req.get("phone", ""), req.get("buyerName", ""), req.get("address", ""),
                    req.get("handler", ""), req.get("time"), req.get("postscript", ""));
            return Collections.singletonMap("SellOrder", b.row(ORDER + " WHERE o.ID = ?", id));
        });
        b.on("api", "editSellOrder", req -> {
            Map<String, Object> o = b.row("SELECT Audit FROM SellOrder WHERE ID = ?", req.get("sellOrderId", ""));
            if (o == null) return Backend.ret(0, "销售单不存在");
            if (((Number) o.get("Audit")).intValue() == 1) return Backend.ret(0, "销售单已审核，不能修改");
            b.update("UPDATE SellOrder SET Client = ?, Warehouse = ?, TaskID = ?, Phone = ?, BuyerName = ?, Address = ?,"
                    + " Handler = ?, Time = ?, Postscript = ? WHERE ID = ?", req.get("client", ""), req.get("warehouse", ""),
                    req.get("taskid", "0"), req.get("phone", ""), req.get("buyerName", ""), req.get("address", ""),
                    req.get("handler", ""), Backend.day(req.get("time")), req.get("postscript", ""), req.get("sellOrderId", ""));
            return Backend.ret(1, "修改成功");
        });
        b.on("api", "delSellOrder", req -> {
            Map<String, Object> o = b.row("SELECT Audit FROM SellOrder WHERE ID = ?", req.get("sellOrderId", ""));
            if (o == null) return Backend.ret(0, "销售单不存在");
            if (((Number) o.get("Audit")).intValue() == 1) return Backend.ret(0, "销售单已审核，不能删除");
            b.update("DELETE FROM SellWares WHERE SellOrderID = ?", req.get("sellOrderId", ""));
            b.update("DELETE FROM SellOrder WHERE ID = ?", req.get("sellOrderId", ""));
            return Backend.ret(1, "删除成功");
        });
        b.on("api", "auditSellOrder", req -> audit(b, req.get("sellOrderId", ""), req.get("comid", "")));
        b.on("api", "getSellWaresList", req -> Parts.nest(b.rows("SELECT w.ID, w.PriceSell, w.Count, w.Handler, w.Postscript,"
                + " w.AddTime, w.Count * w.PriceSell AS Money, COALESCE(p.FitMachine, '') AS FitMachine, p.ID AS P_ID,"
                + " p.Code AS P_Code, p.Name AS P_Name, p.PriceIn AS P_PriceIn, p.PriceSell AS P_PriceSell, p.Breed AS P_Breed,"
                + " p.Classify AS P_Classify, p.ShelfCode AS P_ShelfCode, p.Spec AS P_Spec,"
                + " p.ProductTypeStr AS P_ProductTypeStr, p.Postscript AS P_Postscript, p.Unit AS P_Unit"
                + " FROM SellWares w JOIN Product p ON p.ID = w.ProductID WHERE w.SellOrderID = ? ORDER BY w.ID",
                req.get("sellOrderId", "")), "Product"));
        b.on("api", "addSellWares", req -> {
            Map<String, Object> u = b.user(req.get("userid", ""));
            if (u == null) return Backend.ret(0, "用户不存在");
            String msg = addWare(b, req.get("sellOrderId", ""), req.get("pid", ""), req.get("count", ""),
                    req.get("pricesell", ""), u.get("ID"), u.get("Name"), req.get("postscript", ""));
            return msg == null ? Backend.ret(1, "添加成功") : Backend.ret(0, msg);
        });
        b.on("api", "delSellWares", req -> {
            String msg = delWare(b, req.get("sellWaresId", ""));
            return msg == null ? Backend.ret(1, "删除成功") : Backend.ret(0, msg);
        });
        legacy(b);
    }

    /** The older PartDetail.ashx calls on the same orders (SalesOrderDao, AddProductDao, SalesDetailDao, ...). */
    private static void legacy(Backend b) {
        b.on("PartDetail", "add", req -> String.valueOf(newOrder(b, req.get("CompanyID", ""), null, req.get("Client", ""),
                req.get("Warehouse", ""), req.get("TaskID", "0"), "", "", "", req.get("Name", ""), req.get("Time"), "")));
        b.on("PartDetail", "addware", req -> {
            String msg = addWare(b, req.get("orderId", ""), req.get("productId", ""), req.get("count", ""),
                    req.get("priceSell", ""), null, req.get("handler", ""), req.get("postscript", ""));
            Map<String, Object> w = b.row("SELECT MAX(ID) AS ID FROM SellWares WHERE SellOrderID = ?", req.get("orderId", ""));
            return msg == null ? String.valueOf(w.get("ID")) : "";
        });
        b.on("PartDetail", "searchOrder", req -> Collections.singletonMap("order", b.rows("SELECT ID, Warehouse FROM SellOrder"
                + " WHERE TaskID = ? ORDER BY ID DESC", req.get("taskId", ""))));
        b.on("PartDetail", "getSalesman", req -> Collections.singletonMap("Table", b.rows("SELECT ID, UserID, Name, ParentID,"
                + " Postscript, State, Type FROM Seller WHERE CompanyID = ? ORDER BY ID", req.get("companyId", ""))));
        b.on("PartDetail", "searchSellDatail", req -> {
            String id = req.get("sellOrderId", "");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("sellWares", b.rows("SELECT ID, Count, PriceSell FROM SellWares WHERE SellOrderID = ? ORDER BY ID", id));
            m.put("Product", b.rows("SELECT p.Code, p.Name, p.PriceSell FROM SellWares w JOIN Product p ON p.ID = w.ProductID"
                    + " WHERE w.SellOrderID = ? ORDER BY w.ID", id));
            m.put("money", b.row("SELECT COALESCE(SUM(Count * PriceSell), 0) AS M FROM SellWares WHERE SellOrderID = ?", id).get("M"));
            return m;
        });
        b.on("PartDetail", "delSellDatail", req -> delWare(b, req.get("id", "")) == null ? "1" : "0");
    }

    private static long newOrder(Backend b, String company, Object user, String client, String warehouse, String task,
                                 String phone, String buyer, String address, String handler, String time, String ps)
            throws Exception {
        long id = b.insert("INSERT INTO SellOrder (CompanyID, UserID, Client, Warehouse, TaskID, BuyerName, Phone, Address,"
                + " Postscript, Handler, Time, AddTime, Audit) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0)", company, user,
                client, warehouse, task, buyer, phone, address, ps, handler, Backend.day(time), Backend.now());
        b.update("UPDATE SellOrder SET SwiftNumber = ? WHERE ID = ?",
                "XS" + Backend.now().substring(0, 10).replace("-", "") + String.format("%04d", id), id);
        return id;
    }

    /** Adds a line; null when added, else why not: the order must be open and its warehouse hold the count. */
    private static String addWare(Backend b, String orderId, String pid, String count, String price, Object user,
                                  Object handler, String ps) throws Exception {
        Map<String, Object> o = b.row("SELECT CompanyID, Warehouse, Audit FROM SellOrder WHERE ID = ?", orderId);
        if (o == null) return "销售单不存在";
        if (((Number) o.get("Audit")).intValue() == 1) return "销售单已审核，不能修改";
        double n = number(count), p = number(price);
        if (n <= 0) return "数量须大于0";
        if (p < 0) return "单价不正确";
        Map<String, Object> k = b.row("SELECT k.CountLeave, (SELECT COALESCE(SUM(w.Count), 0) FROM SellWares w"
                + " WHERE w.SellOrderID = ? AND w.ProductID = k.ProductID) AS Taken FROM Stock k"
                + " WHERE k.CompanyID = ? AND k.Warehouse = ? AND k.ProductID = ?", orderId, o.get("CompanyID"),
                o.get("Warehouse"), pid);
        if (k == null || ((Number) k.get("CountLeave")).doubleValue() < n + ((Number) k.get("Taken")).doubleValue()) {
            return "库存不足";
        }
        b.insert("INSERT INTO SellWares (SellOrderID, UserID, ProductID, PriceSell, Count, Handler, Postscript, AddTime)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?)", orderId, user, pid, p, n, handler, ps, Backend.now());
        return null;
    }

    private static String delWare(Backend b, String wareId) throws Exception {
        Map<String, Object> o = b.row("SELECT o.Audit FROM SellWares w JOIN SellOrder o ON o.ID = w.SellOrderID"
                + " WHERE w.ID = ?", wareId);
        if (o == null) return "配件不存在";
        if (((Number) o.get("Audit")).intValue() == 1) return "销售单已审核，不能修改";
        b.update("DELETE FROM SellWares WHERE ID = ?", wareId);
        return null;
    }

    /** Audits an open order: each part's count leaves the order's warehouse, if the stock holds every one of them. */
    private static Map<String, Object> audit(Backend b, String orderId, String company) throws Exception {
        Map<String, Object> o = b.row("SELECT CompanyID, Warehouse, Audit FROM SellOrder WHERE ID = ? AND CompanyID = ?",
                orderId, company);
        if (o == null) return Backend.ret(0, "销售单不存在");
        if (((Number) o.get("Audit")).intValue() == 1) return Backend.ret(0, "销售单已审核");
        List<Map<String, Object>> need = b.rows("SELECT w.ProductID, p.Name, SUM(w.Count) AS N,"
                + " COALESCE(MAX(k.CountLeave), 0) AS CountLeave FROM SellWares w JOIN Product p ON p.ID = w.ProductID"
                + " LEFT JOIN Stock k ON k.ProductID = w.ProductID AND k.CompanyID = ? AND k.Warehouse = ?"
                + " WHERE w.SellOrderID = ? GROUP BY w.ProductID, p.Name", o.get("CompanyID"), o.get("Warehouse"), orderId);
        for (Map<String, Object> r : need) {
            if (((Number) r.get("CountLeave")).doubleValue() < ((Number) r.get("N")).doubleValue()) {
                return Backend.ret(0, r.get("Name") + "库存不足");
            }
        }
        for (Map<String, Object> r : need) {
            Parts.addStock(b, o.get("CompanyID"), o.get("Warehouse"), r.get("ProductID"), -((Number) r.get("N")).doubleValue());
        }
        b.update("UPDATE SellOrder SET Audit = 1 WHERE ID = ?", orderId);
        return Backend.ret(1, "审核成功");
    }

    private static double number(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return -1;
        }
    }

    private Sales() {
    }
}
