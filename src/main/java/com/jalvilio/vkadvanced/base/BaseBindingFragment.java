/*
 * Fragment base that builds its view from the ViewBinding named by its type argument instead of a
 * layout id, then runs the same initViews and initData steps as BaseFragment, once per fragment
 * instance.
 */
package com.jalvilio.vkadvanced.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 使用 {@link ViewBinding} 的 {@link BaseFragment}
 *
 * @param <VB> ViewBinding 泛型
 */
public abstract class BaseBindingFragment<VB extends ViewBinding> extends BaseFragment {

    protected VB mBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached root is returned as is, so binding and init steps are not repeated when the
        // view is requested again.
        if (mRootView != null) {
            return mRootView;
        }
        initBinding();
        mRootView = mBinding.getRoot();
        initViews(mRootView);
        initData();
        return mRootView;
    }

    /**
     * 通过反射调用泛型 ViewBinding 类的静态 inflate 方法创建 mBinding
     */
    @SuppressWarnings("unchecked")
    private void initBinding() {
        // Reads the type argument of the runtime class's direct superclass: class HomeFragment
        // extends BaseBindingFragment<FragmentHomeBinding> yields FragmentHomeBinding and its
        // static inflate(LayoutInflater); a class one level further down has a non-parameterized
        // superclass, so mBinding is not set.
        Type type = this.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return;
        }
        try {
            Type typeArgument = ((ParameterizedType) type).getActualTypeArguments()[0];
            Class<VB> clazz = (Class<VB>) typeArgument;
            Method method = clazz.getMethod("inflate", LayoutInflater.class);
            mBinding = (VB) method.invoke(null, getLayoutInflater());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
