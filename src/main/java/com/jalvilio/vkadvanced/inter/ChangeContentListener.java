/*
 * Callback contract a row-editing view uses to open a dialog, an input screen, a key-value list or
 * a waiter dialog, and to report which row changed and its new content.
 */
package com.jalvilio.vkadvanced.inter;

import android.content.Intent;

import com.jalvilio.vkadvanced.bean.KeyValuePair;

import java.util.List;

// 弹出修改view后，退出界面时进行回调
public interface ChangeContentListener {
	public void startDialog(int index);// 点击后弹出对话框
	public void startInputForResult(int inputType, Intent i);// 点击后进入输入界面
	public int getPos();// 返回修改哪行的pos
	public Object getChange();// 返回每行类型+内容
	public void startList(List<KeyValuePair> lists);
	public String getProductClassify();//获取所选产品的所属类别
	public void startWaitersDialog(String type);
}
