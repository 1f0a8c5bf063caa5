/*
 * Fragment base that inflates getLayoutId() once into mRootView, hands arguments to initArgs on
 * attach, and calls loadData a single time on the first visible resume when lazy loading is on.
 * Per instance the order is onAttach then initArgs, onCreateView then initViews and initData, and
 * onResume then loadData.
 */
package com.jalvilio.vkadvanced.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    protected Activity mActivity;
    protected View mRootView;
    protected boolean isFirstLoad = true; //是否第一次加载

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; BaseVBFragment reads mActivity
        // from here.
        mActivity = (Activity) context;

        // initArgs is skipped entirely when no arguments were set.
        Bundle bundle = getArguments();
        if (bundle != null) {
            initArgs(bundle);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //如果是懒加载
        if (isLazyLoad() && isFirstLoad && !isHidden()) {
            isFirstLoad = false;
            loadData();
        }
    }

    /**
     * 将Fragment适配到真实的View中
     *
     * @param inflater           LayoutInflater
     * @param container          父控件
     * @param savedInstanceState Bundle
     * @return FragmentView
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Returning the cached view limits initViews and initData to one run, even when the view
        // is requested again from the back stack.
        if (mRootView != null) {
            return mRootView;
        }
        mRootView = inflater.inflate(getLayoutId(), container, false);
        initViews(mRootView);
        initData();
        return mRootView;
    }

    /**
     * 处理传入的参数 {@link Bundle}
     *
     * @param bundle Bundle
     */
    protected void initArgs(Bundle bundle) {

    }

    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 初始化相关
     */
    protected void initData() {

    }

    /**
     * 初始化控件
     */
    protected void initViews(View root) {

    }

    /**
     * 是否是沉浸式状态栏
     */
    protected boolean isImmersiveStatusBar() {
        return true;
    }

    /**
     * 状态栏字体是否为黑体
     */
    protected boolean isStatusBarDarkFont() {
        return true;
    }

    /**
     * 是否是懒加载
     *
     * @return true：懒加载  false：非懒加载
     */
    protected boolean isLazyLoad() {
        return true;
    }


    protected void loadData() {

    }

}
