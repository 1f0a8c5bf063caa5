/*
 * Withdraws money from the company wallet, following the same screen flow as the personal
 * withdrawal but with no bank details. The balance comes from the "yue" extra, the "all" control
 * copies it into the amount field, and confirm checks the amount is non-empty, parseable and above
 * zero. WalletDao.withDrawCom then runs on a background thread with the user's ID, the amount text
 * and the remark. On the UI thread the wait dialog is closed and a ret of "1" returns RESULT_OK
 * with "tixianMoney" before finishing; any other outcome shows a message through showToast.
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
 * Description: 公司提现
 */
public class WalletWithdrawActivity extends BaseActivity implements View.OnClickListener {
    private ImageView home_iv;
    private TextView tixian_yue_tv;
    private TextView tixian_all_tv;
    private EditText tixian_money_et;
    private EditText tixian_remark_et;
    private Button tixian_sure_btn;
    private IDialog waitDialog;

    /**
     * Balance from the "yue" extra, defaulting to 0. It is read before initView so the balance
     * view shows it.
     */
    private double yue = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_withdraw);
        initHead();
        waitDialog = new WaitDialog().create(this).canCancel(true);
        yue = getIntent().getDoubleExtra("yue", 0);
        initView();
        addListener();
        ActivityList.addActivity(this);

    }

    public void initView() {
        home_iv = (ImageView) findViewById(R.id.home_iv);
        tixian_money_et = (EditText) findViewById(R.id.tixian_money_et);
        Editable editable = tixian_money_et.getEditableText();
        // Moves the cursor to the end of any preset amount text.
        tixian_money_et.setSelection(editable.length());

        tixian_yue_tv = (TextView) findViewById(R.id.tixian_yue_tv);
        // Shown via Double.toString, so a balance of 0 reads "0.0".
        tixian_yue_tv.setText(yue+"");
        tixian_all_tv = (TextView) findViewById(R.id.tixian_all_tv);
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
                // A balance of zero or less fills "0.00", which the confirm check rejects.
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
                // final for capture by the background Runnable. The trimmed text itself, not the
                // parsed value, is sent and returned.
                final String money = tixian_money_et.getText().toString().trim();
                if ("".equals(money)) {
                    showToast("请输入提现金额");
                    return;
                }
                double amount;
                try {
                    // Unparseable text such as "1,000" gets the same prompt as empty input.
                    amount = Double.parseDouble(money);
                } catch (NumberFormatException e) {
                    showToast("请输入提现金额");
                    return;
                }
                // Rejects zero and negative amounts; there is no comparison with yue.
                if (amount <= 0) {
                    showToast("提现金额大于0元");
                    return;
                }else{
                    tixian(money,remark);
                }
                break;
        }
    }
    /**
     * 公司钱包提现的网络请求
     *
     * @param money  提现金额
     * @param remark 提现备注
     */
    private void tixian(final String money, final String remark) {
        // Shown before the request starts and dismissed in the UI-thread callback.
        waitDialog.show();
        new Thread(new Runnable() {
            // Outer Runnable field so the inner UI Runnable can read the background thread's
            // result.
            VerificationModel ver = null;

            @Override
            public void run() {
                try {
                    // Company variant of the call, run off the UI thread. An IOException leaves
                    // ver null and leads to the network-failure message.
                    ver = WalletDao.getInstance(WalletWithdrawActivity.this).withDrawCom(DataClass.getUser(WalletWithdrawActivity.this).getID(), money, remark);
                } catch (IOException e) {
                    e.printStackTrace();
                    ver = null;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        waitDialog.dismiss();
                        if (ver != null) {
                            // ret "1" is success: the server message is toasted and the submitted
                            // amount is returned to the caller.
                            if (ver.getRet().equals("1")) {
                                Toast.makeText(WalletWithdrawActivity.this, ver.getMsg(), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent();
                                // The caller receives the amount text exactly as entered, after
                                // trimming.
                                intent.putExtra("tixianMoney", money);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                showToast(ver.getMsg());
                            }
                        } else {
                            showToast("网络故障，请检查网络");
                        }
                    }
                });
            }
        }).start();
    }
}
