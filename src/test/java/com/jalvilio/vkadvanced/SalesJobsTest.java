package com.jalvilio.vkadvanced;

import android.bluetooth.BluetoothAdapter;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.SearchSoPart;
import com.jalvilio.vkadvanced.bean.SellOrder;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.dao.SellOrderDao;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lvrenyang.myprinter.WorkService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import vkstub.console.Phone;
import vkstub.server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
        assertEquals("3", text(phone, "sellorder_lv", 1, R.id.so_danhao_tv));
        assertEquals("1257.00", text(phone, "sellorder_lv", 2, R.id.so_money_tv));
        press(phone, "sellorder_lv", 1, R.id.so_delete_btn);
        assertEquals("2", text(phone, "sellorder_lv", 1, R.id.so_danhao_tv));
        press(phone, "sellorder_lv", 1, R.id.so_audit_btn);
        assertEquals("审核成功", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, ((ListView) phone.view("sellorder_lv")).getChildAt(1).findViewById(R.id.so_audit_btn).getVisibility());
        assertEquals(4, stock(1), 0);
        assertEquals(1, stock(2), 0);
        phone.run("item sellorder_audit 2", "click sellorder_sure", "wait");
        assertEquals("暂无数据，点击刷新", ((TextView) phone.view("sellorder_null_tv")).getText().toString());
        phone.run("item sellorder_audit 1", "click sellorder_sure", "wait");
        assertEquals("1", text(phone, "sellorder_lv", 2, R.id.so_danhao_tv));
    }

    @Test
    public void aNewOrderTakesPartsThenLosesOneAndIsEdited() throws Exception {
        Phone phone = open("main_sales_order_tv").run("click sellorder_add", "wait", "item addso_sellerSp 3",
                "item addso_wareSp 1", "type addso_buyerNameEt 周女士", "click addso_DateTv", "click OK",
                "click addso_SubmitBtn", "wait");
        assertEquals(AddSoPartsActivity.class, phone.top().getClass());
        assertEquals("王销售", ((TextView) phone.view("add_so_seller_tv")).getText().toString());
        phone.run("click add_so_add_btn", "wait", "item search_parts_lv 2", "click btnAdd", "click so_part_sumbitBtn", "wait");
        assertEquals("洗衣机排水泵", text(phone, "add_so_parts_lv", 0, R.id.item_so_partsName_tv));
        assertEquals("180.00", text(phone, "add_so_parts_lv", 0, R.id.item_so_sellTotal_tv));
        phone.run("click item_so_del_btn", "wait");
        assertEquals(0, ((ListView) phone.view("add_so_parts_lv")).getCount());
        phone.run("click add_so_edit_btn", "wait", "type addso_buyerAddressEt 和平路1号", "click addso_SubmitBtn", "wait");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("和平路1号", server.row("SELECT Address FROM SellOrder WHERE BuyerName = '周女士'").get("Address"));
    }

    @Test
    public void scannedCodesFindTheGoodsAndFillTheRemark() throws Exception {
        Phone phone = open("main_sales_order_tv");
        press(phone, "sellorder_lv", 2, R.id.so_edit_btn);
        phone.run("click add_so_add_btn", "wait", "click search_mipca_iv", "scan PJ1003", "wait");
        assertEquals(1, ((ListView) phone.view("search_parts_lv")).getAdapter().getCount() - 1);
        phone.run("item search_parts_lv 0", "click so_part_sumbitBtn", "wait");
        assertEquals("洗衣机排水泵", text(phone, "add_so_parts_lv", 2, R.id.item_so_partsName_tv));
        Pictures.paths = new String[] {picture("PJ1003"), picture(null)};
        Robolectric.setupContentProvider(Pictures.class, MediaStore.AUTHORITY);
        phone.run("click add_so_edit_btn", "wait", "click addso_rmarks_ll", "item lv_dialog_list 0", "scan PJ1002",
                "click sure_btn", "click mip_code_more_iv", "click input_tv", "type input_content_et PJ1001",
                "click input_sure_btn", "click sure_btn", "click mip_code_more_iv", "click from_image_tv", "wait",
                "item photo_main_grid_list 0", "wait", "click sure_btn", "click mip_code_more_iv", "click from_image_tv",
                "item photo_main_grid_list 1", "wait");
        assertTrue(phone.view("未能识别该二维码，请重新扫描").isShown());
        phone.run("click sure_tv", "click button_back");
        assertEquals("上门安装,PJ1002,PJ1001,PJ1003", ((TextView) phone.view("addso_postcripTv")).getText().toString());
    }

    /** A PNG picture showing a QR code of the text, or nothing. */
    private static String picture(String text) throws Exception {
        BitMatrix m = text == null ? new BitMatrix(200) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) image.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        }
        File file = File.createTempFile("code", ".png");
        ImageIO.write(image, "png", file);
        return file.getPath();
    }

    /** The phone's media store: these pictures. */
    public static class Pictures extends ContentProvider {
        static String[] paths;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            for (String p : paths) c.addRow(new Object[] {p});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void projectOrdersOpenOnTheProductSide() throws Exception {
        Phone phone = open("main_pro_sales_order_tv");
        assertEquals(ProSaleOrderActivity.class, phone.top().getClass());
        phone.run("item sellorder_lv 3", "wait");
        assertEquals("电容", text(phone, "add_so_parts_lv", 0, R.id.item_so_partsName_tv));
    }

    @Test
    public void theReceiptPrintsOnlyOnAConnectedPrinter() throws Exception {
        Phone phone = open("main_sales_order_tv").run("item sellorder_lv 2", "wait", "click add_so_print_ll", "wait",
                "click add_so_print_ll");
        assertTrue(phone.view("未连接蓝牙打印机，是否去连接？").isShown());
        BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bt).setEnabled(true);
        shadowOf(bt).setBondedDevices(Collections.singleton(bt.getRemoteDevice("00:11:22:33:44:55")));
        WorkService.workThread.connectBt("00:11:22:33:44:55");
        phone.run("click cancel_btn", "click add_so_print_ll", "wait");
        String printed = new String(WorkService.workThread.getPrintedData(), StandardCharsets.UTF_8);
        assertTrue(printed, printed.contains("压缩机1200.001.0 = 1200.00") && printed.contains("1257.00"));
    }

    /** The order total and the stock rules: stock falls once, at the audit, and only while it holds every line. */
    @Test
    public void stockLeavesOnceAtTheAuditAndOnlyWhenItHoldsTheLines() throws Exception {
        Phone phone = open("main_sales_order_tv");
        press(phone, "sellorder_lv", 2, R.id.so_edit_btn);
        phone.run("click add_so_add_btn", "wait", "item search_parts_lv 1", "type so_part_count_et 2", "click so_part_sumbitBtn", "wait");
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        SellOrderDao dao = SellOrderDao.getInstance(phone.top());
        User user = DataClass.getUser(phone.top());
        SellOrder other = dao.addSellOrder(user, "张经理", "总仓", "", "", "", "", "张经理", "2024-3-20", "");
        assertEquals("1", dao.addSellWares(user, other.getID(), part(2), "3", "30", "").getRet());
        assertEquals("1", dao.auditSellOrder(user, "2").getRet());
        assertEquals("0", dao.auditSellOrder(user, "2").getRet());
        assertEquals("电容库存不足", dao.auditSellOrder(user, other.getID()).getMsg());
        assertEquals(4, stock(1), 0);
        assertEquals(1, stock(2), 0);
        assertEquals("0", dao.delSellWares(user.getID(), "2", "2").getRet());
        assertEquals("0", dao.delSellOrder(user, "2").getRet());
        List<SellOrder> found = dao.getSellOrderList(user, "-1", "1", "20", "", "XS202403100002", "2024-3-1", "2024-3-10");
        assertEquals(1, found.size());
        assertEquals(1257.0, found.get(0).getMoney(), 0.001);
        assertEquals(0, dao.getSellOrderList(user, "-1", "1", "20", "", "", "2024-3-11", "2024-3-11").size());
    }

    private static SearchSoPart part(int id) {
        SearchSoPart p = new SearchSoPart();
        p.setID(String.valueOf(id));
        return p;
    }
}
