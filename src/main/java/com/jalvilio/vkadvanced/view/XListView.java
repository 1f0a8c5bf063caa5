package com.jalvilio.vkadvanced.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.jalvilio.vkadvanced.databinding.XlistviewFooterBinding;
import com.jalvilio.vkadvanced.databinding.XlistviewHeaderBinding;

/**
 * 下拉刷新、加载更多的列表。
 * 顶部的头部随手指下拉变高，松开时高过头部内容就刷新（onRefresh）；底部的“加载更多”被点击或列表滚到底时
 * 加载下一页（onLoadMore）。头部是列表的第 0 行，所以适配器的第 i 项在列表中的位置是 i + 1。
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

    /** 手指移动距离与头部变高的比例，拉起来有阻力感 */
    private static final float OFFSET_RATIO = 1.8f;
    /**
     * Duration in milliseconds of the header grow or collapse animation.
     */
    private static final int SCROLL_DURATION = 300;

    private static final int STATE_NORMAL = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_REFRESHING = 2;

    private final XlistviewHeaderBinding header;
    private final XlistviewFooterBinding footer;
    /** 头部内容外面那层，它的高度就是头部露出的高度 */
    private final View headerContainer;
    /** 头部内容的高度：下拉超过它松开即刷新，刷新时头部停在这个高度 */
    private final int headerContentHeight;

    private IXListViewListener listener;
    /**
     * -1 means no start point is recorded for the current gesture.
     */
    private float lastY = -1;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private boolean loading;
    private boolean footerAdded;
    private int scrollState = SCROLL_STATE_IDLE;
    private ValueAnimator headerAnimator;

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = LayoutInflater.from(context);
        header = XlistviewHeaderBinding.inflate(inflater, this, false);
        // Read from the layout params, so the header content needs a fixed height in its layout.
        headerContentHeight = header.xlistviewHeaderContent.getLayoutParams().height;
        headerContainer = (View) header.xlistviewHeaderContent.getParent();
        // 头部是第 0 行，点到它时 OnItemClickListener 收到位置 0
        addHeaderView(header.getRoot());

        footer = XlistviewFooterBinding.inflate(inflater, this, false);
        footer.getRoot().setOnClickListener(v -> startLoadMore());
        // 允许加载更多之前不显示“加载更多”
        footer.xlistviewFooterContent.setVisibility(View.GONE);

        setOnScrollListener(this);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // 底部放在数据的最后，不当作列表项，点击它不会走 OnItemClickListener
        if (!footerAdded) {
            footerAdded = true;
            // Not selectable, and added only once so a repeated setAdapter doesn't add a second
            // footer. It must be added before super.setAdapter so the adapter gets wrapped with
            // it.
            addFooterView(footer.getRoot(), null, false);
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(IXListViewListener listener) {
        this.listener = listener;
    }

    /**
     * 显示或隐藏“加载更多”；没有更多数据时关掉，刷新时再打开。
     */
    public void setPullLoadEnable(boolean enable) {
        pullLoadEnable = enable;
        if (!enable) {
            // Clears a running load so the footer returns to "加载更多" while hidden.
            loading = false;
            setFooterLoading(false);
        }
        footer.xlistviewFooterContent.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    /**
     * 头部“上次更新时间”后面显示的文字，例如“刚刚”。
     */
    public void setRefreshTime(String time) {
        header.xlistviewHeaderTime.setText(time);
    }

    /**
     * 结束刷新，收起头部。工单列表加载下一页后也只调用它，所以它也结束正在进行的加载更多。
     */
    public void stopRefresh() {
        // The header is collapsed only when a refresh was running. The load-more is ended either
        // way.
        if (refreshing) {
            refreshing = false;
            setHeaderState(STATE_NORMAL);
            animateHeaderTo(0);
        }
        stopLoadMore();
    }

    /**
     * 结束加载更多，底部恢复为“加载更多”。
     */
    public void stopLoadMore() {
        if (loading) {
            loading = false;
            setFooterLoading(false);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // 按下的事件可能被某个子控件接走了，这时以第一次移动的位置为起点
        if (lastY == -1) {
            lastY = ev.getRawY();
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                // 手指按住头部时停下正在进行的收起
                if (headerAnimator != null) {
                    headerAnimator.cancel();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves down.
                float dy = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                int height = getHeaderHeight();
                // Only while the header row is on screen. A positive height lets the finger push
                // it back up; dy > 0 starts a pull.
                if (getFirstVisiblePosition() == 0 && (height > 0 || dy > 0)) {
                    // Example: a 90 px downward move grows the header by 90 / 1.8 = 50 px.
                    setHeaderHeight(height + (int) (dy / OFFSET_RATIO));
                    // 头部变高时列表停在顶部
                    setSelection(0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reset so the next gesture takes its own start point.
                lastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    // A refresh starts only when the header was pulled past its content height,
                    // and never twice while one is running.
                    if (!refreshing && getHeaderHeight() > headerContentHeight) {
                        refreshing = true;
                        setHeaderState(STATE_REFRESHING);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    }
                    // 刷新中只收到内容高度；没拉满内容高度就保持原样
                    animateHeaderTo(refreshing ? Math.min(getHeaderHeight(), headerContentHeight) : 0);
                }
                break;
            default:
                break;
        }
        // Every event still goes to ListView, so normal scrolling keeps working.
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // 用户滑到底、底部露出来时自动加载下一页（只是重新布局不算，否则刷新中会多加载一页）；放到布局之后再开始
        boolean hasData = totalItemCount > getHeaderViewsCount() + getFooterViewsCount();
        // hasData excludes the header and footer rows, so a list holding only those never
        // auto-loads.
        if (scrollState != SCROLL_STATE_IDLE && hasData && !loading && firstVisibleItem + visibleItemCount >= totalItemCount) {
            // Several posts can queue during one fling; startLoadMore rechecks loading, so only
            // the first one loads.
            post(this::startLoadMore);
        }
    }

    private void startLoadMore() {
        // No load while load-more is disabled, already loading, or refreshing.
        if (!pullLoadEnable || loading || refreshing) {
            return;
        }
        loading = true;
        setFooterLoading(true);
        if (listener != null) {
            listener.onLoadMore();
        }
    }

    private int getHeaderHeight() {
        return headerContainer.getLayoutParams().height;
    }

    private void setHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = headerContainer.getLayoutParams();
        // Clamped at 0 because pushing up can give a negative height.
        lp.height = Math.max(height, 0);
        headerContainer.setLayoutParams(lp);
        // During a refresh the hint stays "正在刷新..." whatever the height.
        if (!refreshing) {
            setHeaderState(lp.height > headerContentHeight ? STATE_READY : STATE_NORMAL);
        }
    }

    private void animateHeaderTo(int height) {
        if (headerAnimator != null) {
            headerAnimator.cancel();
        }
        // No animator is started when the header is already at the target height.
        if (getHeaderHeight() == height) {
            return;
        }
        headerAnimator = ValueAnimator.ofInt(getHeaderHeight(), height).setDuration(SCROLL_DURATION);
        // Each frame goes through setHeaderHeight, so the hint switches back to "下拉刷新" as the
        // header passes the content height.
        headerAnimator.addUpdateListener(a -> setHeaderHeight((Integer) a.getAnimatedValue()));
        headerAnimator.start();
    }

    private void setHeaderState(int state) {
        switch (state) {
            case STATE_READY:
                header.xlistviewHeaderHintTextview.setText("松开刷新数据");
                break;
            case STATE_REFRESHING:
                header.xlistviewHeaderHintTextview.setText("正在刷新...");
                break;
            default:
                header.xlistviewHeaderHintTextview.setText("下拉刷新");
                break;
        }
        // 箭头向下表示继续下拉，向上表示可以松开；刷新时换成转圈
        header.xlistviewHeaderArrow.setRotation(state == STATE_READY ? 180 : 0);
        header.xlistviewHeaderArrow.setVisibility(state == STATE_REFRESHING ? View.INVISIBLE : View.VISIBLE);
        header.xlistviewHeaderProgressbar.setVisibility(state == STATE_REFRESHING ? View.VISIBLE : View.INVISIBLE);
    }

    private void setFooterLoading(boolean loading) {
        footer.xlistviewFooterHintTextview.setText(loading ? "正在加载..." : "加载更多");
        footer.xlistviewFooterProgressbar.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * 列表所在页面实现：下拉松开时 onRefresh，需要下一页时 onLoadMore。
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
