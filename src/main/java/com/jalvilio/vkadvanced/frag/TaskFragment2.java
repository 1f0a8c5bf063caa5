/*
 * Shows a paged, pull-to-refresh task list with a header search bar and a side drawer of filters:
 * task state, time range, waiter, service classify, a city/district/town cascade, product
 * breed/classify/type and user type. The host activity supplies state, search text, chosen waiters
 * and times through the listener interfaces picked up in onAttach. The static selectedUpdate code
 * is the shared state: dialogs set it before opening, and update() reads it, applies the matching
 * result and resets it to 0. Confirming the drawer pushes every filter to the presenter and
 * reloads only when something differs from the before* snapshot of the last confirmed values.
 */
package com.jalvilio.vkadvanced.frag;

import android.app.Activity;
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

import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.R;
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

/**
 * One instance handles refresh and load-more, row taps and long presses, swipe-menu items and
 * every button click. Clicks are routed through the switch on the view id in onClick.
 */
public class TaskFragment2 extends BaseFragment implements ITask1FragmentView,
        XListView.IXListViewListener, AdapterView.OnItemClickListener,
        View.OnClickListener, SwipeMenuListView.OnMenuItemClickListener, AdapterView.OnItemLongClickListener {
    /**
     * Distinct codes stored in selectAddress. They tell updateSelectAddress which address level
     * the picked list row fills; only their distinctness matters to the switch.
     */
    public static final int SELECT_CITY = 123133;
    public static final int SELECT_TOWN = 123132;
    public static final int SELECT_DISTRACT = 123131;
    public static final int SELECT_SERVICECLASSIFY = 123134;
    /**
     * Kind of list last requested from the presenter (S_ADDRESS, S_SERVICECLASSIFY or S_PRODUCT).
     * It is set just before each fetch and is public, so code outside this class can read it.
     */
    public int selectType = -1;
    /**
     * Codes stored in selectProduct so updateSelectProductClassify knows whether the picked row is
     * a breed or a classify.
     */
    public static final int SELECT_BREED = 123141;
    public static final int SELECT_CLASSIFY = 123142;
    public static int S_ADDRESS = 40000;
    public static int S_SERVICECLASSIFY = 40001;
    public static int S_PRODUCT = 40002;
    /**
     * Both hold -1 until a product or address pick is started; resetClassify puts selectProduct
     * back to -1.
     */
    private int selectProduct = -1;
    private int selectAddress = -1;
    private ImageView task_home_iv;
    private TextView task_filter;
    private TextView task_title;
    private TextView task_count;
    /**
     * Request code passed to startInputForResult when a task row is opened.
     */
    public static final int START_DETAIL_ADVANCE = 20;
    /**
     * Used in two roles: as the selectedUpdate code for flagging a task, and as the mode value
     * passed to presenter.setTime for the fourth time button, where the other time buttons pass 1,
     * 2 and 3.
     */
    public static final int D_FLAG = 8;
    private StartActListener startActListener;
    private SwipeMenuListView task_lv;
    private TextView task_null_tv;
    private Task1FragmentPresenter presenter;
    private ImageView task_search;
    private EditText declare_search_et;
    private ImageView declare_search_iv;
    private ImageView declare_search_now_iv;
    private LinearLayout task_f1_ll;
    private LinearLayout task_f2_ll;
    private DrawerLayout task_drawer;

    private TextView menu_address_city_tv;
    private TextView menu_address_area_tv;
    private TextView menu_address_town_tv;
    private Button menu_time1_choose_btn;
    private Button menu_time2_choose_btn;
    private Button menu_time3_choose_btn;
    private Button menu_time4_choose_btn;
    private TextView menu_startTime;
    private TextView menu_endTime;
    private Button menu_yhs_btn;
    /**
     * Currently selected state button and time button; selectButton and selectTime keep exactly
     * one of each selected.
     */
    private Button sButton;
    private Button sTime;
    /**
     * State and time buttons recorded by loadByLeftMenu. The filter button uses saveButton to
     * restore the state button when the drawer reopens.
     */
    private Button saveButton;
    private Button saveTime;
    /**
     * Dialogs are created on first use and then reused for every later opening.
     */
    private DateDialog dateDialog = null;
    private MenuWaiterDialog waiterDialog = null;
    private MenuWaiterDialog waiterDialog2 = null;
    private Button menu_waiter_choose_btn;
    private Button menu_waiter_txt_btn;
    private View view;
    private Button menu_service_choose_btn;
    private Button menu_service_txt_btn;
    private Button menu_all_btn;
    private Button menu_dwc_btn;
    private Button menu_wwc_btn;
    private Button menu_dtz_btn;
    private Button menu_dhf_btn;
    private Button menu_ylr_btn;
    private Button menu_dpj_btn;
    private Button menu_dsh_btn;
    private Button menu_yjd_btn;
    private Button menu_dfp_btn;
    private Button menu_yhf_btn;
    private Button menu_wlr_btn;
    private Button menu_reset_btn;
    private Button menu_sure_btn;
    private ImageView menu_classify_clean_iv;
    private TextView menu_product_breed_tv;
    private TextView menu_product_classify_tv;
    /**
     * Snapshot of the last confirmed filter values. The sure button compares the drawer's current
     * values against it to decide whether a reload is needed.
     */
    private String beforeContent = "";
    private String beforeWaiter = "";
    private String beforeServiceClassify = "";
    private String beforeDistrict = "";
    private String beforeTown = "";
    private String beforeCity = "";
    private String beforeBreed = "";
    private String beforeClassify = "";
    private String beforeType = "";
    private Waiter beforeSelectedWaiter;
    private KeyValuePair selectedCity;
    private KeyValuePair selectedDistract;
    private KeyValuePair selectedTown;
    /**
     * List position of the row to flag, counted with the header at 0, so the task index is flagPos
     * - 1.
     */
    public int flagPos = -1;
    private KeyValuePair selectedClassify;
    private Waiter selectedWaiter;
    private EditText menu_product_type_tv;
    private KeyValuePair selectedBreed;
    private ChangeContentListener2 content2Listener;
    /**
     * Pending-action code read by update(); each case that acts on it sets it back to 0 first.
     * Being static, the value is shared by every instance of this fragment.
     */
    public static int selectedUpdate = 1;
    public static final int UPDATE_TASK = 1;
    public static final int UPDATE_TIME = 2;
    public static final int UPDATE_TASK2 = 3;
    public static final int UPDATE_RELOAD = 4;
    public static final int UPDATE_BACK = 6;
    public static final int UPDATE_WAITER = 7;
    public static final int UPDATE_USERTYPE = 9;
    public static final int UPDATE_START_TIME = 11;
    public static final int UPDATE_END_TIME = 12;
    public static final int ROB_SERVICE = 20003;
    /**
     * Current task state string. It defaults to ALL and is replaced by the host's state in
     * onActivityCreated when a StateChangeListener is attached.
     */
    private String state = Task.StateType.ALL;
    private boolean loadEnd = false;
    private HideKeyBoardListener hideKeyBoardListener;
    private int detailPos = -1;
    private boolean issearch = false;
    private String searchContent = "";
    private boolean isqrsearch = false;
    private String qrsearchContent = "";
    private boolean isHeadSearch = false;
    private String dateStart;
    private String dateEnd;
    private FragmentHomeListener homeListener;
    private StateChangeListener stateChangeListener;
    /**
     * Filled asynchronously by initPhotoSet from the company settings response; it keeps its
     * previous value (false at start) if that request fails.
     */
    public static boolean IsTaskShowStar;
    private KeyValuePair selectedServiceClassify;
    /**
     * Last non-empty list delivered by the presenter. The pick methods index into it by the
     * position the host reports.
     */
    private List<KeyValuePair> tempList = null;
    private View task_menu;
    private ImageView menu_area_clean_iv;
    private Spinner menu_userType_sp;
    private KeyValuePair selectedUserType;
    private ArrayAdapter<String> userTypeAdapter;
    private List<KeyValuePair> userTypeList;
    private Button menu_userType_choose_btn;
    private Button menu_userType_txt_btn;
    private KeyValuePair beforeUserType;
    /**
     * Set whenever the user type is picked, cleared or changed, so the sure button reloads even if
     * every other filter value is unchanged.
     */
    private boolean isUserTypeChange;

    /**
     * 接口
     */
    public interface StateChangeListener {
        String getState();

        void setState(String s);

        /**
         * Also used for the user-type dialog result: update() reads the chosen user type through
         * this same Waiter getter.
         */
        Waiter getWaiter();

        String getTime();

        int getLargePage();

        void startFlag();

        void showWait();

        void hideWait();

        boolean isSearch();

        void isSearch(boolean s);

        boolean isQrSearch();//二维码搜索状态

        String getSearchContent();

        String getQrSearchContent();

        void setSearch(String s);

        /**
         * Payload for the pending update. Only D_FLAG uses it, casting it to the flag value
         * String.
         */
        Object getChange();
    }


    /**
     * Keeps a reference for each listener interface the activity implements. Any interface it does
     * not implement leaves its field null, which is why most calls below check for null first.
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
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // Kept in a field because initView, initHead and initFilterButton look up all child views
        // from it.
        view = inflater.inflate(R.layout.fragment_task_slide, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter receives task_lv, and initStateMap reads the state buttons, so both rely
        // on initView having bound those views before this point.
        presenter = new Task1FragmentPresenter(getActivity(), this);
        presenter.setListViewAdapter(task_lv);
        if (stateChangeListener != null) {
            state = stateChangeListener.getState();
            presenter.setState(state);
        }
        initStateMap();
        // Starts the company-settings request once, after the presenter is ready.
        initPhotoSet();
    }

    @Override
    public void initView() {
        task_home_iv = (ImageView) view.findViewById(R.id.task_home_iv);
        task_filter = (TextView) view.findViewById(R.id.task_filter);
        task_title = (TextView) view.findViewById(R.id.task_title);
        task_count = (TextView) view.findViewById(R.id.task_count);
        task_lv = (SwipeMenuListView) view.findViewById(R.id.task_lv);
        task_lv.setRefreshTime("刚刚");
        task_null_tv = (TextView) view.findViewById(R.id.task_null_tv);
        task_search = (ImageView) view.findViewById(R.id.task_search);
        declare_search_et = (EditText) view.findViewById(R.id.declare_search_et);
        declare_search_iv = (ImageView) view.findViewById(R.id.declare_search_iv);
        declare_search_now_iv = (ImageView) view.findViewById(R.id.declare_search_now_iv);

        task_f1_ll = (LinearLayout) view.findViewById(R.id.task_f1_ll);
        task_f2_ll = (LinearLayout) view.findViewById(R.id.task_f2_ll);

        task_drawer = (DrawerLayout) view.findViewById(R.id.task_drawer);
        task_menu = view.findViewById(R.id.fragment_task2);
        // Locked closed so a swipe cannot open the filter drawer; it opens only through showLeft,
        // from the filter button.
        task_drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        menu_area_clean_iv = (ImageView) view.findViewById(R.id.menu_area_clean_iv);
        menu_address_city_tv = (TextView) view.findViewById(R.id.menu_address_city_tv);
        menu_address_area_tv = (TextView) view.findViewById(R.id.menu_address_area_tv);
        menu_address_town_tv = (TextView) view.findViewById(R.id.menu_address_town_tv);

        // Builds the per-row swipe menu; onMenuItemClick treats menu item 0 as the flag action.
        TaskSwipeMenuCreator swipeMenuCreator = new TaskSwipeMenuCreator(getActivity());
        task_lv.setMenuCreator(swipeMenuCreator);
        // Order matters: initFilterButton binds the drawer widgets and sets sButton/sTime, and
        // initUserTypes then needs menu_userType_sp from that step.
        initFilterButton();
        changeHideSize();
        initUserTypes();
    }


    /**
     * Draws the empty-view's top drawable at half its intrinsic size; for example, a 96x96 image
     * is bounded to 48x48. Index 1 is the top slot in Android's left, top, right, bottom order of
     * compound drawables.
     */
    public void changeHideSize() {
        Drawable[] drawables = task_null_tv.getCompoundDrawables();
        Drawable drawableTop = drawables[1];
        drawableTop.setBounds(0, 0, drawableTop.getIntrinsicWidth() / 2, drawableTop.getIntrinsicHeight() / 2);
        task_null_tv.setCompoundDrawables(drawables[0], drawableTop, drawables[2], drawables[3]);
    }

    @Override
    public void addListener() {
        task_home_iv.setOnClickListener(this);
        task_filter.setOnClickListener(this);
        task_null_tv.setOnClickListener(this);
        task_lv.setXListViewListener(this);
        task_lv.setOnItemClickListener(this);
        task_search.setOnClickListener(this);
        declare_search_iv.setOnClickListener(this);
        declare_search_now_iv.setOnClickListener(this);
        menu_area_clean_iv.setOnClickListener(this);
        menu_address_city_tv.setOnClickListener(this);
        menu_address_area_tv.setOnClickListener(this);
        menu_address_town_tv.setOnClickListener(this);
        // The search box holds its placeholder text as real text, so gaining focus clears it;
        // otherwise typed input would be appended to the placeholder.
        declare_search_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                String text = declare_search_et.getText().toString();
                if (hasFocus) {
                    if (text != null && text.equals("单号/客户姓名/客户电话/地址")) {
                        declare_search_et.setText("");
                    }
                }
            }
        });
        addFilterListener();
    }

    @Override
    public void initHead() {
        // On API 19 and later, adds the height returned by MeasureUtil.getTitleHeight to the
        // header's top margin. Because it uses +=, each additional call pushes the header down
        // again.
        if (Build.VERSION.SDK_INT >= 19) {
            LinearLayout task_f_ll = (LinearLayout) view.findViewById(R.id.task_f_ll);
            LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) task_f_ll.getLayoutParams();
            int statusBarHeight = MeasureUtil.getTitleHeight(getActivity());
            lps.topMargin += statusBarHeight;
            task_f_ll.setLayoutParams(lps);
        }
    }

    /**
     * Position 0 is the list header, so row i shows task i - 1; for example, a tap at i = 3 opens
     * task 2. The task is serialized under "task" inside a bundle stored as the "Task" extra.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        if (i == 0) {
            return;
        }
        Task task = presenter.getTask(i - 1);
        if (task == null) {
            return;
        }
        detailPos = i - 1;
        Intent intent = new Intent();
        Bundle taskInfo = new Bundle();
        taskInfo.putSerializable("task", task);
        intent.putExtra("Task", taskInfo);
        if (startActListener != null) {
            startActListener.startInputForResult(START_DETAIL_ADVANCE, intent);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.task_home_iv:
                if (homeListener != null) {
                    homeListener.selectHome();
                }
                break;
            case R.id.declare_search_now_iv:

                // The placeholder text counts as an empty query. Paging and the load-end flag are
                // reset so the search starts again from the first page.
                String searchStr = declare_search_et.getText().toString();
                searchStr = searchStr.equals("单号/客户姓名/客户电话/地址") ? "" : searchStr;
                if (stateChangeListener != null) {
                    stateChangeListener.showWait();
                }
                presenter.setQuery(searchStr);
                if (hideKeyBoardListener != null) {
                    hideKeyBoardListener.hide();
                }
                isHeadSearch = true;
                presenter.resetPage();
                resetLoadEnd();
                presenter.updateData();
                break;
            // Ends the search: the placeholder comes back and focus moves to the icon, so the box
            // loses focus and will clear the placeholder again on its next focus. The list reloads
            // with an empty query.
            case R.id.declare_search_iv:
                declare_search_et.setText("单号/客户姓名/客户电话/地址");
                declare_search_iv.setFocusable(true);
                declare_search_iv.setFocusableInTouchMode(true);
                declare_search_iv.requestFocus();
                if (hideKeyBoardListener != null) {
                    hideKeyBoardListener.hide();
                }
                task_f1_ll.setVisibility(View.VISIBLE);
                if (stateChangeListener != null) {
                    stateChangeListener.isSearch(false);
                }
                presenter.setQuery("");
                presenter.resetPage();
                resetLoadEnd();
                presenter.updateData();
                break;
            case R.id.task_null_tv:
                onRefresh();
                break;
            case R.id.task_search://展开搜索区域
                task_f1_ll.setVisibility(View.GONE);
                break;

            // Before opening the drawer, restores the state button, dates, waiter, service and
            // user-type labels from the last confirmed values. saveButton stays null until
            // loadByLeftMenu first runs, so the all button is used until then.
            case R.id.task_filter: {
                if (saveButton != null) {
                    sButton.setSelected(false);
                    saveButton.setSelected(true);
                    sButton = saveButton;
                } else {
                    selectButton(menu_all_btn);
                }

                String time1 = dateStart == null ? "" : dateStart;
                String time2 = dateEnd == null ? "" : dateEnd;
                menu_startTime.setText(time1);
                menu_endTime.setText(time2);
                if (beforeWaiter != null && beforeWaiter.length() != 0) {
                    selectedWaiter = beforeSelectedWaiter;
                    menu_waiter_txt_btn.setVisibility(View.VISIBLE);
                    menu_waiter_txt_btn.setText(beforeWaiter);
                } else {
                    menu_waiter_txt_btn.setVisibility(View.INVISIBLE);
                }
                if (beforeServiceClassify != null && beforeServiceClassify.length() != 0) {
                    menu_service_txt_btn.setVisibility(View.VISIBLE);
                    menu_service_txt_btn.setText(beforeServiceClassify);
                } else {
                    menu_service_txt_btn.setVisibility(View.INVISIBLE);
                }
                if (beforeUserType != null && beforeUserType.getText().length() != 0) {
                    menu_userType_txt_btn.setVisibility(View.VISIBLE);
                    menu_userType_txt_btn.setText(beforeUserType.getText());
                } else {
                    menu_userType_txt_btn.setVisibility(View.INVISIBLE);
                }
                showLeft();
                break;
            }
            case R.id.menu_time1_choose_btn:
                selectTime(menu_time1_choose_btn);
                break;
            case R.id.menu_time2_choose_btn:
                selectTime(menu_time2_choose_btn);
                break;
            case R.id.menu_time3_choose_btn:
                selectTime(menu_time3_choose_btn);
                break;
            case R.id.menu_time4_choose_btn:
                selectTime(menu_time4_choose_btn);
                break;
            // Start and end time share one DateDialog; selectedUpdate tells update() which of the
            // two fields receives the picked date.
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
            // State buttons are single-select through selectButton; tapping the already selected
            // button falls back to the all button.
            case R.id.menu_yhs_btn:
                selectButton(menu_yhs_btn);
                break;
            case R.id.menu_dpj_btn:
                selectButton(menu_dpj_btn);
                break;
            case R.id.menu_ylr_btn:
                selectButton(menu_ylr_btn);
                break;
            case R.id.menu_dwc_btn:
                selectButton(menu_dwc_btn);
                break;
            case R.id.menu_dfp_btn:
                selectButton(menu_dfp_btn);
                break;
            case R.id.menu_yjd_btn:
                selectButton(menu_yjd_btn);
                break;
            case R.id.menu_dhf_btn:
                selectButton(menu_dhf_btn);
                break;
            case R.id.menu_dtz_btn:
                selectButton(menu_dtz_btn);
                break;
            case R.id.menu_wlr_btn:
                selectButton(menu_wlr_btn);
                break;
            case R.id.menu_wwc_btn:
                selectButton(menu_wwc_btn);
                break;
            case R.id.menu_dsh_btn:
                selectButton(menu_dsh_btn);
                break;
            case R.id.menu_yhf_btn:
                selectButton(menu_yhf_btn);
                break;
            case R.id.menu_all_btn:
                selectButton(menu_all_btn);
                break;
            case R.id.menu_classify_clean_iv:
                resetClassify();
                break;
            // The chosen waiter is applied later, when update() runs with UPDATE_WAITER, which
            // sets selectedWaiter and shows its label.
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
            // The fetched list reaches updateList; the picked row is then applied by
            // updateServiceClassify using content2Listener.getPos().
            case R.id.menu_service_choose_btn:
                selectType = S_SERVICECLASSIFY;
                presenter.getServiceClassify(DataClass.getUser(getActivity()).getCompanyID());
                break;
            case R.id.menu_service_txt_btn:
                menu_service_txt_btn.setVisibility(View.INVISIBLE);
                break;
            // Reads every drawer value into the presenter, then compares it with the snapshot.
            // Dates A and B give the label "A~B"; time buttons 1, 2 and 3 pass modes 1, 2 and 3,
            // button 4 passes D_FLAG, and an unselected sTime sends empty times with mode 0 and an
            // empty label.
            case R.id.menu_sure_btn:
                String district = menu_address_area_tv.getText().toString();
                String town = menu_address_town_tv.getText().toString();
                String city = menu_address_city_tv.getText().toString();
                String time1 = menu_startTime.getText().toString();
                String time2 = menu_endTime.getText().toString();
                String txt = time1 + "~" + time2;
                if (sTime.isSelected()) {
                    if (sTime == menu_time1_choose_btn) {
                        presenter.setTime(time1, time2, 1);
                    } else if (sTime == menu_time2_choose_btn) {
                        presenter.setTime(time1, time2, 2);
                    } else if (sTime == menu_time3_choose_btn) {
                        presenter.setTime(time1, time2, 3);
                    } else if (sTime == menu_time4_choose_btn) {
                        presenter.setTime(time1, time2, D_FLAG);
                    }
                } else {
                    presenter.setTime("", "", 0);
                    txt = "";
                }
                String waiter = "";
                if (menu_waiter_txt_btn.getVisibility() == View.VISIBLE) {
                    waiter = menu_waiter_txt_btn.getText().toString();
                    // A visible waiter label implies selectedWaiter was set by UPDATE_WAITER or
                    // restored when the drawer opened. The value "0" means no waiter filter.
                    presenter.setWaiter(selectedWaiter.getValue());
                } else {
                    presenter.setWaiter("0");
                }
                // A visible service label sends selectedServiceClassify's text; a hidden one sends
                // an empty string, so there is no service filter.
                String serviceClassify = "";
                if (menu_service_txt_btn.getVisibility() == View.VISIBLE) {
                    serviceClassify = menu_service_txt_btn.getText().toString();
                    presenter.setServiceClassify(selectedServiceClassify.getText());
                } else {
                    presenter.setServiceClassify("");
                }
                // Address and product values come from the label text, so fields cleared back to
                // their hints are sent as empty strings.
                presenter.setAddress(city, district, town);
                String breed = menu_product_breed_tv.getText().toString();
                String classify = menu_product_classify_tv.getText().toString();
                String type = menu_product_type_tv.getText().toString();
                presenter.setProduct(breed, classify, type);
                // The user type is applied only when a spinner choice exists and its label is
                // shown; the label's text is copied into that pair before it is passed on.
                if (selectedUserType != null && menu_userType_txt_btn.getVisibility() == View.VISIBLE) {
                    selectedUserType.setText(menu_userType_txt_btn.getText().toString());
                    presenter.setUserTypeQuery(selectedUserType);
                } else {
                    presenter.setUserTypeQuery(null);

                }
                //用户没做出改动
                if (saveButton == sButton && saveTime == sTime && txt.equals(beforeContent) &&
                        waiter.equals(beforeWaiter) && serviceClassify.equals(beforeServiceClassify) &&
                        district.equals(beforeDistrict) && town.equals(beforeTown) && city.equals(beforeCity) &&
                        breed.equals(beforeBreed) && classify.equals(beforeClassify) && type.equals(beforeType) &&
                        !isUserTypeChange) {
                    // Button identity, time label, waiter, service, address, product values and
                    // the user-type flag all match the snapshot, so the drawer just closes and no
                    // reload starts.
                    showLeft();
                    return;
                }
                // Only these snapshot fields are written here; loadByLeftMenu records the address
                // text, dates and the state and time buttons.
                beforeUserType = selectedUserType;
                isUserTypeChange = false;
                beforeContent = txt;
                beforeWaiter = waiter;
                beforeServiceClassify = serviceClassify;
                beforeBreed = breed;
                beforeClassify = classify;
                beforeType = type;
                beforeSelectedWaiter = selectedWaiter;
                showLeft();
                presenter.delayLoad();
                break;
            // Returns the drawer widgets to their defaults: the all button, the first time button,
            // empty dates, address and product. Neither the presenter nor the snapshot changes
            // until the sure button is pressed.
            case R.id.menu_reset_btn:
                selectButton(menu_all_btn);
                selectTime(menu_time1_choose_btn);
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
                resetClassify();
                selectedUserType.setText("");
                menu_userType_txt_btn.setVisibility(View.INVISIBLE);
                break;
            // selectProduct and selectType are set before the fetch so the list that comes back is
            // applied as a breed.
            case R.id.menu_product_breed_tv:
                selectProduct = SELECT_BREED;
                selectType = S_PRODUCT;
                presenter.getBreed(DataClass.getUser(getActivity()).getCompanyID());
                break;
            // Classify options depend on the chosen breed, whose value keys the request.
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
            // Address is a cascade: the city list is keyed by company, the district list by the
            // city's value, and the town list by the district's value.
            case R.id.menu_address_city_tv:
                selectType = S_ADDRESS;
                selectAddress = SELECT_CITY;
                presenter.getCity(DataClass.getUser(getActivity()).getCompanyID());
                break;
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
            // Clears only the three address labels and hides the icon; since the sure button reads
            // the labels, the address filter becomes three empty strings.
            case R.id.menu_area_clean_iv:
                menu_address_city_tv.setText("");
                menu_address_city_tv.setHint("城市");
                menu_address_area_tv.setText("");
                menu_address_area_tv.setHint("区/县");
                menu_address_town_tv.setText("");
                menu_address_town_tv.setHint("街道");
                menu_area_clean_iv.setVisibility(View.GONE);
                break;
            // A second MenuWaiterDialog, created with the argument 1, is kept separate from the
            // waiter dialog; its result arrives through UPDATE_USERTYPE.
            case R.id.menu_userType_choose_btn:
                selectedUpdate = UPDATE_USERTYPE;
                if (waiterDialog2 == null) {
                    waiterDialog2 = new MenuWaiterDialog(1);
                    waiterDialog2.create(getActivity());
                }
                waiterDialog2.show();
                break;
            // Hiding the label removes the user-type filter at the next sure. The change flag is
            // set so that sure is not skipped as unchanged.
            case R.id.menu_userType_txt_btn:
                menu_userType_txt_btn.setVisibility(View.INVISIBLE);
                if (selectedUserType != null) {
                    selectedUserType.setText("");
                }
                isUserTypeChange = true;
                break;
        }
    }

    /**
     * Clears the product labels back to their hints, forgets the chosen breed and classify, and
     * hides the clean icon; selectProduct returns to -1.
     */
    private void resetClassify() {
        menu_product_breed_tv.setText("");
        menu_product_breed_tv.setHint("产品品牌");
        menu_product_classify_tv.setText("");
        menu_product_classify_tv.setHint("产品类型");
        menu_product_type_tv.setText("");
        selectProduct = -1;
        selectedBreed = null;
        selectedClassify = null;
        menu_classify_clean_iv.setVisibility(View.GONE);
    }

    /**
     * Applies the result of whichever action set selectedUpdate. UPDATE_TIME, UPDATE_RELOAD and
     * UPDATE_BACK do nothing and leave the code unchanged.
     */
    @Override
    public void update() {
        Object change = stateChangeListener.getChange();
        switch (selectedUpdate) {
            // Copies the host's state and its text and QR search values into fields, updates the
            // search row and presenter to match, then reloads from the first page.
            case UPDATE_TASK:
                selectedUpdate = 0;
                if (stateChangeListener != null) {
                    String state = stateChangeListener.getState();
                    String searchContent = stateChangeListener.getSearchContent();
                    String qrSearchContent = stateChangeListener.getQrSearchContent();
                    boolean isSearch = stateChangeListener.isSearch();
                    boolean isqrSearch = stateChangeListener.isQrSearch();
                    this.state = state;
                    this.searchContent = searchContent;
                    this.issearch = isSearch;
                    this.qrsearchContent = qrSearchContent;
                    this.isqrsearch = isqrSearch;
                }
                if (issearch) {
                    task_f1_ll.setVisibility(View.GONE);
                    declare_search_et.setText(searchContent);
                    presenter.setQuery(searchContent);
                } else {
                    declare_search_et.setText("单号/客户姓名/客户电话/地址");
                    declare_search_iv.setFocusable(true);
                    declare_search_iv.setFocusableInTouchMode(true);
                    declare_search_iv.requestFocus();
                    task_f1_ll.setVisibility(View.VISIBLE);
                    presenter.setQuery(qrsearchContent);
                }
                if (isqrsearch) {//如果是二维码搜索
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
                presenter.resetPage();
                resetLoadEnd();
                presenter.updateData();
                break;
            case UPDATE_TIME:
                break;
            // updateConfig clears all search state and resets paging; the reload follows here.
            case UPDATE_TASK2:
                selectedUpdate = 0;
                updateConfig();
                presenter.updateData();
                break;
            case UPDATE_RELOAD:
                break;
            case UPDATE_WAITER:
                selectedUpdate = 0;
                if (stateChangeListener == null) {
                    return;
                }
                selectedWaiter = stateChangeListener.getWaiter();
                menu_waiter_txt_btn.setText(stateChangeListener.getWaiter().getText());
                menu_waiter_txt_btn.setVisibility(View.VISIBLE);
                break;
            // The String payload is the flag value. flagPos 4, for example, flags task 3. The
            // swipe menu closes whether or not a task was flagged.
            case D_FLAG:
                selectedUpdate = 0;
                String data = (String) change;
                if (flagPos > 0) {//0为listview头空view
                    Task task = presenter.getTask(flagPos - 1);
                    presenter.setFlag(task.getID(), data);
                }
                task_lv.smoothCloseMenu();
                break;
            case UPDATE_BACK:
                break;
            // The picked user type arrives as a Waiter from the host; its text fills the pending
            // pair and the visible label.
            case UPDATE_USERTYPE:
                selectedUpdate = 0;
                isUserTypeChange = true;
                if (stateChangeListener == null) {
                    return;
                }
                Waiter w = stateChangeListener.getWaiter();
                if (selectedUserType != null) {
                    selectedUserType.setText(w.getText());
                }
                menu_userType_txt_btn.setText(w.getText());
                menu_userType_txt_btn.setVisibility(View.VISIBLE);
                break;
            // If the end date is empty it takes the start date, so picking only a start gives a
            // one-day range; the end-time case mirrors this.
            case UPDATE_START_TIME:
                selectedUpdate = 0;
                if (stateChangeListener == null) {
                    return;
                }
                String time = stateChangeListener.getTime();
                menu_startTime.setText(time);
                if (TextUtils.isEmpty(menu_endTime.getText())) {
                    menu_endTime.setText(time);
                }
                break;
            case UPDATE_END_TIME:
                selectedUpdate = 0;
                if (stateChangeListener == null) {
                    return;
                }
                time = stateChangeListener.getTime();

                menu_endTime.setText(time);
                if (TextUtils.isEmpty(menu_startTime.getText())) {
                    menu_startTime.setText(time);
                }
                break;
        }
    }

    /**
     * Clears text and QR search in both the fragment and the presenter, restores the placeholder
     * and both header rows, and resets paging. It does not load; the caller does.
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
        presenter.setQuery("");
        declare_search_et.setText("单号/客户姓名/客户电话/地址");
        declare_search_iv.setFocusable(true);
        declare_search_iv.setFocusableInTouchMode(true);
        declare_search_iv.requestFocus();
        task_f1_ll.setVisibility(View.VISIBLE);
        task_search.setVisibility(View.VISIBLE);
        presenter.resetPage();
        resetLoadEnd();
    }

    /**
     * Used by pull-to-refresh and by tapping the empty view: the first page is reloaded and
     * load-more is enabled again.
     */
    @Override
    public void onRefresh() {
        presenter.resetPage();
        resetLoadEnd();
        presenter.updateData();
    }

    /**
     * isLoadMore is called on the presenter before loadMoreData fetches the next page.
     */
    @Override
    public void onLoadMore() {
        presenter.isLoadMore();
        presenter.loadMoreData();
    }

    /**
     * Every path that resets paging calls this, so a load-more footer disabled by endLoad comes
     * back.
     */
    public void resetLoadEnd() {
        loadEnd = false;
        task_lv.setPullLoadEnable(true);
    }

    /**
     * Disables pull-up loading and hides the host's wait indicator once no further page is loaded.
     */
    @Override
    public void endLoad() {
        loadEnd = true;
        task_lv.setPullLoadEnable(false);
        if (stateChangeListener != null) {
            stateChangeListener.hideWait();
        }
    }

    @Override
    public void showNull() {
        task_null_tv.setVisibility(View.VISIBLE);
        task_lv.setVisibility(View.GONE);
    }

    @Override
    public void hideNull() {
        task_null_tv.setVisibility(View.GONE);
        task_lv.setVisibility(View.VISIBLE);
    }

    /**
     * Selection 1 is the first task row, because position 0 is the header.
     */
    @Override
    public void moveFirst() {
        task_lv.setSelection(1);
    }

    @Override
    public void hideWait() {
        if (stateChangeListener != null) {
            stateChangeListener.hideWait();
        }
    }

    @Override
    public void finishRefresh() {
        task_lv.stopRefresh();
    }

    @Override
    public void showWait() {
        if (stateChangeListener != null) {
            stateChangeListener.showWait();
        }
    }

    /**
     * flagPos is recorded on every long press. Returning true only for a flaggable row consumes
     * the press; otherwise normal handling continues.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        flagPos = i;
        if (i > 0) {
            String state = presenter.getTask(flagPos - 1).getState();
            if (state.equals(Task.StateType.DWC)) {//待完成的才可进行标记
                selectedUpdate = D_FLAG;
                stateChangeListener.startFlag();
                return true;
            }
        }
        return false;
    }

    /**
     * Swipe-menu positions exclude the header, so 1 is added to match flagPos as update() uses it;
     * position 2 becomes flagPos 3, which is task 2. Only menu item 0 flags.
     */
    @Override
    public boolean onMenuItemClick(int position, SwipeMenu swipeMenu, int i1) {
        if (i1 == 0) {
            flagPos = position + 1;
            selectedUpdate = D_FLAG;
            stateChangeListener.startFlag();
        }
        return false;
    }


    /**
     * Records the confirmed state and time buttons, address text and dates. The presenter maps the
     * state button to a state through the stateMap, and the title and host state are updated
     * before a fresh first-page load with the wait indicator shown.
     */
    @Override
    public void loadByLeftMenu() {
        saveTime = sTime;
        saveButton = sButton;
        beforeDistrict = menu_address_area_tv.getText().toString();
        beforeTown = menu_address_town_tv.getText().toString();
        beforeCity = menu_address_city_tv.getText().toString();
        dateStart = menu_startTime.getText().toString();
        dateEnd = menu_endTime.getText().toString();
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
     * null means the request failed and an empty list means no data; both show a toast and keep
     * the previous tempList. Otherwise the list is stored for the pick methods and handed to the
     * host via startList.
     */
    @Override
    public void updateList(List<KeyValuePair> list) {
        if (list == null) {
            Toast.makeText(getActivity(), "网络不给力，请稍后再试！", Toast.LENGTH_SHORT).show();
            return;
        } else if (list.size() == 0) {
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
        task_count.setText(count + "单");
    }

    /**
     * Tapping the selected button again falls back to the first time button, which itself stays
     * selected; for example, with sTime at button 3, tapping 3 selects button 1.
     */
    public void selectTime(Button button) {
        if (button == sTime) {
            if (button != menu_time1_choose_btn) {
                selectTime(menu_time1_choose_btn);
                return;
            }
        }
        sTime.setSelected(false);
        button.setSelected(true);
        sTime = button;
    }

    /**
     * Same toggle rule for state buttons, with menu_all_btn as the fallback; calling it with the
     * all button while it is already selected deselects and reselects it.
     */
    public void selectButton(Button button) {
        if (button == sButton) {
            if (button != menu_all_btn) {
                selectButton(menu_all_btn);
                return;
            }
        }
        sButton.setSelected(false);
        button.setSelected(true);
        sButton = button;
    }

    /**
     * Toggles the drawer; the sure and filter buttons both rely on this, one to close it and one
     * to open it.
     */
    public void showLeft() {
        if (task_drawer.isDrawerOpen(task_menu)) {
            task_drawer.closeDrawer(task_menu);
        } else {
            task_drawer.openDrawer(task_menu);
        }
    }

    /**
     * Maps each state button to its Task.StateType value so the presenter can turn the saved
     * button into a state in loadByLeftMenu. The buttons must already be bound or null keys are
     * stored.
     */
    private void initStateMap() {
        Map<Button, String> stateMap = new HashMap<>();
        stateMap.put(menu_all_btn, Task.StateType.ALL);
        stateMap.put(menu_dwc_btn, Task.StateType.DWC);
        stateMap.put(menu_wwc_btn, Task.StateType.WWC);
        stateMap.put(menu_dfp_btn, Task.StateType.DFP);
        stateMap.put(menu_dsh_btn, Task.StateType.DSH);
        stateMap.put(menu_dtz_btn, Task.StateType.DTZ);
        stateMap.put(menu_dpj_btn, Task.StateType.DPJ);
        stateMap.put(menu_dhf_btn, Task.StateType.DHF);
        stateMap.put(menu_yhf_btn, Task.StateType.YHF);
        stateMap.put(menu_wlr_btn, Task.StateType.WLR);
        stateMap.put(menu_ylr_btn, Task.StateType.YLR);
        stateMap.put(menu_yjd_btn, Task.StateType.YJD);
        stateMap.put(menu_yhs_btn, Task.StateType.YHS);
        presenter.setStateMap(stateMap);
    }

    /**
     * Applies the same status-bar top margin to the drawer content, then binds every drawer
     * widget.
     */
    private void initFilterButton() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout statusBarLl = (LinearLayout) view.findViewById(R.id.status_bar_ll);
            LinearLayout.LayoutParams lps = (LinearLayout.LayoutParams) statusBarLl.getLayoutParams();
            int statusBarHeight = MeasureUtil.getTitleHeight(getActivity());
            lps.topMargin += statusBarHeight;
            statusBarLl.setLayoutParams(lps);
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
        menu_classify_clean_iv = (ImageView) view.findViewById(R.id.menu_classify_clean_iv);
        menu_product_breed_tv = (TextView) view.findViewById(R.id.menu_product_breed_tv);
        menu_product_classify_tv = (TextView) view.findViewById(R.id.menu_product_classify_tv);
        menu_product_type_tv = (EditText) view.findViewById(R.id.menu_product_type_tv);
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
        menu_userType_sp = (Spinner) view.findViewById(R.id.menu_userType_sp);
        menu_userType_choose_btn = (Button) view.findViewById(R.id.menu_userType_choose_btn);
        menu_userType_txt_btn = (Button) view.findViewById(R.id.menu_userType_txt_btn);
        // Both fields must be set before selectButton, which calls setSelected on the current
        // sButton.
        sButton = menu_all_btn;
        sTime = menu_time1_choose_btn;
        selectButton(sButton);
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
        menu_classify_clean_iv.setOnClickListener(this);
        menu_product_breed_tv.setOnClickListener(this);
        menu_product_classify_tv.setOnClickListener(this);
        menu_time1_choose_btn.setOnClickListener(this);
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
        // Each selection creates a new pair holding only the value; its text is filled in later
        // from the label at sure or from the dialog result.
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
     * Seven value/label pairs. The spinner shows the labels in list order, so a spinner position
     * indexes straight back into userTypeList.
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
        List<String> slist = new ArrayList<String>();
        for (KeyValuePair item : userTypeList) {
            slist.add(item.getText());
        }
        userTypeAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, slist);
        userTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        menu_userType_sp.setAdapter(userTypeAdapter);
        menu_userType_sp.setSelection(0);
    }

    /**
     * pos indexes tempList, the last list delivered. When presenter.clearBreed returns true for
     * the new breed, the classify and type fields are cleared.
     */
    public void updateSelectProductClassify(int pos) {
        switch (selectProduct) {
            case SELECT_BREED:
                selectedBreed = tempList.get(pos);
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
                selectedClassify = tempList.get(pos);
                menu_product_classify_tv.setText(selectedClassify.getText());
                break;
        }
    }


    /**
     * The picked position comes from the host. A new city may clear district and town, and a new
     * district may clear town, depending on what the presenter's clear checks return.
     */
    public void updateSelectAddress() {
        int pos = content2Listener.getPos();
        switch (selectAddress) {
            case SELECT_CITY:
                selectedCity = tempList.get(pos);
                menu_address_city_tv.setText(selectedCity.getText());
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
            case SELECT_DISTRACT:
                selectedDistract = tempList.get(pos);
                menu_address_area_tv.setText(selectedDistract.getText());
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
        }
    }


    /**
     * Applies the host-picked row of the last delivered list as the service classify and shows its
     * label.
     */
    public void updateServiceClassify() {
        int pos = content2Listener.getPos();
        selectedServiceClassify = tempList.get(pos);
        menu_service_txt_btn.setText(selectedServiceClassify.getText());
        menu_service_txt_btn.setVisibility(View.VISIBLE);
    }

    /**
     * Requests the company settings using the user's host number and company ID, then stores the
     * IsTaskShowStar boolean. A failure or an empty body is ignored, and a missing key or bad JSON
     * is only printed, leaving the field unchanged.
     */
    private void initPhotoSet() {
        HttpUtil.sendRequestByOkhttp(HttpRequestURL.URL1 + DataClass.getUser(getContext()).getHostNum()
                + HttpRequestURL.URL2 + "Common.ashx?action=getcompanyset&comid="
                + DataClass.getUser(getContext()).getCompanyID(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String resultJson = response.body().string();
                if (TextUtils.isEmpty(resultJson)) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(resultJson);
                    IsTaskShowStar = jsonObject.getBoolean("IsTaskShowStar");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
