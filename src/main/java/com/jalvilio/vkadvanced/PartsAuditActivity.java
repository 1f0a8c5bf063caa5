/*
 * Shows part requests page by page, filtered by a processing state and a keyword. From a request's
 * swipe menu the user can view its attachment or move it to its next state. The activity is the
 * view for PartsAutditPresenter: refresh and load-more go through the presenter. The
 * IPartsAuditView methods switch between the empty view and the list, run the wait dialog and turn
 * pull-to-load on or off. State changes are sent along with a MyHandler instance, whose
 * handleMessage expects a VerificationModel in msg.obj. It shows that result's message and, on
 * success, refreshes the list one second later.
 */
package com.jalvilio.vkadvanced;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.jalvilio.vkadvanced.adapter.PartsAuditAdapter;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.PartAudit;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dial.DialogZoom;
import com.jalvilio.vkadvanced.dial.WaitDialog;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.inter.IPartsAuditView;
import com.jalvilio.vkadvanced.presenter.PartsAutditPresenter;
import com.jalvilio.vkadvanced.swipemenulistview.SwipeMenuListView;
import com.jalvilio.vkadvanced.util.MeasureUtil;
import com.jalvilio.vkadvanced.view.XListView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * 类功能描述：申请配件页面
 */

public class PartsAuditActivity extends BaseActivity implements View.OnClickListener,IPartsAuditView, XListView.IXListViewListener, PartsAuditAdapter.InnerItemClickListener {

    private ImageView home_iv;//返回 图片
    private IDialog waitDialog;//等待提示弹出框
    private SwipeMenuListView partsaudit_lv;
    private TextView partsaudit_null_tv;
    /**
     * Set by endLoad when the last page is reached and cleared by resetLoadEnd, matching the
     * list's pull-to-load state.
     */
    private boolean loadEnd = false;
    /**
     * Guard read by onLoadMore; finishLoad clears it.
     */
    private boolean isLoad;

    private Spinner partsaudit_state2_Sp;//审核 下拉框
    private ArrayAdapter<String> state2_Adapter;//状态下拉框 adapter

    /**
     * Spinner labels in display order, so a spinner position indexes this list; position 0 is all.
     */
    private ArrayList<String> state2Strs = new ArrayList<String>();//状态的值
    /**
     * The label last picked in the spinner; strState2 gets the matching PartAudit.State2Type code
     * only when the query button is clicked.
     */
    private String strState2Name = "";//选择了哪个状态
    private String strState2 = "";//所选状态对应的状态值

    private EditText partsaudit_query_Et;//查询 编辑框
    private Button partsaudit_Btn;//执行查询
    /**
     * Keyword read from the edit box at the moment the query button is clicked.
     */
    String query = "";//查询中的关键字

