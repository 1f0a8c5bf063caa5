/*
 * Shows per-period parts sales and product sales as a two-series bar chart for a date range chosen
 * by the user. SellTrendPresenter fetches the data and calls back into showBarChat through
 * ISellTrendView. That method fills parallel entry and label lists and hands them to
 * CombinedBarChartUtil. The begin and end text views serve as both the displayed range and the
 * query arguments. setDefaultTime fills them, and DateDialog.setTime overwrites one of them
 * according to the field type set in startDialog.
 */
package com.jalvilio.vkadvanced;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.SellTrend;
import com.jalvilio.vkadvanced.dial.DateDialog;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.inter.ISellTrendView;
import com.jalvilio.vkadvanced.presenter.SellTrendPresenter;
import com.jalvilio.vkadvanced.util.CombinedBarChartUtil;
import com.jalvilio.vkadvanced.util.MeasureUtil;
import com.jalvilio.vkadvanced.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

public class SellTrendActivity extends BaseActivity implements ISellTrendView,View.OnClickListener,DateDialog.TimeListener{
    /**
     * Static, so all instances share it. insertCharData clears and refills it on every chart
     * refresh, and it supplies the x-axis labels.
     */
    public static ArrayList<String> dates = null;
    
    private ImageView moneytrend_home_iv;//返回键
    private LinearLayout begin_time_ll,end_time_ll;//开始时间与结束时间所在的行
    private TextView begin_time_tv,end_time_tv;//开始时间与结束时间
    private Button search_btn;//搜索按钮
    private BarChart selltrend_chart;//条形图
    private int type;//选择时间时，借助type控制开始时间与结束时间

    private DateDialog dateDialog;
    private static final int BEGIN = 0;
    private static final int END = 1;

    /**
     * Y-axis upper bound, replaced by getMaxValue on each refresh; a 0 result falls back to 2000.
     */
    private float maxValue = 2000;
    private final float minValue = (float)0.0;

    private CombinedBarChartUtil mCombinedChartUtil;
    private IDialog iDialog;//对话框接口

    private ArrayList<BarEntry> partsVals = null;
    private ArrayList<BarEntry> productsVals = null;

    private List<SellTrend> lists;//界面上显示的销售趋势列表

