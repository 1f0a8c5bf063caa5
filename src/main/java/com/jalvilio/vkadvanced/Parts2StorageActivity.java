/*
 * Lists parts storage records page by page, lets the user filter them by audit state, open a
 * record for editing and create new storage entries, and delete or audit a record from its swipe
 * menu. The activity is the view for Parts2StoragePresenter. Refresh, load-more, filter and row
 * actions are passed to the presenter. The IStorageOperateView methods (showNull, hideNull,
 * endLoad, showResult and the rest) switch between the empty view and the list, run the wait
 * dialog and turn pull-to-load on or off. A refresh always resets the presenter's page before
 * fetching. Screens started for a result trigger a new refresh when they return RESULT_OK.
 */
package com.jalvilio.vkadvanced;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.adapter.Parts2StorageAdapter;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.Storage;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.inter.IStorageOperateView;
import com.jalvilio.vkadvanced.presenter.Parts2StoragePresenter;
import com.jalvilio.vkadvanced.swipemenulistview.SwipeMenuListView;
import com.jalvilio.vkadvanced.util.MeasureUtil;
import com.jalvilio.vkadvanced.view.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类功能描述：配件入库
 */
public class Parts2StorageActivity extends BaseActivity implements IStorageOperateView, View.OnClickListener, AdapterView.OnItemClickListener, XListView.IXListViewListener, Parts2StorageAdapter.InnerItemClickListener {

    /**
     * Request codes for startActivityForResult; onActivityResult treats both the same way and
     * refreshes the list only when the started screen returns RESULT_OK.
     */
    private static final int START_ADDPART = 1;
    private static final int ADD_STORAGE = 2;

    private ImageView home_iv;
    private SwipeMenuListView parts2storage_lv;
    private TextView storage_null_tv;

    private IDialog waitDialog;
    /**
     * Set true by endLoad when the last page is reached and back to false by resetLoadEnd,
     * matching whether pull-to-load is enabled on the list.
     */
    private boolean loadEnd = false;
    /**
     * Guard read by onLoadMore; finishLoad clears it once a load-more round ends.
     */
    private boolean isLoad;

    private Spinner parts2storage_audit;
    /**
     * Spinner labels in display order, so a spinner position indexes this list directly: 0 is all,
     * 1 is audited, 2 is not audited.
     */
    private List<String> audits = new ArrayList<String>();
    private ArrayAdapter<String> audit_adapter;
    /**
     * Holds the selected label until a filter click turns it into the state code handed to the
     * presenter: empty for all, "1" for audited, "0" for not audited.
     */
    private String str_auditName = "";

    private Button parts2storage_sure;
    private Button parts2storage_add;
    private Button parts2_add;

