/*
 * Generic base for list screens with pull-to-refresh and load-more that forwards list gestures to
 * an UpdatePresenter and exposes the view callbacks the presenter drives. The list, wait dialog,
 * empty-state text and presenter are protected fields that subclasses must assign; none is set
 * here.
 */
package com.jalvilio.vkadvanced;

import android.view.View;
import android.widget.TextView;

import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.inter.IMyUpdateView;
import com.jalvilio.vkadvanced.presenter.UpdatePresenter;
import com.jalvilio.vkadvanced.swipemenulistview.SwipeMenuListView;
import com.jalvilio.vkadvanced.view.XListView;

public class MyUpdateActivity<T> extends BaseActivity implements IMyUpdateView, XListView.IXListViewListener {
    protected SwipeMenuListView xListView;
    protected IDialog waitDialog;
    protected TextView null_tv;
    protected UpdatePresenter<T> presenter;
    @Override
    public void onRefresh() {
        // The page is reset before fetching, so a refresh reloads from the start.
        presenter.resetPage();
        presenter.updateData();
    }

    @Override
    public void resetLoadEnd() {
        xListView.setPullLoadEnable(true);
    }

    @Override
    public void finishLoad() {
        xListView.stopLoadMore();
    }

    @Override
    public void onLoadMore() {
        // The load-more flag is set before loading, so the presenter can tell appending from
        // replacing.
        presenter.isLoadMore();
        presenter.loadMoreData();
    }

    @Override
    public void showNull() {
        // Empty text and list are toggled together, so only one of them is visible.
        null_tv.setVisibility(View.VISIBLE);
        xListView.setVisibility(View.GONE);
    }

    @Override
    public void hideNull() {
        null_tv.setVisibility(View.GONE);
        xListView.setVisibility(View.VISIBLE);
    }

    @Override
    public void endLoad() {
        // Disables pull-up loading; resetLoadEnd turns it back on.
        xListView.setPullLoadEnable(false);
        hideWait();
    }

    @Override
    public void hideWait() {
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
    }

    @Override
    public void finishRefresh() {
        xListView.stopRefresh();
    }

    @Override
    public void showWait() {
        if (waitDialog != null) {
            waitDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so later showWait or hideWait calls do nothing.
        waitDialog = null;
    }
}
