package com.jalvilio.vkadvanced;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.WaiterPos;
import com.jalvilio.vkadvanced.databinding.ActivityWaitersBinding;
import com.jalvilio.vkadvanced.util.MeasureUtil;

import java.util.List;

/**
 * 师傅位置地图（首页"师傅状态"）。启动时传入 "WaiterPos" Bundle，其中 "waiterPos" 是师傅位置列表；
 * 右上角进入地图查询（MapSearchActivity）。
 */
public class WaitersActivity extends BaseActivity implements View.OnClickListener {
    private ActivityWaitersBinding binding;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWaitersBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initHead();
        binding.naviUserHomeIv.setOnClickListener(this);
        binding.mapSearch.setOnClickListener(this);

        Bundle bundle = getIntent().getBundleExtra("WaiterPos");
        // A missing Bundle or list gives a count of 0. The toast still shows 0, and the map has no
        // markers.
        List<WaiterPos> waiterPos = bundle == null ? null : (List<WaiterPos>) bundle.getSerializable("waiterPos");
        int count = waiterPos == null ? 0 : waiterPos.size();
        Toast.makeText(this, "共有" + count + "位师傅的位置", Toast.LENGTH_SHORT).show();
        // 每位师傅一个标记: 在其位置上, 标题为姓名, 说明为上报时间
        binding.userMap.onCreate(savedInstanceState);
        AMap map = binding.userMap.getMap();
        for (int i = 0; i < count; i++) {
            WaiterPos pos = waiterPos.get(i);
            map.addMarker(new MarkerOptions().position(new LatLng(pos.getLat(), pos.getLng()))
                    .title(pos.getName()).snippet(pos.getAddTime()));
        }
        ActivityList.addActivity(this);
    }

    private void initHead() {
        // KITKAT is API 19, the same threshold the other screens use for the title margin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) binding.naviUserLl.getLayoutParams();
            lp.topMargin += MeasureUtil.getTitleHeight(this);
            binding.naviUserLl.setLayoutParams(lp);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.navi_user_home_iv:
                finish();
                break;
            case R.id.map_search:
                startActivity(new Intent(this, MapSearchActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.userMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.userMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map keep its own state across recreation. It is restored through
        // onCreate(savedInstanceState).
        binding.userMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map's resources. The map must not be used after this call.
        binding.userMap.onDestroy();
        ActivityList.removeActivity(this);
    }
}
