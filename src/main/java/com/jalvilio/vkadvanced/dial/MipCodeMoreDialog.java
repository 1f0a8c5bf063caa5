/*
 * Two-option popup shown at the screen's top-right. It reports the chosen entry source,
 * CODE_TYPE_INPUT or CODE_TYPE_IMAGE, to the hosting activity's MipCodeMoreListener and then
 * closes. create builds the PopupWindow once and holds the activity only through a WeakReference.
 * show places the popup using the listener's getPopView, so create must have run with an activity
 * implementing the listener before show is called.
 */
package com.jalvilio.vkadvanced.dial;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.inter.IDialog;

import java.lang.ref.WeakReference;

/**右上角弹出的服务码来源选择框
 */
public class MipCodeMoreDialog implements IDialog {
    /**
     * Weak so the popup does not keep the activity alive; show returns early once the reference
     * has been cleared.
     */
    private WeakReference<Activity> wact;
    private MipCodeMoreListener listener;
    private PopupWindow window;

    private TextView input_tv;
    private TextView from_image_tv;
    //信息来源，1为手动输入，2为图片提取
    public static final int CODE_TYPE_INPUT = 1;
    public static final int CODE_TYPE_IMAGE = 2;

    public MipCodeMoreDialog() {
        super();

    }

    @Override
    public IDialog create(Activity activity) {
        if (activity == null) return null;
        wact = new WeakReference<Activity>(activity);
        if (activity instanceof MipCodeMoreListener) {
            listener = (MipCodeMoreListener) activity;
        }
        View view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.dialog_mip_code_more, null);
        input_tv = (TextView) view.findViewById(R.id.input_tv);
        from_image_tv = (TextView) view.findViewById(R.id.from_image_tv);

        // The final argument makes the popup focusable. With the background drawable and
        // outside-touchable setting, a tap outside closes it.
        window = new PopupWindow(view, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        window.setAnimationStyle(R.style.popup_window_anim);
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        window.update();
        input_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.setSelected(CODE_TYPE_INPUT);
                }
                dismiss();
            }
        });
        from_image_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.setSelected(CODE_TYPE_IMAGE);
                }
                dismiss();
            }
        });
        return this;
    }

    @Override
    public void show() {
        if (wact.get() == null) return;
        // showAtLocation uses the anchor view only to find its window. The popup sits at the
        // top-right, 0 pixels from the right edge and 185 pixels down.
        window.showAtLocation(listener.getPopView(), Gravity.RIGHT | Gravity.TOP, 0, 185);

    }

    @Override
    public void dismiss() {
        window.dismiss();
    }

    @Override
    public IDialog canCancel(boolean cancel) {
        return null;
    }

    @Override
    public IDialog delayDismiss(int second) {
        return null;
    }

    public interface MipCodeMoreListener {
        View getPopView();

        void setSelected(int fromType);
    }
}
