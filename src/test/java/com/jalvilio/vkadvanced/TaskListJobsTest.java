package com.jalvilio.vkadvanced;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.ui.DeclareActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import vkstub.console.Phone;
import vkstub.server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The task list, its search and filters, QR search, task alerts and declaring a task, through the screens. */
@RunWith(RobolectricTestRunner.class)
public class TaskListJobsTest {

    private Backend server;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
    }

    private static Phone login(String name) throws Exception {
        return ready(Phone.start().run("type login_name_et " + name, "type login_pwd_et 123456", "click login_btn", "wait"));
    }

    /** Does the actions as a user does: each when the screen is done loading and shows what it acts on. */
    private static Phone run(Phone phone, String... lines) throws Exception {
        for (String line : lines) {
            for (int i = 0; ; i++) {
                try {
                    ready(phone).run(line);
                    break;
                } catch (IllegalArgumentException notYetShown) {
                    if (i == 30) throw notYetShown;
                    phone.settle();
                }
            }
        }
        return ready(phone);
    }

    /** Lets the screen's loading ("正在加载...") finish. */
    private static Phone ready(Phone phone) throws Exception {
        for (int i = 0; i < 60 && ShadowDialog.getLatestDialog() instanceof ProgressDialog
                && ShadowDialog.getLatestDialog().isShowing(); i++) {
            phone.settle();
        }
        return phone;
    }

    private static String text(Phone phone, String id) throws Exception {
        return ((TextView) ready(phone).view(id)).getText().toString();
    }

    private static int rows(Phone phone, String list) throws Exception {
        ListView lv = ready(phone).view(list);
        return lv.getCount() - lv.getHeaderViewsCount() - lv.getFooterViewsCount();
    }

    /** The first task a list shows (after its header row). */
    private static Task first(Phone phone, String list) throws Exception {
        ListView lv = ready(phone).view(list);
        return (Task) lv.getItemAtPosition(lv.getHeaderViewsCount());
    }

    @Test
    public void taskListPagesRefreshesAndFiltersByStateTab() throws Exception {
        Phone phone = run(login("admin"), "click bottom_main_task");
        assertEquals("26单", text(phone, "task_count"));
        assertEquals(20, rows(phone, "task_lv"));
        run(phone, "scroll task_lv 20", "click xlistview_footer_content");
        assertEquals(26, rows(phone, "task_lv"));
        // the last page was short: no more "load more"
        assertEquals(View.GONE, phone.view("xlistview_footer_content").getVisibility());

        server.update("INSERT INTO Tasks (CompanyID, State, StateStr, BuyerName, AddTime) VALUES (1, '1', '待分配', '钱女士', LOCALTIMESTAMP)");
        run(phone, "scroll task_lv 0", "pull task_lv");
        assertEquals("27单", text(phone, "task_count"));
        assertEquals("钱女士", first(phone, "task_lv").getBuyerName());

        run(phone, "click task_filter", "click menu_dfp_btn", "click menu_sure_btn");
        assertEquals("待分配", text(phone, "task_title"));
        assertEquals("2单", text(phone, "task_count"));
        // the two-value states ("8|9", "11|15|...") reach the server as valid requests
        run(phone, "click task_filter", "click menu_wwc_btn", "click menu_sure_btn");
        assertEquals("1003", first(phone, "task_lv").getID());
        run(phone, "click task_filter", "click menu_ywd_btn", "click menu_sure_btn");
        assertEquals("已完单", text(phone, "task_title"));
        assertEquals("2单", text(phone, "task_count"));

        // a worker sees only the tasks he is the waiter of
        phone = run(login("worker"), "click bottom_main_task");
        assertEquals("14单", text(phone, "task_count"));
    }

    @Test
    public void aLongPressFlagsATaskToBeDoneOnly() throws Exception {
        Phone phone = run(login("admin"), "click bottom_main_task", "hold task_lv 2"); // 1002, 待分配
        assertNull(phone.dialog());
        run(phone, "hold task_lv 1", "type flag_content_et 带配件", "click flag_sure_btn"); // 1001, 待完成
        assertEquals("带配件", text(phone, "item_task_flag_tv"));
    }

    @Test
    public void keywordSearchFromTheHomeBoxAndQrSearch() throws Exception {
        Phone phone = run(login("admin"), "type main_search_et 赵女士", "click main_search_btn");
        assertEquals(1, rows(phone, "task_lv"));
        assertEquals("1002", first(phone, "task_lv").getID());

        run(phone, "type declare_search_et 13900000013", "click declare_search_now_iv");
        assertEquals("陈先生", first(phone, "task_lv").getBuyerName());
        run(phone, "type declare_search_et 无此人", "click declare_search_now_iv");
        assertEquals("0单", text(phone, "task_count"));
        run(phone, "click declare_search_iv"); // closing the search brings the whole list back
        assertEquals("26单", text(phone, "task_count"));

        run(phone, "click bottom_main_first", "click main_qrcode");
        assertEquals(MipcaActivity.class, phone.top().getClass());
        run(phone, "scan GL2024004");
        assertEquals(MainActivity.class, phone.top().getClass());
        assertEquals(1, rows(phone, "task_lv"));
        assertEquals("刘女士", first(phone, "task_lv").getBuyerName());
    }

    @Test
    public void filterDrawerAppliesEveryChoice() throws Exception {
        // the user-type condition (受理人 李师傅) goes with a keyword search: of the three 先生 only 1003
        Phone phone = run(login("admin"), "click bottom_main_task", "click task_filter", "click menu_userType_choose_btn",
                "item menu_waiter_gv 1", "click menu_sure_btn", "type declare_search_et 先生", "click declare_search_now_iv");
        assertEquals("1单", text(phone, "task_count"));
        assertEquals("1003", first(phone, "task_lv").getID());

        run(phone, "click declare_search_iv", "click task_filter", "click menu_userType_txt_btn", "click menu_dwc_btn",
                "click menu_time1_choose_btn", "click menu_startTime", "click OK",
                "click menu_waiter_choose_btn", "item menu_waiter_gv 1", "click menu_service_choose_btn", "item lv_dialog_list 1",
                "click btn_customer_type", "item rv_menu_list 0", "click menu_address_city_tv", "item lv_dialog_list 0",
                "click menu_address_area_tv", "item lv_dialog_list 0", "click menu_address_town_tv", "item lv_dialog_list 0",
                "click menu_product_breed_tv", "item lv_dialog_list 0", "click menu_product_classify_tv", "item lv_dialog_list 0",
                "click menu_sure_btn");
        // only 1001 is waiting to be done by 李师傅, expected today, a 维修 of a 格力 空调 for a 普通客户 in 文新街道
        assertEquals("待完成", text(phone, "task_title"));
        assertEquals("1单", text(phone, "task_count"));
        assertEquals("1001", first(phone, "task_lv").getID());
    }

    @Test
    public void taskAlertsCountAndListFromTheDatabase() throws Exception {
        Phone phone = run(login("admin"), "click main_alert_tv");
        assertEquals(TaskAlertActivity.class, phone.top().getClass());
        assertEquals("1", text(phone, "quickmore_24h_count_tv"));
        assertEquals("20", text(phone, "more_72h_count_tv"));
        assertEquals("1", text(phone, "Alert_DFP_count_tv"));
        assertEquals("21", text(phone, "Alert_DWC_count_tv"));

        run(phone, "click quickmore_24h_rl");
        assertEquals("1001", first(phone, "taskalert_lv").getID());
        run(phone, "click taskalert_home_iv", "click Alert_DFP_rl");
        assertEquals("1002", first(phone, "taskalert_lv").getID());
        run(phone, "click item_alert_select_btn", "click taskalert_robOrder_btn");
        assertEquals("抢单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", server.row("SELECT WaiterID FROM Tasks WHERE ID = 1002").get("WaiterID"));
    }

    @Test
    public void declareATaskThenItIsListedAndDispatchIsOffered() throws Exception {
        Phone phone = run(login("admin"), "photo site.jpg", "click main_add_tv", "type declare1_mobile_et 13900000014",
                "click pager_declare1_layout");
        assertEquals("刘女士", text(phone, "declare1_name_tv"));
        run(phone, "click declare1_customType_tr", "item lv_dialog_list 2", "click declare1_city_tr", "item lv_dialog_list 1",
                "click declare1_county_tr", "item lv_dialog_list 1", "click declare_next_btn",
                "click declare2_property_tr", "item lv_dialog_list 1", "click declare2_type_tr", "item lv_dialog_list 1",
                "click declare2_product_tr", "item lv_dialog_list 2", "click declare2_pcode_tr", "item lv_dialog_list 0",
                "scan GL2025999", "click declare2_time_tr", "date 2024-05-01", "click OK", "click declare_next_btn",
                "click declare3_waiters_tr", "item watiers_gv 1", "click waiters_submit_btn", "click declare3_broken_tr", "item lv_dialog_list 2",
                "click declare3_photo_tr", "item lv_dialog_list 1", "wait", "click image_item_select", "click photo_main_send",
                "wait", "click declare_next_btn");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> t = server.row("SELECT * FROM Tasks WHERE ID = 1026");
        assertEquals("刘女士|13900000014|VIP客户|杭州市|西湖区|格力|空调|KFR-50LW|GL2025999|漏水|待分配",
                t.get("BuyerName") + "|" + t.get("BuyerPhone") + "|" + t.get("CustomType") + "|" + t.get("BuyerCity") + "|"
                        + t.get("BuyerDistrict") + "|" + t.get("ProductBreed") + "|" + t.get("ProductClassify") + "|"
                        + t.get("ProductType") + "|" + t.get("BarCode") + "|" + t.get("BrokenPhenomenon") + "|" + t.get("StateStr"));
        String picture = (String) server.row("SELECT FileName FROM TaskPictures WHERE TaskID = 1026").get("FileName");
        assertNotNull(server.file("vk90/voucher/finish/" + picture));

        run(phone, "click sure_btn");
        assertEquals(SetApartActivity.class, phone.top().getClass());
        run(phone, "back", "click bottom_main_task");
        Task declared = first(phone, "task_lv");
        assertEquals("1026|李师傅|2024-05-01", declared.getID() + "|" + declared.getWaiterShow() + "|" + declared.getBuyTimeStr());
    }

    @Test
    public void theRegionFoundByThePhoneIsTheOneSaved() throws Exception {
        Phone phone = run(login("admin"), "click main_add_tv", "type declare1_mobile_et 13900000014", "click pager_declare1_layout");
        assertEquals("西湖区", text(phone, "declare1_county_tv"));
        run(phone, "click declare_next_btn", "type declare2_num_tv 1", "click declare_next_btn", "click declare_next_btn");
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        Map<String, Object> t = server.row("SELECT * FROM Tasks WHERE ID = 1026");
        assertEquals("杭州市|西湖区", t.get("BuyerCity") + "|" + t.get("BuyerDistrict"));
    }

    @Test
    public void declareFormChecksAndFailedCallsShowTheAppsMessages() throws Exception {
        Phone phone = run(login("admin"), "click main_add_tv", "click declare1_county_tr");
        assertEquals("请先选择城市", ShadowToast.getTextOfLatestToast());
        run(phone, "click declare_next_btn", "type declare2_num_tv", "click declare_next_btn");
        assertEquals("请填写产品数量", ShadowToast.getTextOfLatestToast());
        assertEquals("2.产品信息", text(phone, "declare_hint_tv"));

        server.update("DROP TABLE TaskPictures");
        server.update("ALTER TABLE Tasks RENAME TO Tasks0");
        run(phone, "type declare2_num_tv 1", "click declare_next_btn", "click declare_next_btn");
        assertEquals("提交失败，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(DeclareActivity.class, phone.top().getClass());

        run(phone, "click declare_home_iv", "click bottom_main_task");
        assertEquals(View.VISIBLE, phone.view("task_null_tv").getVisibility());
        assertEquals("0单", text(phone, "task_count"));
    }
}
