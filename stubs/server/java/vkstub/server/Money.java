package vkstub.server;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Part of the backend stand-in: payables and receivables, day bills, accounts, wallets. */
final class Money {

    private static final String PAY_STATE = "CASE WHEN Type = 2 THEN CASE State WHEN 2 THEN '已付' ELSE '未付' END"
            + " ELSE CASE State WHEN 2 THEN '已收' ELSE '未收' END END AS StateStr";
    private static final String WITHDRAW = "SELECT ID, UserID, Money, AddTime, Postscript, Ps, State, Feedback, PayVoucher,"
            + " PayTime, CASE State WHEN 0 THEN '待审核' WHEN 1 THEN '待打款' WHEN 2 THEN '已打款' WHEN 3 THEN '已完成'"
            + " WHEN 11 THEN '未通过' END AS StateStr FROM WalletWithdraw WHERE ";
    /** An account's balance: its opening money, plus its income entries, less its expense entries. */
    private static final String BALANCES = "SELECT a.Name, a.Opening + COALESCE(SUM(CASE f.Classify WHEN '收入' THEN f.Money"
            + " WHEN '支出' THEN -f.Money ELSE 0 END), 0) AS Money FROM FinanceAccount a LEFT JOIN Finance f"
            + " ON f.CompanyID = a.CompanyID AND f.Account = a.Name WHERE a.CompanyID = ? GROUP BY a.ID, a.Name, a.Opening ORDER BY a.ID";

