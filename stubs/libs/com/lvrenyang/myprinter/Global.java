// Stand-in for lvrenyang's Bluetooth printer library (com.lvrenyang.myprinter, not available
// here): the toast texts the app shows for print results.
package com.lvrenyang.myprinter;

public class Global {
    public static String toast_success = "打印成功";
    public static String toast_fail = "打印失败";
    public static String toast_notconnect = "请先连接打印机";
}
