/*
 * Runs the first page of a declaration form: buyer name, mobile number, customer type, information
 * source, city, county and street, and a detailed address. Tapping a row sets `selected` to one of
 * the code constants and asks the presenter for a list. The presenter hands the list back through
 * updateList, which keeps it in `tempList` and passes it to the activity. The activity later calls
 * update(), which reads the pick through the listener and applies it according to `selected`.
 * Leaving the mobile field with a changed number asks the server for that phone's latest task and
 * fills the form from the reply. save() turns the shown texts and chosen pairs into a
 * DeclarePage1Data.
 */
package com.jalvilio.vkadvanced.frag;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.BuyerData;
import com.jalvilio.vkadvanced.bean.CommenCustomer;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.DeclarePage1Data;
import com.jalvilio.vkadvanced.bean.KeyValuePair;
import com.jalvilio.vkadvanced.bean.PageDatas;
import com.jalvilio.vkadvanced.dial.CommenCustomerDialog;
import com.jalvilio.vkadvanced.inter.ChangeContentListener;
import com.jalvilio.vkadvanced.inter.IDeclarePageView;
import com.jalvilio.vkadvanced.inter.SaveDataListener;
import com.jalvilio.vkadvanced.presenter.DeclarePagesPresenter;
import com.jalvilio.vkadvanced.util.CommonUtils;
import com.jalvilio.vkadvanced.util.HttpUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class DeclarePage1Fragment extends BaseFragment implements IDeclarePageView, View.OnClickListener, SaveDataListener {

    /**
     * Codes kept in `selected` so that update() knows which row the activity's result belongs to
     * and how to read the object it returns.
     */
    public static final int R_NAME = 1;
    public static final int R_NAME1 = 2;
    public static final int R_NAME2 = 3;
    public static final int R_ADDR = 4;
    public static final int L_INFORM = 5;
    public static final int L_CITY = 6;
    public static final int L_COUNTY = 7;
    public static final int L_STREET = 8;
    public static final int L_CUSTOMTYPE = 9;

    /**
     * Held weakly, so the fragment does not keep the activity from being collected; each use
     * re-reads it with get().
     */
    private WeakReference<Activity> wact;
    /**
     * Set only when the attached activity implements ChangeContentListener; otherwise it stays
     * null.
     */
    private ChangeContentListener listener;
    private View view;
    private TextView declare1_name_tv, declare1_customType_tv, declare1_code_tv,
            declare1_source_tv, declare1_city_tv, declare1_county_tv, declare1_street_tv, declare1_address_tv, declare1_mobile_name;
    private TextView declare1_name_text, declare1_customType_text,
            declare1_source_text, declare1_city_text, declare1_county_text, declare1_street_text, declare1_address_text;
    private EditText declare1_mobile_et;
    private TableRow declare1_name_tr, declare1_mobile_tr, declare1_customType_tr, declare1_source_tr, declare1_city_tr, declare1_county_tr, declare1_street_tr, declare1_address_tr;

    private DeclarePagesPresenter presenter;
    /**
     * The last non-empty list from updateList; update() indexes it with listener.getPos(), so it
     * must be the list the activity just showed.
     */
    private List<KeyValuePair> tempList;
    /**
     * Each pair's value is an id and its text is what the row shows; save() hands the city, county
     * and street pairs on as they are.
     */
    private KeyValuePair selectedCustomType, selectedInform, selectedCity,
            selectedCounty, selectedStreet;

    /**
     * 进行时的选择
     */
    public int selected = 0;

    /**
     * Clears four of the five pairs; selectedStreet keeps its field default of null.
     */
    public DeclarePage1Fragment() {
        selectedCustomType = null;
        selectedInform = null;
        selectedCity = null;
        selectedCounty = null;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        wact = new WeakReference<>(activity);
        if (activity instanceof ChangeContentListener) {
            listener = (ChangeContentListener) activity;
        }
    }

    @Override
    public void update() {
        // The type of this object depends on `selected`: a CommenCustomer for R_NAME2, a String
        // for R_NAME1 and R_ADDR, and unused by the list cases, which go by listener.getPos().
        Object obj = listener.getChange();
        switch (selected) {
            // The customer dialog's choice fills every field that initWithCus sets.
            case R_NAME2:
                CommenCustomer cus = (CommenCustomer) obj;
                initWithCus(cus);
                break;
            // Free-text name typed on the input screen.
            case R_NAME1:
                String name = (String) obj;
                declare1_name_tv.setText(name);
                break;
            case R_ADDR:
                declare1_address_tv.setText((String) obj);
                break;
            // A pick from the user list fetched by presenter.getUserList() decides how the name is
            // entered.
            case R_NAME:
                if (listener != null && tempList != null) {
                    KeyValuePair kp = tempList.get(listener.getPos());
                    if (kp != null) {
                        // The entry whose value is "0" means typing a custom name; any other entry
                        // opens the customer dialog.
                        if ("0".equals(kp.getValue())) {
                            // 自定义用户
                            selected = R_NAME1;
                            // The row's prompt text is not passed on as a name, so the input
                            // screen opens empty in that case.
                            String old = declare1_name_tv.getText().toString();
                            if (old.equals("请选择")) {
                                old = "";
                            }
                            Intent in = new Intent();
                            in.putExtra("inputBefore", old);
                            in.putExtra("inputContent", "用户姓名");
                            in.putExtra("inputMax", 100);
                            // Only CJK ideographs, ASCII letters, digits, hyphen and underscore
                            // are accepted, at least one character.
                            in.putExtra("inputRegex", "^[\u4e00-\u9fa5A-Za-z0-9-_]+$");
                            listener.startInputForResult(R_ADDR, in);
                        } else {
                            // The dialog's result comes back through a later update() call with
                            // this code set.
                            selected = R_NAME2;
                            CommenCustomerDialog dialog = new CommenCustomerDialog(getActivity(), getActivity());
                            dialog.show();
                        }
                    }
                }
                break;
            // The pick is stored even when null; the row text changes only for a non-null pair.
            case L_CUSTOMTYPE:
                if (listener != null && tempList != null) {
                    KeyValuePair kp = tempList.get(listener.getPos());
                    selectedCustomType = kp;
                    if (kp != null) {
                        declare1_customType_tv.setText(kp.getText());
                    }
                }
                break;
            case L_INFORM:
                if (listener != null && tempList != null) {
                    KeyValuePair kp = tempList.get(listener.getPos());
                    selectedInform = kp;
                    if (kp != null) {
                        declare1_source_tv.setText(kp.getText());
                    }
                }
                break;
            // A new city makes the earlier county and street picks stale, so both are reset below
            // whatever was picked.
            case L_CITY:
                if (listener != null && tempList != null) {
                    KeyValuePair kp = tempList.get(listener.getPos());
                    selectedCity = kp;
                    if (kp != null) {
                        declare1_city_tv.setText(kp.getText());
                    }
                }
                // 清空区县
                presenter.clearCounty(selectedCity);
                // The street is reset as well, because it depends on the county that was just
                // cleared.
                selectedCounty = null;
                selectedStreet = null;
                declare1_county_tv.setText("请选择");
                declare1_street_tv.setText("请选择");
                break;
            // A new county resets only the street; the city pick stays.
            case L_COUNTY:
                if (listener != null && tempList != null) {
                    KeyValuePair kp = tempList.get(listener.getPos());
                    selectedCounty = kp;
                    if (tempList != null) {
                        declare1_county_tv.setText(kp.getText());
                    }
                }
                // Clearing the street data for the new county also happens when no list was
                // available.
                presenter.clearStreet(selectedCounty);
                selectedStreet = null;
                declare1_street_tv.setText("请选择");
                break;
            case L_STREET:
                if (listener != null && tempList != null) {
                    KeyValuePair kp = tempList.get(listener.getPos());
                    selectedStreet = kp;
                    if (kp != null) {
                        declare1_street_tv.setText(kp.getText());
                    }
                }
                break;

        }
    }

    /**
     * Builds the pairs straight from the customer record; the information source has no id, so its
     * text serves as both value and text. For example, a source "Referral" becomes the pair
     * ("Referral", "Referral"). The customer type and code rows are left unchanged.
     */
    private void initWithCus(CommenCustomer cus) {
        if (cus == null) {
            return;
        }
        String name = cus.getName();
        String mobile = cus.getMobile();
        String source = cus.getInfoFrom();
        selectedInform = new KeyValuePair(source, source);
        String city = cus.getCity();
        selectedCity = new KeyValuePair(cus.getCityID(), city);
        String county = cus.getDistrict();
        selectedCounty = new KeyValuePair(cus.getDistrictID(), county);
        String street = cus.getTown();
        selectedStreet = new KeyValuePair(cus.getTownID(), street);
        final String address = cus.getAddress();

        // 1 姓名
        declare1_name_tv.setText(name);
        // 2 手机
        declare1_mobile_et.setText(mobile);
        // 4 信息来源
        declare1_source_tv.setText(selectedInform.getText());
        // 6 省市区
        declare1_city_tv.setText(city);
        declare1_county_tv.setText(county);
        declare1_street_tv.setText(street);
        // 7 详细地址
        declare1_address_tv.setText(address);
    }

    /**
     * Inflated without a parent; the root is kept in `view` because initView and initCustomNames
     * look all rows up from it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.pager_declare1, null);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The presenter is created only when the activity is still reachable; otherwise it stays
        // null.
        if (wact.get() != null) {
            presenter = new DeclarePagesPresenter(this, wact.get());
        }
    }

    @Override
    public void initView() {
        // Needs `view` from onCreateView, and fills every row, value and label field that the
        // listeners and save() use.
        declare1_name_tr = view.findViewById(R.id.declare1_name_tr);
        declare1_mobile_tr = view.findViewById(R.id.declare1_mobile_tr);
        declare1_customType_tr = view.findViewById(R.id.declare1_customType_tr);
        declare1_source_tr = view.findViewById(R.id.declare1_source_tr);
        declare1_city_tr = view.findViewById(R.id.declare1_city_tr);
        declare1_county_tr = view.findViewById(R.id.declare1_county_tr);
        declare1_street_tr = view.findViewById(R.id.declare1_street_tr);
        declare1_address_tr = view.findViewById(R.id.declare1_address_tr);

        declare1_name_tv = view.findViewById(R.id.declare1_name_tv);
        declare1_mobile_et = view.findViewById(R.id.declare1_mobile_et);
        declare1_customType_tv = view.findViewById(R.id.declare1_customType_tv);
        declare1_code_tv = view.findViewById(R.id.declare1_code_tv);
        declare1_source_tv = view.findViewById(R.id.declare1_source_tv);
        declare1_city_tv = view.findViewById(R.id.declare1_city_tv);
        declare1_county_tv = view.findViewById(R.id.declare1_county_tv);
        declare1_street_tv = view.findViewById(R.id.declare1_street_tv);
        declare1_address_tv = view.findViewById(R.id.declare1_address_tv);

        // The labels are renamed before rows are hidden; the two steps do not depend on each
        // other.
        initCustomNames();
        // The hidden rows come from the "addTaskHideItem" string in the "commentSet" preferences;
        // the default "" hides nothing.
        SharedPreferences sp = wact.get().getSharedPreferences("commentSet", Context.MODE_PRIVATE);
        String hideStr = sp.getString("addTaskHideItem", "");
        hideView(hideStr);
    }

    /**
     * Matching is by substring, so one stored string can hide several rows. For example, "手机,详细地址"
     * hides the mobile and address rows, and "省市区镇" hides the city, county and street rows
     * together.
     */
    private void hideView(String hideStr) {
        if (hideStr.contains("姓名")) declare1_name_tr.setVisibility(View.GONE);
        if (hideStr.contains("手机")) declare1_mobile_tr.setVisibility(View.GONE);
        if (hideStr.contains("客户类型")) declare1_customType_tr.setVisibility(View.GONE);
        if (hideStr.contains("信息来源")) declare1_source_tr.setVisibility(View.GONE);
        if (hideStr.contains("省市区镇")) {
            declare1_city_tr.setVisibility(View.GONE);
            declare1_county_tr.setVisibility(View.GONE);
            declare1_street_tr.setVisibility(View.GONE);
        }
        if (hideStr.contains("详细地址")) declare1_address_tr.setVisibility(View.GONE);
    }

    /**
     * Every label's layout text is swapped for its configured display name.
     */
    private void initCustomNames() {
        declare1_name_text = view.findViewById(R.id.declare1_name_text);
        declare1_mobile_name = view.findViewById(R.id.declare1_mobile_name);
        declare1_customType_text = view.findViewById(R.id.declare1_customType_text);
        declare1_source_text = view.findViewById(R.id.declare1_source_text);
        declare1_city_text = view.findViewById(R.id.declare1_city_text);
        declare1_county_text = view.findViewById(R.id.declare1_county_text);
        declare1_street_text = view.findViewById(R.id.declare1_street_text);
        declare1_address_text = view.findViewById(R.id.declare1_address_text);
        setCustomName(declare1_name_text);
        setCustomName(declare1_mobile_name);
        setCustomName(declare1_customType_text);
        setCustomName(declare1_source_text);
        setCustomName(declare1_city_text);
        setCustomName(declare1_county_text);
        setCustomName(declare1_street_text);
        setCustomName(declare1_address_text);
    }

    /**
     * The parameter shadows the `view` field, so the context is taken from this.view. The label's
     * current text is the key passed to CommonUtils.getCustomName.
     */
    private void setCustomName(TextView view) {
        String text = view.getText().toString();
        text = CommonUtils.getCustomName(this.view.getContext(), text);
        view.setText(text);
    }

    /**
     * The mobile row is registered too, but onClick has no case for its id, so a tap there falls
     * to default and clears the mobile field's focus.
     */
    @Override
    public void addListener() {
        declare1_name_tr.setOnClickListener(this);
        declare1_mobile_tr.setOnClickListener(this);
        declare1_customType_tr.setOnClickListener(this);
        declare1_source_tr.setOnClickListener(this);
        declare1_city_tr.setOnClickListener(this);
        declare1_county_tr.setOnClickListener(this);
        declare1_street_tr.setOnClickListener(this);
        declare1_address_tr.setOnClickListener(this);

        // Remembers the number when the field gains focus and queries only when it loses focus
        // with a different number. For example, entering with "138" and leaving with "1380" starts
        // one lookup, while leaving with "138" starts none.
        declare1_mobile_et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (v.getId() == R.id.declare1_mobile_et) {
                    final String nowNum = declare1_mobile_et.getText().toString();
                    if (hasFocus) {
                        declare1_mobile_text = nowNum;
                    } else {
                        if (!nowNum.equals(declare1_mobile_text)) {
                            queryCustomByPhone(nowNum);
                        }
                    }
                }
            }
        });
        // A tap on the page's background clears the mobile field's focus, which is what starts the
        // phone lookup.
        LinearLayout pager_declare1_layout = view.findViewById(R.id.pager_declare1_layout);
        pager_declare1_layout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each list row sets `selected` before its request, so that the later update() call can
        // read the result correctly.
        switch (v.getId()) {
            case R.id.declare1_name_tr: // 选买家
                selected = R_NAME;
                // The list comes back through updateList, and the user's pick through update()
                // with R_NAME.
                presenter.getUserList();
                break;
            case R.id.declare1_customType_tr: // 客户类型
                selected = L_CUSTOMTYPE;
                // The company id is read from the user stored for the activity, so no request is
                // made once the activity is gone.
                if (wact.get() == null) {
                    return;
                }
                presenter.getCustomType(DataClass.getUser(wact.get()).getCompanyID());
                break;
            case R.id.declare1_source_tr: // 信息来源
                selected = L_INFORM;
                if (wact.get() == null) {
                    return;
                }
                presenter.getInformSource(DataClass.getUser(wact.get()).getCompanyID());
                break;
            case R.id.declare1_city_tr: // 城市
                selected = L_CITY;
                if (wact.get() == null) {
                    return;
                }
                presenter.getCity(DataClass.getUser(wact.get()).getCompanyID());
                break;
            case R.id.declare1_county_tr: // 区县
                selected = L_COUNTY;
                if (wact.get() == null) {
                    return;
                }
                // The county list is looked up by the selected city's id, so a city must be chosen
                // first.
                if (selectedCity == null) {
                    Toast.makeText(wact.get(), "请先选择城市", Toast.LENGTH_SHORT).show();
                    return;
                }
                presenter.getCounty(DataClass.getUser(wact.get()).getCompanyID(), selectedCity.getValue());
                break;
            case R.id.declare1_street_tr: // 街道
                selected = L_STREET;
                if (wact.get() == null) {
                    return;
                }
                // The street list needs the county's id, which in turn needs a city, so both are
                // checked in that order.
                if (selectedCity == null) {
                    Toast.makeText(wact.get(), "请先选择城市", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (selectedCounty == null) {
                    Toast.makeText(wact.get(), "请先选择市/县/区", Toast.LENGTH_SHORT).show();
                    return;
                }
                presenter.getStreet(DataClass.getUser(wact.get()).getCompanyID(), selectedCounty.getValue());
                break;
            case R.id.declare1_address_tr: // 详细地址
                // The current address text is sent as the input's starting value, and the label
                // text is taken from the configured display name.
                selected = R_ADDR;
                Intent in = new Intent();
                in.putExtra("inputBefore", declare1_address_tv.getText());
                String content = CommonUtils.getCustomName(getContext(), "详细地址");
                in.putExtra("inputContent", content);
                in.putExtra("inputMax", 100);
                if (listener != null) {
                    listener.startInputForResult(R_ADDR, in);
                }
                break;
            // The background and any unlisted view only drop the mobile field's focus.
            case R.id.pager_declare1_layout:
                declare1_mobile_et.clearFocus();
                break;
            default:
                declare1_mobile_et.clearFocus();
                break;
        }
    }

    /**
     * Reads the shown texts rather than stored pairs for name, type, source and the location
     * names. For the city, county and street it stores the pairs. A pair that is still null is
     * replaced by ("-1", "") and kept in the field, so after a save those fields are no longer
     * null.
     */
    @Override
    public PageDatas save() {
        DeclarePage1Data data = new DeclarePage1Data();
        // 1 姓名
        String name = declare1_name_tv.getText().toString();
        // 2 手机
        String mobile = declare1_mobile_et.getText().toString();
        // 3 客户类型
        String customType = declare1_customType_tv.getText().toString();
        // 5 主表 code
        String code = declare1_code_tv.getText().toString();
        // 6 信息来源
        String source = declare1_source_tv.getText().toString();
        // 7 省市区镇
        String city = declare1_city_tv.getText().toString();
        String county = declare1_county_tv.getText().toString();
        String street = declare1_street_tv.getText().toString();
        // 8 详细地址
        String address = declare1_address_tv.getText().toString();

        // The prompt text 请选择 is sent as an empty string; mobile, code and address are sent
        // exactly as shown.
        if (name.equals("请选择")) {
            name = "";
        }
        if (customType.equals("请选择")) {
            customType = "";
        }
        if (source.equals("请选择")) {
            source = "";
        }
        if (city.equals("请选择")) {
            city = "";
        }
        if (county.equals("请选择")) {
            county = "";
        }
        if (street.equals("请选择")) {
            street = "";
        }
        data.setName(name);
        data.setMobile(mobile);
        data.setCustomType(customType);
        data.setCode(code);
        data.setInforFrom(source);
        // A city that was never chosen is saved as id "-1" with empty text.
        if (selectedCity == null) {
            this.selectedCity = new KeyValuePair("-1", "");
        }
        data.setCity(selectedCity);
        if (selectedCounty == null) {
            this.selectedCounty = new KeyValuePair("-1", "");
        }
        data.setCounty(selectedCounty);
        if (selectedStreet == null) {
            selectedStreet = new KeyValuePair("-1", "");
        }
        data.setStreet(selectedStreet);
        data.setAddress(address);
        return data;
    }

    @Override
    public void restore(PageDatas datas) {

    }

    @Override
    public void updateHeight() {

    }

    /**
     * A null list is reported as a network problem and an empty list as "no data"; in both cases
     * tempList keeps its earlier list and nothing is shown.
     */
    @Override
    public void updateList(List<KeyValuePair> list) {
        if (list == null) {
            Toast.makeText(wact.get(), "网络不给力，请稍后再试！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (list.size() == 0) {
            Toast.makeText(wact.get(), "暂时没数据哦！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Stored before the list is shown, so the position the activity reports later indexes this
        // same list.
        tempList = list;
        if (listener != null) {
            listener.startList(list);
        }
    }

    /**
     * Takes the location pairs from the buyer data and shows their texts; the information source
     * is set as text only, and selectedInform is left unchanged.
     */
    @Override
    public void setBuyerData(BuyerData buyerData) {
        declare1_name_tv.setText(buyerData.getName());
        declare1_source_tv.setText(buyerData.getInform());
        selectedCity = buyerData.getCityPair();
        selectedCounty = buyerData.getCountyPair();
        selectedStreet = buyerData.getStreetPair();
        declare1_city_tv.setText(selectedCity.getText());
        declare1_county_tv.setText(selectedCounty.getText());
        declare1_street_tv.setText(selectedStreet.getText());
        declare1_address_tv.setText(buyerData.getAddress());
    }

    @Override
    public void showGrid() {

    }

    @Override
    public void hideGrid() {

    }

    /**
     * The mobile number captured when the field last gained focus; the focus listener compares
     * against it.
     */
    private String declare1_mobile_text;

    /**
     * An empty number is not looked up, so clearing the field leaves the rest of the form
     * untouched.
     */
    private void queryCustomByPhone(final String mobile) {
        if (TextUtils.isEmpty(mobile)) {
            return;
        }
        // Uri.encode escapes the typed number so that it cannot break the query string.
        String url = HttpRequestURL.URL1 + DataClass.getUser(getContext()).getHostNum()
                + HttpRequestURL.URL2 + "api.ashx?action=getlatetask&phone=" + Uri.encode(mobile)
                + "&comid=" + DataClass.getUser(getContext()).getCompanyID();
        Log.d("DeclarePage1Fragment", "queryCustomByPhone: url=" + url);
        // OkHttp runs these callbacks on a background thread, so any view change must be posted to
        // the UI thread.
        HttpUtil.sendRequestByOkhttp(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed request is only logged; the form keeps what it shows.
                Log.d("DeclarePage1Fragment", "onFailure: 查询失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body can be read only once, so it is kept in `res` for the checks below.
                final String res = response.body().string();
                if (TextUtils.isEmpty(res)) {
                    return;
                }
                // The server answers "{}" when it finds no task for the phone; that case changes
                // nothing.
                if (res.equals("{}")) {
                    Log.d("DeclarePage1Fragment", "onResponse: 查找不到结果");
                } else {
                    try {
                        // getString throws JSONException when any of the five keys is missing, so
                        // a partial reply updates no field.
                        JSONObject obj = new JSONObject(res);
                        final String name = obj.getString("Name");
                        final String city = obj.getString("City");
                        final String district = obj.getString("District");
                        final String town = obj.getString("Town");
                        final String address = obj.getString("Address");
                        // A fragment that was detached while the request ran has no activity, and
                        // the reply is dropped.
                        Activity act = getActivity();
                        if (act == null) {
                            return;
                        }
                        act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Only the name and location rows are filled; the mobile, customer
                                // type and source rows keep their values.
                                declare1_name_tv.setText(name);
                                // The lookup gives names without ids, so the saved pairs carry
                                // the shown names under the unknown id "-1".
                                selectedCity = new KeyValuePair("-1", city);
                                selectedCounty = new KeyValuePair("-1", district);
                                selectedStreet = new KeyValuePair("-1", town);
                                declare1_city_tv.setText(city);
                                declare1_county_tv.setText(district);
                                declare1_street_tv.setText(town);
                                declare1_address_tv.setText(address);
                            }
                        });
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
