/*
 * Shows a two-button prompt: confirm closes it and opens BlueToothChangeActivity, and cancel only
 * closes it. create inflates the layout and wires both buttons. show then widens the window to 80%
 * of the screen width.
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

import com.jalvilio.vkadvanced.BlueToothChangeActivity;
import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.inter.IDialog;

public class BTUnconHintDialog implements IDialog{

    private Dialog dialog;
    private Activity act;

    private Button sure_btn,//确认
                   cancel_btn;//取消


    @Override
    public IDialog create(Activity act) {
        // With a null activity, create returns this without building the dialog, so show returns
        // early.
        if (act == null)
            return this;

        View view = LayoutInflater.from(act).inflate(R.layout.dialog_unconbt_hint,null);
        initView(view);
        addListener();

        this.act = act;
        dialog = new Dialog(act,R.style.MyDialog);
        dialog.setContentView(view);

        return this;
    }

    private void addListener(){
        sure_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the prompt first, then starts the activity using the activity stored in
                // create.
                dismiss();
                Intent intent = new Intent(act, BlueToothChangeActivity.class);
                act.startActivity(intent);
            }
        });
        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
    private void initView(View view){
        sure_btn = (Button) view.findViewById(R.id.sure_btn);
        cancel_btn = (Button) view.findViewById(R.id.cancel_btn);
    }

    @Override
    public IDialog delayDismiss(int delay) {
        return this;
    }

    @Override
    public IDialog canCancel(boolean cancel) {
        return this;
    }

    /**
     * Sizing happens after dialog.show(), e.g. 864 px wide on a 1080 px display.
     */
    @Override
    public void show() {
        if (dialog==null){
            return;
        }
        dialog.show();
        WindowManager m = act.getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8);    //宽度为屏幕的0.8

        dialog.getWindow().setAttributes(p);     //设置生效
    }

    @Override
    public void dismiss() {
        // Needs the dialog built by create.
        dialog.dismiss();
    }
}
