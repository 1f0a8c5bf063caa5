/*
 * Shows product stock for one chosen warehouse in a pull-to-refresh list and opens
 * ProductCheckActivity to count a tapped product. The presenter loads the warehouses and hands
 * them back through setWare, which fills the spinner. A search, started from the button or from
 * the empty-data hint, pushes the warehouse name and query text to the presenter and then calls
 * onRefresh. The presenter drives the screen through the view callbacks: showNull/hideNull,
 * showWait/hideWait, finishRefresh/finishLoad and endLoad/resetLoadEnd. The isLoad flag blocks
 * overlapping load-more requests, and a successful count refreshes the list.
 */
package com.jalvilio.vkadvanced;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvilio.vkadvanced.adapter.ProductInventoryAdapter;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.Product;
import com.jalvilio.vkadvanced.bean.Warehouse;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.inter.IProductInventoryView;
import com.jalvilio.vkadvanced.presenter.ProductInventoryPresenter;
import com.jalvilio.vkadvanced.swipemenulistview.SwipeMenuListView;
import com.jalvilio.vkadvanced.util.MeasureUtil;
import com.jalvilio.vkadvanced.view.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品盘点-查询
 */
public class ProductInventoryhActivity extends BaseActivity implements View
                                          .OnClickListener, IProductInventoryView, XListView.IXListViewListener, ProductInventoryAdapter.InnerItemClickListener {
    /**
     * Request code for the count screen. onActivityResult refreshes only when this code arrives
     * together with RESULT_OK.
     */
    private static final int START_CHECK = 1;
    private ImageView home_iv;
    private SwipeMenuListView productInventory_lv;
    private TextView productInventory_null_tv;
    private ProductInventoryPresenter presenter;
    /**
     * Set by endLoad and cleared by resetLoadEnd, in step with the list's pull-to-load switch.
     */
    private boolean loadEnd = false; // 是否加载完毕
    /**
     * Set by onLoadMore and cleared by finishLoad, so a second pull-up is ignored while one page
     * is still loading.
     */
    private boolean isLoad = false; // 加载更多
    private IDialog waitDialog;
    private Spinner productInventory_ware_Sp;
    private Button productInventory_Btn;
    private EditText productInventory_query_Et;
    private ArrayAdapter<String> ware_Adapter;
    /**
     * Index 0 is the "请选择" placeholder and warehouse i sits at position i+1, so a spinner position
     * indexes this list directly.
     */
    private ArrayList<String> wareNames = new ArrayList<>();
    /**
     * Stays "" until the spinner reports a selection. onClick rejects both "" and the placeholder.
     */
    private String wareName = "";
    private String query = "";
    /**
     * 流程说明：先要选定一个仓库，然后开始盘点，进入盘点界面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super
                .onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_inventory);//加载盘点界面

        waitDialog = new WaitDialog();
        // canCancel(true) lets the user dismiss the wait dialog. It is built before the presenter,
        // so the null checks in showWait and hideWait find a dialog.
        waitDialog.create(this).canCancel(true);//创建加载框

        // 加载头部仓库数据
        presenter = new ProductInventoryPresenter(ProductInventoryhActivity.this,
                ProductInventoryhActivity.this,this);
        // Passes the list field, which holds a view only once initView has assigned it.
        presenter.setListview(productInventory_lv);
        // The warehouse names come back through setWare.
        presenter.getWareList();
        // Paired with removeActivity in onDestroy.
        ActivityList.addActivity(this);
    }

  
    @Override
    public void initView() {
       // 实例化控件
        home_iv = findViewById(R.id.home_iv);
        productInventory_lv = findViewById(R.id.productInventory_lv);
        productInventory_null_tv = findViewById(R.id.productInventory_null_tv);
        productInventory_lv.setRefreshTime("刚刚");
        productInventory_ware_Sp = findViewById(R.id.productInventory_ware_Sp);
        productInventory_Btn = findViewById(R.id.productInventory_Btn);
        productInventory_query_Et = findViewById(R.id.productInventory_query_Et);

        changeHideSize();
    }

    public void changeHideSize() {
        Drawable[] drawables = productInventory_null_tv.getCompoundDrawables();
        // Index 1 is the top drawable in the left, top, right, bottom order, so the layout must
        // give the hint one. Halving its bounds turns a 96×96 icon into 48×48.
        // setCompoundDrawables then uses these bounds as they are.
        drawables[1].setBounds(0, 0, drawables[1].getIntrinsicWidth() / 2,
                drawables[1].getIntrinsicHeight() / 2);
        productInventory_null_tv.setCompoundDrawables
                (drawables[0], drawables[1], drawables[2], drawables[3]);
    }

    @Override
    public void addListener() {
        // 注册监听
        home_iv.setOnClickListener(this);
        productInventory_null_tv.setOnClickListener(this);
        productInventory_Btn.setOnClickListener(this);
        productInventory_ware_Sp.setOnItemSelectedListener(new AdapterView
                .OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 yields the placeholder, and position 2 yields the second warehouse
                // from setWare.
                wareName = wareNames.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // A pull-down calls onRefresh and a pull-up calls onLoadMore on this activity.
        productInventory_lv.setXListViewListener(ProductInventoryhActivity.this);
    }

    /**
     * 实现透明头部效果
     */
    @Override
    public void initHead() {
        if (Build.VERSION.SDK_INT >= 19) {
            // 适配android 4.4 状态栏
            LinearLayout ll = (LinearLayout) findViewById(R.id.title_ll);
            LinearLayout.LayoutParams lllp = (LinearLayout.LayoutParams) ll
                    .getLayoutParams();
            int titleHeight = MeasureUtil.getTitleHeight(this);
            // Adds to the existing margin. For example, a margin of 10 px plus a height of 50 px
            // becomes 60 px.
            lllp.topMargin += titleHeight;

            ll.setLayoutParams(lllp);
        }
    }

    /**
     * 点击事件
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_iv://返回主界面
                finish();
                break;
            case R.id.productInventory_null_tv://空数据提示，点击重新查询
                // Blocks a search before any selection ("") and while the placeholder is selected.
                if (wareName.equals("") || wareName.equals("请选择")) {
                    Toast.makeText(this, "请先选择仓库！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The query text is read at click time and handed to the presenter before the
                // refresh, so the refresh uses it.
                query = productInventory_query_Et.getText().toString();
                presenter.setWareName(wareName);//盘点仓库名称
                presenter.setQuery(query);//查询细则

                onRefresh();
                break;
            case R.id.productInventory_Btn:
                if (wareName.equals("") || wareName.equals("请选择")) {
                    Toast.makeText(this, "请先选择仓库！", Toast.LENGTH_SHORT).show();
                    return;
                }
                query = productInventory_query_Et.getText().toString();
                presenter.setWareName(wareName);//盘点仓库名称
                presenter.setQuery(query);//查询细则
                onRefresh();

                break;
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // resetPage runs first, so updateStockSearch starts from the reset state rather than from
        // the page that load-more reached.
        presenter.resetPage();
        presenter.updateStockSearch();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Drops repeated pull-ups until finishLoad clears the flag.
        if (isLoad) {
            return;
        }
        isLoad = true; // 表示正在加载
        // presenter.isLoadMore() is called before loadPartStockSearch.
        presenter.isLoadMore();
        presenter.loadPartStockSearch();
    }

    /**
     * 界面为空时的显示
     */
    @Override
    public void showNull() {
        // Swaps the list for the clickable hint, which lets the user retry the search with the
        // same checks as the button.
        productInventory_null_tv.setVisibility(View.VISIBLE);
        productInventory_lv.setVisibility(View.GONE);
        Toast.makeText(this, "该仓库暂无产品数据，请更换仓库查询！", Toast.LENGTH_SHORT).show();
    }

    /**
     * 界面不为空时显示
     */
    @Override
    public void hideNull() {
        productInventory_null_tv.setVisibility(View.GONE);
        productInventory_lv.setVisibility(View.VISIBLE);
    }

    /**
     * 加载结束
     */
    @Override
    public void endLoad() {
        loadEnd = true;
        // Turns off pull-up loading until resetLoadEnd turns it back on.
        productInventory_lv.setPullLoadEnable(false);
        hideWait();
    }

    /**
     * 加载结束后隐藏动画
     */
    @Override
    public void hideWait() {
        if (waitDialog != null) {
            // The dialog is null after onDestroy, so late presenter callbacks do nothing.
            waitDialog.dismiss();
        }
    }

    @Override
    public void resetLoadEnd() {
        loadEnd = false;
        productInventory_lv.setPullLoadEnable(true);
    }

    /**
     * 刷新结束
     */
    @Override
    public void finishRefresh() {
        productInventory_lv.stopRefresh();
    }

    /**
     * 加载更多结束
     */
    @Override
    public void finishLoad() {
        productInventory_lv.stopLoadMore();
        // The flag is cleared after stopping the footer, which allows the next pull-up again.
        isLoad = false;
    }

    /**
     * 显示加载动画
     */
    @Override
    public void showWait() {
        if (waitDialog != null) {
            waitDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulling the dialog makes any later showWait or hideWait call a no-op.
        waitDialog = null;
        ActivityList.removeActivity(this);
    }

    /**
     * 设置仓库下拉列表
     */
    @Override
    public void setWare(List<Warehouse> wares) {
        // A null or empty list leaves the spinner and wareNames as they were.
        if (null == wares || wares.size() == 0) {
            return;
        }
        wareNames.clear();
        wareNames.add("请选择");
        for (Warehouse ware : wares
                ) {
            wareNames.add(ware.getName());
        }
        ware_Adapter = new ArrayAdapter<String>(ProductInventoryhActivity.this, android.R.layout
                .simple_spinner_item, wareNames);
        productInventory_ware_Sp.setAdapter(ware_Adapter);
        // Selecting the placeholder makes wareName "请选择", so searching stays blocked until a real
        // warehouse is chosen.
        productInventory_ware_Sp.setSelection(0);
    }

    @Override
    public void itemClick(View v) {
        // The adapter must store the row position as an Integer tag, or the unboxing cast fails.
        final int position = (int) (v.getTag());
        Product product = presenter.getProduct(position);
        switch (v.getId()) {
            case R.id.item_ss_check_btn: //盘点
                Intent intent = new Intent(ProductInventoryhActivity.this,
                        ProductCheckActivity.class);
                Bundle bd = new Bundle();
                // The product is nested in a Bundle under "stockSearchPart", and that Bundle is
                // stored under "StockSearchPart". The receiver has to read both keys, which differ
                // in case.
                bd.putSerializable("stockSearchPart", product);
                intent.putExtra("StockSearchPart", bd);
                startActivityForResult(intent, START_CHECK);
                break;

        }

    }

    //盘点成功返回后刷新页面显示
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with START_CHECK reloads from the first page. A cancelled count leaves
        // the list unchanged.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case START_CHECK: // 开始盘点
                        onRefresh();
                        break;
                }

                break;

        }
    }

}
