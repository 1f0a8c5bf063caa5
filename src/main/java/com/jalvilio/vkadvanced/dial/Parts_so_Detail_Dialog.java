/*
 * Shows a dialog where the user sets a quantity, sell price and remark for one part and adds it to
 * a sell order. The constructor inflates the layout, finds the views and fills them from the
 * SearchSoPart: the remaining count becomes the maximum, the price is shown with two decimals and
 * the quantity starts at 1. The plus and minus buttons step the quantity in whole units. Submit
 * shows a spinner and calls SellOrderDao.addSellWares on a worker thread, which posts a Bundle to
 * MyHandler. The handler closes the spinner, shows the server message, calls refreshUI on success
 * and closes the dialog.
 */
package com.jalvilio.vkadvanced.dial;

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
import com.jalvilio.vkadvanced.bean.SearchSoPart;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dao.SellOrderDao;
import com.jalvilio.vkadvanced.inter.IPartsSearchDialogListener;
import com.jalvilio.vkadvanced.util.CheckInputUtil;

import java.io.IOException;
import java.text.DecimalFormat;

public class Parts_so_Detail_Dialog extends Dialog implements
        View.OnClickListener {

    private MyHandler myHandler;
    private Context context;
    SearchSoPart soPart;
    IPartsSearchDialogListener listener;
    ProgressDialog progressDialog = null;
    TextView mostCountTv, partNameTv;
    Button btnReduce, btnAdd, btnSumbit;
    EditText txtCount, partSellpriceEt, txtRemark;
    /**
     * Sell order the part is added to. It is passed unchanged to every addSellWares call.
     */
    String sellOrderId;
    SellOrderDao dao;
    /**
     * Upper bound used only by the plus button. It comes from the part's remaining count and is
     * 0.0 when that count does not parse as a number.
     */
    double max;

    public Parts_so_Detail_Dialog(Context context,
                                  final SearchSoPart sopart,
                                  IPartsSearchDialogListener listener,String sellOrder) {
        super(context);
        this.context = context;
        this.soPart = sopart;
        this.listener = listener;
        this.sellOrderId=sellOrder;
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = View.inflate(context, R.layout.dialog_so_detail_part, null);
        this.setContentView(view);
        Window window = this.getWindow();

        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams wl = window.getAttributes();

        DisplayMetrics metrics = new DisplayMetrics();

        // The context is cast to Activity, so the dialog must be built with an Activity context;
        // any other Context throws ClassCastException here.
        Activity activity = (Activity) context;

        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int width = activity.getWindowManager().getDefaultDisplay().getWidth();

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                width * 90 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);

        window.setAttributes(wl);
        // 触摸外面消失
        this.setCanceledOnTouchOutside(true);

        dao= SellOrderDao.getInstance(context);
        // The Handler is created in the constructor, so it binds to the looper of the thread that
        // builds the dialog; the worker's results are handled there.
        myHandler = new MyHandler(this);
        // findView must run before setValues, because setValues writes into the views that
        // findView looks up.
        findView(view);
        setValues();
    }

    private void setValues(){
        // The remaining count goes through a string and a numeric check. A value of 12 gives "12"
        // and max 12.0.
        String countStr=String.valueOf(soPart.getCountLeave());
        if(CheckInputUtil.isDoubleNum(countStr))
             max = Double.parseDouble(countStr);
        else
            max =0.0;
        partNameTv.setText(soPart.getName());

        DecimalFormat format= new DecimalFormat("0.00");
        String pricesell=format.format(soPart.getPriceSell());
        partSellpriceEt.setText(pricesell);

        // The label prints max as a double, so 12 remaining shows as "12.0".
        mostCountTv.setText("最多："+max);
        txtCount.setText("1");
        txtRemark.setText("");

    }

    private void findView(View view) {
        mostCountTv = (TextView) view.findViewById(R.id.so_part_mostCount);

        btnReduce = (Button) view.findViewById(R.id.btnReduce);
        btnAdd = (Button) view.findViewById(R.id.btnAdd);
        btnSumbit = (Button) view.findViewById(R.id.so_part_sumbitBtn);

        txtCount = (EditText) view.findViewById(R.id.so_part_count_et);
        partNameTv = (TextView)view.findViewById(R.id.so_part_name);
        partSellpriceEt = (EditText) view.findViewById(R.id.so_part_princeSell_et);
        txtRemark = (EditText)view.findViewById(R.id.so_part_remark_et);

        btnReduce.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        btnSumbit.setOnClickListener(this);

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("提示信息");
        progressDialog.setMessage("正在加载...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnAdd:
                //数量加操作
                String countStr=txtCount.getText().toString();
                if(!CheckInputUtil.isDoubleNum(countStr)) {
                    Toast.makeText(context, "您输入的数量格式不正确！", Toast.LENGTH_SHORT).show();
                    return;
                }
                double count =Double.parseDouble(countStr);
                if(count<max)
                    count =(int)count+1;
                txtCount.setText(String.valueOf((int)count));
                break;
            case R.id.btnReduce:
                //数量减操作
                String countStr1=txtCount.getText().toString();
                if(!CheckInputUtil.isDoubleNum(countStr1)) {
                    Toast.makeText(context, "您输入的数量格式不正确！", Toast.LENGTH_SHORT).show();
                    return;
                }
                double count1 =Double.parseDouble(countStr1);
                // The count drops only while its whole part is above 1, so it cannot be stepped
                // below 1 from 1 or more. For example, "3.7" becomes 2 and "1" stays 1.
                if((int)count1>1)
                    count1 =(int)count1-1;
                txtCount.setText(String.valueOf((int)count1));
                break;
            case R.id.so_part_sumbitBtn:
                //提交商品信息至销售订单
                String countStr2=txtCount.getText().toString();
                // Only the quantity is checked here. The price and remark reach addSellWares as
                // typed.
                if(!CheckInputUtil.isDoubleNum(countStr2)) {
                    Toast.makeText(context, "您输入的数量格式不正确！", Toast.LENGTH_SHORT).show();
                    return;
                }
                addSoProduct(countStr2,txtRemark.getText().toString(),partSellpriceEt.getText().toString());
                break;

        }
    }

    /**
     * Sends the part to the sell order off the main thread. The spinner cannot be cancelled and
     * stays up until MyHandler gets the reply.
     */
    private void addSoProduct(final String count,
                                final String remark,final String pricesell) {
        progressDialog.show();
        new Thread() {
            // These are field initializers, so the Message and Bundle are created on the calling
            // thread when the Thread object is built, before run starts.
            Message message = myHandler.obtainMessage();
            Bundle bund = new Bundle();
            boolean state = true;
            VerificationModel ver = null;

            @Override
            public void run() {
                try {
                    // ver stays null if the DAO returns null. state is still true in that case,
                    // and the handler shows the same network-error message as for an IOException.
                    ver = dao.addSellWares(DataClass.getUser(context),
                            sellOrderId,
                            soPart,
                            count, pricesell, remark);
                } catch (IOException e) {
                    state = false;
                }
                bund.putBoolean("state", state);
                bund.putSerializable("ver", ver);
                message.setData(bund);
                myHandler.sendMessage(message);
            }
        }.start();
    }


    private void showToast(String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Static handler that holds the dialog through a plain field and turns the worker's Bundle
     * into spinner, toast and refresh actions.
     */
    private static class MyHandler extends Handler {
        private Parts_so_Detail_Dialog dialog;

        private MyHandler(Parts_so_Detail_Dialog dialog) {
            this.dialog = dialog;
        }

        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bund = msg.getData();
            boolean state = bund.getBoolean("state");

            // The spinner is closed before any branch, so it goes away whatever the outcome.
            dialog.progressDialogDismiss();

            if (state) {
                VerificationModel ver = (VerificationModel) bund.getSerializable("ver");
                if (ver == null){
                    dialog.showToast("网络通讯出现异常请稍后再尝试");
                }else {
                    // A ret of "1" counts as success, and only then is the listener told to
                    // refresh. Any other ret just shows the server's message.
                    if("1".equals(ver.getRet())){
                        dialog.showToast(ver.getMsg());
                        dialog.listener.refreshUI();
                    }else {
                        dialog.showToast(ver.getMsg());
                    }
                }
            } else {
                dialog.showToast("网络通讯出现异常请稍后再尝试");
            }
            // The dialog is closed in every outcome, including a failure. To try again, the dialog
            // must be opened again.
            dialog.dismiss();
        }
    }

    private void progressDialogDismiss() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
