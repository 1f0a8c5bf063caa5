/*
 * Wraps a spinner-style ProgressDialog shown during login. create must run before show or
 * canCancel, which use the dialog directly. dismiss tolerates the dialog being absent or already
 * hidden.
 */
package com.jalvilio.vkadvanced.dial;

import android.app.Activity;
import android.app.ProgressDialog;

import com.jalvilio.vkadvanced.inter.IDialog;

/**登录时出现的进度条
 */
public class LoginDialog implements IDialog {
    private ProgressDialog progressDialog;
    @Override
    public IDialog create(Activity activity) {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("提示信息");
        progressDialog.setMessage("正在登录...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        return this;
    }

    @Override
    public void show() {
        progressDialog.show();
    }

    @Override
    public void dismiss() {

        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public IDialog canCancel(boolean cancel) {
        // Passing true lets the back key close the spinner.
        progressDialog.setCancelable(cancel);
        return this;
    }

    @Override
    public IDialog delayDismiss(int second) {
        return this;
    }
}
