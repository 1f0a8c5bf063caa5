package com.jalvilio.vkadvanced.util;

import android.app.Activity;
import android.widget.Toast;

import com.jalvilio.vkadvanced.bean.KeyValuePair;

import java.util.List;

/**
 * 输入检查。
 */
public class CheckInputUtil {

	/**
	 * 是否为数字（可带负号和小数部分），如 "3"、"-1.5"；null 和空串不是。
	 */
	public static boolean isDoubleNum(String str) {
		// Trimmed first, so " 2 " passes; "1.", ".5", "+1" and "1e3" do not.
		return str != null && str.trim().matches("-?\\d+(\\.\\d+)?");
	}

	/**
	 * 依次检查每对的值（Value），遇到第一个空值时提示该对的文字（Text）并返回 true；全部有值时返回 false。
	 */
	public boolean isEmpty(List<KeyValuePair> list, Activity activity) {
		for (KeyValuePair pair : list) {
			// Spaces alone count as empty. Checking stops at the first one, so only one toast
			// shows.
			if (pair.getValue() == null || pair.getValue().trim().isEmpty()) {
				Toast.makeText(activity, pair.getText(), Toast.LENGTH_SHORT).show();
				return true;
			}
		}
		return false;
	}
}
