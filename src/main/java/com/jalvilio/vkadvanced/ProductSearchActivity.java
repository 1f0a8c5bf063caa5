/*
 * Lets the user query product stock for a chosen warehouse in a pull-to-refresh list, without the
 * per-item count action. The presenter loads the warehouses and returns them through setWare to
 * fill the spinner. The button or the empty-data hint checks the selection, passes the warehouse
 * name and query text to the presenter, and calls onRefresh. The presenter then drives the screen
 * through the view callbacks for empty state, the wait dialog, refresh and load-more completion,
 * and end of data. isLoad keeps pull-up requests from overlapping.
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

import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.Warehouse;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.inter.IProductSearchView;
import com.jalvilio.vkadvanced.presenter.ProductSearchPresenter;
import com.jalvilio.vkadvanced.swipemenulistview.SwipeMenuListView;
import com.jalvilio.vkadvanced.util.MeasureUtil;
import com.jalvilio.vkadvanced.view.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品查询
 */
public class ProductSearchActivity extends BaseActivity implements View
                                          .OnClickListener, IProductSearchView, XListView.IXListViewListener {
    /**
     * Request code that onActivityResult pairs with RESULT_OK to trigger a refresh.
     */
    private static final int START_CHECK = 1;
    private ImageView home_iv;
    private SwipeMenuListView productInventory_lv;
    private TextView productInventory_null_tv;
    private ProductSearchPresenter presenter;
    /**
     * Toggled by endLoad and resetLoadEnd together with the list's pull-to-load switch.
     */
    private boolean loadEnd = false; // 是否加载完毕
    /**
     * True from onLoadMore until finishLoad, so repeated pull-ups are ignored in between.
     */
    private boolean isLoad = false; // 加载更多
    private IDialog waitDialog;
    private Spinner productInventory_ware_Sp;
    private Button productInventory_Btn;
    private EditText productInventory_query_Et;
    private ArrayAdapter<String> ware_Adapter;
    /**
     * Position 0 is the "请选择" placeholder and warehouse i sits at position i+1.
     */
    private ArrayList<String> wareNames = new ArrayList<>();
    /**
     * Holds "" until the spinner's first selection event.
     */
    private String wareName = "";
    private String query = "";
    /**
     * 流程说明：先要选定一个仓库，然后进行查询
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super
                .onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_search);//加载查询界面

        waitDialog = new WaitDialog();
        // Created before the presenter so that showWait and hideWait have a dialog to act on.
        waitDialog.create(this).canCancel(true);//创建加载框

        // 加载头部仓库数据
        presenter = new ProductSearchPresenter(ProductSearchActivity.this,ProductSearchActivity.this);
        // Hands over the list field, which is set only after initView has run.
        presenter.setListview(productInventory_lv);
        // The warehouse list arrives later through setWare.
        presenter.getWareList();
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

        // Must run after productInventory_null_tv is assigned above.
        changeHideSize();
    }

    public void changeHideSize() {
        Drawable[] drawables = productInventory_null_tv.getCompoundDrawables();
        // Shrinks the top drawable (index 1) to half its intrinsic size. For example, 64×64
        // becomes 32×32. The layout must give the hint a top drawable.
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
                // Turns a spinner position into a name. Position 0 gives the placeholder, which
                // onClick rejects.
                wareName = wareNames.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Routes pull-down to onRefresh and pull-up to onLoadMore.
        productInventory_lv.setXListViewListener(ProductSearchActivity.this);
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
            // Pushes the title bar down by the height MeasureUtil.getTitleHeight reports. For
            // example, 0 plus 48 gives a margin of 48 px.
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
                // Rejects both the unselected state and the placeholder before any query is sent.
                if (wareName.equals("") || wareName.equals("请选择")) {
                    Toast.makeText(this, "请先选择仓库！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Captures the current text so the presenter searches with what is typed at click
                // time.
                query = productInventory_query_Et.getText().toString();
                presenter.setWareName(wareName);//查询仓库名称
                presenter.setQuery(query);//查询细则

                onRefresh();
                break;
            case R.id.productInventory_Btn:
                if (wareName.equals("") || wareName.equals("请选择")) {
                    Toast.makeText(this, "请先选择仓库！", Toast.LENGTH_SHORT).show();
                    return;
                }
                query = productInventory_query_Et.getText().toString();
                presenter.setWareName(wareName);//查询仓库名称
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
        // The reset comes before the search so the search runs from the reset state.
        presenter.resetPage();
        presenter.updateStockSearch();
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // Ignores a pull-up while an earlier one has not reached finishLoad.
        if (isLoad) {
            return;
        }
        isLoad = true; // 表示正在加载
        // presenter.isLoadMore() is called ahead of loadPartStockSearch.
        presenter.isLoadMore();
        presenter.loadPartStockSearch();
    }

    /**
     * 界面为空时的显示
     */
    @Override
    public void showNull() {
        // Hides the list and shows the hint, which can be tapped to retry.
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
        // Disables pull-up loading until resetLoadEnd re-enables it.
        productInventory_lv.setPullLoadEnable(false);
        hideWait();
    }

    /**
     * 加载结束后隐藏动画
     */
    @Override
    public void hideWait() {
        if (waitDialog != null) {
            // The null check makes calls after onDestroy harmless.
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
        // Reset after stopping the footer so the next pull-up is accepted.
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
        // Later wait-dialog callbacks become no-ops.
        waitDialog = null;
        ActivityList.removeActivity(this);
    }

    /**
     * 设置仓库下拉列表
     */
    @Override
    public void setWare(List<Warehouse> wares) {
        // With no warehouses, the previous spinner contents are kept.
        if (null == wares || wares.size() == 0) {
            return;
        }
        wareNames.clear();
        wareNames.add("请选择");
        for (Warehouse ware : wares
                ) {
            wareNames.add(ware.getName());
        }
        ware_Adapter = new ArrayAdapter<String>(ProductSearchActivity.this, android.R.layout
                .simple_spinner_item, wareNames);
        productInventory_ware_Sp.setAdapter(ware_Adapter);
        // Starts on the placeholder, so a search needs an explicit choice.
        productInventory_ware_Sp.setSelection(0);
    }

    //返回成功后刷新页面显示
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with START_CHECK triggers a first-page reload. Any other outcome leaves
        // the list alone.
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
