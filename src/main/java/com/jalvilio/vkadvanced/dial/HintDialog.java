/*
 * Confirmation dialog whose two buttons report back to the hosting activity through HintListener
 * and then close the dialog. create builds the view and Dialog only when the activity implements
 * HintListener. Otherwise the fields stay null and show returns without doing anything. show must
 * follow create, because it reads the stored activity's display to size the window.
 */
package com.jalvilio.vkadvanced.dial;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.inter.IDialog;

/**提示框
 */
public class HintDialog implements IDialog{
    /**
     * Assigned in create before addListener runs, so both click handlers can call it without a
     * null check.
     */
    private HintListener listener;
    private Activity act;
    private Dialog dialog;
    private Button cancel_btn;
    private Button sure_btn;

    @Override
    public IDialog create(Activity activity) {
        if (activity instanceof HintListener) {
            listener = (HintListener) activity;
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_hint, null);
            initView(view);
            addListener();
            act = activity;
            dialog = new Dialog(activity, R.style.MyDialog);
            dialog.setContentView(view);
        }
        return this;
    }

    private void addListener() {
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.hintSure();
                dismiss();
            }
        });
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.hintCancel();
                dismiss();
            }
        });
    }

    private void initView(View view) {
        sure_btn = (Button) view.findViewById(R.id.sure_btn);
        cancel_btn = (Button) view.findViewById(R.id.cancel_btn);
    }

    @Override
    public void show() {
        if (dialog == null) {
            return;
        }
        dialog.show();
        // Sized after show(). On a 1080-pixel-wide display the dialog becomes 864 pixels wide,
        // which is 0.8 of the width truncated to an int, and the height keeps whatever the window
        // already had.
        Display d = act.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = (int) (d.getWidth() * 0.8);
        dialog.getWindow().setAttributes(p);
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }

    /**
     * Both builder-style options are accepted but change nothing here; they only return this for
     * chaining.
     */
    @Override
    public IDialog canCancel(boolean cancel) {
        return this;
    }

    @Override
    public IDialog delayDismiss(int second) {
        return this;
    }

    public interface HintListener{
        void hintSure();
        void hintCancel();
    }
}
