/*
 * Shows a pull-to-refresh list of tasks backed by Task1FragmentPresenter, with a search header and
 * a filter drawer covering status, time range, dates, address, waiter, service class, product,
 * customer type and user type. The host activity is reached through the listener interfaces picked
 * up in onAttach. For a picker, the fragment records which kind of choice is open (selectType,
 * selectAddress, selectProduct or the static selectedUpdate), asks the presenter or a dialog for
 * options, then applies the result when the host calls back into updateList, the updateSelect
 * methods or update(). Pressing the drawer's confirm button pushes every filter into the presenter
 * and reloads, unless nothing differs from the last applied snapshot. loadByLeftMenu records that
 * snapshot and starts the reload.
 */
package com.jalvilio.vkadvanced.frag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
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
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.jalvilio.common.ui.dialog.AppListDialog;
import com.jalvilio.common.utils.toast.ToastUtil;
import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.CustomerType;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.KeyValuePair;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.bean.Waiter;
import com.jalvilio.vkadvanced.dial.DateDialog;
import com.jalvilio.vkadvanced.dial.MenuWaiterDialog;
import com.jalvilio.vkadvanced.inter.ChangeContentListener2;
import com.jalvilio.vkadvanced.inter.FragmentHomeListener;
import com.jalvilio.vkadvanced.inter.HideKeyBoardListener;
import com.jalvilio.vkadvanced.inter.ITask1FragmentView;
import com.jalvilio.vkadvanced.inter.StartActListener;
import com.jalvilio.vkadvanced.presenter.Task1FragmentPresenter;
import com.jalvilio.vkadvanced.swipemenulistview.SwipeMenu;
import com.jalvilio.vkadvanced.swipemenulistview.SwipeMenuListView;
import com.jalvilio.vkadvanced.swipemenulistview.TaskSwipeMenuCreator;
import com.jalvilio.vkadvanced.util.HttpUtil;
import com.jalvilio.vkadvanced.util.MeasureUtil;
import com.jalvilio.vkadvanced.view.XListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class TaskFragment extends BaseFragment implements ITask1FragmentView,
        XListView.IXListViewListener, AdapterView.OnItemClickListener, View.OnClickListener, SwipeMenuListView.OnMenuItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Swipe-menu list whose row 0 is a header, so every adapter position is shifted by one against
     * the presenter's task index; the click handlers subtract one before calling getTask.
     */
    private SwipeMenuListView task_lv;
    private TextView task_null_tv;
    private ImageView task_search;
    private EditText declare_search_et;
    private ImageView declare_search_iv;
    private ImageView declare_search_now_iv;
    /**
     * Root inflated in onCreateView; every findViewById in initView, initFilterButton and initHead
     * searches inside it, so those must run after inflation.
     */
    private View view;
    private Context mContext;

    private LinearLayout task_f1_ll;
    private LinearLayout task_f2_ll;
    private Task1FragmentPresenter presenter;
    private TextView task_title;
    private TextView task_count;
    private TextView task_filter;
    private ImageView task_home_iv;
    private Button btn_customer_type;
    
    private Button menu_all_btn;
    private Button menu_dwc_btn;
    private Button menu_wwc_btn;
    private Button menu_dfp_btn;
    private Button menu_dsh_btn;
    private Button menu_dtz_btn;
    private Button menu_dpj_btn;
    private Button menu_dhf_btn;
    private Button menu_yhf_btn;
    private Button menu_wlr_btn;
    private Button menu_ylr_btn;
    private Button menu_yjd_btn;
    private Button menu_yhs_btn;
    private Button menuYwdBtn;
    private ImageView menu_area_clean_iv;
    private TextView menu_startTime;
    private TextView menu_endTime;
    private TextView menu_address_city_tv;

    private Button menu_waiter_choose_btn;
    private Button menu_waiter_txt_btn;
    private Button menu_reset_btn;
    private Button menu_sure_btn;

    private DrawerLayout task_drawer;
    private View task_menu;

    /**
     * Request code passed to the host's startInputForResult when a task row is opened.
     */
    public static final int START_DETAIL_ADVANCE = 20;
    /**
     * Presenter index (adapter position minus the header) of the task most recently opened for
     * detail; -1 until a row is clicked.
     */
    private int detailPos = -1;
    /**
     * Search flags and texts copied from the host in the UPDATE_TASK branch of update() and
     * cleared by updateConfig.
     */
    private boolean issearch = false;
    private String searchContent = "";
    private boolean isqrsearch = false;
    private String qrsearchContent = "";
    /**
     * Set to true when the user starts a search from the header's search icon.
     */
    private boolean isHeadSearch = false;

    /**
     * Static tag telling update() which pending change to apply; each handled branch resets it to
     * 0, so a second update() call without a new tag does nothing. It starts at UPDATE_TASK, so
     * the first update() copies the host's state and reloads.
     */
    public static int selectedUpdate = 1;
    public static final int UPDATE_TASK = 1;
    public static final int UPDATE_TIME = 2;
    public static final int UPDATE_RELOAD = 4;
    public static final int UPDATE_TASK2 = 3;
    public static final int UPDATE_BACK = 6;
    public static final int UPDATE_WAITER = 7;
    public static final int D_FLAG = 8;
    public static final int UPDATE_USERTYPE = 9;
    public static final int UPDATE_START_TIME = 11;
    public static final int UPDATE_END_TIME = 12;
    /**
     * Created on first use and reused; start and end date share this one dialog, and
     * selectedUpdate tells update() which field receives the date.
     */
    private DateDialog dateDialog = null;
    private MenuWaiterDialog waiterDialog = null;
    /**
     * A second MenuWaiterDialog built with argument 1 and shown for the user-type picker, kept
     * apart from the waiter picker's dialog.
     */
    private MenuWaiterDialog waiterDialog2 = null;

    private FragmentHomeListener homeListener;
    private StartActListener startActListener;
    private HideKeyBoardListener hideKeyBoardListener;
    private StateChangeListener stateChangeListener;
    private ChangeContentListener2 content2Listener;
    /**
     * Tags stored in selectType to mark which kind of list (address, service class or product) is
     * being picked; the host can read selectType, a public field.
     */
    public static int S_ADDRESS = 0x9C40;
    public static int S_SERVICECLASSIFY = 0x9C41;
    public static int S_PRODUCT = 0x9C42;

    private Button menu_time1_choose_btn;
    private Button menu_time2_choose_btn;
    private Button menu_time3_choose_btn;
    private Button menu_time4_choose_btn;
    private ImageView menu_classify_clean_iv;
    private TextView menu_product_breed_tv;
    private TextView menu_product_classify_tv;
    private EditText menu_product_type_tv;

    /**
     * Time option and status button currently highlighted in the drawer; selectTime and
     * selectButton keep exactly one of each selected.
     */
    private Button sTime;
    private Button sButton;
    /**
     * Time option and status button from the last applied filter, copied in loadByLeftMenu; the
     * task_filter click restores saveButton when the drawer reopens.
     */
    private Button saveTime;
    private Button saveButton;
    /**
     * Time range, waiter and service texts from the last confirmed filter; confirming again with
     * equal values only closes the drawer.
     */
    private String beforeContent = "";
    private String beforeWaiter = "";
    private String beforeServiceClassify = "";
    private Button menu_service_txt_btn;
    private Button menu_service_choose_btn;
    private TextView menu_address_area_tv;
    private TextView menu_address_town_tv;
    private KeyValuePair selectedTown;
    private KeyValuePair selectedDistract;
    private KeyValuePair selectedCity;
    private KeyValuePair selectedServiceClassify;
    /**
     * Address level now being picked (SELECT_CITY, SELECT_DISTRACT or SELECT_TOWN);
     * updateSelectAddress branches on it.
     */
    private int selectAddress = -1;
    public int selectType = -1;
    /**
     * Last non-empty option list delivered by updateList; the host's chosen position indexes into
     * it, so it must still hold the list for the level being picked.
     */
    private List<KeyValuePair> tempList = null;
    /**
     * City, district and town texts captured in loadByLeftMenu and compared when the filter is
     * confirmed.
     */
    private String beforeCity = "";
    private String beforeDistrict = "";
    private String beforeTown = "";
    private String beforeBreed = "";
    private String beforeClassify = "";
    private String beforeType = "";
    /**
     * Adapter position (header included) of the task whose flag time is being set; update() reads
     * task flagPos - 1 and skips values of 0 or less.
     */
    public int flagPos = -1;
    public static final int SELECT_CITY = 123133;
    public static final int SELECT_DISTRACT = 123131;
    public static final int SELECT_TOWN = 123132;
    public static final int SELECT_SERVICECLASSIFY = 123134;
    public static final int SELECT_BREED = 123141;
    public static final int SELECT_CLASSIFY = 123142;
    /**
     * Product level being picked (SELECT_BREED or SELECT_CLASSIFY); -1 after resetClassify.
     */
    private int selectProduct = -1;
    public static final int ROB_SERVICE = 20003;
    /**
     * Task state shown in the list, taken from the host at start and replaced after each filter
     * load or UPDATE_TASK.
     */
    private String state = Task.StateType.ALL;
    /**
     * True once endLoad has switched off pull-to-load-more; resetLoadEnd turns it back on before
     * each reload from the first page.
     */
    private boolean loadEnd = false;
    private Spinner menu_userType_sp;
    private ArrayAdapter<String> userTypeAdapter;
    /**
     * Seven user-type pairs from initUserTypes; spinner position N maps to element N.
     */
    private List<KeyValuePair> userTypeList;
    /**
     * Marks a user-type edit not yet applied; it makes the confirm button reload even when every
     * other filter value is unchanged.
     */
    private boolean isUserTypeChange;
    private KeyValuePair selectedUserType;
    private KeyValuePair beforeUserType;
    private Button menu_userType_choose_btn;
    private Button menu_userType_txt_btn;
    /**
     * Static flag read from the company settings response in initPhotoSet; it keeps its previous
     * value (false by default) when the request fails or the field is missing.
     */
    public static boolean IsTaskShowStar;


    /**
     * Called after the host's list picker closes; reads the chosen index from content2Listener and
     * applies it to the level recorded in selectAddress, so tempList must still hold that level's
     * options.
     */
    public void updateSelectAddress() {
        int pos = content2Listener.getPos();
        switch (selectAddress) {
            case SELECT_DISTRACT:
                selectedDistract = tempList.get(pos);
                menu_address_area_tv.setText(selectedDistract.getText());
                // When the presenter reports the new district invalidates the street, the street
                // choice and its text are cleared so no stale street is sent with the new
                // district.
                if (presenter.clearStreet(selectedDistract)) {
                    selectedTown = null;
                    menu_address_town_tv.setText("");
                    menu_address_town_tv.setHint("街道");
                }
                break;
            case SELECT_TOWN:
                selectedTown = tempList.get(pos);
                menu_address_town_tv.setText(selectedTown.getText());
                break;
            // A new city may invalidate both lower levels; presenter.clearArea decides, and when
            // it returns true district and town are reset with their hints restored.
            case SELECT_CITY:
                selectedCity = tempList.get(pos);
                menu_address_city_tv.setText(selectedCity.getText());
                // Shows the clear icon, whose click empties all three address fields and hides the
                // icon again.
                menu_area_clean_iv.setVisibility(View.VISIBLE);
                if (presenter.clearArea(selectedCity)) {
                    selectedDistract = null;
                    selectedTown = null;
                    menu_address_area_tv.setText("");
                    menu_address_area_tv.setHint("区/县");
                    menu_address_town_tv.setText("");
                    menu_address_town_tv.setHint("街道");
                }
                break;
        }
    }

    /**
     * Applies the host's chosen index to the service class list and shows it on the text button;
     * pressing that button hides it, which the confirm handler treats as no service filter.
     */
    public void updateServiceClassify() {
        int pos = content2Listener.getPos();
        selectedServiceClassify = tempList.get(pos);
        menu_service_txt_btn.setText(selectedServiceClassify.getText());
        menu_service_txt_btn.setVisibility(View.VISIBLE);
    }


    /**
     * Keeps the context for toasts, string lookups and the customer-type dialog.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
    }

    /**
     * Each host callback is set only when the activity implements that interface; otherwise the
     * field stays null.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        if (activity instanceof StateChangeListener) {
            stateChangeListener = (StateChangeListener) activity;
        }

        if (activity instanceof HideKeyBoardListener) {
            hideKeyBoardListener = (HideKeyBoardListener) activity;
        }

        if (activity instanceof FragmentHomeListener) {
            homeListener = (FragmentHomeListener) activity;
        }

        if (activity instanceof StartActListener) {
            startActListener = (StartActListener) activity;
        }

        if (activity instanceof ChangeContentListener2) {
            content2Listener = (ChangeContentListener2) activity;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        this.view = inflater
                .inflate(R.layout.fragment_task_slide, container, false);
        return this.view;
    }

    /**
     * The presenter needs task_lv when it binds the adapter, so initView must have run before this
     * point; the host's current state is then pushed in before the state map and observer are set
     * up.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.presenter = new Task1FragmentPresenter(
                getActivity(), this);

        this.presenter.setListViewAdapter(this.task_lv);
        if (stateChangeListener != null) {
            state = stateChangeListener.getState();
            presenter.setState(state);
        }
        this.initStateMap();
        this.initPhotoSet();
        // Registered on the view lifecycle so the customer-type observer stops when the view is
        // destroyed.
        initObserve();
    }

    /**
     * Looks up the header, list and drawer views; initFilterButton must run before initUserTypes,
     * which uses the spinner it finds, and before addListener, which attaches listeners to the
     * buttons it finds.
     */
    @Override
    public void initView() {
        this.task_home_iv = (ImageView) view.findViewById(R.id.task_home_iv);
        this.task_filter = (TextView) view.findViewById(R.id.task_filter);
        this.task_title = (TextView) view.findViewById(R.id.task_title);
        this.task_count = (TextView) view.findViewById(R.id.task_count);
        this.task_lv = (SwipeMenuListView) view.findViewById(R.id.task_lv);
        this.task_lv.setRefreshTime("刚刚");
        this.task_null_tv = (TextView) view.findViewById(R.id.task_null_tv);
        this.task_search = (ImageView) view.findViewById(R.id.task_search);
        this.declare_search_et = (EditText) view
                .findViewById(R.id.declare_search_et);
        this.declare_search_iv = (ImageView) view
                .findViewById(R.id.declare_search_iv);
        this.declare_search_now_iv = (ImageView) view
                .findViewById(R.id.declare_search_now_iv);
        task_f1_ll = (LinearLayout) view.findViewById(R.id.task_f1_ll);
        task_f2_ll = (LinearLayout) view.findViewById(R.id.task_f2_ll);

        task_drawer = (DrawerLayout) view.findViewById(R.id.task_drawer);
        task_menu = view.findViewById(R.id.fragment_task2);
        // Locked closed, the drawer cannot be swiped open; showLeft opens and closes it through
        // openDrawer and closeDrawer.
        this.task_drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        menu_area_clean_iv = (ImageView) view.findViewById(R.id.menu_area_clean_iv);
        menu_address_city_tv = (TextView) view.findViewById(R.id.menu_address_city_tv);
        menu_address_area_tv = (TextView) view.findViewById(R.id.menu_address_area_tv);
        menu_address_town_tv = (TextView) view.findViewById(R.id.menu_address_town_tv);

        btn_customer_type = view.findViewById(R.id.btn_customer_type);
        btn_customer_type.setOnClickListener(this);
        TaskSwipeMenuCreator creator = new TaskSwipeMenuCreator(getActivity());
        this.task_lv.setMenuCreator(creator);

        initFilterButton();
        changeHideSize();

        initUserTypes();
    }

    /**
     * Every time the presenter publishes customer types, a null or empty list shows a failure
     * toast, otherwise the choice dialog opens; getCustomerTypeData in onClick fills this live
     * data.
     */
    private void initObserve() {
        presenter.getCustomerTypeLive().observe(getViewLifecycleOwner(),
                customerTypes -> {
                    if (customerTypes == null || customerTypes.isEmpty()) {
                        ToastUtil.show(mContext, "获取客户信息失败");
                        return;
                    }
                    showCustomerTypeDialog(customerTypes);
                });
        
    }

    /**
     * Halves the empty-view's top icon, for example 96x96 becomes 48x48; setCompoundDrawables
     * keeps the bounds set here, where the intrinsic-bounds variant would reset them. Index 1 of
     * getCompoundDrawables is the top drawable, and this fails if the layout gives the text view
     * none.
     */
    public void changeHideSize() {
        Drawable[] drawables = this.task_null_tv.getCompoundDrawables();
        Drawable top = drawables[1];
        int width = top.getIntrinsicWidth() / 2;
        int height = top.getIntrinsicHeight() / 2;
        top.setBounds(0, 0, width, height);
        this.task_null_tv.setCompoundDrawables(drawables[0], top, drawables[2],
                drawables[3]);
    }

    @Override
    public void addListener() {
        this.task_home_iv.setOnClickListener(this);
        this.task_filter.setOnClickListener(this);
        this.task_null_tv.setOnClickListener(this);
        this.task_lv.setXListViewListener(this);
        this.task_lv.setOnItemClickListener(this);
        this.task_lv.setOnItemLongClickListener(this);
        this.task_lv.setOnMenuItemClickListener(this);
        this.task_search.setOnClickListener(this);
        this.declare_search_iv.setOnClickListener(this);
        this.declare_search_now_iv.setOnClickListener(this);

        menu_area_clean_iv.setOnClickListener(this);
        menu_address_city_tv.setOnClickListener(this);
        menu_address_area_tv.setOnClickListener(this);
        menu_address_town_tv.setOnClickListener(this);
        // The search box shows a placeholder as real text, so gaining focus clears it when the
        // text still equals the placeholder; typed text is left alone.
        this.declare_search_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String et = declare_search_et.getText().toString();
                if (hasFocus && et != null && et.equals("单号/客户姓名/客户电话/地址")) {
                    declare_search_et.setText("");
                }
            }
        });
        addFilterListener();
    }

    @Override
    public void initHead() {

        // On API 19 and above the header layout is pushed down by MeasureUtil's title height.
        if (Build.VERSION.SDK_INT >= 19) {
            LinearLayout ll = (LinearLayout) view.findViewById(R.id.task_f_ll);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll.getLayoutParams();
            int titleHeight = MeasureUtil.getTitleHeight(getActivity());
            layoutParams.topMargin += titleHeight;
            ll.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the list header and carries no task.
        if (position == 0) {
            return;
        }
        // 获取当前点击的是哪一个条目
        Task task = this.presenter.getTask(position - 1);
        // 判断是否得到了该条目的数据
        if (task == null) {
            return;
        }
        this.detailPos = position - 1;
        // 封装任务信息
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("task", task);
        intent.putExtra("Task", bundle);
        if (startActListener != null) {
            startActListener.startInputForResult(START_DETAIL_ADVANCE, intent);
        }

    }

    /**
     * Single click handler for the header, the list's empty view and every drawer control;
     * branches on the view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_customer_type: {
                // Selected means a customer type is chosen, so a second tap clears it back to the
                // hint, which the confirm handler reads as no filter.
                if (v.isSelected()) {
                    btn_customer_type.setText(mContext.getString(R.string.hint_choose));
                    btn_customer_type.setSelected(false);
                    return;
                }
                // Uses cached types when present; otherwise requests them and the dialog opens
                // later from the observer in initObserve.
                List<CustomerType> customerTypes = presenter.getCustomerTypeLive().getValue();
                if (customerTypes != null && !customerTypes.isEmpty()) {
                    showCustomerTypeDialog(customerTypes);
                } else {
                    presenter.getCustomerTypeData();
                }
                break;
            }
            case R.id.menu_service_txt_btn:
                menu_service_txt_btn.setVisibility(View.INVISIBLE);
                break;
            case R.id.menu_address_city_tv:
                // selectType and selectAddress are set before the request so that, when the
                // options arrive through updateList and the host returns a position,
                // updateSelectAddress knows which level to fill.
                selectType = S_ADDRESS;
                selectAddress = SELECT_CITY;
                presenter.getCity(DataClass.getUser(getActivity()).getCompanyID());
                break;
            case R.id.menu_classify_clean_iv:
                this.resetClassify();
                break;
            // District depends on the chosen city's value and town on the district's, so each
            // level refuses to open until the one above is picked.
            case R.id.menu_address_area_tv:
                if (selectedCity == null) {
                    Toast.makeText(getActivity(), "请先选择城市", Toast.LENGTH_SHORT).show();
                    return;
                }
                selectType = S_ADDRESS;
                selectAddress = SELECT_DISTRACT;
                presenter.getArea(DataClass.getUser(getActivity()).getCompanyID(),
                        selectedCity.getValue());
                break;
            case R.id.menu_address_town_tv:
                if (selectedCity == null) {
                    Toast.makeText(getActivity(), "请先选择城市", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (selectedDistract == null) {
                    Toast.makeText(getActivity(), "请先选择县区", Toast.LENGTH_SHORT).show();
                    return;
                }
                selectType = S_ADDRESS;
                selectAddress = SELECT_TOWN;
                presenter.getStreet(DataClass.getUser(getActivity()).getCompanyID(),
                        selectedDistract.getValue());
                break;
            case R.id.menu_area_clean_iv:
                menu_address_city_tv.setText("");
                menu_address_city_tv.setHint("城市");
                menu_address_area_tv.setText("");
                menu_address_area_tv.setHint("区/县");
                menu_address_town_tv.setText("");
                menu_address_town_tv.setHint("街道");
                menu_area_clean_iv.setVisibility(View.GONE);
                break;
            case R.id.menu_service_choose_btn:
                this.selectType = S_SERVICECLASSIFY;
                presenter.getServiceClassify(DataClass.getUser(getActivity()).getCompanyID());
                break;
            // Brand is picked first; the type list is requested with the chosen brand's value, so
            // classify is blocked while selectedBreed is null.
            case R.id.menu_product_breed_tv:
                selectProduct = SELECT_BREED;
                selectType = S_PRODUCT;
                presenter.getBreed(DataClass.getUser(getActivity()).getCompanyID());
                break;
            case R.id.menu_product_classify_tv:
                if (selectedBreed == null) {
                    Toast.makeText(getActivity(), "请先选择产品品牌", Toast.LENGTH_SHORT).show();
                    return;
                }
                selectProduct = SELECT_CLASSIFY;
                selectType = S_PRODUCT;
                presenter.getClassify(DataClass.getUser(getActivity()).getCompanyID(),
                        selectedBreed.getValue());
                break;
            case R.id.menu_time1_choose_btn:
                this.selectTime(menu_time1_choose_btn);
                break;
            case R.id.menu_time2_choose_btn:
                this.selectTime(menu_time2_choose_btn);
                break;
            case R.id.menu_time3_choose_btn:
                this.selectTime(menu_time3_choose_btn);
                break;
            case R.id.menu_time4_choose_btn:
                this.selectTime(menu_time4_choose_btn);
                break;
            // Start and end share one date dialog; the selectedUpdate tag set here tells update()
            // which text view receives the picked date.
            case R.id.menu_startTime:
                selectedUpdate = UPDATE_START_TIME;
                if (dateDialog == null) {
                    dateDialog = new DateDialog();
                    dateDialog.create(getActivity());
                }
                dateDialog.show();
                break;
            case R.id.menu_endTime:
                selectedUpdate = UPDATE_END_TIME;
                if (dateDialog == null) {
                    dateDialog = new DateDialog();
                    dateDialog.create(getActivity());
                }
                dateDialog.show();
                break;

            // The waiter result comes back through update() with UPDATE_WAITER, which fills
            // selectedWaiter and shows the name button.
            case R.id.menu_waiter_choose_btn:
                selectedUpdate = UPDATE_WAITER;
                if (waiterDialog == null) {
                    waiterDialog = new MenuWaiterDialog();
                    waiterDialog.create(getActivity());
                }
                waiterDialog.show();
                break;
            case R.id.menu_waiter_txt_btn:
                menu_waiter_txt_btn.setVisibility(View.INVISIBLE);
                break;
            case R.id.menu_userType_choose_btn:
                selectedUpdate = UPDATE_USERTYPE;
                if (waiterDialog2 == null) {
                    waiterDialog2 = new MenuWaiterDialog(1);
                    waiterDialog2.create(getActivity());
                }
                waiterDialog2.show();
                break;
            // Hiding the user-type text and blanking its pair's text drops the filter;
            // isUserTypeChange forces the next confirm to reload.
            case R.id.menu_userType_txt_btn:
                menu_userType_txt_btn.setVisibility(View.INVISIBLE);
                if (selectedUserType != null) {
                    selectedUserType.setText("");
                }
                isUserTypeChange = true;
                break;
            // Restores the drawer to defaults (all statuses, first time option, empty dates,
            // address, waiter, service, product and user type) without applying anything; only the
            // confirm button reloads.
            case R.id.menu_reset_btn:
                this.selectButton(menu_all_btn);
                this.selectTime(menu_time1_choose_btn);
                menu_startTime.setText("");
                menu_endTime.setText("");
                menu_address_city_tv.setText("");
                menu_address_city_tv.setHint("城市");
                menu_address_area_tv.setText("");
                menu_address_area_tv.setHint("区/县");
                menu_address_town_tv.setText("");
                menu_address_town_tv.setHint("街道");
                menu_area_clean_iv.setVisibility(View.GONE);
                selectedWaiter = null;
                menu_waiter_txt_btn.setVisibility(View.INVISIBLE);
                menu_service_txt_btn.setVisibility(View.INVISIBLE);
                this.resetClassify();

                selectedUserType.setText("");
                menu_userType_txt_btn.setVisibility(View.INVISIBLE);
                break;
            // Collects every drawer value, hands each to the presenter, then compares with the
            // snapshot of the last applied filter to decide between closing the drawer and
            // reloading.
            case R.id.menu_sure_btn: {
                String district = menu_address_area_tv.getText().toString();
                String town = menu_address_town_tv.getText().toString();
                String city = menu_address_city_tv.getText().toString();
                String sTime = menu_startTime.getText().toString();
                String eTime = menu_endTime.getText().toString();
                String time = sTime + "~" + eTime;
                // The four time options map to presenter codes 1, 2, 3 and 8; with no option
                // selected the range is cleared with code 0 and the time text used for comparison
                // becomes empty. Example: start and end set with option 3 selected gives
                // setTime(start, end, 3) and time = "start~end".
                if (this.sTime.isSelected()) {
                    if (this.sTime == menu_time1_choose_btn) {
                        presenter.setTime(sTime, eTime, 1);
                    } else if (this.sTime == menu_time2_choose_btn) {
                        presenter.setTime(sTime, eTime, 2);
                    } else if (this.sTime == menu_time3_choose_btn) {
                        presenter.setTime(sTime, eTime, 3);
                    } else if (this.sTime == menu_time4_choose_btn) {
                        presenter.setTime(sTime, eTime, 8);
                    }
                } else {
                    presenter.setTime("", "", 0);
                    time = "";
                }

                //设置客户类型
                String beforeCustomerType = presenter.getCustomerType();
                // The button shows the hint string when no type is chosen, and that text must not
                // be sent as a type.
                String customerType = btn_customer_type.getText().toString().trim();
                if (TextUtils.equals(mContext.getString(R.string.hint_choose), customerType)) {
                    customerType = "";
                }
                presenter.setCustomerType(customerType);

                String waiter = "";
                // A visible waiter button means a waiter is chosen; its id comes from
                // selectedWaiter, and "0" is sent when none is chosen.
                if (menu_waiter_txt_btn.getVisibility() == View.VISIBLE) {
                    waiter = menu_waiter_txt_btn.getText().toString();
                    presenter.setWaiter(selectedWaiter.getValue());
                } else {
                    presenter.setWaiter("0");
                }
                String serviceClassify = "";
                if (menu_service_txt_btn.getVisibility() == View.VISIBLE) {
                    serviceClassify = menu_service_txt_btn.getText().toString();
                    presenter.setServiceClassify(selectedServiceClassify.getText());
                } else {
                    presenter.setServiceClassify("");
                }
                presenter.setAddress(city, district, town);
                String breed = menu_product_breed_tv.getText().toString();
                String classify = menu_product_classify_tv.getText().toString();
                String type = menu_product_type_tv.getText().toString();
                presenter.setProduct(breed, classify, type);
                // The user-type text lives on the text button, so it is copied into the pair
                // before the pair goes to the presenter; null clears the user-type filter.
                if (selectedUserType != null && menu_userType_txt_btn.getVisibility() == View.VISIBLE) {
                    selectedUserType.setText(menu_userType_txt_btn.getText().toString());
                    presenter.setUserTypeQuery(selectedUserType);
                } else {
                    presenter.setUserTypeQuery(null);
                }
                // Nothing changed: same status and time buttons as loadByLeftMenu saved, same
                // texts as the last confirm, and no user-type edit. Example: open the drawer and
                // tap confirm at once, and the drawer just closes with no request.
                if (this.saveButton == sButton && saveTime == this.sTime
                        && time.equals(beforeContent)
                        && waiter.equals(beforeWaiter)
                        && serviceClassify.equals(beforeServiceClassify)
                        && TextUtils.equals(customerType, beforeCustomerType)
                        && district.equals(beforeDistrict)
                        && town.equals(beforeTown)
                        && city.equals(beforeCity)
                        && breed.equals(beforeBreed)
                        && classify.equals(beforeClassify)
                        && type.equals(beforeType)
                        && !isUserTypeChange) {
                    this.showLeft();
                    return;
                }
                // Records this confirm's values as the new baseline; the status button, time
                // button and address texts are captured later in loadByLeftMenu.
                beforeUserType = selectedUserType;
                isUserTypeChange = false;
                beforeContent = time;
                beforeWaiter = waiter;
                beforeSelectedWaiter = selectedWaiter;
                beforeServiceClassify = serviceClassify;
                beforeBreed = breed;
                beforeClassify = classify;
                beforeType = type;
                this.showLeft();
                // The reload is handed to presenter.delayLoad rather than run here.
                presenter.delayLoad();
                break;
            }
            case R.id.menu_all_btn:
                this.selectButton(menu_all_btn);
                break;
            case R.id.menu_dwc_btn:
                this.selectButton(menu_dwc_btn);
                break;
            case R.id.menu_yhf_btn:
                this.selectButton(menu_yhf_btn);
                break;
            case R.id.menu_wlr_btn:
                this.selectButton(menu_wlr_btn);
                break;
            case R.id.menu_ylr_btn:
                this.selectButton(menu_ylr_btn);
                break;
            case R.id.menu_yjd_btn:
                this.selectButton(menu_yjd_btn);
                break;
            case R.id.menu_yhs_btn:
                this.selectButton(menu_yhs_btn);
                break;
            case R.id.menu_ywd_btn:
                this.selectButton(menuYwdBtn);
                break;
            case R.id.menu_wwc_btn:
                this.selectButton(menu_wwc_btn);
                break;
            case R.id.menu_dtz_btn:
                this.selectButton(menu_dtz_btn);
                break;
            case R.id.menu_dfp_btn:
                this.selectButton(menu_dfp_btn);
                break;
            case R.id.menu_dsh_btn:
                this.selectButton(menu_dsh_btn);
                break;
            case R.id.menu_dpj_btn:
                this.selectButton(menu_dpj_btn);
                break;
            case R.id.menu_dhf_btn:
                this.selectButton(menu_dhf_btn);
                break;
            // Reopening the drawer refills it from the last applied filter so earlier unconfirmed
            // edits are dropped; before any filter has been applied it falls back to the
            // all-status button.
            case R.id.task_filter: {

                if (saveButton != null) {
                    sButton.setSelected(false);
                    saveButton.setSelected(true);
                    sButton = saveButton;
                } else {
                    this.selectButton(menu_all_btn);
                }

                String sTime = this.dateStart == null ? "" : this.dateStart;
                String eTime = this.dateEnd == null ? "" : this.dateEnd;
                menu_startTime.setText(sTime);
                menu_endTime.setText(eTime);
                // An empty saved waiter hides the button; otherwise its name and the matching
                // Waiter object are restored together so confirm reads the right id.
                if (this.beforeWaiter == null || this.beforeWaiter.length() == 0) {
                    menu_waiter_txt_btn.setVisibility(View.INVISIBLE);
                } else {
                    menu_waiter_txt_btn.setVisibility(View.VISIBLE);
                    menu_waiter_txt_btn.setText(this.beforeWaiter);
                    selectedWaiter = beforeSelectedWaiter;
                }
                if (this.beforeServiceClassify == null || this.beforeServiceClassify.length() == 0) {
                    menu_service_txt_btn.setVisibility(View.INVISIBLE);
                } else {
                    menu_service_txt_btn.setVisibility(View.VISIBLE);
                    menu_service_txt_btn.setText(this.beforeServiceClassify);
                }

                if (this.beforeUserType != null && this.beforeUserType.getText().length() != 0) {
                    menu_userType_txt_btn.setVisibility(View.VISIBLE);
                    menu_userType_txt_btn.setText(this.beforeUserType.getText());
                } else {
                    menu_userType_txt_btn.setVisibility(View.INVISIBLE);
                }

                this.showLeft();
                break;
            }
            case R.id.task_home_iv:
                if (homeListener != null) {
                    homeListener.selectHome();
                }
                break;
            case R.id.task_search:
                task_f1_ll.setVisibility(View.GONE);
                break;
            // Tapping the empty-view text retries by reloading from the first page.
            case R.id.task_null_tv:
                this.onRefresh();

                break;
            // Cancels a search: restores the placeholder, moves focus onto the icon so the box is
            // unfocused and its focus listener can clear the placeholder on the next tap, tells
            // the host search is off, clears the query and reloads page one.
            case R.id.declare_search_iv:
                this.declare_search_et.setText("单号/客户姓名/客户电话/地址");
                this.declare_search_iv.setFocusable(true);
                this.declare_search_iv.setFocusableInTouchMode(true);
                this.declare_search_iv.requestFocus();
                if (hideKeyBoardListener != null) {
                    hideKeyBoardListener.hide();
                }
                task_f1_ll.setVisibility(View.VISIBLE);
                if (stateChangeListener != null) {
                    stateChangeListener.isSearch(false);
                }
                presenter.setQuery("");
                this.presenter.resetPage();
                this.resetLoadEnd();
                this.presenter.updateData();
                break;
            // Runs the typed query; a box still showing the placeholder counts as an empty query.
            // isHeadSearch records that the query came from this header.
            case R.id.declare_search_now_iv:
                String fixSearchContent = this.declare_search_et.getText().toString();

                if (fixSearchContent.equals("单号/客户姓名/客户电话/地址")) {
                    fixSearchContent = "";
                }
                if (stateChangeListener != null) {
                    stateChangeListener.showWait();
                }
                presenter.setQuery(fixSearchContent);
                //隐藏软键盘
                if (hideKeyBoardListener != null) {
                    hideKeyBoardListener.hide();
                }
                isHeadSearch = true;
                this.presenter.resetPage();
                this.resetLoadEnd();
                this.presenter.updateData();
                break;

        }
    }

    /**
     * Lists the types in a dialog; picking one writes its name on the button and marks it
     * selected, which the toggle in onClick and the confirm handler rely on.
     */
    private void showCustomerTypeDialog(List<CustomerType> customerTypes) {
        new AppListDialog.Builder<CustomerType>(mContext)
                .setList(customerTypes)
                .setListener((dialog, position, data) -> {
                    btn_customer_type.setText(data.getName());
                    btn_customer_type.setSelected(true);
                }).show();
    }

    /**
     * Clears brand, type and model fields with their hints, drops both chosen pairs and hides the
     * product clear icon; used by the clear icon and by reset.
     */
    private void resetClassify() {
        this.menu_product_breed_tv.setText("");
        this.menu_product_breed_tv.setHint("产品品牌");
        this.menu_product_classify_tv.setText("");
        this.menu_product_classify_tv.setHint("产品类型");
        this.menu_product_type_tv.setText("");
        selectProduct = -1;
        selectedBreed = null;
        selectedClassify = null;
        menu_classify_clean_iv.setVisibility(View.GONE);
    }

    /**
     * Entry point the host calls after a dialog or outside change; branches on the static
     * selectedUpdate tag and resets it to 0 in each handled case.
     */
    @Override
    public void update() {

        Object change = this.stateChangeListener.getChange();
        switch (selectedUpdate) {
            // Copies state, search text and search flags from the host, then sets up the header: a
            // normal search hides the header row and shows its text; otherwise the placeholder
            // returns and the query is the QR search content.
            case UPDATE_TASK:
                selectedUpdate = 0;
                if (stateChangeListener != null) {
                    String swState = stateChangeListener.getState();
                    String searchContentin = stateChangeListener.getSearchContent();
                    String qrsearchContentin = stateChangeListener.getQrSearchContent();
                    boolean issearchin = stateChangeListener.isSearch();
                    boolean isqrsearchin = stateChangeListener.isQrSearch();
                    state = swState;
                    searchContent = searchContentin;
                    issearch = issearchin;
                    qrsearchContent = qrsearchContentin;
                    isqrsearch = isqrsearchin;
                }
                if (issearch) {
                    task_f1_ll.setVisibility(View.GONE);
                    declare_search_et.setText(searchContent);
                    presenter.setQuery(searchContent);
                } else {
                    declare_search_et.setText("单号/客户姓名/客户电话/地址");
                    this.declare_search_iv.setFocusable(true);
                    this.declare_search_iv.setFocusableInTouchMode(true);
                    this.declare_search_iv.requestFocus();
                    task_f1_ll.setVisibility(View.VISIBLE);
                    presenter.setQuery(qrsearchContent);
                }
                // The header's search icon stays hidden during a QR search.
                if (isqrsearch) {
                    task_search.setVisibility(View.INVISIBLE);
                } else {
                    task_search.setVisibility(View.VISIBLE);
                }

                presenter.setisSearch(issearch);
                presenter.setisQrSearch(isqrsearch);
                presenter.setState(state);

                if (hideKeyBoardListener != null) {
                    hideKeyBoardListener.hide();
                }
                this.presenter.resetPage();
                this.resetLoadEnd();
                this.presenter.updateData();
                break;
            // The host hands the chosen user type back as a Waiter; its text goes onto the pair
            // and the text button, and the flag makes the next confirm reload.
            case UPDATE_USERTYPE:
                selectedUpdate = 0;
                isUserTypeChange = true;
                if (stateChangeListener == null) {
                    return;
                }
                Waiter userType2 = stateChangeListener.getWaiter();
                if (selectedUserType != null) {
                    selectedUserType.setText(userType2.getText());
                }
                menu_userType_txt_btn.setText(userType2.getText());
                menu_userType_txt_btn.setVisibility(View.VISIBLE);
                break;
            // Resets every search setting and the paging, then reloads with the host's current
            // state.
            case UPDATE_TASK2:
                selectedUpdate = 0;
                updateConfig();
                this.presenter.updateData();
                break;
            case UPDATE_WAITER:
                selectedUpdate = 0;
                if (stateChangeListener == null) {
                    return;
                }
                selectedWaiter = this.stateChangeListener.getWaiter();
                menu_waiter_txt_btn.setText(this.stateChangeListener.getWaiter().getText());
                menu_waiter_txt_btn.setVisibility(View.VISIBLE);
                break;
            // A start date with no end date fills the end too, giving a one-day range; for example
            // picking a date as start with an empty end shows that date in both fields.
            // UPDATE_END_TIME mirrors this for the start field.
            case UPDATE_START_TIME:
                selectedUpdate = 0;
                if (stateChangeListener == null) {
                    return;
                }
                String dataStart = this.stateChangeListener.getTime();
                menu_startTime.setText(dataStart);
                if (TextUtils.isEmpty(menu_endTime.getText())) {
                    menu_endTime.setText(dataStart);
                }
                break;
            case UPDATE_END_TIME:
                selectedUpdate = 0;
                if (stateChangeListener == null) {
                    return;
                }
                String dataEnd = this.stateChangeListener.getTime();
                menu_endTime.setText(dataEnd);
                if (TextUtils.isEmpty(menu_startTime.getText())) {
                    menu_startTime.setText(dataEnd);
                }
                break;
            // The host's change object holds the flag time as a String; flagPos counts the header
            // row, so task flagPos - 1 is flagged, and the swipe menu is closed afterwards.
            case D_FLAG:
                selectedUpdate = 0;
                String time = (String) change;

                if (flagPos > 0) {
                    this.presenter.setFlag(
                            this.presenter.getTask(flagPos - 1).getID(), time);
                }
                task_lv.smoothCloseMenu();
                break;
        }
    }


    /**
     * Returns the header to its non-search look and resets paging; it does not load, the caller
     * does.
     */
    private void updateConfig() {

        if (stateChangeListener != null) {
            state = stateChangeListener.getState();
        }

        if (hideKeyBoardListener != null) {
            hideKeyBoardListener.hide();
        }
        searchContent = "";
        issearch = false;
        presenter.setisSearch(false);
        qrsearchContent = "";
        isqrsearch = false;
        presenter.setisQrSearch(false);
        declare_search_et.setText("单号/客户姓名/客户电话/地址");
        this.declare_search_iv.setFocusable(true);
        this.declare_search_iv.setFocusableInTouchMode(true);
        this.declare_search_iv.requestFocus();
        task_f1_ll.setVisibility(View.VISIBLE);
        task_search.setVisibility(View.VISIBLE);
        this.presenter.resetPage();
        this.resetLoadEnd();
    }

    /**
     * Pull-to-refresh and the empty view both restart at page one and re-enable load-more before
     * asking for data.
     */
    @Override
    public void onRefresh() {
        this.presenter.resetPage();
        this.resetLoadEnd();
        this.presenter.updateData();
    }

    /**
     * Marks the next result as a following page, then asks the presenter for it.
     */
    @Override
    public void onLoadMore() {
        this.presenter.isLoadMore();
        this.presenter.loadMoreData();
    }

    public void resetLoadEnd() {
        this.loadEnd = false;
        this.task_lv.setPullLoadEnable(true);
    }

    /**
     * Called when no more pages exist: disables pull-to-load and hides the host's wait indicator.
     */
    @Override
    public void endLoad() {
        this.loadEnd = true;
        this.task_lv.setPullLoadEnable(false);
        if (stateChangeListener != null) {
            stateChangeListener.hideWait();
        }
    }

    @Override
    public void showNull() {
        this.task_null_tv.setVisibility(View.VISIBLE);
        this.task_lv.setVisibility(View.GONE);
    }

    @Override
    public void hideNull() {
        this.task_null_tv.setVisibility(View.GONE);
        this.task_lv.setVisibility(View.VISIBLE);
    }

    /**
     * Position 1 is the first task row, below the header.
     */
    @Override
    public void moveFirst() {
        this.task_lv.setSelection(1);
    }

    @Override
    public void hideWait() {
        if (stateChangeListener != null) {
            stateChangeListener.hideWait();
        }
    }

    @Override
    public void finishRefresh() {
        this.task_lv.stopRefresh();
    }

    @Override
    public void showWait() {
        if (stateChangeListener != null) {
            stateChangeListener.showWait();
        }
    }

    /**
     * Only tasks in the DWC state start flag editing; returning true consumes the long press so no
     * item click follows. Other rows and the header return false.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        this.flagPos = position;
        //只有待完成任务能改变状态
        if (position > 0) {
            //判断状态是否是待完成
            Task task = this.presenter.getTask(position - 1);
            if (task != null && task.getState().equals(Task.StateType.DWC)) {
                selectedUpdate = D_FLAG;
                stateChangeListener.startFlag();
                return true;
            }
        }
        return false;
    }

    /**
     * Swipe-menu positions lack the header offset, so one is added to match the flagPos convention
     * that update() later subtracts. Example: the first task's menu gives position 0, flagPos 1,
     * and update() flags task 0.
     */
    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {

        if (index == 0) {
            this.flagPos = position + 1;
            selectedUpdate = D_FLAG;
            stateChangeListener.startFlag();
        }
        return false;
    }

    /**
     * Snapshots the drawer's status button, time button, address and dates as the applied filter,
     * turns the status button into a state through the presenter's map, shows its name as the
     * title, tells the host the new state and reloads page one.
     */
    @Override
    public void loadByLeftMenu() {
        saveTime = sTime;
        saveButton = sButton;
        beforeDistrict =
                this.menu_address_area_tv.getText().toString();
        beforeTown =
                this.menu_address_town_tv.getText().toString();
        beforeCity =
                this.menu_address_city_tv.getText().toString();
        dateStart = this.menu_startTime.getText().toString();
        dateEnd = this.menu_endTime.getText().toString();
        presenter.setState(saveButton);
        presenter.resetPage();
        state = presenter.getState();
        task_title.setText(presenter.getStateName());
        stateChangeListener.setState(state);
        resetLoadEnd();
        stateChangeListener.showWait();
        presenter.updateData();
    }

    /**
     * Receives option lists for the address, service or product pickers. A null list means the
     * request failed and an empty one means no options; both show a toast and keep the old
     * tempList. Otherwise tempList is replaced before the host shows the picker, so the later
     * index matches this list.
     */
    @Override
    public void updateList(List<KeyValuePair> list) {

        if (list == null) {
            Toast.makeText(getActivity(), "网络不给力，请稍后再试！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (list.size() == 0) {
            Toast.makeText(getActivity(), "暂时没数据哦！", Toast.LENGTH_SHORT).show();
            return;
        }
        tempList = list;
        if (content2Listener != null) {
            content2Listener.startList(list);
        }
    }

    @Override
    public void updateTaskCount(int count) {
        this.task_count.setText(count + "单");
    }

    /**
     * Tapping the already-selected option, other than the first, reverts to the first. Example:
     * option 3 selected, tap option 3, and option 1 becomes selected.
     */
    public void selectTime(Button btn) {
        //再次点击已选中的时间选项时回到第一个选项
        if (btn == this.sTime && btn != this.menu_time1_choose_btn) {
            this.selectTime(this.menu_time1_choose_btn);
            return;
        }
        this.sTime.setSelected(false);
        btn.setSelected(true);
        this.sTime = btn;
    }

    /**
     * Same toggle for status: tapping the current status again, other than all, returns to all.
     * Tapping all when it is already selected keeps it selected, which initFilterButton relies on
     * for the first highlight.
     */
    public void selectButton(Button btn) {
        //再次点击已选中的状态按钮时回到全部
        if (btn == this.sButton && btn != this.menu_all_btn) {
            this.selectButton(this.menu_all_btn);
            return;
        }
        this.sButton.setSelected(false);
        btn.setSelected(true);
        this.sButton = btn;
    }

    public void showLeft() {
        if (task_drawer.isDrawerOpen(task_menu)) {
            task_drawer.closeDrawer(task_menu);
        } else {
            task_drawer.openDrawer(task_menu);
        }
    }

    /**
     * Contract the host activity must meet to drive this list: it owns the current state and
     * search texts, shows and hides the wait indicator, returns dialog results (getChange,
     * getWaiter, getTime) and starts flag editing.
     */
    public static interface StateChangeListener {
        public String getState();

        public void setState(String state);

        public void isSearch(boolean search);

        public void setSearch(String search);

        public boolean isSearch();

        public String getSearchContent();

        public boolean isQrSearch();

        public String getQrSearchContent();

        public void showWait();

        public void hideWait();

        public Object getChange();

        public Waiter getWaiter();

        public String getTime();

        public void startFlag();

        public int getLargePage();
    }

    /**
     * Maps each of the 14 status buttons to its state constant; the presenter uses the map to turn
     * the button passed in loadByLeftMenu into a state.
     */
    private void initStateMap() {
        Map<Button, String> map = new HashMap<Button, String>();
        map.put(menu_all_btn, Task.StateType.ALL);
        map.put(menu_dwc_btn, Task.StateType.DWC);
        map.put(menu_wwc_btn, Task.StateType.WWC);
        map.put(menu_dfp_btn, Task.StateType.DFP);
        map.put(menu_dsh_btn, Task.StateType.DSH);
        map.put(menu_dtz_btn, Task.StateType.DTZ);
        map.put(menu_dpj_btn, Task.StateType.DPJ);
        map.put(menu_dhf_btn, Task.StateType.DHF);
        map.put(menu_yhf_btn, Task.StateType.YHF);
        map.put(menu_wlr_btn, Task.StateType.WLR);
        map.put(menu_ylr_btn, Task.StateType.YLR);
        map.put(menu_yjd_btn, Task.StateType.YJD);
        map.put(menu_yhs_btn, Task.StateType.YHS);
        map.put(menuYwdBtn, Task.StateType.YWD);
        this.presenter.setStateMap(map);
    }

    /**
     * Finds the drawer's controls and sets the defaults (first time option, all statuses); sTime
     * and sButton must be set before selectButton runs, since it deselects the previous sButton.
     */
    private void initFilterButton() {
        if (Build.VERSION.SDK_INT >= 19) {
            LinearLayout ll = (LinearLayout) view.findViewById(R.id.status_bar_ll);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll.getLayoutParams();
            int titleHeight = MeasureUtil.getTitleHeight(getActivity());
            layoutParams.topMargin += titleHeight;
            ll.setLayoutParams(layoutParams);
        }
        menu_all_btn = (Button) view.findViewById(R.id.menu_all_btn);
        menu_dwc_btn = (Button) view.findViewById(R.id.menu_dwc_btn);
        menu_wwc_btn = (Button) view.findViewById(R.id.menu_wwc_btn);
        menu_dfp_btn = (Button) view.findViewById(R.id.menu_dfp_btn);
        menu_dsh_btn = (Button) view.findViewById(R.id.menu_dsh_btn);
        menu_dtz_btn = (Button) view.findViewById(R.id.menu_dtz_btn);
        menu_dpj_btn = (Button) view.findViewById(R.id.menu_dpj_btn);
        menu_dhf_btn = (Button) view.findViewById(R.id.menu_dhf_btn);
        menu_yhf_btn = (Button) view.findViewById(R.id.menu_yhf_btn);
        menu_wlr_btn = (Button) view.findViewById(R.id.menu_wlr_btn);
        menu_ylr_btn = (Button) view.findViewById(R.id.menu_ylr_btn);
        menu_yjd_btn = (Button) view.findViewById(R.id.menu_yjd_btn);
        menu_yhs_btn = (Button) view.findViewById(R.id.menu_yhs_btn);
        menuYwdBtn = (Button) view.findViewById(R.id.menu_ywd_btn);
        menu_classify_clean_iv = (ImageView) view.findViewById(R.id.menu_classify_clean_iv);
        menu_product_breed_tv = (TextView) view.findViewById(R.id.menu_product_breed_tv);
        menu_product_classify_tv = (TextView) view.findViewById(R.id.menu_product_classify_tv);
        menu_product_type_tv = view.findViewById(R.id.menu_product_type_tv);
        menu_time1_choose_btn = (Button) view.findViewById(R.id.menu_time1_choose_btn);
        menu_time2_choose_btn = (Button) view.findViewById(R.id.menu_time2_choose_btn);
        menu_time3_choose_btn = (Button) view.findViewById(R.id.menu_time3_choose_btn);
        menu_time4_choose_btn = (Button) view.findViewById(R.id.menu_time4_choose_btn);
        menu_startTime = (TextView) view.findViewById(R.id.menu_startTime);
        menu_endTime = (TextView) view.findViewById(R.id.menu_endTime);
        menu_time1_choose_btn.setSelected(true);
        menu_waiter_choose_btn = (Button) view.findViewById(R.id.menu_waiter_choose_btn);
        menu_waiter_txt_btn = (Button) view.findViewById(R.id.menu_waiter_txt_btn);
        menu_service_choose_btn = (Button) view.findViewById(R.id.menu_service_choose_btn);
        menu_service_txt_btn = (Button) view.findViewById(R.id.menu_service_txt_btn);
        menu_userType_sp = view.findViewById(R.id.menu_userType_sp);
        menu_userType_choose_btn = view.findViewById(R.id.menu_userType_choose_btn);
        menu_userType_txt_btn = view.findViewById(R.id.menu_userType_txt_btn);
        sTime = menu_time1_choose_btn;
        sButton = menu_all_btn;
        this.selectButton(sButton);
        menu_reset_btn = (Button) view.findViewById(R.id.menu_reset_btn);
        menu_sure_btn = (Button) view.findViewById(R.id.menu_sure_btn);
    }

    private void addFilterListener() {
        menu_all_btn.setOnClickListener(this);
        menu_dwc_btn.setOnClickListener(this);
        menu_wwc_btn.setOnClickListener(this);
        menu_dfp_btn.setOnClickListener(this);
        menu_dsh_btn.setOnClickListener(this);
        menu_dtz_btn.setOnClickListener(this);
        menu_dpj_btn.setOnClickListener(this);
        menu_dhf_btn.setOnClickListener(this);
        menu_yhf_btn.setOnClickListener(this);
        menu_wlr_btn.setOnClickListener(this);
        menu_ylr_btn.setOnClickListener(this);
        menu_yjd_btn.setOnClickListener(this);
        menu_yhs_btn.setOnClickListener(this);
        menuYwdBtn.setOnClickListener(this);
        menu_time1_choose_btn.setOnClickListener(this);
        menu_classify_clean_iv.setOnClickListener(this);
        menu_product_breed_tv.setOnClickListener(this);
        menu_product_classify_tv.setOnClickListener(this);
        menu_time2_choose_btn.setOnClickListener(this);
        menu_time3_choose_btn.setOnClickListener(this);
        menu_time4_choose_btn.setOnClickListener(this);
        menu_startTime.setOnClickListener(this);
        menu_endTime.setOnClickListener(this);
        menu_waiter_choose_btn.setOnClickListener(this);
        menu_waiter_txt_btn.setOnClickListener(this);
        menu_service_choose_btn.setOnClickListener(this);
        menu_service_txt_btn.setOnClickListener(this);
        menu_reset_btn.setOnClickListener(this);
        menu_sure_btn.setOnClickListener(this);
        menu_userType_choose_btn.setOnClickListener(this);
        menu_userType_txt_btn.setOnClickListener(this);
        // A spinner choice creates a new pair holding only the value; its text is filled later
        // from the text button on confirm or from the host in update().
        menu_userType_sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedUserType = new KeyValuePair();
                selectedUserType.setValue(userTypeList.get(position).getValue());
                isUserTypeChange = true;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }


    /**
     * Builds seven value/label pairs and a label list in the same order so the spinner's position
     * indexes userTypeList directly.
     */
    private void initUserTypes() {
        userTypeList = new ArrayList<>();
        userTypeList.add(new KeyValuePair("Handler", "受理人"));
        userTypeList.add(new KeyValuePair("ReturnVisitHandler", "回访人"));
        userTypeList.add(new KeyValuePair("InputHandler", "录入人"));
        userTypeList.add(new KeyValuePair("ReceiveMan", "收款人"));
        userTypeList.add(new KeyValuePair("SendHandler", "派工人"));
        userTypeList.add(new KeyValuePair("CheckHandler", "核算人"));
        userTypeList.add(new KeyValuePair("AuditHandler", "审核人"));
        List<String> uNameList = new ArrayList<>();
        for (KeyValuePair keyValuePair : userTypeList) {
            uNameList.add(keyValuePair.getText());
        }
        userTypeAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, uNameList);
        userTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        menu_userType_sp.setAdapter(userTypeAdapter);
        menu_userType_sp.setSelection(0);
    }

    /**
     * Dates from the last applied filter, set in loadByLeftMenu and written back into the drawer
     * when task_filter reopens it.
     */
    private String dateStart;
    private String dateEnd;
    /**
     * selectedWaiter is the pending choice; beforeSelectedWaiter is the one from the last confirm,
     * restored together with its name when the drawer reopens.
     */
    private Waiter selectedWaiter;
    private Waiter beforeSelectedWaiter;
    private KeyValuePair selectedClassify;
    private KeyValuePair selectedBreed;

    /**
     * key is the position the host returned; a new brand may clear the type and model when
     * presenter.clearBreed says so, while a type choice only sets its field.
     */
    public void updateSelectProductClassify(int key) {
        switch (selectProduct) {
            case SELECT_BREED:
                selectedBreed = tempList.get(key);
                menu_product_breed_tv.setText(selectedBreed.getText());
                menu_classify_clean_iv.setVisibility(View.VISIBLE);
                if (presenter.clearBreed(selectedBreed)) {
                    selectedClassify = null;
                    menu_product_classify_tv.setText("");
                    menu_product_classify_tv.setHint("产品类别");
                    menu_product_type_tv.setText("");
                }
                break;
            case SELECT_CLASSIFY:
                selectedClassify = tempList.get(key);
                menu_product_classify_tv.setText(selectedClassify.getText());
                break;
        }
    }

    /**
     * Fetches company settings once and reads only IsTaskShowStar; the URL is built from the
     * user's host number and company id. OkHttp delivers onResponse on a background thread, so the
     * static field is written off the UI thread.
     */
    private void initPhotoSet() {
        HttpUtil.sendRequestByOkhttp(HttpRequestURL.URL1 + DataClass.getUser(getContext()).getHostNum() + HttpRequestURL.URL2 +
                "Common.ashx?action=getcompanyset&comid=" + DataClass.getUser(getContext()).getCompanyID(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // An empty body or a JSON error leaves IsTaskShowStar unchanged; getBoolean throws
                // when the key is missing or not a boolean, and the catch only prints the stack
                // trace.
                String resp = response.body().string();
                if (TextUtils.isEmpty(resp)) {

                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(resp);
                        IsTaskShowStar = jsonObject.getBoolean("IsTaskShowStar");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
