package com.jalvilio.vkadvanced;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.StockSearchPart;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dao.PartInventDao;
import com.jalvilio.vkadvanced.databinding.ActivityPartscheck2Binding;
import com.jalvilio.vkadvanced.util.MeasureUtil;

import java.io.IOException;

/**
 * 配件盘点：录入一个仓库中某配件的实盘数量，把与账面数量的差额作为盘点提交。
 * 与产品盘点 ProductCheckActivity 相同，配件由 "StockSearchPart" Bundle 中的 "stockSearchPart" 传入。
 */
public class PartsCheckActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the remark input screen; onActivityResult only accepts results that carry
     * this code.
     */
    private static final int START_REMARK = 100;
    private ActivityPartscheck2Binding binding;
    private StockSearchPart pa;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPartscheck2Binding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initHead();

        Bundle bundle = getIntent().getBundleExtra("StockSearchPart");
        // The part arrives as a Serializable inside a nested Bundle. A missing Bundle or a missing
        // entry leaves pa null.
        pa = bundle == null ? null : (StockSearchPart) bundle.getSerializable("stockSearchPart");
        // Every later method reads pa without a null check, so the screen closes before any view
        // is filled or listener attached.
        if (pa == null) {
            finish();
            return;
        }
        binding.titleTv.setText("配件盘点");
        addListener();
        initData();
        ActivityList.addActivity(this);
    }

    /*-------初始化数据-------*/
    private void initData() {
        binding.stockcheckWareTv.setText(pa.getWarehouse());
        binding.stockcheckPartNameTv.setText(pa.getPartDetail().getName());
        binding.stockcheckBeforeTv.setText(String.valueOf(pa.getCountLeave()));
        // 实盘数量默认等于账面数量，差额为 0
        binding.stockcheckLaterEt.setText(String.valueOf(pa.getCountLeave()));
        // Puts the cursor after the prefilled count so that typing edits from the end.
        binding.stockcheckLaterEt.setSelection(binding.stockcheckLaterEt.getText().length());
        binding.stockcheckCountTv.setText("0");
    }

    private void addListener() {
        binding.homeIv.setOnClickListener(this);
        binding.stockcheckRmarksLl.setOnClickListener(this);
        binding.stockcheckSubmitBtn.setOnClickListener(this);
        binding.stockcheckLaterEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String sb = s.toString();
                // 空白或只输入了负号时按 0 计算
                if ("".equals(sb) || "-".equals(sb)) {
                    sb = "0";
                }
                try {
                    // Difference = counted minus book. With a book count of 12, typing 9.5 shows
                    // -2.5, and an empty field shows -12.0.
                    double count = Double.parseDouble(sb) - pa.getCountLeave();
                    binding.stockcheckCountTv.setText(count + "");
                } catch (NumberFormatException e) {
                    binding.stockcheckCountTv.setText("0");
                }
            }
        });
    }

    private void initHead() {
        if (Build.VERSION.SDK_INT >= 19) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.titleLl.getLayoutParams();
            layoutParams.topMargin += MeasureUtil.getTitleHeight(this);
            binding.titleLl.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_iv:
                finish();
                break;
            case R.id.stockcheck_submitBtn:
                // 差额取整后提交
                String count = String.valueOf(Math.round(Double.parseDouble(binding.stockcheckCountTv.getText().toString())));
                // A difference that rounds to zero, such as 0.4, sends no request but still
                // returns RESULT_OK, so the list screen refreshes.
                if ("0".equals(count)) {
                    Toast.makeText(this, "库存无变化！", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();
                    return;
                }
                addTakeStock(count, binding.stockcheckRemarkTv.getText().toString());
                break;
            case R.id.stockcheck_rmarks_ll:
                Intent inputIntent = new Intent(this, InputActivity.class);
                // InputActivity is prefilled with the current remark. The regex accepts any
                // non-empty text of up to 300 characters.
                inputIntent.putExtra("inputBefore", binding.stockcheckRemarkTv.getText());
                inputIntent.putExtra("inputContent", "备注");
                inputIntent.putExtra("inputMax", 300);
                inputIntent.putExtra("inputRegex", "^[\\w\\W]+$");
                startActivityForResult(inputIntent, START_REMARK);
                break;
        }
    }

    /*-------提交-------*/
    private void addTakeStock(final String count, final String msg) {
        // Blocks a second submission while the request runs. The button is re-enabled on the UI
        // thread whatever the outcome.
        binding.stockcheckSubmitBtn.setEnabled(false);
        new Thread(new Runnable() {
            // Stays null when addTakeStock throws IOException. The UI callback treats null as a
            // network failure.
            VerificationModel ver = null;

            @Override
            public void run() {
                try {
                    ver = PartInventDao.getInstance(getApplicationContext()).addTakeStock(
                            DataClass.getUser(getApplicationContext()), pa.getPartDetail().getID(),
                            count, pa.getWarehouse(), msg);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        binding.stockcheckSubmitBtn.setEnabled(true);
                        if (ver == null) {
                            Toast.makeText(PartsCheckActivity.this, "网络不给力，请稍后再试！", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Toast.makeText(PartsCheckActivity.this, ver.getMsg(), Toast.LENGTH_SHORT).show();
                        // Only ret "1" closes the screen. Any other reply shows the server message
                        // and leaves the form open for another try.
                        if ("1".equals(ver.getRet())) {
                            setResult(RESULT_OK);
                            finish();
                        }
                    }
                });
            }
        }).start();
    }

    /*-------回调-------*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled input leaves the existing remark unchanged.
        if (resultCode == RESULT_OK && requestCode == START_REMARK && data != null) {
            binding.stockcheckRemarkTv.setText(data.getStringExtra("inputBack"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityList.removeActivity(this);
    }
}
