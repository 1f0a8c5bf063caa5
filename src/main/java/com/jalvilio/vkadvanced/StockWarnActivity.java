/*
 * Lists stock warnings, optionally narrowed to one warehouse, in a pull-to-refresh,
 * pull-to-load-more list backed by StockWarnPresenter. onCreate triggers a first refresh before
 * any warehouse is chosen and then requests the warehouse list for the spinner. Pressing the
 * button passes the spinner choice to the presenter and reloads from the first page. Tapping the
 * empty-state text reloads with whatever warehouse the presenter already holds, and isLoad lets
 * only one load-more request run until finishLoad clears it.
 */
package com.jalvilio.vkadvanced;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.Warehouse;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.inter.IStockWarnView;
import com.jalvilio.vkadvanced.presenter.StockWarnPresenter;
import com.jalvilio.vkadvanced.swipemenulistview.SwipeMenuListView;
import com.jalvilio.vkadvanced.util.MeasureUtil;
import com.jalvilio.vkadvanced.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class StockWarnActivity extends BaseActivity implements
        View.OnClickListener, IStockWarnView, XListView.IXListViewListener {
    private ImageView home_iv;

    private TextView stockwarn_null_tv;
    private SwipeMenuListView stockwarn_lv;

    private Spinner stockwarn_ware_Sp;
    private Button stockwarn_Btn;

    private ArrayAdapter<String> ware_Adapter;
    private IDialog waitDialog;
    private StockWarnPresenter presenter;
    private boolean isLoad = false;

    private ArrayList<String> wareNames = new ArrayList<>();
    private String wareName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stockwarn);

        waitDialog = new WaitDialog();
        waitDialog.create(this).canCancel(true);

        presenter = new StockWarnPresenter(this,this);
        presenter.setListview(stockwarn_lv);
        // This first refresh runs before setWareName is ever called, so it uses whatever warehouse
        // filter the presenter starts with.
        onRefresh();
        presenter.getWareList();

        ActivityList.addActivity(this);
    }

    @Override
    public void initView() {
        home_iv = (ImageView) findViewById(R.id.home_iv);

        stockwarn_lv = (SwipeMenuListView) findViewById(R.id.stockwarn_lv);
        stockwarn_null_tv = (TextView) findViewById(R.id.stockwarn_null_tv);
        stockwarn_lv.setRefreshTime("刚刚");
        stockwarn_ware_Sp = (Spinner)findViewById(R.id.stockwarn_ware_Sp);
        stockwarn_Btn = (Button)findViewById(R.id.stockwarn_Btn);
        changeHideSize();
    }

    /***
     * 修改nulltext大小
     */
    public void changeHideSize() {
        // Shrinks the top compound drawable (index 1) to half its intrinsic width and height, e.g.
        // 64x64 to 32x32. It then reapplies it with the other three drawables unchanged, and
        // setCompoundDrawables uses the bounds just set.
        Drawable drawable = stockwarn_null_tv.getCompoundDrawables()[1];
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2,
                drawable.getIntrinsicHeight() / 2);
        stockwarn_null_tv.setCompoundDrawables(
                stockwarn_null_tv.getCompoundDrawables()[0], drawable,
                stockwarn_null_tv.getCompoundDrawables()[2],
                stockwarn_null_tv.getCompoundDrawables()[3]);
    }

    @Override
    public void addListener() {
        home_iv.setOnClickListener(this);
        stockwarn_null_tv.setOnClickListener(this);
        stockwarn_Btn.setOnClickListener(this);

        stockwarn_ware_Sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // wareName is handed to the presenter when the search button is pressed.
                wareName = wareNames.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        stockwarn_lv.setXListViewListener(this);
    }

    @Override
    public void initHead() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout ll = (LinearLayout) findViewById(R.id.title_ll);
            ViewGroup.LayoutParams lp = ll.getLayoutParams();
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) lp;
            int height = MeasureUtil.getTitleHeight(this);
            params.topMargin += height;
            ll.setLayoutParams(params);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_iv:
                StockWarnActivity.this.finish();
                break;
            // Retrying from the empty view reuses the warehouse name last passed to the presenter
            // instead of rereading the spinner.
            case R.id.stockwarn_null_tv:
                onRefresh();
                break;
            case R.id.stockwarn_Btn:
                // The "请选择" placeholder lists the warnings of every warehouse.
                presenter.setWareName("请选择".equals(wareName) ? "" : wareName);
                onRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The page is reset first, so updateData loads from the first page and replaces the list.
        presenter.resetPage();
        presenter.updateData();
    }

    @Override
    public void onLoadMore() {
        // Ignores pulls while a previous page load is running; finishLoad clears the flag.
        if (isLoad) return;

        isLoad = true;
        presenter.isLoadMore();
        presenter.loadmoreData();
    }

    @Override
    public void showNull() {
        stockwarn_null_tv.setVisibility(View.VISIBLE);
        stockwarn_lv.setVisibility(View.GONE);

        Toast.makeText(this,"暂无数据",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideNull() {
        stockwarn_null_tv.setVisibility(View.GONE);
        stockwarn_lv.setVisibility(View.VISIBLE);
    }

    @Override
    public void endLoad() {
        // Stops further pull-to-load requests and closes the wait dialog; resetLoadEnd enables
        // pulling again.
        stockwarn_lv.setPullLoadEnable(false);
        hideWait();
    }

    @Override
    public void hideWait() {
        if (waitDialog != null) waitDialog.dismiss();
    }

    @Override
    public void resetLoadEnd() {
        stockwarn_lv.setPullLoadEnable(true);
    }

    @Override
    public void finishRefresh() {
        stockwarn_lv.stopRefresh();
    }

    @Override
    public void finishLoad() {
        stockwarn_lv.stopLoadMore();
        isLoad = false;
    }

    @Override
    public void showWait() {
        if (waitDialog != null) waitDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this, any later showWait or hideWait call does nothing.
        waitDialog = null;
        ActivityList.removeActivity(this);
    }

    @Override
    public void setWare(List<Warehouse> wares) {

        // A null or empty list keeps the existing spinner entries.
        if(wares == null  || wares.size() == 0) return;

        wareNames.clear();
        // The placeholder at position 0 keeps spinner positions one ahead of the warehouse list,
        // e.g. the first warehouse is position 1. While it is selected, the button sends an empty
        // warehouse name.
        wareNames.add("请选择");
        for (Warehouse ware : wares) {
            wareNames.add(ware.getName());
        }
        ware_Adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, wareNames);
        stockwarn_ware_Sp.setAdapter(ware_Adapter);
        stockwarn_ware_Sp.setSelection(0);

    }
}
