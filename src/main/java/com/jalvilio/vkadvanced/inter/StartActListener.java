package com.jalvilio.vkadvanced.inter;

import android.content.Intent;

/**
 * 自定义接口
 * <p>
 * 这里是Fragment给Act的通用启动接口
 */
public interface StartActListener {
    /**
     * @param intent
     * @param resultCode
     */
    void start(Intent intent, int resultCode);

    /**
     * 另一个启动方法
     * @param request_code
     * @param intent
     */
    void startInputForResult(int request_code, Intent intent);


}
