/*
 * Base for the footer shown while paging a list. Subclasses supply a layout and three child view
 * ids, and convert shows at most one of those children according to the stored load status.
 * Callers set the status first, then call convert with the holder bound to the inflated layout.
 */
package com.jalvilio.common.recycler.view;

import android.view.View;

import androidx.annotation.IntDef;

import com.jalvilio.common.recycler.BaseViewHolder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * @description 加载更多 view 基类
 */
public abstract class LoadMoreView {

    public static final int STATUS_DEFAULT = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_FAIL    = 2;
    public static final int STATUS_END     = 3;
    public static final int STATUS_OVER    = 4;

    @IntDef({STATUS_DEFAULT, STATUS_LOADING, STATUS_FAIL, STATUS_END,STATUS_OVER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface LoadStatus {

    }

    /**
     * Starts at STATUS_DEFAULT, so a fresh footer hides all three children on its first convert.
     */
    private int mLoadMoreStatus = STATUS_DEFAULT;

    public int getLoadMoreStatus() {
        return mLoadMoreStatus;
    }

    /**
     * Only stores the value and does not check it against LoadStatus; views change only on the
     * next convert call.
     */
    public void setLoadMoreStatus(int loadMoreStatus) {
        this.mLoadMoreStatus = loadMoreStatus;
    }

    public void convert(BaseViewHolder holder) {
        // Each case sets all three children, so no earlier state shows through. STATUS_OVER, or
        // any other value, matches no case and leaves visibility as the last convert set it.
        switch (mLoadMoreStatus) {
            case STATUS_DEFAULT:
                holder.setVisibility(getLoadingViewId(),View.GONE);
                holder.setVisibility(getLoadFailedViewId(),View.GONE);
                holder.setVisibility(getLoadEndViewId(),View.GONE);
                break;
            case STATUS_LOADING:
                holder.setVisibility(getLoadingViewId(),View.VISIBLE);
                holder.setVisibility(getLoadFailedViewId(),View.GONE);
                holder.setVisibility(getLoadEndViewId(),View.GONE);
                break;
            case STATUS_FAIL:
                holder.setVisibility(getLoadingViewId(),View.GONE);
                holder.setVisibility(getLoadFailedViewId(),View.VISIBLE);
                holder.setVisibility(getLoadEndViewId(),View.GONE);
                break;
            case STATUS_END:
                holder.setVisibility(getLoadingViewId(),View.GONE);
                holder.setVisibility(getLoadFailedViewId(),View.GONE);
                holder.setVisibility(getLoadEndViewId(),View.VISIBLE);
                break;
        }
    }


    /**
     * Layout inflated for the footer; convert looks up the ids from the three getters below inside
     * it.
     */
    public abstract int getLayoutId();


    public abstract int getLoadingViewId();

    public abstract int getLoadFailedViewId();

    public abstract int getLoadEndViewId();

}
