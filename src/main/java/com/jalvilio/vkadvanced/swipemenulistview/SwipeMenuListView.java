package com.jalvilio.vkadvanced.swipemenulistview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.jalvilio.vkadvanced.view.XListView;

/**
 * 带侧滑菜单的下拉刷新列表。每一行的右侧藏着 SwipeMenuCreator 给出的菜单，向左滑动（或 smoothOpenMenu）
 * 露出菜单，点击菜单项时把（行号, 菜单, 菜单项序号）交给 OnMenuItemClickListener。
 * 行号是适配器中的位置，不含头部；菜单为空的行不能滑动。同一时间只有一行打开。
 */
public class SwipeMenuListView extends XListView {

    /**
     * The open and close animation time, in milliseconds.
     */
    private static final int ANIMATION_DURATION = 200;

    /**
     * The distance a finger may move before it counts as a drag, scaled for the screen.
     */
    private final int touchSlop;
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    private ListAdapter innerAdapter;

    /** 打开着菜单的行（适配器位置），没有时为 -1 */
    private int openPosition = -1;
    private MenuRow touchRow;
    private float downX;
    private float downY;
    /**
     * The row's offset when the swipe began, so dragging an open row continues from -menuWidth
     * instead of jumping to 0.
     */
    private int swipeBase;
    private boolean swiping;
    /**
     * Set once a gesture is judged vertical; the row is then not swiped for the rest of that
     * gesture.
     */
    private boolean vertical;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    /**
     * 每一行外面包一层带菜单的行视图；适配器自己的 notifyDataSetChanged 照常生效。
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        innerAdapter = adapter;
        // Positions from the old data no longer apply, so no row counts as open.
        openPosition = -1;
        // innerAdapter keeps the unwrapped adapter for the BaseSwipListAdapter check in canSwipe.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /**
     * 打开第 position 行（适配器位置）的菜单，这一行须在屏幕上。
     */
    public void smoothOpenMenu(int position) {
        // Rows off screen have no view, so the call does nothing for them.
        MenuRow row = findRow(position);
        if (row == null || !canSwipe(row)) {
            return;
        }
        // Any other open row is closed first, so at most one stays open.
        if (openPosition != position) {
            smoothCloseMenu();
        }
        openPosition = position;
        row.animateTo(-row.menuWidth);
    }

