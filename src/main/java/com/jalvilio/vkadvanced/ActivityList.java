/*
 * Keeps a static list of weak references to registered activities, so they can be finished all at
 * once or by type without being kept alive. Activities are added on registration and removed by
 * identity. References whose activity has already been collected stay in the list and are skipped
 * by every loop.
 */
package com.jalvilio.vkadvanced;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * 列表的保存等操作
 */
public class ActivityList {
	//当前的Activity的链表
	private static ArrayList<WeakReference<Activity>> activities = new ArrayList<>();

	//添加
	public static void addActivity(Activity activity) {
		// Adding the same activity twice stores two references, and removeActivity then removes
		// both of them.
		activities.add(new WeakReference<>(activity));
	}

	//移除指定的Activity
	public static void removeActivity(Activity activity) {
		if (activities == null || activities.size() == 0) {
			return;
		}
		Iterator<WeakReference<Activity>> iterator = activities.iterator();
		while (iterator.hasNext()) {
			WeakReference<Activity> reference = iterator.next();
			// Matching is by identity, and a cleared reference never matches, so removal never
			// drops it.
			if (reference.get() != null && reference.get() == activity) {
				iterator.remove();
			}
		}
	}

	//将所有的Activity结束掉
	public static void finishAllActivity() {

		if (activities == null || activities.size() == 0) {
			return;
		}
		// finish only requests closing; removals that onDestroy makes happen later, outside this
		// loop.
		for (WeakReference<Activity> reference : activities) {
			if (reference.get() != null) {
				reference.get().finish();
			}
		}
	}

	public static void finishLoginActivity() {
		if (activities == null || activities.size() == 0) {
			return;
		}
		for (WeakReference<Activity> reference : activities) {
			// Every registered instance of the class is finished, not only the newest one.
			if (reference.get() != null && reference.get() instanceof LoginActivity) {
				reference.get().finish();
			}
		}
	}

	public static void finishAddStorageActivity() {
		if (activities == null || activities.size() == 0) {
			return;
		}
		for (WeakReference<Activity> reference : activities) {
			if (reference.get() != null && reference.get() instanceof AddStorageActivity) {
				reference.get().finish();
			}
		}
	}

	public static void finishAddWareChangeActivity() {
		if (activities == null || activities.size() == 0) {
			return;
		}
		for (WeakReference<Activity> reference : activities) {
			if (reference.get() != null && reference.get() instanceof AddWareChangeActivity) {
				reference.get().finish();
			}
		}
	}

	public static void finishAddSellOrderActivity() {
		if (activities == null || activities.size() == 0) {
			return;
		}
		for (WeakReference<Activity> reference : activities) {
			if (reference.get() != null && reference.get() instanceof AddSellOrderActivity) {
				reference.get().finish();
			}
		}
	}

}
