/*
 * Application class that, on startup, turns logging on, sets the release flag, starts Bugly crash
 * reporting, sets image settings and initializes the Universal Image Loader singleton. It also
 * keeps the application Context and WindowManager in static fields for code without a Context.
 * Those fields are null until onCreate runs.
 */
package com.jalvilio.vkadvanced;

import android.content.Context;
import android.os.Environment;
import android.view.WindowManager;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.image.util.ImageContants;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.bugly.crashreport.CrashReport;
import com.jalvilio.vkadvanced.util.LogUtil;

public class VKAdvanceApp extends MultiDexApplication {
	public static boolean isRelease;
	private static Context context;
	private static WindowManager wm;

	@Override
	public void onCreate() {
		super.onCreate();

		LogUtil.isLog = true;
		isRelease = true;
		context = getApplicationContext();
		wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

		//bugly
		CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);

		this.initImageContants();

		//初始化imageloader
		ImageLoaderConfiguration configuration = ImageLoaderConfiguration.createDefault(this);
		ImageLoader.getInstance().init(configuration);
	}

	/**
	 * 初始化图片参数
	 */
	private void initImageContants() {
		// Builds image settings with a folder under external storage; the created object is not
		// kept here.
		new ImageContants(9, Environment.getExternalStorageDirectory() + "/com.vk/myimage/",
				"确定", true);
	}

	public static Context getContext() {
		return context;
	}

	public static WindowManager getWindowManager() {
		return wm;
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Installs MultiDex in attachBaseContext, which runs before onCreate, so classes in
		// secondary dex files can load during startup.
		MultiDex.install(base);
	}
}
