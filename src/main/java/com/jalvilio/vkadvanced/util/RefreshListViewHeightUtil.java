package com.jalvilio.vkadvanced.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * 让放在滚动视图里的 GridView 显示全部行：按内容计算总高度后设给它的 LayoutParams。
 */
public class RefreshListViewHeightUtil {
	private static final RefreshListViewHeightUtil instance = new RefreshListViewHeightUtil();

	private RefreshListViewHeightUtil() {
	}

	public static RefreshListViewHeightUtil getInstance() {
		return instance;
	}

	/**
	 * 逐行测量（每行取最高的一格），适合各格高度不同的情况。
	 */
	public void setGridViewHeight(GridView gridView) {
		ListAdapter adapter = gridView.getAdapter();
		if (adapter == null) {
			return;
		}
		// Before layout getNumColumns may not be positive; at least 1 avoids dividing by zero.
		int columns = Math.max(1, gridView.getNumColumns());
		int count = adapter.getCount();
		int height = 0;
		// 10 items in 3 columns give rows of 3, 3, 3 and 1, and each row adds its tallest item.
		for (int row = 0; row * columns < count; row++) {
			int rowHeight = 0;
			for (int i = row * columns; i < Math.min(count, (row + 1) * columns); i++) {
				rowHeight = Math.max(rowHeight, measureItem(gridView, adapter, i));
			}
			height += rowHeight;
		}
		// Rounds up: 10 items in 3 columns give 4 rows.
		apply(gridView, height, (count + columns - 1) / columns);
	}

	/**
	 * 各格等高（如图片格子）时使用：只测量第一格，乘以行数。
	 */
	public void setGridViewHeightFix(GridView gridView) {
		ListAdapter adapter = gridView.getAdapter();
		if (adapter == null) {
			return;
		}
		int columns = Math.max(1, gridView.getNumColumns());
		int rows = (adapter.getCount() + columns - 1) / columns;
		// With no items the height is 0 and getView is never called.
		int itemHeight = rows == 0 ? 0 : measureItem(gridView, adapter, 0);
		apply(gridView, itemHeight * rows, rows);
	}

	private int measureItem(GridView gridView, ListAdapter adapter, int position) {
		View item = adapter.getView(position, null, gridView);
		int columnWidth = gridView.getColumnWidth();
		// Column width is 0 before layout. The width is then left unconstrained, so wrapped text
		// can measure differently from the real column.
		int widthSpec = columnWidth > 0
				? View.MeasureSpec.makeMeasureSpec(columnWidth, View.MeasureSpec.EXACTLY)
				: View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
		item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		return item.getMeasuredHeight();
	}

	private void apply(GridView gridView, int itemsHeight, int rows) {
		ViewGroup.LayoutParams params = gridView.getLayoutParams();
		// Spacing goes only between rows, so 4 rows add 3 gaps. Padding is added because the
		// LayoutParams height includes it.
		params.height = itemsHeight + Math.max(0, rows - 1) * gridView.getVerticalSpacing()
				+ gridView.getPaddingTop() + gridView.getPaddingBottom();
		gridView.setLayoutParams(params);
	}
}
