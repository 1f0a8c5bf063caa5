/*
 * Applies a fixed set of SmartRefreshLayout options on creation and installs one refresh listener
 * on the layout. That listener forwards to whatever OnRefreshListener is currently stored, so
 * setRefreshListener can swap the handler without touching the layout. Pull-to-refresh is enabled
 * but the layout's own pull-up loading is turned off; RecyclerViewHelper pages through the
 * adapter's load-more module instead.
 */
package com.jalvilio.common.recycler.helper;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class RefrshHelper {

    private SmartRefreshLayout refreshLayout;

    private OnRefreshListener refreshListener;

    /**
     * Package-private factory; the private constructor runs init, so the settings apply as soon as
     * the helper exists.
     */
    static RefrshHelper create(SmartRefreshLayout refreshLayout) {
        return new RefrshHelper(refreshLayout);
    }

    private RefrshHelper(SmartRefreshLayout refreshLayout) {
        this.refreshLayout = refreshLayout;
        init();
    }

    private void init() {
        // A null layout skips all settings and the listener, and getRefreshLayout then returns
        // null.
        if (refreshLayout == null) {
            return;
        }

        //阻尼效果
        refreshLayout.setDragRate(0.5f);
        //回弹动画时长（毫秒）
        refreshLayout.setReboundDuration(300);
        //是否启用下拉刷新功能
        refreshLayout.setEnableRefresh(true);
        //是否启用上拉加载功能
        refreshLayout.setEnableLoadMore(false);
        //是否在滚动到底部时自动加载更多
        refreshLayout.setEnableAutoLoadMore(true);
        //是否启用纯滚动模式
        refreshLayout.setEnablePureScrollMode(false);
        //是否启用嵌套滚动
        refreshLayout.setEnableNestedScroll(false);
        //是否启用越界回弹
        refreshLayout.setEnableOverScrollBounce(true);
        //是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        //是否下拉Header的时候向下平移列表或者内容
        refreshLayout.setEnableHeaderTranslationContent(true);
        //是否上拉Footer的时候向上平移列表或者内容
        refreshLayout.setEnableFooterTranslationContent(true);
        //是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        //是否支持越界拖动（仿苹果效果）
        refreshLayout.setEnableOverScrollDrag(false);
        //是否在刷新完成时滚动列表显示新的内容
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The stored listener is read when the event fires; refreshes before
                // setRefreshListener is called reach no handler.
                if (RefrshHelper.this.refreshListener != null) {
                    RefrshHelper.this.refreshListener.onRefresh(refreshLayout);
                }
            }
        });
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public OnRefreshListener getRefreshListener() {
        return refreshListener;
    }

    public void setRefreshListener(OnRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }
}
