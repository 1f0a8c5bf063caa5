/*
 * Shows one SearchWcPart in a dialog where the user picks a quantity and a remark, then submits
 * them through WarehouseChangeDao. The constructor inflates the layout, finds the views, wires the
 * three buttons, builds the progress dialog and calls setValues, which reads the upper bound max
 * from the part. The minus and plus buttons step the typed count by whole numbers. Submit checks
 * the count against 0 and max, then addwcProduct runs the DAO call on a worker thread and posts a
 * Bundle to MyHandler. MyHandler hides the progress dialog, shows a toast, calls
 * listener.refreshUI only when ret is "1", and closes the dialog in every case.
 */
package com.jalvilio.vkadvanced.dial;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.SearchWcPart;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dao.WarehouseChangeDao;
import com.jalvilio.vkadvanced.inter.IPartsSearchDialogListener;
import com.jalvilio.vkadvanced.util.CheckInputUtil;

import java.io.IOException;

public class Parts_wc_Detail_Dialog extends Dialog implements View.OnClickListener {

    private Context context;
    String wareChangeId;
    WarehouseChangeDao dao;
    SearchWcPart wcPart;
    IPartsSearchDialogListener listener;
    /**
     * Upper bound for the count, set in setValues from wcPart.getCountLeave(). It is 0 when that
     * value does not parse as a number, and then submit rejects every count.
     */
    double max;

    TextView mostCountTv;
    Button btnReduce, btnAdd, btnSumbit;
    EditText txtCount, txtRemark;
    TextView partNameTv;
    /**
     * 定义进度条
     */
    ProgressDialog progressDialog = null;

    /**
     * Receives the worker thread's result and handles it on the thread that created the dialog, so
     * the views and toasts are touched there.
     */
    private MyHandler myHandler;

