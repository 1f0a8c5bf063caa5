/*
 * Builds Retrofit instances, caches them by base URL and service interface, and hands out service
 * proxies created from them. getService asks the subclass for the base URL on every call, so a
 * service requested after the URL changes is looked up under a key built from the new URL. Each
 * newly built Retrofit uses the shared Gson converter and its own OkHttpClient with 10-second
 * connect, read and write timeouts. Before that client is built, the client builder passes through
 * an overridable hook that subclasses may use to change it.
 */
package com.jalvilio.network.base;

import android.util.SparseArray;

import com.jalvilio.common.helper.GsonHelper;
import com.jalvilio.network.factory.XGsonConverterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class BaseNetworkApi {

    private static final int TIMEOUT_READ = 10;
    private static final int TIMEOUT_CONNECT = 10;
    private static final int TIMEOUT_WRITE = 10;

    private SparseArray<Retrofit> mRetrofits = new SparseArray<>();

    public <T> T getService(Class<T> clz) {
        return getRetrofit(clz).create(clz);
    }

    private <T> Retrofit getRetrofit(Class<T> clz) {
        String baseUrl = getBaseUrl();
        // The key mixes URL and interface, so the same interface under two base URLs gets two
        // separate Retrofit instances.
        int key = baseUrl.hashCode() + clz.hashCode();
        Retrofit retrofit = mRetrofits.get(key);
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseUrl)
                    //设置数据解析器
                    .addConverterFactory(XGsonConverterFactory.create(GsonHelper.getSingletonGson()))
                    .client(getOkhttpClient());
            retrofit = builder.build();
            mRetrofits.append(key, retrofit);
        }
        return retrofit;
    }

    protected abstract String getBaseUrl();

    /**
     * A fresh client is built for every new cache entry, so cached Retrofit instances do not share
     * one OkHttpClient.
     */
    private OkHttpClient getOkhttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIMEOUT_CONNECT, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_WRITE, TimeUnit.SECONDS);
        builder = builderInterceptor(builder);
        return builder.build();
    }

    protected OkHttpClient.Builder builderInterceptor(OkHttpClient.Builder builder) {
        return builder;
    }

}
