/*
 * Base class for dialog fragments that inflates a layout once and keeps it when the view is
 * recreated, handing arguments, views and data to overridable hooks. onAttach passes the arguments
 * bundle to initArgs. onCreateView inflates getLayoutId, then calls initViews and initData only
 * when the root is first created. onResume calls loadData once, if lazy loading is on and the
 * fragment is not hidden, and show(FragmentManager) shows the dialog under a fixed tag.
 */
package com.jalvilio.common.ui.dialog.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public abstract class BaseDialogFragment extends DialogFragment {

    protected View mRootView;
    protected Activity mActivity;

    protected boolean isFirstLoad = true;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is cast directly, so attaching to a context that is not an Activity throws
        // ClassCastException.
        mActivity = (Activity) context;
        Bundle args = getArguments();
        if (args != null) {
            initArgs(args);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLazyLoad() && isFirstLoad && !isHidden()) {
            isFirstLoad = false;
            loadData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A kept root view is reused. It is removed from its old parent first so the same view is
        // never attached to two parents.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            initViews(mRootView);
            initData();
        } else if (mRootView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }


    /**
     * 初始化参数
     */
    protected void initArgs(Bundle args) {

    }


    /**
     * 布局xml
     */
    @LayoutRes
    protected abstract int getLayoutId();

    /**
     * 初始化view
     */
    protected void initViews(View view) {
    }

    /**
     * 设置数据
     */
    protected void initData() {

    }

    protected void loadData() {

    }

    /**
     * 是否懒加载
     */
    protected boolean isLazyLoad() {
        return true;
    }

    public void show(FragmentManager manager) {
        this.show(manager, "dialog");
    }


}
