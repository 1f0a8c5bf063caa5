package com.jalvilio.vkadvanced;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lvrenyang.myprinter.WorkService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;

import vkstub.console.Phone;
import vkstub.server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp") // a tall phone: the order lists show all their rows
@GraphicsMode(GraphicsMode.Mode.NATIVE) // pictures hold real pixels, as on the console
public class SalesJobsTest {

    private Backend server;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
    }

    private Phone open(String tile) throws Exception {
        return Phone.start().run("type login_name_et admin", "type login_pwd_et 123456", "click login_btn", "wait",
                "click " + tile, "wait");
    }

    /** The text of the view with this id in row i of a list (0 = the list's header on order lists). */
    private static String text(Phone phone, String list, int i, int id) {
        // getChildAt sees only rows that have been laid out, which is why the class asks for a
        // tall screen. Row 0 is the header.
        return ((TextView) ((ListView) phone.view(list)).getChildAt(i).findViewById(id)).getText().toString();
    }

    private static void press(Phone phone, String list, int i, int id) throws Exception {
        ((ListView) phone.view(list)).getChildAt(i).findViewById(id).performClick();
        phone.run("wait");
    }

    private double stock(int product) throws Exception {
        return ((Number) server.row("SELECT CountLeave FROM Stock WHERE Warehouse = '总仓' AND ProductID = ?", product)
                .get("CountLeave")).doubleValue();
    }

    @Test
    public void ordersAreListedDeletedAuditedAndFilteredByState() throws Exception {
        Phone phone = open("main_sales_order_tv");
        // Orders are listed newest first: order 3 comes in the first data row.
        assertEquals("3", text(phone, "sellorder_lv", 1, R.id.so_danhao_tv));
        assertEquals("1257.00", text(phone, "sellorder_lv", 2, R.id.so_money_tv));
        // Deleting order 3 must move order 2 up into row 1.
        press(phone, "sellorder_lv", 1, R.id.so_delete_btn);
        assertEquals("2", text(phone, "sellorder_lv", 1, R.id.so_danhao_tv));
        // Auditing must hide that row's audit button and take the order's goods out of 总仓 stock.
        press(phone, "sellorder_lv", 1, R.id.so_audit_btn);
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, ((ListView) phone.view("sellorder_lv")).getChildAt(1).findViewById(R.id.so_audit_btn).getVisibility());
        assertEquals(4, stock(1), 0);
        assertEquals(1, stock(2), 0);
        // Filter item 2 must match no order once this one is audited, and the empty-list text
        // replaces the list.
        phone.run("item sellorder_audit 2", "click sellorder_sure", "wait");
        assertEquals("暂无数据，点击刷新", ((TextView) phone.view("sellorder_null_tv")).getText().toString());
        phone.run("item sellorder_audit 1", "click sellorder_sure", "wait");
        assertEquals("1", text(phone, "sellorder_lv", 2, R.id.so_danhao_tv));
    }

    @Test
    public void aNewOrderTakesPartsThenLosesOneAndIsEdited() throws Exception {
        // Seller item 3 is 王销售. Submitting the new header must go straight on to adding its parts.
        Phone phone = open("main_sales_order_tv").run("click sellorder_add", "wait", "item addso_sellerSp 3",
                "item addso_wareSp 1", "type addso_buyerNameEt 周女士", "click addso_DateTv", "click OK",
                "click addso_SubmitBtn", "wait");
        assertEquals(AddSoPartsActivity.class, phone.top().getClass());
        assertEquals("王销售", ((TextView) phone.view("add_so_seller_tv")).getText().toString());
        phone.run("click add_so_add_btn", "wait", "item search_parts_lv 2", "click btnAdd", "click so_part_sumbitBtn", "wait");
        assertEquals("洗衣机排水泵", text(phone, "add_so_parts_lv", 0, R.id.item_so_partsName_tv));
        // btnAdd raises the count before submitting, and the line total is shown with two
        // decimals.
        assertEquals("180.00", text(phone, "add_so_parts_lv", 0, R.id.item_so_sellTotal_tv));
        phone.run("click item_so_del_btn", "wait");
        // Deleting the only line must leave the parts list empty.
        assertEquals(0, ((ListView) phone.view("add_so_parts_lv")).getCount());
        phone.run("click add_so_edit_btn", "wait", "type addso_buyerAddressEt 和平路1号", "click addso_SubmitBtn", "wait");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        // Editing the header must save the new address on the same SellOrder row.
        assertEquals("和平路1号", server.row("SELECT Address FROM SellOrder WHERE BuyerName = '周女士'").get("Address"));
    }

    @Test
    public void scannedCodesFindTheGoodsAndFillTheRemark() throws Exception {
        Phone phone = open("main_sales_order_tv");
        press(phone, "sellorder_lv", 2, R.id.so_edit_btn);
        phone.run("click add_so_add_btn", "wait", "click search_mipca_iv", "scan PJ1003", "wait");
        // The adapter counts one row beyond the found goods, so a single match gives a count of 2.
        assertEquals(1, ((ListView) phone.view("search_parts_lv")).getAdapter().getCount() - 1);
        phone.run("item search_parts_lv 0", "click so_part_sumbitBtn", "wait");
        assertEquals("洗衣机排水泵", text(phone, "add_so_parts_lv", 2, R.id.item_so_partsName_tv));
        // The gallery lists the newest first, by the second: the picture holding the code comes at 0, the blank one at 1.
        phone.run("photo blank.png");
        // This waits until the wall-clock second changes, so the two photos never share a second
        // and their order in the gallery is fixed.
        for (long second = System.currentTimeMillis() / 1000; System.currentTimeMillis() / 1000 == second; ) Thread.sleep(20);
        phone.run("photo code.png PJ1003");
        // Remark sources in order: dialog item 0, a scan, typed input, the coded picture, then the
        // blank picture. The blank one must add nothing.
        phone.run("click add_so_edit_btn", "wait", "click addso_rmarks_ll", "item lv_dialog_list 0", "scan PJ1002",
                "click sure_btn", "click mip_code_more_iv", "click input_tv", "type input_content_et PJ1001",
                "click input_sure_btn", "click sure_btn", "click mip_code_more_iv", "click from_image_tv", "wait",
                "item photo_main_grid_list 0", "wait", "click sure_btn", "click mip_code_more_iv", "click from_image_tv",
                "item photo_main_grid_list 1", "wait");
        assertTrue(phone.view("未能识别该二维码，请重新扫描").isShown());
        phone.run("click sure_tv", "click button_back");
        // Each accepted code is appended after a comma, in the order it was added.
        assertEquals("上门安装,PJ1002,PJ1001,PJ1003", ((TextView) phone.view("addso_postcripTv")).getText().toString());
    }

    @Test
    public void projectOrdersOpenOnTheProductSide() throws Exception {
        Phone phone = open("main_pro_sales_order_tv");
        assertEquals(ProSaleOrderActivity.class, phone.top().getClass());
        // Row 3 of the product-side list must open the order with its part lines.
        phone.run("item sellorder_lv 3", "wait");
        assertEquals("电容", text(phone, "add_so_parts_lv", 0, R.id.item_so_partsName_tv));
    }

    @Test
    public void theReceiptPrintsOnlyOnAConnectedPrinter() throws Exception {
        Phone phone = open("main_sales_order_tv").run("item sellorder_lv 2", "wait", "click add_so_print_ll", "wait",
                "click add_so_print_ll");
        assertTrue(phone.view("未连接蓝牙打印机，是否去连接？").isShown());
        phone.run("bluetooth on", "bluetooth pair 00:11:22:33:44:55 CX打印机");
        // Pairing alone is not relied on here: the work thread is connected directly before the
        // print is retried.
        WorkService.workThread.connectBt("00:11:22:33:44:55");
        phone.run("click cancel_btn", "click add_so_print_ll", "wait");
        String printed = new String(WorkService.workThread.getPrintedData(), StandardCharsets.UTF_8);
        // Each receipt line joins name, price and quantity, then the total: 1200.00 × 1.0 =
        // 1200.00. The order total is 1257.00.
        assertTrue(printed, printed.contains("压缩机1200.001.0 = 1200.00") && printed.contains("1257.00"));
    }
}
