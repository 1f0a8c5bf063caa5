/*
 * Shows the signed-in user's mall orders in a vertical RecyclerView, with a home button that
 * closes the screen. onCreate runs initView, initData and addListener in that order. initData
 * wires an adapter to one shared list and then starts a single request for page 1. The response is
 * parsed on the callback into a temporary list, one StoreTask per array item with one nested
 * StoreOrder each. Only then, inside runOnUiThread, are the rows appended to the shared list and
 * the adapter notified.
 */
package com.jalvilio.vkadvanced;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.adapter.StoreTaskAdapter;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.StoreOrder;
import com.jalvilio.vkadvanced.bean.StoreTask;
import com.jalvilio.vkadvanced.util.HttpUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreTaskActivity extends BaseActivity {

    private final String TAG = "StoreTaskActivity";
    private ImageView store_task_home;
    private RecyclerView store_task_list;
    private List<StoreTask> storeTaskList;
    private StoreTaskAdapter adapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The two lookups in initView must come before initData and addListener, since both use
        // the views it finds.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_task);
        initView();
        initData();
        addListener();
    }

    private void initView() {
        store_task_home = findViewById(R.id.store_task_home);
        store_task_list = findViewById(R.id.store_task_list);
    }

    private void initData() {
        // The adapter keeps this list instance, so rows must be added to this same list. Replacing
        // the field with a new list would leave the adapter showing the old one.
        storeTaskList = new ArrayList<>();
        adapter = new StoreTaskAdapter(storeTaskList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        store_task_list.setLayoutManager(manager);
        store_task_list.setAdapter(adapter);
        // Runs once per onCreate. Calling it again would append a second copy of the rows, because
        // nothing clears storeTaskList.
        getStoreTaskList();
    }

    private void addListener() {
        store_task_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 获取商城订单
     */
    private void getStoreTaskList() {
        String url = HttpRequestURL.URL1 + DataClass.getUser(this).getHostNum() +
                ".orderhost.example/forAppMall/mall/shopApi.ashx?action=getOrderList&uid=" + DataClass.getUser(this).getID() + "&page=1";
        HttpUtil.sendRequestByOkhttp(url, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d(TAG, "onFailure: 查询商城订单失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d(TAG, "onResponse: 查询商城订单成功");
                String responseText = response.body().string();
                // With an empty body, nothing is posted to the UI thread and the list keeps its
                // current contents.
                if (TextUtils.isEmpty(responseText)) {
                    return;
                }
                final List<StoreTask> parsedList = new ArrayList<>();
                try {
                    JSONObject listObject = new JSONObject(responseText);
                    // Reading "list" with getString and parsing it again accepts the field whether
                    // it holds a JSON array or a string containing one.
                    String list = listObject.getString("list");
                    // The value is discarded, but the call still requires a numeric "pages" key.
                    // Without it, a JSONException ends parsing before any row is read.
                    listObject.getInt("pages");
                    JSONArray listArray = new JSONArray(list);
                    for (int i = 0; i < listArray.length(); i++) {
                        JSONObject task = listArray.getJSONObject(i);
                        StoreTask storeTask = new StoreTask();
                        // Every getInt, getString or getDouble throws if its key is missing or has
                        // the wrong type, which abandons the rest of the array.
                        storeTask.setID(task.getInt("ID"));
                        storeTask.setCompanyID(task.getInt("CompanyID"));
                        storeTask.setBuyerID(task.getInt("BuyerID"));
                        storeTask.setBuyerName(task.getString("BuyerName"));
                        storeTask.setBuyerMessage(task.getString("BuyerMessage"));
                        storeTask.setTotalFee(task.getDouble("TotalFee"));
                        storeTask.setReceiverName(task.getString("ReceiverName"));
                        storeTask.setReceiverProvinceID(task.getString("ReceiverProvinceID"));
                        storeTask.setReceiverProvince(task.getString("ReceiverProvince"));
                        storeTask.setReceiverCityID(task.getString("ReceiverCityID"));
                        storeTask.setReceiverCity(task.getString("ReceiverCity"));
                        storeTask.setReceiverDistrictID(task.getString("ReceiverDistrictID"));
                        storeTask.setReceiverDistrict(task.getString("ReceiverDistrict"));
                        storeTask.setReceiverTownID(task.getString("ReceiverTownID"));
                        storeTask.setReceiverTown(task.getString("ReceiverTown"));
                        storeTask.setReceiverAddress(task.getString("ReceiverAddress"));
                        storeTask.setReceiverMobile(task.getString("ReceiverMobile"));
                        storeTask.setAddTime(task.getString("AddTime"));
                        storeTask.setModifiedTime(task.getString("ModifiedTime"));
                        storeTask.setEndTime(task.getString("EndTime"));
                        storeTask.setExpressFee(task.getDouble("ExpressFee"));
                        storeTask.setExpressCompany(task.getString("ExpressCompany"));
                        storeTask.setExpressCode(task.getString("ExpressCode"));
                        storeTask.setConsignTime(task.getString("ConsignTime"));
                        storeTask.setState(task.getInt("State"));
                        storeTask.setPayFee(task.getDouble("PayFee"));
                        storeTask.setPayTime(task.getString("PayTime"));
                        storeTask.setPayMent(task.getInt("PayMent"));
                        storeTask.setCallTime(task.getString("CallTime"));
                        storeTask.setSupplierID(task.getInt("SupplierID"));
                        storeTask.setRemark(task.getString("Remark"));
                        storeTask.setTradePrice(task.getDouble("TradePrice"));
                        storeTask.setExpressFeeDesc(task.getString("ExpressFeeDesc"));
                        storeTask.setIsSendWechat(task.getInt("IsSendWechat"));
                        storeTask.setOutTradeNo(task.getString("OutTradeNo"));
                        storeTask.setStateStr(task.getString("StateStr"));
                        storeTask.setPayResult(task.getInt("PayResult"));
                        storeTask.setPayWay(task.getString("PayWay"));
                        storeTask.setStateLink(task.getString("StateLink"));
                        storeTask.setSupplierStateLink(task.getString("SupplierStateLink"));
                        storeTask.setCompanyName(task.getString("CompanyName"));
                        storeTask.setReceiverAddressStr(task.getString("ReceiverAddressStr"));

                        // "Order" is read as a single object, so each task carries exactly one
                        // StoreOrder, even if the server groups several products under a trade.
                        String order = task.getString("Order");
                        JSONObject orderObject = new JSONObject(order);
                        StoreOrder storeOrder = new StoreOrder();
                        storeOrder.setID(orderObject.getInt("ID"));
                        storeOrder.setTradeID(orderObject.getInt("TradeID"));
                        storeOrder.setProductID(orderObject.getInt("ProductID"));
                        storeOrder.setProductName(orderObject.getString("ProductName"));
                        storeOrder.setCount(orderObject.getInt("Count"));
                        storeOrder.setPrice(orderObject.getDouble("Price"));
                        storeOrder.setAddTime(orderObject.getString("AddTime"));

                        storeTask.setOrder(storeOrder);

                        // Rows are collected here and handed to the adapter's list on the UI thread.
                        parsedList.add(storeTask);
                    }
                } catch (JSONException e) {
                    // Rows parsed before the failure are kept. For example, if item 3 of 5 lacks
                    // "PayWay", items 0–2 are still shown and items 3–4 are lost.
                    e.printStackTrace();
                }
                // The list and the adapter are touched only here, so all changes to the adapter's
                // data happen on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        storeTaskList.addAll(parsedList);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @Override
    protected boolean isImmersiveStatusBar() {
        // Returns false to the base class's hook.
        return false;
    }
}
