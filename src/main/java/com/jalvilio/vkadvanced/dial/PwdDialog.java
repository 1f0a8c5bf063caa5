/*
 * Shows a change-password dialog with two text fields. It checks that both are filled, that the
 * first has at least six characters and that the two match, then sends a CipherUtil-derived value
 * to UserDao.changePassword on a worker thread. create must run before show, because show reads
 * the dialog and activity that create stores. A reply whose ret is "1" closes the dialog and calls
 * reLogin on the hosting activity, cast to ChangedListener; any other reply or an IOException only
 * shows a failure toast.
 */
package com.jalvilio.vkadvanced.dial;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.VerificationModel;
import com.jalvilio.vkadvanced.dao.UserDao;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.util.CipherUtil;

import java.io.IOException;

public class PwdDialog implements IDialog {
    private Dialog dialog;
    private Activity act;

    @Override
    public IDialog create(final Activity activity) {
        act = activity;
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_pwd, null);
        final EditText pwd_opwd_et = (EditText) view.findViewById(R.id.pwd_opwd_et);
        final EditText pwd_npwd_et = (EditText) view.findViewById(R.id.pwd_npwd_et);
        Button pwd_sure_btn = (Button) view.findViewById(R.id.pwd_sure_btn);
        Button pwd_cancel_btn = (Button) view.findViewById(R.id.pwd_cancel_btn);
        pwd_sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String opwd = pwd_opwd_et.getText().toString();
                String npwd = pwd_npwd_et.getText().toString();
                // The checks run in order and stop at the first failure, so each tap shows at most
                // one toast.
                if (opwd == null || opwd.length() == 0) {
                    Toast.makeText(act, "请输入新密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (npwd == null || npwd.length() == 0) {
                    Toast.makeText(act, "请输入确认密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Only the first field's length is checked; e.g. "12345" (five characters) is
                // rejected, while "123456" goes on to the match check.
                if(opwd.length()<6){
                    Toast.makeText(act, "您输入的密码长度要大于6位！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!opwd.equals(npwd)) {
                    Toast.makeText(act, "两次输入的密码不一致！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Computed on the UI thread before the worker starts, so the worker gets only the
                // derived value and never the raw text.
                final String finalP = CipherUtil.generatePassword(opwd);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The network call runs off the main thread; the user ID comes from
                            // DataClass.getUser for the same activity.
                            VerificationModel vm = UserDao.getInstance(act).changePassword(DataClass.getUser(activity).getID(), finalP);
                            if (vm!= null&&vm.getRet().equals("1")) {
                                // The worker thread cannot touch views, so toast posts through
                                // runOnUiThread.
                                toast("修改成功！");
                                PwdDialog.this.dismiss();
                                // For this cast to succeed, the activity passed to create has to
                                // implement ChangedListener.
                                ChangedListener listener= (ChangedListener) activity;
                                if (listener!=null){
                                    listener.reLogin();
                                }
                            } else {
                                toast("修改失败！");
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                            toast("修改失败！");
                        }
                    }
                }).start();
            }
        });

        pwd_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(view);
        return this;
    }

    /**
     * Lets the worker thread report results by posting the Toast to the UI thread; it relies on
     * act being set by create.
     */
    private void toast(final String msg) {
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(act, msg, Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void show() {
        // The sizing is applied after showing; e.g. on a 1080x1920 display the height becomes 480
        // and the width 756 pixels.
        dialog.show();
        //手动设置dialog大小
        Display display = act.getWindowManager().getDefaultDisplay();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置高度为屏幕高度的25%
        lp.height = (int) (display.getHeight() * 0.25);
        //设置宽度为屏幕宽度的70%
        lp.width = (int) (display.getWidth() * 0.7);
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        // Closes only a dialog that is currently visible, so repeated taps or a call before show
        // do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Both builder hooks return this without changing the dialog.
     */
    @Override
    public IDialog canCancel(boolean b) {
        return this;
    }

    @Override
    public IDialog delayDismiss(int i) {
        return this;
    }

    /**
     * Implemented by the activity that opens the dialog, which gets reLogin after a successful
     * change.
     */
    public interface ChangedListener {
        void reLogin();
    }
}
