/*
 * Lets the user pick one date and a start and end time, then sends that appointment for every task
 * in the list at once. create builds the view and must run before show. The date and time buttons
 * open DateDialog and TimeDialog pickers, and their shared setTime callback writes into whichever
 * button the selected field names. Confirming validates the input, shows a WaitDialog and starts
 * one worker thread per task through commit. The threads tally results under a lock, and the last
 * one posts a success and failure summary to the OnFinishListener on the UI thread, then closes
 * the dialogs.
 */
package com.jalvilio.vkadvanced.dial;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.dao.TaskDao;
import com.jalvilio.vkadvanced.inter.IDialog;

import java.util.List;

import org.json.JSONObject;

public class AppointChangeDialog implements IDialog, View.OnClickListener, TimeDialog.TimeListener, DateDialog.TimeListener {
    /**
     * Tasks to reschedule. A null list makes create return null. An empty list sends no request,
     * never shows the wait dialog and never reaches the finish callback.
     */
    private List<Task> taskList;
    private Dialog dialog;
    private Activity act;
    private Button appoint_date_value, appoint_time_start, appoint_time_end;//预约日期，时间1，时间2
    private TextView appoint_cancel, appoint_sure;//取消，确定预约

    /**
     * One of these codes is stored in selected when a picker opens, so the shared setTime callback
     * knows which button to fill.
     */
    private final int S_DATE = 1;//选择的是日期
    private final int S_TIME_LEFT = 2;//选择的是开始时间
    private final int S_TIME_RIGHT = 3;//选择的是结束时间

    /**
     * Holds the code of the button whose picker is open. It is 0 until the first picker opens, and
     * setTime then changes nothing.
     */
    private int selected;
    private DateDialog dateDialog;
    private TimeDialog timeDialog;
    private WaitDialog wDialog;
    /**
     * success and failed are written from several worker threads under a lock on this dialog, so
     * the finish check at the end of commit depends on these counts adding up to taskList.size().
     */
    private int success, failed;
    /**
     * Holds the message from the most recent failed reply. Each failure overwrites it, so the
     * closing toast shows only the last message.
     */
    private String errorMsg;
    /**
     * Holds the failure prefix followed by each failed task's swift number and a comma. For
     * example, failures A1 and B2 give "失败工单：A1,B2,". It is reset on each confirm.
     */
    private String errorTask;
    private OnFinishListener onFinishListener;

    public AppointChangeDialog(List<Task> taskList){
        this.taskList = taskList;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    /**
     * Keeps the activity for later toasts, pickers and thread callbacks. With no task list it
     * returns null without building the view, so show later returns without doing anything.
     */
    @Override
    public IDialog create(Activity act) {
        this.act = act;
        if(taskList == null){
            return null;
        }
        View view = LayoutInflater.from(act).inflate(R.layout.dialog_appoint_change_layout,null);
        appoint_date_value = (Button) view.findViewById(R.id.appoint_date_value);
        appoint_time_start = (Button) view.findViewById(R.id.appoint_time_start);
        appoint_time_end = (Button) view.findViewById(R.id.appoint_time_end);
        appoint_cancel = (TextView) view.findViewById(R.id.appoint_cancel);
        appoint_sure = (TextView) view.findViewById(R.id.appoint_sure);
        dialog = new Dialog(act, R.style.MyDialog);
        dialog.setContentView(view);

        appoint_date_value.setOnClickListener(this);
        appoint_time_start.setOnClickListener(this);
        appoint_time_end.setOnClickListener(this);
        appoint_cancel.setOnClickListener(this);
        appoint_sure.setOnClickListener(this);

        return this;
    }

    /**
     * Sizes the window only after dialog.show(), widening it to 80% of the screen width, e.g. 864
     * px on a 1080 px display. It does nothing if create never built the dialog.
     */
    @Override
    public void show() {
        if(dialog == null){
            return;
        }
        dialog.show();
        WindowManager m = act.getWindowManager();
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 0.8);

        dialog.getWindow().setAttributes(p);
    }

