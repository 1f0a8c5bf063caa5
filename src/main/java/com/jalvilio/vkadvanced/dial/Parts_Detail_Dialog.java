/*
 * Shows one searched part in a dialog, lets the user pick a shelf code and a count, and submits
 * the part to a storage. The constructor fills the views from the part and starts a worker thread
 * that fetches shelf codes. That worker posts them to MyHandler, which appends their names to
 * scNames, the list the spinner's adapter reads. The spinner listener keeps the chosen name in
 * scName, and onClick passes it to submit along with the count. submit sends the request on
 * another thread, and the handler reports the result by toast and, on success, through
 * listener.refreshUI().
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.SearchPart;
import com.jalvilio.vkadvanced.bean.ShelfCode;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dao.StorageDao;
import com.jalvilio.vkadvanced.inter.IPartsSearchDialogListener;
import com.jalvilio.vkadvanced.util.CheckInputUtil;
import com.jalvilio.vkadvanced.util.DecimalFormatUtil;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class Parts_Detail_Dialog extends Dialog implements View.OnClickListener{

    private EditText detail_partCount_et, detail_priceIn_et;
    private TextView detail_partsName_tv, detail_productName_tv,detail_breed_tv,detail_classfy_tv,detail_spec_tv,detail_postcription_tv;
    private Spinner detail_shelfcode_sp;
    private Button btnSubmit;
    private WeakReference<Activity> wact;
    private MyHandler myHandler;
    private SpinnerAdapter adapter;
    private IPartsSearchDialogListener listener;
    private Context context;
    private SearchPart part;
    private StorageDao dao;
    private ProgressDialog progressDialog = null;
    /**
     * Message codes MyHandler switches on: GET_SHELFCODE carries a List<ShelfCode> in obj, and
     * SUBMIT_RESULT carries "state" and "ver" in its data bundle.
     */
    private static final int GET_SHELFCODE = 1;
    private static final int SUBMIT_RESULT = 2;
    /**
     * Backing list shared with the spinner adapter; doWithShelfCode appends to it, and
     * notifyDataSetChanged makes the spinner show the new names.
     */
    private ArrayList<String> scNames = new ArrayList<String>();
    /**
     * Shelf-code name sent with the submission; it keeps its initial value until the spinner
     * reports a selection.
     */
    private String scName = "" ;
    /**
     * Passed through unchanged to addStorageWares on submit.
     */
    private String storageId;
    public Parts_Detail_Dialog(Context ctx, Activity act, SearchPart part,IPartsSearchDialogListener listener,String storageId) {
        super(ctx);
        this.context = ctx;
        this.part = part;
        this.listener = listener;
        this.storageId = storageId;
        // Must run before setContentView, because window features cannot be requested once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(context, R.layout.dialog_parts_detail, null);
        setContentView(view);

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(d); // 获取屏幕尺寸

        // Ninety percent of the screen width in pixels, multiplied before dividing so integer math
        // keeps precision: a 1080-pixel screen gives 1080 * 90 / 100 = 972.
        int width = ((Activity) ctx).getWindowManager().getDefaultDisplay()
                .getWidth();//屏幕宽度
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width * 90 / 100,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogWindow.setAttributes(lp);

        setCanceledOnTouchOutside(true);//设置点击空白处取消dialog
        wact = new WeakReference<Activity>(act);

        // Both worker threads use this dao. MyHandler is created here, on the constructing thread,
        // so its messages are handled on that thread's looper.
        dao = StorageDao.getInstance(ctx);
        myHandler = new MyHandler(this);

        detail_partsName_tv = (TextView) findViewById(R.id.detail_partsName_tv);
        detail_productName_tv = (TextView) findViewById(R.id.detail_productName_tv);
        detail_breed_tv = (TextView) findViewById(R.id.detail_breed_tv);
        detail_classfy_tv = (TextView) findViewById(R.id.detail_classfy_tv);
        detail_spec_tv = (TextView) findViewById(R.id.detail_spec_tv);
        detail_postcription_tv = (TextView) findViewById(R.id.detail_postcription_tv);
        detail_shelfcode_sp = (Spinner) findViewById(R.id.detail_shelfcode_sp);
        detail_priceIn_et = (EditText) findViewById(R.id.detail_priceIn_et);
        detail_partCount_et = (EditText)findViewById(R.id.detail_partCount_et);

        btnSubmit = (Button) findViewById(R.id.sumbitBtn);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle("提示信息");
        progressDialog.setMessage("正在加载...");
        progressDialog.setCancelable(false);//不可通过返回键取消
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//圆圈加载动画（ProgressDialog.STYLE_SPINNER大圆圈样式, ProgressDialog.STYLE_HORIZONTAL横线样式）

        btnSubmit.setOnClickListener(this);

        detail_partsName_tv.setText(part.getName());
        // The product name is breed and classify joined with no separator, e.g. "A" and "B" show
        // as "AB".
        detail_productName_tv.setText(part.getBreed()+part.getClassify());
        detail_breed_tv.setText(part.getBreed());
        detail_classfy_tv.setText(part.getClassify());
        detail_spec_tv.setText(part.getSpec());
        detail_postcription_tv.setText(part.getPostscript());
        // The price is pre-filled through DecimalFormatUtil, and the count defaults to 1.
        detail_priceIn_et.setText(DecimalFormatUtil.format(part.getPriceIn()));
        detail_partCount_et.setText("1");

        // The adapter is assigned before getShelfCodeList starts, so doWithShelfCode finds it
        // non-null and only calls notifyDataSetChanged.
        detail_shelfcode_sp.setAdapter(adapter = new SpinnerAdapter(context,
                android.R.layout.simple_spinner_item, scNames));
        detail_shelfcode_sp.setSelection(0);
        getShelfCodeList();

        detail_shelfcode_sp
                .setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                    @Override
                    public void onItemSelected(AdapterView<?> arg0, View arg1,
                                               int arg2, long arg3) {
                        // arg2 is the spinner position, which indexes scNames directly because the
                        // adapter renders that same list.
                        scName = scNames.get(arg2);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> arg0) {

                    }
                });

    }
    private void showToast(String mess) {
        Toast.makeText(context, mess, Toast.LENGTH_SHORT).show();
    }
    private void progressDialogDismiss() {
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }
    /**
     * A static nested class holds no implicit outer reference, but the detailsDialog field is a
     * strong one, so results that arrive after the dialog is dismissed still reach showToast and
     * the listener.
     */
    private static class MyHandler extends Handler {
        private Parts_Detail_Dialog detailsDialog;

        private MyHandler(Parts_Detail_Dialog detailsDialog) {
            this.detailsDialog = detailsDialog;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case GET_SHELFCODE:
                    // obj is the list the shelf-code worker fetched, or null when its request
                    // threw IOException; doWithShelfCode ignores null.
                    @SuppressWarnings("unchecked")
                    List<ShelfCode> scs = (List<ShelfCode>) msg.obj;
                    detailsDialog.doWithShelfCode(scs);
                    break;

                case SUBMIT_RESULT:
                    Bundle bund = msg.getData();
                    // state is false only when addStorageWares threw IOException. When state is
                    // true, ver can still be null if the dao returned none, and that case gets the
                    // same network toast.
                    boolean state = bund.getBoolean("state");
                    detailsDialog.progressDialogDismiss();
                    if (state) {
                        VerificationModel ver = (VerificationModel) bund.getSerializable("ver");
                        if (ver == null) {
                            detailsDialog.showToast("网络通讯出现异常请稍后再尝试");
                            return;
                        }
                        // A ret of "1" is the success case: the server's message is shown and the
                        // listener refreshes its UI. Any other ret shows the message alone.
                        if ("1".equals(ver.getRet())) {
                            detailsDialog.showToast(ver.getMsg());
                            detailsDialog.listener.refreshUI();//刷新UI
                        } else {
                            detailsDialog.showToast(ver.getMsg());
                        }
                    } else {
                        detailsDialog.showToast("网络通讯出现异常请稍后再尝试");
                    }
                    break;
            }
        }

    }

    private void doWithShelfCode(List<ShelfCode> scs) {
        // Returns on a failed fetch (null) or an empty result, leaving the spinner empty. Names
        // are appended, not replaced; this runs once per dialog, from the constructor's fetch.
        if (scs == null || scs.size() <= 0) return;
        for (ShelfCode sc : scs) {
            scNames.add(sc.getName());
        }

        // The constructor has already assigned adapter, so the path normally taken is
        // notifyDataSetChanged on the existing adapter.
        if (adapter == null) {
            adapter = new SpinnerAdapter(context,
                    android.R.layout.simple_spinner_item, scNames);
            detail_shelfcode_sp.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }
    /**
     * Renders both the closed spinner and its drop-down rows from simple_spinner_item at 14sp,
     * reading items, which is the same list object as scNames.
     */
    private class SpinnerAdapter extends ArrayAdapter<String> {
        Context context;
        List<String> items;

        public SpinnerAdapter(final Context context,
                              final int textViewResourceId, final List<String> objects) {
            super(context, textViewResourceId, objects);
            this.items = objects;
            this.context = context;
        }

        @Override
        public View getDropDownView(final int position, final View convertView,
                                    final ViewGroup parent) {
            View view = convertView;
            // Inflates a row only when there is no recycled view to reuse; text1 is the TextView
            // id inside simple_spinner_item.
            if (view == null) {
                final LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(android.R.layout.simple_spinner_item,
                        parent, false);
            }

            final TextView textView = (TextView) view
                    .findViewById(android.R.id.text1);
            textView.setText(items.get(position));
            textView.setTextSize(14f);

            return view;
        }

        @Override
        public View getView(final int position, final View convertView,
                            final ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                final LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(android.R.layout.simple_spinner_item,
                        parent, false);
            }

            final TextView textView = (TextView) view
                    .findViewById(android.R.id.text1);
            textView.setText(items.get(position));
            textView.setTextSize(14f);

            return view;
        }

    }

    /**
     * Runs the shelf-code request off the calling thread because it does I/O. An IOException is
     * printed and a null list is still posted, so the handler gets a GET_SHELFCODE message either
     * way.
     */
    private void getShelfCodeList() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = myHandler.obtainMessage();
                List<ShelfCode> scs = null;
                try {
                    scs = dao.getShelfCodeList(DataClass.getUser(context));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                msg.what = GET_SHELFCODE;
                msg.obj = scs;

                myHandler.sendMessage(msg);

            }
        }).start();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sumbitBtn:// 配件填单
                // The progress dialog shown here is closed again by the dismiss() call below,
                // which also dismisses progressDialog, so it is visible only until the request
                // thread has started.
                if(progressDialog != null) {
                    progressDialog.show();
                }
                String count = detail_partCount_et.getText().toString();
                // Counts that CheckInputUtil.isDoubleNum rejects stop here with a toast, and the
                // dialog stays open for correction. Accepted counts are sent as the raw text.
                if(!CheckInputUtil.isDoubleNum(count)){
                    progressDialogDismiss();
                    Toast.makeText(context, "您输入的数量格式不正确！", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    submit(count,scName,storageId,part);
                    // The dialog closes right after starting the request; the result arrives later
                    // through MyHandler, which still holds the dialog.
                    dismiss();
                }
                break;

            default:
                break;
        }

    }

    /**
     * Posts the submission on a worker thread and reports to MyHandler through a bundle: state is
     * false on IOException, and ver holds whatever addStorageWares returned, which may be null.
     */
    private void submit(final String partCount,final String scName,final String storageid,final SearchPart part) {// 配件填单提交
        new Thread(new Runnable() {
            @Override
            public void run() {
                VerificationModel ver= null;
                Message msg = myHandler.obtainMessage();
                boolean state = true;
                Bundle bundle = new Bundle();
                try {
                    ver = dao.addStorageWares(DataClass.getUser(context),storageid,part,scName,partCount);
                } catch (IOException e) {
                    e.printStackTrace();
                    state = false;
                }
                bundle.putSerializable("ver", ver);
                bundle.putBoolean("state", state);
                msg.setData(bundle);
                msg.what = SUBMIT_RESULT;
                myHandler.sendMessage(msg);
            }
        }).start();
    }
    /**
     * Closes the progress dialog along with this one, so a spinner started in onClick does not
     * stay on screen after the dialog is gone.
     */
    public void dismiss(){
        super.dismiss();
        if(progressDialog != null && progressDialog.isShowing()){
            progressDialog.dismiss();
        }
    }

}