    @SuppressLint("WrongConstant")
    public Parts_wc_Detail_Dialog(Context context, SearchWcPart wcPart, IPartsSearchDialogListener listener, String wareChangeId) {
        super(context);
        this.context = context;
        this.wcPart = wcPart;
        this.listener = listener;
        this.wareChangeId = wareChangeId;
        // A window feature must be requested before setContentView, so this call has to come
        // before the layout is inflated and set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        //实例化出商品明细的布局
        View contentView = View.inflate(context, R.layout.dialog_wc_detail_part, null);
        setContentView(contentView);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        DisplayMetrics display = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(display);
        int width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(width * 90 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialogWindow.setAttributes(lp);

        //获取数据类,并把按钮设置监听
        this.setCanceledOnTouchOutside(true);
        dao = WarehouseChangeDao.getInstance(context);
        myHandler = new MyHandler(this);

        //获取组件
        mostCountTv = (TextView) findViewById(R.id.wc_part_mostCount);
        btnReduce = (Button) findViewById(R.id.btnReduce);
        btnAdd = (Button) findViewById(R.id.btnAdd);
        btnSumbit = (Button) findViewById(R.id.wc_part_sumbitBtn);
        txtCount = (EditText) findViewById(R.id.wc_part_count_et);
        partNameTv = (TextView) findViewById(R.id.wc_part_name);
        txtRemark = (EditText) findViewById(R.id.wc_part_remark_et);


        //设置事件
        btnReduce.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        btnSumbit.setOnClickListener(this);

        // The progress dialog is built once and is not cancelable, so the user cannot back out
        // while the request runs. It is shown in addwcProduct and hidden by MyHandler through
        // progressDialogDismiss.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("提示信息");
        progressDialog.setMessage("正在加载...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // Runs last because it writes into the views found above.
        setValues();
    }


    /**
     * 设置页面的值和监听
     */
    private void setValues() {
        // The remaining count is turned into a string and validated before parsing. For example, a
        // value of 5 gives "5", then 5.0, and the label reads "最多：5.0" because max is a double.
        String max = String.valueOf(wcPart.getCountLeave());
        if (CheckInputUtil.isDoubleNum(max)) {
            this.max = Double.parseDouble(max);
        } else {
            this.max = 0;
        }
        partNameTv.setText(wcPart.getPartDetail().getName());
        mostCountTv.setText("最多：" + this.max);
        // The count starts at 1 even when max is 0; submit checks the typed count against max.
        txtCount.setText("1");
        txtRemark.setText("");
    }


    /**
     * 点击事件的处理
     *
     * @param v 被点击的控件
     */
    @Override
    public void onClick(View v) {
        String num = "";
        switch (v.getId()) {
            //减法
            case R.id.btnReduce:
                num = txtCount.getText().toString();
                if (!CheckInputUtil.isDoubleNum(num)) {
                    Toast.makeText(context, "您输入的数量格式不正确！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The typed value is truncated to an int and decremented only when that int is
                // above 1. "3.7" becomes 2. "1.5" keeps count at 1.5 but is shown as "1". "0"
                // stays "0", because this button never raises the value.
                double count = Double.parseDouble(num);
                if ((int) count > 1) {
                    count = (int) count - 1;
                } else {
                    count = count;
                }
                txtCount.setText(String.valueOf((int) count));
                break;
            case R.id.btnAdd:
                num = txtCount.getText().toString();
                if (!CheckInputUtil.isDoubleNum(num)) {
                    Toast.makeText(context, "您输入的数量格式不正确！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The untruncated value is compared with max before adding. With max 5.0, "4.5"
                // becomes 5 and "5" is left unchanged.
                count = Double.parseDouble(num);
                if (count < max) {
                    count = (int) count + 1;
                }
                txtCount.setText(String.valueOf((int) count));
                break;
            case R.id.wc_part_sumbitBtn:
                num = txtCount.getText().toString();
                // The number format is checked first, then the count must be above zero and at
                // most max.
                if (!CheckInputUtil.isDoubleNum(num)) {
                    Toast.makeText(context, "您输入的数量格式不正确！", Toast.LENGTH_SHORT).show();
                    return;
                }
                double submitCount = Double.parseDouble(num);
                // With max 5.0, "0" and "5.5" are rejected and "5" passes. A max of 0 rejects
                // every count.
                if (submitCount <= 0 || submitCount > max) {
                    Toast.makeText(context, "数量必须大于0且不超过" + max, Toast.LENGTH_SHORT).show();
                    return;
                }
                String remark = txtRemark.getText().toString();
                // The count is sent exactly as typed, so "3.0" goes out as "3.0" and not as a
                // parsed number.
                addwcProduct(num, remark);
                break;
            default:
                break;
        }
    }

    /**
     * 提交调拨配件
     *
     * @param num    数量
     * @param remark 备注
     */
    private void addwcProduct(String num, String remark) {
        //添加进度条
        progressDialog.show();
        // The Message is obtained when the thread object is constructed, on the calling thread.
        // state starts as true and only an IOException sets it to false.
        new Thread() {
            Message message = myHandler.obtainMessage();
            Bundle bund = new Bundle();
            boolean state = true;

            @Override
            public void run() {
                VerificationModel ver = null;
                try {
                    // ver stays null if the call throws. It may also come back null from the DAO;
                    // MyHandler treats both cases as a communication error.
                    ver = dao.addWarehouseChangeWares(DataClass.getUser(context), wareChangeId, wcPart, num, remark);
                } catch (IOException e) {
                    state = false;
                }
                bund.putBoolean("state", state);
                bund.putSerializable("ver", ver);
                message.setData(bund);
                // Hands the Bundle, holding "state" and "ver", back to MyHandler for the UI work.
                myHandler.sendMessage(message);
            }
        }.start();
    }


    /**
     * 显示提示的信息
     *
     * @param msg 提示内容
     */
    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 关闭进度条
     */
    private void progressDialogDismiss() {
        // The checks make the call do nothing when the progress dialog was never shown or is
        // already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }


    /**
     * 自定义消息处理类
     */
    private static class MyHandler extends Handler {
        /**
         * The dialog whose views, listener and progress dialog the handler drives.
         */
        private Parts_wc_Detail_Dialog dialog;

        //构造函数，传进当前页面
        private MyHandler(Parts_wc_Detail_Dialog dialog) {
            this.dialog = dialog;
        }

        /**
         * 重写HandleMessage方法
         *
         * @param msg 收到的消息
         */
        @Override
        public void handleMessage(Message msg) {
            //获取消息中的数据
            super.handleMessage(msg);
            Bundle data = msg.getData();
            // false means the DAO call threw an IOException.
            boolean state = data.getBoolean("state");
            //关闭进度条
            dialog.progressDialogDismiss();
            //如果成功
            if (state) {
                VerificationModel ver = (VerificationModel) data.getSerializable("ver");
                if (ver == null) {
                    dialog.showToast("网络通讯出现异常请稍后再尝试");
                } else {
                    // Only ret "1" counts as success and triggers listener.refreshUI. Any other
                    // ret just shows the server's msg.
                    if ("1".equals(ver.getRet())) {
                        dialog.showToast(ver.getMsg());
                        dialog.listener.refreshUI();
                    } else {
                        dialog.showToast(ver.getMsg());
                    }
                }
            } else {
                dialog.showToast("网络通讯出现异常请稍后再尝试");
            }
            // The dialog closes after success and after failure alike, so a retry needs a fresh
            // dialog.
            dialog.dismiss();
        }
    }
}
