package com.amap.navi.demo.util;

import android.app.Activity;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.navi.demo.inter.IGpsLocation;
import com.amap.navi.demo.service.GpsService;

/**
 * 高德连续定位：每次定位成功就通过 GpsService.submit 上报位置。
 */
public class AmapGpsLocation implements IGpsLocation {
	/** 上报间隔：1 分钟 */
	private static final long INTERVAL = 60 * 1000;

	private AMapLocationClient locationClient;

	private final AMapLocationListener locationListener = new AMapLocationListener() {
		@Override
		public void onLocationChanged(AMapLocation location) {
			if (location == null) {
				return;
			}
			if (location.getErrorCode() == 0) {
				GpsService.submit(location.getLatitude(), location.getLongitude(), location.getAddress());
			} else {
				Log.e("定位", "location Error, ErrCode:" + location.getErrorCode()
						+ ", errInfo:" + location.getErrorInfo());
			}
		}
	};

	@Override
	public void start(Activity ac) {
		stop();
		try {
			locationClient = new AMapLocationClient(ac.getApplicationContext());
		} catch (Exception e) {
			Log.e("定位", "定位初始化失败" + e.getMessage());
			return;
		}
		AMapLocationClientOption option = new AMapLocationClientOption();
		option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
		option.setOnceLocation(false);
		option.setInterval(INTERVAL);
		locationClient.setLocationOption(option);
		locationClient.setLocationListener(locationListener);
		locationClient.startLocation();
	}

	@Override
	public void stop() {
		if (locationClient != null) {
			locationClient.stopLocation();
			locationClient.onDestroy();
			locationClient = null;
		}
	}
}
