/*
 * Generic screen that shows the activity_base layout with a home icon that closes it, and
 * registers itself in ActivityList on creation.
 */
package com.jalvilio.vkadvanced;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvilio.vkadvanced.util.MeasureUtil;

public class BaseActivity extends com.jalvilio.vkadvanced.base.BaseActivity implements View.OnClickListener, com.jalvilio.vkadvanced.inter.IView {
    private ImageView home_iv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        ActivityList.addActivity(this);
    }

    @Override
    public void initView() {
        home_iv = findViewById(R.id.home_iv);
    }

    @Override
    public void addListener() {
        home_iv.setOnClickListener(this);

    }

    /**
     * Adds the title height to title_ll's top margin on KitKat and later. It needs the content
     * view already set, because it looks up title_ll.
     */
    public void initHead() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout ll = findViewById(R.id.title_ll);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll.getLayoutParams();
            int titleHeight = MeasureUtil.getTitleHeight(this);
            layoutParams.topMargin += titleHeight;
            ll.setLayoutParams(layoutParams);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_iv:
                finish();
                break;
        }
    }
}
