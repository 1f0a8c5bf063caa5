/*
 * Shows the given strings as a drop-down list under a view supplied by the hosting activity, and
 * reports the tapped row back to that activity. The activity must implement PopListener: create
 * takes the anchor view from it, sizes the popup to the anchor's width, shows it at once, and
 * routes a row tap to setMoreSelect before closing.
 */
package com.jalvilio.vkadvanced.dial;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.inter.IDialog;

public class EnterstateDialog implements IDialog {

    /**
     * Row labels in display order; a row's index here is the position later passed to
     * setMoreSelect.
     */
    private String[] datas = null;

    public EnterstateDialog(String[] datas) {
        this.datas = datas;
    }

    @Override
    public IDialog create(final Activity activity) {
        PopListener listener = null;
        final PopListener finalListener;
        if (activity instanceof PopListener) {
            listener = (PopListener) activity;
        }

        // Returns null rather than this when the activity is not a PopListener, so a caller
        // chaining on the result must check for null.
        if (listener == null) {
            return null;
        }

        final View contentView = activity.getLayoutInflater().inflate(R.layout.pop_more, null);
        final View popView = listener.getPopView();

        ListView listView = contentView.findViewById(R.id.lsvMore);

        listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, datas));

        // The popup is exactly as wide as the anchor is right now; an anchor not yet laid out
        // reports a width of 0.
        final PopupWindow window = new PopupWindow(contentView, popView.getWidth(), LinearLayout.LayoutParams.WRAP_CONTENT);

        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        window.setFocusable(true);
        // With the background drawable set above, these let a tap outside the popup close it
        // without any selection being reported.
        window.setOutsideTouchable(true);
        window.update();

        window.showAsDropDown(popView, 0, 0);
        // Copied into a final local so the anonymous click listener below can capture it.
        finalListener = listener;
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                finalListener.setMoreSelect(position);
                window.dismiss();
            }
        });
        return this;
    }

    @Override
    public void show() {

    }

    @Override
    public void dismiss() {

    }

    @Override
    public IDialog canCancel(boolean isCanCancel) {
        return this;
    }

    @Override
    public IDialog delayDismiss(int time) {
        return this;
    }

    public interface PopListener {
        View getPopView();
        void setMoreSelect(int pos);
    }
}
