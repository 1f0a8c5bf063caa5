package com.jalvilio.vkadvanced.base;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 使用 {@link ViewBinding} 的 {@link BaseActivity}
 *
 * @param <VB> ViewBinding 泛型，须是直接父类的第一个泛型参数
 */
public abstract class BaseBindingActivity<VB extends ViewBinding> extends BaseActivity {

    protected VB mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mBinding must exist before setContentView. If initBinding fails, mBinding stays null and
        // getRoot throws NullPointerException.
        initBinding();
        setContentView(mBinding.getRoot());
    }

    /**
     * 通过反射调用泛型 ViewBinding 类的静态 inflate 方法创建 mBinding
     */
    @SuppressWarnings("unchecked")
    private void initBinding() {
        // Only the direct superclass is read. A subclass of a concrete subclass sees a
        // non-parameterized type here and gets no binding.
        Type type = this.getClass().getGenericSuperclass();
        if (!(type instanceof ParameterizedType)) {
            return;
        }
        try {
            Type typeArgument = ((ParameterizedType) type).getActualTypeArguments()[0];
            Class<VB> clazz = (Class<VB>) typeArgument;
            // Every generated ViewBinding has a static inflate(LayoutInflater), so invoke is
            // called with a null receiver.
            Method method = clazz.getMethod("inflate", LayoutInflater.class);
            mBinding = (VB) method.invoke(null, getLayoutInflater());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
