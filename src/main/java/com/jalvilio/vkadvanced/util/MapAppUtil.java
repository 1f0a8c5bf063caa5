package com.jalvilio.vkadvanced.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**静态工具类,用于调用地图APP进行导航*/
public class MapAppUtil {

    /**
     * @param context 上下文
     * @param dLat 终点纬度
     * @param dLng 终点经度
     * @param dName 终点名称
     */
    public static void startGaodeMap(Context context, double dLat, double dLng, String dName) {

        // Query values, including dName, go into the URI without encoding, so '&' or '#' in a name
        // will break the query.
        Uri uri = Uri.parse("amapuri://route/plan/?sourceApplication="
                + context.getPackageName() + "&did=BGVIS2&dlat=" + dLat
                + "&dlon=" + dLng + "&dname=" + dName + "&dev=0&t=0");
        Intent intent = new Intent();
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // started from the application context
        // startActivity throws ActivityNotFoundException when no installed app handles this
        // scheme.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no map app installed to handle the route
        }
    }

    /**
     * @param context 上下文
     * @param dLat 终点纬度
     * @param dLng 终点经度
     * @param dName 终点名称
     */
    public static void startBaiduMap(Context context, double dLat, double dLng, String dName) {
        // dName goes into the URI without encoding. A '|' in the name would be confused with the
        // separator before latlng.
        Uri uri = Uri.parse("baidumap://map/direction?destination=name:"
                + dName + "|latlng:" + dLat + "," + dLng + "&mode=driving");
        Intent intent = new Intent();
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // started from the application context
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // no map app installed to handle the route
        }
    }
}
