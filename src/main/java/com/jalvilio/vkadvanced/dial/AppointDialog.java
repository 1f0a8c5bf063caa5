/*
 * Shows one task's customer phone numbers with call buttons and lets the user set that task's
 * appointment date and time range. create gets the task from the activity through AppointListener
 * and also picks up StartActListener and RefreshListener when the activity implements them; create
 * must succeed before show does anything. A phone button hands its number to the activity in an
 * Intent. The date and time buttons open shared pickers that write back through setTime, using the
 * selected code. Submitting validates the fields and sends the update on a worker thread in
 * commmit. On success it reports the new date to UpdateExpectantTimeListener and closes the
 * dialog.
 */
package com.jalvilio.vkadvanced.dial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.dao.TaskDao;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.inter.RefreshListener;
import com.jalvilio.vkadvanced.inter.StartActListener;
import com.jalvilio.vkadvanced.util.Tools;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 预约电话界面
 */

public class AppointDialog implements IDialog, View.OnClickListener, TimeDialog.TimeListener, DateDialog.TimeListener {
    private Dialog dialog;
    private Activity act;
    private StartActListener actListener;//开启活动接口
    private TextView task_customer_phone1_value,//手机1
            task_customer_phone2_value;//手机2
    private TextView task_customer_comphone_value;//室内电话

    /**
     * Each row holds one phone number and its button. A row is hidden when its number is blank.
     */
    private LinearLayout task_dial_phone1, task_dial_phone2, task_dial_phone3;

    private TextView task_customer_commit_bt, task_customer_cancel_bt;//提交,取消

    private Button task_customer_date_value, task_customer_time1_value, task_customer_time2_value;//预约日期,预约时间1,2

    private Button task_customer_phone1_bt, task_customer_phone2_bt, task_customer_comphone_bt;//电话1,2,室内按钮


    /**
     * One of these codes is stored in selected, so setTime knows which button a picker result
     * belongs to.
     */
    private final static int S_LEFT = 1;//选择的是左边
    private final static int S_RIGHT = 2;//选择的是右边
    private final static int D_APPOINT_TIME = 3;//选择的是预约时间

    /**
     * A new one is made on every submit in commmit. dismiss closes whichever one is current.
     */
    private WaitDialog wdialog;

    private int selected;//当前选择的控件

    private AppointListener listener;

    private RefreshListener refreshListener;

    /**
     * The host activity must implement this, or create returns null. Submit also reads the task ID
     * through it again at click time.
     */
    public interface AppointListener {
        Task getTaskData();
    }

    private TimeDialog timeDialog;//时间选择器
    private DateDialog dateDialog;//日期选择器

    public interface UpdateExpectantTimeListener{
        /** 修改显示的预约时间
         */
        void updateExpectantTime(String date);
    }

    /**
     * Receives the submitted date string, but only after the server returns ret 1.
     */
    private UpdateExpectantTimeListener updateExpectantTimeListener;

    /** 设置修改显示预约时间的监听
     */
    public void setUpdateExpectantTimeListener(UpdateExpectantTimeListener updateExpectantTimeListener) {
        this.updateExpectantTimeListener = updateExpectantTimeListener;
    }

