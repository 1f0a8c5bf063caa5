/*
 * Searches the stock of one chosen warehouse by a text query and shows the results in a
 * pull-to-refresh, pull-to-load-more list. onCreate builds a cancelable wait dialog and creates a
 * StockSearchPresenter with this activity as its IStockSearchView. It then hands the presenter the
 * list and asks it for the warehouses; setWare fills the spinner from the warehouses it is given.
 * A search copies the chosen warehouse name and the query into the presenter and restarts from the
 * first page, while onLoadMore fetches further pages with isLoad blocking overlapping requests.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.Warehouse;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.inter.IStockSearchView;
import com.jalvilio.vkadvanced.presenter.StockSearchPresenter;
import com.jalvilio.vkadvanced.swipemenulistview.SwipeMenuListView;
import com.jalvilio.vkadvanced.util.MeasureUtil;
import com.jalvilio.vkadvanced.view.XListView;

import java.util.ArrayList;
import java.util.List;

public class StockSearchActivity extends BaseActivity implements
        View.OnClickListener, IStockSearchView, XListView.IXListViewListener {
    private final static int START_CHECK = 1;

    private ImageView home_iv;

    private TextView stocksearch_null_tv;
    private SwipeMenuListView stocksearch_lv;

    private Spinner stocksearch_ware_Sp;
    private EditText stocksearch_query_Et;
    private Button stocksearch_Btn;

    private ArrayAdapter<String> ware_Adapter;
    private IDialog waitDialog;
    private boolean loadEnd = false;
    private StockSearchPresenter presenter;
    private boolean isLoad = false;

    private ArrayList<String> wareNames = new ArrayList<>();
    /**
     * Name of the spinner entry last selected. The initial empty string or the placeholder means
     * no warehouse has been chosen, and either one blocks searching.
     */
    private String wareName = "";
    private String query = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stocksearch);

        waitDialog = new WaitDialog();
        waitDialog.create(this).canCancel(true);

        presenter = new StockSearchPresenter(this,this);
        presenter.setListview(stocksearch_lv);
        presenter.getWareList();

        ActivityList.addActivity(this);
    }

    @Override
    public void initView() {
        home_iv = (ImageView) findViewById(R.id.home_iv);

        stocksearch_lv = (SwipeMenuListView) findViewById(R.id.stocksearch_lv);
        stocksearch_null_tv = (TextView) findViewById(R.id.stocksearch_null_tv);
        stocksearch_lv.setRefreshTime("刚刚");
        stocksearch_ware_Sp = (Spinner)findViewById(R.id.stocksearch_ware_Sp);
        stocksearch_Btn = (Button)findViewById(R.id.stocksearch_Btn);
        stocksearch_query_Et = (EditText)findViewById(R.id.stocksearch_query_Et);
        changeHideSize();
    }

    /***
     * 修改nulltext大小
     */
    public void changeHideSize() {
        // Index 1 of getCompoundDrawables is the top drawable, and the text view must have one for
        // setBounds to work. Its bounds become half its intrinsic size, e.g. 96x96 turns into
        // 48x48. setCompoundDrawables keeps those bounds, and the left, right and bottom drawables
        // are passed back unchanged.
        Drawable drawable = stocksearch_null_tv.getCompoundDrawables()[1];
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth() / 2,
                drawable.getIntrinsicHeight() / 2);
        stocksearch_null_tv.setCompoundDrawables(
                stocksearch_null_tv.getCompoundDrawables()[0], drawable,
                stocksearch_null_tv.getCompoundDrawables()[2],
                stocksearch_null_tv.getCompoundDrawables()[3]);
    }

    @Override
    public void addListener() {
        home_iv.setOnClickListener(this);
        stocksearch_null_tv.setOnClickListener(this);
        stocksearch_Btn.setOnClickListener(this);

        stocksearch_ware_Sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner positions match wareNames indexes because setWare builds the adapter
                // over this same list, with the placeholder at 0.
                wareName = wareNames.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        stocksearch_lv.setXListViewListener(this);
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
                StockSearchActivity.this.finish();
                break;
            // Tapping the empty-state text runs the same search as the button, so the user can
            // retry from the empty view.
            case R.id.stocksearch_null_tv:

                // Searching needs a real warehouse; both the empty name and the placeholder entry
                // stop here with a toast.
                if(wareName.equals("") || wareName.equals("请选择")){
                    Toast.makeText(this,"请先选择仓库！",Toast.LENGTH_SHORT).show();
                    return;
                }

                // The query is read at press time, so text typed afterwards has no effect until
                // the next search.
                query = stocksearch_query_Et.getText().toString();

                presenter.setWareName(wareName);
                presenter.setQuery(query);

                onRefresh();
                break;
            case R.id.stocksearch_Btn:
                if(wareName.equals("") || wareName.equals("请选择")){
                    Toast.makeText(this,"请先选择仓库！",Toast.LENGTH_SHORT).show();
                    return;
                }

                query = stocksearch_query_Et.getText().toString();

                presenter.setWareName(wareName);
                presenter.setQuery(query);

                onRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The page is reset before fetching, so a new search replaces earlier results starting
        // from page one.
        presenter.resetPage();
        presenter.updateStockSearch();
    }

    @Override
    public void onLoadMore() {
        // isLoad stays true until finishLoad, so repeated pull-ups while a page is loading are
        // ignored.
        if (isLoad) return;

        isLoad = true;
        presenter.isLoadMore();
        presenter.loadPartStockSearch();
    }

    @Override
    public void showNull() {
        stocksearch_null_tv.setVisibility(View.VISIBLE);
        stocksearch_lv.setVisibility(View.GONE);

        Toast.makeText(this,"该仓库暂无配件数据，请更换仓库查询！",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void hideNull() {
        stocksearch_null_tv.setVisibility(View.GONE);
        stocksearch_lv.setVisibility(View.VISIBLE);
    }

    @Override
    public void endLoad() {
        // Disables pull-to-load so no further pages are requested, and closes the wait dialog;
        // resetLoadEnd turns pulling back on.
        loadEnd = true;
        stocksearch_lv.setPullLoadEnable(false);
        hideWait();
    }

    @Override
    public void hideWait() {
        if (waitDialog != null) waitDialog.dismiss();
    }

    @Override
    public void resetLoadEnd() {
        loadEnd = false;
        stocksearch_lv.setPullLoadEnable(true);
    }

    @Override
    public void finishRefresh() {
        stocksearch_lv.stopRefresh();
    }

    @Override
    public void finishLoad() {
        stocksearch_lv.stopLoadMore();
        isLoad = false;
    }

    @Override
    public void showWait() {
        if (waitDialog != null) waitDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the reference dropped, any later showWait or hideWait call does nothing.
        waitDialog = null;
        ActivityList.removeActivity(this);
    }

    @Override
    public void setWare(List<Warehouse> wares) {

        // A null or empty list leaves the current spinner entries untouched.
        if(wares == null  || wares.size() == 0) return;

        wareNames.clear();
        // The placeholder at index 0 shifts every warehouse down one position, e.g. warehouses X
        // and Y sit at 1 and 2. Selecting 0 leaves the search blocked until a real warehouse is
        // picked.
        wareNames.add("请选择");
        for (Warehouse ware : wares) {
            wareNames.add(ware.getName());
        }
        ware_Adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, wareNames);
        stocksearch_ware_Sp.setAdapter(ware_Adapter);
        stocksearch_ware_Sp.setSelection(0);

    }
}
