package com.jalvilio.vkadvanced;

import android.os.Environment;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import vkstub.console.Phone;
import vkstub.server.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private Backend server;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
    }

    private static Phone login(String name, String pwd) throws Exception {
        Phone phone = Phone.start().run("type login_name_et " + name, "type login_pwd_et " + pwd, "click login_btn");
        expect(MainActivity.class, () -> phone.top().getClass(), phone);
        return phone;
    }

    /** Lets the app's background work go on until actual gives expected (a few seconds at most), then checks it. */
    private static void expect(Object expected, Callable<?> actual, Phone phone) throws Exception {
        for (int i = 0; i < 30 && !expected.equals(actual.call()); i++) phone.settle();
        assertEquals(expected, actual.call());
    }

    private static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    /** The text of a view on the screen in front (or its dialog), null when there is none. */
    private static String text(Phone phone, String id) {
        try {
            return ((TextView) phone.view(id)).getText().toString();
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Test
    public void loginChecksNameAndPasswordWithTheServer() throws Exception {
        Phone phone = Phone.start().run("click login_btn");
        assertEquals("请输入账号", toast());
        phone.run("type login_name_et admin", "click login_btn");
        assertEquals("请输入密码", toast());
        phone.run("type login_pwd_et 654321", "click login_btn");
        expect("帐号或密码不正确", AccountJobsTest::toast, phone);
        assertFalse(ShadowDialog.getLatestDialog().isShowing()); // the "正在登录..." spinner is gone
        phone.run("type login_pwd_et 123456", "click login_btn");
        expect(MainActivity.class, () -> phone.top().getClass(), phone);
        assertEquals("登录成功", toast());
        assertEquals("示例服务公司", text(phone, "main_title"));
    }

    @Test
    public void rememberedAccountLogsInByItselfNextTime() throws Exception {
        Phone first = Phone.start().run("type login_name_et worker", "type login_pwd_et 123456", "click login_rem_check",
                "click login_btn");
        expect(MainActivity.class, () -> first.top().getClass(), first);
        Phone next = Phone.start();
        expect(MainActivity.class, () -> next.top().getClass(), next);
        assertEquals("李师傅", text(next.run("click bottom_main_user"), "center_name_tv"));
    }

    /** The main screen's tab buttons and the tags of the fragments they show. */
    private static final String[][] TABS = {{"bottom_main_first", "mainFragment"}, {"bottom_main_task", "taskFragment"},
            {"bottom_main_apply", "applyFragment"}, {"bottom_main_user", "personalFragment"}};

    /** Checks that this tab is selected and that only its fragment shows (MainActivity adds all four at the start). */
    private static void showsOnly(Phone phone, String tab) {
        assertTrue(tab, phone.view(tab).isSelected());
        FragmentManager fragments = ((MainActivity) phone.top()).getSupportFragmentManager();
        for (String[] other : TABS) {
            Fragment f = fragments.findFragmentByTag(other[1]);
            assertEquals(tab + " shows " + other[1], other[0].equals(tab), f.isVisible() && f.getView().isShown());
        }
    }

    @Test
    public void mainScreenTabsAndTheTilesMenuPermission() throws Exception {
        Phone phone = login("worker", "123456");
        assertEquals("全部工单", text(phone.run("click bottom_main_task"), "task_title"));
        showsOnly(phone, "bottom_main_task");
        assertEquals("当前申请", text(phone.run("click bottom_main_apply"), "apply_now_btn"));
        showsOnly(phone, "bottom_main_apply");
        assertEquals("13800000002", text(phone.run("click bottom_main_user"), "center_tel_tv"));
        showsOnly(phone, "bottom_main_user");
        phone.run("click bottom_main_first");
        showsOnly(phone, "bottom_main_first");
        phone.run("click 配件入库");
        expect("暂时没有权限，请向管理员申请权限", AccountJobsTest::toast, phone);
        assertEquals(MainActivity.class, phone.top().getClass());
        phone.run("click 库存查询");
        expect(StockSearchActivity.class, () -> phone.top().getClass(), phone);
        phone.run("back", "click 配件查询");
        expect(StockSearchActivity.class, () -> phone.top().getClass(), phone);
    }

    @Test
    public void changedPasswordIsTheOneTheNextLoginNeeds() throws Exception {
        Phone phone = login("admin", "123456").run("click bottom_main_user", "click center_pwd_btn",
                "type pwd_opwd_et abcdef", "type pwd_npwd_et abcdeg", "click pwd_sure_btn");
        assertEquals("两次输入的密码不一致！", toast());
        phone.run("type pwd_npwd_et abcdef", "click pwd_sure_btn");
        expect(LoginActivity.class, () -> phone.top().getClass(), phone);
        assertEquals("修改成功！", toast());
        phone.run("type login_pwd_et 123456", "click login_btn");
        expect("帐号或密码不正确", AccountJobsTest::toast, phone);
        phone.run("type login_pwd_et abcdef", "click login_btn");
        expect(MainActivity.class, () -> phone.top().getClass(), phone);
    }

    @Test
    public void logoutReturnsToLoginWithThePasswordCleared() throws Exception {
        Phone phone = Phone.start().run("type login_name_et admin", "type login_pwd_et 123456", "click login_rem_check",
                "click login_btn");
        expect(MainActivity.class, () -> phone.top().getClass(), phone);
        phone.run("click bottom_main_user");
        expect(true, () -> ((ImageView) phone.view("center_head_iv")).getDrawable() != null, phone);
        phone.run("click center_exit_btn");
        assertEquals(LoginActivity.class, phone.top().getClass());
        assertEquals("admin", text(phone, "login_name_et"));
        assertEquals("", text(phone, "login_pwd_et"));
        assertTrue(((CheckBox) phone.view("login_rem_check")).isChecked());
        Phone again = Phone.start(); // no longer logs in by itself: no "正在登录..." spinner, no main screen
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(LoginActivity.class, again.top().getClass());
    }

    @Test
    public void versionCheckOnStartAndFromThePersonalCentre() throws Exception {
        Phone phone = login("admin", "123456").run("click bottom_main_user", "click center_update_btn");
        expect("当前已是最新版本", () -> text(phone, "android:id/message"), phone);
        server.update("UPDATE AppVersion SET VersionCode = 2, Name = 'VKAdvanced_2.0'");
        phone.run("click 确定", "click center_exit_btn", "type login_pwd_et 123456", "click login_btn");
        expect("最新版本:VKAdvanced_2.0，是否更新", () -> text(phone, "android:id/message"), phone);
        phone.run("click 马上更新");
        expect("应用已下载完毕,安装需要开启允许安装未知来源权限，是否开启？", () -> text(phone, "android:id/message"), phone);
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/update.apk")),
                Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "VKAdvanced_2.0.apk").toPath()));
        // A download that fails closes its progress dialog and says so.
        server.update("UPDATE AppVersion SET Name = 'a/VKAdvanced_2.0'");
        phone.run("click 取消", "click bottom_main_user", "click center_update_btn", "wait", "click 马上更新", "wait");
        expect("下载失败", ShadowToast::getTextOfLatestToast, phone);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
