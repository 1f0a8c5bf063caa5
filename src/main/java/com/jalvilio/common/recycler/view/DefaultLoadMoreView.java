/*
 * Default footer setup that supplies the load-more layout and the ids of its loading, failed and
 * end children for LoadMoreView to toggle.
 */
package com.jalvilio.common.recycler.view;

import com.jalvilio.common.R;

/**
 * @description 默认加载更多 view
 */
public class DefaultLoadMoreView extends  LoadMoreView{

    /**
     * Factory that returns a new, unshared instance on each call.
     */
    public static DefaultLoadMoreView create(){
        return new DefaultLoadMoreView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.default_load_more_view;
    }

    @Override
    public int getLoadingViewId() {
        return R.id.loading_view;
    }

    @Override
    public int getLoadFailedViewId() {
        return R.id.load_fail_view;
    }

    @Override
    public int getLoadEndViewId() {
        return R.id.load_end_view;
    }
}
