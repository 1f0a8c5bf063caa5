/*
 * Shows a popup list of four actions anchored to a view supplied by the host, which must implement
 * PopListener. Either create overload builds and shows the PopupWindow at once, and returns null
 * when the host is not a PopListener. Tapping a row reports the position and label to the host and
 * closes the popup. show, dismiss, canCancel and delayDismiss do nothing beyond returning this or
 * returning.
 */
package com.jalvilio.vkadvanced.dial;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;

import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.inter.IDialog;

public class PopMoreDialog implements IDialog {

    /**
     * Implemented by the host Activity or Fragment. It supplies the anchor view and receives the
     * chosen position and label.
     */
    public interface PopListener{
        View getPopView();
        void setMoreSelect(int pos,String content);
    }

    /**
     * These values match the positions of the default datas entries.
     */
    public static final int POST_SEND = 0;
    public static final int POST_GET = 1;
    public static final int REPAIR_SEND = 2;
    public static final int REPAIR_GET = 3;

    /**
     * Row labels. setDatas can replace them, and the adapter receives whichever array is set when
     * create runs.
     */
    private String[] datas = new String[]{"寄修发货", "寄修收货", "修复发货", "修复收货"};

    @Override
    public IDialog create(final Activity activity) {
        // A host that does not implement PopListener gets null and no popup.
        PopListener listener = activity instanceof PopListener ? (PopListener) activity : null;
        if (listener == null)
            return null;
        View view = activity.getLayoutInflater().inflate(R.layout.pop_more, null);
        ListView lsv = (ListView) view.findViewById(R.id.lsvMore);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, datas);
        lsv.setAdapter(arrayAdapter);
        // Fixed width of 400 pixels, with height that wraps the list.
        final PopupWindow window = new PopupWindow(view, 400, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setAnimationStyle(R.style.popup_window_anim);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        // Being focusable and outside-touchable lets a tap outside the popup or the back key close
        // it.
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        // Placed at the bottom-right of the anchor's window, 150 pixels up from the bottom edge.
        window.showAtLocation(listener.getPopView(),
                Gravity.BOTTOM | Gravity.RIGHT, 0, 150);
        final PopListener finalListener = listener;
        lsv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label is read from datas at click time.
                finalListener.setMoreSelect(position, datas[position]);
                window.dismiss();
            }
        });
        return this;
    }

    /**
     * Same as the Activity overload, except that the fragment's context and inflater are used.
     */
    public IDialog create(final Fragment activity) {
        PopListener listener = activity instanceof PopListener ? (PopListener) activity : null;
        if (listener == null)
            return null;
        View view = activity.getLayoutInflater().inflate(R.layout.pop_more, null);
        ListView lsv = (ListView) view.findViewById(R.id.lsvMore);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(activity.getContext(), android.R.layout.simple_list_item_1, datas);
        lsv.setAdapter(arrayAdapter);
        final PopupWindow window = new PopupWindow(view, 400, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setAnimationStyle(R.style.popup_window_anim);
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        window.showAtLocation(listener.getPopView(),
                Gravity.BOTTOM | Gravity.RIGHT, 0, 150);
        final PopListener finalListener = listener;
        lsv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                finalListener.setMoreSelect(position, datas[position]);
                window.dismiss();
            }
        });
        return this;
    }

    @Override
    public IDialog canCancel(boolean clickCancel) {
        // The flag is ignored; the popup's cancel behaviour is fixed in create.
        return this;
    }

    @Override
    public IDialog delayDismiss(int second) {
        return this;
    }

    @Override
    public void show() {
        // Does nothing, because create already shows the popup.
        ;
    }

    @Override
    public void dismiss() {
        ;
    }

    /**
     * Must be called before create for the new labels to appear in the list.
     */
    public void setDatas(String[] datas) {
        this.datas = datas;
    }

}
