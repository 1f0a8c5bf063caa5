/*
 * Home screen of feature tiles that hands every navigation to the host activity through listener
 * interfaces, each screen named by an integer code. Some tiles start their screen at once; others
 * first call presenter.getMenuJson with the handler, and the screen recorded in selectedMenu
 * starts only when a GET_PERMISSION message carrying "1" reaches that handler. The search box and
 * the QR tile both end in a task search through StartTaskListener, the QR code arriving later
 * through update(), which acts only while selected is START_QRCODE. Tiles named in a stored
 * comma-separated list are removed from the grid before any widths are set.
 */
package com.jalvilio.vkadvanced.frag;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvilio.vkadvanced.ChargingActivity;
import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.PayStatusItem;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.bean.WaiterPos;
import com.jalvilio.vkadvanced.inter.ChangeContentListener;
import com.jalvilio.vkadvanced.inter.HideKeyBoardListener;
import com.jalvilio.vkadvanced.inter.IMainFragmentView;
import com.jalvilio.vkadvanced.inter.PagePermissionListener;
import com.jalvilio.vkadvanced.inter.StartActListener;
import com.jalvilio.vkadvanced.presenter.MainFragmentPresenter;
import com.jalvilio.vkadvanced.util.CommonUtils;
import com.jalvilio.vkadvanced.util.MeasureUtil;

import java.io.Serializable;
import java.util.List;

public class MainFragment extends BaseFragment implements View.OnClickListener, IMainFragmentView {
    /**
     * Screen codes handed to actListener.start or startInputForResult so the host knows which
     * screen to open; the permission-gated tiles also pass their code to presenter.getMenuJson and
     * keep it in selectedMenu.
     */
    public static final int START_FEE = 14;
    public static final int START_POLICY = 15;
    public static final int START_NOTICE = 13;
    public static final int START_DOC = 20;
    public static final int START_PROBLEM = 12;
    public static final int START_QCODE = 11;
    public static final int START_QRCODE = 50; // QR搜索结果列表
    public static final int START_PARTQUERY = 10;
    public static final int START_MONEYTREND = 17;
    public static final int START_SELLTREND = 18;
    public static final int START_DATACENTER = 19;
    public static final int START_PARTCHECK = 9;
    public static final int START_PARTAUDIT = 8;
    public static final int START_ADD = 3;
    public static final int START_MAP = 2;
    public static final int START_TASKALERT = 1;
    /**
     * Message code, not a screen code: MyHandler ignores every message whose what is not this
     * value.
     */
    public static final int GET_PERMISSION = 1000;
    public static final int START_SELLOREDER = 6;
    public static final int START_STOCKSEARCH = 7;
    public static final int START_PARTS2STO = 4;
    public static final int START_WARECHANGE = 5;
    public static final int START_PRO_SELLORDER = 32;

    public static final int START_WXBD = 22;
    public static final int START_DAYBILL = 25; // 日账单

    public static final int START_PRO_MANAGE = 36; // 项目管理

    public static final int START_PAYSTATUSLIST1 = 26; // 收款列表 1
    public static final int START_PAYSTATUSLIST2 = 27; // 收款列表 2
    public static final int START_STOCKWARN = 28; // 库存预警
    public static final int START_ACCOUNT = 29; // 账户
    public static final int START_MYWALLET = 24; // 我的钱包
    public static final int START_PRO2STORAGE = 30; // 项目入库
    public static final int START_PRO_ALLOT = 31; // 项目调拨
    public static final int START_PRO_STOCK = 34; // 项目库存

    public static final int START_PRO_SEARCH = 35;
    public static final int START_PRO_STORAGE_QUERY = 33; // 项目库存查询

