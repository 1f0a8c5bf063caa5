package com.jalvilio.common.utils.toast;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

    /**
     * 用 Application 的 context 显示，页面关闭后 toast 也不会持有页面
     */
    public static void show(Context context, String text) {
        // context must not be null. The toast is always LENGTH_SHORT.
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }
}
