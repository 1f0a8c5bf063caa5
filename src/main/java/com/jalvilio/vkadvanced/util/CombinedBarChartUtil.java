package com.jalvilio.vkadvanced.util;

import android.content.Context;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.List;

/**条形图工具类：两组并列的条形（如完工收费与回访收费），x 轴为日期*/
public class CombinedBarChartUtil extends BaseChartUtil {
	private String firstLegend = "";//第一组图例文字
	private String secondLegend = "";//第二组图例文字
	private int count;//x 轴数据个数
	private float minValue;//y 轴最小值
	private float maxValue;//y 轴最大值

	/**
	 * Context 与其他图表工具的构造方式一致，条形图本身不需要。
	 */
	public CombinedBarChartUtil(Context context) {
	}

	public void setLegendText(String first, String second) {
		firstLegend = first;
		secondLegend = second;
	}

	/**
	 * @param count x 轴数据个数，决定日期标签的疏密
	 * @param min   y 轴最小值
	 * @param max   y 轴最大值
	 */
	public void setRule(int count, float min, float max) {
		this.count = count;
		this.minValue = min;
		this.maxValue = max;
	}

	/**
	 * 先调用 setLegendText 和 setRule。两组数据的第 i 项都对应 dates 的第 i 个日期。
	 */
	public void setMianCombinedChart(BarChart barChart, ArrayList<String> dates,
									 ArrayList<BarEntry> firstVals, ArrayList<BarEntry> secondVals) {
		// Legends come from setLegendText: blue for the first set, orange for the second.
		BarDataSet first = new BarDataSet(firstVals, firstLegend);
		first.setColor(SERIES_COLORS[0]);
		BarDataSet second = new BarDataSet(secondVals, secondLegend);
		second.setColor(SERIES_COLORS[1]);
		List<BarDataSet> dataSets = new ArrayList<BarDataSet>();
		dataSets.add(first);
		dataSets.add(second);

		// An empty description removes the chart's default description text.
		barChart.setDescription("");
		XAxis xAxis = barChart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		// The skip uses count from setRule, not dates.size(), so the two must agree. A count of 30
		// shows every fifth date.
		xAxis.setLabelsToSkip(labelsToSkip(count));
		YAxis leftAxis = barChart.getAxisLeft();
		// The y range is fixed from setRule rather than fitted to the data. Without setRule both
		// ends are 0.
		leftAxis.setAxisMinValue(minValue);
		leftAxis.setAxisMaxValue(maxValue);
		// Only the left axis shows values.
		barChart.getAxisRight().setEnabled(false);
		// Each entry's x index points into dates.
		barChart.setData(new BarData(dates, dataSets));
		barChart.invalidate();
	}
}
