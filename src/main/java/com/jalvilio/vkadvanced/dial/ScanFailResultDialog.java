/*
 * Builds and shows a fixed failure notice whose one button, sure_tv, closes it. create must run
 * first: it returns null for a null activity, and while no dialog exists show and dismiss return
 * early and canCancel returns null. show sets the width to 80 percent of the screen, centres the
 * window and clears its background before showing. The activity is held only through a
 * WeakReference.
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
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.inter.IDialog;

import java.lang.ref.WeakReference;

public class ScanFailResultDialog implements IDialog {
    private Dialog dialog;
    private WeakReference<Activity> wact;

    @Override
    public IDialog create(Activity activity) {
        if (activity == null) {
            return null;
        }
        wact = new WeakReference<>(activity);
        // The layout is inflated with the application context, while the Dialog itself takes the
        // activity as its context.
        LayoutInflater inflater = LayoutInflater.from(wact.get().getApplicationContext());
        View view = inflater.inflate(R.layout.dialog_scan_failresult, null);
        dialog = new Dialog(wact.get(), R.style.MyDialog);

        dialog.setContentView(view);
        TextView sure = (TextView) view.findViewById(R.id.sure_tv);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return this;
    }

    @Override
    public void show() {
        if (dialog == null) {
            return;
        }
        Window dialogWindow = dialog.getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        dialogWindow.getWindowManager().getDefaultDisplay()
                .getMetrics(dm);
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Integer math: a 1080-pixel-wide screen gives 1080*8/10 = 864.
        lp.width = dm.widthPixels * 8 / 10;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        // Colour 0 is fully transparent, so only the layout's own drawing shows around the
        // content.
        dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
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
            // Because of this null, a call chained after canCancel needs create to have succeeded
            // first.
            return null;
        }
        dialog.setCancelable(b);
        return this;
    }

    @Override
    public IDialog delayDismiss(int delayMillis) {
        // The Handler binds to the calling thread's looper, so call this from a thread that has
        // one, normally the UI thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, delayMillis);
        return this;
    }
}
