package com.jalvilio.vkadvanced;

import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import vkstub.console.Phone;
import vkstub.server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** WeChat repair requests (home tile) and process applications (personal centre). */
@RunWith(RobolectricTestRunner.class)
public class WechatProcessJobsTest {

    private Backend server;
    private Phone phone;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
        // Every test starts logged in as admin on a fresh backend.
        phone = Phone.start().run("type login_name_et admin", "type login_pwd_et 123456", "click login_btn", "wait");
    }

    @Test
    public void wechatRequestsAreListedAndTurnedIntoTasks() throws Exception {
        phone.run("click main_weixin_tv", "wait");
        assertEquals("郑女士", ((TextView) phone.view("item_task_name_tv")).getText().toString());
        phone.run("click taskweixin_search", "type taskweixin_search_et 吴", "click taskweixin_search_now_iv", "wait");
        ListView list = phone.view("taskweixin_lv");
        assertEquals(1, list.getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertEquals("吴先生", ((TextView) phone.view("item_task_name_tv")).getText().toString());
        // Closing the search brings back the whole list for the steps below.
        phone.run("click taskweixin_search_iv", "wait");
        phone.run("click taskweixin_toTask_btn");
        // Converting with nothing selected is refused with a toast.
        assertEquals("请选择任意工单操作", ShadowToast.getTextOfLatestToast());
        phone.run("click item_select_btn", "click taskweixin_toTask_btn", "wait");
        assertEquals("转入工单成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> t = server.row("SELECT * FROM Tasks WHERE BuyerName = '郑女士'");
        assertEquals("待分配", t.get("StateStr"));
        // The converted request leaves the list, so 吴先生 is listed first afterwards.
        assertEquals("吴先生", ((TextView) phone.view("item_task_name_tv")).getText().toString());
    }

    @Test
    public void cancellingWechatRequests() throws Exception {
        phone.run("click main_weixin_tv", "wait", "click taskweixin_select_btn", "click taskweixin_cancel_btn", "wait");
        assertEquals("撤消成功", ShadowToast.getTextOfLatestToast());
        // The expected value is a Long, because assertEquals(Object, Object) would fail when
        // comparing 2L with an Integer 2.
        assertEquals(2L, server.row("SELECT COUNT(*) N FROM WechatTasks WHERE States = 11").get("N"));
        assertTrue(phone.view("taskweixin_null_tv").isShown());
    }

    @Test
    public void applyingWithAPhotoAndAnApprover() throws Exception {
        phone.run("click bottom_main_user", "click center_process_management_tr", "wait");
        assertTrue(TaskDetailPagesJobsTest.page(phone, "process_webview").contains("十二月配件报销"));
        phone.run("click process_apply_tv", "type process_applyName_et 采购铜管", "type process_applyContext_et 库存不足",
                "click process_save_button");
        // Saving without an approver is refused first, even though the type and photo are still
        // missing.
        assertEquals("您还未选择审批人", ShadowToast.getTextOfLatestToast());
        phone.run("click process_applyType_tv", "wait", "item lv_dialog_list 3", "photo site.jpg",
                "item process_applyPhoto_gv 0", "wait", "click image_item_select", "click photo_main_send", "wait",
                "item process_applyPhoto_gv 0");
        assertEquals(ImageZoomActivity.class, phone.top().getClass());
        phone.run("back", "click process_Approver_tv", "item process_audit_rv 1");
        // The picked approver is added after the one already shown, and AuditIds keeps that order
        // ("1,2").
        assertEquals("张经理,李师傅", ((TextView) phone.view("process_Approver_tv")).getText().toString());
        phone.run("click process_save_button", "wait", "wait");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> p = server.row("SELECT * FROM Processes WHERE Name = '采购铜管'");
        // ClassID is compared as an int, not a string.
        assertEquals(3, p.get("ClassID"));
        assertEquals("1,2", p.get("AuditIds"));
        Map<String, Object> pic = server.row("SELECT Path FROM ProcessFiles WHERE ProcessID = ?", p.get("ID"));
        assertNotNull(server.file("vk90/" + pic.get("Path")));
        // After saving, the process page must list the new application.
        assertTrue(TaskDetailPagesJobsTest.page(phone, "process_webview").contains("采购铜管"));
    }
}
