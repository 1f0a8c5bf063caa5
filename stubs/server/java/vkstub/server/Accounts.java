package vkstub.server;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Part of the backend stand-in: login, the user, the password, menu rights, company settings, updates. */
final class Accounts {

    /** IsAdmin is kept as '1'/'0' and answered as a JSON boolean, which the app reads as "true". */
    private static final String USER_COLUMNS = "u.ID, u.CompanyID, u.UserName, u.Name, u.Email, u.Head, u.HeadPath,"
            + " u.IsAdmin = '1' AS IsAdmin, u.OuterID, u.OuterSite, u.Type, u.State, u.Mobile, u.AddTime, u.Deadline";

    static void register(Backend b) {
        b.on("Passport", "loginByMessenger", req -> {
            Map<String, Object> user = b.row("SELECT " + USER_COLUMNS + " FROM Users u WHERE u.UserName = ? AND u.Password = ?",
                    req.get("name", ""), req.get("pwd", ""));
            if (user == null) return "";
            Map<String, Object> answer = company(b, user.get("CompanyID"));
            answer.put("user", user);
            return answer;
        });
        b.on("Passport", "getbyid", req -> {
            Map<String, Object> user = b.row("SELECT " + USER_COLUMNS + ", u.DaysLeave, u.IsOverdue, u.MenuJson, u.PowerJson,"
                    + " u.ParentID, u.Password, u.Money, u.BankName, u.BankCode, u.BankUserName, u.BankAccount"
                    + " FROM Users u WHERE u.ID = ?", req.get("id", ""));
            if (user == null) return "";
            Map<String, Object> answer = company(b, user.get("CompanyID"));
            answer.putAll(user);
            return answer;
        });
        b.on("api", "changePwd", req -> b.update("UPDATE Users SET Password = ? WHERE ID = ?",
                req.get("newPassword", ""), req.get("userid", "")) == 1
                ? Backend.ret(1, "修改成功") : Backend.ret(0, "用户不存在"));
        // "1" when the user holds the right to the menu, as the home tiles expect.
        b.on("common", "getMenutJosn", req -> b.row("SELECT 1 FROM MenuRights WHERE UserID = ? AND Menu = ?",
                req.get("userid", ""), req.get("menu", "")) != null ? "1" : "0");
        b.on("api", "getCompanySet", req -> b.row("SELECT ReceivabelContent1Show, ReceivabelContent2Show,"
                + " ReceivabelContent3Show, PayContent1Show, PayContent2Show, PayContent3Show, Review1Show, Review2Show,"
                + " Review3Show, Review4Show, Review5Show, Review6Show, Collect1Show, Collect2Show, Collect3Show"
                + " FROM Company WHERE ID = ?", req.get("comId", "")));
        b.on("UpdateVersion", "getNewVersion", req -> Collections.singletonMap("Version",
                b.rows("SELECT Message, Name, VersionCode FROM AppVersion ORDER BY VersionCode DESC")));
        b.on("UpdateVersion", "upload", req -> {
            Map<String, Object> v = b.row("SELECT Apk FROM AppVersion ORDER BY VersionCode DESC");
            return v == null ? null : Files.readAllBytes(Paths.get(String.valueOf(v.get("Apk"))));
        });
    }

    private static Map<String, Object> company(Backend b, Object companyId) throws Exception {
        Map<String, Object> c = b.row("SELECT HostNum, CompanyName, ServicePhone FROM Company WHERE ID = ?", companyId);
        return c == null ? new LinkedHashMap<>() : c;
    }

    private Accounts() {
    }
}
