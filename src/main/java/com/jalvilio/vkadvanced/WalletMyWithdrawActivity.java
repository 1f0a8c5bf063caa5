/*
 * Withdraws money from the user's own wallet. The balance ("yue") and the bank name, holder and
 * account arrive as Intent extras and are shown read-only. The "all" control fills in the whole
 * balance. Confirm checks that the amount parses and is above zero, then calls
 * WalletDao.withDrawMy on a background thread with the user's ID, the amount text and the remark.
 * The result is handled on the UI thread: a ret of "1" returns RESULT_OK with the amount under
 * "tixianMoney" and closes the screen; otherwise a message is shown.
 */
package com.jalvilio.vkadvanced;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dao.WalletDao;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.util.MeasureUtil;

import java.io.IOException;

/**
 * Description: 我的钱包提现
 */
public class WalletMyWithdrawActivity extends BaseActivity implements View.OnClickListener {
    private ImageView home_iv;
    private TextView tixian_yue_tv;
    private TextView tixian_all_tv;
    private EditText tixian_money_et;
    private EditText tixian_remark_et;
    private Button tixian_sure_btn;
    private IDialog waitDialog;

    /**
     * Balance read from the "yue" extra, which defaults to 0 when absent. It is used for display
     * and for the "all" shortcut.
     */
    private double yue = 0;
    private TextView tixian_bankName_tv;
    private TextView tixian_bankUserName_tv;
    private TextView tixian_bankAccount_tv;

    private String BankName ="";
    private String BankUserName="";
    private String BankAccount="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_my_withdraw);

        initHead();
        waitDialog = new WaitDialog().create(this).canCancel(true);
        // The extras are read before initView because initView writes the balance and bank details
        // into the views.
        yue = getIntent().getDoubleExtra("yue", 0);

        BankName = getIntent().getStringExtra("BankName");
        BankUserName = getIntent().getStringExtra("BankUserName");
        BankAccount = getIntent().getStringExtra("BankAccount");
        initView();
        addListener();

        ActivityList.addActivity(this);

    }

    public void initView() {
        home_iv = (ImageView) findViewById(R.id.home_iv);
        tixian_money_et = (EditText) findViewById(R.id.tixian_money_et);
        Editable editable = tixian_money_et.getEditableText();
        // Puts the cursor at the end of any text the field already has.
        tixian_money_et.setSelection(editable.length());

        tixian_yue_tv = (TextView) findViewById(R.id.tixian_yue_tv);
        // Concatenation formats the double as Double.toString, so 1234.5 shows "1234.5" and 0
        // shows "0.0".
        tixian_yue_tv.setText(yue+"");
        tixian_all_tv = (TextView) findViewById(R.id.tixian_all_tv);

        tixian_bankName_tv = (TextView) findViewById(R.id.tixian_bankName_tv);
        tixian_bankUserName_tv = (TextView) findViewById(R.id.tixian_bankUserName_tv);
        tixian_bankAccount_tv = (TextView) findViewById(R.id.tixian_bankAccount_tv);
        tixian_bankName_tv.setText(BankName);
        tixian_bankUserName_tv.setText(BankUserName);
        tixian_bankAccount_tv.setText(BankAccount);


        tixian_remark_et = (EditText) findViewById(R.id.tixian_remark_et);
        tixian_sure_btn = (Button) findViewById(R.id.tixian_sure_btn);
    }

    public void addListener() {
        home_iv.setOnClickListener(this);
        tixian_all_tv.setOnClickListener(this);
        tixian_sure_btn.setOnClickListener(this);
    }

    public void initHead() {
        if (Build.VERSION.SDK_INT >= 19) {
            LinearLayout title_ll = (LinearLayout) findViewById(R.id.title_ll);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) title_ll.getLayoutParams();
            int titleHeight = MeasureUtil.getTitleHeight(this);
            layoutParams.topMargin += titleHeight;
            title_ll.setLayoutParams(layoutParams);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_iv:
                finish();
                break;
            case R.id.tixian_all_tv:
                // With no positive balance the field gets "0.00", which the confirm check then
                // rejects as not above zero.
                if(yue>0){
                    tixian_money_et.setText(yue+"");
                }else{
                    tixian_money_et.setText("0.00");
                }
                Editable editable = tixian_money_et.getEditableText();
                tixian_money_et.setSelection(editable.length());
                break;
            case R.id.tixian_sure_btn:
                String remark = tixian_remark_et.getText().toString().trim();
                // final so the background Runnable can capture it. The trimmed text, not the
                // parsed double, is what gets sent and returned: "10.50" stays "10.50".
                final String money = tixian_money_et.getText().toString().trim();
                if ("".equals(money)) {
                    Toast.makeText(this, "请输入提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                double amount;
                try {
                    // Text such as "abc" or "1.2.3" fails to parse and gets the same prompt as
                    // empty input.
                    amount = Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    Toast.makeText(this, "请输入提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only positivity is checked here; the amount is not compared with yue.
                if (amount <= 0) {
                    Toast.makeText(this, "提现金额大于0元", Toast.LENGTH_SHORT).show();
                    return;
                }
               tixian(money,remark);
                break;
        }
    }
    /**
     * 我的钱包提现的网络请求
     *
     * @param money  提现金额
     * @param remark 提现备注
     */
    private void tixian(final String money, final String remark) {
        // Shown before the thread starts and dismissed in the UI-thread callback.
        waitDialog.show();
        new Thread(new Runnable() {
            // A field of the outer Runnable, so the inner UI Runnable can read what the background
            // thread assigned.
            VerificationModel ver = null;

            @Override
            public void run() {

                try {
                    // Blocking network call, so it runs off the UI thread. An IOException leaves
                    // ver null, which leads to the network-failure toast.
                    ver = WalletDao.getInstance(WalletMyWithdrawActivity.this).withDrawMy(DataClass.getUser(WalletMyWithdrawActivity.this).getID(), money, remark);
                } catch (IOException e) {
                    e.printStackTrace();
                    ver = null;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // onDestroy sets waitDialog to null, so a reply that arrives after
                        // destruction shows nothing and does not finish the activity.
                        if (waitDialog == null) {
                            return;
                        }
                        waitDialog.dismiss();
                        if (ver != null) {
                            // ret "1" means success. The server's message is shown whether or not
                            // the call succeeded.
                            if (ver.getRet().equals("1")) {
                                Toast.makeText(WalletMyWithdrawActivity.this, ver.getMsg(), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                // Returns the submitted amount text to the caller along with
                                // RESULT_OK.
                                intent.putExtra("tixianMoney", money);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                Toast.makeText(WalletMyWithdrawActivity.this, ver.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(WalletMyWithdrawActivity.this, "网络故障，请检查网络", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (waitDialog != null) {
            // Dismissing and nulling the dialog here is what the UI-thread callback checks for.
            waitDialog.dismiss();
            waitDialog = null;
        }
        ActivityList.removeActivity(this);
    }
}