    /**
     * Each listener is assigned in onAttach only when the host activity implements that interface
     * and stays null otherwise, which is why most uses check for null first.
     */
    private StartTaskListener listener;
    private StartActListener actListener;
    private PagePermissionListener permissionListener;
    private HideKeyBoardListener hideListener;
    private ChangeContentListener changeContentListener;
    /**
     * Created in onActivityCreated; onClick and the focus listener use it, so neither may run
     * before that.
     */
    public MainFragmentPresenter presenter;
    private View view;
    private Button main_search_btn;
    private ImageView main_qrcode;
    private TextView main_ComWallet_tv;
    private TextView main_DataCenter_tv;
    private TextView main_MoneyTrend_tv;
    private TextView main_SellMoneyTrend_tv;
    private TextView main_account_tv;
    private TextView main_daybill_tv;
    private TextView main_paystatus1_tv;
    private TextView main_paystatus2_tv;
    private TextView main_add_tv;
    private TextView main_alert_tv;
    private TextView main_fee_tv;

    private TextView main_pro2storage_tv;
    private TextView main_pro_sales_order_tv;
    private TextView main_pro_stock_tv;
    private TextView main_pro_storage_allotting_tv;

    private TextView main_pro_storage_query_tv; // 项目库存查询
    private TextView main_pro_search_tv; // 项目查询

    private TextView main_pro_manage_tv; // 项目管理

    private TextView main_fee_hint_tv;
    private TextView main_masterstate_tv;
    private TextView main_notice_tv;
    private TextView main_notice_hint_tv;
    private TextView main_parts2warehouse_tv;
    private TextView main_parts_audit_tv;
    private TextView main_parts_check_tv;
    private TextView main_parts_search_tv;
    private TextView main_policy_tv;
    private TextView main_policy_hint_tv;
    private TextView main_problem_tv;
    private TextView main_problem_hint_tv;
    private TextView main_sales_order_tv;
    private TextView main_stock_search_tv;
    private TextView main_stock_warn_tv;
    private TextView main_title;
    private TextView main_warehouse_allotting_tv;
    private TextView main_weixin_tv;

    private EditText main_search_et;
    private GridLayout main_button_grid;
    private FrameLayout main_problem_layout;
    private FrameLayout main_notice_layout;
    private FrameLayout main_fee_layout;
    private FrameLayout main_policy_layout;

    /**
     * Holds the code of the last tile that asked for a result (START_QRCODE, START_ADD or
     * START_TASKALERT); update() consumes only START_QRCODE and resets the value to 0.
     */
    private int selected;
    /**
     * Built from this fragment, so each reply to presenter.getMenuJson is handled with access to
     * this fragment's listeners.
     */
    private Handler handler = new MyHandler(this);
    /**
     * Filled by the presenter through setWaiterPos; the master-state tile does nothing while it is
     * null or empty.
     */
    private List<WaiterPos> waitersPos;
    /**
     * Static, so it is shared by every instance: it records the last permission-gated tile tapped,
     * and the handler opens whatever it holds when the reply arrives, so if two tiles are tapped
     * quickly the later tap wins.
     */
    public static int selectedMenu = -1;
    /**
     * Static and written only by setPayStatusItem; it is attached to the intent only when
     * selectedMenu is one of the two pay status list codes.
     */
    private static PayStatusItem payStatusItem; // 收入查询 1 和 收入查询 2 用

    /**
     * Turns the permission reply into navigation: it reads the shared selectedMenu and
     * payStatusItem rather than data in the message, apart from the "1" flag in msg.obj.
     */
    private static class MyHandler extends Handler {
        private MainFragment mf;

        public MyHandler(MainFragment mf) {
            this.mf = mf;
        }

