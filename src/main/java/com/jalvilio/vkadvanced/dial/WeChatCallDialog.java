/*
 * Shows a call dialog for a WeChat task and forwards the chosen phone number to the host activity.
 * create() reads the task from the activity (which must implement AppointListener), fills in the
 * buyer phone, and wraps the inflated view in a Dialog. show() displays it and then sets its width
 * to 80% of the screen. Tapping a phone row sends an Intent carrying "telNum" through the
 * activity's StartActListener with code S_RIGHT. create() returns null when the activity is not an
 * AppointListener or has no task, and show() does nothing when no dialog was built.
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

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.WechatTask;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.inter.StartActListener;

public class WeChatCallDialog implements IDialog, View.OnClickListener {
    private Dialog dialog;
    private Activity act;

    private LinearLayout call_phone_ll, call_phone2_ll;
    private TextView call_phone_tv, call_phone2_tv;
    private Button call_phone_btn, call_phone2_btn, call_cancel_btn;
    private static final int S_LEFT = 1;
    private static final int S_RIGHT = 2;
    private int selected;
    private AppointListener listener;
    private StartActListener actListener;
    /**
     * Closed along with the main dialog in dismiss() when it is non-null.
     */
    private TimeDialog timeDialog;

    @Override
    public IDialog create(Activity activity) {
        this.act = activity;
        if (activity instanceof AppointListener) {
            listener = (AppointListener) activity;
        }

        if (activity instanceof StartActListener) {
            actListener = (StartActListener) activity;
        }

        // Only AppointListener is required here; StartActListener is used later in onClick.
        if (null == listener) {
            return null;
        }

        View dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_call, null);
        call_phone_tv = (TextView) dialogView.findViewById(R.id.call_phone_tv);
        call_phone2_tv = (TextView) dialogView.findViewById(R.id.call_phone2_tv);
        call_phone_ll = (LinearLayout) dialogView.findViewById(R.id.call_phone_ll);
        call_phone2_ll = (LinearLayout) dialogView.findViewById(R.id.call_phone2_ll);
        call_phone_btn = (Button) dialogView.findViewById(R.id.call_phone_btn);
        call_phone2_btn = (Button) dialogView.findViewById(R.id.call_phone2_btn);
        call_cancel_btn = (Button) dialogView.findViewById(R.id.call_cancel_btn);

        // The task comes from the activity; without one, create stops before any dialog is built.
        WechatTask task = listener.getTaskData();
        if (null == task) {
            return null;
        }

        // The phone is trimmed, so a blank number hides the first row; the second row is always
        // hidden.
        String phoneStr = task.getBuyerPhone().trim();
        if (phoneStr.length() > 0) {
            call_phone_tv.setText(phoneStr);
        } else {
            call_phone_ll.setVisibility(View.GONE);
        }
        call_phone2_ll.setVisibility(View.GONE);

        call_phone_btn.setOnClickListener(this);
        call_phone2_btn.setOnClickListener(this);
        call_cancel_btn.setOnClickListener(this);

        // The dialog is built last, so any early null return leaves dialog null and show() a
        // no-op.
        dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(dialogView);

        return this;
    }

    @Override
    public void show() {
        if (null == dialog) {
            return;
        }
        dialog.show();
        if (null == act) {
            return;
        }
        // The width is applied after show(); for example, a 1080-pixel-wide display gives 864.
        Display display = act.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = (int) (display.getWidth() * 0.8);
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    public IDialog canCancel(boolean cancel) {
        // Returns this unchanged, so calls can be chained.
        return this;
    }

    @Override
    public IDialog delayDismiss(int delayDismiss) {
        return this;
    }

    @Override
    public void dismiss() {
        if (null != timeDialog) {
            timeDialog.dismiss();
        }
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onClick(View v) {
        // tel stays null for the cancel button, so only the phone buttons send an Intent.
        String tel = null;
        switch (v.getId()) {
            case R.id.call_phone_btn:
                tel = call_phone_tv.getText().toString();
                break;
            case R.id.call_phone2_btn:
                tel = call_phone2_tv.getText().toString();
                break;
            case R.id.call_cancel_btn:
                dismiss();
                break;
        }

        if (null != tel) {
            Intent telIntent = new Intent();
            telIntent.putExtra("telNum", tel);
            // The number travels as the "telNum" extra with code 2 (S_RIGHT).
            actListener.start(telIntent, S_RIGHT);
        }
    }

    /**
     * Implemented by the host activity to supply the task whose buyer phone is shown.
     */
    public interface AppointListener {
        public WechatTask getTaskData();
    }
}
