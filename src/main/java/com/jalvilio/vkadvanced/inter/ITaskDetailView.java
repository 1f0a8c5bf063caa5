/*
 * IView contract taking a Task and CollectInfo, launching a given Intent, receiving a KeyValuePair
 * list and boolean outcome for turning, a feed count, a hang-on cancel and toast text.
 */
package com.jalvilio.vkadvanced.inter;

import android.content.Intent;

import com.jalvilio.vkadvanced.bean.CollectInfo;
import com.jalvilio.vkadvanced.bean.KeyValuePair;
import com.jalvilio.vkadvanced.bean.Task;

import java.util.List;

public interface ITaskDetailView extends IView {
	public void initHead();
	public void setTask(Task task);
	public void setCollect(CollectInfo info);
	public void startIntent(Intent intent);
	public void setTurnList(List<KeyValuePair> list);
	public void setTurnResult(boolean isSuccess);
	public void setFeedCount(int count);
	public void cancleHangOn();
	public void showToast(String str);
}
