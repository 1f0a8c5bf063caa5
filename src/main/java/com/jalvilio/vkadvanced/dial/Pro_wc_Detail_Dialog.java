/*
 * Shows a dialog for one warehouse-change part. It fills in the part name and an upper bound taken
 * from the part's remaining count, and lets the user step or type a quantity and a remark. On
 * submit it checks the quantity and posts it through ProWarehouseChangeDao on a background thread.
 * The worker thread puts a success flag and the server's VerificationModel into a Bundle and sends
 * it to MyHandler. MyHandler runs on the thread that built the dialog: it hides the spinner, shows
 * the server message, calls the listener's refreshUI only when ret is "1", and always closes the
 * dialog.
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
import com.jalvilio.vkadvanced.bean.SearchWcPart;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dao.ProWarehouseChangeDao;
import com.jalvilio.vkadvanced.inter.IPartsSearchDialogListener;
import com.jalvilio.vkadvanced.util.CheckInputUtil;

import java.io.IOException;

public class Pro_wc_Detail_Dialog extends Dialog implements View.OnClickListener {
    private Context context;
    TextView mostCountTv;
    Button btnReduce, btnAdd;
    Button btnSumbit;

    EditText txtCount;
    TextView partNameTv;
    EditText txtRemark;

    ProgressDialog progressDialog = null;
    IPartsSearchDialogListener listener;
    SearchWcPart wcPart;
    /**
     * Upper limit for the quantity, set once in setValues from the part's remaining count, and 0
     * when that count does not parse as a number. The add button and the submit check both compare
     * against it.
     */
    double max;

    ProWarehouseChangeDao dao;
    private MyHandler myHandler;
    /**
     * Id of the warehouse change the part is added to; it is passed unchanged to the DAO on
     * submit.
     */
    String wareChangeId;

    public Pro_wc_Detail_Dialog(Context context, SearchWcPart wcPart, IPartsSearchDialogListener listener, String wareChangeId) {
        super(context);
        this.context = context;
        this.wcPart = wcPart;
        this.listener = listener;
        this.wareChangeId = wareChangeId;
        // Must run before setContentView, because Android rejects window feature requests once
        // content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_wc_detail_pro, null);
        this.setContentView(view);

        Window mWindow = this.getWindow();
        mWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        DisplayMetrics d = new DisplayMetrics(); //屏幕宽带
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(d);
        int ww = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams vl = new ViewGroup.LayoutParams(ww * 90 / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setAttributes(lp);
        this.setCanceledOnTouchOutside(true);

        dao = ProWarehouseChangeDao.getInstance(context);
        // Built here, so the handler binds to this thread's Looper and handleMessage runs on it.
        myHandler = new MyHandler(this);

        mostCountTv = (TextView) this.findViewById(R.id.wc_part_mostCount);
        btnReduce = (Button) this.findViewById(R.id.btnReduce);
        btnAdd = (Button) this.findViewById(R.id.btnAdd);
        btnSumbit = (Button) this.findViewById(R.id.wc_part_sumbitBtn);
        txtCount = (EditText) this.findViewById(R.id.wc_part_count_et);
        partNameTv = (TextView) this.findViewById(R.id.wc_part_name);
        txtRemark = (EditText) this.findViewById(R.id.wc_part_remark_et);
        btnReduce.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        btnSumbit.setOnClickListener(this);

        // Spinner shown while a submit is in flight; it is not cancelable, so the user cannot
        // dismiss it while the request runs.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("提示信息");
        progressDialog.setMessage("正在加载...");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // Must come after the findViewById calls, because setValues writes into those views.
        setValues();
    }
    /**
     * Resets the form from wcPart. The remaining count is turned into text and parsed back, so a
     * count of 12 gives max 12.0 and the label reads "12.0". The quantity starts at 1 even when
     * max is 0, and submit then rejects it.
     */
    private void setValues(){
        String qty=String.valueOf(wcPart.getCountLeave());
        if(CheckInputUtil.isDoubleNum(qty)){
            max = Double.parseDouble(qty);
        }else{
            max = 0;
        }
        partNameTv.setText(wcPart.getPartDetail().getName());
        mostCountTv.setText("最多："+max);
        txtCount.setText("1");
        txtRemark.setText("");



    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Decrement works on the integer part. For example, 3.7 becomes 2. A value whose
            // integer part is 1 or less is only truncated, so 1.9 gives 1 and 0.5 gives 0.
            case R.id.btnReduce:
                String str_red = txtCount.getText().toString();
                if (!CheckInputUtil.isDoubleNum(str_red)) {
                    Toast.makeText(context, "您输入的数量格式不正确！", Toast.LENGTH_SHORT).show();
                    return;
                }
                double v_red = Double.parseDouble(str_red);
                int i_red = (int) v_red;

                double valueRed = i_red > 1 ? i_red - 1 : v_red;

                txtCount.setText(String.valueOf((int) valueRed));

                break;
            case R.id.btnAdd:
                String str_add = txtCount.getText().toString();
                if (!CheckInputUtil.isDoubleNum(str_add)) {
                    Toast.makeText(context, "您输入的数量格式不正确！", Toast.LENGTH_SHORT).show();
                    return;
                }
                double v_add = Double.parseDouble(str_add);

                // Increment also drops the fraction: with max 5, the value 2.4 becomes 3. Once the
                // value reaches max it is only truncated, so 5 stays 5 and 7.8 becomes 7.
                double valueAdd = v_add < max ? (int) v_add + 1 : v_add;
                txtCount.setText(String.valueOf((int) valueAdd));

                break;
            case R.id.wc_part_sumbitBtn:

                // The number format is checked first, then the count must be above zero and at
                // most max; it is sent to the server unrounded.
                String count = txtCount.getText().toString();
                if (!CheckInputUtil.isDoubleNum(count)) {
                    Toast.makeText(context, "您输入的数量格式不正确！", Toast.LENGTH_SHORT).show();
                    return;
                }
                double submitCount = Double.parseDouble(count);
                if (submitCount <= 0 || submitCount > max) {
                    Toast.makeText(context, "数量必须大于0且不超过" + max, Toast.LENGTH_SHORT).show();
                    return;
                }
                // The remark is sent exactly as typed, and an empty remark is sent as an empty
                // string.
                addwcProduct(count,txtRemark.getText().toString());

                break;
            default:
                break;

        }
    }
    /**
     * Shows the spinner, then runs the DAO call on a new thread because the call does network I/O.
     * The result comes back only through the message to MyHandler, which also hides the spinner.
     */
    private void addwcProduct(final String count, final String remark) {

        progressDialog.show();
        new Thread() {
            // Stays true unless the DAO throws IOException. A null result with state true is still
            // reported as a communication error by the handler.
            boolean state = true;
            // Taken from myHandler when the thread object is built, so sendMessage delivers it to
            // that same handler.
            Message message = myHandler.obtainMessage();
            Bundle bund = new Bundle();

            @Override
            public void run() {

                VerificationModel ver = null;
                try {

                    ver = dao.addWarehouseChangeWares(DataClass.getUser(context), wareChangeId, wcPart, count,remark);
                } catch (IOException e1) {
                    state = false;
                }
                bund.putBoolean("state", state);
                // ver is null after an IOException, and the handler checks state before reading
                // it.
                bund.putSerializable("ver", ver);
                message.setData(bund);
                myHandler.sendMessage(message);
            }
        }.start();
    }
    private void showToast(String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Static nested class, so it reaches the dialog only through this field and not through an
     * implicit outer instance.
     */
    private static class MyHandler extends Handler {
        private Pro_wc_Detail_Dialog dialog;

        private MyHandler(Pro_wc_Detail_Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            boolean start = bundle.getBoolean("state");
            dialog.progressDialogDismiss();
            if(start) {
                VerificationModel verification = (VerificationModel) bundle.getSerializable("ver");
                if(verification!=null) {
                    // Only ret "1" counts as success and triggers refreshUI; any other value just
                    // shows the server's message.
                    if ("1".equals(verification.getRet())) {
                        dialog.showToast(verification.getMsg());
                        dialog.listener.refreshUI();
                    } else {

                        dialog.showToast(verification.getMsg());
                    }
                }else{
                    dialog.showToast("网络通讯出现异常请稍后再尝试");
                }
            }else {

                dialog.showToast("网络通讯出现异常请稍后再尝试");

            }
            // The dialog closes after every outcome, including failures, so retrying needs a new
            // dialog.
            dialog.dismiss();
        }
    }

    /**
     * The isShowing check makes this a no-op when the spinner never appeared or is already gone.
     */
    private void progressDialogDismiss() {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }
}
