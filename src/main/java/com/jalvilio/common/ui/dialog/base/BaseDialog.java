package com.jalvilio.common.ui.dialog.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialog;

import com.jalvilio.common.R;
import com.jalvilio.common.ui.dialog.anim.AnimDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 对话框基类：由 Builder 设置布局、位置和动画，show() 时才创建对话框
 */
public class BaseDialog extends AppCompatDialog implements DialogInterface.OnShowListener {

    /**
     * 缩放动画
     */
    public static final int SCALE_DEFAULT = AnimDialog.SCALE_DEFAULT;

    /**
     * Bound to the main looper, so runnables from post and postDelayed run on the main thread
     * whatever thread calls them.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final List<OnShowListener> mShowListeners = new ArrayList<>();

    /**
     * Private: dialogs are only made by Builder.create.
     */
    private BaseDialog(Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // The dialog is its own show listener so it can call several OnShowListener instances;
        // Dialog keeps only one.
        setOnShowListener(this);
    }

    @Override
    public void onShow(DialogInterface dialog) {
        for (OnShowListener listener : mShowListeners) {
            listener.onShow(this);
        }
    }

    public interface OnShowListener {
        void onShow(BaseDialog dialog);
    }

    /**
     * This holds settings only. The dialog is created on the first show().
     */
    public static class Builder<B extends Builder<?>> implements View.OnClickListener {

        private final Context mContext;
        private BaseDialog mDialog;
        private View mContentView;
        private int mAnimStyle = AnimDialog.ANIM_EMPTY;
        private int mGravity = Gravity.CENTER;
        private final List<OnShowListener> mShowListeners = new ArrayList<>();

        public Builder(Context context) {
            mContext = context;
        }

        public Context getContext() {
            return mContext;
        }

        /**
         * 布局带着自己的 LayoutParams 加进对话框，所以根布局写的宽高有效
         */
        @SuppressWarnings("unchecked")
        public B setContentView(@LayoutRes int id) {
            // The throwaway FrameLayout lets the root get LayoutParams from its XML without being
            // attached anywhere.
            mContentView = LayoutInflater.from(mContext).inflate(id, new FrameLayout(mContext), false);
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setAnimStyle(@StyleRes int animStyle) {
            mAnimStyle = animStyle;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setGravity(int gravity) {
            mGravity = gravity;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B addOnShowListener(@NonNull OnShowListener listener) {
            mShowListeners.add(listener);
            return (B) this;
        }

        /**
         * 在布局里查找，对话框还没创建时也能用
         */
        public <V extends View> V findViewById(int id) {
            // mContentView is null until setContentView has been called.
            return mContentView.findViewById(id);
        }

        public BaseDialog getDialog() {
            return mDialog;
        }

        public BaseDialog show() {
            // The dialog is created once and reused. Settings changed after the first show do not
            // reach it.
            if (mDialog == null) {
                mDialog = create();
            }
            mDialog.show();
            return mDialog;
        }

        private BaseDialog create() {
            BaseDialog dialog = new BaseDialog(mContext, R.style.Default_FragmentDialog_Theme);
            dialog.setContentView(mContentView);
            // Listeners are copied when the dialog is created, so ones added after the first show
            // are never called.
            dialog.mShowListeners.addAll(mShowListeners);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(mGravity);
                // ANIM_EMPTY leaves the theme's window animation in place.
                if (mAnimStyle != AnimDialog.ANIM_EMPTY) {
                    window.setWindowAnimations(mAnimStyle);
                }
            }
            return dialog;
        }

        public void dismiss() {
            // Does nothing before the first show.
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }

        public void post(Runnable r) {
            HANDLER.post(r);
        }

        public void postDelayed(Runnable r, long delayMillis) {
            HANDLER.postDelayed(r, delayMillis);
        }

        /**
         * 子类按 view id 处理点击
         */
        @Override
        public void onClick(View v) {
        }
    }
}
