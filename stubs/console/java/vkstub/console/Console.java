package vkstub.console;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.util.List;

import vkstub.server.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The phone console: stands in for the phone's screen and hands. It starts the backend stand-in,
 * starts the app in Robolectric from the manifest's launcher activity, then reads user actions,
 * one a line, from the file named by -Dvk.actions or from standard input, and after each prints
 * the current activity, its visible views (id and text), any new toast and any dialog.
 * Actions: type <view-id> <text> | click <view-id or visible text> | item <list-view-id> <position> | hold <list-view-id> <position>
 * | back | wait | shot <file.png> | scan <text> | location <lat> <lng> | geocode <lat> <lng> | scroll <list-id> <position> | pull <list-id>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Console {

    private Phone phone;
    private int toastsShown;

    /** Starts the backend stand-in, points the app at it, then runs the console in Robolectric. */
    public static void main(String[] args) throws Exception {
        Backend backend = new Backend(Integer.getInteger("vk.port", 0), "stubs/server/seed.sql");
        System.setProperty("vk.server", backend.baseUrl());
        org.junit.runner.Result result = JUnitCore.runClasses(Console.class);
        result.getFailures().forEach(f -> System.out.println("! the app stopped: " + f.getTrace()));
        boolean ok = result.wasSuccessful();
        backend.stop();
        System.exit(ok ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String file = System.getProperty("vk.actions", "");
        BufferedReader in = new BufferedReader(file.isEmpty()
                ? new InputStreamReader(System.in) : new FileReader(file));
        phone = Phone.start();
        print("start");
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) continue;
            try {
                phone.act(line);
            } catch (Exception | AssertionError e) {
                System.out.println("! " + e);
            }
            phone.settle();
            print(line);
        }
    }

    private void print(String after) {
        System.out.println("== " + after + " -> " + phone.top().getClass().getSimpleName());
        Dialog d = phone.dialog();
        if (d != null) System.out.println("  [dialog " + d.getClass().getSimpleName() + "]");
        views(phone.root(), "  ");
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsShown < toasts.size(); toastsShown++) { // each toast shown since the last action
            System.out.println("  toast: " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsShown)), "text"));
        }
        System.out.flush();
    }

    private void views(View v, String indent) {
        if (!v.isShown()) return;
        boolean shown = !(v instanceof ViewGroup) || v instanceof AdapterView || v instanceof RecyclerView;
        String id = shown && v.getId() > 0 && v.getId() >>> 24 == 0x7f ? v.getResources().getResourceEntryName(v.getId()) : null;
        String text = v instanceof TextView ? ((TextView) v).getText().toString().replace('\n', ' ') : null;
        if (id != null || (text != null && !text.isEmpty())) {
            System.out.println(indent + v.getClass().getSimpleName() + (id != null ? " #" + id : "")
                    + (text != null ? " \"" + text + "\"" : ""));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) views(((ViewGroup) v).getChildAt(i), indent);
        }
    }
}
