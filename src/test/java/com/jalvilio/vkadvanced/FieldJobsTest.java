package com.jalvilio.vkadvanced;

import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.lvrenyang.myprinter.WorkService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import vkstub.console.Phone;
import vkstub.server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of the home tiles and the personal centre: attendance, positions, charts, report, web pages, Bluetooth. */
@RunWith(RobolectricTestRunner.class)
public class FieldJobsTest {

    private Backend server;

    @Before
    public void setUp() throws Exception {
        // Kept so tests can read the backend's tables and files directly.
        server = Backend.fresh();
    }

    /**
     * Every user here logs in with the same password.
     */
    private static Phone login(String user) throws Exception {
        return Phone.start().run("type login_name_et " + user, "type login_pwd_et 123456", "click login_btn", "wait");
    }

    @Test
    public void attendanceChecksOutOnlyAfterCheckingInAndReportsThePosition() throws Exception {
        // The device fix is set before the attendance screen opens, so check-in and position
        // reports carry it.
        Phone phone = login("worker").run("location 30.2741 120.1551", "click bottom_main_user",
                "click center_attend_record_tr", "wait", "click attend_go", "wait");
        assertEquals("今天还没有签到，不能签离", ShadowToast.getTextOfLatestToast());
        phone.run("click attend_come", "wait");
        assertEquals("签到成功！", ShadowToast.getTextOfLatestToast());
        // This month's records only: last month's two seeded ones stay out.
        assertEquals(1, ((ListView) phone.view("attend_list")).getAdapter().getCount());
        // The device fix of 30.2741 would format as "30.27". The stored latitude gives "30.28", so
        // the saved value is not the raw fix.
        assertEquals("30.28", String.format("%.2f", Double.parseDouble(
                (String) server.row("SELECT Latitude FROM Attend WHERE UserID = 2 AND State = 1 ORDER BY ID DESC").get("Latitude"))));
        // At least one position row for this user within the last five minutes of server time.
        assertTrue((Long) server.row("SELECT COUNT(*) AS N FROM Positions WHERE UserID = 2"
                + " AND AddTime > DATEADD(MINUTE, -5, LOCALTIMESTAMP)").get("N") > 0);
    }

    @Test
    public void workersMapOpensTheSearchOfTheirDueTasks() throws Exception {
        Phone phone = login("admin").run("click main_masterstate_tv", "wait");
        assertEquals("共有2位师傅的位置", ShadowToast.getTextOfLatestToast());
        // a marker per worker, at the worker's latest position
        List<Marker> markers = ((MapView) phone.view("user_map")).getMap().getMapScreenMarkers();
        // One marker per worker, in this order; the second sits exactly at 30.2911.
        assertEquals("张经理,李师傅", markers.get(0).getTitle() + "," + markers.get(1).getTitle());
        assertEquals(30.2911, markers.get(1).getPosition().latitude, 0);
        phone.run("click map_search", "click tomorrow", "wait");
        // The search lists one row per distinct worker with a task due tomorrow.
        int workers = count("SELECT COUNT(DISTINCT WaiterName) N FROM Tasks WHERE WaiterName <> ''"
                + " AND CAST(ExpectantTime AS DATE) = DATEADD(DAY, 1, CURRENT_DATE)");
        assertTrue(workers > 0);
        assertEquals(workers, ((RecyclerView) phone.view("map_search_recyclerview")).getAdapter().getItemCount());
    }

    @Test
    public void dataCentreChartsCountTheTasksOverTheChosenDates() throws Exception {
        Phone phone = login("admin").run("click main_DataCenter_tv", "wait");
        // Dataset 1 holds the finished counts, one point per day for seven days ending today.
        // Index 4 is therefore two days ago.
        List<Entry> finished = ((LineChart) phone.view("datacenter_linechart")).getData().getDataSets().get(1).getYVals();
        assertEquals(7, finished.size());
        assertEquals(count("SELECT COUNT(*) N FROM Tasks WHERE CAST(FinishTimeAct AS DATE) = DATEADD(DAY, -2, CURRENT_DATE)"),
                finished.get(4).getVal(), 0);
        assertTrue(finished.get(4).getVal() > 0); // task 1004, finished two days ago
        phone.run("click ServiceType_btn", "wait");
        // One pie slice per distinct service classification added within seven days (today minus 6
        // through today).
        assertEquals(count("SELECT COUNT(DISTINCT ServiceClassify) N FROM Tasks WHERE ServiceClassify <> '' AND CAST(AddTime AS DATE)"
                + " >= DATEADD(DAY, -6, CURRENT_DATE)"), ((PieChart) phone.view("datacenter_piechart")).getData().getXVals().size());
        phone.run("click TaskTrend_btn", "click begin_time_ll", "date " + LocalDate.now().minusDays(2), "click OK",
                "click search_btn", "wait");
        // A range from two days ago to today covers three days, so three points.
        assertEquals(3, ((LineChart) phone.view("datacenter_linechart")).getData().getXVals().size());
    }

