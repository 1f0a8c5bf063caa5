/*
 * Lets the user pick a time from an hour spinner (7 to 23) and a minute spinner (00 or 30). The
 * finish button passes the result as "hour:minute" to the TimeListener given to the constructor,
 * then closes the dialog. create must run before show, which reads the activity and dialog that
 * create stores; show sets the window to 70 percent of the display width after showing it.
 * canCancel and delayDismiss return this and change nothing.
 */
package com.jalvilio.vkadvanced.dial;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.inter.IDialog;

public class TimeDialog implements IDialog {
    private Activity act;
    private Dialog dialog;

    /**
     * Holds the last value built by the finish button and stays null until the first tap.
     */
    private String time;

    public interface TimeListener {
        void setTime(String time);

    }

    private TimeListener listener;

    public TimeDialog(TimeListener listener) {
        this.listener = listener;
    }

    @Override
    public IDialog create(final Activity activity) {
        act = activity;
        final View view = LayoutInflater.from(activity).inflate(R.layout.dialog_time, null);
        // Hours have no leading zero, so results look like "7:00" or "13:30".
        String hour[] = {"7", "8", "9", "10", "11", "12", "13", "14", "15","16", "17", "18", "19", "20", "21", "22", "23"};
        String minute[] = {"00","30"};
        ArrayAdapter<String> adapter;
        final Spinner left = (Spinner) view.findViewById(R.id.left_time);
        final Spinner right = (Spinner) view.findViewById(R.id.right_time);
        adapter = new ArrayAdapter<>(activity,
                android.R.layout.simple_spinner_item, hour);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        left.setAdapter(adapter);
        // The adapter variable is reused here; the left spinner keeps its own reference to the
        // hour adapter.
        adapter = new ArrayAdapter<>(activity,
                android.R.layout.simple_spinner_item, minute);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        right.setAdapter(adapter);
        Button timeFinish = (Button) view.findViewById(R.id.timeFinish);
        timeFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getSelectedItem returns the chosen array entry; e.g. picking "9" and "30" gives
                // "9:30".
                String l = left.getSelectedItem() + ":";
                String r = right.getSelectedItem() + "";
                time = l + r;
                // A null listener is allowed; in that case the dialog just closes.
                if (listener != null) {
                    listener.setTime(time);
                }
                TimeDialog.this.dismiss();
            }
        });
        dialog = new Dialog(activity, R.style.MyDialog);
        dialog.setContentView(view);
        return this;
    }

    @Override
    public void show() {
        dialog.show();
        //手动调整dialog大小
        Display display = act.getWindowManager().getDefaultDisplay();
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // e.g. a 1080-pixel-wide display gives 756 pixels; the height stays as the layout sets it.
        lp.width = (int) (display.getWidth() * 0.7);
        dialog.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        // Closes only a dialog that is showing, so extra calls or a call before create do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public IDialog canCancel(boolean b) {
        return this;
    }

    @Override
    public IDialog delayDismiss(int i) {
        return this;
    }


}