    /**
     * The listener casts come first. A missing AppointListener or a null task then returns null
     * before any dialog is built, and show afterwards does nothing.
     */
    @Override
    public IDialog create(Activity act) {
        this.act = act;
        if (act instanceof AppointListener) {
            this.listener = (AppointListener) act;
        }
        if (act instanceof StartActListener) {
            this.actListener = (StartActListener) act;
        }
        if (act instanceof RefreshListener) {
            this.refreshListener = (RefreshListener) act;
        }

        if (listener == null) {
            return null;
        }

        View view = LayoutInflater.from(act).inflate(R.layout.dialog_self_layout, null);
        task_customer_phone1_value = (TextView) view.findViewById(R.id.task_customer_phone1_value);
        task_customer_phone2_value = (TextView) view.findViewById(R.id.task_customer_phone2_value);
        task_customer_comphone_value = (TextView) view.findViewById(R.id.task_customer_comphone_value);
        task_dial_phone1 = (LinearLayout) view.findViewById(R.id.task_dial_phone1);
        task_dial_phone2 = (LinearLayout) view.findViewById(R.id.task_dial_phone2);
        task_dial_phone3 = (LinearLayout) view.findViewById(R.id.task_dial_phone3);
        task_customer_date_value = (Button) view.findViewById(R.id.task_customer_date_value);

        task_customer_time1_value = (Button) view.findViewById(R.id.task_customer_time1_value);
        task_customer_time2_value = (Button) view.findViewById(R.id.task_customer_time2_value);
        task_customer_phone1_bt = (Button) view.findViewById(R.id.task_customer_phone1_bt);
        task_customer_phone2_bt = (Button) view.findViewById(R.id.task_customer_phone2_bt);
        task_customer_comphone_bt = (Button) view.findViewById(R.id.task_customer_comphone_bt);
        task_customer_commit_bt = (TextView) view.findViewById(R.id.task_customer_commit_bt);
        task_customer_cancel_bt = (TextView) view.findViewById(R.id.task_customer_cancel_bt);

        //初始化数据
        Task task = listener.getTaskData();
        if (task == null) {
            return null;
        }
        // The phone getters are trimmed with no null check, so the task must supply non-null
        // strings. A value that is empty after trimming hides its row below.
        String customerTel1 = task.getBuyerPhone().trim();
        String customerTel2 = task.getBuyerPhone2().trim();
        String customerTel3 = task.getCallPhone().trim();

        String customerAppointDate = task.getExpectantTime();
        // "请选择" is the placeholder shown when there is no date; the commit check tests the time
        // buttons and the date for that same text.
        if (customerAppointDate == null) {
            customerAppointDate = "请选择";
        } else {
            customerAppointDate = Tools.expectantDateForString(customerAppointDate);
        }
        // A missing time becomes empty text, which the submit check rejects just like the
        // placeholder.
        String customerAppointTime1 = task.getExpectantTime1();
        if (customerAppointTime1 == null) {
            customerAppointTime1 = "";
        } else {
            customerAppointTime1 = task.getExpectantTime1().trim();
        }
        String customerAppointTime2 = task.getExpectantTime2();
        if (customerAppointTime2 == null) {
            customerAppointTime2 = "";
        } else {
            customerAppointTime2 = task.getExpectantTime2().trim();
        }

        if (customerTel1.length() > 0) {
            task_customer_phone1_value.setText(customerTel1);
        } else {
            task_dial_phone1.setVisibility(View.GONE);
        }

        if (customerTel2.length() > 0) {
            task_customer_phone2_value.setText(customerTel2);
        } else {
            task_dial_phone2.setVisibility(View.GONE);
        }

        if (customerTel3.length() > 0) {
            task_customer_comphone_value.setText(customerTel3);
        } else {
            task_dial_phone3.setVisibility(View.GONE);
        }

        task_customer_date_value.setText(customerAppointDate);
        // The times are filled only when the first time is not the literal text "null". Otherwise
        // both time buttons keep the text from the layout.
        if (!customerAppointTime1.equals("null")) {
            task_customer_time1_value.setText(customerAppointTime1);
            task_customer_time2_value.setText(customerAppointTime2);
        }

        dialog = new Dialog(act, R.style.MyDialog);
        dialog.setContentView(view);


        task_customer_date_value.setOnClickListener(this);

        task_customer_time1_value.setOnClickListener(this);
        task_customer_time2_value.setOnClickListener(this);
        task_customer_phone1_bt.setOnClickListener(this);
        task_customer_phone2_bt.setOnClickListener(this);
        task_customer_comphone_bt.setOnClickListener(this);
        task_customer_commit_bt.setOnClickListener(this);
        task_customer_cancel_bt.setOnClickListener(this);

        return this;
    }

    /**
     * Works like the other dialogs: the dialog is shown first, then widened to 80% of the display
     * width.
     */
    @Override
    public void show() {
        if (dialog == null) {
            return;
        }
        dialog.show();
        WindowManager m = act.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8);    //宽度为屏幕的0.8

