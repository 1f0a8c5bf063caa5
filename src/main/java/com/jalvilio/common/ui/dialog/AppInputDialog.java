/*
 * Builds an input dialog on top of UIDialog.Builder. The custom layout supplies an EditText that
 * the setters configure, and the soft keyboard is requested shortly after the dialog appears. The
 * confirm button passes the typed text to an OnListener, while cancel only dismisses.
 */
package com.jalvilio.common.ui.dialog;

import android.content.Context;
import android.text.InputFilter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.StringRes;

import com.jalvilio.common.R;
import com.jalvilio.common.ui.dialog.base.BaseDialog;

public final class AppInputDialog {

    public interface OnListener {
        void onConfirm(BaseDialog dialog, String content);
    }

    public static final class Builder
            extends UIDialog.Builder<Builder>
            implements BaseDialog.OnShowListener {

        private final EditText mInputView;
        private OnListener mListener;

        /**
         * The custom view is set before findViewById so that the input field exists to be found.
         * Registering this builder as a show listener makes onShow run.
         */
        public Builder(Context context) {
            super(context);
            setCustomView(R.layout.dialog_layout_input);
            mInputView = findViewById(R.id.tv_input_message);
            addOnShowListener(this);
        }

        public Builder setHint(@StringRes int id) {
            return setHint(getContext().getString(id));
        }

        public Builder setHint(CharSequence text) {
            mInputView.setHint(text);
            return this;
        }

        public Builder setContent(@StringRes int id) {
            return setContent(getContext().getString(id));
        }

        /**
         * After the text is set, a non-empty field takes focus with the cursor at the end: "abc"
         * puts the cursor at index 3. Empty text leaves focus unchanged.
         */
        public Builder setContent(CharSequence text) {
            mInputView.setText(text);
            int length = mInputView.getText().toString().length();
            if (length > 0) {
                mInputView.requestFocus();
                mInputView.setSelection(length);
            }
            return this;
        }

        public Builder setInputType(int type) {
            mInputView.setInputType(type);
            return this;
        }

        public Builder setInputMaxLength(int maxLength) {
            // Replaces all existing input filters with a single length filter.
            mInputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            return this;
        }

        public EditText getInputView() {
            return mInputView;
        }

        public Builder setListener(OnListener listener) {
            mListener = listener;
            return this;
        }

        @Override
        public void onShow(BaseDialog dialog) {
            // Requests the keyboard for the input field 500 ms after the dialog shows; a null
            // input manager skips the request.
            postDelayed(new Runnable() {

                @Override
                public void run() {
                    InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (manager != null) {
                        manager.showSoftInput(mInputView, 0);
                    }
                }
            }, 500);
        }

        @Override
        public void onClick(View v) {
            final int id = v.getId();

            if (id == R.id.tv_ui_confirm) {
                // autoDismiss runs before the listener, which still receives the dialog from
                // getDialog() and the field's current text.
                autoDismiss();

                if (mListener != null) {
                    mListener.onConfirm(getDialog(), mInputView.getText().toString());
                }

            } else if (id == R.id.tv_ui_cancel) {
                // Cancel dismisses without notifying the listener.
                dismiss();
            }
        }
    }
}
