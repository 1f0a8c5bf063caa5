/*
 * Collects one line of text in a styled dialog and hands it to the host activity through
 * FlagListener.setFlag. create builds the dialog only when the activity implements FlagListener;
 * otherwise it returns this with no dialog, and show then does nothing. The confirm button passes
 * the text and closes the dialog; cancel just closes it. show sizes the window to 80 percent of
 * the screen width.
 */
package com.jalvilio.vkadvanced.dial;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.inter.IDialog;

public class FlagDialog implements IDialog {

    private FlagListener listener;

    private Dialog dialog;

    private EditText flag_content_et;
    private Button flag_sure_btn;
    private Button flag_cancel_btn;
    /**
     * Kept from create so show can read the screen size through the activity's window manager.
     */
    private Activity act;

    @Override
    public IDialog create(final Activity activity) {
        if (activity instanceof FlagListener) {
            listener = (FlagListener) activity;
        } else {
            return this;
        }
        View contentView = LayoutInflater.from(activity).inflate(
                R.layout.dialog_flag, null);
        initView(contentView);
        addListener();
        act=activity;
        dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(contentView);
        return this;
    }

    private void addListener() {
        flag_sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is passed as typed, possibly empty, before the dialog is dismissed.
                listener.setFlag(flag_content_et.getText().toString());
                dismiss();
            }
        });
        flag_cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initView(View contentView) {
        flag_content_et = contentView.findViewById(R.id.flag_content_et);
        flag_sure_btn = contentView.findViewById(R.id.flag_sure_btn);
        flag_cancel_btn = contentView.findViewById(R.id.flag_cancel_btn);
    }

    @Override
    public void show() {
        if (dialog == null) {
            return;
        }
        // The width is changed after show because the window's attributes are applied once the
        // dialog is on screen; e.g. a 1080 px wide screen gives 864 px.
        dialog.show();
        Display d = act.getWindowManager().getDefaultDisplay();    // 屏幕宽度
        WindowManager.LayoutParams params=dialog.getWindow().getAttributes();
        params.width=(int)(d.getWidth()*0.8);
        dialog.getWindow().setAttributes(params);
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public IDialog canCancel(boolean isCanCancel) {
        return this;
    }


    @Override
    public IDialog delayDismiss(int time) {
        return this;
    }
    /**
     * Implemented by the host activity to receive the entered text.
     */
    public interface FlagListener{
        void setFlag(String text);
    }

}
