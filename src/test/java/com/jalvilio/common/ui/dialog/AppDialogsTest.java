package com.jalvilio.common.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvilio.common.R;
import com.jalvilio.common.ui.dialog.base.BaseDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppDialogsTest {

    private AppCompatActivity mActivity;

    @Before
    public void setUp() {
        // setup() brings the activity to resumed, so its fragment manager can show dialogs.
        mActivity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static void idle() {
        // Showing and dismissing dialog fragments run as main-looper work, so each assertion is
        // preceded by running it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void progressDialogShowsItsTextAndDismisses() {
        AppProgressDialog dialog = AppProgressDialog.newInstance("正在提交…");
        dialog.show(mActivity.getSupportFragmentManager());
        idle();
        assertTrue(dialog.getDialog().isShowing());
        TextView message = dialog.getDialog().findViewById(R.id.message);
        assertEquals("正在提交…", message.getText().toString());

        dialog.dismissAllowingStateLoss();
        idle();
        // After dismissal the fragment is gone from the manager under the tag "dialog".
        assertNull(mActivity.getSupportFragmentManager().findFragmentByTag("dialog"));
    }

    @Test
    public void listDialogShowsItemsAndHandsBackThePickedOne() {
        List<Object> picked = new ArrayList<>();
        // Three items are given, so three rows are expected, and "安装" is the row at position 1.
        AppListDialog.Builder<String> builder = new AppListDialog.Builder<String>(mActivity)
                .setList("维修", "安装", "保养")
                .setListener((dialog, position, data) -> {
                    picked.add(position);
                    picked.add(data);
                });
        BaseDialog dialog = builder.show();
        idle();

        RecyclerView list = dialog.findViewById(R.id.rv_menu_list);
        assertEquals(3, list.getChildCount());
        assertEquals("安装", ((TextView) list.getChildAt(1).findViewById(R.id.tv_menu_text)).getText().toString());
        // 只有最后一行不显示分割线
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.v_menu_line).getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.v_menu_line).getVisibility());
        // The progress bar is hidden once a list is set.
        assertEquals(View.GONE, dialog.findViewById(R.id.progress_bar).getVisibility());

        // Clicking the row hands back its position and data, then closes the dialog.
        list.getChildAt(1).performClick();
        idle();
        assertEquals(1, picked.get(0));
        assertEquals("安装", picked.get(1));
        assertFalse(dialog.isShowing());
    }
}
