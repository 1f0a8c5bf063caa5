package com.jalvilio.common.recycler;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.jalvilio.common.R;
import com.jalvilio.common.recycler.helper.RecyclerViewHelper;
import com.jalvilio.common.recycler.view.LoadMoreView;
import com.jalvilio.common.utils.DisplayUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecyclerAdaptersTest {

    private AppCompatActivity mActivity;
    private RecyclerView mRecyclerView;
    private final List<Object> mEvents = new ArrayList<>();

    @Before
    public void setUp() {
        mActivity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        mRecyclerView = new RecyclerView(mActivity);
        mActivity.setContentView(mRecyclerView);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View lastChild() {
        return mRecyclerView.getChildAt(mRecyclerView.getChildCount() - 1);
    }

    private static String text(View item) {
        return ((TextView) item.findViewById(R.id.tv_menu_text)).getText().toString();
    }

    @Test
    public void baseAdapterLoadsMoreWhenTheFooterShows() {
        BaseAdapter<String> adapter = new BaseAdapter<String>(new ArrayList<>(Arrays.asList("a", "b", "c")),
                R.layout.item_dialog_list) {
            @Override
            public void convert(BaseViewHolder viewHolder, String data) {
                ((TextView) viewHolder.itemView.findViewById(R.id.tv_menu_text)).setText(data);
            }
        };
        adapter.setItemClickListener((itemRoot, data, position) -> mEvents.add(data + position));
        adapter.setLoadMoreListener(mRecyclerView, () -> mEvents.add("load"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mRecyclerView.setAdapter(adapter);
        idle();

        assertEquals(4, mRecyclerView.getChildCount());
        assertEquals("b", text(mRecyclerView.getChildAt(1)));
        assertEquals(Arrays.asList("load"), mEvents);
        assertEquals(View.VISIBLE, lastChild().findViewById(R.id.loading_view).getVisibility());

        // 加载失败：显示失败提示，点击重新加载
        adapter.setLoadMoreStatus(LoadMoreView.STATUS_FAIL);
        idle();
        assertEquals(View.VISIBLE, lastChild().findViewById(R.id.load_fail_view).getVisibility());
        assertEquals(View.GONE, lastChild().findViewById(R.id.loading_view).getVisibility());
        lastChild().performClick();
        idle();
        assertEquals(Arrays.asList("load", "load"), mEvents);

        // 数据到了，没有更多：footer 去掉
        adapter.addDatas(Arrays.asList("d"));
        adapter.setLoadMore(false);
        idle();
        assertEquals(4, adapter.getItemCount());
        assertEquals("d", text(lastChild()));

        mRecyclerView.getChildAt(1).performClick();
        assertEquals("b1", mEvents.get(2));
    }

    private static class QuickAdapter extends BaseQuickAdapter<String, com.chad.library.adapter.base.viewholder.BaseViewHolder>
            implements LoadMoreModule {
        QuickAdapter() {
            super(R.layout.item_dialog_list);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder holder, String item) {
            holder.setText(R.id.tv_menu_text, item);
        }
    }

    @Test
    public void recyclerViewHelperPagesWithLoadMore() {
        QuickAdapter adapter = new QuickAdapter();
        RecyclerViewHelper<String> helper = new RecyclerViewHelper.Builder<>(mActivity, mRecyclerView, adapter)
                .setEnableLoadMore(true)
                .setAutoLoadMore(true)
                .setPageSize(3)
                .setLoadMoreListener((page, pageSize) -> mEvents.add(page + "/" + pageSize))
                .build();

        helper.setData(Arrays.asList("a", "b", "c"));
        idle();
        // 满一页：滑到底自动加载第 2 页
        assertEquals(Arrays.asList("2/3"), mEvents);
        assertEquals(View.VISIBLE, lastChild().findViewById(R.id.loading_view).getVisibility());
        // 条目之间有 8dp 间隔
        assertEquals(DisplayUtils.dp2px(mActivity, 8),
                mRecyclerView.getChildAt(1).getTop() - mRecyclerView.getChildAt(0).getBottom());

        // 不满一页：没有更多
        helper.addData(Arrays.asList("d"));
        idle();
        assertEquals(Arrays.asList("a", "b", "c", "d"), helper.getData());
        assertEquals("d", text(mRecyclerView.getChildAt(3)));
        assertEquals(View.VISIBLE, lastChild().findViewById(R.id.load_end_view).getVisibility());
        assertEquals(View.GONE, lastChild().findViewById(R.id.loading_view).getVisibility());
        assertEquals(Arrays.asList("2/3"), mEvents);
    }
}
