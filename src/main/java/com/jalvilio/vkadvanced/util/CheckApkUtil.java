package com.jalvilio.vkadvanced.util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 检查手机上是否安装了某个应用（如百度地图、高德地图）。
 */
public class CheckApkUtil {

	public static boolean isAvilible(Context context, String packageName) {
		try {
			// Flags 0 is enough because only whether the package is found matters.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
