package com.jalvilio.vkadvanced.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 把权限名转成给用户看的名称，用于申请权限时的说明文字。同一类权限只列一次（如读、写存储都是“存储”）。
 */
public class PermissionUtil {
	private static final Map<String, String> NAMES = new HashMap<String, String>();

	static {
		NAMES.put(Manifest.permission.CAMERA, "相机");
		NAMES.put(Manifest.permission.READ_EXTERNAL_STORAGE, "存储");
		// Read and write share one name, so the de-duplication below lists storage only once.
		NAMES.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储");
		NAMES.put(Manifest.permission.ACCESS_FINE_LOCATION, "定位");
		NAMES.put(Manifest.permission.ACCESS_COARSE_LOCATION, "定位");
		NAMES.put(Manifest.permission.CALL_PHONE, "电话");
		NAMES.put(Manifest.permission.READ_PHONE_STATE, "电话");
		NAMES.put(Manifest.permission.RECORD_AUDIO, "麦克风");
	}

	public static List<String> transformText(Context context, String... permissions) {
		// No arguments give an empty list.
		return transformText(context, Arrays.asList(permissions));
	}

	/**
	 * 不在上表中的权限使用系统给出的权限标签，系统也没有时使用权限名本身。
	 */
	public static List<String> transformText(Context context, List<String> permissions) {
		List<String> names = new ArrayList<String>();
		PackageManager pm = context.getPackageManager();
		for (String permission : permissions) {
			String name = NAMES.get(permission);
			if (name == null) {
				try {
					// The label comes in the device language. An unknown permission name throws,
					// and the raw name is used instead.
					name = pm.getPermissionInfo(permission, 0).loadLabel(pm).toString();
				} catch (PackageManager.NameNotFoundException e) {
					name = permission;
				}
			}
			// First-seen order is kept and repeats are dropped.
			if (!names.contains(name)) {
				names.add(name);
			}
		}
		return names;
	}
}
