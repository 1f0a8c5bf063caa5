/*
 * Shows a centered dialog for adding a quantity of one stock product to a sales order, with a
 * price, a remark, and plus and minus buttons for the count. setValues fills the fields from the
 * product and sets the upper bound the plus button respects. Submitting validates the inputs,
 * shows a spinner that cannot be cancelled, and calls AddProductDao on a background thread. That
 * thread stores the reply in the addProduct field and posts a message whose start flag says
 * whether the call finished without an IOException. The handler then hides the spinner, shows a
 * toast, tells the listener to refresh on success and closes the dialog.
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
import com.jalvilio.vkadvanced.bean.AddProduct;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.SalesOrder;
import com.jalvilio.vkadvanced.bean.StorageProduct;
import com.jalvilio.vkadvanced.dao.AddProductDao;
import com.jalvilio.vkadvanced.inter.IDialogListener;
import com.jalvilio.vkadvanced.util.CheckInputUtil;

import java.io.IOException;

public class Add_Product_Dialog extends Dialog implements View.OnClickListener {

    private Context context;
    SalesOrder order;
    StorageProduct product;
    AddProduct addProduct;
    Button btnReduce;
    Button btnAdd;
    Button btnSumbit;
    EditText txtCount;
    EditText txtPriceSell;
    EditText txtRemark;


    TextView productNameTv;
    TextView sellCountTv;

    IDialogListener listener;

    ProgressDialog progressDialog = null;
    /**
     * Built with no Looper argument, so it delivers on the thread that constructs the dialog,
     * which lets handleMessage touch views and show toasts after the background call.
     */
    Handler hander = new Handler() {
        public void handleMessage(android.os.Message msg) {
            Bundle bund = msg.getData();
            boolean result = bund.getBoolean("start");

            //取消进度条显示
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            // Two failures are told apart: start false means the call threw IOException, while
            // start true with a null addProduct means the call returned but produced nothing.
            if (result) {
                if (addProduct != null) {
                    Toast.makeText(getContext(), "配件[ " + product.getName()
                            + " ]添加完成", Toast.LENGTH_LONG).show();
                    listener.refreshPriorityUI();
                } else {
                    Toast.makeText(getContext(),
                            "配件添加失败", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getContext(),
                        "网络通讯出现异常请稍后再尝试", Toast.LENGTH_SHORT).show();
            }
            //关闭对话框
            Add_Product_Dialog.this.dismiss();
        }

        ;
    };
    /**
     * Upper bound for the plus button, taken from the product's remaining count; it is 0 when that
     * value does not pass the number check.
     */
    double max = 0;


    public Add_Product_Dialog(Context context, final StorageProduct product, SalesOrder order, IDialogListener listener) {
        super(context);
        this.context = context;
        this.product = product;
        this.order = order;
        this.listener = listener;

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = View.inflate(context, R.layout.addproduct_item_activity, null);
        setContentView(view);
        Window window = getWindow();
        // set the position
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width * 90 / 100,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);

        btnReduce = (Button) findViewById(R.id.btnReduce);
        btnAdd = (Button) findViewById(R.id.btnAdd);
        btnSumbit = (Button) findViewById(R.id.addproduct_sumbitBtn);

        txtCount = (EditText) findViewById(R.id.addproduct_sellcountEt);
        txtPriceSell = (EditText) findViewById(R.id.addproduct_priceEt);
        txtRemark = (EditText) findViewById(R.id.addproduct_remarkEt);

        productNameTv = (TextView) findViewById(R.id.addproduct_nameTv);
        sellCountTv = (TextView) findViewById(R.id.addproduct_sellcountShow);

        btnReduce.setOnClickListener(this);
        btnAdd.setOnClickListener(this);
        btnSumbit.setOnClickListener(this);

        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("提示信息");
        progressDialog.setMessage("正在加载...");
        //进度条不可被取消
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Runs last because it writes into the views looked up above.
        setValues();

    }

    private void setValues() {


        String firm = product.getCountLeave();
        // Example: a remaining count of "12.5" gives max 12.5 and shows "最多：12.5"; a value the
        // check rejects gives 0.0.
        if (CheckInputUtil.isDoubleNum(firm))
            max = Double.parseDouble(firm);
        else {
            max = 0.0;
        }
        productNameTv.setText(product.getName());
        sellCountTv.setText("最多：" + max);
        txtPriceSell.setText(String.valueOf(product.getPriceSell()));

        txtCount.setText("1");
        txtRemark.setText("");
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addproduct_sumbitBtn:
                String strCount = txtCount.getText().toString();
                if (!CheckInputUtil.isDoubleNum(strCount)) {
                    Toast.makeText(context, "您输入的数量格式不正确！", Toast.LENGTH_SHORT).show();
                    return;
                }
                double count = Double.parseDouble(strCount);
                String strPrice = txtPriceSell.getText().toString();
                if (!CheckInputUtil.isDoubleNum(strPrice)) {
                    Toast.makeText(getContext(), "请完善销售单信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                Double priceSell = Double.parseDouble(strPrice);

                String remark = txtRemark.getText().toString();

                // Checked after both numbers parse, so a bad count or price text is reported
                // before this; a count of zero or less is refused here.
                if (product == null || !(count > 0.0)) {
                    Toast.makeText(getContext(), "请完善销售单信息", Toast.LENGTH_SHORT).show();
                    return;
                }


                addProduct(priceSell, count, remark);
                break;
            case R.id.btnAdd:
                String strTemp = txtCount.getText().toString();
                if (!CheckInputUtil.isDoubleNum(strTemp)) {
                    Toast.makeText(context, "您输入的数量格式不正确！", Toast.LENGTH_SHORT).show();
                    return;
                }
                double temp = Double.parseDouble(strTemp);
                // The plus button truncates and then adds one, but only while the count is below
                // max. Example: with max 5, text "2.7" gives 3 and "4.5" gives 5, while "5" or "7"
                // is left as is and redisplayed as 5 or 7.
                if (temp < max) {
                    temp = (int) temp + 1;
                }
                txtCount.setText(String.valueOf((int) temp));
                break;
            case R.id.btnReduce:
                String strJian = txtCount.getText().toString();
                if (!CheckInputUtil.isDoubleNum(strJian)) {
                    Toast.makeText(context, "您输入的数量格式不正确！", Toast.LENGTH_SHORT).show();
                    return;
                }
                double reduce = Double.parseDouble(strJian);
                // The minus button never steps below 1 by itself: "3.6" becomes 2 and "1.5" shows
                // 1, but a typed "0.5" is not raised and shows 0.
                if ((int) reduce > 1) {
                    reduce = (int) reduce - 1;
                }
                txtCount.setText(String.valueOf((int) reduce));
                break;

        }
    }

    private void addProduct(final double price, final double count, final String remark) {

        //显示进度条
        progressDialog.show();


        new Thread() {
            // The message, bundle and flag are created with the thread object, on the calling
            // thread, before run starts; inside run only the flag and the addProduct field change.
            Message message = hander.obtainMessage();
            Bundle bund = new Bundle();
            boolean start = true;

            @Override
            public void run() {
                try {
                    AddProductDao addProductDao = new AddProductDao();
                    // Only IOException sets start to false; any value returned, including null,
                    // leaves start true and is judged by the handler.
                    addProduct = addProductDao.addWare(DataClass.getUser(context.getApplicationContext()), Integer.valueOf(order.getID()), Integer.valueOf(product.getID()), price, count, remark);
                } catch (IOException e) {
                    start = false;
                }
                bund.putBoolean("start", start);
                message.setData(bund);
                // sendMessage hands the result to the dialog's thread, where the spinner is
                // dismissed and the dialog is closed.
                hander.sendMessage(message);
            }
        }.start();

    }


}
