/*
 * Adapts Retrofit's callback into one success path and one error path. A non-2xx response becomes
 * an HttpException routed through onFailure. A 2xx response with no body goes to the (errNo,
 * errMsg) overload, which does nothing unless overridden. Transport errors reach onThrowable,
 * which posts them to the optional error LiveData.
 */
package com.jalvilio.network.call;

import androidx.lifecycle.MutableLiveData;

import java.net.UnknownHostException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * 统一处理响应结果和错误回调
 */
public abstract class BaseCallback<T> implements Callback<T> {

    private MutableLiveData<Throwable> errorLive;

    public BaseCallback(){

    }

    public BaseCallback(MutableLiveData<Throwable> errorLive){
        this.errorLive = errorLive;
    }

    public abstract void onSuccess(T data);

    /**
     * 错误回调
     * @param t
     */
    public void onThrowable(Throwable t){
        if (errorLive != null){
            // setValue only works on the main thread, so this relies on the callback being
            // delivered there.
            errorLive.setValue(t);
        }
    }

    /**
     * 服务器请求成功回调
     * @param call
     * @param response
     */
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (!response.isSuccessful()){
            this.onFailure(call, new HttpException(response));
            return;
        }

        T t = response.body();
        if (t == null) {
            onFailure(response.code(), "数据获取失败");
            return;
        }

        this.onSuccess(t);

    }

    /**
     * 所有失败原因的根源
     * @param call
     * @param t
     */
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // An unknown host is reported as a generic connection-error Throwable, and the original
        // exception is not passed on.
        if (t instanceof UnknownHostException) {
            onThrowable(new Throwable("网络连接错误"));
            return;
        }
        onThrowable(t);
    }

    /**
     * 特殊错误
     * @param errNo
     * @param errMsg
     */
    public void onFailure(int errNo, String errMsg) {

    }

}
