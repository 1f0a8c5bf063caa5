package com.jalvilio.vkadvanced;

import android.os.Looper;
import android.os.SystemClock;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jalvilio.vkadvanced.swipemenulistview.SwipeMenuItem;
import com.jalvilio.vkadvanced.swipemenulistview.SwipeMenuListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The view bindings against their layouts, and the swipe menu list's gestures. */
@RunWith(RobolectricTestRunner.class)
public class BindingsAndViewsTest {

    /**
     * Inflated views resolve theme attributes against AppTheme rather than the test application's
     * own theme.
     */
    private final ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void everyBindingInflatesItsLayoutWithEveryBoundView() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> broken = new ArrayList<>();
        // The path is relative to the working directory, so the test must run from the module
        // directory; if the directory is absent, list() returns null and the loop throws
        // NullPointerException.
        String[] names = new File("src/main/java/com/jalvilio/vkadvanced/databinding").list();
        for (String name : names) {
            String cls = "com.jalvilio.vkadvanced.databinding." + name.replace(".java", "");
            try {
                // Each generated binding has a static inflate(LayoutInflater). Failures inside it
                // arrive wrapped in InvocationTargetException, so the next lines report the cause.
                Class.forName(cls).getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            } catch (Exception e) {
                Throwable cause = e.getCause() != null ? e.getCause() : e;
                broken.add(cls.substring(cls.lastIndexOf('.') + 1) + ": " + cause);
            }
        }
        // Guards against passing with nothing checked when few or no binding classes are listed.
        assertTrue(names.length > 100);
        // Comparing with "" puts every broken binding, one per line, in the failure message.
        assertEquals("", String.join("\n", broken));
    }

    private static void layout(ListView list) {
        // Exact 480x800 measure and layout give the rows real bounds, so the touch coordinates
        // below hit them.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private static void touch(View v, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same, and metaState is 0. Each call makes a fresh event
        // and recycles it after dispatch.
        MotionEvent ev = MotionEvent.obtain(now, now, action, x, y, 0);
        v.dispatchTouchEvent(ev);
        ev.recycle();
    }

    private static void settle() {
        // Advances the paused main looper 500 ms so open and close animations finish before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void swipeMenuListViewOpensARowsMenuAndReportsTheItemClicked() {
        SwipeMenuListView list = new SwipeMenuListView(context, null);
        final String[] titles = {"编辑", "删除"};
        list.setMenuCreator(menu -> {
            for (String title : titles) {
                SwipeMenuItem item = new SwipeMenuItem(context);
                item.setTitle(title);
                item.setWidth(120);
                menu.addMenuItem(item);
            }
        });
        final List<String> clicked = new ArrayList<>();
        list.setOnMenuItemClickListener((position, menu, index) -> {
            clicked.add(position + ":" + titles[index]);
            // Returns false; the last assertion expects the row to close after the click.
            return false;
        });
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, Arrays.asList("配件1", "配件2", "配件3")));
        layout(list);
        settle();

        // swipe the second row (list child 2: the header is child 0) to the left
        ViewGroup row = (ViewGroup) list.getChildAt(2);
        // The vertical centre of the row, kept for every event so the gesture is purely
        // horizontal.
        float y = row.getTop() + row.getHeight() / 2f;
        // The row is dragged 250 px left (400 to 150). The menu is 2 items × 120 = 240 wide, so
        // the content rests at -240.
        touch(list, MotionEvent.ACTION_DOWN, 400, y);
        touch(list, MotionEvent.ACTION_MOVE, 300, y);
        touch(list, MotionEvent.ACTION_MOVE, 150, y);
        touch(list, MotionEvent.ACTION_UP, 150, y);
        settle();
        // Child 0 of the row is its content and child 1 is the menu; menu child 1 is the second
        // title.
        assertEquals(-240f, row.getChildAt(0).getTranslationX(), 0.1);

        ((ViewGroup) row.getChildAt(1)).getChildAt(1).performClick();
        settle();
        // List position 1 is list child 2, because the header is child 0.
        assertEquals(Arrays.asList("1:删除"), clicked);
        assertEquals("closed after the click", 0f, row.getChildAt(0).getTranslationX(), 0.1);
    }
}
