/*
 * Shows a custom Dialog holding a frame animation as a wait indicator, with no progress text. Each
 * create call builds a new Dialog from the dialog_wait2 layout and takes the AnimationDrawable
 * from its ImageView. show, dismiss and canCancel then act on that Dialog. delayDismiss sleeps on
 * a worker thread, then sends a message to the nested handler, which calls dismiss on the
 * handler's Looper thread.
 */
package com.jalvilio.vkadvanced.dial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.util.ActivityUtil;

import java.lang.ref.WeakReference;

/**
 * Description : 等待进度提示转圈对话框   另一个不予显示等待进度的框框
 */
public class WaitDialog2 implements IDialog {

    private AnimationDrawable animationDrawable;
    private Dialog dialog;
    private static final int DISMISS_DIALOG = 0x01;
    /**
     * Built during field initialisation with no Looper argument, so it takes the Looper of the
     * thread constructing this object. That thread must have one, and dismiss messages run on it.
     */
    private MyHandler handler = new MyHandler(this);
    /**
     * Static nested class, so the only link it keeps to the outer instance is the field set in its
     * constructor.
     */
    private static class MyHandler extends Handler {
        private WaitDialog2 dialog;
        public MyHandler(WaitDialog2 dialog) {
            this.dialog = dialog;
        }
        @Override
        public void handleMessage(Message msg) {
            if(dialog == null){
                return;
            }
            if(msg.what == DISMISS_DIALOG){
                dialog.dismiss();
            }
        }
    }


    private WeakReference<Activity> wact;

    @Override
    public IDialog create(Activity act) {
        // 使用最顶层的父 Activity
        while (act.getParent() != null) {
            act = act.getParent();
        }

        wact = new WeakReference<Activity>(act);
        dialog = new Dialog(act, R.style.MyDialog);
        //设置视图
        View view = LayoutInflater.from(act).inflate(R.layout.dialog_wait2, null);
        dialog.setContentView(view);

        ImageView iv = (ImageView) view.findViewById(R.id.imageView1);
        // The image is set here and then read back, so the animation belongs to this ImageView.
        // The cast needs wait_anim to be an animation-list drawable.
        iv.setImageResource(R.drawable.wait_anim);
        //获取背景动画
        animationDrawable = (AnimationDrawable) iv.getDrawable();

        return this;
    }

    @Override
    public void show() {
        // The foreground check only controls whether the animation starts. dialog.show runs in
        // either case.
        if (wact.get() != null && ActivityUtil.getInstance().isForeground(wact.get())) {
            animationDrawable.start();
        }
        dialog.show();
    }

    /**
     * Has the same effect as canCancel but returns nothing, so it cannot be chained.
     */
    public void setCancel(boolean cancelBoolean){
        dialog.setCancelable(cancelBoolean);
    }

    @Override
    public void dismiss() {
        dialog.dismiss();
    }

    @Override
    public IDialog canCancel(boolean canCancel) {
        dialog.setCancelable(canCancel);
        return this;
    }

    /**
     * time毫秒后执行dismiss操作
     */
    @Override
    public IDialog delayDismiss(final int time) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(time);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Sending through the handler moves the dismiss off this worker thread and onto
                // the handler's Looper thread.
                handler.sendEmptyMessage(DISMISS_DIALOG);
            }
        }).start();

        return this;
    }

}
