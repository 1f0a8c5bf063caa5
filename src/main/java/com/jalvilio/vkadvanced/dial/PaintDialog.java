/*
 * Signature dialog that fills a frame with a screen-sized PaintView. On confirm it asks the view
 * to create a sign file for the task id, then passes the bitmap and the returned path to the
 * activity's IWriteDialogListener. Clear wipes the drawing, and cancel wipes it and closes the
 * dialog. The dialog starts non-cancelable, so the back key does not close it unless
 * canCancel(true) is called later.
 */
package com.jalvilio.vkadvanced.dial;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.inter.IDialog;
import com.jalvilio.vkadvanced.view.PaintView;

/**签名弹出框
 */
public class PaintDialog implements IDialog {
    private Dialog dialog;
    private IWriteDialogListener mWriteDialogListener;

    private String taskId;
    /**
     * Path of the last saved signature, overwritten on each successful confirm.
     */
    private String submitPath;
    private Button mBtnCancel;

    public PaintDialog(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public IDialog create(final Activity activity) {
        if (activity instanceof IWriteDialogListener) {
            mWriteDialogListener = (IWriteDialogListener) activity;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_paint, null);
        FrameLayout layout = (FrameLayout) view.findViewById(R.id.paint_frame);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        final int width = metrics.widthPixels;
        int height = metrics.heightPixels;
        // The canvas size is the full display in pixels, not the frame's measured size.
        final PaintView mPaintView = new PaintView(activity, width, height);
        layout.addView(mPaintView);
        mPaintView.requestFocus();

        Button mBtnSure = (Button) view.findViewById(R.id.paint_sure);
        mBtnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty path means nothing has been drawn, so a toast asks for the signature
                // and the dialog stays open.
                if (mPaintView.getPath().isEmpty()) {
                    Toast.makeText(activity, "请写下你的大名", Toast.LENGTH_SHORT).show();
                } else {
                    // The file is created and the listener is called before clear(), so both see
                    // the drawn signature.
                    submitPath = mPaintView.createSignFile(taskId);
                    mWriteDialogListener.onPaintDone(mPaintView.getPaintBitmap(), submitPath);
                    mPaintView.clear();
                    dismiss();
                }

            }
        });
        Button mBtnClear = (Button) view.findViewById(R.id.paint_clear);
        mBtnClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPaintView.clear();
            }
        });
        mBtnCancel = (Button) view.findViewById(R.id.paint_cancel);
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPaintView.clear();
                dismiss();
            }
        });

        dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(view);
        // Starts non-cancelable so only the three buttons close it; canCancel can change this
        // after create.
        dialog.setCancelable(false);

        return this;
    }

    @Override
    public void show() {
        dialog.show();
    }

    @Override
    public void dismiss() {

        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

    @Override
    public IDialog canCancel(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    @Override
    public IDialog delayDismiss(int second) {
        return this;
    }


    // 签名完成后的回调
    public interface IWriteDialogListener {
        void onPaintDone(Bitmap bitmapImg, String imgName);

        void deletePaint();

    }
}
