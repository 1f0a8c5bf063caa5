/*
 * Callback pair: show takes the target View, hide takes no argument.
 */
package com.jalvilio.vkadvanced.inter;

import android.view.View;

public interface HideKeyBoardListener {
	public void show(View v);
	public void hide();// 隐藏键盘
}
