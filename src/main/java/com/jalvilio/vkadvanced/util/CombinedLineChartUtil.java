package com.jalvilio.vkadvanced.util;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

/**折线图工具类：一条或多条折线，x 轴为日期*/
public class CombinedLineChartUtil extends BaseChartUtil {
	private int minValue;//y 轴最小值
	private int maxValue;//y 轴最大值
	private ArrayList<String> dateTime = new ArrayList<String>();//x 轴日期
	private ArrayList<Integer> types = new ArrayList<Integer>();//各折线的类型编号，决定颜色
	private ArrayList<String> iconText = new ArrayList<String>();//各折线的图例文字

	/**
	 * Context 与其他图表工具的构造方式一致，折线图本身不需要。
	 */
	public CombinedLineChartUtil(Context context) {
	}

	public void setRule(int min, int max) {
		minValue = min;
		maxValue = max;
	}

	public void setDateTime(ArrayList<String> dateTime) {
		this.dateTime = dateTime;
	}

	public void setTypes(ArrayList<Integer> types) {
		this.types = types;
	}

	public void setIconText(ArrayList<String> iconText) {
		this.iconText = iconText;
	}

	/**
	 * 先调用 setRule、setDateTime、setTypes 和 setIconText。lines、types、iconText 按位置一一对应，
	 * 每条折线的第 i 个点对应第 i 个日期。
	 */
	public void setCombinedLineChart(LineChart lineChart, ArrayList<List<Entry>> lines) {
		List<LineDataSet> dataSets = new ArrayList<LineDataSet>();
		for (int i = 0; i < lines.size(); i++) {
			// The type number picks the colour, and the modulo wraps larger numbers, so type 3 is
			// blue again.
			int color = SERIES_COLORS[types.get(i) % SERIES_COLORS.length];
			// types and iconText need at least lines.size() items, or get(i) throws.
			LineDataSet dataSet = new LineDataSet(lines.get(i), iconText.get(i));
			dataSet.setColor(color);
			dataSet.setCircleColor(color);
			dataSet.setLineWidth(2f);
			dataSets.add(dataSet);
		}

		// An empty description removes the chart's default description text.
		lineChart.setDescription("");
		XAxis xAxis = lineChart.getXAxis();
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		// Label spacing follows the date count here, unlike the bar chart, which takes it from
		// setRule.
		xAxis.setLabelsToSkip(labelsToSkip(dateTime.size()));
		YAxis leftAxis = lineChart.getAxisLeft();
		leftAxis.setAxisMinValue(minValue);
		leftAxis.setAxisMaxValue(maxValue);
		// Only the left axis shows values.
		lineChart.getAxisRight().setEnabled(false);
		// The setters keep the caller's lists, not copies, so later changes to those lists show on
		// the next call.
		lineChart.setData(new LineData(dateTime, dataSets));
		lineChart.invalidate();
	}
}
