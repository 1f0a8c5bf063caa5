/*
 * Shows statistics charts for a chosen date range. The user picks begin and end dates through
 * DateDialog and one of seven chart buttons, and the activity then asks DataCenterPresenter for
 * that data. The presenter answers through the IDataCenterView show* callbacks: three of them fill
 * the line chart and four fill the pie chart, each turning a bean list into chart entries for
 * CombinedLineChartUtil or CombinedPieChartUtil. The selected button records which chart is
 * current, so search can reload it. The wait dialog is shown before each request and dismissed in
 * every callback.
 */
package com.jalvilio.vkadvanced;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.AreaTask;
import com.jalvilio.vkadvanced.bean.FinishRate;
import com.jalvilio.vkadvanced.bean.InfoFrom;
import com.jalvilio.vkadvanced.bean.ProductClassify;
import com.jalvilio.vkadvanced.bean.SatisfyRate;
import com.jalvilio.vkadvanced.bean.ServiceType;
import com.jalvilio.vkadvanced.bean.TaskTrend;
import com.jalvilio.vkadvanced.dial.DateDialog;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.inter.IDataCenterView;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.presenter.DataCenterPresenter;
import com.jalvilio.vkadvanced.util.CombinedLineChartUtil;
import com.jalvilio.vkadvanced.util.CombinedPieChartUtil;
import com.jalvilio.vkadvanced.util.CommonUtils;
import com.jalvilio.vkadvanced.util.MeasureUtil;
import com.jalvilio.vkadvanced.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for the presenter, the click handler for every control, and the receiver of
 * dates picked in DateDialog.
 */
