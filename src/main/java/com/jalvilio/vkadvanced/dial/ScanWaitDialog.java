/*
 * Shows a waiting dialog that has no controls, 60 percent of the screen wide and centred on a
 * transparent window background. create keeps the activity weakly and builds the dialog. It
 * returns null for a null activity, after which show and dismiss return early and canCancel
 * returns null. No click handlers are attached, so the dialog closes only through dismiss, through
 * delayDismiss, or through a user cancel that canCancel allows.
 */
package com.jalvilio.vkadvanced.dial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.inter.IDialog;

import java.lang.ref.WeakReference;

public class ScanWaitDialog implements IDialog {
    private Dialog dialog;
    private WeakReference<Activity> wact;

    @Override
    public IDialog create(Activity activity) {
        if (activity == null) {
            return null;
        }
        wact = new WeakReference<>(activity);
        LayoutInflater inflater = LayoutInflater.from(wact.get().getApplicationContext());

        View view = inflater.inflate(R.layout.dialog_scan_wait, null);
        dialog = new Dialog(wact.get(), R.style.MyDialog);
        dialog.setContentView(view);
        return this;
    }

    @Override
    public void show() {
        if (dialog == null) {
            return;
        }
        Window dialogWindow1 = dialog.getWindow();
        DisplayMetrics dm1 = new DisplayMetrics();
        dialogWindow1.getWindowManager().getDefaultDisplay()
                .getMetrics(dm1);

        WindowManager.LayoutParams lp1 = new WindowManager.LayoutParams();

        // e.g. a 720-pixel-wide screen gives 720*6/10 = 432; the height follows the content.
        lp1.width = dm1.widthPixels * 6 / 10;
        lp1.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp1.gravity = Gravity.CENTER;
        dialogWindow1.setAttributes(lp1);
        dialogWindow1.setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
    }

    @Override
    public void dismiss() {
        if (dialog == null) {
            return;
        }
        dialog.dismiss();
    }

    @Override
    public IDialog canCancel(boolean b) {
        if (dialog == null) {
            return null;
        }
        dialog.setCancelable(b);
        return this;
    }

    @Override
    public IDialog delayDismiss(int delayMillis) {
        // Bound to the calling thread's looper; the posted task closes the dialog once delayMillis
        // has passed.
        Handler handler1 = new Handler();
        handler1.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, delayMillis);
        return this;
    }
}
