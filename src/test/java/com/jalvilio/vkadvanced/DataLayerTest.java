package com.jalvilio.vkadvanced;

import android.app.Activity;
import android.content.Context;

import com.branoto.net.HttpRequest;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.KeyValuePair;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.bean.TaskInfo;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.dao.TaskDao;
import com.jalvilio.vkadvanced.util.CheckInputUtil;
import com.jalvilio.vkadvanced.util.CipherUtil;
import com.jalvilio.vkadvanced.util.DateUtils;
import com.jalvilio.vkadvanced.util.GPSUtil;
import com.jalvilio.vkadvanced.util.TimeUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import vkstub.console.Phone;
import vkstub.server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The transport's and the task list's answers on error, and the util rules the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * One server per test at most; serve() replaces it and tearDown stops it.
     */
    private HttpServer http;
    /** The body of the request the test server last received. */
    private volatile String body;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Backend.fresh();
    }

    @After
    public void tearDown() {
        if (http != null) http.stop(0);
    }

    /** A server on 127.0.0.1 answering every call with this status and text; returns its base URL. */
    private String serve(int status, String answer) throws IOException {
        if (http != null) http.stop(0);
        // Port 0 takes any free port. A backlog of 0 means the system default.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            // Written on the server's thread and read on the test thread, hence volatile.
            body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            // -1 sends no body. A length of 0 would instead mean a chunked body of unknown length.
            ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    private static String nothingListens() throws IOException {
        // The port is bound and released at once, so a connection there is refused unless
        // something else has taken it meanwhile.
        try (ServerSocket s = new ServerSocket(0)) {
            return "http://127.0.0.1:" + s.getLocalPort();
        }
    }

    @Test
    public void httpRequestAnswersTextEmptyOnErrorStatusAndThrowsWhenNothingListens() throws Exception {
        String url = serve(200, "{\"ret\":\"1\"}");
        assertEquals("{\"ret\":\"1\"}", HttpRequest.sendGet(url + "/a.ashx?action=x"));
        HttpRequest.sendPost(url + "/a.ashx", "&name=张三&id=2");
        // A String body is posted exactly as given, leading "&" included.
        assertEquals("&name=张三&id=2", body);
        Map<String, Object> form = new HashMap<>();
        form.put("id", 2);
        HttpRequest.sendPost(url + "/a.ashx", form);
        // A map is posted as form pairs.
        assertEquals("id=2", body);

        url = serve(500, "服务器错误");
        // An error status gives "" instead of throwing; only a failed connection throws.
        assertEquals("", HttpRequest.sendGet(url + "/a.ashx"));
        try {
            HttpRequest.sendGet(nothingListens() + "/a.ashx");
            fail("no IOException when nothing listens");
        } catch (IOException expected) {
        }
    }

    @Test
    public void taskListTellsAnEmptyAnswerFromAFailedRequest() throws Exception {
        // Logging in stores the user that DataClass.getUser reads next.
        Phone.start().run("type login_name_et admin", "type login_pwd_et 123456", "click login_btn", "wait");
        User user = DataClass.getUser(context);
        // URL1 and URL2 are static and shared by other tests, so they are restored in finally.
        String url1 = HttpRequestURL.URL1, url2 = HttpRequestURL.URL2;
        try {
            HttpRequestURL.URL1 = serve(200, "") + "/";
            HttpRequestURL.URL2 = "/";
            TaskInfo info = TaskDao.getInstance(context).getTaskList(user, "-1", "1", "1", "10", "", "0", "");
            // An empty 200 body yields an empty task list with no response info, not null.
            assertTrue(info.getTasks().isEmpty());
            assertNull(info.getResponseInfo());

            HttpRequestURL.URL1 = nothingListens() + "/";
            // A failed request yields null. That is how callers tell failure from an empty list.
            assertNull(TaskDao.getInstance(context).getTaskList(user, "-1", "1", "1", "10", "", "0", ""));
        } finally {
            HttpRequestURL.URL1 = url1;
            HttpRequestURL.URL2 = url2;
        }
    }

    @Test
    public void utilRulesTheJobsRestOn() throws Exception {
        // the server keeps and compares the MD5 text of the password (seed: 123456)
        assertEquals("e14fcd72fc01736928c70c08a0328de5", CipherUtil.generatePassword("123456"));

        // quantities and amounts typed in the dialogs
        for (String ok : new String[]{"3", "-1.5", " 12.50 "}) assertTrue(ok, CheckInputUtil.isDoubleNum(ok));
        // A trailing dot, a lone sign, a comma decimal and null are all rejected; null gives false
        // instead of throwing.
        for (String bad : new String[]{null, "", "-", "1.", "abc", "1,5"}) assertFalse(bad, CheckInputUtil.isDoubleNum(bad));
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // The latest toast names the second pair, not the third, so the check stops at the first
        // blank value, and a value of only spaces counts as blank.
        assertTrue(new CheckInputUtil().isEmpty(Arrays.asList(new KeyValuePair("1", "请选择类型"),
                new KeyValuePair(" ", "请输入备注"), new KeyValuePair("", "请输入金额")), activity));
        assertEquals("请输入备注", ShadowToast.getTextOfLatestToast());
        assertFalse(new CheckInputUtil().isEmpty(Arrays.asList(new KeyValuePair("1", "请选择类型")), activity));

        // dates: statistics ranges, overdue appointments, feedback times
        long day = 24 * 3600 * 1000L;
        String today = TimeUtil.getTimeStr(System.currentTimeMillis());
        assertTrue(today.matches("\\d{4}-\\d{2}-\\d{2}"));
        // Today's date is not overdue, yesterday's is, and text that is not a date is never
        // overdue.
        assertFalse(TimeUtil.isOverTime(today));
        assertTrue(TimeUtil.isOverTime(TimeUtil.getTimeStr(System.currentTimeMillis() - day)));
        assertFalse(TimeUtil.isOverTime("不是日期"));
        // Seconds and fractions are cut to minutes; a string that is not a date comes back
        // unchanged.
        assertEquals("2024-05-01 08:30", DateUtils.DateStringParseString("2024-05-01 08:30:15.123"));
        assertEquals("昨天", DateUtils.DateStringParseString("昨天"));
        Task task = new Task();
        task.setBuyerPhone("13912345678/13800001111");
        // Times use the "/Date(millis)/" form. Phones stay whole while the time is ahead, and each
        // number loses its last three digits once it has passed.
        task.setExpectantTime("/Date(" + (System.currentTimeMillis() + 2 * day) + ")/");
        assertEquals("13912345678/13800001111", task.getBuyerPhoneHide());
        task.setExpectantTime("/Date(" + (System.currentTimeMillis() - 2 * day) + ")/");
        assertEquals("13912345***/13800001***", task.getBuyerPhoneHide());

        // attendance position: GCJ-02 (AMap) to BD-09 (Baidu), {lat, lng}; Tiananmen
        double[] bd = GPSUtil.gcj02_To_Bd09(39.90865673957631, 116.39762729119315);
        assertEquals(39.915, bd[0], 1e-5);
        assertEquals(116.404, bd[1], 1e-5);
    }
}
