/*
 * Row-editing callback like ChangeContentListener minus its dialog, product-classify and waiter
 * hooks: opens input screens or lists and reports row and content.
 */
package com.jalvilio.vkadvanced.inter;

import android.content.Intent;

import com.jalvilio.vkadvanced.bean.KeyValuePair;

import java.util.List;

// 弹出修改view后，退出界面时进行回调
public interface ChangeContentListener2 {
	 
	public void startInputForResult(int inputType, Intent i);// 点击后进入输入界面
	public int getPos();// 返回修改哪行的pos
	public Object getChange();// 返回每行类型+内容
	public void startList(List<KeyValuePair> lists);
}