        @Override
        public void handleMessage(Message msg) {
            if (mf == null) return;
            // msg.obj must be a String; the cast would throw for any other type.
            if (msg.what == GET_PERMISSION) {
                String value = (String) msg.obj;
                // Only the exact string "1" counts as granted; null or any other value falls
                // through to the no-permission toast.
                if ("1".equals(value)) {
                    if (mf.actListener != null) {
                        // Both pay status lists need the configuration object, so it is sent as
                        // the "CustomSetView" extra; every other gated screen gets an empty
                        // intent.
                        if (selectedMenu == START_PAYSTATUSLIST1
                                || selectedMenu == START_PAYSTATUSLIST2) {
                            Intent intent = new Intent();
                            intent.putExtra("CustomSetView", payStatusItem);
                            mf.actListener.start(intent, selectedMenu);

                        } else {
                            mf.actListener.start(new Intent(), selectedMenu);

                        }
                    }
                } else {
                    Toast.makeText(mf.getActivity(), "暂时没有权限，请向管理员申请权限", Toast.LENGTH_SHORT).show();
                }

            }

        }
    }

    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        if (context instanceof StartTaskListener) {
            listener = (StartTaskListener) context;
        }
        if (context instanceof StartActListener) {
            actListener = (StartActListener) context;
        }
        if (context instanceof HideKeyBoardListener) {
            hideListener = (HideKeyBoardListener) context;
        }
        if (context instanceof ChangeContentListener) {
            changeContentListener = (ChangeContentListener) context;
        }

