/*
 * Keeps the base URL in a field set by a chainable setter, which must run before getService
 * because each Retrofit is built from it.
 */
package com.jalvilio.network.base;

import okhttp3.OkHttpClient;

/**
 * 支持设置baseUrl的网络实现
 */
public abstract class UrlNetworkApi extends BaseNetworkApi{

    private String mBaseUrl;

    public UrlNetworkApi setBaseUrl(String url){
        this.mBaseUrl = url;
        return this;
    }

    @Override
    protected String getBaseUrl() {
        return mBaseUrl;
    }

    @Override
    protected OkHttpClient.Builder builderInterceptor(OkHttpClient.Builder builder) {
        return super.builderInterceptor(builder);
    }
}
