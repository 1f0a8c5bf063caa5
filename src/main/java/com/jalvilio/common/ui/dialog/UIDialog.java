package com.jalvilio.common.ui.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.jalvilio.common.R;
import com.jalvilio.common.ui.dialog.base.BaseDialog;

/**
 * 居中的确认类对话框：自定义布局里的“确定”(tv_ui_confirm)、“取消”(tv_ui_cancel)点击交给 onClick
 */
public final class UIDialog {

    /**
     * B is the concrete builder type, so chained setters keep returning the subclass.
     */
    public static class Builder<B extends Builder<?>> extends BaseDialog.Builder<B> {

        public Builder(Context context) {
            super(context);
            setAnimStyle(BaseDialog.SCALE_DEFAULT);
        }

        /**
         * Buttons missing from the layout are skipped. Clicks on the ones found go to this
         * builder's onClick.
         */
        public B setCustomView(@LayoutRes int id) {
            B builder = setContentView(id);
            // findViewById searches the layout just inflated, so setContentView must run first.
            View confirm = findViewById(R.id.tv_ui_confirm);
            if (confirm != null) {
                confirm.setOnClickListener(this);
            }
            View cancel = findViewById(R.id.tv_ui_cancel);
            if (cancel != null) {
                cancel.setOnClickListener(this);
            }
            return builder;
        }

        /**
         * 点击“确定”后关闭对话框
         */
        public void autoDismiss() {
            // A no-op while the dialog has not been shown yet.
            dismiss();
        }
    }
}
