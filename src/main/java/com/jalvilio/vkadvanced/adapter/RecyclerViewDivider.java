package com.jalvilio.vkadvanced.adapter;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * RecyclerView 的分割线，使用系统的 listDivider（androidx DividerItemDecoration）。
 * orientation 为 0 时在每一行下面画横线（竖直列表），其他值时在每一项右边画竖线（水平列表）。
 */
public class RecyclerViewDivider extends DividerItemDecoration {

	public RecyclerViewDivider(Context context, int orientation) {
		// The argument is not the androidx constant: passing DividerItemDecoration.HORIZONTAL,
		// which is 0, produces a VERTICAL divider.
		super(context, orientation == 0 ? VERTICAL : HORIZONTAL);
	}
}
