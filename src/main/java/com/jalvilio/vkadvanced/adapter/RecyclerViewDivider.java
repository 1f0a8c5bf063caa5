package com.jalvilio.vkadvanced.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 的分割线，使用系统的 listDivider。
 * orientation 为 0 时在每一行下面画横线（竖直列表），其他值时在每一项右边画竖线（水平列表）。
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
	private final Drawable divider;
	private final int orientation;

	public RecyclerViewDivider(Context context, int orientation) {
		this.orientation = orientation;
		TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
		divider = a.getDrawable(0);
		a.recycle();
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		if (divider == null) {
			return;
		}
		if (orientation == 0) {
			outRect.set(0, 0, 0, divider.getIntrinsicHeight());
		} else {
			outRect.set(0, 0, divider.getIntrinsicWidth(), 0);
		}
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		if (divider == null) {
			return;
		}
		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
			if (orientation == 0) {
				int top = child.getBottom() + params.bottomMargin;
				divider.setBounds(parent.getPaddingLeft(), top,
						parent.getWidth() - parent.getPaddingRight(), top + divider.getIntrinsicHeight());
			} else {
				int left = child.getRight() + params.rightMargin;
				divider.setBounds(left, parent.getPaddingTop(),
						left + divider.getIntrinsicWidth(), parent.getHeight() - parent.getPaddingBottom());
			}
			divider.draw(c);
		}
	}
}