        dialog.getWindow().setAttributes(p);     //设置生效
    }

    /**
     * Also closes the time picker and the current wait dialog. Each step is guarded, so the method
     * can run before create or twice.
     */
    @Override
    public void dismiss() {
        if (timeDialog != null){
            timeDialog.dismiss();
        }
        if (wdialog != null) {
            wdialog.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public IDialog delayDismiss(int delay) {

        return this;
    }

    @Override
    public IDialog canCancel(boolean cancel) {

        return this;
    }


    /**
     * The phone buttons only set phoneNum, and the Intent is sent after the switch. Every other
     * button leaves phoneNum null and skips that step.
     */
    @Override
    public void onClick(View view) {
        String phoneNum = null;
        switch (view.getId()) {
            case R.id.task_customer_phone1_bt:
                phoneNum = task_customer_phone1_value.getText().toString();
                break;
            case R.id.task_customer_phone2_bt:
                phoneNum = task_customer_phone2_value.getText().toString();
                break;
            case R.id.task_customer_comphone_bt:
                phoneNum = task_customer_comphone_value.getText().toString();
                break;
            // Both time buttons reuse one TimeDialog made on first use. They differ only in the
            // selected code.
            case R.id.task_customer_time1_value:
                selected = S_LEFT;
                if (timeDialog == null) {
                    timeDialog = new TimeDialog(this);
                    timeDialog.create(act);
                }
                timeDialog.show();
                break;
            case R.id.task_customer_time2_value:
                selected = S_RIGHT;
                if (timeDialog == null) {
                    timeDialog = new TimeDialog(this);
                    timeDialog.create(act);
                }
                timeDialog.show();
                break;

            case R.id.task_customer_date_value:
                selected = D_APPOINT_TIME;
                if (dateDialog == null) {
                    dateDialog = new DateDialog(this);
                    dateDialog.create(act);
                }
                dateDialog.show();
                break;
            case R.id.task_customer_commit_bt:
                // The task is fetched from the activity again here instead of being kept from
                // create.
                String tID = listener.getTaskData().getID();
                String appointDate = task_customer_date_value.getText() + "";
                String appointTime1 = task_customer_time1_value.getText() + "", appointTime2 = task_customer_time2_value.getText() + "";

                // Blank or placeholder times stop the submit. The date is tested only against the
                // placeholder, not for blank text.
                if (appointTime1.trim().equals("") || appointTime2.trim().equals("")
                        || appointTime1.trim().equals("请选择") || appointTime2.trim().equals("请选择")
                        || appointDate.trim().equals("请选择")) {
                    Toast.makeText(act, "你忘记填时间了", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Each time must be an hour and a minute around a colon. For example, 14:00 to
                // 13:30 is rejected on hours, and equal start and end times pass.
                String[] timeArray1 = appointTime1.split(":");
                String[] timeArray2 = appointTime2.split(":");

                int startHour = Integer.parseInt(timeArray1[0].trim());
                int endHour = Integer.parseInt(timeArray2[0].trim());
                int startMinute = Integer.parseInt(timeArray1[1].trim());
                int endMinute = Integer.parseInt(timeArray2[1].trim());
                if ((startHour > endHour) || ((startHour == endHour) && (startMinute > endMinute))) {
                    Toast.makeText(act, "您填写的时间不能交叉！", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Only the hour part of each time, the text before the colon, is passed on. For
                // example, 9:30 to 11:00 sends "9" and "11".
                commmit(tID, appointDate, timeArray1[0], timeArray2[0]);
                break;
            case R.id.task_customer_cancel_bt:
                dismiss();
                break;
        }

        // The number is sent under the "telNum" extra, and the activity's start method decides
        // what to open with it.
        if (phoneNum != null) {
            Intent intent = new Intent();
            intent.putExtra("telNum", phoneNum);
            actListener.start(intent, 2);
        }

    }

    /**
     * Each submit creates and shows a new WaitDialog before the request thread starts.
     */
    private void commmit(final String tID, final String appointDate, final String appointTime1, final String appointTime2) {
        wdialog = new WaitDialog();
        wdialog.create(act);
        wdialog.show();

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Only IOException and JSONException are caught. In either case result stays 0 and
                // msg stays empty, so the toast is blank and the dialog stays open.
                String jsonStr = null;
                String msg = "";
                int result = 0;
                try {
                    jsonStr = TaskDao.getInstance(act).upTaskOrderTime(tID, appointDate, appointTime1, appointTime2);
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    result = jsonObject.getInt("ret");
                    msg = jsonObject.getString("msg");
                } catch (IOException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Copies the values into finals so the UI-thread runnable can read them.
                final String finalMsg = msg;
                final int finalResult = result;
                act.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(act, finalMsg, Toast.LENGTH_SHORT).show();
                        if (finalResult == 1) {//预约成功，更新显示的预约时间
                            if (updateExpectantTimeListener != null){
                                updateExpectantTimeListener.updateExpectantTime(appointDate);
                            }
                            // On failure the dialog stays open for another try. The wait dialog
                            // closes in both cases.
                            dismiss();
                        }
                        wdialog.dismiss();
                    }
                });
            }
        }).start();
    }

    /**
     * Writes the picker output into the button named by selected. Before any picker opens,
     * selected is 0 and nothing changes.
     */
    @Override
    public void setTime(String time) {//设置时间
        switch (selected) {
            case S_LEFT:
                task_customer_time1_value.setText(time);
                break;
            case S_RIGHT:
                task_customer_time2_value.setText(time);
                break;
            case D_APPOINT_TIME:
                task_customer_date_value.setText(time);
                break;
        }
    }


}
