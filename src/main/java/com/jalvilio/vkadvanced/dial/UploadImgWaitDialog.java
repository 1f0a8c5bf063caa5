/*
 * Shows a platform ProgressDialog with an upload-in-progress message, attached to the outermost
 * parent of the Activity passed in. create must run before the other methods, since they use the
 * fields it sets. The dialog is built only on the first create, while the weak Activity reference
 * is replaced on every call.
 */
package com.jalvilio.vkadvanced.dial;

import android.app.Activity;
import android.app.ProgressDialog;

import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.util.ActivityUtil;

import java.lang.ref.WeakReference;

/**
 * Description : 上传图片等待进度提示转圈对话框
 */
public class UploadImgWaitDialog implements IDialog {

    private ProgressDialog progressDialog;
    /**
     * Kept weak so a pending delayDismiss thread does not hold the Activity. Once the reference is
     * cleared, show and the delayed dismiss both do nothing.
     */
    private WeakReference<Activity> wact;

    @Override
    public IDialog create(Activity act) {
        // 使用最顶层的父 Activity
        while (act.getParent() != null) {
            act = act.getParent();
        }

        wact = new WeakReference<Activity>(act);
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(act, 3);
            progressDialog.setTitle("提示信息");
            progressDialog.setMessage("正在上传中...");
        }
        return this;
    }

    @Override
    public void show() {
        // Nothing is shown unless the Activity is still reachable and ActivityUtil reports it in
        // the foreground.
        if (wact.get() != null && ActivityUtil.getInstance().isForeground(wact.get())) {
            progressDialog.show();
        }
    }

    @Override
    public void dismiss() {
        // The isShowing check makes repeated or early dismiss calls harmless.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public IDialog canCancel(boolean canCancel) {
        progressDialog.setCancelable(canCancel);
        return this;
    }

    @Override
    public IDialog delayDismiss(final int time) {
        // The sleep runs on its own thread, and the dismiss is posted back with runOnUiThread so
        // the dialog is only touched on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(time);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                if (wact.get() != null) {
                    wact.get().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    });
                }
            }
        }).start();

        return this;
    }
}
