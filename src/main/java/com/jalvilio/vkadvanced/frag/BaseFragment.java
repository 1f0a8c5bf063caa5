/*
 * Base class for the app's fragments, giving empty defaults for the update hook and the task data
 * setup methods so that subclasses override only those they need.
 */
package com.jalvilio.vkadvanced.frag;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.bean.WechatTask;
import com.jalvilio.vkadvanced.inter.UpdateFragmentListener;

public abstract class BaseFragment extends Fragment implements UpdateFragmentListener{

	/**
	 * fragment更新方法
	 */
	@Override
	public void update(){};

    /**
     * 任务及用户信息初始化方法
     * @param item
     * @param act
     */
    public void initDatas(Task item, Activity act){};
    /**
     * Empty default like initDatas, taking a WechatTask instead of a Task.
     */
    public void initWeChatDatas(WechatTask item, Activity act){};

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}
}
