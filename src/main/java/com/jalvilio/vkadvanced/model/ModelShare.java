package com.jalvilio.vkadvanced.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalvilio.vkadvanced.inter.IModelLocal;

import java.util.HashMap;
import java.util.Map;

/**
 * 以 SharedPreferences 保存的本地数据, 一个名字对应一个文件。
 * 值可以是 String、Boolean、Integer、Long 或 Float, 其他类型按 toString() 存为 String, null 表示删除该项。
 */
public class ModelShare implements IModelLocal<Map<String, Object>> {

	private final SharedPreferences sp;

	public ModelShare(Context context, String name) {
		// With MODE_PRIVATE only this app can read the file.
		sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	@Override
	public void setObj(String tag, Object data) {
		SharedPreferences.Editor editor = sp.edit();
		put(editor, tag, data);
		// apply writes to disk in the background, but reads through sp see the new value at once.
		editor.apply();
	}

	@Override
	public Object getObj(String tag) {
		// Returns the boxed type that was stored, or null when the tag is absent.
		return sp.getAll().get(tag);
	}

	/**
	 * 用 data 替换全部已存的数据。
	 */
	@Override
	public void setData(Map<String, Object> data) {
		// The editor applies clear before the puts, so keys missing from data are removed and keys
		// in data are kept.
		SharedPreferences.Editor editor = sp.edit().clear();
		for (Map.Entry<String, Object> entry : data.entrySet()) {
			put(editor, entry.getKey(), entry.getValue());
		}
		editor.apply();
	}

	/**
	 * 全部已存的数据(副本, 可以修改后交给 setData); 没有数据时为空表。
	 */
	@Override
	public HashMap<String, Object> getData() {
		return new HashMap<String, Object>(sp.getAll());
	}

	private static void put(SharedPreferences.Editor editor, String key, Object value) {
		if (value == null) {
			editor.remove(key);
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else {
			// Any other type comes back as text; for example, a Double 1.5 is read back as the
			// String "1.5".
			editor.putString(key, value.toString());
		}
	}
}
