/*
 * Asks the user to confirm submitting the work order in a two-button AlertDialog; confirming calls
 * finishTask on the host activity, which is expected to implement NeedFinish. create builds the
 * dialog without showing it. show and dismiss do nothing before create, but canCancel uses the
 * dialog directly, so call it only after create.
 */
package com.jalvilio.vkadvanced.dial;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.jalvilio.vkadvanced.inter.IDialog;

public class FinishDialog implements IDialog {

    private Activity activity;
    private NeedFinish needFinish;
    private AlertDialog dialog;

    @Override
    public IDialog create(final Activity activity) {
        this.activity = activity;

        // needFinish is set only when the activity implements the interface; the confirm button
        // calls it without a check.
        if (activity instanceof NeedFinish) {
            needFinish = (NeedFinish) activity;
        }

        dialog = new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("确定提交工单吗？")
                .setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                needFinish.finishTask();
                                dialog.dismiss();
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // 点击“取消”按钮之后关闭对话框
                                dialog.dismiss();
                            }
                        }).create();

        return this;
    }

    @Override
    public void show() {
        if (dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public IDialog canCancel(boolean isCanCancel) {
        // Controls whether back-key presses close the confirmation.
        dialog.setCancelable(isCanCancel);
        return this;
    }

    @Override
    public IDialog delayDismiss(int time) {
        return this;
    }

    /**
     * Implemented by the host activity to perform the actual submission once confirmed.
     */
    public interface NeedFinish {
        void finishTask();
    }
}
