/*
 * Activity base for screens using both a view binding and a view model: after the binding parent
 * finishes onCreate it obtains the VM from getViewModelClass and turns each error posted to the
 * VM's error LiveData into a toast, closes the wait dialog and calls onNetworkError.
 */
package com.jalvilio.vkadvanced.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import java.util.concurrent.TimeoutException;

/**
 * 需要同时使用 ViewBinding和 ViewModel时 需要继承该类
 *
 * @param <VB> ViewBinding 泛型
 * @param <VM> ViewModel 泛型
 */
public abstract class BaseBVActivity<VB extends ViewBinding, VM extends BaseViewModel> extends BaseBindingActivity<VB> {

    protected VM mViewModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Scoped to this activity; mViewModel is still null while super.onCreate runs.
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(getViewModelClass());
        registerAskErrorObserve();

    }

    protected abstract Class<VM> getViewModelClass();


    /**
     * 注册异常监听
     */
    protected void registerAskErrorObserve() {

        mViewModel.getErrorLive().observe(this, (t) -> {
            String errorMsg = t.getMessage();
            // A TimeoutException always shows the timeout text; other errors fall back to the
            // generic text only when their message is empty.
            if (t instanceof TimeoutException) {
                errorMsg = "网络请求超时";
            } else if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = "网络错误，请重试";
            }
            showToast(errorMsg);
            dismissWaitDialog();
            onNetworkError(t);
        });

    }


    /**
     * 获取网络异常
     */
    protected void onNetworkError(Throwable e) {
    }

}