    /**
     * Created in onCreate on the main thread, so the result messages it receives are handled on
     * that thread.
     */
    private MyHandler myHandler;
    //表现层
    private PartsAutditPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partsaudit);
        myHandler = new MyHandler(this);
        waitDialog = new WaitDialog();
        waitDialog.create(this).canCancel(true);
        presenter = new PartsAutditPresenter(this,this,this);
        // Reads partsaudit_lv, which only initView assigns, so the views must be set up before
        // this line or the presenter receives a null list.
        presenter.setListview(partsaudit_lv);
        onRefresh();
        ActivityList.addActivity(this);
    }

    @Override
    public void initView() {
        home_iv = (ImageView) findViewById(R.id.home_iv);
        partsaudit_lv = (SwipeMenuListView) findViewById(R.id.partsaudit_lv);//显示listview
        partsaudit_null_tv = (TextView) findViewById(R.id.partsaudit_null_tv);//空数据显示
        partsaudit_lv.setRefreshTime("刚刚");

        partsaudit_state2_Sp = (Spinner)findViewById(R.id.partsaudit_state2_Sp);//服务状态  下拉框
        // Seven labels; their order must match the mapping in onClick and the spinner positions.
        state2Strs.add("全部");state2Strs.add("已拒绝");state2Strs.add("待处理");
        state2Strs.add("处理中");state2Strs.add("已申请");state2Strs.add("已停产");state2Strs.add("已到货");
        state2_Adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,state2Strs);
        partsaudit_state2_Sp.setAdapter(state2_Adapter);
        partsaudit_state2_Sp.setSelection(0);

        partsaudit_Btn = (Button)findViewById(R.id.partsaudit_Btn);
        partsaudit_query_Et = (EditText)findViewById(R.id.partsaudit_query_Et);

        changeHideSize();
    }

    //空数据时图片显示
    public void changeHideSize(){
        Drawable[] dra = partsaudit_null_tv.getCompoundDrawables();
        // Index 1 is the top compound drawable; halving its bounds draws a 200x160 icon at 100x80.
        // The layout must supply a top drawable, or this throws.
        dra[1].setBounds(0,0,(dra[1].getIntrinsicWidth()/2),(dra[1].getIntrinsicHeight()/2));
        partsaudit_null_tv.setCompoundDrawables(dra[0], dra[1], dra[2], dra[3]);
    }

    @Override
    public void addListener() {
        home_iv.setOnClickListener(this);
        partsaudit_null_tv.setOnClickListener(this);
        partsaudit_Btn.setOnClickListener(this);
        partsaudit_state2_Sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                // Only records the label; the filter is applied when the query button is clicked.
                strState2Name = state2Strs.get(position);
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });
        partsaudit_lv.setXListViewListener(this);
    }

    @Override
    public void initHead() {
        // From KitKat on, the title bar is pushed down by MeasureUtil.getTitleHeight, on top of
        // its layout margin.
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
            case R.id.partsaudit_null_tv:
                // Refreshes without reading the spinner or the query box; new filters take effect
                // only through the query button.
                onRefresh();
                break;
            case R.id.partsaudit_Btn:
                // Maps the label to its State2Type constant, e.g. "待处理" to HOLDON. "全部" sends an
                // empty state, and a label that matches nothing leaves strState2 as it was.
                if(strState2Name.equals("全部"))
                    strState2 = "";
                else if(strState2Name.equals("已拒绝"))
                    strState2 = PartAudit.State2Type.REFUSE;
                else if(strState2Name.equals("待处理"))
                    strState2 = PartAudit.State2Type.HOLDON;
                else if(strState2Name.equals("处理中"))
                    strState2 = PartAudit.State2Type.HANDLING;
                else if(strState2Name.equals("已申请"))
                    strState2 = PartAudit.State2Type.APPLY;
                else if(strState2Name.equals("已停产"))
                    strState2 = PartAudit.State2Type.SHUTDOWN;
                else if(strState2Name.equals("已到货"))
                    strState2 = PartAudit.State2Type.ARRIVAL;

                // State and keyword are both set on the presenter before onRefresh resets the page
                // and fetches.
                query = partsaudit_query_Et.getText().toString();
                presenter.setState(strState2);//状态
                presenter.setQuery(query);//关键字
                onRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // The page is reset before each fetch; load-more uses isLoadMore and loadPartAuditList
        // instead.
        presenter.resetPage();
        presenter.updatePartsAudit();
    }

    @Override
    public void resetLoadEnd() {
        loadEnd = false;
        partsaudit_lv.setPullLoadEnable(true);
    }

    @Override
    public void finishLoad() {
        partsaudit_lv.stopLoadMore();
        isLoad = false;
    }

    @Override
    public void onLoadMore() {
        // Skips the request while isLoad is set; finishLoad clears it.
        if (isLoad)
            return;
        presenter.isLoadMore();
        presenter.loadPartAuditList();
    }

    @Override
    public void showNull() {
        partsaudit_null_tv.setVisibility(View.VISIBLE);
        partsaudit_lv.setVisibility(View.GONE);
    }

    @Override
    public void hideNull() {
        partsaudit_null_tv.setVisibility(View.GONE);
        partsaudit_lv.setVisibility(View.VISIBLE);
    }

    @Override
    public void endLoad() {
        // Also closes the wait dialog, so the last page needs no separate hideWait call.
        loadEnd = true;
        partsaudit_lv.setPullLoadEnable(false);
        hideWait();
    }

    @Override
    public void hideWait() {
        if (waitDialog != null)
            waitDialog.dismiss();
    }

    @Override
    public void finishRefresh() {
        partsaudit_lv.stopRefresh();
    }

    @Override
    public void showWait() {
        if (waitDialog != null)
            waitDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so that later showWait and hideWait calls do nothing.
        waitDialog = null;
        ActivityList.removeActivity(this);
    }

    @Override
    public void itemClick(View v) {
        // The tag is the row index and is used as the presenter index directly, with no header
        // offset.
        int position = (Integer) v.getTag();
        PartAudit model = presenter.getPartAudit(position);
        // Request ID used by both state-change buttons.
        String rid = model.getId();

        switch (v.getId()) {
            case R.id.item_pa_attach_btn:
                // The attachment reference goes to DialogZoom as its "File" argument; the dialog
                // is shown through the support fragment manager under the tag DIALOG_ZOOM.
                String url = model.getFile();
                DialogZoom dia = new DialogZoom();
                Bundle b = new Bundle();
                b.putString("File",url);
                dia.setArguments(b);
                dia.show(getSupportFragmentManager(),"DIALOG_ZOOM");
                break;
            case R.id.item_pa_accept_btn:
                // Accept moves a pending or in-progress request to APPLY; any other state, e.g.
                // one already at APPLY, goes to ARRIVAL.
                if (PartAudit.State2Type.HOLDON.equals(model.getState2()) ||
                        PartAudit.State2Type.HANDLING.equals(model.getState2()))//待处理、处理中 时为“已申请”，否则为“已到货”
                {
                    presenter.applyWaiterUpdateState2(PartAudit.State2Type.APPLY, rid,myHandler);
                } else {
                    presenter.applyWaiterUpdateState2(PartAudit.State2Type.ARRIVAL, rid,myHandler);
                }
                break;

            case R.id.item_pa_refuse_btn:
                // Refuse follows the same rule as accept: pending or in-progress becomes REFUSE,
                // and any other state becomes SHUTDOWN.
                if (PartAudit.State2Type.HOLDON.equals(model.getState2()) ||
                        PartAudit.State2Type.HANDLING.equals(model.getState2())) {
                    presenter.applyWaiterUpdateState2(PartAudit.State2Type.REFUSE, rid,myHandler);
                } else {
                    presenter.applyWaiterUpdateState2(PartAudit.State2Type.SHUTDOWN, rid,myHandler);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Static, so it holds no implicit reference to the activity; the weak reference lets the
     * activity be collected while messages are still queued.
     */
    private static class MyHandler extends Handler{
        private WeakReference<Activity> wact;
        public MyHandler(PartsAuditActivity act){
            wact = new WeakReference<Activity>(act);
        }

        @Override
        public void handleMessage(Message msg) {
            final PartsAuditActivity theAct = (PartsAuditActivity)wact.get();

            // If the activity is gone by the time the message arrives, the result is dropped.
            if(theAct==null)
                return;

            VerificationModel ver= (VerificationModel)msg.obj;
            if(ver!=null) {
                // On ret "1" the message is shown and the list reloads 1000 ms later; the delayed
                // runnable refers to theAct directly.
                if (ver.getRet().equals("1")) {
                    theAct.showToast(ver.getMsg());
                    //刷新
                    this.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            theAct.onRefresh();
                        }
                    }, 1000);
                } else {
                    theAct.showToast(ver.getMsg());
                }
            }
            else{
                // A null obj is reported as a network error.
                theAct.showToast("网络异常，请检查网络设置");
            }
            super.handleMessage(msg);
        }
    }

}
