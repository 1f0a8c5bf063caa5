/*
 * Wires a RecyclerView, a BaseQuickAdapter and an optional SmartRefreshLayout from a Builder.
 * build fills a default animator, and the constructor applies the layout manager, adapter,
 * decoration, refresh and load-more settings once. A page counter starting at startPage drives
 * paging: pull-to-refresh resets it and passes it to RefreshListener, and load-more passes the
 * current value to LoadMoreListener. The caller hands the results to setData, addData or
 * updateData. updateData replaces the list on the start page and appends otherwise, then advances
 * the page, closes the load-more state and stops the refresh animation.
 */
package com.jalvilio.common.recycler.helper;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.jalvilio.common.recycler.decoration.SpacesItemDecoration;
import com.jalvilio.common.recycler.view.LottieLoadMoreView;

import java.util.List;

/**
 * 列表帮助类
 */
public class RecyclerViewHelper<T> {

    private Context mContext;

    private BaseQuickAdapter<T, BaseViewHolder> mAdapter;

    private RecyclerView mRecyclerView;

    //刷新
    private RefrshHelper mRefrshHelper;

    //是否支持分页
    private boolean isSupportPaging;

    private RefreshListener mRefreshListener;

    private LoadMoreListener mLoadMoreListener;

    /**
     * Number of the page the next request should ask for; updateData advances it only when a
     * non-empty batch arrives.
     */
    private int page;// 当前页

    private int pageSize;// 每页大小

    private int startPage = 1; // 分页起始页

    private boolean isEnableLoadMore;

    private RecyclerViewHelper(Builder<T> builder) {
        this.mContext = builder.context;
        this.mAdapter = builder.adapter;
        this.mRecyclerView = builder.recyclerView;
        this.isSupportPaging = builder.isSupportPaging;
        this.mRefreshListener = builder.refreshListener;
        this.mLoadMoreListener = builder.loadMoreListener;
        this.page = startPage;
        this.pageSize = builder.pageSize;
        this.isEnableLoadMore = builder.isEnableLoadMore;
        // Runs in the constructor because it reads builder-only settings such as the layout
        // manager, animator and decoration.
        init(builder);
    }


