package com.jalvilio.vkadvanced;

import android.webkit.WebView;
import android.widget.TextView;

import com.jalvilio.vkadvanced.ui.CommpanySignedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Scanner;

import vkstub.console.Phone;
import vkstub.server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The screens the task detail opens: logistics, follow-up visit, entering, dispatch, signed outlets, pictures, parts. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailPagesJobsTest {

    private Backend server;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each test works on its own Backend from Backend.fresh()
        // instead of rows another test changed.
        server = Backend.fresh();
    }

    /** Logs in and opens the task at this row of the task tab (1001, 1002, 1003, 1005, 1004, 1006, 1007, 2001). */
    private void open(int row) throws Exception {
        // The row is a position in task_lv, not an ID, and the order in the comment above is not
        // by ID: open(5) opens 1004 and open(8) opens 2001.
        phone = Phone.start().run("type login_name_et admin", "type login_pwd_et 123456", "click login_btn", "wait",
                "click bottom_main_task", "item task_lv " + row);
    }

    private Map<String, Object> task(int id) throws Exception {
        return server.row("SELECT * FROM Tasks WHERE ID = ?", id);
    }

    /** The page a WebView of the front screen loaded, as the server serves it. */
    static String page(Phone phone, String webView) throws Exception {
        // Robolectric's WebView does not fetch or render pages, so the page is read again from the
        // last URL it was told to load.
        String url = shadowOf(phone.<WebView>view(webView)).getLastLoadedUrl();
        // The "\\A" delimiter matches only at the start of input, so next() returns the whole body
        // as one token; an empty body makes next() throw NoSuchElementException.
        try (Scanner in = new Scanner(new URL(url).openStream(), StandardCharsets.UTF_8.name()).useDelimiter("\\A")) {
            return in.next();
        }
    }

    @Test
    public void sendingForRepairWithAPhotoFromTheMoreMenu() throws Exception {
        open(1);
        phone.run("click detail_default_more_tv", "item lsvMore 0", "photo site.jpg", "wait",
                "item logistics_applyPhoto_gv 0", "wait", "click image_item_select", "click photo_main_send", "wait");
        assertEquals("图片1上传成功", ShadowToast.getTextOfLatestToast());
        // Confirming before a company and number are given must be refused with a toast and leave
        // the page open.
        phone.run("click logistics_sure", "wait");
        assertEquals("请填写物流公司和单号", ShadowToast.getTextOfLatestToast());
        phone.run("click logistics_company", "item lsvMore 0", "type logistics_taskid SF1234567", "click logistics_sure", "wait");
        assertEquals(TaskDetailAdvanceActivity.class, phone.top().getClass());
        Map<String, Object> sent = server.row("SELECT * FROM TaskLogistics WHERE TaskID = 1001");
        assertEquals("顺丰速运", sent.get("ExCompany"));
        // Files holds comma-separated file names; the first is the photo uploaded above.
        assertNotNull(server.file("vk90/voucher/TaskExpress/" + sent.get("Files").toString().split(",")[0]));
    }

    @Test
    public void theFollowUpVisitMarksTheTaskVisited() throws Exception {
        open(5);
        phone.run("click 服务记录", "click detail_hf_tv", "wait", "click hf_sure_btn"); // the record page from the list's task
        assertEquals("请选择完工措施", ShadowToast.getTextOfLatestToast());
        phone.run("click hf_finishWay_ll", "wait", "item lv_dialog_list 1", "click hf_gradle_ll", "item lv_dialog_list 4",
                "type hf_installFee_et 80", "click hf_sure_btn", "wait", "click 服务记录");
        // Picking position 4 of the grade list is expected to show as "5分".
        assertEquals("5分", ((TextView) phone.view("detail3_uscore_tv")).getText().toString());
        assertEquals("已回访", task(1004).get("StateStr"));
        // Only the start is checked, because Review holds more than the chosen measure.
        assertTrue(task(1004).get("Review").toString().startsWith("加注冷媒"));
    }

    @Test
    public void enteringAVisitedTaskWithItsSettleCode() throws Exception {
        open(8);
        phone.run("click detail_default_more_tv", "item lsvMore 4", "wait", "click input_settle_id_et", "item lsvMore 1",
                "click input_submit", "wait");
        assertEquals("录入成功", ShadowToast.getTextOfLatestToast());
        // State is compared as the string "16", so the column must come back as text.
        assertEquals("16", task(2001).get("State"));
        assertEquals("JS2024001", task(2001).get("SettleCode"));
    }

    @Test
    public void dispatchAndRedispatch() throws Exception {
        open(2);
        phone.run("click detail_default_more_tv", "item lsvMore 4", "wait", "item setApart_gv 1", "click setApart_submit_btn",
                "wait", "click 服务信息");
        assertEquals("李师傅", ((TextView) phone.view("detail2_waiters_tv")).getText().toString());
        assertEquals("待完成", task(1002).get("StateStr"));
        // Row 1 of task_lv is 1001, so the redispatch acts on a different task than the first
        // dispatch, hence the check on task(1001).
        phone.run("back", "wait", "item task_lv 1", "click detail_default_more_tv", "item lsvMore 4", "wait",
                "item setApart_gv 0", "click setApart_submit_btn", "wait");
        assertEquals("张经理", ((TextView) phone.view("detail2_waiters_tv")).getText().toString());
        assertEquals("张经理", task(1001).get("WaiterName"));
    }

    @Test
    public void sendingToASignedOutlet() throws Exception {
        open(2);
        phone.run("click detail_default_more_tv", "item lsvMore 5", "wait");
        assertEquals(CommpanySignedActivity.class, phone.top().getClass());
        phone.run("click btn_save");
        assertEquals("请选择签约网点", ShadowToast.getTextOfLatestToast());
        phone.run("item recycler_view 1", "click btn_save", "wait");
        assertEquals("已派给拱墅家电服务站", ShadowToast.getTextOfLatestToast());
        assertEquals("拱墅家电服务站", task(1002).get("WaiterShow"));
    }

    @Test
    public void theTasksPicturesAndPartsRecord() throws Exception {
        open(8);
        // The file must exist before the pictures page opens; its two bytes are what the length
        // check below expects.
        server.putFile("vk90/voucher/finish/202401/05/finish2001.jpg", new byte[] {(byte) 0xFF, (byte) 0xD8});
        phone.run("click detail_fujian_tv", "wait", "item gridview 0", "wait");
        assertEquals(NetImageZoomActivity.class, phone.top().getClass());
        String picture = phone.top().getIntent().getStringArrayListExtra("image_net_list").get(0);
        assertEquals(2, new URL(picture).openStream().readAllBytes().length);
        // Two backs leave the zoom screen and the pictures page to return to the task detail.
        phone.run("back", "back", "click detail_parts_tv");
        assertTrue(page(phone, "webview").contains("遥控器"));
    }
}
