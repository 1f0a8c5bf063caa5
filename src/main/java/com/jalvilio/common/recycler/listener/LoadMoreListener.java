/*
 * Callback with no arguments, invoked to request loading the next page.
 */
package com.jalvilio.common.recycler.listener;

/**
 * @description 可以加载更多接口
 */
public interface LoadMoreListener {
    void onLoadMore();
}
