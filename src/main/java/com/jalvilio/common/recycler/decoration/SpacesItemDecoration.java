package com.jalvilio.common.recycler.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvilio.common.utils.DisplayUtils;

/**
 * 列表条目之间留出间隔（默认 8dp），最后几行（如加载更多的 footer）下方不留
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;
    private int mFooterCount;

    public SpacesItemDecoration(Context context) {
        mSpace = DisplayUtils.dp2px(context, 8);
    }

    /**
     * 末尾 count 行的下方不留间隔
     */
    public void setFooterNoShowDivider(int count) {
        this.mFooterCount = count;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // NO_POSITION comes while the view is being removed or the adapter is changing; outRect
        // then keeps the values RecyclerView passed in.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // With a count of 2 and 10 items, positions 8 and 9 get no bottom gap. A count of 0 gives
        // every item the gap.
        if (position >= state.getItemCount() - mFooterCount) {
            outRect.set(0, 0, 0, 0);
        } else {
            outRect.set(0, 0, 0, mSpace);
        }
    }
}
