package vkstub.console;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Part of the phone console (a stand-in for the phone's screen and hands), used by the console and
 * by the tests: starts the app from the manifest's launcher activity inside Robolectric, does the
 * user's actions on the screen in front, and follows the activities the app starts and finishes.
 */
public class Phone {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /** Starts the app as the launcher does; the user allows every permission the app asks for. */
    public static Phone start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                pm.getPackageInfo(pkg, PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        ResolveInfo launcher = pm.queryIntentActivities(main, 0).get(0);
        Phone phone = new Phone();
        phone.open(main.setComponent(new ComponentName(pkg, launcher.activityInfo.name)), -1);
        phone.settle();
        return phone;
    }

    /** Does each action in turn, settling after each. */
    public Phone run(String... lines) throws Exception {
        for (String line : lines) {
            act(line);
            settle();
        }
        return this;
    }

    /** Does one user action, as a line of the console: "type id text", "click id-or-text", ... */
    public void act(String line) throws Exception {
        String[] w = line.split("\\s+", 3);
        View root = root();
        switch (w[0]) {
            case "type":
                ((TextView) find(root, w[1])).setText(w.length > 2 ? w[2] : "");
                break;
            case "click":
                View v = find(root, line.substring(6).trim());
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performClick();
                break;
            case "item":
                View list = find(root, w[1]);
                int pos = Integer.parseInt(w[2]);
                if (list instanceof RecyclerView) {
                    ((RecyclerView) list).findViewHolderForAdapterPosition(pos).itemView.performClick();
                } else if (list instanceof AbsSpinner) {
                    ((AbsSpinner) list).setSelection(pos); // a choice from the spinner's drop-down
                } else {
                    AdapterView<?> av = (AdapterView<?>) list;
                    View child = av.getChildAt(pos - av.getFirstVisiblePosition());
                    av.performItemClick(child, pos, av.getItemIdAtPosition(pos));
                }
                break;
            case "back":
                Dialog d = dialog();
                if (d != null) d.onBackPressed();
                else top().onBackPressed();
                break;
            case "wait":
                for (int i = 0; i < 20 && (i < 2 || busy()); i++) settle();
                break;
            case "shot":
                Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bmp));
                try (FileOutputStream out = new FileOutputStream(w[1])) {
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                break;
            case "scan":
                View scanner = findType(root, "QRCodeView");
                if (scanner == null) throw new IllegalArgumentException("no QRCodeView on screen");
                Method deliver = scanner.getClass().getMethod("onScanResult", String.class);
                deliver.invoke(scanner, line.substring(5).trim());
                break;
            case "location":
                Location l = new Location(LocationManager.GPS_PROVIDER);
                l.setLatitude(Double.parseDouble(w[1]));
                l.setLongitude(Double.parseDouble(w[2]));
                l.setTime(System.currentTimeMillis());
                LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService("location");
                shadowOf(lm).simulateLocation(l);
                break;
            default:
                throw new IllegalArgumentException("unknown action " + w[0]);
        }
    }

    /**
     * Work going on: one of the app's own threads alive, a pool thread (OkHttp, AsyncTask, executors) running, or a
     * main-thread task due within the six seconds a wait used to give.
     */
    private static boolean busy() {
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            String n = t.getName();
            if (t.isAlive() && n.matches("Thread-\\d+")) return true;
            if (t.getState() == Thread.State.RUNNABLE && (n.startsWith("OkHttp") || n.startsWith("AsyncTask") || n.startsWith("pool-"))) return true;
        }
        long next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
        return next != 0 && next - SystemClock.uptimeMillis() < 6000;
    }

    /** Runs the main looper and lets the app's worker threads answer; follows started and finished activities. */
    public void settle() throws Exception {
        for (int i = 0; i < 5 && (i < 2 || busy()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60)); // the phone's clock goes on too
            Thread.sleep(60);
        }
        shadowOf(Looper.getMainLooper()).idle();
        boolean changed = true;
        while (changed) {
            changed = false;
            ShadowActivity.IntentForResult next = shadowOf(top()).getNextStartedActivityForResult();
            // Robolectric records each start in both lists: take it once.
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) started = next.intent;
            if (started != null) {
                if (started.getComponent() == null) {
                    System.out.println("(the system would handle: " + started + ")");
                } else {
                    open(started, next != null ? next.requestCode : -1);
                }
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0 && stack.size() > 1; i--) {
                Activity a = stack.get(i).get();
                if (!a.isFinishing()) continue;
                ActivityController<? extends Activity> gone = stack.remove(i);
                gone.pause().stop().destroy();
                // The result goes to the screen below, also when the finished one was not in front.
                if (i > 0) {
                    shadowOf(stack.get(i - 1).get()).receiveResult(a.getIntent(), shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                }
                if (i == stack.size()) stack.get(stack.size() - 1).restart().resume();
                changed = true;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) throws ClassNotFoundException {
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.add(Robolectric.buildActivity(c, intent).setup());
    }

    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** The view with this id name or visible text on the screen in front. */
    @SuppressWarnings("unchecked")
    public <T extends View> T view(String key) {
        return (T) find(root(), key);
    }

    public View root() {
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) return d.getWindow().getDecorView();
        return top().getWindow().getDecorView();
    }

    /** The dialog in front: the last shown that still shows (a closed progress dialog uncovers the one below). */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing()) return shown.get(i);
        }
        return null;
    }

    public View find(View root, String key) {
        int id = root.getResources().getIdentifier(key, "id", RuntimeEnvironment.getApplication().getPackageName());
        View v = id != 0 ? findId(root, id) : null;
        if (v == null) v = id != 0 ? root.findViewById(id) : null;
        if (v == null) v = findText(root, key);
        if (v == null) throw new IllegalArgumentException("no view " + key);
        return v;
    }

    /** The first view with this id that shows (a list's rows hold hidden views of the same id). */
    private View findId(View v, int id) {
        if (!v.isShown()) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findId(((ViewGroup) v).getChildAt(i), id);
                if (f != null) return f;
            }
        }
        return null;
    }

    private View findText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private View findType(View v, String simpleName) {
        for (Class<?> c = v.getClass(); c != null; c = c.getSuperclass()) {
            if (c.getSimpleName().equals(simpleName)) return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findType(((ViewGroup) v).getChildAt(i), simpleName);
                if (f != null) return f;
            }
        }
        return null;
    }

}
