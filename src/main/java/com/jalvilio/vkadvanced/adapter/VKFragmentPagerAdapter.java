package com.jalvilio.vkadvanced.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.frag.BaseFragment;

import java.util.ArrayList;

/**
 * 任务详情页和申请页的 ViewPager 适配器，按顺序显示传入的页面。
 */
public class VKFragmentPagerAdapter extends FragmentPagerAdapter {
	private ArrayList<BaseFragment> pages;

	/**
	 * task 由调用方一起传入；各页面的任务数据由第一页的 arguments 和 initDatas 提供，这里不再分发。
	 */
	public VKFragmentPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> pages, Task task) {
		super(fm);
		// The list is kept, not copied. FragmentPagerAdapter calls getItem only for positions
		// whose fragment is not already attached, so later list changes need notifyDataSetChanged.
		this.pages = pages;
	}

	@Override
	public Fragment getItem(int position) {
		return pages.get(position);
	}

	@Override
	public int getCount() {
		return pages.size();
	}
}
