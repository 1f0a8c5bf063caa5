package com.jalvilio.vkadvanced;

import android.app.DatePickerDialog;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.jalvilio.vkadvanced.bean.AccountInfo;
import com.jalvilio.vkadvanced.dao.BillDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;

import vkstub.console.Gallery;
import vkstub.console.Phone;
import vkstub.server.Backend;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** Payables and receivables, day bills, accounts, wallets, and the money rules under them. */
@RunWith(RobolectricTestRunner.class)
public class MoneyJobsTest {

    private Backend server;

    @Before
    public void setUp() throws Exception {
        server = Backend.fresh();
    }

    private static Phone login() throws Exception {
        return Phone.start().run("type login_name_et admin", "type login_pwd_et 123456", "click login_btn", "wait");
    }

    private static String text(Phone phone, String id) {
        return ((TextView) phone.view(id)).getText().toString();
    }

    @Test
    public void payablesAndReceivablesAreEnteredWithAVoucherPhotoAndSettled() throws Exception {
        File voucher = Gallery.addPicture("voucher.jpg", null);
        Phone phone = login().run("click main_paystatus1_tv", "wait");
        // The names of the custom amounts come from the home screen's pay-status summary (getCompanySet).
        assertEquals("进货款：", text(phone, "item_paystatus_zidingyi1_tv"));
        assertEquals("FK-0501", text(phone, "item_paystatus_bianhao_tv"));
        phone.run("click item_paystatus_edit_btn", "type paystatus_money_et 3300", "click paystatus_photo_ll", "wait",
                "item photo_main_grid_list 1", "click photo_look_main_send", "click paystatus_submit_ll", "wait");
        assertEquals("图片上传成功", ShadowToast.getTextOfLatestToast());
        assertEquals(PayStatus1ListActivity.class, phone.top().getClass());
        assertEquals("3300.00", text(phone, "item_paystatus_money_tv"));
        String files = (String) server.row("SELECT Files FROM FinancePay WHERE Code = 'FK-0501'").get("Files");
        assertArrayEquals(Files.readAllBytes(voucher.toPath()), server.file("vk90/" + files));
        phone.run("click item_paystatus_undo_btn", "wait");
        assertEquals("付款成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已付", text(phone, "item_paystatus_state_tv"));
        phone.run("click item_paystatus_transt_btn"); // into a day bill: a payable is an expense
        assertEquals("支出", text(phone, "daybill_type_tv"));
        phone.run("back");

        phone.run("click home_iv", "click main_paystatus2_tv", "wait", "click paystatus_add", "wait");
        assertEquals("应收款", text(phone, "paystatus_title_tv"));
        assertEquals("安装费（元）", text(phone, "paystatus_fee2_tv"));
        phone.run("type paystatus_bianhao_et SK-0601", "type paystatus_fee1_et 600", "type paystatus_money_et 600",
                "click paystatus_submit_ll", "wait", "click home_iv", "click paystatus_sure", "wait");
        assertEquals("SK-0601", text(phone, "item_paystatus_bianhao_tv"));
        assertEquals("未收", text(phone, "item_paystatus_state_tv"));
        phone.run("click item_paystatus_undo_btn", "wait");
        assertEquals("已收", text(phone, "item_paystatus_state_tv"));
    }

    @Test
    public void dayBillsAreListedByDateAddedEditedAndAudited() throws Exception {
        Phone phone = login().run("click main_daybill_tv", "wait");
        assertEquals("2024-05-02", text(phone, "item_daybill_time_tv"));
        // An expense under a second-level subject, from the WeChat account.
        phone.run("click daybill_add", "click daybill_type_ll", "item lv_dialog_list 1",
                "click daybill_kemu_ll", "wait", "item lv_dialog_list 2", "wait", "click daybill_kemu2_ll", "wait",
                "item lv_dialog_list 0", "click daybill_account_ll", "wait", "item lv_dialog_list 3", "click daybill_date_ll");
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2024, 4, 6);
        phone.run("click OK", "type daybill_money_et 30", "click daybill_submit_ll", "wait");
        assertEquals(DaybillListActivity.class, phone.top().getClass());
        assertEquals("2024-05-06", text(phone, "item_daybill_time_tv"));
        assertEquals("交通费", text(phone, "item_daybill_kemu_tv"));

