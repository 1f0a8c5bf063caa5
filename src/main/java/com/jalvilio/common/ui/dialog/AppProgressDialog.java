/*
 * Shows a progress dialog fragment with a message. newInstance stores the message in the argument
 * bundle, initArgs reads it back into a field, and initViews shows it in the message TextView.
 */
package com.jalvilio.common.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.jalvilio.common.R;
import com.jalvilio.common.ui.dialog.base.BaseDialogFragment;

public class AppProgressDialog extends BaseDialogFragment {

    private CharSequence mMessage;

    public AppProgressDialog() {
        // The style is set in the constructor, so every instance, including one the framework
        // recreates through the no-argument constructor, uses this theme.
        setStyle(STYLE_NORMAL, R.style.Default_FragmentDialog_Theme);
    }

    public static AppProgressDialog newInstance(CharSequence message) {
        AppProgressDialog progressDialog = new AppProgressDialog();
        Bundle bundle = new Bundle();
        // The message is stored in the arguments rather than a field so that it survives fragment
        // recreation.
        bundle.putCharSequence("message", message);
        progressDialog.setArguments(bundle);
        return progressDialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fragment_progress;
    }

    @Override
    protected void initArgs(Bundle bundle) {
        mMessage = bundle.getCharSequence("message");
    }

    @Override
    protected void initViews(View view) {
        TextView message = view.findViewById(R.id.message);
        message.setText(mMessage);
    }
}
