/*
 * Adapts the shared load-more layout to the external adapter library's BaseLoadMoreView by
 * returning the root and each state child by id. It inflates the same layout as
 * DefaultLoadMoreView and also looks up a load_complete_view child in it.
 */
package com.jalvilio.common.recycler.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvilio.common.R;

/**
 * @description lottie进度条 样式加载更多
 */
public class LottieLoadMoreView extends BaseLoadMoreView {

    public static LottieLoadMoreView create() {

        return new LottieLoadMoreView();
    }

    @Override
    public View getRootView(ViewGroup parent) {
       // Inflated with attachToRoot false, so the parent only supplies layout params and the view
       // is returned unattached.
       return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.default_load_more_view, parent, false);
    }

    @Override
    public View getLoadingView(BaseViewHolder holder) {
        return holder.findView(R.id.loading_view);
    }

    @Override
    public View getLoadComplete(BaseViewHolder holder) {
        return holder.findView(R.id.load_complete_view);
    }

    @Override
    public View getLoadEndView(BaseViewHolder holder) {
        return holder.findView(R.id.load_end_view);
    }

    @Override
    public View getLoadFailView(BaseViewHolder holder) {
        return holder.findView(R.id.load_fail_view);
    }

}
