/*
 * Fluent dialog builder: create, delayDismiss and canCancel each return IDialog, so calls chain
 * before show or dismiss.
 */
package com.jalvilio.vkadvanced.inter;

import android.app.Activity;

/**
 * 用于构建Dialog
 *
 */
public interface IDialog {
	public IDialog create(Activity content);
	/**
	 * @param delay 延迟的时间
	 */
	public IDialog delayDismiss(int delay);
	public IDialog canCancel(boolean cancel);
	public void show();
	public void dismiss();
}