    private void init(Builder<T> builder) {

        mRecyclerView.setItemAnimator(builder.itemAnimator);

        if (builder.layoutManager == null) {
            // Default layout is linear in the builder's orientation (vertical unless changed) and
            // not reversed.
            LinearLayoutManager manager = new LinearLayoutManager(mContext, builder.orientation, false);
            mRecyclerView.setLayoutManager(manager);
        } else {
            mRecyclerView.setLayoutManager(builder.layoutManager);
        }

        mRecyclerView.setAdapter(mAdapter);

        if (builder.isShowItemDecoration) {
            RecyclerView.ItemDecoration itemDecoration = builder.itemDecoration;
            if (itemDecoration == null) {
                itemDecoration = new SpacesItemDecoration(mContext);
            }

            // Only the default SpacesItemDecoration type gets this footer setting; a custom
            // decoration of another type is added unchanged.
            if (isEnableLoadMore && itemDecoration instanceof SpacesItemDecoration) {
                ((SpacesItemDecoration) itemDecoration).setFooterNoShowDivider(2);
            }
            mRecyclerView.addItemDecoration(itemDecoration);
        }

        SmartRefreshLayout refreshLayout = builder.refreshLayout;
        if (refreshLayout != null) {
            // Without a refresh layout mRefrshHelper stays null and finishRefresh does nothing.
            mRefrshHelper = RefrshHelper.create(refreshLayout);
            mRefrshHelper.setRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    if (mRefreshListener != null) {
                        // The page is reset to the start page, so the refreshed data replaces the
                        // list; updateData advances the counter once the data arrives.
                        page = startPage;
                        mRefreshListener.onRefresh(page, pageSize);
                    }
                }
            });
        }

        // Adapters that do not implement LoadMoreModule skip load-more setup here and in
        // updateData.
        if (mAdapter instanceof LoadMoreModule) {
            BaseLoadMoreModule loadMoreModule = mAdapter.getLoadMoreModule();
            loadMoreModule.setEnableLoadMore(isEnableLoadMore);

            if (isEnableLoadMore) {
                // The loading view, auto-load flag and listener are set only when load-more is
                // enabled; otherwise the module is just disabled.
                loadMoreModule.setLoadMoreView(LottieLoadMoreView.create());
                loadMoreModule.setAutoLoadMore(builder.isAutoLoadMore);
                loadMoreModule.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        if (mLoadMoreListener != null) {
                            // Receives the current page; updateData advances it once the data arrives.
                            mLoadMoreListener.onLoadMore(page, pageSize);
                        }
                    }
                });
            }

        }

    }

    /**
     * 数据添加到头部
     */
    public void addHeaderData(List<T> datas) {
        updateData(datas, 0);
        // Scrolls to the top so the inserted rows are visible; on the start page updateData
        // replaces the list instead of inserting at 0.
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * 设置列表数据
     */
    public void setData(List<T> datas) {
        // Resetting the page makes updateData replace the list instead of appending.
        this.page = startPage;
        updateData(datas, -1);
    }

    public void addData(List<T> datas) {
        updateData(datas, -1);
    }

    public void updateData(List<T> datas, int index) {
        // Null or empty input leaves the page unchanged, ends load-more and stops the refresh
        // animation.
        if (datas != null && datas.size() > 0) {
            int currentSize = datas.size();
            // Example with pageSize 20: after a refresh page is 1, so 20 rows replace the list and
            // page becomes 2; the next 20 rows are appended and page becomes 3; a batch of 7 is
            // appended and, being under 20, ends load-more.
            if (page == startPage) {
                mAdapter.setList(datas);
            } else {
                // An index from 0 to the current size inserts there; -1 or any out-of-range index
                // appends.
                if (index >= 0 && index <= getData().size()) {
                    mAdapter.addData(index, datas);
                } else {
                    mAdapter.addData(datas);
                }
            }
            page++;
            if (mAdapter instanceof LoadMoreModule) {
                BaseLoadMoreModule loadMoreModule = mAdapter.getLoadMoreModule();

                // A batch shorter than pageSize is taken as the last page; a full batch keeps
                // load-more available.
                if (currentSize < pageSize) {
                    loadMoreModule.loadMoreEnd();
                } else {
                    loadMoreModule.loadMoreComplete();
                }
            }
            finishRefresh();
        } else {
            if (mAdapter instanceof LoadMoreModule) {
                BaseLoadMoreModule loadMoreModule = mAdapter.getLoadMoreModule();
                loadMoreModule.loadMoreEnd();
            }
            finishRefresh();
        }
    }

    public void finishRefresh() {
        if (mRefrshHelper == null) {
            return;
        }

        // Only finishes a refresh that is in progress, so a call after a load-more batch has no
        // effect.
        if (mRefrshHelper.getRefreshLayout().isRefreshing()) {
            mRefrshHelper.getRefreshLayout().finishRefresh();
        }
    }

    public void resetPage() {
        page = startPage;
    }

    public boolean isFirstLoad() {
        return page == startPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPage() {
        return page;
    }

    public int getStartPage() {
        return startPage;
    }

    // 获取当前显示的列表数据
    public List<T> getData() {
        return mAdapter.getData();
    }


    public void setLoadMoreStatus(int status) {
        this.setLoadMoreStatus(status, false);
    }

    /**
     * Codes follow the comment below; any other value matches no case and does nothing, and
     * loadEndGone is only passed on for status 3.
     */
    public void setLoadMoreStatus(int status, boolean loadEndGone) {
        BaseLoadMoreModule loadMoreModule = mAdapter.getLoadMoreModule();
        if (loadMoreModule == null) {
            return;
        }
        // 1: 加载中 2: 加载失败 3: 没有更多 4: 加载完成
        switch (status) {
            case 1:
                loadMoreModule.loadMoreToLoading();
                break;
            case 2:
                loadMoreModule.loadMoreFail();
                break;
            case 3:
                loadMoreModule.loadMoreEnd(loadEndGone);
                break;
            case 4:
                loadMoreModule.loadMoreComplete();
                break;
        }
    }

    /**
     * Defaults are a vertical linear layout, page size 20, load-more and auto-load off, and a
     * SpacesItemDecoration unless another decoration is set or decorations are hidden.
     */
    public static class Builder<T> {

        private Context context;

        private RecyclerView recyclerView;

        private BaseQuickAdapter<T, BaseViewHolder> adapter;

        private SmartRefreshLayout refreshLayout;

        private RecyclerView.LayoutManager layoutManager;

        private int orientation = LinearLayoutManager.VERTICAL;

        private boolean isEnableLoadMore = false;

        public boolean isSupportPaging = false;

        private int pageSize = 20;

        private RecyclerView.ItemAnimator itemAnimator;

        private RefreshListener refreshListener;

        private LoadMoreListener loadMoreListener;

        private boolean isAutoLoadMore = false;

        private boolean isShowItemDecoration = true;

        private RecyclerView.ItemDecoration itemDecoration;

        public Builder(Context context, RecyclerView recyclerView, BaseQuickAdapter<T, BaseViewHolder> adapter) {
            this(context, recyclerView, adapter, null);
        }

        public Builder(Context context, RecyclerView recyclerView, BaseQuickAdapter<T, BaseViewHolder> adapter, SmartRefreshLayout refreshLayout) {
            this.context = context;
            this.recyclerView = recyclerView;
            this.adapter = adapter;
            this.refreshLayout = refreshLayout;
        }

        public Builder<T> setRefreshLayout(SmartRefreshLayout refreshLayout) {
            this.refreshLayout = refreshLayout;
            return this;
        }

        public Builder<T> setLayoutManager(RecyclerView.LayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder<T> setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder<T> setEnableLoadMore(boolean enableLoadMore) {
            this.isEnableLoadMore = enableLoadMore;
            return this;
        }

        public Builder<T> setAutoLoadMore(boolean autoLoadMore) {
            this.isAutoLoadMore = autoLoadMore;
            return this;
        }

        public Builder<T> setItemAnimator(RecyclerView.ItemAnimator itemAnimator) {
            this.itemAnimator = itemAnimator;
            return this;
        }

        public Builder<T> setLoadMoreListener(LoadMoreListener loadMoreListener) {
            this.loadMoreListener = loadMoreListener;
            return this;
        }

        public Builder<T> setRefreshListener(RefreshListener refreshListener) {
            this.refreshListener = refreshListener;
            return this;
        }

        public Builder<T> setPageSize(int pageSize) {
            // Zero or negative sizes are ignored and the previous value, 20 by default, is kept.
            if (pageSize > 0) {
                this.pageSize = pageSize;
            }
            return this;
        }

        public Builder<T> setItemDecoration(RecyclerView.ItemDecoration decoration) {
            this.itemDecoration = decoration;
            return this;
        }

        public Builder<T> showItemDecoration(boolean isShow) {
            this.isShowItemDecoration = isShow;
            return this;
        }

        public RecyclerViewHelper<T> build() {

            // Filled here so init always hands a non-null animator to the RecyclerView.
            if (itemAnimator == null) {
                itemAnimator = new DefaultItemAnimator();
            }
            return new RecyclerViewHelper<>(this);
        }
    }

    public interface LoadMoreListener {
        void onLoadMore(int page, int pageSize);
    }

    public interface RefreshListener {
        /**
         * Called with page already reset to startPage.
         */
        void onRefresh(int page, int pageSize);
    }

}
