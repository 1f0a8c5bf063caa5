package com.jalvilio.vkadvanced;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.image.bean.ImageInfo;
import com.jalvilio.vkadvanced.bean.DayBill;
import com.jalvilio.vkadvanced.bean.PartDetail;
import com.jalvilio.vkadvanced.bean.PayStatus;
import com.jalvilio.vkadvanced.bean.PayStatusItem;
import com.jalvilio.vkadvanced.bean.ProStorage;
import com.jalvilio.vkadvanced.bean.Product;
import com.jalvilio.vkadvanced.bean.SellOrder;
import com.jalvilio.vkadvanced.bean.StockSearchPart;
import com.jalvilio.vkadvanced.bean.Storage;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.bean.WaiterPos;
import com.jalvilio.vkadvanced.bean.WarehouseChange;
import com.jalvilio.vkadvanced.dial.DialogZoom;
import com.ralvotro.multiphotopicker.model.ImageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import vkstub.console.Phone;
import vkstub.server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Every declared activity, and the branches of the small screens that no job test takes. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Before
    public void setUp() throws Exception {
        // The server is reset but not kept, because these tests read no rows.
        Backend.fresh();
    }

    /** Logs in through the login screen: the user is then stored as DataClass.getUser reads it. */
    private static void login() throws Exception {
        Phone phone = Phone.start().run("type login_name_et admin", "type login_pwd_et 123456", "click login_btn");
        // This polls at most 20 times and does not fail if MainActivity never shows; the tests
        // only need the stored user.
        for (int i = 0; i < 20 && !(phone.top() instanceof MainActivity); i++) phone.settle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A record as the server's lists give it (Gson, as the DAOs read them). */
    private static <T> T bean(Class<T> cls) {
        // Only the fields Gson maps from these three keys are set. Every other field keeps its
        // default.
        return new Gson().fromJson("{\"ID\":\"3\",\"AddTime\":\"2024-05-01T10:00:00\",\"Time\":\"2024-05-01T10:00:00\"}", cls);
    }

    /** The extras each activity's starters put in their intents (found at the starters' new Intent(..., X.class)). */
    private static Intent starterIntent(Class<?> cls) {
        // An activity with no case below gets this intent with no extras.
        Intent it = new Intent(RuntimeEnvironment.getApplication(), cls);
        Task task = new Task();
        WarehouseChange wc = bean(WarehouseChange.class);
        Bundle b = new Bundle();
        // Cases are matched by simple class name, so a renamed activity silently falls to the
        // default with no extras.
        switch (cls.getSimpleName()) {
            case "AddPartsActivity":
                return it.putExtra("Storage", bean(Storage.class)).putExtra("add_storage", true);
            case "AddProsActivity":
                return it.putExtra("ProStorage", bean(ProStorage.class)).putExtra("add_storage", true);
            case "AddProStorageActivity":
                return it.putExtra("ProStorage", bean(ProStorage.class)).putExtra("isEdit", true);
            case "AddStorageActivity":
                // This screen reads its record from a Bundle under "storage", unlike
                // AddPartsActivity's direct "Storage" extra.
                b.putSerializable("Storage", bean(Storage.class));
                return it.putExtra("storage", b).putExtra("isEdit", true);
            case "AddWareChangeActivity":
            case "AddProWareChangeActivity":
                return it.putExtra("WareChange", wc).putExtra("isEdit", true);
            case "AddWcPartsActivity":
            case "AddWcProductionActivity":
                return it.putExtra("WareChange", wc).putExtra("add_wc", true);
            case "AddSellOrderActivity":
                return it.putExtra("SellOrder", bean(SellOrder.class)).putExtra("isEdit", true);
            case "AddSoPartsActivity":
                return it.putExtra("SellOrder", bean(SellOrder.class));
            case "ChargingActivity":
                // The url extra is a two-item array: a title, then the address.
                return it.putExtra("url", new String[]{"保修政策", "http://127.0.0.1/policy.html"});
            case "DayBillActivity":
                return it.putExtra("DayBill", new DayBill()).putExtra("isEdit", true);
            case "DetailImagesActivity":
            case "DetailPartsActivity":
            case "HFDetailActivity":
            case "TaskPrintActivity":
            case "VideoRecordActivity":
                return it.putExtra("task", task);
            case "TaskDetailAdvanceActivity":
                b.putSerializable("task", task);
                return it.putExtra("Task", b);
            case "TaskLogisticsActivity":
                return it.putExtra("MoreSelect", 0).putExtra("TASK", task);
            case "SetApartActivity":
                b.putSerializable("tasks", new ArrayList<>(Arrays.asList(task)));
                return it.putExtra("Tasks", b).putExtra("title", "选派");
            case "ImageZoomActivity":
                ImageItem image = new ImageItem();
                image.sourcePath = "/sdcard/a.jpg";
                return it.putExtra("image_list", new ArrayList<>(Arrays.asList(image))).putExtra("current_img_position", 0);
            case "InputActivity":
                return it.putExtra("inputBefore", "").putExtra("inputContent", "备注").putExtra("inputMax", 300)
                        .putExtra("inputRegex", "^[\\w\\W]+$");
            case "InputTaskActivity":
                return it.putExtra("task_id", "1").putExtra("bill_code", "");
            case "NetImageZoomActivity":
                return it.putStringArrayListExtra("image_net_list", new ArrayList<>(Arrays.asList("/upload/a.jpg")))
                        .putExtra("current_net_img_position", 0);
            case "ProductCheckActivity":
                Product product = bean(Product.class);
                product.setPartDetail(new PartDetail());
                b.putSerializable("stockSearchPart", product);
                return it.putExtra("StockSearchPart", b);
            case "PartsCheckActivity":
                StockSearchPart part = new StockSearchPart();
                part.setPartDetail(new PartDetail());
                b.putSerializable("stockSearchPart", part);
                return it.putExtra("StockSearchPart", b);
            case "PayStatus1Activity":
            case "PayStatus2Activity":
                return it.putExtra("PayStatu", new PayStatus()).putExtra("isEdit", true);
            case "PayStatus1ListActivity":
            case "PayStatus2ListActivity":
                return it.putExtra("CustomSetView", new PayStatusItem());
            case "ScalePicActivity":
                return it.putExtra("picUrl", "/upload/a.jpg").putExtra("fromFeedBack", true);
            case "WaitersActivity":
                b.putSerializable("waiterPos", new ArrayList<>(Arrays.asList(new WaiterPos())));
                return it.putExtra("WaiterPos", b);
            case "WalletMoneyStreamActivity":
            case "WalletWithdrawRecordActivity":
                return it.putExtra("isComWallet", true);
            case "WalletMyTransferRecordActivity":
                return it.putExtra("isMyWallet", true);
            case "WalletWithdrawActivity":
            case "WalletMyWithdrawActivity":
                return it.putExtra("yue", 100.0).putExtra("BankName", "工商银行").putExtra("BankUserName", "张经理")
                        .putExtra("BankAccount", "6222000011112222");
            case "CommpanySignedActivity":
                return it.putExtra("task_id", 1);
            case "PhotoLookActivity":
                return it.putExtra("position", 0).putExtra("imageModels", new ArrayList<>(Arrays.asList(new ImageInfo("/sdcard/a.jpg", 0))));
            default:
                return it;
        }
    }

    @Test
    public void everyDeclaredActivityIsCreatedAndResumedWithItsStartersExtras() throws Exception {
        login();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        ActivityInfo[] declared = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(pkg, PackageManager.GET_ACTIVITIES).activities;
        List<String> broken = new ArrayList<>();
        for (ActivityInfo info : declared) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
            try {
                ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, starterIntent(cls)).setup();
                // Idle, a short sleep, then idle again, so work that background threads post back
                // during start-up runs before teardown.
                idle();
                Thread.sleep(50);
                idle();
                // Tearing down also runs each screen's pause, stop and destroy paths.
                c.pause().stop().destroy();
            } catch (Throwable e) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                String at = "";
                for (StackTraceElement el : cause.getStackTrace()) {
                    // The first frame in a class starting with "com." points at the failing code,
                    // not at framework frames.
                    if (el.getClassName().startsWith("com.")) {
                        at = " at " + el;
                        break;
                    }
                }
                broken.add(cls.getSimpleName() + ": " + cause + at);
            }
        }
        // Without this, an empty or short manifest query would pass the check below with nothing
        // tested.
        assertTrue(declared.length > 70);
        // Comparing with "" prints every broken screen in one failure message.
        assertEquals("", String.join("\n", broken));
    }

    @Test
    public void theSmallScreensDoTheirJobs() throws Exception {
        login();
        // the picked photos: delete the current one, the rest goes back
        ArrayList<ImageItem> images = new ArrayList<>();
        for (String p : new String[]{"/sdcard/a.jpg", "/sdcard/b.jpg"}) {
            ImageItem item = new ImageItem();
            item.sourcePath = p;
            images.add(item);
        }
        // Position 1 is b.jpg, so deleting it must return a list holding only a.jpg.
        Intent it = new Intent().putExtra("image_list", images).putExtra("current_img_position", 1);
        ImageZoomActivity zoom = Robolectric.buildActivity(ImageZoomActivity.class, it).setup().get();
        zoom.findViewById(R.id.photo_bt_del).performClick();
        zoom.findViewById(R.id.photo_bt_exit).performClick();
        List<?> left = (List<?>) shadowOf(zoom).getResultIntent().getSerializableExtra("list");
        assertEquals("/sdcard/a.jpg", ((ImageItem) left.get(0)).sourcePath);
        assertEquals(1, left.size());

        // a part's pictures, a tap closes them
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogZoom dialog = new DialogZoom();
        Bundle b = new Bundle();
        // The argument is a comma-separated list that may mix server-relative and full addresses.
        // Each entry becomes one page.
        b.putString("File", "/upload/a.jpg,http://127.0.0.1/b.jpg");
        dialog.setArguments(b);
        dialog.show(host.getSupportFragmentManager(), "zoom");
        idle();
        ViewPager pager = dialog.getView().findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        // Tapping a page must dismiss the whole dialog.
        pager.getChildAt(0).performClick();
        idle();
        assertFalse(dialog.isAdded());
    }
}