public class DataCenterActivity extends BaseActivity implements
		IDataCenterView, View.OnClickListener, DateDialog.TimeListener {

	private ImageView datacenter_home_iv;
	private TextView begin_time_tv, end_time_tv;
	private LinearLayout begin_time_ll, end_time_ll;
	private Button search_btn;
	private Button TaskTrend_btn, ServiceType_btn, InfoFromTrend_btn,
			ProductClassify_btn, AreaTask_btn, SatisfyTrend_btn,
			FinishTrend_btn;
	private LineChart lineChart;
	private PieChart pieChart;

	/**
	 * Values for type, which tells setTime whether the picked date goes to the begin field or the
	 * end field.
	 */
	private static final int BEGIN = 0;
	private static final int END = 1;
	/**
	 * Set by startDialog before the dialog opens and read later in setTime, so it always refers to
	 * the field whose row was tapped last.
	 */
	private int type;

	private DataCenterPresenter presenter;
	private String time;
	private IDialog iDialog;
	private DateDialog dateDialog;

	/**
	 * Series for the task trend line chart, one per count kind. They are created once and then
	 * cleared and refilled on each callback, so the chart util always receives the same list
	 * instances.
	 */
	private ArrayList<Entry> taskTrend1 = null;
	private ArrayList<Entry> taskTrend2 = null;
	private ArrayList<Entry> taskTrend3 = null;
	private ArrayList<Integer> taskTrendtypes = null;
	public ArrayList<String> taskTrendtexts = null;
	/**
	 * Static, so one list of x-axis labels is shared by every instance of this activity and kept
	 * between calls. The satisfy-rate and finish-rate date lists below work the same way.
	 */
	public static ArrayList<String> taskTrenddates;
	private ArrayList<List<Entry>> taskTrendChats = null;
	/**
	 * taskMinValue stays 0 in this class. taskMaxValue is recomputed by getTaskMaxValue on each
	 * task trend callback.
	 */
	private int taskMaxValue = 0;
	private int taskMinValue = 0;

	/**
	 * Pie labels and values are shared by all four pie callbacks. Index i in xPieValues names the
	 * slice whose Entry has x-index i in yPieValues.
	 */
	private ArrayList<String> xPieValues = null;
	private ArrayList<Entry> yPieValues = null;

	private ArrayList<Entry> satisfyRate = null;
	private ArrayList<Integer> satisfyRatetypes = null;
	public ArrayList<String> satisfyRatetexts = null;
	public static ArrayList<String> satisfyRatedates;
	private ArrayList<List<Entry>> satisfyRateChats = null;

	private CombinedPieChartUtil pieChartUtil;

	private ArrayList<Entry> finishRate = null;
	private ArrayList<Integer> finishRatetypes = null;
	public ArrayList<String> finishRatetexts = null;
	public static ArrayList<String> finishRatedates;
	private ArrayList<List<Entry>> finishRateChats = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_datacenter);
		iDialog = new WaitDialog();
		iDialog.create(DataCenterActivity.this).canCancel(true);
		iDialog.show();

		presenter = new DataCenterPresenter(this, DataCenterActivity.this);
		// The first load always fetches the task trend, matching TaskTrend_btn being preselected.
		// Both date fields must already be bound and filled by initView, or these reads would
		// throw NullPointerException.
		presenter.getTaskTrend(begin_time_tv.getText().toString(),
				end_time_tv.getText().toString());
		ActivityList.addActivity(this);
	}

	@Override
	public void initView() {
		datacenter_home_iv = (ImageView) findViewById(R.id.datacenter_home_iv);
		begin_time_tv = (TextView) findViewById(R.id.begin_time_tv);
		end_time_tv = (TextView) findViewById(R.id.end_time_tv);
		setDefaultTime();
		begin_time_ll = (LinearLayout) findViewById(R.id.begin_time_ll);
		end_time_ll = (LinearLayout) findViewById(R.id.end_time_ll);
		search_btn = (Button) findViewById(R.id.search_btn);

		TaskTrend_btn = (Button) findViewById(R.id.TaskTrend_btn);
		ServiceType_btn = (Button) findViewById(R.id.ServiceType_btn);
		InfoFromTrend_btn = (Button) findViewById(R.id.InfoFromTrend_btn);
		ProductClassify_btn = (Button) findViewById(R.id.ProductClassify_btn);
		AreaTask_btn = (Button) findViewById(R.id.AreaTask_btn);
		SatisfyTrend_btn = (Button) findViewById(R.id.SatisfyTrend_btn);
		FinishTrend_btn = (Button) findViewById(R.id.FinishTrend_btn);
		// Exactly one chart button is selected from here on, because setSelected clears all seven
		// before marking one; search depends on this.
		TaskTrend_btn.setSelected(true);

		lineChart = (LineChart) findViewById(R.id.datacenter_linechart);
		pieChart = (PieChart) findViewById(R.id.datacenter_piechart);

		// The button label comes from CommonUtils.getCustomName, and the same call supplies the
		// pie centre text in showInfoFromPieChat, so the two always match.
		InfoFromTrend_btn
				.setText(CommonUtils.getCustomName(this, "信息来源"));
	}

	private void setDefaultTime() {
		String end_time = TimeUtil
				.getTimeStr(System.currentTimeMillis());
		// default range starts six days before today
		String begin_time = TimeUtil.getTimeStr(System.currentTimeMillis()
				- 518400000L);
		begin_time_tv.setText(begin_time);
		end_time_tv.setText(end_time);
	}

	@Override
	public void addListener() {
		datacenter_home_iv.setOnClickListener(this);
		begin_time_ll.setOnClickListener(this);
		end_time_ll.setOnClickListener(this);
		search_btn.setOnClickListener(this);

		TaskTrend_btn.setOnClickListener(this);
		ServiceType_btn.setOnClickListener(this);
		InfoFromTrend_btn.setOnClickListener(this);
		ProductClassify_btn.setOnClickListener(this);
		AreaTask_btn.setOnClickListener(this);
		SatisfyTrend_btn.setOnClickListener(this);
		FinishTrend_btn.setOnClickListener(this);
	}

	@Override
	public void initHead() {
		// On API 19 and above the header is moved down by the height MeasureUtil.getTitleHeight
		// returns, added to its existing top margin rather than replacing it.
		if (Build.VERSION.SDK_INT >= 19) {
			LinearLayout linearLayout = (LinearLayout) findViewById(R.id.moneytrend_ll);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) linearLayout
					.getLayoutParams();
			int statusbarHeight = MeasureUtil.getTitleHeight(this);
			layoutParams.topMargin += statusbarHeight;
			linearLayout.setLayoutParams(layoutParams);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.datacenter_home_iv:
			finish();
			break;
		case R.id.begin_time_ll:
			startDialog(BEGIN);
			break;
		case R.id.end_time_ll:
			startDialog(END);
			break;
		case R.id.search_btn:
			search();
			break;
		case R.id.TaskTrend_btn:
			// Tapping the chart that is already selected does nothing but reselect it. Otherwise
			// the charts are hidden first, so the old chart is not shown while the new data loads;
			// the matching show* callback makes the right chart visible again.
			if (!TaskTrend_btn.isSelected()) {
				if (iDialog != null) {
					iDialog.show();
				}
				hideChart();
				presenter.getTaskTrend(begin_time_tv.getText().toString(),
						end_time_tv.getText().toString());
			}
			setSelected(TaskTrend_btn);
			break;
		case R.id.ServiceType_btn:
			if (!ServiceType_btn.isSelected()) {
				if (iDialog != null) {
					iDialog.show();
				}
				hideChart();
				presenter.getServiceTypeTrend(begin_time_tv.getText()
						.toString(), end_time_tv.getText().toString());
			}
			setSelected(ServiceType_btn);
			break;
		case R.id.InfoFromTrend_btn:
			if (!InfoFromTrend_btn.isSelected()) {
				if (iDialog != null) {
					iDialog.show();
				}
				hideChart();
				presenter.getInfoFromTrend(begin_time_tv.getText().toString(),
						end_time_tv.getText().toString());
			}
			setSelected(InfoFromTrend_btn);
			break;
		case R.id.ProductClassify_btn:
			if (!ProductClassify_btn.isSelected()) {
				if (iDialog != null) {
					iDialog.show();
				}
				hideChart();
				presenter.getProductClassifyTrend(begin_time_tv.getText()
						.toString(), end_time_tv.getText().toString());
			}
			setSelected(ProductClassify_btn);
			break;
		case R.id.AreaTask_btn:
			if (!AreaTask_btn.isSelected()) {
				if (iDialog != null) {
					iDialog.show();
				}
				hideChart();
				presenter.getAreaTaskTrend(begin_time_tv.getText().toString(),
						end_time_tv.getText().toString());
			}
			setSelected(AreaTask_btn);
			break;
		case R.id.SatisfyTrend_btn:
			if (!SatisfyTrend_btn.isSelected()) {
				if (iDialog != null) {
					iDialog.show();
				}
				hideChart();
				presenter.getSatisfyTrend(begin_time_tv.getText().toString(),
						end_time_tv.getText().toString());
			}
			setSelected(SatisfyTrend_btn);
			break;
		case R.id.FinishTrend_btn:
			if (!FinishTrend_btn.isSelected()) {
				if (iDialog != null) {
					iDialog.show();
				}
				hideChart();
				presenter.getFinishTrend(begin_time_tv.getText().toString(),
						end_time_tv.getText().toString());
			}
			setSelected(FinishTrend_btn);
			break;
		default:
			break;
		}
	}

	/**
	 * Reloads whichever chart is currently selected using the dates now in the two fields. Unlike
	 * a button switch, it does not hide the chart first, so the old data stays visible until the
	 * callback replaces it.
	 */
	private void search() {
		if (iDialog != null) {
			iDialog.show();
		}
		if (TaskTrend_btn.isSelected()) {
			presenter.getTaskTrend(begin_time_tv.getText().toString(),
					end_time_tv.getText().toString());
		} else if (ServiceType_btn.isSelected()) {
			presenter.getServiceTypeTrend(begin_time_tv.getText().toString(),
					end_time_tv.getText().toString());
		} else if (InfoFromTrend_btn.isSelected()) {
			presenter.getInfoFromTrend(begin_time_tv.getText().toString(),
					end_time_tv.getText().toString());
		} else if (ProductClassify_btn.isSelected()) {
			presenter.getProductClassifyTrend(begin_time_tv.getText()
					.toString(), end_time_tv.getText().toString());
		} else if (AreaTask_btn.isSelected()) {
			presenter.getAreaTaskTrend(begin_time_tv.getText().toString(),
					end_time_tv.getText().toString());
		} else if (SatisfyTrend_btn.isSelected()) {
			presenter.getSatisfyTrend(begin_time_tv.getText().toString(),
					end_time_tv.getText().toString());
		} else if (FinishTrend_btn.isSelected()) {
			presenter.getFinishTrend(begin_time_tv.getText().toString(),
					end_time_tv.getText().toString());
		}
	}

	/**
	 * Clears all seven buttons and then selects only btn, which keeps the rule of a single
	 * selected chart.
	 */
	private void setSelected(Button btn) {
		TaskTrend_btn.setSelected(false);
		ServiceType_btn.setSelected(false);
		InfoFromTrend_btn.setSelected(false);
		ProductClassify_btn.setSelected(false);
		AreaTask_btn.setSelected(false);
		SatisfyTrend_btn.setSelected(false);
		FinishTrend_btn.setSelected(false);
		btn.setSelected(true);
	}

	/**
	 * Hides both charts because the caller does not yet know which kind the next callback will
	 * show; each show* method makes only its own chart visible.
	 */
	private void hideChart() {
		lineChart.setVisibility(View.GONE);
		pieChart.setVisibility(View.GONE);
	}

	/**
	 * Records the target field before showing the dialog. The dialog is created once on first use
	 * and reused for both the begin and end fields.
	 */
	public void startDialog(int type) {
		this.type = type;
		if (dateDialog == null) {
			dateDialog = new DateDialog();
			dateDialog.create(DataCenterActivity.this);
		}
		dateDialog.show();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps the dialog window from outliving the activity. Nulling iDialog
		// afterwards makes the iDialog != null checks in the show* callbacks skip it if a response
		// arrives late.
		if (iDialog != null) {
			iDialog.dismiss();
		}
		ActivityList.removeActivity(this);
		iDialog = null;
	}

	@Override
	public void setTime(String result) {
		this.time = result;
		if (!"".equals(result)) {
			if (type == BEGIN) {
				begin_time_tv.setText(result);
			} else {
				end_time_tv.setText(result);
			}
		}
	}

	@Override
	public void showTaskTrendLineChat(List<TaskTrend> list) {
		// The dialog is dismissed and the chart made visible before the null check, so a null list
		// still ends the wait but leaves whatever series the chart held before.
		if (iDialog != null) {
			iDialog.dismiss();
		}
		lineChart.setVisibility(View.VISIBLE);
		if (list == null) {
			return;
		}
		getTaskMaxValue(list);
		// An empty list, or one where every count is 0, gives a max of 0. The scale then falls
		// back to 0..15 so the axis still has a range.
		if (taskMaxValue == 0) {
			taskMaxValue = 15;
		}

		if (taskTrend1 != null) {
			taskTrend1.clear();
		} else {
			taskTrend1 = new ArrayList<Entry>();
		}
		if (taskTrend2 != null) {
			taskTrend2.clear();
		} else {
			taskTrend2 = new ArrayList<Entry>();
		}
		if (taskTrend3 != null) {
			taskTrend3.clear();
		} else {
			taskTrend3 = new ArrayList<Entry>();
		}
		if (taskTrenddates != null) {
			taskTrenddates.clear();
		} else {
			taskTrenddates = new ArrayList<String>();
		}
		// Entry(value, xIndex, data) places day i at x-index i and attaches its time string. Out,
		// finish and satisfy counts go to series 1, 2 and 3, and taskTrenddates holds the matching
		// x-axis labels in the same order.
		for (int i = 0; i < list.size(); i++) {
			taskTrend1.add(new Entry(list.get(i).getOutCount(), i, list.get(i)
					.getTime()));
			taskTrend2.add(new Entry(list.get(i).getFinishCount(), i, list
					.get(i).getTime()));
			taskTrend3.add(new Entry(list.get(i).getSatisfyCount(), i, list
					.get(i).getTime()));
			taskTrenddates.add(list.get(i).getTime());
		}

		if (taskTrendtypes != null) {
			taskTrendtypes.clear();
		} else {
			taskTrendtypes = new ArrayList<Integer>();
		}
		// Types 0, 1 and 2, the legend texts and the three series are parallel lists: position k
		// in each describes the same line, so their order must stay in step.
		taskTrendtypes.add(0);
		taskTrendtypes.add(1);
		taskTrendtypes.add(2);

		if (taskTrendChats == null) {
			taskTrendChats = new ArrayList<List<Entry>>();
		} else {
			taskTrendChats.clear();
		}
		taskTrendChats.add(taskTrend1);
		taskTrendChats.add(taskTrend2);
		taskTrendChats.add(taskTrend3);

		if (taskTrendtexts == null) {
			taskTrendtexts = new ArrayList<String>();
		} else {
			taskTrendtexts.clear();
		}
		taskTrendtexts.add("工单数");
		taskTrendtexts.add("完成数");
		taskTrendtexts.add("满意数");

		// A new util is built on every call and configured with the scale, dates, types and legend
		// texts before setCombinedLineChart receives the series.
		CombinedLineChartUtil util = new CombinedLineChartUtil(
				DataCenterActivity.this);
		util.setRule(taskMinValue, taskMaxValue);
		util.setDateTime(taskTrenddates);
		util.setTypes(taskTrendtypes);
		util.setIconText(taskTrendtexts);
		util.setCombinedLineChart(lineChart, taskTrendChats);
	}

	/**
	 * Takes the largest finish, out or satisfy count across all days. It starts from 0, so
	 * negative counts never lower it; for example, days with (out 4, finish 3, satisfy 7) and (out
	 * 5, finish 2, satisfy 1) give 7.
	 */
	private void getTaskMaxValue(List<TaskTrend> list) {
		int value = 0;
		for (TaskTrend temp : list) {
			int compare = temp.getFinishCount();
			if (compare > value) {
				value = compare;
			}
		}
		for (TaskTrend temp : list) {
			int compare = temp.getOutCount();
			if (compare > value) {
				value = compare;
			}
		}
		for (TaskTrend temp : list) {
			int compare = temp.getSatisfyCount();
			if (compare > value) {
				value = compare;
			}
		}
		taskMaxValue = value;
	}

	@Override
	public void showServiceTypePieChat(List<ServiceType> list) {
		if (iDialog != null) {
			iDialog.dismiss();
		}
		pieChart.setVisibility(View.VISIBLE);
		if (list == null) {
			return;
		}
		if (xPieValues == null) {
			xPieValues = new ArrayList<String>();
		} else {
			xPieValues.clear();
		}

		if (yPieValues == null) {
			yPieValues = new ArrayList<Entry>();
		} else {
			yPieValues.clear();
		}
		// Slice i gets the name and count of item i; the position in the list is the only link
		// between a label and its value.
		for (int i = 0; i < list.size(); i++) {
			xPieValues.add(list.get(i).getName());
			yPieValues.add(new Entry(list.get(i).getCount(), i));
		}

		// Nine colours are given here, while the other pie callbacks add a tenth.
		ArrayList<Integer> colorList = new ArrayList<Integer>();
		colorList.add(Color.rgb(205, 205, 205));
		colorList.add(Color.rgb(114, 188, 223));
		colorList.add(Color.rgb(255, 123, 124));
		colorList.add(Color.rgb(57, 135, 200));
		colorList.add(Color.rgb(123, 135, 200));
		colorList.add(Color.rgb(57, 205, 200));
		colorList.add(Color.rgb(223, 57, 200));
		colorList.add(Color.rgb(88, 150, 200));
		colorList.add(Color.rgb(139, 44, 200));

		CombinedPieChartUtil util = new CombinedPieChartUtil(
				DataCenterActivity.this);
		util.setCenterText("服务类型");
		util.setCombinedPieChart(pieChart, xPieValues, yPieValues, colorList);
	}

	@Override
	public void showInfoFromPieChat(List<InfoFrom> list) {
		if (iDialog != null) {
			iDialog.dismiss();
		}
		pieChart.setVisibility(View.VISIBLE);
		if (list == null) {
			return;
		}
		if (xPieValues == null) {
			xPieValues = new ArrayList<String>();
		} else {
			xPieValues.clear();
		}

		if (yPieValues == null) {
			yPieValues = new ArrayList<Entry>();
		} else {
			yPieValues.clear();
		}
		for (int i = 0; i < list.size(); i++) {
			xPieValues.add(list.get(i).getName());
			yPieValues.add(new Entry(list.get(i).getCount(), i));
		}

		ArrayList<Integer> colorList = new ArrayList<Integer>();
		colorList.add(Color.rgb(205, 205, 205));
		colorList.add(Color.rgb(114, 188, 223));
		colorList.add(Color.rgb(255, 123, 124));
		colorList.add(Color.rgb(57, 135, 200));
		colorList.add(Color.rgb(123, 135, 200));
		colorList.add(Color.rgb(57, 205, 200));
		colorList.add(Color.rgb(223, 57, 200));
		colorList.add(Color.rgb(88, 150, 200));
		colorList.add(Color.rgb(139, 44, 200));
		colorList.add(Color.rgb(253, 88, 146));

		// Unlike showServiceTypePieChat, this keeps the util in the pieChartUtil field. Each call
		// replaces the one before.
		pieChartUtil = new CombinedPieChartUtil(
				DataCenterActivity.this);
		pieChartUtil.setCenterText(CommonUtils.getCustomName(this, "信息来源"));
		pieChartUtil.setCombinedPieChart(pieChart, xPieValues, yPieValues,
				colorList);
	}

	@Override
	public void showProductClassifyPieChat(List<ProductClassify> list) {
		if (iDialog != null) {
			iDialog.dismiss();
		}
		pieChart.setVisibility(View.VISIBLE);
		if (list == null) {
			return;
		}
		if (xPieValues == null) {
			xPieValues = new ArrayList<String>();
		} else {
			xPieValues.clear();
		}

		if (yPieValues == null) {
			yPieValues = new ArrayList<Entry>();
		} else {
			yPieValues.clear();
		}
		// Each product class becomes one slice, with its name in xPieValues and its count at the
		// same index in yPieValues.
		for (int i = 0; i < list.size(); i++) {
			xPieValues.add(list.get(i).getName());
			yPieValues.add(new Entry(list.get(i).getCount(), i));
		}

		ArrayList<Integer> colorList = new ArrayList<Integer>();
		colorList.add(Color.rgb(205, 205, 205));
		colorList.add(Color.rgb(114, 188, 223));
		colorList.add(Color.rgb(255, 123, 124));
		colorList.add(Color.rgb(57, 135, 200));
		colorList.add(Color.rgb(123, 135, 200));
		colorList.add(Color.rgb(57, 205, 200));
		colorList.add(Color.rgb(223, 57, 200));
		colorList.add(Color.rgb(88, 150, 200));
		colorList.add(Color.rgb(139, 44, 200));
		colorList.add(Color.rgb(253, 88, 146));

		pieChartUtil = new CombinedPieChartUtil(
				DataCenterActivity.this);
		pieChartUtil.setCenterText("产品类别");
		pieChartUtil.setCombinedPieChart(pieChart, xPieValues, yPieValues,
				colorList);
	}

	@Override
	public void showAreaTaskPieChat(List<AreaTask> list) {
		if (iDialog != null) {
			iDialog.dismiss();
		}
		pieChart.setVisibility(View.VISIBLE);
		if (list == null) {
			return;
		}
		if (xPieValues == null) {
			xPieValues = new ArrayList<String>();
		} else {
			xPieValues.clear();
		}

		if (yPieValues == null) {
			yPieValues = new ArrayList<Entry>();
		} else {
			yPieValues.clear();
		}
		// Each area becomes one slice, with its name and task count at the same index in both
		// lists.
		for (int i = 0; i < list.size(); i++) {
			xPieValues.add(list.get(i).getName());
			yPieValues.add(new Entry(list.get(i).getCount(), i));
		}

		ArrayList<Integer> colorList = new ArrayList<Integer>();
		colorList.add(Color.rgb(205, 205, 205));
		colorList.add(Color.rgb(114, 188, 223));
		colorList.add(Color.rgb(255, 123, 124));
		colorList.add(Color.rgb(57, 135, 200));
		colorList.add(Color.rgb(123, 135, 200));
		colorList.add(Color.rgb(57, 205, 200));
		colorList.add(Color.rgb(223, 57, 200));
		colorList.add(Color.rgb(88, 150, 200));
		colorList.add(Color.rgb(139, 44, 200));
		colorList.add(Color.rgb(253, 88, 146));

		pieChartUtil = new CombinedPieChartUtil(
				DataCenterActivity.this);
		pieChartUtil.setCenterText("工单分布");
		pieChartUtil.setCombinedPieChart(pieChart, xPieValues, yPieValues,
				colorList);
	}

	@Override
	public void showSatisfyRateLineChat(List<SatisfyRate> list) {
		if (iDialog != null) {
			iDialog.dismiss();
		}
		lineChart.setVisibility(View.VISIBLE);
		if (list == null) {
			return;
		}
		if (satisfyRate == null) {
			satisfyRate = new ArrayList<Entry>();
		} else {
			satisfyRate.clear();
		}

		if (satisfyRatedates == null) {
			satisfyRatedates = new ArrayList<String>();
		} else {
			satisfyRatedates.clear();
		}
		// One series with one point per period; the rate is the y value and the period's time
		// string is both the entry data and its x-axis label.
		for (int i = 0; i < list.size(); i++) {
			satisfyRate.add(new Entry(list.get(i).getRate(), i, list.get(i)
					.getTime()));
			satisfyRatedates.add(list.get(i).getTime());
		}

		if (satisfyRatetypes == null) {
			satisfyRatetypes = new ArrayList<Integer>();
		} else {
			satisfyRatetypes.clear();
		}
		satisfyRatetypes.add(0);

		if (satisfyRatetexts == null) {
			satisfyRatetexts = new ArrayList<String>();
		} else {
			satisfyRatetexts.clear();
		}
		satisfyRatetexts.add("满意率");

		if (satisfyRateChats == null) {
			satisfyRateChats = new ArrayList<List<Entry>>();
		} else {
			satisfyRateChats.clear();
		}
		satisfyRateChats.add(satisfyRate);

		CombinedLineChartUtil util = new CombinedLineChartUtil(
				DataCenterActivity.this);
		// Unlike the task trend, the scale here is fixed and not derived from the data.
		util.setRule(0, 83);
		util.setDateTime(satisfyRatedates);
		util.setTypes(satisfyRatetypes);
		util.setIconText(satisfyRatetexts);
		util.setCombinedLineChart(lineChart, satisfyRateChats);
	}

	private void getSatisfyRateMaxValue(List<SatisfyRate> list) {
		int value = 0;
		for (SatisfyRate temp : list) {
			int compare = temp.getRate();
			if (compare > value) {
				value = compare;
			}
		}
	}

	@Override
	public void showFinishRateLineChat(List<FinishRate> list) {
		if (iDialog != null) {
			iDialog.dismiss();
		}
		lineChart.setVisibility(View.VISIBLE);
		if (list == null) {
			return;
		}
		if (finishRate == null) {
			finishRate = new ArrayList<Entry>();
		} else {
			finishRate.clear();
		}

		if (finishRatedates == null) {
			finishRatedates = new ArrayList<String>();
		} else {
			finishRatedates.clear();
		}
		// Same layout as the satisfy rate chart: one series, with x-index i holding period i's
		// rate and finishRatedates holding its label.
		for (int i = 0; i < list.size(); i++) {
			finishRate.add(new Entry(list.get(i).getRate(), i, list.get(i)
					.getTime()));
			finishRatedates.add(list.get(i).getTime());
		}

		if (finishRatetypes == null) {
			finishRatetypes = new ArrayList<Integer>();
		} else {
			finishRatetypes.clear();
		}
		finishRatetypes.add(0);

		if (finishRatetexts == null) {
			finishRatetexts = new ArrayList<String>();
		} else {
			finishRatetexts.clear();
		}
		finishRatetexts.add("完成率");

		if (finishRateChats == null) {
			finishRateChats = new ArrayList<List<Entry>>();
		} else {
			finishRateChats.clear();
		}
		finishRateChats.add(finishRate);

		CombinedLineChartUtil util = new CombinedLineChartUtil(
				DataCenterActivity.this);
		// The scale is fixed with the same bounds as the satisfy rate chart, so both rate charts
		// share one axis range whatever the data holds.
		util.setRule(0, 83);
		util.setDateTime(finishRatedates);
		util.setTypes(finishRatetypes);
		util.setIconText(finishRatetexts);
		util.setCombinedLineChart(lineChart, finishRateChats);
	}

}
