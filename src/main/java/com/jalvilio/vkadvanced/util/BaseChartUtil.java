package com.jalvilio.vkadvanced.util;

import android.graphics.Color;

/**
 * 图表工具的共同部分：各数据系列的颜色和 x 轴标签的疏密。
 */
public abstract class BaseChartUtil {
	/**
	 * 系列颜色，按系列类型编号取用：蓝、橙、绿。
	 */
	protected static final int[] SERIES_COLORS = {
			Color.rgb(51, 153, 255), Color.rgb(255, 153, 51), Color.rgb(76, 175, 80)};

	/**
	 * x 轴最多约显示 7 个标签：count 个点时每两个显示的标签之间跳过的个数，如 7 个点为 0，30 个点为 4。
	 */
	protected static int labelsToSkip(int count) {
		// (count - 1) / 7: 15 points give 2, so every third label shows. Zero or negative counts
		// give 0.
		return Math.max(0, (count - 1) / 7);
	}
}
