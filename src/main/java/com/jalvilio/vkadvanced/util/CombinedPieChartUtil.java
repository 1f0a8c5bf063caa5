/*
 * Configures an MPAndroidChart PieChart as a ring chart with percentage labels, a legend on the
 * right and a readout on tap. A caller sets the center text first, because setCombinedPieChart
 * reads that field when it runs, and then passes labels, entries and colors. getPieData wraps the
 * entries in one data set for the chart to draw. The tap listener holds on to the chart and the
 * label list, so later taps index into that same xValues list.
 */
package com.jalvilio.vkadvanced.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;

/**饼状图工具类*/
public class CombinedPieChartUtil extends BaseChartUtil {
    /**
     * Used only to read the display density when sizing the selection shift.
     */
    private Context mContext;//上下文
    /**
     * Null until setCenterText is called. It is copied into the chart only during
     * setCombinedPieChart, so a later change needs another setup call.
     */
    private String centerText;//中心文本

    public CombinedPieChartUtil(Context context) {
        this.mContext = context;
    }

    public void setCombinedPieChart(final PieChart pieChart, final ArrayList<String> xValues,
                                    ArrayList<Entry> yValues, ArrayList<Integer> colors) {
        //设置为true,表示颜色处理为透明
        pieChart.setHoleColorTransparent(true);
        //设置HOLEDIN比例
        pieChart.setHoleRadius(60f);
        //设置中心圆颜色
        pieChart.setHoleColor(Color.WHITE);
        //设置透明环的半径
        pieChart.setTransparentCircleRadius(63f);
        //设置描述文本
        pieChart.setDescription("");
        //设置描述文本大小
        pieChart.setDescriptionTextSize(14);
        //设置环中央是否显示文本.
        pieChart.setDrawCenterText(true);
        //设置环中央显示的文本.
        pieChart.setCenterText(centerText);
        //设置环中央显示文本的大小.
        pieChart.setCenterTextSize(14f);
        //设置环是否显示.
        pieChart.setDrawHoleEnabled(true);
        //设置饼图旋转是否可用.
        pieChart.setRotationEnabled(true);
        //设置饼图旋转角度.
        pieChart.setRotationAngle(90);
        //设置饼图是否显示百分号.
        pieChart.setUsePercentValues(true);
        //设置饼图是否可点击.
        pieChart.setTouchEnabled(true);
        //设置饼图显示数据.
        pieChart.setData(getPieData(xValues, yValues, colors));
        //设置饼图上不显示描述文本
        pieChart.setDrawSliceText(false);
        //清除高亮.
        pieChart.highlightValues(null);
        //刷新饼图,显示指定数据.
        pieChart.invalidate();
        //获取饼图图例
        Legend pieLegend = pieChart.getLegend();
        //设置饼图图例显示位置.
        pieLegend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        //设置饼图图例水平距离.
        pieLegend.setXEntrySpace(7f);
        //设置饼图图例垂直距离.
        pieLegend.setYEntrySpace(5f);
        // On a tap, the description shows the slice label and its value truncated to an int, so
        // label "Food" with 42.7 gives "Food 42". xValues must hold an item at each entry's x
        // index, or get throws.
        pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, int dataSetIndex, Highlight highlight) {
                //单击时在描述文本中显示所选数据.
                pieChart.setDescription(xValues.get(entry.getXIndex()) + " " + (int) entry.getVal());
            }

            @Override
            public void onNothingSelected() {
            }
        });
        //设置饼图动画显示.
        pieChart.animateXY(1000, 1000);
    }

    /**
     * 设置饼图数据.
     */
    private PieData getPieData(ArrayList<String> xValues,
                               ArrayList<Entry> yValues , ArrayList<Integer> colors) {
        // Builds one unlabeled data set whose entries pair with colors and xValues by position.
        PieDataSet pieDataSet = new PieDataSet(yValues, "");
        //设置饼图块之间的间隙.
        pieDataSet.setSliceSpace(0f);
        //设置饼图显示颜色.
        pieDataSet.setColors(colors);
        //设置饼图块点击后的偏移量.
        pieDataSet.setSelectionShift(5f * (mContext.getResources().getDisplayMetrics().densityDpi / 160f));
        //设置饼图数据显示为百分比
        pieDataSet.setValueFormatter(new PercentFormatter());
        //设置数据文本大小.
        pieDataSet.setValueTextSize(11f);
        //设置饼图块上数据文本颜色.
        pieDataSet.setValueTextColor(Color.BLACK);
        //设置饼图显示字体样式.
        pieDataSet.setValueTypeface(Typeface.DEFAULT);
        //设置饼图可显示数据.
        pieDataSet.setDrawValues(true);
        // The x labels feed the legend and the tap readout. Value text shows percentages because
        // the chart is set to use percent values.
        return new PieData(xValues, pieDataSet);
    }

    public String getCenterText() {
        return centerText;
    }

    public void setCenterText(String centerText) {
        this.centerText = centerText;
    }

}
