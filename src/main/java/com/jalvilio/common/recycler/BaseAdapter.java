/*
 * Backs a RecyclerView with one mutable list, binding each row through the abstract convert and,
 * when load-more is set up, one extra footer row after the last item. The add and update methods
 * change mData and then call notifyDataSetChanged. onCreateViewHolder builds either the footer or
 * an item holder. Item holders get the initView hook and then setListener, whose handlers look the
 * item up by adapter position at click time. Binding the footer calls autoLoadMore, which marks
 * status 1 and posts onLoadMore through the stored RecyclerView.
 */
package com.jalvilio.common.recycler;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvilio.common.recycler.listener.ItemChildClickListener;
import com.jalvilio.common.recycler.listener.ItemClickListener;
import com.jalvilio.common.recycler.listener.ItemListener;
import com.jalvilio.common.recycler.listener.ItemLongClickListener;
import com.jalvilio.common.recycler.listener.LoadMoreListener;
import com.jalvilio.common.recycler.view.DefaultLoadMoreView;
import com.jalvilio.common.recycler.view.LoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用adapter 支持header
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public static final String TAG = "BaseAdapter";

    //加载更多
    public static final int LOAD_MORE_VIEW = 1000;

    //数据集合
    protected List<T> mData;
    //item的布局
    private int mItemViewId;

    /**
     * When set, this one listener handles both click and long click, and the two separate
     * listeners below are not installed.
     */
    private ItemListener<T> mItemListener;
    private ItemClickListener<T> mItemClickListener;
    private ItemLongClickListener<T> mItemLongClickListener;
    /**
     * Keyed by child view id; addItemChildClickListener keeps only the first listener for each id.
     */
    private SparseArray<ItemChildClickListener<T>> mChildClickListeners;
    /**
     * Only used to post the load-more callback; while it is null autoLoadMore returns without
     * loading.
     */
    private RecyclerView mRecyclerView;

    private LoadMoreListener mLoadMoreListener;
    private LoadMoreView mLoadMoreView;

    public BaseAdapter() {
        this(null, 0);
    }

    public BaseAdapter(List<T> data) {
        this(data, 0);
    }

    public BaseAdapter(List<T> data, int itemViewId) {
        // A null list becomes an empty ArrayList; otherwise the caller's list is kept as is, so
        // the add, clear and addAll calls below change that list in place.
        this.mData = null == data ? new ArrayList<T>() : data;
        mItemViewId = itemViewId;
        mChildClickListeners = new SparseArray<>();
    }

    /**
     * 添加数据到第一位
     */
    public void addDataHeader(T data) {
        if (data == null) {
            return;
        }
        mData.add(0, data);
        notifyDataSetChanged();
    }

    /**
     * 添加list 到第一位
     */
    public void addDatasHeader(List<T> data) {
        if (data == null) {
            return;
        }
        mData.addAll(0, data);
        notifyDataSetChanged();
    }

    /**
     * 添加数据至最后一个
     */
    public void addData(T data) {
        if (data == null) {
            return;
        }
        mData.add(data);
        notifyDataSetChanged();
    }

    /**
     * 添加列表数据 不覆盖
     */
    public void addDatas(List<T> data) {
        if (data == null) {
            return;
        }
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void updateDatas(List<T> datas) {
        if (datas == null) {
            return;
        }
        // Clears and refills the same list object instead of replacing mData, so the reference set
        // in the constructor stays the one in use.
        this.mData.clear();
        this.mData.addAll(datas);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This type is only returned for the footer position, and that position exists only when
        // mLoadMoreView is non-null.
        if (viewType == LOAD_MORE_VIEW) {
            BaseViewHolder viewHolder = BaseViewHolder.createViewHolder(parent, mLoadMoreView.getLayoutId());
            setLoadMoreClickListener(viewHolder);
            return viewHolder;
        } else {
            BaseViewHolder viewHolder = createDefaultViewHolder(parent, viewType);
            initView(viewHolder, mData, viewType);
            setListener(viewHolder);
            return viewHolder;
        }
    }

    /**
     * Every non-footer view type uses the single layout id from the constructor; subclasses
     * override this to choose a layout per type.
     */
    protected BaseViewHolder createDefaultViewHolder(ViewGroup parent, int viewType) {
        return BaseViewHolder.createViewHolder(parent, mItemViewId);
    }

    private void setLoadMoreClickListener(BaseViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 1: 加载中
                if (mLoadMoreView.getLoadMoreStatus() == 1) {
                    return;
                }
                // 0: 默认状态
                mLoadMoreView.setLoadMoreStatus(0);
                // The footer sits at position mData.size(), e.g. position 10 for 10 items;
                // resetting to 0 and rebinding lets autoLoadMore fire again, while a tap during
                // loading (status 1) is ignored.
                notifyItemChanged(mData.size());
            }
        });
    }

    /**
     * Item点击事件
     */
    protected void setListener(final BaseViewHolder holder) {
        if (null == holder) {
            return;
        }
        View itemView = holder.itemView;
        if (null != mItemListener) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read at click time, not captured at creation, because holders
                    // are reused for other items; -1 means the holder has no adapter position and
                    // mData.get(-1) would throw.
                    int position = holder.getAdapterPosition();
                    if (position == -1) {
                        return;
                    }
                    mItemListener.onItemClick(v, mData.get(position), position);
                }
            });

            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getAdapterPosition();
                    if (position == -1) {
                        return false;
                    }
                    mItemListener.onItemLongClick(v, mData.get(position), position);
                    return true;
                }
            });

        } else {
            if (null != mItemClickListener) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        if (position == -1) {
                            return;
                        }
                        mItemClickListener.onItemClick(v, mData.get(position), position);
                    }
                });
            }
            if (null != mItemLongClickListener) {
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        int position = holder.getAdapterPosition();
                        if (position == -1) {
                            return false;
                        }
                        mItemLongClickListener.onItemLongClick(v, mData.get(position), position);
                        return true;
                    }
                });
            }
        }

        // Child listeners are attached only if at least one was registered before this holder was
        // created.
        if (mChildClickListeners.size() <= 0) {
            return;
        }

        if (!(itemView instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) itemView;
        int childCount = viewGroup.getChildCount();
        if (childCount <= 0) {
            return;
        }
        // Only direct children of the row's root view are matched by id; a registered view nested
        // deeper inside a child group gets no listener.
        for (int i = 0; i < childCount; i++) {
            View childView = viewGroup.getChildAt(i);
            final int id = childView.getId();
            final ItemChildClickListener<T> childClickListener = mChildClickListeners.get(id);
            if (childClickListener != null) {
                childView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        if (position == -1) {
                            return;
                        }
                        childClickListener.onItemCihldClick(v, holder, mData.get(position));
                    }
                });
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        if (getItemViewType(position) == LOAD_MORE_VIEW) {
            // autoLoadMore runs before convert so the footer is drawn with the loading status
            // already set.
            autoLoadMore(position);
            mLoadMoreView.convert(holder);
        } else {
            convert(holder, mData.get(position));
        }
    }

    private void autoLoadMore(int position) {
        if (getLoadMoreCount() == 0) {
            return;
        }
        if (position < mData.size()) {
            return;
        }

        // Loading only starts from the default status 0, so a footer rebound while status is 1
        // does not request the next page twice.
        if (mLoadMoreView.getLoadMoreStatus() != 0) {
            return;
        }

        if (mRecyclerView == null) {
            return;
        }
        // Status is set before posting, and the listener call is deferred through the
        // RecyclerView's message queue instead of being made inside the bind pass.
        mLoadMoreView.setLoadMoreStatus(1);
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (null == mLoadMoreListener) {
                    return;
                }
                mLoadMoreListener.onLoadMore();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The footer takes the position just after the last item, e.g. position 5 in a list of 5;
        // an empty list never shows it.
        if (!mData.isEmpty() && mData.size() == position && getLoadMoreCount() == 1) {
            return LOAD_MORE_VIEW;
        }
        return getDefaultItemViewType(position);
    }

    protected int getDefaultItemViewType(int position) {
        return super.getItemViewType(position);
    }

    public abstract void convert(BaseViewHolder viewHolder, T data);

    protected void initView(BaseViewHolder holder, List<T> data, int viewType) {
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size() + getLoadMoreCount();
    }

    /**
     * Returns 1 only while a LoadMoreView and LoadMoreListener are both set, the list is non-empty
     * and the status is not 4; item count, view type and status changes all depend on it.
     */
    private int getLoadMoreCount() {
        if (null == mLoadMoreView || null == mLoadMoreListener) {
            return 0;
        }
        // 4: 没有更多数据
        if (mLoadMoreView.getLoadMoreStatus() == 4) {
            return 0;
        }

        if (null == mData || mData.size() == 0) {
            return 0;
        }

        return 1;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.mRecyclerView = recyclerView;
    }

    public void setLoadMoreView(LoadMoreView loadMoreView) {
        this.mLoadMoreView = loadMoreView;
    }

    /**
     * A DefaultLoadMoreView is created if none was set; the RecyclerView given here is ignored
     * when one is already stored.
     */
    public void setLoadMoreListener(RecyclerView recyclerView, LoadMoreListener loadMoreListener) {
        this.mLoadMoreListener = loadMoreListener;
        if (null == mLoadMoreView) {
            mLoadMoreView = new DefaultLoadMoreView();
        }
        if (mRecyclerView == null) {
            setRecyclerView(recyclerView);
        }
    }

    public void setLoadMore(boolean loadMore) {
        // true maps to status 1 (loading) and false to 4 (no more data).
        this.setLoadMoreStatus(loadMore ? 1 : 4);
    }

    public void setLoadMoreStatus(int status) {
        // Does nothing while the footer is absent; since status 4 makes the footer count 0, every
        // later call here also returns early.
        if (getLoadMoreCount() == 0) {
            return;
        }
        this.mLoadMoreView.setLoadMoreStatus(status);
        if (status == 4) {
            // Status 4 drops the footer from the count, so it is reported removed at position
            // mData.size(); other statuses keep it and rebind it.
            notifyItemRemoved(mData.size());
        } else {
            notifyItemChanged(mData.size());
        }
    }

    public int getLoadMoreStatus() {
        return mLoadMoreView == null ? 4 : mLoadMoreView.getLoadMoreStatus();
    }

    public void setItemListener(ItemListener<T> itemListener) {
        this.mItemListener = itemListener;
    }

    public void setItemClickListener(ItemClickListener<T> itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener<T> itemLongClickListener) {
        this.mItemLongClickListener = itemLongClickListener;
    }

    public void addItemChildClickListener(int viewId, ItemChildClickListener<T> itemChildClickListener) {
        // Listeners are applied in setListener when holders are created, so one added after rows
        // exist only reaches new holders; a second listener for an id already present is dropped.
        ItemChildClickListener<T> childClickListener = mChildClickListeners.get(viewId);
        if (childClickListener == null) {
            mChildClickListeners.put(viewId, itemChildClickListener);
        }
    }

}