    //表现层
    private Parts2StoragePresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parts2storage);

        waitDialog = new WaitDialog();
        waitDialog.create(this).canCancel(true);

        // Reads parts2storage_lv, which only initView assigns, so the views must be set up before
        // this line or the presenter receives a null list.
        presenter = new Parts2StoragePresenter(this,this,this);
        presenter.setListview(parts2storage_lv);
        onRefresh();
        ActivityList.addActivity(this);
    }

    @Override
    public void initView() {
        home_iv = (ImageView) findViewById(R.id.home_iv);
        parts2storage_lv = (SwipeMenuListView) findViewById(R.id.storage_lv);
        storage_null_tv = (TextView) findViewById(R.id.storage_null_tv);
        parts2storage_lv.setRefreshTime("刚刚");

        parts2storage_audit = (Spinner)findViewById(R.id.parts2storage_audit);
        audits.add("全部");audits.add("已审核"); audits.add("未审核");
        audit_adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,audits);
        audit_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        parts2storage_audit.setAdapter(audit_adapter);
        parts2storage_audit.setSelection(0);

        parts2storage_sure = (Button)findViewById(R.id.parts2storage_sure);
        parts2storage_add = (Button)findViewById(R.id.parts2storage_add);
        parts2_add = (Button)findViewById(R.id.parts2_add);
        changeHideSize();
    }

    public void changeHideSize(){
        Drawable[] dra = storage_null_tv.getCompoundDrawables();
        // Index 1 is the top compound drawable; its bounds are halved, so a 200x160 icon is drawn
        // at 100x80. The layout must give this text view a top drawable, or this line throws.
        dra[1].setBounds(0,0,(dra[1].getIntrinsicWidth()/2),(dra[1].getIntrinsicHeight()/2));
        storage_null_tv.setCompoundDrawables(dra[0], dra[1], dra[2], dra[3]);
    }


    @Override
    public void addListener() {
        home_iv.setOnClickListener(this);
        storage_null_tv.setOnClickListener(this);
        parts2storage_lv.setXListViewListener(this);
        parts2storage_lv.setOnItemClickListener(this);

        parts2storage_sure.setOnClickListener(this);
        parts2storage_add.setOnClickListener(this);
        parts2_add.setOnClickListener(this);

        // Only records the label; nothing reloads until the confirm button or the empty view is
        // clicked.
        parts2storage_audit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                str_auditName = audits.get(position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void initHead() {
        // From KitKat on, the title bar is pushed down by the height from
        // MeasureUtil.getTitleHeight, added to the top margin the layout already gave it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout ll = (LinearLayout) findViewById(R.id.title_ll);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) ll.getLayoutParams();
            int height = MeasureUtil.getTitleHeight(this);
            params.topMargin += height;
            ll.setLayoutParams(params);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_iv:
                finish();
                break;
            case R.id.storage_null_tv:
                // Translates the label to a state code in place, e.g. "已审核" becomes "1". A later
                // click without reselecting matches no branch and passes the already translated
                // code again.
                if(str_auditName.equals("全部"))
                {
                    str_auditName="";
                }
                else if(str_auditName.equals("已审核"))
                {
                    str_auditName="1";
                }
                else if(str_auditName.equals("未审核"))
                {
                    str_auditName="0";
                }
                presenter.setState(str_auditName);
                onRefresh();
                break;
            // Same translation and refresh as the empty-view click.
            case R.id.parts2storage_sure:
                if(str_auditName.equals("全部"))
                {
                    str_auditName="";
                }
                else if(str_auditName.equals("已审核"))
                {
                    str_auditName="1";
                }
                else if(str_auditName.equals("未审核"))
                {
                    str_auditName="0";
                }
                presenter.setState(str_auditName);
                onRefresh();
                break;
            case R.id.parts2storage_add:
                Intent partsIntent = new Intent(Parts2StorageActivity.this, AddStorageActivity.class);
                // If AddStorageActivity is already in the task, the activities above it are
                // cleared and that instance receives the intent.
                partsIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(partsIntent, ADD_STORAGE);
                break;
            case R.id.parts2_add:
                Intent intent = new Intent(this, ChargingActivity.class);
                // The extra is a two-element array: the page title, then a URL built from the
                // user's host number and ID, with type=partsAdd in the query.
                String name[] = new String[] { "新增配件",
                        HttpRequestURL.URL1 + DataClass.getUser(this).getHostNum() + HttpRequestURL.URL2 + "page.aspx?type=partsAdd&uid="
                                + DataClass.getUser(this).getID() };
                intent.putExtra("url", name);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the list header, so rows are shifted by one: tapping position 3 opens
        // presenter record 2.
        if (position == 0) return;
        Storage model = presenter.getStorage(position-1);
        startAddPartsAct(model);
    }

    /**
     * Shared by row taps and the swipe menu's edit button. The record travels as the "Storage"
     * extra, and START_ADDPART makes a successful return refresh the list.
     */
    public void startAddPartsAct(Storage model){
        Intent partsIntent = new Intent(Parts2StorageActivity.this, AddPartsActivity.class);
        partsIntent.putExtra("Storage",model);
        startActivityForResult(partsIntent, START_ADDPART);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case START_ADDPART:
                case ADD_STORAGE:
                    onRefresh();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onRefresh() {
        // The page is reset before every fetch; onLoadMore instead calls isLoadMore and
        // loadStorageList and leaves the page alone.
        presenter.resetPage();
        presenter.updateStorage();
    }

    @Override
    public void resetLoadEnd() {
        loadEnd = false;
        parts2storage_lv.setPullLoadEnable(true);
    }

    @Override
    public void finishLoad() {
        parts2storage_lv.stopLoadMore();
        isLoad = false;
    }

    @Override
    public void onLoadMore() {
        // Skips the request while isLoad is set; finishLoad clears the flag.
        if (isLoad)
            return;
        presenter.isLoadMore();
        presenter.loadStorageList();
    }

    @Override
    public void showNull() {
        storage_null_tv.setVisibility(View.VISIBLE);
        parts2storage_lv.setVisibility(View.GONE);
    }

    @Override
    public void hideNull() {
        storage_null_tv.setVisibility(View.GONE);
        parts2storage_lv.setVisibility(View.VISIBLE);
    }

    @Override
    public void endLoad() {
        loadEnd = true;
        // Also closes the wait dialog, so a fetch that ends on the last page needs no separate
        // hideWait call.
        parts2storage_lv.setPullLoadEnable(false);
        hideWait();
    }

    @Override
    public void hideWait() {
        if (waitDialog != null)
            waitDialog.dismiss();
    }

    @Override
    public void finishRefresh() {
        parts2storage_lv.stopRefresh();
    }

    @Override
    public void showWait() {
        if (waitDialog != null)
            waitDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so that showWait and hideWait calls after destruction do nothing.
        waitDialog = null;
        ActivityList.removeActivity(this);
    }

    @Override
    public void itemClick(View v) {
        // The swipe-menu button carries its row index as its tag. That index goes to the presenter
        // directly, without the header offset that onItemClick subtracts.
        int position = (Integer) v.getTag();
        Storage model = presenter.getStorage(position);

        switch (v.getId()) {
            case R.id.storage_delete_btn://删除
                presenter.delStorage(model.getID());
                break;
            case R.id.storage_edit_btn://编辑
                startAddPartsAct(model);
                break;
            case R.id.storage_audit_btn://审核
                presenter.auditStorage(model.getID());
                break;
            default:
                break;
        }
    }

    @Override
    public void showResult(VerificationModel ver) {
        // A null result is reported as a network failure. Otherwise the server message is shown,
        // and the list reloads only when ret is "1".
        if(ver==null)
        {
            showToast("网络故障，请检查网络");
            return;
        }
        showToast(ver.getMsg());
        if (ver.getRet().equals("1")) {
            onRefresh();
        }
    }
}
