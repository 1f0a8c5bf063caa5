/*
 * Lets the user record a stock-take for one product passed in through the launching intent,
 * comparing the current left count with a new count the user types. The difference is recomputed
 * on every edit and shown beside it. Submit rounds that difference and either finishes at once
 * when it is zero or sends it, with an optional remark, from a background thread through
 * ProductionDao. The remark is edited in InputActivity and comes back through onActivityResult.
 */
package com.jalvilio.vkadvanced;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.Product;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dao.ProductionDao;
import com.jalvilio.vkadvanced.util.MeasureUtil;

import java.io.IOException;

public class ProductCheckActivity extends BaseActivity implements View.OnClickListener {

    private ImageView home_iv;
    private TextView stockcheck_wareTv, stockcheck_partNameTv;
    private TextView stockcheck_countTv, stockcheck_beforeTv, stockcheck_remarkTv;
    private EditText stockcheck_laterEt;
    private Button stockcheck_submitBtn;

    private static final int START_REMARK = 100;
    private Product pa;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partscheck);
        initHead();

        // The launching intent must carry the "StockSearchPart" bundle; the product inside it may
        // be null, and then initData leaves the fields empty.
        Bundle bundle = getIntent().getBundleExtra("StockSearchPart");
        pa = (Product) bundle.get("stockSearchPart");

        initView();
        addListener();
        initData();
        ActivityList.addActivity(this);
    }
    /*-------初始化数据-------*/
    private void initData() {
        if(pa == null){
            return;
        }
        stockcheck_wareTv.setText(pa.getWarehouse());
        stockcheck_partNameTv.setText(pa.getPartDetail().getName());
        stockcheck_beforeTv.setText(String.valueOf(pa.getCountLeave()));
        // The new count starts equal to the current one with the cursor at its end, so the shown
        // difference starts at 0.
        stockcheck_laterEt.setText(String.valueOf(pa.getCountLeave()));
        Editable ea = stockcheck_laterEt.getText();
        stockcheck_laterEt.setSelection(ea.length());
        stockcheck_countTv.setText("0");
    }

    public void initView() {
        home_iv = findViewById(R.id.home_iv);
        stockcheck_wareTv = findViewById(R.id.stockcheck_wareTv);
        stockcheck_partNameTv = findViewById(R.id.stockcheck_partNameTv);
        stockcheck_countTv = findViewById(R.id.stockcheck_countTv);
        stockcheck_beforeTv = findViewById(R.id.stockcheck_beforeTv);
        stockcheck_remarkTv = findViewById(R.id.stockcheck_remarkTv);
        stockcheck_laterEt = findViewById(R.id.stockcheck_laterEt);
        stockcheck_submitBtn = findViewById(R.id.stockcheck_submitBtn);
    }

    public void addListener() {
        home_iv.setOnClickListener(this);
        stockcheck_remarkTv.setOnClickListener(this);
        stockcheck_submitBtn.setOnClickListener(this);
        stockcheck_laterEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The difference is typed count minus countLeave; with countLeave 12, typing 15
                // shows "3.0" and clearing the field shows "-12.0".
                String sb = stockcheck_laterEt.getText().toString();

                if("".equals(sb) || "-".equals(sb)){
                    sb = "0";
                }
                // Other input the keyboard allows that does not parse, such as a lone ".", also
                // counts as 0.
                double count;
                try {
                    count = Double.valueOf(sb) - pa.getCountLeave();
                } catch (NumberFormatException e) {
                    count = 0 - pa.getCountLeave();
                }

                stockcheck_countTv.setText(count + "");
            }
        });
    }

    public void initHead() {
        if (Build.VERSION.SDK_INT >= 19) {
            LinearLayout ll = findViewById(R.id.title_ll);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll
                    .getLayoutParams();
            int statusBarHeight = MeasureUtil.getTitleHeight(this);
            layoutParams.topMargin += statusBarHeight;
            ll.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        switch (vid){
            case R.id.home_iv :
                finish();
                break;
            case R.id.stockcheck_submitBtn:
                // The shown difference is rounded to a whole number before sending, so 2.6 becomes
                // "3" and -0.4 becomes "0".
                double countd = Double.parseDouble(stockcheck_countTv.getText().toString());
                String count = String.valueOf(Math.round(countd));
                String msg = stockcheck_remarkTv.getText().toString();
                // A rounded difference of zero sends nothing but still returns RESULT_OK, so the
                // caller sees it as done.
                if (Double.valueOf(count) == 0) {
                    Toast.makeText(this, "库存无变化！", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                    return;
                }
                // The button stays disabled until the server answer arrives, which blocks a second
                // submit of the same count.
                stockcheck_submitBtn.setEnabled(false);
                addTakeStock(count, msg);
                break;
            case R.id.stockcheck_remarkTv:
                Intent inputIntent = new Intent(this, InputActivity.class);
                // InputActivity gets the current remark, a label, a 300-character limit and a
                // pattern that accepts any non-empty text.
                inputIntent.putExtra("inputBefore",stockcheck_remarkTv.getText());
                inputIntent.putExtra("inputContent","备注");
                inputIntent.putExtra("inputMax",300);
                inputIntent.putExtra("inputRegex","^[\\w\\W]+$");
                startActivityForResult(inputIntent, START_REMARK);
                break;
        }
    }

    /*-------提交-------*/
    private void addTakeStock(final String count, final String msg) {
        new Thread(new Runnable() {
            // Field of the worker runnable so the UI-thread runnable created inside it can read
            // the result after the request.
            VerificationModel ver = null;

            @Override
            public void run() {
                ProductionDao dao = ProductionDao.getInstance(getApplicationContext());
                try {
                    ver = dao.addTakeStock(DataClass.getUser(getApplicationContext()), pa.getPartDetail().getID(), count, pa.getWarehouse(), msg);
                } catch (IOException e) {
                    ver = null;
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed request (IOException) leaves ver null, and then the user is
                        // told the stock-take was not submitted.
                        if (ver == null) {
                            Toast.makeText(ProductCheckActivity.this, "提交失败，请检查网络后重试！", Toast.LENGTH_SHORT).show();
                            stockcheck_submitBtn.setEnabled(true);
                        } else {
                            // A ret of "1" counts as success and finishes with RESULT_OK. Any
                            // other value shows the server's message and re-enables the button for
                            // a retry.
                            if (ver.getRet().equals("1")) {
                                Toast.makeText(ProductCheckActivity.this, ver.getMsg(), Toast.LENGTH_SHORT).show();
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                Toast.makeText(ProductCheckActivity.this, ver.getMsg(), Toast.LENGTH_SHORT).show();
                                stockcheck_submitBtn.setEnabled(true);
                            }
                        }
                    }
                });
            }
        }).start();
    }
    /*-------回调-------*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return from the remark input is handled, and a missing "inputBack"
        // extra leaves the remark empty.
        if(resultCode == RESULT_OK){
            switch (requestCode) {
                case START_REMARK:
                    String temp = data.getExtras().getString("inputBack", "");
                    stockcheck_remarkTv.setText(temp);
                    stockcheck_remarkTv.setSelected(true);
                    break;
            }
        }
    }
}