    static void register(Backend b) {
        // ---- payables (Type 2) and receivables (Type 1); state 1 or 2 filters, anything else lists all
        b.on("Finances", "getFinceRevicePayList", req -> {
            List<Object> args = new ArrayList<>(Arrays.asList(req.get("comid", ""), req.getInt("type", 0)));
            String state = req.get("state", "");
            String where = state.equals("1") || state.equals("2") ? and("State = ?", state, args) : "";
            return b.rows("SELECT ID, Code, Remark, Money, Type, State, " + PAY_STATE + ", AddTime, Content1, Content2, Content3"
                    + " FROM FinancePay WHERE CompanyID = ? AND Type = ?" + where + " ORDER BY AddTime DESC, ID DESC"
                    + Backend.page(req, args), args.toArray());
        });
        b.on("Finances", "financePayAdd", req -> savePay(b, req, 2, "payContent"));
        b.on("Finances", "financePayEdit", req -> savePay(b, req, 2, "payContent"));
        b.on("Finances", "financeReviceAdd", req -> savePay(b, req, 1, "receiveContent"));
        b.on("Finances", "financeReviceEdit", req -> savePay(b, req, 1, "receiveContent"));
        b.on("Finances", "updateFinancePayRevice", req -> {
            Map<String, Object> p = b.row("SELECT Type FROM FinancePay WHERE ID = ?", req.get("id", ""));
            if (p == null) return Backend.ret(0, "单据不存在");
            String act = ((Number) p.get("Type")).intValue() == 2 ? "付款" : "收款";
            return b.update("UPDATE FinancePay SET State = 2 WHERE ID = ? AND State = 1", req.get("id", "")) == 1
                    ? Backend.ret(1, act + "成功") : Backend.ret(0, "该单据已" + act);
        });
        b.on("Finances", "uploadRevicePayFile", req -> attach(b, "FinancePay", "Files", "voucher/FinanceRevicevable/", req));

        // ---- day bills
        b.on("Finances", "getIncome", req -> subjects(b, "收入", req.get("comId", ""), "0"));
        b.on("Finances", "getIncome2", req -> subjects(b, "收入", req.get("comId", ""), req.get("parentid", "")));
        b.on("Finances", "getExpend", req -> subjects(b, "支出", req.get("comId", ""), "0"));
        b.on("Finances", "getExpend2", req -> subjects(b, "支出", req.get("comId", ""), req.get("parentid", "")));
        b.on("Finances", "getAccount", req -> b.rows("SELECT ID, Name FROM FinanceAccount WHERE CompanyID = ? ORDER BY ID",
                req.get("comId", "")));
        // Newest day first; classify "全部" (or none) lists both kinds.
        b.on("Finances", "getFinanceList", req -> {
            List<Object> args = new ArrayList<>(Arrays.asList(req.get("comid", "")));
            String classify = req.get("classify", "全部");
            String where = classify.equals("全部") ? "" : and("Classify = ?", classify, args);
            return b.rows("SELECT ID, UserID, Classify, Name, Postscript, Money, Account, Handler, Auditor, Time, AddTime, Voucher,"
                    + " Attachment FROM Finance WHERE CompanyID = ?" + where
                    + " ORDER BY Time DESC, ID DESC" + Backend.page(req, args), args.toArray());
        });
        b.on("Finances", "financeAdd", req -> saveBill(b, req));
        b.on("Finances", "financeEdit", req -> saveBill(b, req));
        b.on("Finances", "financeAudit", req -> b.update("UPDATE Finance SET Auditor = (SELECT Name FROM Users WHERE ID = ?)"
                + " WHERE ID = ? AND Auditor = ''", req.get("uid", ""), req.get("id", "")) == 1
                ? Backend.ret(1, "审核成功") : Backend.ret(0, "该日记账已审核"));
        b.on("Finances", "uploadFinanceFile", req -> attach(b, "Finance", "Attachment", "voucher/Finance/", req));

        // ---- accounts: each with its balance, and their sum
        b.on("Finances", "getAccountList", req -> {
            List<Map<String, Object>> accounts = b.rows(BALANCES, req.get("comid", ""));
            if (accounts.isEmpty()) return Backend.ret(0, "还没有账户");
            BigDecimal total = BigDecimal.ZERO;
            for (Map<String, Object> a : accounts) total = total.add(BigDecimal.valueOf((Double) a.get("Money")));
            Map<String, Object> answer = Backend.ret(1, "");
            answer.put("totalMoney", total.setScale(2).toPlainString());
            answer.put("data", accounts);
            return answer;
        });

        // ---- the company wallet
        b.on("Passport", "getcompanybyid", req -> b.row("SELECT c.CompanyName, c.ServicePhone, w.Money, w.MoneyUnusable,"
                + " w.CheckMoney, w.BankName, w.BankUserName, w.BankUser FROM Company c JOIN CompanyWallet w ON w.CompanyID = c.ID"
                + " WHERE c.ID = ?", req.get("comId", "")));
        // Only the balance less the money that may not be withdrawn and the frozen money can go.
        b.on("api", "withdraw", req -> {
            Map<String, Object> user = b.user(req.get("userid", ""));
            BigDecimal money = amount(req.get("money", ""));
            if (user == null || money == null) return Backend.ret(0, "请输入正确的提现金额");
            Object com = user.get("CompanyID");
            if (b.update("UPDATE CompanyWallet SET Money = Money - ? WHERE CompanyID = ? AND Money - MoneyUnusable - CheckMoney >= ?",
                    money, com, money) == 0) return Backend.ret(0, "提现金额不能大于可提现余额");
            String now = Backend.now();
            b.insert("INSERT INTO PayRecord (CompanyID, Money, DecFee, TranAmount, MoneyCurrent, Act, TaskId, HandlerId, Handler,"
                    + " PayTime, PayResult, PayNo) SELECT ?, ?, 0, ?, Money, '提现', 0, ?, ?, ?, 1, ''"
                    + " FROM CompanyWallet WHERE CompanyID = ?",
                    com, money, money.negate(), req.get("userid"), user.get("Name"), now, com);
            return withdrawn(b, com, req, "com", money, now);
        });
        b.on("api", "withdrawrecord", req -> {
            List<Object> args = new ArrayList<>(Arrays.asList(req.get("comid", "")));
            return b.rows(WITHDRAW + "CompanyID = ? AND Kind = 'com' ORDER BY AddTime DESC, ID DESC" + Backend.page(req, args),
                    args.toArray());
        });
        b.on("api", "taskpayrecord", req -> {
            List<Object> args = new ArrayList<>(Arrays.asList(req.get("comid", "")));
            String where = range("PayTime", req, args) + and("CAST(TaskId AS VARCHAR) = ?", req.get("code", ""), args)
                    + and("Handler LIKE CONCAT('%', ?, '%')", req.get("handler", ""), args);
            return b.rows("SELECT ID, CompanyID, Money, DecFee, TranAmount, MoneyCurrent, Act, TaskId, HandlerId, Handler, PayTime,"
                    + " PayTime AS AddTime, PayResult, PayNo FROM PayRecord WHERE CompanyID = ?" + where
                    + " ORDER BY PayTime DESC, ID DESC" + Backend.page(req, args), args.toArray());
        });

        // ---- my wallet (Users.Money)
        b.on("Withdraws", "withdraw", req -> {
            Map<String, Object> user = b.user(req.get("userid", ""));
            BigDecimal money = amount(req.get("money", ""));
            if (user == null || money == null) return Backend.ret(0, "请输入正确的提现金额");
            if (b.update("UPDATE Users SET Money = Money - ? WHERE ID = ? AND Money >= ?", money, req.get("userid"), money) == 0) {
                return Backend.ret(0, "提现金额不能大于钱包余额");
            }
            return withdrawn(b, user.get("CompanyID"), req, "my", money, Backend.now());
        });
        b.on("Withdraws", "getWithdrawRecord", req -> {
            List<Object> args = new ArrayList<>(Arrays.asList(req.get("userId", "")));
            return b.rows(WITHDRAW + "UserID = ? AND Kind = 'my' ORDER BY AddTime DESC, ID DESC" + Backend.page(req, args),
                    args.toArray());
        });
        b.on("Withdraws", "getTransferRecord", req -> {
            List<Object> args = new ArrayList<>(Arrays.asList(req.get("userId", "")));
            String where = range("t.AddTime", req, args) + and("CAST(t.ID AS VARCHAR) = ?", req.get("code", ""), args)
                    + and("u.Name LIKE CONCAT('%', ?, '%')", req.get("handler", ""), args);
            return b.rows("SELECT t.ID, t.UserID, t.UId, t.Money, t.AddTime, t.Postscript, t.Ps, t.State, '' AS Feedback,"
                    + " '' AS PayVoucher, t.AddTime AS PayTime, CASE t.State WHEN 1 THEN '已到账' ELSE '处理中' END AS StateStr"
                    + " FROM WalletTransfer t LEFT JOIN Users u ON u.ID = t.UId WHERE t.UserID = ?" + where
                    + " ORDER BY t.AddTime DESC, t.ID DESC" + Backend.page(req, args), args.toArray());
        });
    }