    /**
     * 收起打开着的菜单。
     */
    public void smoothCloseMenu() {
        // Cleared before animating, so rows bound again later by getView are laid out closed.
        MenuRow row = findRow(openPosition);
        openPosition = -1;
        if (row != null) {
            row.animateTo(0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 行里有可点击的控件时按下事件不会到 onTouchEvent，所以在这里也记下起点
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // touchStart can run twice for one press, here and in onTouchEvent. The second run
            // finds nothing left open to close, so the state comes out the same.
            touchStart(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && startSwipe(ev)) {
            // Returning true takes the gesture from the child views; the moves that follow arrive
            // in onTouchEvent.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchStart(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (swiping || startSwipe(ev)) {
                    // The offset is measured from the point reset in startSwipe. For example, an
                    // open row at -300 dragged 100 px right sits at -200; setOffset keeps the
                    // value between -menuWidth and 0.
                    touchRow.setOffset(swipeBase + (int) (ev.getX() - downX));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    // 滑过菜单宽度的一半就打开，否则收回
                    if (touchRow.offset < -touchRow.menuWidth / 2) {
                        smoothOpenMenu(touchRow.position);
                    } else {
                        // openPosition is cleared only when it pointed to this row.
                        if (openPosition == touchRow.position) {
                            openPosition = -1;
                        }
                        touchRow.animateTo(0);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void touchStart(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        swiping = false;
        vertical = false;
        // pointToPosition counts header rows, and children start at the first visible position, so
        // the difference is the child index. Headers and footers are not MenuRows, so touchRow is
        // null for them.
        int position = pointToPosition((int) downX, (int) downY);
        View child = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
        touchRow = child instanceof MenuRow ? (MenuRow) child : null;
        // 按到别的行时收起已打开的菜单
        if (openPosition != -1 && (touchRow == null || touchRow.position != openPosition)) {
            smoothCloseMenu();
        }
    }

    /**
     * 横向移动超过触摸阈值且比纵向多时开始滑动这一行，并取消列表自己的点击和滚动。
     */
    private boolean startSwipe(MotionEvent ev) {
        if (touchRow == null || vertical || !canSwipe(touchRow)) {
            return false;
        }
        float dx = Math.abs(ev.getX() - downX);
        float dy = Math.abs(ev.getY() - downY);
        // Vertical wins a tie, so a diagonal move scrolls the list.
        if (dy > touchSlop && dy >= dx) {
            vertical = true;
            return false;
        }
        if (dx <= touchSlop) {
            return false;
        }
        swiping = true;
        swipeBase = touchRow.offset;
        // The start point moves to where the swipe begins, so the row does not jump by the slop
        // distance.
        downX = ev.getX();
        // A cancel is sent to ListView so its pending click, long press and pressed state are
        // dropped.
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
        if (getParent() != null) {
            // Stops parent views from taking over the horizontal drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    private boolean canSwipe(MenuRow row) {
        // With no items, or only zero-width items, there is nothing to reveal.
        if (row.menuWidth <= 0) {
            return false;
        }
        // Other adapters let every row swipe; BaseSwipListAdapter can refuse per position.
        return !(innerAdapter instanceof BaseSwipListAdapter)
                || ((BaseSwipListAdapter) innerAdapter).getSwipEnableByPosition(row.position);
    }

    private MenuRow findRow(int position) {
        if (position < 0) {
            return null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Rows are matched by the stored adapter position, because the child index is offset
            // by the first visible position and by headers.
            if (child instanceof MenuRow && ((MenuRow) child).position == position) {
                return (MenuRow) child;
            }
        }
        return null;
    }

    private void onMenuItemClick(MenuRow row, int index) {
        // 监听返回 true 表示菜单保持打开
        if (onMenuItemClickListener == null
                || !onMenuItemClickListener.onMenuItemClick(row.position, row.menu, index)) {
            smoothCloseMenu();
        }
    }

    public interface OnMenuItemClickListener {
        /**
         * @param position 行在适配器中的位置（不含头部）
         * @param menu     这一行的菜单
         * @param index    菜单项序号，从左往右 0 开始
         * @return true 保持菜单打开，false 收起
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    /**
     * 把数据适配器的每一行包进 MenuRow；其余都交给原适配器。
     */
    private class MenuAdapter extends BaseAdapter implements WrapperListAdapter {

        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled view is always a MenuRow, because this adapter returns nothing else.
            MenuRow row = (MenuRow) convertView;
            if (row == null) {
                // 回收的行只会给同一视图类型使用，所以菜单按类型只建一次
                SwipeMenu menu = new SwipeMenu(adapter.getItemViewType(position));
                if (menuCreator != null) {
                    menuCreator.create(menu);
                }
                row = new MenuRow(getContext(), menu);
            }
            // The old content is passed as convertView so the wrapped adapter can reuse it;
            // setContent swaps the view only when a different one comes back.
            row.setContent(adapter.getView(position, row.content, parent));
            row.position = position;
            // Any animation left from the row's previous position stops before the new offset is
            // set.
            row.stopAnimation();
            // A rebound row takes its open or closed state from openPosition, not from the
            // recycled view.
            row.setOffset(position == openPosition ? -row.menuWidth : 0);
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers go to the wrapped adapter, so its notifyDataSetChanged reaches the list
            // directly.
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }
    }

    /**
     * 一行：数据行铺满宽度，菜单紧贴在它右边（行外）；滑动时两者一起左移，菜单就露出来。
     */
    private class MenuRow extends ViewGroup {

        final SwipeMenu menu;
        final LinearLayout menuView;
        final int menuWidth;
        /**
         * Always set before the first measure, because getView calls setContent right after
         * creating the row.
         */
        View content;
        int position;
        /** 左移的距离，0 到 -menuWidth */
        int offset;
        private ValueAnimator animator;

        MenuRow(Context context, SwipeMenu menu) {
            super(context);
            this.menu = menu;
            menuView = new LinearLayout(context);
            int width = 0;
            int index = 0;
            for (SwipeMenuItem item : menu.getMenuItems()) {
                TextView itemView = new TextView(context);
                itemView.setText(item.getTitle());
                itemView.setTextColor(item.getTitleColor());
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                itemView.setGravity(Gravity.CENTER);
                itemView.setBackground(item.getBackground());
                final int itemIndex = index++;
                // Here "this" is the row, and the index is fixed at creation; for example, the
                // second item always sends 1.
                itemView.setOnClickListener(v -> onMenuItemClick(this, itemIndex));
                menuView.addView(itemView, new LinearLayout.LayoutParams(item.getWidth(),
                        LayoutParams.MATCH_PARENT));
                width += item.getWidth();
            }
            menuWidth = width;
            addView(menuView);
        }

        void setContent(View view) {
            if (view == content) {
                return;
            }
            if (content != null) {
                removeView(content);
            }
            content = view;
            // Index 0 puts the content below the menu in drawing order.
            addView(view, 0);
        }

        void setOffset(int x) {
            // For example, with a 300 px menu, -450 becomes -300 and 50 becomes 0.
            offset = Math.max(-menuWidth, Math.min(0, x));
            // Only translation changes, so dragging never triggers a new layout.
            content.setTranslationX(offset);
            menuView.setTranslationX(offset);
        }

        void animateTo(int x) {
            stopAnimation();
            // Starts from the current offset, so an interrupted animation continues from where it
            // stopped.
            animator = ValueAnimator.ofInt(offset, x).setDuration(ANIMATION_DURATION);
            animator.addUpdateListener(a -> setOffset((Integer) a.getAnimatedValue()));
            animator.start();
        }

        void stopAnimation() {
            if (animator != null) {
                animator.cancel();
                animator = null;
            }
        }

        @Override
        protected LayoutParams generateDefaultLayoutParams() {
            return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            measureChild(content, widthMeasureSpec, heightMeasureSpec);
            int width = resolveSize(content.getMeasuredWidth(), widthMeasureSpec);
            // The row height comes from the content; the menu is forced to the same height.
            int height = content.getMeasuredHeight();
            menuView.measure(MeasureSpec.makeMeasureSpec(menuWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
            // The menu is placed just past the right edge and shows only when the row is
            // translated left.
            menuView.layout(width, 0, width + menuWidth, b - t);
        }
    }
}