    @Test
    public void moneyAndSalesTrendBarsAreEachDaysFinishMoneyAndAuditedSales() throws Exception {
        Phone phone = login("admin").run("click main_MoneyTrend_tv", "wait");
        // Index 4 is two days ago and index 5 yesterday; days with nothing finished show 0.
        assertEquals("[0.0, 0.0, 0.0, 0.0, 260.0, 120.0, 0.0]", bars(phone.view("moneytrend_chart")));
        phone.run("back", "click main_SellMoneyTrend_tv", "wait", "click begin_time_ll", "date 2024-03-01", "click OK",
                "click end_time_ll", "date 2024-03-03", "click OK", "click search_btn", "wait");
        // 1 to 3 March gives three bars, and only the 2nd has audited sales.
        assertEquals("[0.0, 150.0, 0.0]", bars(phone.view("selltrend_chart"))); // 5 capacitors of the audited order
    }

    @Test
    public void reportListsEachWorkersTasksFinishedOnTheDate() throws Exception {
        Phone phone = login("admin").run("click bottom_main_user", "click center_report_tr", "click report_time_tv",
                "date " + LocalDate.now().minusDays(2), "click OK", "click search_btn", "wait");
        // The row is located by its money text "260.0", then its name is read from the same row.
        assertEquals("李师傅", ((TextView) ((View) phone.view("260.0").getParent()).findViewById(R.id.item_report_name)).getText().toString());
    }

    @Test
    public void webPagesLoadFromTheServerSetting() throws Exception {
        Phone phone = login("admin").run("click main_notice_tv", "wait");
        assertEquals("通知公告", ((TextView) phone.view("charging_tv")).getText().toString());
        String url = shadowOf((WebView) phone.view("chargingstandard_view")).getLastLoadedUrl();
        // The page address is the server base plus type, company id and user id.
        assertEquals(server.baseUrl() + "demo/page.aspx?type=tongzhi&comid=1&uid=1", url);
        assertTrue(fetch(url).contains("五一期间"));
        phone.run("back", "click bottom_main_user", "click center_msg_tv", "wait");
        assertTrue(fetch(shadowOf((WebView) phone.view("chargingstandard_view")).getLastLoadedUrl()).contains("张经理"));
        phone.run("back", "click bottom_main_first", "click main_parts2warehouse_tv", "wait", "click parts2_add");
        assertTrue(fetch(shadowOf((WebView) phone.view("chargingstandard_view")).getLastLoadedUrl()).contains("配件名称"));
    }

    @Test
    public void bluetoothSettingsConnectAPairedPrinter() throws Exception {
        Phone phone = login("admin").run("bluetooth on", "bluetooth pair 00:11:22:33:44:55 CX打印机", "click bottom_main_user",
                "click center_bluetooth_tr", "wait", "bluetooth scanned", "item match_bt_lv 0", "wait");
        assertEquals("连接成功", ShadowToast.getTextOfLatestToast());
        assertTrue(WorkService.workThread.isConnected());
    }

    private static String bars(BarChart chart) {
        // Values of the first dataset only, in chart order.
        List<Float> values = new ArrayList<>();
        for (Entry e : chart.getData().getDataSets().get(0).getYVals()) values.add(e.getVal());
        return values.toString();
    }

    private int count(String sql) throws Exception {
        // The query must name its count column N.
        return ((Number) server.row(sql).get("N")).intValue();
    }

    private static String fetch(String url) throws Exception {
        try (InputStream in = new URL(url).openStream(); Scanner s = new Scanner(in, StandardCharsets.UTF_8.name())) {
            // "\\A" makes the whole stream one token. An empty body makes next() throw
            // NoSuchElementException.
            return s.useDelimiter("\\A").next();
        }
    }
}
