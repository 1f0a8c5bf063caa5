/*
 * Gives the app one shared, lazily created instance of the settable-base-URL network API, using
 * double-checked locking on a volatile field.
 */
package com.jalvilio.network;

import com.jalvilio.network.base.UrlNetworkApi;

/**
 * 网络请求的总类
 */
public final class NetworkApi extends UrlNetworkApi{

    private static volatile NetworkApi sNetworkApi;

    public static NetworkApi getInstance(){
        if (sNetworkApi == null){
            synchronized (NetworkApi.class){
                if (sNetworkApi == null){
                    sNetworkApi = new NetworkApi();
                }
            }
        }
        return sNetworkApi;
    }

    private NetworkApi(){

    }
}