    private SellTrendPresenter presenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selltrend);
        iDialog = new WaitDialog();//创建对话框接口实体类
        iDialog.create(this).canCancel(true);//创建等待对话框
        iDialog.show();//显示对话框
        presenter = new SellTrendPresenter(this, this);
        // Reads the text views that setDefaultTime fills inside initView, so initView must already
        // have run at this point. The first request uses the default seven-day range.
        presenter.getSellTrend(begin_time_tv.getText().toString(),//请求销售趋势数据
                end_time_tv.getText().toString());
        ActivityList.addActivity(this);
    }

    @Override
    public void initView() {
        moneytrend_home_iv=(ImageView)findViewById(R.id.moneytrend_home_iv);//返回上一界面键
        begin_time_tv=(TextView)findViewById(R.id.begin_time_tv);//开始时间
        end_time_tv=(TextView)findViewById(R.id.end_time_tv);//结束时间
        setDefaultTime();//设置默认时间
        begin_time_ll=(LinearLayout)findViewById(R.id.begin_time_ll);//开始时间布局
        end_time_ll=(LinearLayout)findViewById(R.id.end_time_ll);//结束时间布局
        search_btn=(Button)findViewById(R.id.search_btn);//搜索按钮
        selltrend_chart=(BarChart)findViewById(R.id.selltrend_chart);//条形图表
        selltrend_chart.setVisibility(View.INVISIBLE);//设置条形图表显示不可见

    }

    /** 设置默认时间：结束时间为今天，开始时间为六天前*/
    private void setDefaultTime(){
        //获取当前时间
        String endTime = TimeUtil.getTimeStr(System.currentTimeMillis());
        // 6*24*3600*1000 = 518,400,000 ms fits in an int. The range therefore runs from six days
        // ago to today, seven days counting both ends.
        String beginTime = TimeUtil.getTimeStr(System.currentTimeMillis()-6*24*3600*1000);
        begin_time_tv.setText(beginTime);
        end_time_tv.setText(endTime);
    }

    @Override
    public void addListener() {
        moneytrend_home_iv.setOnClickListener(this);//返回键监听器
        begin_time_ll.setOnClickListener(this);//开始时间布局监听器
        end_time_ll.setOnClickListener(this);//结束时间布局监听器
        search_btn.setOnClickListener(this);//搜索按钮监听器
    }

    @Override
    public void initHead() {
    	//API在4.4以上的，为状态栏留出顶部空间
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        	//设置状态栏布局
            LinearLayout header = (LinearLayout)findViewById(R.id.moneytrend_ll);
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) header.getLayoutParams();
            int statusHeight = MeasureUtil.getTitleHeight(this);
            // On API 19+ the header's top margin grows by the status bar height so the header sits
            // below the bar.
            lp.topMargin += statusHeight; 
            header.setLayoutParams(lp);
        }
    }
    @Override
    public void onClick(View v) {//判断是哪个控件被按下
        switch(v.getId()){
            case R.id.begin_time_ll://任务开始时间点击
            	startDialog(BEGIN);//启动时间选择对话框
                break;
            case R.id.end_time_ll://任务结束时间点击
            	startDialog(END);//启动时间选择对话框
                break;
            case R.id.search_btn://点击搜索
            	search();//搜索符合条件的交易
                break;
            case R.id.moneytrend_home_iv://点击返回
            	finish();//结束当前活动，回到上一个活动
                break;
        }
    }

    /**
     * 显示选择时间对话框
     * @param type	选择开始时间还是结束时间，0为开始时间，1为结束时间
     */
	public void startDialog(int type) {
	    // setTime reads this value later to decide which text view gets the picked date.
	    this.type = type;//记录选择的是开始时间还是结束时间
		/**
		 * 设置时间对话框
		 */
		if (dateDialog == null) {//若时间选择对话框为空，传入当前活动
			dateDialog = new DateDialog();
			dateDialog.create(this);
		}
		dateDialog.show();
	}
    /**
     * 点击搜索
     */
	private void search() {
		// The wait dialog shown here is dismissed in showBarChat when the presenter delivers data.
		if (iDialog != null) {
			iDialog.show();//显示等待对话框
		}
		String beginTime = begin_time_tv.getText().toString();//获取开始时间
		String endTime = end_time_tv.getText().toString();//结束时间
		presenter.getSellTrend(beginTime, endTime);//获取该时间段的销售趋势
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if(iDialog!=null){
			iDialog.dismiss();
		}
	    ActivityList.removeActivity(this);
		iDialog = null;
	}

    /**
     * 在界面显示趋势图
     * @param lists	要显示的销售趋势
     */
    @Override
    public void showBarChat(List<SellTrend> lists) {
        // Stored so insertCharData can build entries from the list.
        this.lists = lists;
        if(iDialog!=null){
            iDialog.dismiss();
        }
        getMaxValue(lists);//得到Y轴最大值给this.maxValue
        // An empty list, or all-zero amounts, gives a maximum of 0, so the axis falls back to 2000
        // to keep a non-empty range.
        if(maxValue==0){
            maxValue = 2000;
        }
        selltrend_chart.setVisibility(View.VISIBLE);
                insertCharData();
                mCombinedChartUtil = new CombinedBarChartUtil(this);
                mCombinedChartUtil.setLegendText("配件销售", "产品销售");
                // The bar count equals the list size, and the Y range runs from 0 to the larger of
                // the two series' maximums.
                mCombinedChartUtil.setRule(lists.size(), minValue,maxValue);
                mCombinedChartUtil.setMianCombinedChart(selltrend_chart,dates,partsVals,productsVals);
    }

   

    /**
     * Rebuilds three index-aligned lists from lists: parts amounts, product amounts and date
     * labels. Entry i uses x index i and carries the period's time string as data. The lists are
     * cleared rather than recreated so the same instances are reused across refreshes.
     */
    private void insertCharData() {

        if (partsVals == null) {
            partsVals = new ArrayList<>();
        }else{
            partsVals.clear();
        }
        if(dates == null){
            dates = new ArrayList<>();
        }else{
            dates.clear();
        }
        if(productsVals == null){
            productsVals = new ArrayList<>();
        }else{
            productsVals.clear();
        }

            for(int i=0;i<lists.size();i++){
                partsVals.add(new BarEntry((float)lists.get(i).getPartMoney(), i,lists.get(i).getTime()));
                productsVals.add(new BarEntry((float) lists.get(i).getProductMoney(), i,lists.get(i).getTime()));
                dates.add(lists.get(i).getTime());
            }
    }

   

    /**
     * Description: 将选择的时间显示到指定的文本框
     * @param time
     */
	@Override
	public void setTime(String time) {
		// 若选择的时间不是空，写入相应的文本框中
		if (!"".equals(time)) {
			if (type == BEGIN) {
				begin_time_tv.setText(time);
			} else
				end_time_tv.setText(time);
		}
	}

    /**
     *
     * @param list 所有销售趋势的集合
     * @return 配件销售与产品销售中单笔金额最大的值
     */
    public float getMaxValue(List<SellTrend> list){
        double maxParts = 0;
        double maxProducts = 0;
        for(int i=0;i<list.size();i++){
            double partMoney = list.get(i).getPartMoney();//配件销售列表里第i位的金额
            if(partMoney>maxParts){
            	maxParts = partMoney;//取列表里的最大值
            }
        }
        for (int i=0;i<list.size();i++){
            double productMoney = list.get(i).getProductMoney();//产品销售列表里第i位的金额
            if(productMoney>maxProducts){
            	maxProducts = productMoney;//取列表里的最大值
            }
        }
        maxValue = (float) (maxParts>maxProducts?maxParts:maxProducts);//产品销售列表和配件销售列表比较选大
        return maxValue;
    }
}
