/*
 * Reads the system status bar height in pixels from the platform's status_bar_height dimension
 * resource.
 */
package com.jalvilio.vkadvanced.util;

import android.app.Activity;

public class MeasureUtil {

    //测量状态栏的高度,获取失败时返回-1
    public static int getTitleHeight(Activity act) { 
        int statusBarHeight = -1;  
        //获取status_bar_height资源的ID  
        int resourceId = act.getResources().getIdentifier("status_bar_height", "dimen", "android");  
        // getIdentifier returns 0 when the resource is absent, which leaves the result at -1.
        if (resourceId > 0) {  
            //根据资源ID获取响应的尺寸值  
            statusBarHeight = act.getResources().getDimensionPixelSize(resourceId);  
        } 
        return statusBarHeight;
    }
}