        if (context instanceof PagePermissionListener) {
            permissionListener = (PagePermissionListener) context;
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so layout parameters on the XML root are not resolved against
        // the container; the view is kept in a field because initHead, initView and the grid code
        // look children up in it.
        view = inflater.inflate(R.layout.fragment_main2, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The presenter calls back into this fragment as its view, so waiter positions and the pay
        // status item arrive through setWaiterPos and setPayStatusItem rather than as return
        // values.
        presenter = new MainFragmentPresenter(this, getActivity());
        presenter.getWaiterPos();
        presenter.addWebUrls();
        presenter.addMenu();
        // Requests pay status data for the current user's company ID.
        presenter.getPayStatusViewData(DataClass.getUser(getActivity()).getCompanyID());

        // main_title must already be bound by initView, otherwise this line throws.
        main_title.setText(presenter.getTitle());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_notice_tv:
                Intent intent = new Intent();
                // The web pages differ only in the key given to presenter.readyWeb; its result
                // travels as the "url" extra.
                intent.putExtra("url", presenter.readyWeb("通知公告"));
                if (actListener != null) {
                    actListener.start(intent, START_NOTICE);
                }
                break;

            case R.id.main_qrcode:
                // Recorded before the permission check so that update() knows a QR result is due
                // when it next runs.
                selected = START_QRCODE;
                if (permissionListener != null) {
                    // pageCheckPermission answers synchronously; when it returns false nothing is
                    // started, but selected keeps START_QRCODE.
                    if (permissionListener.pageCheckPermission(START_QRCODE)) {
                        Intent intentqr = new Intent();
                        if (actListener != null) {
                            actListener.startInputForResult(START_QRCODE, intentqr);
                        }
                    }
                }

                break;

            case R.id.main_masterstate_tv:
                // With no positions the tap does nothing at all, with no message.
                if (waitersPos != null && waitersPos.size() > 0) {
                    Intent intentw = new Intent();
                    Bundle bundle = new Bundle();
                    // The cast only succeeds if the list held at runtime is Serializable; the list
                    // is nested in a Bundle under "waiterPos", and that Bundle is stored under the
                    // extra name "WaiterPos".
                    bundle.putSerializable("waiterPos", (Serializable) waitersPos);
                    intentw.putExtra("WaiterPos", bundle);
                    // CLEAR_TOP makes the host reuse an existing map screen in the task instead of
                    // stacking a new one, assuming the host honours this intent's flags.
                    intentw.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    if (actListener != null) {
                        actListener.start(intentw, START_MAP);
                    }
                }

                break;

            case R.id.main_fee_tv:
                Intent intenti = new Intent();
                intenti.putExtra("url", presenter.readyWeb("收费标准"));
                if (actListener != null) {
                    actListener.start(intenti, START_FEE);
                }
                break;


            case R.id.main_policy_tv:
                // Unlike the other web tiles, this intent names ChargingActivity explicitly; it
                // reuses the local intent declared in the notice case.
                intent = new Intent(getActivity(), ChargingActivity.class);
                intent.putExtra("url", presenter.readyWeb("保修政策"));
                if (actListener != null) {
                    actListener.start(intent, START_POLICY);
                }
                break;
            case R.id.main_problem_tv:
                intent = new Intent();
                intent.putExtra("url", presenter.readyWeb("故障查询"));
                if (actListener != null) {
                    actListener.start(intent, START_PROBLEM);
                }
                break;

            case R.id.main_ComWallet_tv: //我的钱包
                // isAdmin is compared as the string "true", so null or any other text is treated
                // as not admin and only a toast is shown.
                if (!"true".equals(DataClass.getUser(getActivity()).getIsAdmin())) {
                    //非管理员
                    Toast.makeText(getActivity(), "暂无管理员权限，请联系客服", Toast.LENGTH_SHORT).show();
                } else { //管理员

                    if (actListener != null) {
                        actListener.start(new Intent(), START_MYWALLET);
                    }
                }
                break;
            case R.id.main_DataCenter_tv:
                if (actListener != null) {
                    actListener.start(new Intent(), START_DATACENTER);
                }
                break;

            case R.id.main_MoneyTrend_tv:
                if (actListener != null) {
                    actListener.start(new Intent(), START_MONEYTREND);
                }
                break;

            case R.id.main_SellMoneyTrend_tv:
                if (actListener != null) {
                    actListener.start(new Intent(), START_SELLTREND);
                }
                break;

            case R.id.main_add_tv:
                if (actListener != null) {
                    // selected is only set when a host is present, so without actListener a later
                    // update() sees no pending result.
                    selected = START_ADD;
                    actListener.startInputForResult(START_ADD, new Intent());
                }

                break;

            case R.id.main_alert_tv:
                if (actListener != null) {
                    selected = START_TASKALERT;
                    actListener.startInputForResult(START_TASKALERT, new Intent());
                }
                break;

            case R.id.main_weixin_tv:
                if (actListener != null) {
                    // 微信绑定功能
                    actListener.start(new Intent(), START_WXBD);
                }
                break;

            case R.id.main_parts2warehouse_tv:
                // Permission-gated pattern: remember the target screen, then ask the presenter;
                // the handler starts the screen when the reply grants access.
                selectedMenu = START_PARTS2STO;
                presenter.getMenuJson(START_PARTS2STO, handler);
                break;

            case R.id.main_sales_order_tv://销售出单

                selectedMenu = START_SELLOREDER;
                presenter.getMenuJson(START_SELLOREDER, handler);

                break;

            case R.id.main_warehouse_allotting_tv: //调拨

                selectedMenu = START_WARECHANGE;
                presenter.getMenuJson(START_WARECHANGE, handler);

                break;

            case R.id.main_warehouse_search_tv: //库存查询

                selectedMenu = START_STOCKSEARCH;
                presenter.getMenuJson(START_STOCKSEARCH, handler);
                break;

            case R.id.main_parts_audit_tv: //配件审核
                selectedMenu = START_PARTAUDIT;
                presenter.getMenuJson(START_PARTAUDIT, handler);
                break;
            case R.id.main_parts_total_tv: //配件出单
                selectedMenu = START_PARTCHECK;
                presenter.getMenuJson(START_PARTCHECK, handler);
                break;

            case R.id.main_parts_search_tv: //配件查询
                selectedMenu = START_PARTQUERY;
                presenter.getMenuJson(START_PARTQUERY, handler);
                break;

            // 日账单
            case R.id.main_daybill_tv:
                selectedMenu = START_DAYBILL;
                presenter.getMenuJson(START_DAYBILL, handler);
                break;

            case R.id.main_paystatus1_tv: // 收入查询1
                // The pay status item attached later is whatever setPayStatusItem last stored, so
                // if the presenter has not replied yet the extra is null.
                selectedMenu = START_PAYSTATUSLIST1;
                presenter.getMenuJson(START_PAYSTATUSLIST1, handler);
                break;

            case R.id.main_paystatus2_tv: // 收入查询2
                selectedMenu = START_PAYSTATUSLIST2;
                presenter.getMenuJson(START_PAYSTATUSLIST2, handler);
                break;

            case R.id.main_stock_warn_tv: // 库存预警
                // selectedMenu is updated here even though this tile launches directly without a
                // permission request.
                selectedMenu = START_STOCKWARN;
                if (actListener != null) {
                    actListener.start(new Intent(), START_STOCKWARN);
                }
                break;
            // 账户
            case R.id.main_account_tv:
                if (actListener != null) {
                    actListener.start(new Intent(), START_ACCOUNT);
                }
                break;

            case R.id.main_pro2storage_tv: // 项目入库

                if (actListener != null) {
                    actListener.start(new Intent(), START_PRO2STORAGE);
                }
                break;

            case R.id.main_pro_storage_allotting_tv: // 项目调拨
                if (actListener != null) {
                    actListener.start(new Intent(), START_PRO_ALLOT);
                }
                break;
            case R.id.main_pro_sales_order_tv: // 项目销售出单
                if (actListener != null) {
                    actListener.start(new Intent(), START_PRO_SELLORDER);
                }
                break;

            case R.id.main_pro_storage_query_tv: // 项目库存查询
                if (actListener != null) {
                    actListener.start(new Intent(), START_PRO_STORAGE_QUERY);
                }
                break;


            case R.id.main_pro_stock_tv: // 查询项目库存
                if (actListener != null) {
                    actListener.start(new Intent(), START_PRO_STOCK);
                }
                break;

            case R.id.main_pro_manage_tv:
                if (actListener != null) {
                    actListener.start(new Intent(), START_PRO_MANAGE);
                }
                break;

            // Runs only when a StartTaskListener host exists; otherwise the tap is ignored.
            case R.id.main_search_btn:
                if (listener != null) {
                    String content = main_search_et.getText().toString();
                    // The placeholder text sits in the field as real text, so it is treated as an
                    // empty query.
                    if (content.equals("单号/客户姓名/客户电话/地址")) {
                        content = "";
                    }
                    // Search state is set in full before startTask: all states, keyword search on
                    // and QR search off, so a previous QR search does not carry over.
                    listener.setState(Task.StateType.ALL);
                    listener.setSearch(true, content);
                    listener.setQrSearch(false, null);
                    listener.startTask();
                    // Restores the placeholder and moves focus to the button, so the field must
                    // regain focus before the focus listener clears it again.
                    main_search_et.setText("单号/客户姓名/客户电话/地址");
                    main_search_btn.setFocusable(true);
                    main_search_btn.setFocusableInTouchMode(true);
                    main_search_btn.requestFocus();
                    break;
                }
        }
    }

