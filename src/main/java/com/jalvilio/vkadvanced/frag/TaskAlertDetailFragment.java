/*
 * Shows one filtered list of work orders (Task) for a state and type supplied by the host
 * activity, and lets the user search, filter, select and act on them in batches. The fragment is
 * the view half of a presenter pair: it finds its widgets and wires clicks, hands query, paging
 * and selection requests to TaskAlertDetailFragmentPresenter, and receives callbacks such as
 * endLoad, showNull and updateTaskCount. The host activity is reached only through optional
 * listener interfaces picked up in onAttach, and update reads the static selectedUpdate code to
 * decide whether to reload. Batch actions pass a Handler to the presenter and handle results in
 * handleMessage, while the detail, assign and logistics screens are opened with intents carrying
 * the chosen tasks.
 */
package com.jalvilio.vkadvanced.frag;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.TaskLogisticsActivity;
import com.jalvilio.vkadvanced.bean.KeyValuePair;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.bean.TaskRemind;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dial.AppointChangeDialog;
import com.jalvilio.vkadvanced.dial.DateDialog;
import com.jalvilio.vkadvanced.dial.PopMoreDialog;
import com.jalvilio.vkadvanced.inter.ChangeStateListener;
import com.jalvilio.vkadvanced.inter.FragmentHomeListener;
import com.jalvilio.vkadvanced.inter.HideKeyBoardListener;
import com.jalvilio.vkadvanced.inter.ITaskAlertDetailFragmentView;
import com.jalvilio.vkadvanced.inter.StartActListener;
import com.jalvilio.vkadvanced.presenter.TaskAlertDetailFragmentPresenter;
import com.jalvilio.vkadvanced.swipemenulistview.SwipeMenuListView;
import com.jalvilio.vkadvanced.util.MeasureUtil;
import com.jalvilio.vkadvanced.view.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskAlertDetailFragment extends BaseFragment implements ITaskAlertDetailFragmentView, XListView.IXListViewListener, AdapterView.OnItemClickListener, View.OnClickListener, PopMoreDialog.PopListener {

    public static final int SPINNER_SERVICE = 100;//选中事件

    public static final int START_SETWAITER = 31;//跳至改派界面

    public static final int START_DETAIL_ADVANCE = 33;//跳至详情界面

    public static final int START_DETAIL = 20;

    public static final int ROB_ORDER = 34;//抢单

    /**
     * Reload codes for selectedUpdate; update has cases only for UPDATE_TASK and UPDATE_TASK2, so
     * the other two values pass through it without any effect.
     */
    public static final int UPDATE_TASK = 1; //更新界面由于进入此界面
    public static final int UPDATE_TASK2 = 3; //更新界面点击菜单
    public static final int UPDATE_RELOAD = 4;  //更新界面，从iv_c_back
    public static final int UPDATE_BACK = 6;    //更新界面，从lv返回

    /**
     * Static, so one value is shared by every instance of this fragment; update sets it to 0
     * before acting, which makes a second update call do nothing until a code is set again.
     */
    public static int selectedUpdate = 1;  //更新界面的标志符


    /**
     * Each of these five is assigned in onAttach only when the activity implements that interface,
     * and stays null otherwise.
     */
    private ChangeStateListener changeStateListener; //刷新界面指定代理
    private AlertStateChangeListener stateChangeListener; //刷新界面思路接口代理
    private StartActListener startActListener; //跳转界面的接口代理
    private FragmentHomeListener homeListener; //返回主工单界面
    private HideKeyBoardListener hideKeyBoardListener;//点击事件 隐藏键盘代理

    /**
     * Message codes handled in handleMessage; SENDED is also the request code for opening the
     * assign screen for DFP tasks.
     */
    public static final int DELMULTI = 32;//撤销工单
    public static final int SENDED = 30; //选派工单


    private View view;
    private SwipeMenuListView task_lv;
    private LinearLayout taskalert_bootom_ll;
    private TextView taskalert_title, taskalert_count;
    private TextView ExpectantTime_tv; //搜索期望上门时间
    private TextView taskalert_select_tv;
    private Button taskalert_select_btn, taskalert_appoint_btn, taskalert_setapart_btn,
            taskalert_cancel_btn, taskalert_robOrder_btn, taskalert_more_btn;
    private LinearLayout taskalert_detail1_ll;  //include detail
    private LinearLayout taskalert_detail2_ll;  //include search
    private EditText taskalert_search_et; //搜索内容
    private ImageView taskalert_search_now_iv; //点击搜索
    private ImageView taskalert_search_iv; //点击搜索返回
    private ImageView taskalert_home_iv; //定义的主界面
    private ImageView taskalert_search; //点击搜索
    private TextView taskalert_null_tv;
    private RelativeLayout taskalert_select_rl;
    /**
     * Text of the chosen spinner entry; an empty value or the prompt entry means no service clause
     * when the filter query is built.
     */
    private String selectService = "";
    private Spinner taskalert_dfp_service_sp;
    private ArrayAdapter<String> spinnerAdapter;
    private Button taskalert_dfp_reset_btn, taskalert_dfp_select_btn;//重置，搜索按钮
    private LinearLayout taskalert_dfp_menu_ll; //加入待分配搜索
    /**
     * Spinner entries in spinner-position order, with the prompt at index 0 added by
     * updateSpinner; the spinner listener reads selectService from here by position.
     */
    private List<String> services = new ArrayList<>();
    /**
     * Current work-order state; starts as ALL, is replaced from AlertStateChangeListener in
     * onActivityCreated, update and updateConfig, and decides which bottom buttons and which
     * filter menu are visible.
     */
    private String state = Task.StateType.ALL;
    private TaskAlertDetailFragmentPresenter presenter;
    /**
     * True once endLoad has turned pull-to-load-more off; resetLoadEnd sets it back before each
     * first-page load.
     */
    private boolean loadEnd = false;
    /**
     * Remind type from the host; when it equals ZERO the title comes from the state, otherwise
     * from the host title (update) or the presenter's type name (updateConfig).
     */
    private String type = TaskRemind.RmindType.ZERO;

    private DateDialog dateDialog;

    /**
     * Index into the presenter's task list of the last task opened in detail, which is the list
     * position minus the header row; -1 before any tap.
     */
    private int detailPos = -1; //记录跳入详情的界面

    private String title=""; //Title

    /**
     * Selection captured when the more button is pressed, kept so setMoreSelect can send it once
     * the pop-up dialog reports a choice.
     */
    private List<Task> select_tasks; //选中的Task

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof AlertStateChangeListener) {
            this.stateChangeListener = (AlertStateChangeListener) activity;
        }
        if (activity instanceof HideKeyBoardListener) {
            this.hideKeyBoardListener = (HideKeyBoardListener) activity;
        }
        if (activity instanceof FragmentHomeListener) {
            this.homeListener = (FragmentHomeListener) activity;
        }
        if (activity instanceof StartActListener) {
            this.startActListener = (StartActListener) activity;
        }

        if (activity instanceof ChangeStateListener) {
            this.changeStateListener = (ChangeStateListener) activity;
        }
    }

    /**
     * Inflates with a null parent, so the root's XML layout params are not resolved against the
     * container; the view is kept because initView and initHead look widgets up from it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.frag_taskalert_detail, null);

        return view;
    }


    /**
     * Creates the presenter and binds the list to it, so task_lv must already have been found by
     * initView before this runs.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter = new TaskAlertDetailFragmentPresenter(getActivity(), this);
        presenter.setListViewAdapter(task_lv);
        presenter.getServiceList();

        AlertStateChangeListener listener = stateChangeListener;
        if (null != listener) {
            // The host's state replaces the default ALL here and is copied to the presenter so its
            // queries use the same state.
            state = listener.getState();  //获取的State
            presenter.setState(state);
        }
    }

    /**
     * Finds every widget from the inflated view; the cancel and rob-order buttons start hidden,
     * and showBottomButtons and the filter-menu check then set visibility from whatever state
     * holds at this point.
     */
    @Override
    public void initView() {

        //Title
        taskalert_home_iv = (ImageView) view.findViewById(R.id.taskalert_home_iv);
        taskalert_title = (TextView) view.findViewById(R.id.taskalert_title);
        taskalert_count = (TextView) view.findViewById(R.id.taskalert_count);
        task_lv = (SwipeMenuListView) view.findViewById(R.id.taskalert_lv);
        task_lv.setRefreshTime("刚刚");

        //null
        taskalert_null_tv = (TextView) view.findViewById(R.id.taskalert_null_tv);

        //title_right
        taskalert_search = (ImageView) view.findViewById(R.id.taskalert_search);
        taskalert_search_et = (EditText) view.findViewById(R.id.taskalert_search_et);
        taskalert_search_iv = (ImageView) view.findViewById(R.id.taskalert_search_iv);
        taskalert_search_now_iv = (ImageView) view.findViewById(R.id.taskalert_search_now_iv);

        //查询1/2
        taskalert_detail1_ll = (LinearLayout) view.findViewById(R.id.taskalert_detail1_ll);
        taskalert_detail2_ll = (LinearLayout) view.findViewById(R.id.taskalert_detail2_ll);

        taskalert_bootom_ll = (LinearLayout) view.findViewById(R.id.taskalert_bootom_ll);
        taskalert_select_btn = (Button) view.findViewById(R.id.taskalert_select_btn);
        taskalert_select_tv = (TextView) view.findViewById(R.id.taskalert_select_tv);
        taskalert_select_rl = (RelativeLayout) view.findViewById(R.id.taskalert_select_rl);
        taskalert_appoint_btn = (Button) view.findViewById(R.id.taskalert_appoint_btn);
        taskalert_setapart_btn = (Button) view.findViewById(R.id.taskalert_setapart_btn);
        taskalert_more_btn = (Button) view.findViewById(R.id.taskalert_more_btn);
        taskalert_cancel_btn = (Button) view.findViewById(R.id.taskalert_cancel_btn);
        taskalert_robOrder_btn = (Button) view.findViewById(R.id.taskalert_robOrder_btn);
        //撤销待定
        taskalert_cancel_btn.setVisibility(View.GONE);
        taskalert_robOrder_btn.setVisibility(View.GONE);

        taskalert_dfp_menu_ll = (LinearLayout) view.findViewById(R.id.taskalert_dfp_menu_ll);
        taskalert_dfp_service_sp = (Spinner) view.findViewById(R.id.taskalert_dfp_service_sp);
        taskalert_dfp_reset_btn = (Button) view.findViewById(R.id.taskalert_dfp_reset_btn);
        taskalert_dfp_select_btn = (Button) view.findViewById(R.id.taskalert_dfp_select_btn);
        //日期
        ExpectantTime_tv = (TextView) view.findViewById(R.id.ExpectantTime_tv);

        showBottomButtons();

        //上门时间选择
        if(state.equals(Task.StateType.DFP)){
            taskalert_dfp_menu_ll.setVisibility(View.VISIBLE);
        }else{
            taskalert_dfp_menu_ll.setVisibility(View.GONE);
        }

        changeHideSize();

    }

    /**
     * 改变无更新的外框大小
     */
    public void changeHideSize() {

        // Index 1 of getCompoundDrawables is the top drawable, so the layout must give
        // taskalert_null_tv a top drawable or this line throws; its bounds become half the
        // intrinsic size, e.g. a 120x80 image is drawn in a 60x40 box, and setCompoundDrawables is
        // used because it keeps these bounds instead of recomputing them.
        Drawable[] compoundDrawables = taskalert_null_tv.getCompoundDrawables();  //获取图片
        compoundDrawables[1].setBounds(0, 0, compoundDrawables[1].getIntrinsicWidth() / 2, compoundDrawables[1].getIntrinsicHeight() / 2);
        taskalert_null_tv.setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);

    }

    /**
     * Every tap goes to onClick in this class, list pulls go to onRefresh and onLoadMore, and row
     * taps to onItemClick.
     */
    @Override
    public void addListener() {
        taskalert_home_iv.setOnClickListener(this);
        taskalert_null_tv.setOnClickListener(this);
        task_lv.setXListViewListener(this);
        task_lv.setOnItemClickListener(this);
        taskalert_select_rl.setOnClickListener(this);
        taskalert_select_btn.setOnClickListener(this);
        taskalert_cancel_btn.setOnClickListener(this);
        taskalert_robOrder_btn.setOnClickListener(this);  //抢单按钮
        taskalert_appoint_btn.setOnClickListener(this);
        taskalert_setapart_btn.setOnClickListener(this);

        //更多按钮 （物流推送）
        taskalert_more_btn.setOnClickListener(this);


        ExpectantTime_tv.setOnClickListener(this);
        taskalert_search.setOnClickListener(this);
        taskalert_search_iv.setOnClickListener(this);
        taskalert_search_now_iv.setOnClickListener(this);
        taskalert_dfp_reset_btn.setOnClickListener(this);
        taskalert_dfp_select_btn.setOnClickListener(this);
        // The search box holds its placeholder as real text; gaining focus clears it only while
        // the text still equals the placeholder, so a typed query survives refocusing.
        taskalert_search_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String text = taskalert_search_et.getText().toString();
                if (hasFocus && text != null
                        && text.equals("单号/客户姓名/客户电话/地址")) {
                    taskalert_search_et.setText("");
                }
            }
        });
        taskalert_dfp_service_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the prompt entry, which the filter builder in onClick treats the
                // same as no selection.
                selectService = services.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * On KITKAT and later the title height from MeasureUtil is added to the content's top margin;
     * because the margin is incremented, calling this twice would add the height twice.
     */
    @Override
    public void initHead() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout taskalert_detail_ll = (LinearLayout) view.findViewById(R.id.taskalert_detail_ll);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) taskalert_detail_ll.getLayoutParams();
            int titleHeight = MeasureUtil.getTitleHeight(getActivity());
            layoutParams.topMargin += titleHeight;
            taskalert_detail_ll.setLayoutParams(layoutParams);
        }
    }

    /**
     * List positions count the header row as 0, so a tap there does nothing and the task index is
     * position minus 1; for example a tap at position 3 opens presenter task 2.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        if (position == 0) {
            return;
        }
        Task task = presenter.getTask(position - 1);
        if (task == null) {
            return;
        }

        detailPos = position - 1; //记录点击的位置

        Intent intent = new Intent();

        Bundle bundle = new Bundle();
        // The task travels inside a Bundle under the key task, and that bundle is the intent extra
        // Task; the screen opens with request code START_DETAIL_ADVANCE only if the host
        // implements StartActListener.
        bundle.putSerializable("task", task);
        intent.putExtra("Task", bundle);

        if (null != startActListener) {
            startActListener.startInputForResult(START_DETAIL_ADVANCE, intent);//跳入详情界面
        }

    }

    /**
     * Dispatches each wired control by view id; the cancel, rob-order, assign, more and reschedule
     * branches all read presenter.getSelectTasks first and show a toast instead when the selection
     * is null or empty.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.taskalert_home_iv:     //返回主页面
                if (null != homeListener) {
                    homeListener.selectHome();
                }
                break;
            case R.id.taskalert_null_tv: //无工单界面的 重试
                onRefresh();

                break;
            case R.id.taskalert_select_rl:
            case R.id.taskalert_select_btn:      //点击全选状态触发
                // The label text is the toggle's only record of its state: while it reads the
                // select-all label every task is selected and the label flips, otherwise all are
                // released; setSelectState puts the label back to the select-all text.
                if ("全选".equals(taskalert_select_tv.getText().toString())) {
                    presenter.selectAll();
                    taskalert_select_tv.setText("撤销");
                    taskalert_select_btn.setSelected(true);
                } else {
                    presenter.revokeALL();
                    taskalert_select_tv.setText("全选");
                    taskalert_select_btn.setSelected(false);
                }
                break;
            case R.id.taskalert_cancel_btn:    //批量撤销
                List<Task> list = presenter.getSelectTasks();
                if (list == null || list.size() == 0) {
                    Toast.makeText(getActivity(), "请选择任意工单操作", Toast.LENGTH_SHORT).show();

                } else {
                    // The handler goes along with the request; handleMessage has branches for the
                    // DELMULTI and ROB_ORDER results of these batch calls.
                    presenter.delMulti(list,handler);
                }
                break;
            case R.id.taskalert_robOrder_btn:  //批量抢单
                List<Task> robList = presenter.getSelectTasks();
                if (robList == null || robList.size() == 0) {
                    Toast.makeText(getActivity(), "请选择任意工单操作", Toast.LENGTH_SHORT).show();

                } else {
                    presenter.robOrder(robList,handler);
                }
                break;
            case R.id.taskalert_setapart_btn:
                // 选派或改派选中的工单
                List<Task> list3 = presenter.getSelectTasks();
                if (list3 == null || list3.size() == 0) {
                    Toast.makeText(getActivity(), "请选择任意工单操作", Toast.LENGTH_SHORT)
                            .show();
                    // Returning here leaves onClick entirely, which has the same effect as break
                    // in this branch.
                    return;
                }
                // Only DFP and DWC lead anywhere: DFP opens the assign screen with request code
                // SENDED, DWC opens the reassign screen with START_SETWAITER, and any other state
                // does nothing. The list is cast to Serializable, so the presenter must return a
                // serializable list type.
                if (state.equals(Task.StateType.DFP)) {
                    if (null != startActListener) {
                        Intent intentSet = new Intent();
                        Bundle bundleSet = new Bundle();
                        bundleSet.putSerializable("tasks", (Serializable) list3);

                        intentSet.putExtra("Tasks", bundleSet);
                        intentSet.putExtra("title", "选派");
                        startActListener.startInputForResult(SENDED, intentSet);
                    }
                }
                //若为待完成的  改派 的操作
               else if(state.equals(Task.StateType.DWC)){
                    if (null != startActListener) {
                        Intent intentSet = new Intent();
                        Bundle bundleSet = new Bundle();
                        bundleSet.putSerializable("tasks", (Serializable) list3);

                        intentSet.putExtra("Tasks", bundleSet);
                        intentSet.putExtra("title", "改派");
                        startActListener.startInputForResult(START_SETWAITER, intentSet);
                    }
                }
                break;

            //更多按钮
            case R.id.taskalert_more_btn:
                select_tasks = presenter.getSelectTasks();
                if (select_tasks == null || select_tasks.size() == 0) {
                    Toast.makeText(getActivity(), "请选择任意工单操作", Toast.LENGTH_SHORT)
                            .show();

                } else {
                    // create receives this fragment as the PopListener, which supplies getPopView
                    // as the anchor and gets the chosen entry back in setMoreSelect.
                    PopMoreDialog popMoreDialog=new PopMoreDialog();
                    popMoreDialog.create(this);
                }

                break;
            case R.id.taskalert_appoint_btn:  //修改约期
                // 弹出改约的内容 点击 确定，提交工单
                List<Task> list2 = presenter.getSelectTasks();
                if (list2 == null || list2.size() == 0) {
                    Toast.makeText(getActivity(), "请选择任意工单操作", Toast.LENGTH_SHORT)
                            .show();

                } else {
                    // The dialog takes the selected tasks; when it finishes, the message it passes
                    // back is shown and the list reloads through onRefresh.
                    AppointChangeDialog appointChangeDialog = new AppointChangeDialog(list2);
                    appointChangeDialog.create(getActivity());
                    appointChangeDialog.setOnFinishListener(new AppointChangeDialog.OnFinishListener() {
                        @Override
                        public void onFinish(String errorMsg) {
                            Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_SHORT)
                                    .show();
                            onRefresh();
                        }
                    });
                    appointChangeDialog.show();
                }

                break;
            case R.id.taskalert_search:
                // Only hides the title panel; the taskalert_search_iv branch shows it again.
                taskalert_detail1_ll.setVisibility(View.GONE);
                break;
            case R.id.taskalert_search_iv:
                // Leaving search restores the placeholder and moves focus to the icon itself so
                // the edit text loses focus, which lets the focus listener clear the placeholder
                // the next time the box is tapped.
                taskalert_search_et.setText("单号/客户姓名/客户电话/地址");
                taskalert_search_iv.setFocusable(true);
                taskalert_search_iv.setFocusableInTouchMode(true);
                taskalert_search_iv.requestFocus();
                if (null != hideKeyBoardListener) {
                    hideKeyBoardListener.hide();
                }
                taskalert_detail1_ll.setVisibility(View.VISIBLE);
                if (null != stateChangeListener) {
                    stateChangeListener.isSearch(false);
                }
                // The host is told search is off and the query is emptied before the first page is
                // reloaded, so the unfiltered list returns.
                presenter.setQuery("");
                presenter.resetPage();
                resetLoadEnd();//重置是否到最后的标志
                presenter.updateData();

                break;
            case R.id.taskalert_search_now_iv:
                String query = taskalert_search_et.getText().toString();
                // The placeholder counts as an empty query, so pressing search on an untouched box
                // loads the unfiltered list.
                if (query.equals("单号/客户姓名/客户电话/地址")) {
                    query = "";
                }
                if (null != stateChangeListener) {
                    stateChangeListener.showWait();
                }
                presenter.setQuery(query);
                if (null != hideKeyBoardListener) {
                    hideKeyBoardListener.hide();
                }
                // Each new query resets paging and the load-end flag before updateData, so results
                // start from the first page with load-more enabled again.
                presenter.resetPage();
                resetLoadEnd();//重置是否到最后的标志
                presenter.updateData();
                break;
            case R.id.taskalert_dfp_reset_btn:
                // Reset only clears the spinner, selectService and the date field; it does not
                // reload, so the list keeps the old filter until the filter button is pressed.
                taskalert_dfp_service_sp.setSelection(0);
                selectService = "";
                ExpectantTime_tv.setText("");
                break;
            case R.id.taskalert_dfp_select_btn:
                // Builds the filter clause from up to two parts joined by and: with service X and
                // date D it becomes ServiceClassify='X' and ExpectantTime='D', with only a date
                // just ExpectantTime='D', and with neither an empty string; the result goes to
                // setQuery2.
                String query2 = "";
                if ("请选择".equals(selectService) || "".equals(selectService)) {
                    selectService = "";
                } else {
                    query2 += "ServiceClassify='" + selectService + "'";
                }
                String expectTime = ExpectantTime_tv.getText().toString();

                // The and is added only when a service clause was written, which is why
                // selectService is forced to empty for the prompt entry above.
                if (!TextUtils.isEmpty(expectTime)) {
                    if (!selectService.equals("")) {
                        query2 += " and ";
                    }
                    query2 += "ExpectantTime='" + expectTime + "'";
                }
                presenter.setQuery2(query2);
                presenter.resetPage();
                resetLoadEnd();//重置是否到最后的标志
                presenter.updateData();


                break;


            case R.id.ExpectantTime_tv:
                // The date dialog is created on first tap and the same instance is shown on later
                // taps.
                if (dateDialog == null) {
                    dateDialog = new DateDialog();
                    dateDialog.create(getActivity());
                }
                dateDialog.show();

                break;
        }

    }


    /**
     * 压栈后回退要刷新的接口方法
     */
    @Override
    public void update() {

        // Called when the fragment is shown again; the getChange result is not used and the title
        // is read before the switch. These two calls require the host to implement
        // AlertStateChangeListener.
        this.stateChangeListener.getChange(); //获取是否更新的标志

        String titleContent = stateChangeListener.getTitle1(); //更新标题


        // Only UPDATE_TASK and UPDATE_TASK2 do work, and each sets selectedUpdate to 0 first so a
        // repeat call does nothing.
        switch (selectedUpdate) {

            case UPDATE_TASK:
                //回来重新刷新此界面
                selectedUpdate = 0;

                // Reloads state and type from the host; any state other than DFP, DSH, DHF, YHF
                // and DYDL, including the starting ALL, is sent to the presenter as DWC.
                AlertStateChangeListener listener = stateChangeListener;
                if (null != listener) {
                    String type = listener.getType();
                    state = listener.getState();
                    this.type = type;
                }

                if (state.equals(Task.StateType.DFP)) {
                    presenter.setState(Task.StateType.DFP);
                } else if (state.equals(Task.StateType.DSH)) {
                    presenter.setState(Task.StateType.DSH);
                } else if (state.equals(Task.StateType.DHF)) {
                    presenter.setState(Task.StateType.DHF);
                } else if (state.equals(Task.StateType.YHF)) {
                    presenter.setState(Task.StateType.YHF);
                }
                else if (state.equals(Task.StateType.DYDL)) {
                    presenter.setState(Task.StateType.DYDL);
                }
                else {
                    presenter.setState(Task.StateType.DWC);
                }

                if (null != hideKeyBoardListener) {
                    hideKeyBoardListener.hide();
                }
                presenter.setType(this.type);
                presenter.resetPage();
                resetLoadEnd();//重置是否到最后的标志


                //修改Title
                if (TaskRemind.RmindType.ZERO.equals(type)) {
                    // Title rule: for type ZERO the DYDL state gets a fixed label and other states
                    // the presenter's state name; for any other type the host title read at the
                    // top of update is used.
                    if(state.equals(Task.StateType.DYDL)){
                        taskalert_title.setText("当月单量");
                    }else {
                        taskalert_title.setText(presenter.getStateName());
                    }
                } else {
                    taskalert_title.setText(titleContent);
                }

              //撤销按钮
                //要么改约 要么选派
                taskalert_appoint_btn.setVisibility(View.GONE);

                //撤销按钮隐藏 待分配，才显示撤销，待完成要改约显示
                if(state.equals(Task.StateType.DFP)||state.equals(Task.StateType.DWC)){
                    taskalert_bootom_ll.setVisibility(View.VISIBLE);

                    if(state.equals(Task.StateType.DFP)){
                        taskalert_cancel_btn.setVisibility(View.VISIBLE);
                        taskalert_robOrder_btn.setVisibility(View.VISIBLE);
                        taskalert_setapart_btn.setText("选派");
                    }else{
                        taskalert_cancel_btn.setVisibility(View.GONE);
                        taskalert_robOrder_btn.setVisibility(View.GONE);
                        taskalert_setapart_btn.setText("改派");
                        taskalert_appoint_btn.setVisibility(View.VISIBLE);
                    }


                }else{
                    taskalert_bootom_ll.setVisibility(View.GONE);
                }

                //配置菜单出现
                if(state.equals(Task.StateType.DFP)){
                    // The filter menu appears only for DFP, and its spinner is moved back to the
                    // prompt entry each time the state is reloaded.
                    taskalert_dfp_menu_ll.setVisibility(View.VISIBLE);
                    taskalert_dfp_service_sp.setSelection(0);
                }else{
                    taskalert_dfp_menu_ll.setVisibility(View.GONE);
                }

                presenter.updateData();

                break;
            case UPDATE_TASK2:
                // UPDATE_TASK2 takes the same route through updateConfig, which differs from the
                // UPDATE_TASK branch in taking the non-ZERO title from presenter.getTypeName.
                selectedUpdate=0;
                //修改Title
                updateConfig();

                //重置状态
                presenter.resetPage();
                resetLoadEnd();//重置是否到最后的标志
                presenter.updateData();

                break;
        }


    }

    /**
     * 底部按钮随状态显示：待分配显示撤销、抢单和选派，待完成显示改派和改约，其他状态隐藏
     */
    private void showBottomButtons(){
        // DFP shows the bar with cancel, rob-order and the assign button labelled 选派; DWC shows it
        // with the assign button labelled 改派 plus the reschedule button; every other state hides
        // the whole bar. The reschedule button is hidden first so only the DWC branch brings it
        // back.
        taskalert_appoint_btn.setVisibility(View.GONE);

        //撤销按钮隐藏 待分配，才显示撤销，待完成要改约显示
        if(state.equals(Task.StateType.DFP)||state.equals(Task.StateType.DWC)){
            taskalert_bootom_ll.setVisibility(View.VISIBLE);

            if(state.equals(Task.StateType.DFP)){
                taskalert_cancel_btn.setVisibility(View.VISIBLE);
                taskalert_robOrder_btn.setVisibility(View.VISIBLE);
                taskalert_setapart_btn.setText("选派");
            }else{
                taskalert_cancel_btn.setVisibility(View.GONE);
                taskalert_robOrder_btn.setVisibility(View.GONE);
                taskalert_setapart_btn.setText("改派");
                taskalert_appoint_btn.setVisibility(View.VISIBLE);
            }


        }else{
            taskalert_bootom_ll.setVisibility(View.GONE);
        }
    }

    /**
     * Refreshes state, type, title, bottom buttons and filter menu from the host; it neither
     * clears selectedUpdate nor calls updateData, so the UPDATE_TASK2 branch does both. With no
     * AlertStateChangeListener, state and type keep their current values.
     */
    private void updateConfig(){
        AlertStateChangeListener listener = stateChangeListener;
        if (null != listener) {
            String type = listener.getType();
            state = listener.getState();
            this.type = type;
        }

        if (state.equals(Task.StateType.DFP)) {
            presenter.setState(Task.StateType.DFP);
        } else if (state.equals(Task.StateType.DSH)) {
            presenter.setState(Task.StateType.DSH);
        } else if (state.equals(Task.StateType.DHF)) {
            presenter.setState(Task.StateType.DHF);
        } else if (state.equals(Task.StateType.YHF)) {
            presenter.setState(Task.StateType.YHF);
        } else if (state.equals(Task.StateType.DYDL)) {
            presenter.setState(Task.StateType.DYDL);
        } else {
            presenter.setState(Task.StateType.DWC);
        }

        if (null != hideKeyBoardListener) {
            hideKeyBoardListener.hide();
        }
        presenter.setType(this.type);
        presenter.resetPage();
        resetLoadEnd();//重置是否到最后的标志


        //修改Title
        if (TaskRemind.RmindType.ZERO.equals(type)) {
            if(state.equals(Task.StateType.DYDL)){
                taskalert_title.setText("当月单量");
            }else {
                taskalert_title.setText(presenter.getStateName());
            }
        } else {
            taskalert_title.setText(presenter.getTypeName());
        }



        showBottomButtons();
        //配置菜单出现
        if(state.equals(Task.StateType.DFP)){
            taskalert_dfp_menu_ll.setVisibility(View.VISIBLE);
            taskalert_dfp_service_sp.setSelection(0);
        }else{
            taskalert_dfp_menu_ll.setVisibility(View.GONE);
        }

    }

    /**
     * Pull-to-refresh, the empty-view tap and the reschedule dialog's finish all reload from the
     * first page this way.
     */
    @Override
    public void onRefresh() {
        presenter.resetPage();
        resetLoadEnd();
        presenter.updateData();
    }

    @Override
    public void onLoadMore() {
        // isLoadMore is called before loadMoreData; when the presenter reports the end through
        // endLoad, pulling for more is turned off.
        presenter.isLoadMore();
        presenter.loadMoreData();
    }

    /**
     * Turns pull-to-load-more back on after endLoad switched it off; it runs before updateData
     * wherever paging is reset.
     */
    public void resetLoadEnd() {
        loadEnd = false;
        task_lv.setPullLoadEnable(true);
    }

    /**
     * Pulling for more rows stays disabled until the next resetLoadEnd.
     */
    @Override
    public void endLoad() {
        loadEnd = true;
        task_lv.setPullLoadEnable(false);
        //最后一步 加载完数据 隐藏遮罩
        AlertStateChangeListener listener = stateChangeListener;
        if (null != listener) {
            listener.hideWait();
        }

    }

    /**
     * showNull and hideNull swap the empty-state text and the list, so exactly one of the two is
     * visible after either call.
     */
    @Override
    public void showNull() {
        taskalert_null_tv.setVisibility(View.VISIBLE);
        task_lv.setVisibility(View.GONE);
    }

    @Override
    public void hideNull() {
        taskalert_null_tv.setVisibility(View.GONE);
        task_lv.setVisibility(View.VISIBLE);
    }

    @Override
    public void moveFirst() {
        // Position 1 is the first task row, since position 0 is the header as in onItemClick.
        task_lv.setSelection(1);
    }

    @Override
    public void hideWait() {
        AlertStateChangeListener listener = stateChangeListener;
        if (null != listener) {
            listener.hideWait();
        }

    }

    @Override
    public void finishRefresh() {
        task_lv.stopRefresh();
    }

    @Override
    public void showWait() {
        AlertStateChangeListener listener = stateChangeListener;
        if (null != listener) {
            listener.showWait();
        }

    }

    /**
     * Restores the select-all label that the toggle in onClick reads as its state.
     */
    @Override
    public void setSelectState() {
        taskalert_select_tv.setText("全选");
        taskalert_select_btn.setSelected(false);
    }

    @Override
    public void updateSpinner(List<KeyValuePair> list) {
        // A null or empty reply leaves the previous spinner entries in place; otherwise the list
        // is rebuilt with the prompt first, so spinner position n maps to reply item n-1.
        if (list != null && list.size() != 0) {
            services.clear();
            services.add("请选择");
            for (KeyValuePair pair : list) {
                services.add(pair.getText());
            }
            spinnerAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, services);
            taskalert_dfp_service_sp.setAdapter(spinnerAdapter);
            taskalert_dfp_service_sp.setSelection(0);
        }


    }

    /**
     * The text is set inside runOnUiThread, so the presenter may call this from any thread;
     * nothing happens while the fragment is detached. A count of 12 shows as 12单.
     */
    @Override
    public void updateTaskCount(final int count) {

        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    taskalert_count.setText(count + "单");

                }
            });
        }


    }

    //回调
    Handler handler=new Handler(){
        // The Handler is built without a Looper argument, so messages run on the thread that
        // created the fragment. A detached fragment drops the message, each branch ignores a null
        // obj, and getRet equal to 1 counts as success, so getRet must not return null.
        @Override
        public void handleMessage(Message msg) {
            if (getActivity() == null) {
                return;
            }
            switch (msg.what){
                case ROB_ORDER:
                    VerificationModel robModel=(VerificationModel)msg.obj;
                    if(robModel!=null){
                        if(robModel.getRet().equals("1")){
                            // A successful rob sets UPDATE_TASK and calls update directly,
                            // reloading this list with the host's current state; assign and cancel
                            // instead ask the host to refresh through ChangeStateListener, which
                            // the host must then implement.
                            selectedUpdate = UPDATE_TASK;//刷新页面标志符
                            update();
                            Toast.makeText(getActivity(),robModel.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        else{
                            Toast.makeText(getActivity(),robModel.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case SENDED:
                    VerificationModel sendedModel=(VerificationModel)msg.obj;
                    if(sendedModel!=null){
                        if(sendedModel.getRet().equals("1")){
                            Toast.makeText(getActivity(),sendedModel.getMsg(), Toast.LENGTH_SHORT).show();
                            changeStateListener.refreshState();
                        }
                        else{
                            Toast.makeText(getActivity(),sendedModel.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case DELMULTI: //批量撤销
                    VerificationModel model=(VerificationModel)msg.obj;
                    if(model!=null){
                        if(model.getRet().equals("1")){
                            Toast.makeText(getActivity(),model.getMsg(), Toast.LENGTH_SHORT).show();
                            changeStateListener.refreshState();

                        }
                        else{
                            Toast.makeText(getActivity(),model.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
            }
        }
    };


    /**
     * Null or empty times are ignored so the field keeps its last value; the reset button is what
     * clears it.
     */
    public void setETime(String eTime) {
        if (eTime != null && !"".equals(eTime)) {
            ExpectantTime_tv.setText(eTime);
        }

    }

    /**
     * Anchor view the more pop-up is positioned against.
     */
    @Override
    public View getPopView() {
        return taskalert_more_btn;
    }

    /**
     * A negative position means no choice and opens nothing; otherwise TaskLogisticsActivity gets
     * the chosen position as MoreSelect and the tasks captured when the more button was pressed.
     */
    @Override
    public void setMoreSelect(int position, String select) {
        if(position<0){
            return;
        }
        //物流界面
        Intent intent=new Intent(getContext(), TaskLogisticsActivity.class);
        intent.putExtra("MoreSelect",position);

        //传递工单数据
        Bundle bundle = new Bundle();
        bundle.putSerializable("tasks", (Serializable) select_tasks);
        intent.putExtra("Tasks", bundle);

        startActivity(intent);
    }


    /**
     * Contract the host activity fulfils to supply the list's state, type, title and search text
     * and to show or hide its wait overlay; only some of its members are called from this
     * fragment.
     */
    public interface AlertStateChangeListener {

        public void setState(String state);

        public String getState();

        public String getType();

        public void isSearch(boolean isSearch);

        public boolean isSearch();

        public void setSearch(String search);

        public String getSearchContent();

        public String getTime();

        public String getTimeContent();

        public void showWait();

        public void hideWait();

        public String getTitle1(); //定义的标题

        public Object getChange();//记录是否更新的标志

    }


}
