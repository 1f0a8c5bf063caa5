/*
 * Asks the user to confirm or cancel with two buttons and reports the choice to the hosting
 * activity, which must implement FinishCodeDialogListener. If it does not, create builds nothing,
 * and show and dismiss then return without effect. Each button calls the listener first and then
 * dismisses. dismiss drops the Dialog, so showing it again needs a new create call.
 */
package com.jalvilio.vkadvanced.dial;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.inter.IDialog;

public class SellorderAddCodeDialog implements IDialog {
    private Activity act;
    private Dialog dialog;
    private Button sure_btn;
    private Button cancel_btn;
    private FinishCodeDialogListener listener;

    @Override
    public IDialog create(Activity act) {
        // The listener is the activity itself, so only activities that implement the interface get
        // a working dialog.
        if (act instanceof FinishCodeDialogListener) {
            listener = (FinishCodeDialogListener) act;
            View v = LayoutInflater.from(act).inflate(R.layout.dialog_sellorder_add_capture, null);
            // initView must run before addListener, which attaches handlers to the buttons that
            // initView looks up.
            initView(v);
            addListener();
            this.act = act;
            dialog = new Dialog(act, R.style.MyDialog);
            dialog.setContentView(v);
        }
        return this;
    }

    private void addListener() {
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.sure();
                dismiss();
            }
        });
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.cancel();
                dismiss();
            }
        });
    }

    public interface FinishCodeDialogListener {
        void sure();

        void cancel();
    }

    private void initView(View v) {
        sure_btn = (Button) v.findViewById(R.id.sure_btn);
        cancel_btn = (Button) v.findViewById(R.id.cancel_btn);
    }

    @Override
    public void show() {
        if (dialog == null) {
            return;
        }
        WindowManager m = act.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        m.getDefaultDisplay().getMetrics(dm);

        WindowManager.LayoutParams WMLayoutParams = dialog.getWindow().getAttributes();
        // e.g. a 1080-pixel-wide screen gives 864 pixels; the height stays as the layout sets it.
        WMLayoutParams.width = (int) (dm.widthPixels * 0.8);
        WMLayoutParams.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes(WMLayoutParams);
        dialog.show();
    }

    @Override
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // With the field cleared, later show and dismiss calls do nothing until create runs
            // again.
            dialog = null;
        }
    }

    /**
     * Both builder hooks return this and change nothing.
     */
    @Override
    public IDialog canCancel(boolean b) {
        return this;
    }

    @Override
    public IDialog delayDismiss(int i) {
        return this;
    }
}
