/*
 * Shows part applications on two swipeable pages in a ViewPager, with two tab buttons, a label
 * under the active tab and a home icon. onCreateView inflates the layout and keeps the root, and
 * onActivityCreated then looks up the child views in it and builds the pages, so it relies on
 * onCreateView having run first. A tab click moves the pager, and onPageSelected then syncs the
 * labels, the button states and nowPage, and refreshes that page. update() from outside is passed
 * on to whichever page nowPage names.
 */
package com.jalvilio.vkadvanced.frag;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.adapter.VKFragmentPagerAdapter;
import com.jalvilio.vkadvanced.bean.PartAudit;
import com.jalvilio.vkadvanced.inter.FragmentHomeListener;
import com.jalvilio.vkadvanced.util.MeasureUtil;

import java.util.ArrayList;
import java.util.List;

public class ApplyPartFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {

	/**
	 * Set only when the host activity implements FragmentHomeListener and null otherwise, so
	 * onClick checks it before calling selectHome.
	 */
	private FragmentHomeListener listener;
	private ImageView home_iv;
	private ViewPager apply_vp;
	private TextView apply_now_tv, apply_recent_tv;
	private Button apply_now_btn, apply_recent_btn;
	/**
	 * Index of the visible page, 0 or 1. It starts at 0, only onPageSelected changes it, and
	 * update() reads it.
	 */
	private int nowPage;
	private View view;

	private BaseFragment page1, page2;
	private List<BaseFragment> pages;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof FragmentHomeListener) {
			listener = (FragmentHomeListener) activity;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Inflated with a null parent, so the layout params of the root element are not applied
		// against the container.
		view = inflater.inflate(R.layout.fragment_apply_parts, null);

        // From KitKat on, the top margin grows by the height MeasureUtil.getTitleHeight returns,
        // e.g. a margin of 8 plus a height of 50 gives 58.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout apply_ll = (LinearLayout) view.findViewById(R.id.apply_ll);

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) apply_ll.getLayoutParams();

            int TitleHeight = MeasureUtil.getTitleHeight(getActivity());
            params.topMargin = params.topMargin + TitleHeight;

            apply_ll.setLayoutParams(params);
        }

		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		home_iv = view.findViewById(R.id.home_iv);
		apply_vp = view.findViewById(R.id.apply_vp);
		apply_now_tv = view.findViewById(R.id.apply_now_tv);
		apply_recent_tv = view.findViewById(R.id.apply_recent_tv);
		apply_now_btn = view.findViewById(R.id.apply_now_btn);
		apply_recent_btn = view.findViewById(R.id.apply_recent_btn);

		// Page 0 is the pager's first item and onPageSelected is not fired for it, so its button
		// is marked selected here.
		apply_now_btn.setSelected(true);
		addPages();

		home_iv.setOnClickListener(this);
		apply_now_btn.setOnClickListener(this);
		apply_recent_btn.setOnClickListener(this);

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		// Labels and button states switch together, so only the chosen tab looks active; indexes
		// other than 0 and 1 change nothing.
		if (arg0 == 0) {
			nowPage = 0;
			apply_now_tv.setVisibility(View.VISIBLE);
			apply_recent_tv.setVisibility(View.INVISIBLE);

			apply_now_btn.setSelected(true);
			apply_recent_btn.setSelected(false);

			page1.update();
		} else if (arg0 == 1) {
			nowPage = 1;
			apply_recent_tv.setVisibility(View.VISIBLE);
			apply_now_tv.setVisibility(View.INVISIBLE);

			apply_now_btn.setSelected(false);
			apply_recent_btn.setSelected(true);

			page2.update();
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.home_iv) {
			if (listener != null) {
				listener.selectHome();
			}
		} else if (id == R.id.apply_now_btn) {
			// Changing the item fires onPageSelected, which updates the tab state, so this handler
			// does not set it itself.
			apply_vp.setCurrentItem(0);
		} else if (id == R.id.apply_recent_btn) {
			apply_vp.setCurrentItem(1);
		}
	}

	/**
	 * 当前申请: 待处理的配件申请; 最近申请: 全部配件申请。
	 */
	private void addPages() {
		page1 = ApplyPartPageFragment.newInstance(PartAudit.State2Type.HOLDON);
		page2 = ApplyPartPageFragment.newInstance("");
		ArrayList<BaseFragment> list = new ArrayList<BaseFragment>();
		list.add(page1);
		list.add(page2);
		pages = list;
		// The child fragment manager is used because the pages are nested inside this fragment.
		apply_vp.setAdapter(new VKFragmentPagerAdapter(getChildFragmentManager(), list, null));
		apply_vp.addOnPageChangeListener(this);
	}

	@Override
	public void update() {

		super.update();

		// Only the visible page is refreshed.
		if (nowPage == 0) {
			page1.update();
		} else if (nowPage == 1) {
			page2.update();
		}
	}
}
