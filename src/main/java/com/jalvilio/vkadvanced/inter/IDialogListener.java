/*
 * Single no-argument callback, refreshPriorityUI, that the implementer answers by updating its UI.
 */
package com.jalvilio.vkadvanced.inter;

/**
 * 当Dialog的某个操作成功后会回调这里，这里是改变UI界面
 *
 */
public interface IDialogListener {
	public void refreshPriorityUI();
}