    /** Adds (no id) or edits (id, while still open) a payable or receivable; answers its id for the voucher photos. */
    private static Object savePay(Backend b, Backend.Req req, int type, String content) throws Exception {
        BigDecimal money = amount(req.get("money", ""));
        if (money == null) return Backend.ret(0, "请输入正确的金额");
        String id = req.get("id", "");
        List<Object> values = Arrays.asList(Backend.day(req.get("time", "")), req.get("code", ""), req.get("remark", ""),
                req.get(content + "1", ""), req.get(content + "2", ""), req.get(content + "3", ""), money);
        if (!id.isEmpty()) {
            if (b.update("UPDATE FinancePay SET AddTime = ?, Code = ?, Remark = ?, Content1 = ?, Content2 = ?, Content3 = ?,"
                    + " Money = ? WHERE ID = ? AND Type = ? AND State = 1", Backend.with(values, id, type)) == 0) {
                return Backend.ret(0, type == 2 ? "已付款的单据不能修改" : "已收款的单据不能修改");
            }
        } else {
            id = String.valueOf(b.insert("INSERT INTO FinancePay (AddTime, Code, Remark, Content1, Content2, Content3, Money,"
                    + " CompanyID, UserID, Type, State) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 1)",
                    Backend.with(values, req.get("comid", ""), req.get("uid", ""), type)));
        }
        Map<String, Object> answer = Backend.ret(1, "保存成功");
        answer.put("id", id);
        return answer;
    }

