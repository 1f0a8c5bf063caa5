package com.jalvilio.vkadvanced;

import android.content.pm.PackageInfo;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.Charset;
import java.util.Map;

import site.haoyin.lib.bluetooth.CXBlueTooth;

import vkstub.console.Phone;
import vkstub.server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The task detail (from the list and from the alerts), its bottom-bar and dialog actions, feedback. */
@RunWith(RobolectricTestRunner.class)
public class TaskDetailJobsTest {

    private Backend server;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
    }

    /** Logs in and opens the task at this row of the task tab (1001, 1002, 1003, 1005, 1004, ...). */
    private void open(int row) throws Exception {
        phone = Phone.start().run("type login_name_et admin", "type login_pwd_et 123456", "click login_btn", "wait",
                "click bottom_main_task", "item task_lv " + row);
    }

    private String text(String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    private Map<String, Object> task(int id) throws Exception {
        return server.row("SELECT * FROM Tasks WHERE ID = ?", id);
    }

    private String flows(int id) throws Exception {
        return server.rows("SELECT Action, Postscript FROM TaskFlows WHERE TaskID = ? ORDER BY ID", id).toString();
    }

    @Test
    public void detailFromTheListShowsTheTaskItsServiceInfoAndFlow() throws Exception {
        open(1);
        assertEquals(TaskDetailAdvanceActivity.class, phone.top().getClass());
        assertEquals("王先生", text("detail_name_tv"));
        assertEquals("格力空调", text("detail1_name_tv"));
        phone.run("click detail1_istaskflow_tv", "click 服务信息");
        assertEquals("张经理  受理  电话报修", text("taskflow_content"));
        assertEquals("开机后不制冷", text("detail2_problem_tv"));
        assertEquals("李师傅", text("detail2_waiters_tv"));
    }

    @Test
    public void detailFromTheAlertsAndTheirAppointChange() throws Exception {
        phone = Phone.start().run("type login_name_et admin", "type login_pwd_et 123456", "click login_btn", "wait",
                "click main_alert_tv", "wait", "click Alert_DFP_tv", "wait", "item taskalert_lv 1");
        assertEquals("赵女士", text("detail_name_tv"));
        phone.run("back", "wait", "click taskalert_select_btn", "click taskalert_appoint_btn", "click appoint_date_value",
                "click OK", "click appoint_time_start", "item right_time 1", "click timeFinish", "click appoint_time_end",
                "click timeFinish", "click appoint_sure", "wait");
        assertEquals("成功1条，失败0条", ShadowToast.getTextOfLatestToast());
        assertEquals("7:30", task(1002).get("ExpectantTime1"));
    }

    @Test
    public void callingTheCustomerIsRecorded() throws Exception {
        open(1);
        phone.run("click detail_call_tv", "click call_phone_btn", "click call_cancel_btn", "wait");
        assertEquals(1L, server.row("SELECT COUNT(*) N FROM TaskCalls WHERE TaskID = 1001 AND UserID = 1").get("N"));
        assertTrue(flows(1001).contains("拨打电话"));
    }

    @Test
    public void theAppointDialogSetsTheExpectedTime() throws Exception {
        open(1);
        phone.run("click 服务信息", "click detail_edit_btn", "click task_customer_commit_bt");
        assertEquals("你忘记填时间了", ShadowToast.getTextOfLatestToast());
        phone.run("click task_customer_time1_value", "click timeFinish", "click task_customer_time2_value",
                "click timeFinish", "click task_customer_commit_bt", "wait");
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        assertEquals("7:00", task(1001).get("ExpectantTime2"));
    }

    @Test
    public void inquiryAndChangeOfATaskUnderAudit() throws Exception {
        open(4);
        phone.run("click detail_vertical_tv", "click sure_btn");
        assertEquals("你忘记填写备注了", ShadowToast.getTextOfLatestToast());
        phone.run("type dialog_vertical_et 客户询问进度", "click sure_btn", "wait", "click 服务记录");
        assertEquals("客户询问进度", text("detail3_osure_tv"));
        phone.run("click detail_change_tv", "click dialog_change_time_tv", "click OK", "type dialog_change_remark_et 客户出差",
                "click sure_btn", "wait");
        assertEquals("改约成功", ShadowToast.getTextOfLatestToast());
        assertTrue(flows(1005).contains("改约"));
    }

    @Test
    public void waitingForNoticeOrPartsAndSendingBack() throws Exception {
        open(4);
        phone.run("click detail_waitNotify_tv", "type dialog_wait_remark_et 客户外出", "click sure_btn", "wait");
        assertEquals("等通知", task(1005).get("StateStr"));
        assertTrue(phone.view("detail_default_more_tv").isShown());
        server.update("UPDATE Tasks SET State = '6', StateStr = '待审核' WHERE ID = 1005");
        phone.run("back", "wait", "item task_lv 4", "click detail_waitPart_tv", "type dialog_wait_remark_et 等压缩机",
                "click sure_btn", "wait");
        assertEquals("9", task(1005).get("State"));
        server.update("UPDATE Tasks SET State = '6', StateStr = '待审核' WHERE ID = 1005");
        phone.run("back", "wait", "item task_lv 4", "click detail_back_tv", "type dialog_wait_remark_et 资料不全",
                "click sure_btn", "wait");
        assertEquals("待完成", task(1005).get("StateStr"));
        assertEquals("资料不全", task(1005).get("UnFinishRemark"));
    }

    @Test
    public void navigationWithoutAMapAppSaysSo() throws Exception {
        open(1);
        phone.run("click detail_route_tv", "item lv_dialog_list 1");
        assertEquals("您尚未安装谷歌地图或地图版本过低", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void navigationTakesTheMapAppToWhereTheCustomersAddressIsFound() throws Exception {
        PackageInfo map = new PackageInfo();
        map.packageName = "com.autonavi.minimap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(map);
        phone = Phone.start().run("geocode 30.27 120.13", "type login_name_et admin", "type login_pwd_et 123456",
                "click login_btn", "wait", "click bottom_main_task", "item task_lv 1", "wait", "click detail_route_tv",
                "item lv_dialog_list 1");
        String route = phone.handedOn.get(0).getDataString();
        assertTrue(route, route.contains("dlat=30.27&dlon=120.13&dname=杭州市西湖区文一西路100号"));
    }

    @Test
    public void printingAsksForBluetoothThenPrintsTheTaskSlipOnThePickedPrinterWhateverTheLanguage() throws Exception {
        open(1);
        phone.run("wait", "click detail_print_tv");
        assertEquals(OpenBleActivity.class, phone.top().getClass());
        int before = CXBlueTooth.getInstance().getSentData().length;
        phone.run("click tv_open", "bluetooth pair 00:11:22:33:44:55 CX打印机", "bluetooth on", "click lay_right",
                "click rl_recycleview_item", "wait", "click btn_senddata", "click radio_tspl", "click btn_senddata");
        byte[] sent = CXBlueTooth.getInstance().getSentData();
        String printed = new String(sent, before, sent.length - before, Charset.forName("GB18030"));
        assertTrue(printed, printed.startsWith("! 0 200 200 344 1") && printed.contains("客户：王先生"));
        String withTspl = printed.substring(printed.indexOf("PRINT\r\n") + 7);
        assertTrue(withTspl, withTspl.contains("客户：王先生") && withTspl.contains("条码：GL2024001"));
    }

    @Test
    public void feedbackWithTextAndAPhoto() throws Exception {
        open(1);
        phone.run("photo site.jpg", "click detail_info_tv", "wait", "click btn_feedpic", "wait", "click image_item_select",
                "click photo_main_send");
        assertEquals("图片[1]", text("btn_feedpic"));
        phone.run("type txt_feedback 现场照片", "click btn_feedback", "wait");
        assertTrue(ShadowToast.showedToast("回复成功..."));
        Map<String, Object> f = server.row("SELECT Content, FilePath FROM Feedbacks WHERE TaskID = 1001 ORDER BY ID DESC");
        assertEquals("现场照片", f.get("Content"));
        assertTrue((String) f.get("FilePath"), ((String) f.get("FilePath")).endsWith("siteFE.jpg"));
        assertNotNull(server.file("upload/feedback/" + f.get("FilePath")));
        phone.run("click btn_close", "click detail_info_tv", "wait", "click item_iv_normal_image", "wait"); // its picture in the list
        assertEquals(ScalePicActivity.class, phone.top().getClass());
    }

    @Test
    public void aVideoIsDroppedUnlessTheServiceIsBought() throws Exception {
        open(1);
        phone.run("click detail_info_tv", "wait", "click btn_feedVideo", "click circleImageProgressView", "film 客户家空调外机",
                "click circleImageProgressView", "click record_sure_iv", "type txt_feedback 看视频", "click btn_feedback", "wait");
        assertTrue(ShadowToast.showedToast("未开通短视频服务，视频发送失败，其他内容可正常发送"));
        assertEquals("", server.row("SELECT SortVideoPath FROM Feedbacks WHERE Content = '看视频'").get("SortVideoPath"));

        server.update("UPDATE ShortVideoPower SET Paid = TRUE");
        phone.run("click btn_feedVideo", "click circleImageProgressView", "film 客户家空调内机", "click circleImageProgressView",
                "click record_sure_iv");
        assertEquals("视频[1]", text("btn_feedVideo"));
        phone.run("type txt_feedback 有视频", "click btn_feedback", "wait");
        String key = (String) server.row("SELECT SortVideoPath FROM Feedbacks WHERE Content = '有视频'").get("SortVideoPath");
        assertEquals("客户家空调内机", new String(server.file("vk90/" + key.replace(",", "")), "UTF-8"));
    }
}
