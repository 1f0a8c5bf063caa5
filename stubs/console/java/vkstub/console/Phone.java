package vkstub.console;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.bingoogolapple.qrcode.core.QRCodeView;
import com.jalvilio.vkadvanced.view.MovieRecorderView;
import com.lvrenyang.myprinter.WorkService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import site.haoyin.lib.bluetooth.CXBlueTooth;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import static org.robolectric.Shadows.shadowOf;

/**
 * Part of the phone console (a stand-in for the phone's screen and hands), used by the console and
 * by the tests: starts the app from the manifest's launcher activity inside Robolectric, does the
 * user's actions on the screen in front, and follows the activities the app starts and finishes.
 */
public class Phone {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /** What the app asked another app on the phone to do (an intent naming no component), last first. */
    public final List<Intent> handedOn = new ArrayList<>();

    /** Starts the app as the launcher does; the user allows every permission the app asks for. */
    public static Phone start() throws Exception {
        retrofitOnTheMainThread();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                pm.getPackageInfo(pkg, PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        ResolveInfo launcher = pm.queryIntentActivities(main, 0).get(0);
        Phone phone = new Phone();
        // Animations off, as on a test phone: Robolectric would otherwise run a whole animation in one step of the clock.
        ValueAnimator.class.getMethod("setDurationScale", float.class).invoke(null, 0f);
        phone.open(main.setComponent(new ComponentName(pkg, launcher.activityInfo.name)), -1);
        phone.settle();
        return phone;
    }

    /**
     * Retrofit takes its platform from the VM's name once: on the phone (Dalvik) it answers on the
     * main thread. Called before anything in this Robolectric sandbox first uses Retrofit.
     */
    public static void retrofitOnTheMainThread() throws ClassNotFoundException {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        Class.forName("retrofit2.Platform", true, Phone.class.getClassLoader());
        System.setProperty("java.vm.name", vm);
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
            case "type": // the finger is put in the field first, then the text typed
                TextView field = (TextView) find(root, w[1]);
                field.requestFocus();
                field.setText(w.length > 2 ? w[2] : "");
                break;
            case "click":
                View v = find(root, line.substring(6).trim());
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performClick();
                break;
            case "hold": // hold <list-view-id> <position>: a long press on a list row
                AdapterView<?> held = (AdapterView<?>) find(root, w[1]);
                int row = Integer.parseInt(w[2]);
                held.getOnItemLongClickListener().onItemLongClick(held, held.getChildAt(row - held.getFirstVisiblePosition()),
                        row, held.getItemIdAtPosition(row));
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
            case "scroll": // shows this row of a list, as a fling would
                View sl = find(root, w[1]);
                if (sl instanceof RecyclerView) ((RecyclerView) sl).scrollToPosition(Integer.parseInt(w[2]));
                else ((AbsListView) sl).setSelection(Integer.parseInt(w[2]));
                break;
            case "pull": // drags the list down from its top and lets go
                View pl = find(root, w[1]);
                long t = SystemClock.uptimeMillis();
                pl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
                for (int y = 60; y <= 760; y += 50) pl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y, 0));
                pl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 760, 0));
                break;
            case "back":
                Dialog d = dialog();
                PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
                if (p != null && root == p.getContentView()) {
                    p.dismiss();
                    break;
                }
                if (d != null && d.isShowing()) {
                    d.onBackPressed();
                    break;
                }
                Activity a = top();
                a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                // As on the phone, back closes a screen above the first one unless the app handles back itself.
                if (!a.isFinishing() && stack.size() > 1
                        && a.getClass().getMethod("onBackPressed").getDeclaringClass().getName().startsWith("android")
                        && a.getClass().getMethod("onKeyDown", int.class, KeyEvent.class).getDeclaringClass().getName().startsWith("android")) {
                    a.finish();
                }
                break;
            case "wait":
                // Two seconds of the phone's time pass, so delayed work (a wait dialog closing) runs.
                for (int i = 0; i < 20 && (i < 2 || busy()); i++) {
                    settle();
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                }
                break;
            case "shot":
                Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                // A fade (a picture's cross-fade) starts at its first frame: draw one, let a second pass, draw again.
                root.draw(new Canvas(bmp));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                root.draw(new Canvas(bmp));
                try (FileOutputStream out = new FileOutputStream(w[1])) {
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                break;
            case "scan":
                QRCodeView scanner = findType(root, QRCodeView.class);
                if (scanner == null) throw new IllegalArgumentException("no QRCodeView on screen");
                scanner.onScanResult(line.substring(5).trim());
                break;
            case "location":
                Location l = new Location(LocationManager.GPS_PROVIDER);
                l.setLatitude(Double.parseDouble(w[1]));
                l.setLongitude(Double.parseDouble(w[2]));
                l.setTime(System.currentTimeMillis());
                LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService("location");
                shadowOf(lm).simulateLocation(l);
                break;
            case "geocode": // geocode <lat> <lng>: where the map service finds the addresses asked from now on
                GeocodeSearch.setPlace(new LatLonPoint(Double.parseDouble(w[1]), Double.parseDouble(w[2])));
                break;
            case "bluetooth": // on | off | pair <address> <name> | scanned | printed: the phone's Bluetooth, its paired
                // printers, the end of a device search, what the printers printed
                BluetoothAdapter bt = BluetoothAdapter.getDefaultAdapter();
                if (w[1].equals("scanned")) {
                    bt.cancelDiscovery();
                    RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
                    break;
                } else if (w[1].equals("printed")) {
                    System.out.println(new String(CXBlueTooth.getInstance().getSentData(), "GB18030"));
                    if (WorkService.workThread != null) System.out.println(new String(WorkService.workThread.getPrintedData(), "GB18030"));
                    break;
                } else if (!w[1].equals("pair")) {
                    shadowOf(bt).setEnabled(w[1].equals("on"));
                    break;
                }
                BluetoothDevice printer = bt.getRemoteDevice(w[2].split(" ")[0]);
                shadowOf(printer).setName(w[2].substring(w[2].indexOf(' ') + 1));
                Parcel c = Parcel.obtain();
                c.writeInt(BluetoothClass.Device.Major.IMAGING | 0x80); // a printer
                c.setDataPosition(0);
                shadowOf(printer).setBluetoothClass(BluetoothClass.CREATOR.createFromParcel(c));
                Set<BluetoothDevice> paired = new HashSet<>(bt.getBondedDevices());
                paired.add(printer);
                shadowOf(bt).setBondedDevices(paired);
                break;
            case "date": // date yyyy-MM-dd: sets the date picker of the showing date dialog
                String[] ymd = w[1].split("-");
                ((DatePickerDialog) dialog()).updateDate(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
                break;
            case "photo": // photo <file> [text]: a picture in the phone's gallery, showing a QR code of the text
                Gallery.addPicture(w[1], w.length > 2 ? w[2] : null);
                break;
            case "film": // film <text>: what the camera films into the recording under way
                MovieRecorderView recorder = findType(root, MovieRecorderView.class);
                if (recorder == null) throw new IllegalArgumentException("no MovieRecorderView on screen");
                File video = recorder.getmVecordFile();
                Files.write(video.toPath(), line.substring(5).trim().getBytes(StandardCharsets.UTF_8));
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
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
            // Robolectric logs each start in both lists: take it from one, drop it from the other.
            Intent plain = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            Intent started = next != null ? next.intent : plain;
            if (started != null) {
                if (started.getComponent() == null) {
                    System.out.println("(the system would handle: " + started + ")");
                    handedOn.add(0, started);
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
            Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
            if (service != null && service.getComponent() != null) {
                startService(service);
                changed = true;
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @SuppressWarnings("unchecked")
    private void open(Intent intent, int requestCode) throws ClassNotFoundException {
        // The screen below is paused and stopped before the new one is created, whereas Android
        // pauses it, brings the new one up, and only then stops it.
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        stack.add(Robolectric.buildActivity(c, intent).setup());
    }

    /** The front activity's showing dialog shown last (a dialog opened from a dialog lies over it), or null. */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context c = shown.get(i).getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (shown.get(i).isShowing() && c == top()) return shown.get(i);
        }
        return null;
    }

    /** A service the app starts runs as on the phone: created, then given the start command. */
    @SuppressWarnings("unchecked")
    private void startService(Intent intent) throws ClassNotFoundException {
        Class<? extends Service> c = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        // Every start builds and creates a new service and gives it start id 1, whereas Android
        // keeps a running service and only calls onStartCommand again, with a new start id each
        // time.
        Robolectric.buildService(c, intent).create().startCommand(0, 1);
    }

    public Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /** The view with this id name or visible text on the screen in front. */
    @SuppressWarnings("unchecked")
    public <T extends View> T view(String key) {
        return (T) find(root(), key);
    }

    /** The front window: a popup window of the front activity, else the showing dialog, else the activity. */
    public View root() {
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (p != null && p.isShowing() && (p.getContentView().getContext() == top()
                || !(p.getContentView().getContext() instanceof Activity))) return p.getContentView(); // some use the app's context
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) return d.getWindow().getDecorView();
        return top().getWindow().getDecorView();
    }

    public View find(View root, String key) {
        int id = root.getResources().getIdentifier(key, "id", RuntimeEnvironment.getApplication().getPackageName());
        // The first view with this id that shows (a list's rows hold hidden views of the same id).
        View v = id != 0 ? first(root, x -> x.getId() == id, true) : null;
        if (v == null) v = id != 0 ? root.findViewById(id) : null;
        if (v == null) v = first(root, x -> x instanceof TextView && key.contentEquals(((TextView) x).getText()), true);
        if (v == null) throw new IllegalArgumentException("no view " + key);
        return v;
    }

    /** The first view of this type, shown or not. */
    private static <T> T findType(View root, Class<T> type) {
        return type.cast(first(root, type::isInstance, false));
    }

    /** The first view in the tree, depth first, that matches; with shownOnly, hidden views and their children are skipped. */
    private static View first(View v, Predicate<View> match, boolean shownOnly) {
        if (shownOnly && !v.isShown()) return null;
        if (match.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = first(((ViewGroup) v).getChildAt(i), match, shownOnly);
                if (f != null) return f;
            }
        }
        return null;
    }
}
