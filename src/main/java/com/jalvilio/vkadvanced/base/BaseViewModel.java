package com.jalvilio.vkadvanced.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * ViewModel 父类
 *
 */
public class BaseViewModel extends AndroidViewModel {

    /**
     * Created lazily, so every caller of getErrorLive gets the same instance.
     */
    private MutableLiveData<Throwable> errorLive;


    /**
     * AndroidViewModel 的构造函数拥有一个 Application 参数。
     * AndroidViewModel 是一个很特殊的 类，因为其在ViewModel的基础之上，还拥有了Context，而且不会发生内存泄漏
     *
     * @param application Application
     */
    public BaseViewModel(@NonNull Application application) {
        super(application);
    }


    /**
     * 创造异常 LiveData，主要用于网络请求的异常监听
     *
     * @return 异常 LiveData
     */
    public MutableLiveData<Throwable> getErrorLive() {

        if (errorLive == null) {
            errorLive = new MutableLiveData<>();
        }
        return errorLive;
    }
}
