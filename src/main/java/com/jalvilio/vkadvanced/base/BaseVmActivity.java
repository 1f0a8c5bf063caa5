/*
 * Activity base for screens with a view model but no binding: after BaseActivity's onCreate it
 * obtains the VM and turns each error posted to its error LiveData into a toast while closing the
 * wait dialog.
 */
package com.jalvilio.vkadvanced.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.ViewModelProvider;

import retrofit2.HttpException;

/**
 * 配合 MVVM 使用的 BaseVmActivity
 *
 */
public abstract class BaseVmActivity<VM extends BaseViewModel> extends BaseActivity {


    protected VM mViewModel;


    /**
     * VM 需要重写方法
     *
     * @return Class<VM>
     */
    protected abstract Class<VM> getViewModelClass();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(getApplication())).get(getViewModelClass());
        regErrorAskObserve();

    }


    /**
     * 注册异常监听
     */
    protected void regErrorAskObserve() {


        mViewModel.getErrorLive().observe(this, (t) -> {
            String errorMsg = t.getMessage();
            // Only HTTP status 500 gets the fixed server text; another HttpException, such as 404,
            // shows its own message even when empty, since the fallback applies only to non-HTTP
            // errors.
            if (t instanceof HttpException) {
                HttpException httpException = (HttpException) t;
                if (httpException.code() == 500) {
                    errorMsg = "服务器错误";
                }
            } else if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = "网络错误";
            }
            showToast(errorMsg);
            dismissWaitDialog();
        });
    }

}
