/*
 * Binding fragment that also obtains a view model of type V, scoped to the host activity so
 * fragments of one activity share the instance for a given class.
 */
package com.jalvilio.vkadvanced.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

public abstract class BaseVBFragment<VB extends ViewBinding, V extends BaseViewModel> extends BaseBindingFragment<VB> {

    protected V mViewModel; //ViewModel


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Fetched before super.onCreateView so initViews and initData can already use mViewModel;
        // it runs on each view creation but returns the stored instance.
        mViewModel = new ViewModelProvider((ViewModelStoreOwner) mActivity, new ViewModelProvider.AndroidViewModelFactory(mActivity.getApplication())).get(getViewModelClass());

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    protected abstract Class<V> getViewModelClass();
}