    @Override
    public void initHead() {
        // On KitKat and later, the height from MeasureUtil.getTitleHeight is added to the title
        // bar's top margin; it adds with +=, so each further call shifts the bar down again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            LinearLayout main_title_ll = (LinearLayout) view.findViewById(R.id.main_title_ll);
            LinearLayout.LayoutParams headParams = (LinearLayout.LayoutParams) main_title_ll.getLayoutParams();
            int titleHeight = MeasureUtil.getTitleHeight(getActivity());
            headParams.topMargin += titleHeight;
            main_title_ll.setLayoutParams(headParams);

        }
    }

    @Override
    public void initView() {

        // Binds every tile field; two fields have IDs under other names (main_stock_search_tv uses
        // main_warehouse_search_tv, main_parts_check_tv uses main_parts_total_tv), and onClick
        // switches on those IDs.
        main_title = (TextView) view.findViewById(R.id.main_title);
        main_qrcode = (ImageView) view.findViewById(R.id.main_qrcode);

        main_search_btn = (Button) view.findViewById(R.id.main_search_btn);
        main_search_et = (EditText) view.findViewById(R.id.main_search_et);
        main_alert_tv = (TextView) view.findViewById(R.id.main_alert_tv);
        main_masterstate_tv = (TextView) view.findViewById(R.id.main_masterstate_tv);
        main_weixin_tv = (TextView) view.findViewById(R.id.main_weixin_tv);
        main_add_tv = (TextView) view.findViewById(R.id.main_add_tv);
        main_parts2warehouse_tv = (TextView) view.findViewById(R.id.main_parts2warehouse_tv);
        main_warehouse_allotting_tv = (TextView) view.findViewById(R.id.main_warehouse_allotting_tv);
        main_sales_order_tv = (TextView) view.findViewById(R.id.main_sales_order_tv);
        main_stock_search_tv = (TextView) view.findViewById(R.id.main_warehouse_search_tv);
        main_parts_audit_tv = (TextView) view.findViewById(R.id.main_parts_audit_tv);
        main_parts_check_tv = (TextView) view.findViewById(R.id.main_parts_total_tv);
        main_parts_search_tv = (TextView) view.findViewById(R.id.main_parts_search_tv);
        main_stock_warn_tv = (TextView) view.findViewById(R.id.main_stock_warn_tv);
        main_problem_tv = (TextView) view.findViewById(R.id.main_problem_tv);
        main_fee_tv = (TextView) view.findViewById(R.id.main_fee_tv);
        main_policy_tv = (TextView) view.findViewById(R.id.main_policy_tv);
        main_notice_tv = (TextView) view.findViewById(R.id.main_notice_tv);

        main_MoneyTrend_tv = (TextView) view.findViewById(R.id.main_MoneyTrend_tv);
        main_SellMoneyTrend_tv = (TextView) view.findViewById(R.id.main_SellMoneyTrend_tv);
        main_DataCenter_tv = (TextView) view.findViewById(R.id.main_DataCenter_tv);
        main_ComWallet_tv = (TextView) view.findViewById(R.id.main_ComWallet_tv);

        main_daybill_tv = (TextView) view.findViewById(R.id.main_daybill_tv);
        main_paystatus1_tv = (TextView) view.findViewById(R.id.main_paystatus1_tv);
        main_paystatus2_tv = (TextView) view.findViewById(R.id.main_paystatus2_tv);
        main_account_tv = (TextView) view.findViewById(R.id.main_account_tv);
        main_pro2storage_tv = (TextView) view.findViewById(R.id.main_pro2storage_tv);
        main_pro_storage_allotting_tv = (TextView) view.findViewById(R.id.main_pro_storage_allotting_tv); // 项目调拨

        main_pro_sales_order_tv = (TextView) view.findViewById(R.id.main_pro_sales_order_tv);  // 项目销售出单

        main_pro_storage_query_tv = (TextView) view.findViewById(R.id.main_pro_storage_query_tv); // 项目库存查询
        main_pro_stock_tv = (TextView) view.findViewById(R.id.main_pro_stock_tv);  // 查询项目库存

        main_pro_manage_tv = (TextView) view.findViewById(R.id.main_pro_manage_tv); // 项目管理

        main_problem_hint_tv = (TextView) view.findViewById(R.id.main_problem_hint_tv);
        main_notice_hint_tv = (TextView) view.findViewById(R.id.main_notice_hint_tv);
        main_fee_hint_tv = (TextView) view.findViewById(R.id.main_fee_hint_tv);
        main_policy_hint_tv = (TextView) view.findViewById(R.id.main_policy_hint_tv);

        main_button_grid = (GridLayout) view.findViewById(R.id.main_button_grid);
        main_problem_layout = (FrameLayout) view.findViewById(R.id.main_problem_layout);
        main_notice_layout = (FrameLayout) view.findViewById(R.id.main_notice_layout);
        main_fee_layout = (FrameLayout) view.findViewById(R.id.main_fee_layout);
        main_policy_layout = (FrameLayout) view.findViewById(R.id.main_policy_layout);

        // Must follow the findViewById calls, since it removes the bound views from the grid, and
        // must precede the width pass so that only the remaining tiles are sized.
        hideIcons();

        // API 22 以下按 4 列动态设置网格子控件宽度
        if (Build.VERSION.SDK_INT < 22) {
            upDateGridLayoutChildWidth(4);
        }
    }

    public void hideIcons() {
        // The stored value lists tile labels separated by commas; each entry is compared exactly
        // with the tiles' string resources and the matching view is removed from the grid. Entries
        // are not trimmed, so "A, B" yields " B", which matches no label and is only logged.
        String str = CommonUtils.getSharedString(getContext(), "commentSet", "IconHide");
        Resources res = getResources();
        String[] items = str.split(",");
        for (String item : items) {
            if (res.getString(R.string.main_title_parts2warehouse).equals(item)) {
                main_button_grid.removeView(main_parts2warehouse_tv);
                continue;
            }
            if (res.getString(R.string.main_warehouse_allotting).equals(item)) {
                main_button_grid.removeView(main_warehouse_allotting_tv);
                continue;
            }
            if (res.getString(R.string.main_sales_order).equals(item)) {
                main_button_grid.removeView(main_sales_order_tv);
                continue;
            }
            if (res.getString(R.string.main_warehouse_search).equals(item)) {
                main_button_grid.removeView(main_stock_search_tv);
                continue;
            }
            if (res.getString(R.string.main_title_partsAudit).equals(item)) {
                main_button_grid.removeView(main_parts_audit_tv);
                continue;
            }
            if (res.getString(R.string.main_title_partsTotal).equals(item)) {
                main_button_grid.removeView(main_parts_check_tv);
                continue;
            }
            if (res.getString(R.string.main_title_partsSearch).equals(item)) {
                main_button_grid.removeView(main_parts_search_tv);
                continue;
            }
            if (res.getString(R.string.main_stock_warn).equals(item)) {
                main_button_grid.removeView(main_stock_warn_tv);
                continue;
            }
            if (res.getString(R.string.main_problem).equals(item)) {
                main_button_grid.removeView(main_problem_layout);
                continue;
            }
            if (res.getString(R.string.main_notice).equals(item)) {
                main_button_grid.removeView(main_notice_layout);
                continue;
            }
            if (res.getString(R.string.main_fee).equals(item)) {
                main_button_grid.removeView(main_fee_layout);
                continue;
            }
            if (res.getString(R.string.main_policy).equals(item)) {
                main_button_grid.removeView(main_policy_layout);
                continue;
            }
            if (res.getString(R.string.main_daybill).equals(item)) {
                main_button_grid.removeView(main_daybill_tv);
                continue;
            }
            if (res.getString(R.string.main_paystatus1).equals(item)) {
                main_button_grid.removeView(main_paystatus1_tv);
                continue;
            }
            if (res.getString(R.string.main_paystatus2).equals(item)) {
                main_button_grid.removeView(main_paystatus2_tv);
                continue;
            }
            if (res.getString(R.string.main_account).equals(item)) {
                main_button_grid.removeView(main_account_tv);
                continue;
            }
            if (res.getString(R.string.main_youStore).equals(item)) {
                main_button_grid.removeView(main_DataCenter_tv);
                continue;
            }
            if (res.getString(R.string.main_storeTask).equals(item)) {
                main_button_grid.removeView(main_MoneyTrend_tv);
                continue;
            }
            if (res.getString(R.string.main_goHome).equals(item)) {
                main_button_grid.removeView(main_SellMoneyTrend_tv);
                continue;
            }
            // Entries that match no label remove nothing and are only logged.
            Log.d("MainFragment", "首页隐藏功能图标不匹配: " + item);
        }
    }

    /**
     * The parameter is the number of columns; each non-divider child gets the screen width divided
     * by it.
     */
    private void upDateGridLayoutChildWidth(int charbitlength) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;

        // Integer division drops the remainder: 1080 px over 4 columns gives 270 px, and 1081 px
        // also gives 270.
        int increment_size = widthPixels / charbitlength;

        for (int i = 0; i < main_button_grid.getChildCount(); i++) {
            View view = main_button_grid.getChildAt(i);
            int id = view.getId();
            // The divider keeps its own layout width.
            if (id == R.id.main_diver) {
                continue;
            }
            ViewGroup.LayoutParams lp = view.getLayoutParams();

            lp.width = increment_size;
            view.setLayoutParams(lp);
        }
    }

    @Override
    public void addListener() {
        // On gaining focus, the field is cleared and the keyboard requested only when it still
        // shows the placeholder; text the user typed is left untouched.
        main_search_et.setOnFocusChangeListener(
                new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        String content = main_search_et.getText().toString();
                        if (b && content != null && content.equals("单号/客户姓名/客户电话/地址")) {
                            main_search_et.setText("");
                            presenter.popKeyBoard();
                        }
                    }
                }
        );

        // Only views registered here reach onClick; a tile with a case in onClick but no
        // registration never fires.
        main_qrcode.setOnClickListener(this);
        main_search_btn.setOnClickListener(this);
        main_alert_tv.setOnClickListener(this);
        main_masterstate_tv.setOnClickListener(this);
        main_weixin_tv.setOnClickListener(this);
        main_add_tv.setOnClickListener(this);
        main_parts2warehouse_tv.setOnClickListener(this);
        main_warehouse_allotting_tv.setOnClickListener(this);
        main_sales_order_tv.setOnClickListener(this);
        main_stock_search_tv.setOnClickListener(this);
        main_parts_audit_tv.setOnClickListener(this);
        main_parts_check_tv.setOnClickListener(this);
        main_parts_search_tv.setOnClickListener(this);
        main_stock_warn_tv.setOnClickListener(this);
        main_MoneyTrend_tv.setOnClickListener(this);
        main_SellMoneyTrend_tv.setOnClickListener(this);
        main_DataCenter_tv.setOnClickListener(this);
        main_ComWallet_tv.setOnClickListener(this);

        main_problem_tv.setOnClickListener(this);
        main_notice_tv.setOnClickListener(this);
        main_fee_tv.setOnClickListener(this);
        main_policy_tv.setOnClickListener(this);

        main_daybill_tv.setOnClickListener(this);
        main_paystatus1_tv.setOnClickListener(this);
        main_paystatus2_tv.setOnClickListener(this);
        main_account_tv.setOnClickListener(this);
        main_pro2storage_tv.setOnClickListener(this);
        main_pro_storage_allotting_tv.setOnClickListener(this);
        main_pro_sales_order_tv.setOnClickListener(this);
        main_pro_storage_query_tv.setOnClickListener(this);
        main_pro_stock_tv.setOnClickListener(this);

    }

    @Override
    public void showKeyBoard() {
        // Delegates to the host's HideKeyBoardListener with the search field; without that host
        // nothing happens.
        if (hideListener != null) {
            hideListener.show(main_search_et);
        }
    }

    @Override
    public void update() {
        // Acts only when the last result request was the QR tile, and resets selected first so a
        // second update() does not repeat the search.
        super.update();
        Object content = null;
        if (selected == START_QRCODE) {
            selected = 0;
            String qrCode = null;
            if (changeContentListener != null) {
                // The scan result comes from the host through ChangeContentListener; only a String
                // starts a search, and any other value or null is dropped, the pending state
                // having already been cleared.
                content = changeContentListener.getChange();
            }
            if (content != null && content instanceof String) {
                qrCode = (String) content;
                // Mirror of the text search: keyword search off, QR search on with the scanned
                // code, then startTask.
                listener.setState(Task.StateType.ALL);
                listener.setSearch(false, null);
                listener.setQrSearch(true, qrCode); // 设置扫描二维码
                listener.startTask();
            }
        }
    }

    @Override
    public void setWaiterPos(List<WaiterPos> listwp) {
        // Stores the reference as given; the master-state tile sends this same list on its next
        // tap.
        this.waitersPos = listwp;
    }

    /**
     * Implemented by the host activity; both search paths call setState, setSearch and setQrSearch
     * before startTask, so startTask sees the full search state.
     */
    public interface StartTaskListener {
        public void startTask();

        public void setState(String state);

        public void setSearch(boolean isSearch, String keyword);

        void setQrSearch(boolean b, String content);
    }

    @Override
    public void setPayStatusItem(PayStatusItem payStatusItem1) {
        payStatusItem = payStatusItem1;

    }
}
