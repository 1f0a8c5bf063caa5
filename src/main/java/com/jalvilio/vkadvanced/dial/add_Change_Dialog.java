/*
 * Lets the user transfer a quantity of a stocked part into a change order. The count starts at 1
 * and the minus and plus buttons keep it a whole number, floored at 1 and held below the part's
 * remaining stock. Submit checks the typed count, shows a spinner and calls AddChangeProductDao on
 * a worker thread. The worker reports success through a Bundle message to hander3, which runs on
 * the thread that built the dialog. hander3 closes the spinner, toasts the result, asks the
 * listener to refresh on success and dismisses the dialog. addProduct is shared state: the worker
 * writes it and the handler reads it.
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
import com.jalvilio.vkadvanced.bean.AddChangeOrder;
import com.jalvilio.vkadvanced.bean.AddChangeProduct;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.StorageProduct;
import com.jalvilio.vkadvanced.dao.AddChangeProductDao;
import com.jalvilio.vkadvanced.inter.IDialogListener;
import com.jalvilio.vkadvanced.util.CheckInputUtil;

import java.io.IOException;

/**
 * 配件调拨Dialog
 */
@SuppressLint("HandlerLeak")
public class add_Change_Dialog extends Dialog implements android.view.View.OnClickListener {
    Button btnReduce, btnAdd, btnSubmit;
    EditText txtRemark, txtCount;
    ProgressDialog progressDialog = null;
    private TextView product_nameTv, sellCountTv;
    private Context context;
    StorageProduct product;
    AddChangeOrder order;
    IDialogListener listener;
    /**
     * Set by the worker thread and read in hander3; if it is null after a successful call, there
     * is no success toast and no refresh.
     */
    AddChangeProduct addProduct = null;
    /**
     * Cap for the plus button, parsed from the product's remaining count; for example "5" gives
     * 5.0, and a non-numeric value gives 0, which blocks increments.
     */
    double max;

    public add_Change_Dialog(Context context, StorageProduct product, AddChangeOrder order, IDialogListener listener) {
        super(context);
        this.context = context;
        this.product = product;
        this.order = order;
        this.listener = listener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.addchange_list_item, null);
        setContentView(view);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // 获取屏幕的高与宽
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        int windowWidth = ((Activity) context).getWindowManager()
                .getDefaultDisplay().getWidth();

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                windowWidth * 90 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        btnReduce = (Button) findViewById(R.id.btnReduce);
        btnAdd = (Button) findViewById(R.id.btnAdd);
        btnSubmit = (Button) findViewById(R.id.changelist_sumbitBtn);
        txtCount = (EditText) findViewById(R.id.changelist_changecountEt);
        // The count starts at 1, so one tap of plus or minus works without any typing.
        txtCount.setText("1");
        txtRemark = (EditText) findViewById(R.id.changelist_remarkEt);
        txtRemark.setText("");
        product_nameTv = (TextView) findViewById(R.id.changelist_name);
        sellCountTv = (TextView) findViewById(R.id.changelist_sellcountShow);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("提示信息");
        progressDialog.setMessage("正在加载...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        btnReduce.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        product_nameTv.setText(product.getName());
        sellCountTv.setText("最多：" + product.getCountLeave());
        String countLeave = product.getCountLeave();
        // The format check stops parseDouble from throwing a NumberFormatException on bad stock
        // text.
        if (CheckInputUtil.isDoubleNum(countLeave)) {
            max = Double.parseDouble(countLeave);
        } else {
            max = 0;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnReduce:
                String countStr = txtCount.getText().toString();
                if (!CheckInputUtil.isDoubleNum(countStr)) {
                    Toast.makeText(context, "您输入的数量格式不正确！", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                double count = Double.parseDouble(countStr);
                // Truncates and then decrements, with a floor at 1. For example, "3.7" becomes 2.7
                // and shows "2", while "1.5" shows "1".
                if ((int) count > 1) {
                    count--;
                }
                txtCount.setText(String.valueOf((int)count));

                break;
            case R.id.btnAdd:
                String countStr1 = txtCount.getText().toString();
                if (!CheckInputUtil.isDoubleNum(countStr1)) {
                    Toast.makeText(context, "您输入的数量格式不正确！", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                double count1 = Double.parseDouble(countStr1);
                // Increments only while below max. For example, with max 5, "2.5" becomes 3 and
                // "5" stays 5; the shown value is always truncated to an int.
                if (count1 < max) {
                    count1 = (int) count1 + 1;
                }
                txtCount.setText(String.valueOf((int)count1));
                break;
            case R.id.changelist_sumbitBtn:
                String countSumStr = txtCount.getText().toString();
                if (!CheckInputUtil.isDoubleNum(countSumStr)) {
                    Toast.makeText(context, "您输入的数量格式不正确！", Toast.LENGTH_SHORT)
                            .show();
                    return;
                }
                double countSum = Double.parseDouble(countSumStr);
                // Only positivity is checked here; the typed value, fractions included, is passed
                // as is.
                if (product != null && countSum > 0) {
                    addChange(countSum, txtRemark.getText().toString());
                } else {
                    Toast.makeText(getContext(), "配件调拨失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    private void addChange(final double count, final String remark) {
        // The spinner opens before the worker starts; hander3 or dismiss() closes it.
        progressDialog.show();
        new Thread() {
            // Stays true unless an IOException or a runtime exception occurs; a message is sent
            // either way, so the spinner is dismissed.
            boolean start = true;
            // The message is obtained when the anonymous thread is constructed, on the calling
            // thread, before run begins.
            Message message = hander3.obtainMessage();
            Bundle bund = new Bundle();

            public void run() {
                try {
                    AddChangeProductDao acpd = new AddChangeProductDao();
                    // IDs are parsed as ints; a non-numeric ID throws NumberFormatException, which
                    // is reported as a failure.
                    int pid = Integer.valueOf(product.getID());
                    int aid = Integer.valueOf(order.getID());
                    addProduct = acpd.addChangeProduct(DataClass.getUser(context.getApplicationContext()), pid, aid, count, remark);
                } catch (IOException e) {
                    start = false;
                } catch (RuntimeException e) {
                    start = false;
                }
                bund.putBoolean("start", start);
                message.setData(bund);
                hander3.sendMessage(message);
            }

            ;
        }.start();
    }

    /**
     * Built with no Looper argument during construction, so it is bound to the constructing
     * thread's looper. That lets handleMessage show toasts and touch the dialog.
     */
    Handler hander3 = new Handler() {
        public void handleMessage(Message msg) {
            boolean b = msg.getData().getBoolean("start");
            if (null != progressDialog && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (b) {
                // On success, the toast and the listener refresh both depend on the DAO returning
                // a record.
                if (null != addProduct) {
                    Toast.makeText(getContext(), "配件[ " + product.getName() + " ]调拨完成", Toast.LENGTH_LONG).show();
                    listener.refreshPriorityUI();
                }
            } else {
                Toast.makeText(getContext(), "配件调拨失败", Toast.LENGTH_SHORT).show();
            }
            // The dialog closes after every result, success or failure.
            dismiss();
        }
    };

    @Override
    public void dismiss() {
        // Also closes the spinner, so dismissing the dialog (for example by touching outside it)
        // while a transfer runs does not leave the spinner open.
        super.dismiss();
        if (null != progressDialog && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
