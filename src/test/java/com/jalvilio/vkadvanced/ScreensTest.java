package com.jalvilio.vkadvanced;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.image.activity.PhotoCodeActivity;
import com.image.bean.ImageInfo;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.bean.DayBill;
import com.jalvilio.vkadvanced.bean.PartDetail;
import com.jalvilio.vkadvanced.bean.PayStatus;
import com.jalvilio.vkadvanced.bean.PayStatusItem;
import com.jalvilio.vkadvanced.bean.ProStorage;
import com.jalvilio.vkadvanced.bean.Product;
import com.jalvilio.vkadvanced.bean.ProcessAudit;
import com.jalvilio.vkadvanced.bean.SellOrder;
import com.jalvilio.vkadvanced.bean.StockSearchPart;
import com.jalvilio.vkadvanced.bean.Storage;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.bean.WaiterPos;
import com.jalvilio.vkadvanced.bean.WarehouseChange;
import com.jalvilio.vkadvanced.dial.DialogZoom;
import com.jalvilio.vkadvanced.dial.Process_ProcessAudit_Dialog;
import com.ralvotro.multiphotopicker.model.ImageItem;
import com.sun.net.httpserver.HttpServer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import vkstub.console.Phone;
import vkstub.server.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5: the launcher and MainActivity's tabs, every declared activity, the screens written for it. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    private HttpServer http;
    /** Canned answers of the test server by action, and the requests it got (action: query and body, decoded). */
    private final Map<String, String> answers = new HashMap<>();
    private final Map<String, String> got = new ConcurrentHashMap<>();
    private String url1, url2;

    @Before
    public void setUp() throws Exception {
        Backend.fresh();
        url1 = HttpRequestURL.URL1;
        url2 = HttpRequestURL.URL2;
    }

    @After
    public void tearDown() {
        HttpRequestURL.URL1 = url1;
        HttpRequestURL.URL2 = url2;
        if (http != null) http.stop(0);
    }

    /** Logs in through the login screen: the user is then stored as DataClass.getUser reads it. */
    private static void login() throws Exception {
        Phone phone = Phone.start().run("type login_name_et admin", "type login_pwd_et 123456", "click login_btn");
        for (int i = 0; i < 20 && !(phone.top() instanceof MainActivity); i++) phone.settle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until cond holds, the app's worker threads answering meanwhile (at most ~5 s). */
    private static void waitFor(BooleanSupplier cond) throws InterruptedException {
        for (int i = 0; i < 100 && !cond.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
    }

    /** Points the app at a test server answering the canned answers by action. */
    private void serveCanned() throws Exception {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            String q = ex.getRequestURI().getRawQuery();
            String all = URLDecoder.decode(q + "&" + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), "UTF-8");
            String action = all.replaceAll("^action=([^&]*).*$", "$1");
            got.put(action, all);
            byte[] out = answers.getOrDefault(action, "").getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(out.length == 0 ? 404 : 200, out.length == 0 ? -1 : out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        http.start();
        HttpRequestURL.URL1 = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        HttpRequestURL.URL2 = "/";
    }

    @Test
    public void theLauncherLogsInToMainActivityWithItsFourTabs() throws Exception {
        Phone phone = Phone.start();
        assertEquals(LoginActivity.class, phone.top().getClass());
        phone.run("type login_name_et admin", "type login_pwd_et 123456", "click login_btn", "wait");
        MainActivity main = (MainActivity) phone.top();
        String[][] tabs = {{"bottom_main_task", "taskFragment"}, {"bottom_main_apply", "applyFragment"},
                {"bottom_main_user", "personalFragment"}, {"bottom_main_first", "mainFragment"}};
        for (String[] tab : tabs) {
            phone.run("click " + tab[0]);
            assertTrue(tab[0], phone.view(tab[0]).isSelected());
            for (String[] other : tabs) {
                androidx.fragment.app.Fragment f = main.getSupportFragmentManager().findFragmentByTag(other[1]);
                assertEquals(tab[0] + " shows " + other[1], other == tab, f.isVisible() && f.getView().isShown());
            }
        }
    }

    /** A record as the server's lists give it (Gson, as the DAOs read them). */
    private static <T> T bean(Class<T> cls) {
        return new Gson().fromJson("{\"ID\":\"3\",\"AddTime\":\"2024-05-01T10:00:00\",\"Time\":\"2024-05-01T10:00:00\"}", cls);
    }

    /** The extras each activity's starters put in their intents (found at the starters' new Intent(..., X.class)). */
    private static Intent starterIntent(Class<?> cls) {
        Intent it = new Intent(RuntimeEnvironment.getApplication(), cls);
        Task task = new Task();
        WarehouseChange wc = bean(WarehouseChange.class);
        Bundle b = new Bundle();
        switch (cls.getSimpleName()) {
            case "AddPartsActivity":
                return it.putExtra("Storage", bean(Storage.class)).putExtra("add_storage", true);
            case "AddProsActivity":
                return it.putExtra("ProStorage", bean(ProStorage.class)).putExtra("add_storage", true);
            case "AddProStorageActivity":
                return it.putExtra("ProStorage", bean(ProStorage.class)).putExtra("isEdit", true);
            case "AddStorageActivity":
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
                idle();
                Thread.sleep(50);
                idle();
                c.pause().stop().destroy();
            } catch (Throwable e) {
                Throwable cause = e;
                while (cause.getCause() != null) cause = cause.getCause();
                String at = "";
                for (StackTraceElement el : cause.getStackTrace()) {
                    if (el.getClassName().startsWith("com.")) {
                        at = " at " + el;
                        break;
                    }
                }
                broken.add(cls.getSimpleName() + ": " + cause + at);
            }
        }
        assertTrue(declared.length > 70);
        assertEquals("", String.join("\n", broken));
    }

    @Test
    public void theStockTakeListsAWarehousesPartsAndSubmitsTheDifference() throws Exception {
        login();
        serveCanned();
        answers.put("getWarehouse", "{\"Table\":[{\"ID\":\"1\",\"State\":\"1\",\"Name\":\"一号仓\",\"ParentID\":\"0\","
                + "\"Postscript\":\"\",\"Type\":\"1\",\"UserID\":\"1\"}]}");
        answers.put("getProductStockList", "[{\"ID\":\"5\",\"Warehouse\":\"一号仓\",\"CountLeave\":5,\"LeastStock\":1,"
                + "\"Product\":{\"ID\":\"12\",\"Code\":\"P012\",\"Name\":\"压缩机\"}}]");
        answers.put("addTakeStock", "{\"ret\":\"1\",\"msg\":\"盘点成功\"}");
        PartsInventActivity invent = Robolectric.buildActivity(PartsInventActivity.class).setup().get();
        Spinner ware = invent.findViewById(R.id.partinvent_ware_Sp);
        waitFor(() -> ware.getCount() == 2);
        invent.findViewById(R.id.partinvent_Btn).performClick();
        assertEquals("请先选择仓库！", ShadowToast.getTextOfLatestToast());
        ware.setSelection(1);
        idle();
        ListView list = invent.findViewById(R.id.partinvent_lv);
        invent.findViewById(R.id.partinvent_Btn).performClick();
        waitFor(() -> list.findViewById(R.id.item_ss_check_btn) != null);
        assertTrue(got.get("getProductStockList"), got.get("getProductStockList").contains("warehouse=一号仓"));
        list.findViewById(R.id.item_ss_check_btn).performClick();

        Intent started = shadowOf(invent).getNextStartedActivityForResult().intent;
        PartsCheckActivity check = Robolectric.buildActivity(PartsCheckActivity.class, started).setup().get();
        assertEquals("压缩机", ((TextView) check.findViewById(R.id.stockcheck_partNameTv)).getText().toString());
        ((TextView) check.findViewById(R.id.stockcheck_laterEt)).setText("8");
        assertEquals("3.0", ((TextView) check.findViewById(R.id.stockcheck_countTv)).getText().toString());
        check.findViewById(R.id.stockcheck_submitBtn).performClick();
        waitFor(check::isFinishing);
        assertTrue(got.get("addTakeStock"), got.get("addTakeStock").contains("&count=3&warehouse=一号仓&postscript=&pid=12"));
        assertEquals("盘点成功", ShadowToast.getTextOfLatestToast());
        assertTrue(check.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
    }

    @Test
    public void theDayBillEditorSavesTheBillItIsGiven() throws Exception {
        login();
        serveCanned();
        answers.put("financeEdit", "{\"ret\":\"1\",\"msg\":\"修改成功\"}");
        DayBill bill = new DayBill();
        bill.setID(9);
        bill.setTime("2024-05-01T00:00:00");
        bill.setClassify("支出");
        bill.setName("差旅费");
        bill.setAccount("现金");
        bill.setMoney(120.5);
        bill.setPostscript("出差");
        Intent it = new Intent().putExtra("DayBill", bill).putExtra("isEdit", true);
        DayBillActivity edit = Robolectric.buildActivity(DayBillActivity.class, it).setup().get();
        assertEquals("2024-05-01", ((TextView) edit.findViewById(R.id.daybill_date_tv)).getText().toString());
        edit.findViewById(R.id.daybill_submit_ll).performClick();
        waitFor(edit::isFinishing);
        String sent = got.get("financeEdit");
        assertTrue(sent, sent.contains("time=2024-05-01") && sent.contains("classify=支出") && sent.contains("name=差旅费")
                && sent.contains("account=现金") && sent.contains("money=120.5") && sent.contains("id=9"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(edit.isFinishing());

        PayStatus payable = new Gson().fromJson("{\"Money\":80}", PayStatus.class);
        it = new Intent().putExtra("PayStatus", payable).putExtra("type", 1);
        DayBillActivity fromPayable = Robolectric.buildActivity(DayBillActivity.class, it).setup().get();
        assertEquals("支出", ((TextView) fromPayable.findViewById(R.id.daybill_type_tv)).getText().toString());
    }

    /** The picture store as the phone's media provider answers it. */
    public static class Media extends ContentProvider {
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor c = new MatrixCursor(new String[]{"_data"});
            c.addRow(new Object[]{"/sdcard/DCIM/码1.jpg"});
            c.addRow(new Object[]{"/sdcard/Pictures/码2.png"});
            return c;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    public static class Picked {
        final List<Integer> positions = new ArrayList<>();

        @Subscribe
        public void on(Integer position) { positions.add(position); }
    }

    @Test
    public void theSmallScreensDoTheirJobs() throws Exception {
        login();
        // a web page with its title
        Intent it = new Intent().putExtra("url", new String[]{"收费标准", "http://127.0.0.1/fee.html"});
        ChargingActivity web = Robolectric.buildActivity(ChargingActivity.class, it).setup().get();
        assertEquals("收费标准", ((TextView) web.findViewById(R.id.charging_tv)).getText().toString());
        assertEquals("http://127.0.0.1/fee.html", shadowOf((WebView) web.findViewById(R.id.chargingstandard_view)).getLastLoadedUrl());

        // the picked photos: delete the current one, the rest goes back
        ArrayList<ImageItem> images = new ArrayList<>();
        for (String p : new String[]{"/sdcard/a.jpg", "/sdcard/b.jpg"}) {
            ImageItem item = new ImageItem();
            item.sourcePath = p;
            images.add(item);
        }
        it = new Intent().putExtra("image_list", images).putExtra("current_img_position", 1);
        ImageZoomActivity zoom = Robolectric.buildActivity(ImageZoomActivity.class, it).setup().get();
        zoom.findViewById(R.id.photo_bt_del).performClick();
        zoom.findViewById(R.id.photo_bt_exit).performClick();
        List<?> left = (List<?>) shadowOf(zoom).getResultIntent().getSerializableExtra("list");
        assertEquals("/sdcard/a.jpg", ((ImageItem) left.get(0)).sourcePath);
        assertEquals(1, left.size());

        // a photo holding a code: its path goes back
        Robolectric.setupContentProvider(Media.class, "media");
        PhotoCodeActivity photos = Robolectric.buildActivity(PhotoCodeActivity.class).setup().get();
        GridView grid = photos.findViewById(R.id.photo_main_grid_list);
        waitFor(() -> grid.getAdapter().getCount() == 2);
        assertEquals(2, grid.getAdapter().getCount());
        grid.performItemClick(null, 1, 1);
        assertEquals("/sdcard/Pictures/码2.png", shadowOf(photos).getResultIntent().getStringExtra("imageCodePath"));

        // the workers' positions, and the map search from there
        WaiterPos pos = new WaiterPos();
        Bundle b = new Bundle();
        b.putSerializable("waiterPos", new ArrayList<>(Arrays.asList(pos, pos)));
        WaitersActivity waiters = Robolectric.buildActivity(WaitersActivity.class, new Intent().putExtra("WaiterPos", b)).setup().get();
        assertEquals("共有2位师傅的位置", ShadowToast.getTextOfLatestToast());
        waiters.findViewById(R.id.map_search).performClick();
        assertEquals(MapSearchActivity.class.getName(), shadowOf(waiters).getNextStartedActivity().getComponent().getClassName());

        // a part's pictures, a tap closes them
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DialogZoom dialog = new DialogZoom();
        b = new Bundle();
        b.putString("File", "/upload/a.jpg,http://127.0.0.1/b.jpg");
        dialog.setArguments(b);
        dialog.show(host.getSupportFragmentManager(), "zoom");
        idle();
        ViewPager pager = dialog.getView().findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        pager.getChildAt(0).performClick();
        idle();
        assertFalse(dialog.isAdded());

        // the approver picked goes out on the EventBus
        Parcel parcel = Parcel.obtain();
        for (String s : new String[]{"部门审批", "李主管", "3", "财务审批", "王会计", "4"}) parcel.writeString(s);
        parcel.setDataPosition(0);
        ArrayList<ProcessAudit> audits = new ArrayList<>(Arrays.asList(ProcessAudit.CREATOR.createFromParcel(parcel),
                ProcessAudit.CREATOR.createFromParcel(parcel)));
        Process_ProcessAudit_Dialog approvers = Process_ProcessAudit_Dialog.newInstance(audits);
        approvers.show(host.getFragmentManager(), "audit");
        idle();
        Picked picked = new Picked();
        EventBus.getDefault().register(picked);
        try {
            RecyclerView rv = approvers.getView().findViewById(R.id.process_audit_rv);
            rv.measure(0, 0);
            rv.layout(0, 0, 480, 800);
            rv.findViewHolderForAdapterPosition(1).itemView.performClick();
            assertEquals(Arrays.asList(1), picked.positions);
        } finally {
            EventBus.getDefault().unregister(picked);
        }
    }
}
