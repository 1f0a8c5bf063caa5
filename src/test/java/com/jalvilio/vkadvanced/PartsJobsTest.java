package com.jalvilio.vkadvanced;

import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalvilio.vkadvanced.bean.PartAudit;

import com.jalvilio.vkadvanced.dial.DialogZoom;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import vkstub.console.Phone;
import vkstub.server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The parts, warehouse and product jobs through the screens, and the stock rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class PartsJobsTest {

    private Backend server;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
    }

    @Test
    public void partsInboundPutsTheSlipsPartsInStockWhenAudited() throws Exception {
        Phone phone = login("admin").run("click main_parts2warehouse_tv", "wait", "click parts2storage_add", "wait",
                "item addstorage_supplierSp 1", "click addstorage_SubmitBtn", "wait");
        assertEquals("请选择仓库", toast());
        phone.run("item addstorage_wareSp 2", "click addstorage_SubmitBtn", "wait",
                "click add_add_btn", "wait", "click search_mipca_iv", "wait", "scan PJ1003", "wait",
                "item search_parts_lv 0", "wait", "type detail_partCount_et", "click sumbitBtn");
        assertEquals("您输入的数量格式不正确！", toast());
        phone.run("type detail_partCount_et 4", "click sumbitBtn", "wait",
                "click add_add_btn", "wait", "type search_parts_et 电容", "click search_parts_tv", "wait",
                "item search_parts_lv 0", "wait", "item detail_shelfcode_sp 2", "type detail_partCount_et 5", "click sumbitBtn", "wait",
                "click item_del_btn", "wait", "click add_edit_btn", "wait", "click addstorage_SubmitBtn", "wait");
        assertEquals("B-01", text(phone, "item_shelfCode_tv"));
        phone.run("click home_iv", "wait", "click storage_audit_btn", "wait");
        assertEquals("审核成功", toast());
        assertEquals(45.0, stock("城东分仓", 2), 0);
        assertNull(server.row("SELECT 1 FROM Stock WHERE Warehouse = '城东分仓' AND ProductID = 3"));
        phone.run("click parts2storage_add", "wait", "item addstorage_supplierSp 1", "item addstorage_wareSp 1",
                "click addstorage_SubmitBtn", "wait", "click home_iv", "wait", "click storage_delete_btn", "wait");
        assertEquals("删除成功", toast());
        assertEquals(4L, server.row("SELECT COUNT(*) AS N FROM Storage").get("N"));
    }

    @Test
    public void partApplicationsAreAcceptedOrRefusedByState() throws Exception {
        Phone phone = login("admin").run("click main_parts_audit_tv", "wait", "item partsaudit_state2_Sp 2",
                "click partsaudit_Btn", "wait");
        assertEquals("待处理", text(phone, "item_pa_state2Str_tv"));
        phone.run("click item_pa_attach_btn");
        DialogZoom zoom = (DialogZoom) ((FragmentActivity) phone.top()).getSupportFragmentManager().findFragmentByTag("DIALOG_ZOOM");
        assertTrue(zoom.getDialog().isShowing());
        phone.run("back", "click item_pa_accept_btn", "wait", "item partsaudit_state2_Sp 4", "click partsaudit_Btn", "wait",
                "click item_pa_refuse_btn", "wait");
        assertEquals("操作成功", toast());
        assertEquals("8", server.row("SELECT State2 FROM ApplyWaiter WHERE ID = 1").get("State2"));
        assertEquals("9", server.row("SELECT State2 FROM ApplyWaiter WHERE ID = 2").get("State2"));
    }

    @Test
    public void theApplyTabListsTheOpenApplicationsThenAllOfThem() throws Exception {
        Phone phone = login("admin").run("click bottom_main_apply", "wait");
        assertEquals(Arrays.asList("1"), applications(phone, 0));
        phone.run("click apply_recent_btn", "wait");
        assertEquals(1, ((ViewPager) phone.view("apply_vp")).getCurrentItem());
        assertEquals(Arrays.asList("3", "2", "1"), applications(phone, 1));
    }

    /** The numbers of the applications that a page of the 申请 tab lists. */
    private static List<String> applications(Phone phone, int page) {
        ViewPager pager = phone.view("apply_vp");
        ListView list = ((FragmentPagerAdapter) pager.getAdapter()).getItem(page).getView().findViewById(R.id.apply_page_lv);
        List<String> ids = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getCount() - list.getFooterViewsCount(); i++) {
            ids.add(((PartAudit) list.getItemAtPosition(i)).getId());
        }
        return ids;
    }

    @Test
    public void takingStockOfAPartRecordsTheDifference() throws Exception {
        Phone phone = login("admin").run("click main_parts_total_tv", "wait", "click partinvent_Btn", "wait");
        assertEquals("请先选择仓库！", toast());
        phone.run("item partinvent_ware_Sp 1", "click partinvent_Btn", "wait");
        String listed = text(phone, "item_ss_partsName_tv"); // a listed part's check button takes it to the stock take
        phone.run("click item_ss_check_btn", "wait");
        assertEquals(listed, text(phone, "stockcheck_partNameTv"));
        phone.run("back", "click qrcode_iv", "wait", "scan PJ1002", "wait",
                "type stockcheck_laterEt 7", "click stockcheck_submitBtn", "wait");
        assertEquals("盘点成功", toast());
        assertEquals(7.0, stock("总仓", 2), 0);
        Map<String, Object> take = server.row("SELECT CountBefore, Count FROM TakeStock WHERE ProductID = 2");
        assertEquals(3.0, ((Number) take.get("CountBefore")).doubleValue(), 0);
        assertEquals(4.0, ((Number) take.get("Count")).doubleValue(), 0);
    }

    @Test
    public void stockSearchByWarehouseAndKeywordAndTheWarnings() throws Exception {
        Phone phone = login("admin").run("click main_warehouse_search_tv", "wait", "item stocksearch_ware_Sp 2",
                "type stocksearch_query_Et 电", "click stocksearch_Btn", "wait");
        assertEquals("电容", text(phone, "item_ss_partsName_tv"));
        assertEquals("40", text(phone, "item_ss_partsLeave_tv"));
        phone.run("back", "click main_stock_warn_tv", "wait");
        assertEquals("电容", text(phone, "item_sw_partsName_tv"));
        assertEquals("10", text(phone, "item_sw_partsDown_tv"));
        // The warnings of one warehouse: 城东分仓 has none.
        phone.run("item stockwarn_ware_Sp 2", "click stockwarn_Btn", "wait");
        assertTrue(phone.view("stockwarn_null_tv").isShown());
        phone.run("item stockwarn_ware_Sp 1", "click stockwarn_Btn", "wait");
        assertEquals("总仓", text(phone, "item_sw_warehouse_tv"));
    }

    @Test
    public void warehouseTransferMovesStockWhenAudited() throws Exception {
        Phone phone = login("admin").run("click main_warehouse_allotting_tv", "wait", "click warehousechange_add", "wait",
                "item addwc_fromwareSp 1", "click addwc_SubmitBtn", "wait");
        assertEquals("请选择调入仓", toast());
        phone.run("item addwc_towareSp 2", "click addwc_SubmitBtn", "wait", "click add_add_btn", "wait",
                "item search_parts_lv 0", "wait", "type wc_part_count_et 9", "click wc_part_sumbitBtn", "wait");
        assertEquals("数量必须大于0且不超过5.0", toast());
        phone.run("back", "click add_add_btn", "wait", "item search_parts_lv 1", "wait", "click wc_part_sumbitBtn", "wait",
                "click add_add_btn", "wait", "item search_parts_lv 0", "wait", "click btnAdd", "click wc_part_sumbitBtn", "wait",
                "click item_wc_del_btn", "wait", "click home_iv", "wait", "click wc_audit_btn", "wait");
        assertEquals("审核成功", toast());
        assertEquals(3.0, stock("总仓", 1), 0);
        assertEquals(2.0, stock("城东分仓", 1), 0);
        assertEquals(3.0, stock("总仓", 2), 0);
        phone.run("click warehousechange_add", "wait", "item addwc_fromwareSp 2", "item addwc_towareSp 1",
                "click addwc_SubmitBtn", "wait", "click home_iv", "wait", "click wc_delete_btn", "wait");
        assertEquals("删除成功", toast());
    }

    @Test
    public void productInboundAndTransfer() throws Exception {
        Phone phone = login("admin").run("click main_pro2storage_tv", "wait", "click pro2storage_add", "wait",
                "item addstorage_supplierSp 2", "item addstorage_wareSp 2", "click addstorage_SubmitBtn", "wait",
                "click add_add_btn", "wait", "type search_parts_et CP2002", "click search_parts_tv", "wait",
                "item search_parts_lv 0", "wait", "type detail_partCount_et 3", "click sumbitBtn", "wait");
        assertEquals("海尔滚筒洗衣机", text(phone, "item_partsName_tv"));
        assertEquals(4.0, stock("城东分仓", 5), 0);
        phone.run("back", "wait", "item pro2storage_sp 1", "click pro2storage_sure", "wait");
        assertEquals("总仓", text(phone, "storage_warehouse_tv"));
        phone.run("back", "click main_pro_storage_allotting_tv", "wait", "click warehousechange_add", "wait",
                "item addwc_fromwareSp 2", "item addwc_towareSp 2", "click addwc_SubmitBtn", "wait");
        assertEquals("调出仓库和调入仓库不能相同", toast());
        phone.run("item addwc_towareSp 1", "click addwc_SubmitBtn", "wait", "click add_add_btn", "wait",
                "item search_parts_lv 0", "wait", "type wc_part_count_et 4", "click wc_part_sumbitBtn", "wait");
        assertEquals("CP2002", text(phone, "item_wc_partsCode_tv"));
        phone.run("click home_iv", "wait", "click wc_audit_btn", "wait");
        assertEquals("审核成功", toast());
        assertEquals(0.0, stock("城东分仓", 5), 0);
        assertEquals(4.0, stock("总仓", 5), 0);
    }

    @Test
    public void productSearchAndStockTake() throws Exception {
        Phone phone = login("admin").run("click main_pro_storage_query_tv", "wait", "item productInventory_ware_Sp 1",
                "type productInventory_query_Et 美的", "click productInventory_Btn", "wait");
        assertEquals("美的挂式空调", text(phone, "item_ss_partsName_tv"));
        phone.run("back", "click main_pro_stock_tv", "wait", "item productInventory_ware_Sp 1", "click productInventory_Btn", "wait",
                "click item_ss_check_btn", "wait", "type stockcheck_laterEt 4", "click stockcheck_submitBtn", "wait");
        assertEquals("盘点成功", toast());
        assertEquals("4", text(phone, "item_ss_conuntLeave_tv"));
    }

    @Test
    public void aMissingRightIsRefused() throws Exception {
        Phone phone = login("worker").run("click main_parts2warehouse_tv", "wait");
        assertEquals("暂时没有权限，请向管理员申请权限", toast());
        assertEquals(MainActivity.class, phone.top().getClass());
    }

    private static Phone login(String name) throws Exception {
        return Phone.start().run("type login_name_et " + name, "type login_pwd_et 123456", "click login_btn", "wait");
    }

    private double stock(String warehouse, int product) throws Exception {
        return ((Number) server.row("SELECT CountLeave FROM Stock WHERE Warehouse = ? AND ProductID = ?", warehouse, product)
                .get("CountLeave")).doubleValue();
    }

    private static String text(Phone phone, String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }
}
