/*
 * Collects a required remark for one of three task actions and submits it through TaskDao on a
 * background thread. The constructor's type chooses the action. create inflates the layout and
 * sets the title only when the Activity implements WaitRemarkListener, from which it takes the
 * Task. Otherwise dialog stays null and show does nothing. Pressing sure checks the text and sends
 * it to one of three submit methods by type. Each posts its VerificationModel result to the
 * caller's Handler under its own message code, and the dialog is not closed on submit.
 */
package com.jalvilio.vkadvanced.dial;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.TaskDetailAdvanceActivity;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.Task;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dao.TaskDao;
import com.jalvilio.vkadvanced.inter.IDialog;

import java.io.IOException;

public class WaitRemarkDialog implements IDialog, View.OnClickListener {
    /**
     * Type codes for the constructor. Any value other than TYPE_NOTIFY or TYPE_PART takes the
     * default branch in both create and onClick, so it behaves as TYPE_BACK.
     */
    public static final int TYPE_NOTIFY = 0x64;
    public static final int TYPE_PART = 0x65;
    public static final int TYPE_BACK = 0x66;

    private TextView dialog_wait_title_tv;
    private EditText dialog_wait_remark_et;
    private Button sure_btn, cancel_btn;
    private Dialog dialog;
    private Activity act;
    private WaitRemarkListener listener;
    private Task task = null;
    private int type;
    /**
     * Receives each submit result. Messages are sent from worker threads, so they are handled on
     * this Handler's Looper thread.
     */
    private Handler handler;
    /**
     * The type is fixed here and chooses both the title shown in create and the submit method used
     * in onClick.
     */
    public WaitRemarkDialog(int type,Handler handler) {
        this.type = type;
        this.handler = handler;
    }

    @Override
    public IDialog create(Activity act) {
        if (act instanceof WaitRemarkListener) {
            listener = (WaitRemarkListener) act;
            View view = LayoutInflater.from(act).inflate(R.layout.dialog_wait_remark, null);
            initView(view);
            addListener();
            // Picks the title by type. For example, TYPE_PART gives "等配件", and TYPE_BACK or any
            // unknown value gives "退回".
            switch (type) {
                case TYPE_NOTIFY:
                    dialog_wait_title_tv.setText("等通知");
                    break;
                case TYPE_PART:
                    dialog_wait_title_tv.setText("等配件");
                    break;
                default:
                    dialog_wait_title_tv.setText("退回");
                    break;
            }
            if (listener != null) {
                // The Task is read once at create time. All three submit methods use this stored
                // reference.
                task = listener.getTaskData();
            }
            // Kept as a strong reference, because the toast, the DAO calls and the display lookup
            // in show all need it.
            this.act = act;
            //创建弹窗
            dialog = new Dialog(act, R.style.MyDialog);
            //设置视图
            dialog.setContentView(view);
        }
        return this;
    }

    private void addListener() {
        sure_btn.setOnClickListener(this);
        cancel_btn.setOnClickListener(this);
    }

    private void initView(View view) {
        dialog_wait_title_tv = view.findViewById(R.id.dialog_wait_title_tv);
        dialog_wait_remark_et = view.findViewById(R.id.dialog_wait_remark_et);
        sure_btn = view.findViewById(R.id.sure_btn);
        cancel_btn = view.findViewById(R.id.cancel_btn);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sure_btn:
                String s = dialog_wait_remark_et.getText().toString();
                // An empty remark shows a toast, keeps the dialog open and sends nothing. Only the
                // length is checked, so text made only of spaces is accepted.
                if (s.length() == 0) {
                    Toast.makeText(act, "你忘记填写备注了", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each submit runs on its own thread, so pressing sure twice starts two requests.
                switch (type) {
                    case TYPE_NOTIFY:
                        submitNotifyRemark(s);
                        break;
                    case TYPE_PART:
                        submitPartRemark(s);
                        break;
                    default:
                        submitBack(s);
                        break;
                }
                break;
            case R.id.cancel_btn:
                dismiss();
                break;
        }
    }

    /**
     * Posts the result of TaskDao.taskBack under TASK_BACK. If an IOException occurs, result stays
     * null and the message is still sent, so the receiver sees a null obj on failure.
     */
    private void submitBack(final String remark) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                VerificationModel result = null;
                try {
                    result = TaskDao.getInstance(act).taskBack(DataClass.getUser(act).getID(),
                            task.getID(), remark);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                msg.what = TaskDetailAdvanceActivity.TASK_BACK;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Same flow as submitBack, using TaskDao.taskWaitPart and the TASK_WAITPART code; a null obj
     * again means the call threw IOException.
     */
    private void submitPartRemark(final String remark) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                VerificationModel result = null;
                try {
                    result = TaskDao.getInstance(act).taskWaitPart(DataClass.getUser(act).getID(),
                            task.getID(), remark);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                msg.what = TaskDetailAdvanceActivity.TASK_WAITPART;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * Same flow again, using TaskDao.taskWaitNotify and TASK_WAITNOTIFY. The receiver tells the
     * three actions apart only by msg.what.
     */
    private void submitNotifyRemark(final String remark) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Message msg = handler.obtainMessage();
                VerificationModel result = null;
                try {
                    result = TaskDao.getInstance(act).taskWaitNotify(DataClass.getUser(act).getID(),
                            task.getID(), remark);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                msg.what = TaskDetailAdvanceActivity.TASK_WAITNOTIFY;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }

    @Override
    public void show() {
        // A null dialog means create found no WaitRemarkListener, so there is nothing to show.
        if (dialog == null) {
            return;
        }
        dialog.show();
        Display d = ((Activity) act).getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        // The width is 80% of the display width, truncated; for example, 720 px becomes 576 px. It
        // is applied after dialog.show.
        p.width = (int) (d.getWidth() * 0.8);    //宽度设置为屏幕的0.8
        dialog.getWindow().setAttributes(p);     //设置生效
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * canCancel and delayDismiss change nothing and only return this so calls can be chained.
     */
    @Override
    public IDialog canCancel(boolean canCancel) {
        return this;
    }

    @Override
    public IDialog delayDismiss(int time) {
        return this;
    }

    /**
     * Implemented by the host Activity to supply the Task. create checks for it with instanceof
     * before building anything.
     */
    public interface WaitRemarkListener {
        Task getTaskData();
    }
}
