/*
 * Screen for entering the outcome of one task: it prefills the bill number from the launching
 * intent, takes an enter state from a radio group and a settle code from a dialog list, and posts
 * all of it to the server. initData seeds settleList with a manual-entry item at index 0, then
 * appends codes fetched from the server in a callback, so a dialog built on a tap shows whatever
 * codes had arrived by then. The dialog reports the chosen index back through setMoreSelect. That
 * either fills the settle field or, for index 0, stops the field from opening the dialog again.
 * taskSubmit reads the field values at click time and closes the screen only when the server
 * answers with ret "1".
 */
package com.jalvilio.vkadvanced;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.base.BaseActivity;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.dial.EnterstateDialog;
import com.jalvilio.vkadvanced.util.CommonUtils;
import com.jalvilio.vkadvanced.util.HttpUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InputTaskActivity extends BaseActivity implements View.OnClickListener, EnterstateDialog.PopListener {

    /**
     * Replaced by the "task_id" extra in initData and sent as the "taskid" form field.
     */
    private String task_id = "";
    private EditText input_settle_id_et,input_mark_et,input_express_id_et;
    private RadioGroup input_state;
    private Button input_cancel,input_submit;
    private TextView input_express_id_text;
    private ImageView input_home_iv;
    /**
     * 1 for input_yes and 0 for input_no; it starts at 1, so a submit that never touches the radio
     * group sends "1".
     */
    private int enterstate = 1;
    private String bill_code = "";
    /**
     * Stays -1 until setMoreSelect receives an index inside the list bounds.
     */
    private int select_settle = -1;
    /**
     * Cleared when the manual-entry item is picked; nothing shown sets it back to true, so from
     * then on the settle field only takes typed text.
     */
    private boolean isDialog = true;
    /**
     * Index 0 holds the manual-entry item and server codes follow from index 1, which is what
     * setMoreSelect relies on.
     */
    private List<String> settleList;

    @Override
    protected boolean isImmersiveStatusBar() {
        return false;
    }

    /**
     * Views must be found before initData writes the bill number into input_express_id_et;
     * listeners are attached last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_task);
        initView();
        initData();
        addListener();
    }



    private void initView() {
        input_home_iv = findViewById(R.id.input_home_iv);
        input_state = findViewById(R.id.input_state);
        input_express_id_text = findViewById(R.id.input_express_id_text);
        input_express_id_et = findViewById(R.id.input_express_id_et);
        input_settle_id_et = findViewById(R.id.input_settle_id_et);
        input_mark_et = findViewById(R.id.input_mark_et);
        input_submit = findViewById(R.id.input_submit);
        input_cancel = findViewById(R.id.input_cancel);


        // The label passes through CommonUtils.getCustomName with the default label text as input.
        input_express_id_text.setText(CommonUtils.getCustomName(this,"单据号码："));

    }

    private void initData() {
        // Seeded before the request starts, so the manual-entry item sits at index 0 however soon
        // the response arrives.
        settleList = new ArrayList<>();
        settleList.add("手动输入");
        getSettleCodeList();

        Intent intent = getIntent();
        if (intent != null) {
            // getStringExtra returns null when an extra is absent, so these fields can become null
            // instead of keeping their "" defaults.
            task_id = intent.getStringExtra("task_id");
            bill_code = intent.getStringExtra("bill_code");
        }
        input_express_id_et.setText(bill_code);

    }

    private void addListener() {
        input_home_iv.setOnClickListener(this);
        input_submit.setOnClickListener(this);
        input_cancel.setOnClickListener(this);
        input_settle_id_et.setOnClickListener(this);
        input_state.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Checked ids other than the two options leave enterstate unchanged.
                switch (checkedId) {
                    case R.id.input_yes:
                        enterstate = 1;
                        break;
                    case R.id.input_no:
                        enterstate = 0;
                        break;
                    default:break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Home icon and cancel both close the screen without submitting.
            case R.id.input_home_iv:
            case R.id.input_cancel:
                this.finish();
                break;
            case R.id.input_submit:
                taskSubmit();
                break;
            case R.id.input_settle_id_et:
                if (isDialog == false)return;
                //展示结算方式的列表！
                String[] ss = new String[settleList.size()];
                for (int i = 0; i < settleList.size(); i++) {
                    ss[i] = settleList.get(i);
                }
                // This activity is passed as the PopListener, and the user's choice comes back
                // through setMoreSelect.
                new EnterstateDialog(ss).create(InputTaskActivity.this);
                break;
            default:
                break;
        }
    }

    private void getSettleCodeList() {
        // The URL joins URL1, the user's host number, URL2 and the endpoint with the company ID.
        // The body is expected to be a JSON array of objects that each carry "SettleCode".
        HttpUtil.sendRequestByOkhttp(HttpRequestURL.URL1+ DataClass.getUser(InputTaskActivity.this).getHostNum()+HttpRequestURL.URL2+"Common.ashx?action=getSettleCode&comid="+DataClass.getUser(InputTaskActivity.this).getCompanyID(), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.d("InputTaskActivity", "onFailure: 获取结算单号请求失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.d("InputTaskActivity", "onFailure: 获取结算单号请求成功");
                // For example, [{"SettleCode":"A1"},{"SettleCode":"B2"}] leaves settleList as
                // [manual entry, A1, B2].
                final String result = response.body().string();
                try {
                    JSONArray array = new JSONArray(result);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        final String str = obj.getString("SettleCode");
                        settleList.add(str);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    private void taskSubmit() {
        // Field values are read when submit is pressed, so edits to the prefilled bill number or
        // the settle code are what get sent.
        HttpUtil.sendPostByOkhttp(HttpRequestURL.URL1+ DataClass.getUser(InputTaskActivity.this).getHostNum()+HttpRequestURL.URL2+ "api.ashx?action=taskEnter",
                new FormBody.Builder().add("uid", DataClass.getUser(InputTaskActivity.this).getID())
                        .add("taskid", task_id)
                        .add("enterstate", String.valueOf(enterstate))
                        .add("billcode", input_express_id_et.getText().toString())
                        .add("settlecode", input_settle_id_et.getText().toString())
                        .add("reason", input_mark_et.getText().toString())
                        .build(), new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.d("InputTaskActivity", "onFailure: 工单录入请求失败");
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        Log.d("InputTaskActivity", "onFailure: 工单录入请求成功");
                        final String result = response.body().string();
                        // An empty body shows a toast; parsing the empty string then throws
                        // JSONException, which the catch below logs.
                        if (result.equals("")) showToast("请求出错");
                        try {
                            JSONObject obj = new JSONObject(result);
                            // Both "ret" and "msg" are required; if either is missing, getString
                            // throws and the user sees no message.
                            final String ret = obj.getString("ret");
                            final String msg = obj.getString("msg");
                            // The UI work runs on the main thread: msg is always shown, and the
                            // screen closes only for ret "1".
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showToast(msg);
                                    if (ret.equals("1")) {
                                        finish();
                                    }
                                }
                            });
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public View getPopView() {
        // Hands the settle-code field to EnterstateDialog through the PopListener interface.
        return input_settle_id_et;
    }

    @Override
    public void setMoreSelect(int position) {
        // Out-of-range positions are ignored; with the list [manual, A1, B2], position 3 does
        // nothing.
        if (position <0 || position>=settleList.size())return;
        select_settle = position;
        // Index 0 leaves the field text as it is for typing. Any other index copies its code, so
        // position 2 in [manual, A1, B2] sets "B2".
        if (position == 0) {
            isDialog = false; //手动输入
        } else {
            input_settle_id_et.setText(settleList.get(position));
        }

    }
}
