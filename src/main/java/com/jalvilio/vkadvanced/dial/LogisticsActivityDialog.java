/*
 * Drop-down menu of the strings given to the constructor, shown as a PopupWindow under a view
 * supplied by the hosting activity. Unlike the other dialogs it appears immediately inside create,
 * and show and dismiss do nothing. A row tap reports the row index through
 * PopListener.setMoreSelect and closes the popup. create returns null and shows nothing when the
 * activity does not implement PopListener.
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

/**点击弹出的菜单框
 */
public class LogisticsActivityDialog implements IDialog {
    private String[] datas=null;
    public LogisticsActivityDialog(String[] datas){
        this.datas=datas;
    }

    @Override
    public IDialog create(Activity activity) {
        PopListener listener=null;
        if(activity instanceof  PopListener){
            listener=(PopListener)activity;
        }
        if(listener==null){
            return null;
        }
        View popView=activity.getLayoutInflater().inflate(R.layout.pop_more,null);
        ListView lvMore=(ListView)popView.findViewById(R.id.lsvMore);
        lvMore.setAdapter(new ArrayAdapter<String>(activity,android.R.layout.simple_list_item_1,datas));
        // Fixed width of 200 pixels, with the height wrapping the list.
        final PopupWindow window=new PopupWindow(popView,200, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The background drawable together with the focusable and outside-touchable settings lets
        // a tap outside close the popup.
        window.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#F8F8F8")));
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.update();
        // Anchored flush below the activity's getPopView view, with zero x and y offset.
        window.showAsDropDown(listener.getPopView(),0,0);
        // A final copy is needed because the anonymous listener can only capture a final local.
        final PopListener finalListener = listener;
        lvMore.setOnItemClickListener(new AdapterView.OnItemClickListener() {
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
    public IDialog canCancel(boolean cancel) {
        return this;
    }

    @Override
    public IDialog delayDismiss(int second) {
        return this;
    }
    public interface PopListener{
        View getPopView();
        void setMoreSelect(int pos);
    }
}
