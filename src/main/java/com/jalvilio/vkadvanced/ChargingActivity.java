package com.jalvilio.vkadvanced;

import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.databinding.HomeChargingstandardBinding;
import com.jalvilio.vkadvanced.util.MeasureUtil;

/**
 * 网页界面（收费标准、通知公告、保修政策、故障查询、个人信息、新增配件等）。
 * 启动时传入 "url"：String[]{标题, 网址}。
 */
public class ChargingActivity extends BaseActivity {
    private HomeChargingstandardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HomeChargingstandardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initHead();

        // If the array is missing or has fewer than two entries, the page stays blank with no
        // title.
        String[] url = getIntent().getStringArrayExtra("url");
        binding.chargeHomeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = binding.chargingstandardView;
        // 启动javascript
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 最大进度值为100
                if (newProgress == 100) {
                    // At 100 the bar is hidden. Any lower value shows it again for the next page.
                    binding.chargingstandardProgress.setVisibility(View.GONE);
                } else {
                    binding.chargingstandardProgress.setVisibility(View.VISIBLE);
                    binding.chargingstandardProgress.setProgress(newProgress);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 链接在本界面内打开
                view.loadUrl(url);
                return false;
            }
        });
        if (url != null && url.length >= 2) {
            binding.chargingTv.setText(url[0]);
            webView.loadUrl(url[1]);
        }
        // Registered for the activity's lifetime and removed in onDestroy.
        ActivityList.addActivity(this);
    }

    private void initHead() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.chargeLl.getLayoutParams();
            params.topMargin += MeasureUtil.getTitleHeight(this);
            binding.chargeLl.setLayoutParams(params);
        }
    }

    /**
     * 返回键先在网页内后退，网页不能再后退时关闭界面
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a back press that has history to go back to is consumed. Otherwise the default
        // handling closes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.chargingstandardView.canGoBack()) {
            binding.chargingstandardView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityList.removeActivity(this);
    }
}
