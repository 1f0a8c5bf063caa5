package com.jalvilio.vkadvanced;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.widget.TextView;

import java.nio.charset.Charset;

import site.haoyin.lib.bluetooth.CXBlueTooth;
import vkstub.console.Phone;
import vkstub.server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The field jobs reached from a task's detail screen: label printing, pictures, video. */
@RunWith(RobolectricTestRunner.class)
public class TaskScreensFieldJobsTest {

    private Backend server;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
    }

    /** Logs in as the admin and opens the first task of the list (1001, 王先生). */
    private static Phone firstTask() throws Exception {
        return Phone.start().run("type login_name_et admin", "type login_pwd_et 123456", "click login_btn", "wait",
                "click bottom_main_task", "wait", "item task_lv 1", "wait");
    }

    @Test
    public void printingAsksForBluetoothThenPrintsTheTaskOnThePickedPrinterInThePickedLanguage() throws Exception {
        Phone phone = firstTask().run("click detail_print_tv");
        assertEquals(OpenBleActivity.class, phone.top().getClass());
        int before = CXBlueTooth.getInstance().getSentData().length;
        phone.run("click tv_open", "bluetooth pair 00:11:22:33:44:55 CX打印机", "bluetooth on", "click lay_right",
                "click rl_recycleview_item", "wait", "click btn_senddata", "click radio_tspl", "click btn_senddata");
        byte[] sent = CXBlueTooth.getInstance().getSentData();
        String printed = new String(sent, before, sent.length - before, Charset.forName("GB18030"));
        assertTrue(printed, printed.startsWith("! 0 200 200 344 1") && printed.contains("客户：王先生"));
        assertTrue(printed, printed.substring(printed.indexOf("PRINT\r\n")).contains("CLS"));
    }

    @Test
    public void aPictureChosenInThePreviewGoesWithTheFeedbackAndOpensZoomed() throws Exception {
        Phone phone = firstTask().run("photo stubs/console/pictures/site.jpg", "click detail_info_tv", "wait",
                "click btn_feedpic", "wait", "item photo_main_grid_list 1", "click photo_look_main_check",
                "click photo_look_main_send");
        assertEquals("图片[1]", ((TextView) phone.view("btn_feedpic")).getText().toString());
        phone.run("type txt_feedback 已上门", "click btn_feedback", "wait", "click btn_close", "click detail_info_tv", "wait",
                "click item_iv_normal_image", "wait"); // the sent picture, in the feedback list
        assertEquals(ScalePicActivity.class, phone.top().getClass());
    }

    @Test
    public void aTasksAttachmentsAndLogisticsPicturesOpenInTheZoomScreens() throws Exception {
        Phone phone = Phone.start().run("type login_name_et admin", "type login_pwd_et 123456", "click login_btn", "wait",
                "photo stubs/console/pictures/site.jpg", "click bottom_main_task", "wait", "click task_filter",
                "click menu_yhf_btn", "click menu_sure_btn", "wait", "item task_lv 1", "wait", "click detail_fujian_tv", "wait",
                "item gridview 0");
        assertEquals(NetImageZoomActivity.class, phone.top().getClass());
        assertTrue(phone.top().getIntent().getStringArrayListExtra("image_net_list").get(0).endsWith("/voucher/finish/202401/05/finish2001.jpg"));
        phone.run("back", "back", "click detail_default_more_tv", "item lsvMore 0", "wait", "item logistics_applyPhoto_gv 0", "wait",
                "click image_item_select", "click photo_main_send", "item logistics_applyPhoto_gv 0");
        assertEquals(ImageZoomActivity.class, phone.top().getClass());
    }
}