    /** Adds (no id) or edits (id, while not audited) a day bill; the handler is the user who saves it. */
    private static Object saveBill(Backend b, Backend.Req req) throws Exception {
        BigDecimal money = amount(req.get("money", ""));
        String classify = req.get("classify", "");
        if (money == null) return Backend.ret(0, "请输入正确的金额");
        if (!classify.equals("收入") && !classify.equals("支出")) return Backend.ret(0, "请选择收支类型");
        Map<String, Object> user = b.user(req.get("uid", ""));
        String id = req.get("id", "");
        List<Object> values = Arrays.asList(Backend.day(req.get("time", "")), classify, req.get("name", ""), req.get("account", ""),
                money, req.get("voucher", ""), req.get("postscript", ""), user == null ? "" : user.get("Name"));
        if (!id.isEmpty()) {
            if (b.update("UPDATE Finance SET Time = ?, Classify = ?, Name = ?, Account = ?, Money = ?, Voucher = ?, Postscript = ?,"
                    + " Handler = ? WHERE ID = ? AND Auditor = ''", Backend.with(values, id)) == 0) {
                return Backend.ret(0, "已审核的日记账不能修改");
            }
        } else {
            id = String.valueOf(b.insert("INSERT INTO Finance (Time, Classify, Name, Account, Money, Voucher, Postscript, Handler,"
                    + " CompanyID, UserID, AddTime) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    Backend.with(values, req.get("comid", ""), req.get("uid", ""), Backend.now())));
        }
        Map<String, Object> answer = Backend.ret(1, "保存成功");
        answer.put("id", id);
        return answer;
    }

    /** The report after an OSS put: "1" when the object is stored, and its name is kept with the entry. */
    private static Object attach(Backend b, String table, String column, String folder, Backend.Req req) throws Exception {
        String name = req.get("filepath", "");
        if (name.isEmpty() || b.file("vk90/" + folder + name) == null) return "0";
        return b.update("UPDATE " + table + " SET " + column + " = CONCAT_WS(',', NULLIF(" + column + ", ''), ?) WHERE ID = ?",
                folder + name, req.get("fId", "")) == 1 ? "1" : "0";
    }

    private static Object withdrawn(Backend b, Object com, Backend.Req req, String kind, BigDecimal money, String now) throws Exception {
        b.insert("INSERT INTO WalletWithdraw (CompanyID, UserID, Kind, Money, AddTime, Postscript, State) VALUES (?, ?, ?, ?, ?, ?, 0)",
                com, req.get("userid"), kind, money, now, req.get("ps", ""));
        return Backend.ret(1, "提现申请已提交");
    }

    private static List<Map<String, Object>> subjects(Backend b, String classify, String comId, String parent) throws Exception {
        return b.rows("SELECT ID, Name FROM FinanceSubject WHERE CompanyID = ? AND Classify = ? AND CAST(ParentID AS VARCHAR) = ?"
                + " ORDER BY ID", comId, classify, parent);
    }

    /** A positive amount of money, or null. */
    private static BigDecimal amount(String s) {
        try {
            BigDecimal m = new BigDecimal(s.trim());
            return m.signum() > 0 ? m : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** " AND condition" with its value added to args, or nothing when the value is empty (no filter). */
    private static String and(String condition, String value, List<Object> args) {
        if (value.isEmpty()) return "";
        args.add(value);
        return " AND " + condition;
    }

    /** Keeps the days time1..time2 (either may be empty) of a time column. */
    private static String range(String column, Backend.Req req, List<Object> args) {
        return and("LEFT(" + column + ", 10) >= ?", req.get("time1", ""), args)
                + and("LEFT(" + column + ", 10) <= ?", req.get("time2", ""), args);
    }

    private Money() {
    }
}