    /**
     * Also closes the time picker and the wait dialog, so the final worker's call removes the
     * spinner as well. Each step is guarded, so the method can run before create or more than
     * once.
     */
    @Override
    public void dismiss() {
        if(timeDialog != null){
            timeDialog.dismiss();
        }
        if(wDialog != null){
            wDialog.dismiss();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Both settings are ignored here. The two methods only return this for chaining.
     */
    @Override
    public IDialog delayDismiss(int delay) {
        return this;
    }

    @Override
    public IDialog canCancel(boolean cancel) {
        return this;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The start and end buttons share one TimeDialog made on first use. They differ only
            // in the selected code set before it opens.
            case R.id.appoint_time_start:
                selected = S_TIME_LEFT;
                if (timeDialog == null) {
                    timeDialog = new TimeDialog(this);
                    timeDialog.create(act);
                }
                timeDialog.show();
                break;
            case R.id.appoint_time_end:
                selected = S_TIME_RIGHT;
                if (timeDialog == null) {
                    timeDialog = new TimeDialog(this);
                    timeDialog.create(act);
                }
                timeDialog.show();
                break;
            case R.id.appoint_date_value:
                selected = S_DATE;
                if (dateDialog == null) {
                    dateDialog = new DateDialog(this);
                    dateDialog.create(act);
                }
                dateDialog.show();
                break;
            case R.id.appoint_cancel:
                dismiss();
                break;
            case R.id.appoint_sure:
                String date = appoint_date_value.getText().toString();
                String startTimes = appoint_time_start.getText().toString();
                String endTimes = appoint_time_end.getText().toString();
                // The date is checked like the times, so no commit goes out without one.
                if (TextUtils.isEmpty(startTimes) || TextUtils.isEmpty(endTimes) || TextUtils.isEmpty(date)) {
                    Toast.makeText(act, "你忘记填时间了", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The parse expects each time to hold an hour and a minute separated by a colon.
                // Only an end before the start is rejected: with equal hours, 10:30 to 10:15 fails
                // on minutes, while 10:30 to 10:30 passes.
                String[] startTimesArray = startTimes.split(":");
                String[] endTimesArray = endTimes.split(":");

                int startHour = Integer.parseInt(startTimesArray[0].trim());
                int endHour = Integer.parseInt(endTimesArray[0].trim());
                int startMinute = Integer.parseInt(startTimesArray[1].trim());
                int endMinute = Integer.parseInt(endTimesArray[1].trim());
                if ((startHour > endHour) || ((startHour == endHour) && (startMinute > endMinute))) {
                    Toast.makeText(act, "您填写的时间不能交叉！", Toast.LENGTH_SHORT).show();
                    return;
                }

                if(taskList.size() > 0){
                    if (wDialog == null) {
                        wDialog = new WaitDialog();
                        wDialog.create(act);
                    }
                    wDialog.show();
                }
                // The counters and the failure list are reset before any thread starts, so each
                // confirm begins a new tally.
                success = 0;
                failed = 0;
                errorTask = "失败工单：";
                for (Task task: taskList
                     ) {
                    // Each time is sent whole, hour and minute, for example "9:30".
                    commit(task.getID(), task.getSwiftNumber(), date, startTimes, endTimes);

                }
                break;
        }
    }

    /**
     * Runs one request on its own thread. Only a reply whose ret field equals 1 counts as success.
     * If the request or the JSON parsing throws, result stays 0, so the task counts as a failure
     * with an empty message.
     */
    private void commit(final String tID, final String swiftNumber, final String date, final String timeFrom, final String timeTo){
        new Thread(new Runnable() {
            @Override
            public void run() {
                String msg = "";
                int result = 0;
                try {
                    String jsonStr = TaskDao.getInstance(act).upTaskOrderTime(tID, date, timeFrom, timeTo);
                    JSONObject jsonObject = new JSONObject(jsonStr);
                    result = jsonObject.getInt("ret");
                    msg = jsonObject.getString("msg");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                boolean done;
                // Locking on the dialog makes the increment and the total check one step. For a
                // single confirm, only the thread that completes the count sees done as true.
                synchronized (AppointChangeDialog.this) {
                    if(result == 1){
                        success ++;
                    }else{
                        failed ++;
                        errorMsg = msg;
                        errorTask = errorTask + swiftNumber + ",";
                    }
                    done = success + failed >= taskList.size();
                }

                // The thread whose result brings the total up to the list size sends the summary.
                if(done){
                    // Waits one second on the worker thread before the summary is posted.
                    try {
                        Thread.sleep(1000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The summary and the failure toast run on the UI thread. For example, 3 tasks
                    // with one failure give "成功2条，失败1条".
                    act.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(onFinishListener != null){
                                onFinishListener.onFinish("成功" + success+"条" + "，失败" + failed+"条");
                            }
                            if(failed > 0){
                                Toast.makeText(act, errorTask + errorMsg, Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                    // Called from the worker thread after the summary is posted. It closes the
                    // wait dialog and the main dialog.
                    dismiss();
                }
            }
        }).start();
    }


    /**
     * Shared by both pickers. The value goes to the button named by selected.
     */
    @Override
    public void setTime(String time) {
        switch (selected) {
            case S_TIME_LEFT:
                appoint_time_start.setText(time);
                break;
            case S_TIME_RIGHT:
                appoint_time_end.setText(time);
                break;
            case S_DATE:
                appoint_date_value.setText(time);
                break;
        }
    }

    /**
     * Receives the summary text once every task in the list has answered.
     */
    public interface OnFinishListener{
        void onFinish(String msg);
    }

}