        phone.run("click item_daybill_edit_btn", "type daybill_money_et 35", "click daybill_submit_ll", "wait");
        assertEquals("35.00", text(phone, "item_daybill_money_tv"));
        phone.run("click item_daybill_audit_btn", "wait");
        assertEquals("已审核", text(phone, "item_daybill_state_tv"));
        // The entry moves its account: WeChat's 800 opening less 45 and 35 of expenses.
        AccountInfo info = BillDao.getInstance(phone.top()).getAccountList("1");
        assertEquals("720", info.getData().get(2).getMoney());
        assertEquals("18520.00", info.getTotalMoney());
    }

    @Test
    public void accountsShowTheirBalancesAndTheirSum() throws Exception {
        Phone phone = login().run("click main_account_tv", "wait");
        assertEquals("18555.00", text(phone, "account_totalmoney_tv"));
        assertEquals("现金", text(phone, "item_account_type_tv"));
        assertEquals("2300.00", text(phone, "item_account_money_tv"));
    }

    @Test
    public void walletsShowTheirMoneyAndAreWithdrawnFrom() throws Exception {
        Phone phone = login().run("click bottom_main_user", "click 公司钱包", "wait");
        assertEquals("5878.80", text(phone, "wallet_yue_tv"));
        phone.run("click wallet_withdraw_tr", "click tixian_sure_btn");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        phone.run("type tixian_money_et 5500", "click tixian_sure_btn", "wait");
        assertEquals("提现金额不能大于可提现余额", ShadowToast.getTextOfLatestToast());
        phone.run("type tixian_money_et 378.8", "type tixian_remark_et 五月提现", "click tixian_sure_btn", "wait");
        assertEquals("5500.0", text(phone, "wallet_yue_tv"));
        // The next withdrawal starts from the balance left, and a lone "." is no amount.
        phone.run("click wallet_withdraw_tr");
        assertEquals("5500.0", text(phone, "tixian_yue_tv"));
        phone.run("type tixian_money_et .", "click tixian_sure_btn");
        assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
        phone.run("back", "click wallet_withdraw_record_tr", "wait");
        assertEquals("378.80", text(phone, "item_wd_money_tv"));
        assertEquals("待审核", text(phone, "item_wd_stateStr_tv"));
        // Today's money stream holds only the withdrawal.
        phone.run("click home_iv", "click wallet_money_stream_tr", "click payrecord_startdate_tv", "click OK",
                "click payrecord_search_btn", "wait");
        assertEquals(LocalDate.now() + " ", text(phone, "item_pr_date_tv").substring(0, 11));
        assertEquals("5500.00", text(phone, "item_pr_bdhmoney_tv"));
        assertEquals(1, ((HeaderViewListAdapter) ((ListView) phone.view("payrecord_lv")).getAdapter()).getWrappedAdapter().getCount());

        phone.run("click home_iv", "click home_iv", "click 我的钱包", "wait");
        assertEquals("1250.0", text(phone, "wallet_yue_tv"));
        phone.run("click wallet_transfer_record_tr", "wait");
        assertEquals("450.0", text(phone, "item_tf_money_tv"));
        phone.run("click home_iv", "click wallet_withdraw_tr", "type tixian_money_et 2000", "click tixian_sure_btn", "wait");
        assertEquals("提现金额不能大于钱包余额", ShadowToast.getTextOfLatestToast());
        phone.run("type tixian_money_et 250", "click tixian_sure_btn", "wait");
        assertEquals("1000.0", text(phone, "wallet_yue_tv"));
        phone.run("click wallet_withdraw_record_tr", "wait");
        assertEquals("250.00", text(phone, "item_wd_money_tv"));
    }

    /** A next page of day bills or of the money stream that fails to load is asked for again, not skipped. */
    @Test
    public void aNextPageThatFailsToLoadIsAskedForAgain() throws Exception {
        for (int i = 0; i < 20; i++) {
            server.update("INSERT INTO Finance (CompanyID, Classify, Name, Money, Time) VALUES (1, '收入', '维修收入', 1, '2024-01-01T00:00:00')");
            server.update("INSERT INTO PayRecord (CompanyID, Money, Act, PayTime) VALUES (1, 1, '服务收费', '2024-01-01T00:00:00')");
        }
        Phone phone = login().run("click main_daybill_tv", "wait");
        assertEquals(23, nextPageAfterAFailure(phone, "daybill_lv", "Finance"));
        phone.run("click home_iv", "click bottom_main_user", "click 公司钱包", "wait", "click wallet_money_stream_tr", "wait");
        assertEquals(23, nextPageAfterAFailure(phone, "payrecord_lv", "PayRecord"));
    }

    /** Loads the next page while the table is away, then again once it is back; gives the rows shown. */
    private int nextPageAfterAFailure(Phone phone, String list, String table) throws Exception {
        server.update("ALTER TABLE " + table + " RENAME TO " + table + "0");
        phone.run("scroll " + list + " 20", "click xlistview_footer_content", "wait");
        server.update("ALTER TABLE " + table + "0 RENAME TO " + table);
        phone.run("scroll " + list + " 20", "click xlistview_footer_content", "wait");
        return ((HeaderViewListAdapter) ((ListView) phone.view(list)).getAdapter()).getWrappedAdapter().getCount();
    }
}
