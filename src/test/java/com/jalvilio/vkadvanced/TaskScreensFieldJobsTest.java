package com.jalvilio.vkadvanced;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import android.widget.TextView;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import site.haoyin.lib.bluetooth.CXBlueTooth;
import vkstub.console.Phone;
import vkstub.server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The field jobs reached from a task's detail screen: label printing, pictures, video. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
    public void picturesPickedFromTheGalleryGoWithTheFeedbackAndOpenZoomed() throws Exception {
        Phone phone = firstTask().run("photo kongtiao.jpg", "click detail_info_tv", "wait", "click btn_feedpic", "wait",
                "item photo_main_grid_list 1", "click photo_look_main_check", "click photo_look_main_send");
        assertEquals("图片[1]", ((TextView) phone.view("btn_feedpic")).getText().toString());
        phone.run("type txt_feedback 已上门", "click btn_feedback", "wait");
        String sent = (String) server.row("SELECT FilePath FROM Feedbacks WHERE Content = '已上门'").get("FilePath");
        assertTrue(sent, sent.endsWith("kongtiaoFE.jpg"));
        phone.run("click btn_close", "click detail_info_tv", "wait", "click item_iv_normal_image", "wait"); // its picture in the list
        assertEquals(ScalePicActivity.class, phone.top().getClass());
    }

    @Test
    public void aRecordedVideoIsUploadedWithTheFeedbackOnceTheServiceIsPaidFor() throws Exception {
        server.update("UPDATE ShortVideoPower SET Paid = TRUE WHERE CompanyID = 1");
        Phone phone = firstTask().run("click detail_info_tv", "wait", "click btn_feedVideo", "click circleImageProgressView",
                "film 视频内容", "click circleImageProgressView", "click record_sure_iv");
        assertEquals("视频[1]", ((TextView) phone.view("btn_feedVideo")).getText().toString());
        phone.run("type txt_feedback 录像", "click btn_feedback", "wait");
        String video = (String) server.row("SELECT SortVideoPath FROM Feedbacks WHERE Content = '录像'").get("SortVideoPath");
        assertEquals("视频内容", new String(server.file("vk90/" + video.replace(",", "")), StandardCharsets.UTF_8));
    }
}
