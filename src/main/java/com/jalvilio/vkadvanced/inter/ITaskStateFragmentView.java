/*
 * IView plus head setup and task counts delivered as a TaskRemind list.
 */
package com.jalvilio.vkadvanced.inter;

import com.jalvilio.vkadvanced.bean.TaskRemind;

import java.util.List;

public interface ITaskStateFragmentView extends IView {
	public void initHead();
	public void initTaskCount(List<TaskRemind> taskReminds);
}
