package com.selrovia.zhdd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start, as the host (Android, here Robolectric) runs it: builds the manifest's Application,
 * launches the launcher activity, prints the screen and writes a PNG; then runs the optional steps given in
 * -Dsteps (';'-separated: tap:ID-or-text, type:ID=text, back, wait), printing the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private Application app;
    private int shot;

    @Test
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        System.out.println("[start] backend stand-in: " + StubServer.pointApp());
        System.out.println("[start] application: " + app.getClass().getName());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launch == null) { System.out.println("[start] the manifest names no launcher activity"); return; }
        open(launch);
        String steps = System.getProperty("steps", "");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty() || step.startsWith("$")) continue;
            System.out.println("[start] step: " + step);
            if (step.startsWith("tap:")) click(find(step.substring(4)));
            else if (step.startsWith("type:")) {
                String[] kv = step.substring(5).split("=", 2);
                ((EditText) find(kv[0])).setText(kv.length > 1 ? kv[1] : "");
            } else if (step.equals("back")) top().onBackPressed();
            settle();
            print();
        }
    }

    private Activity top() { return stack.peek().get(); }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("[start] activity: " + cls.getName());
        stack.push(Robolectric.buildActivity(cls, intent).setup().visible());
        settle();
        print();
    }

    /** Runs the main looper until no new work arrives from other threads (network, timers) for a while. */
    private void settle() throws Exception {
        for (int quiet = 0, i = 0; quiet < 10 && i < 400; i++) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = idle ? quiet + 1 : 0;
            Thread.sleep(30);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) { open(next); return; }
            while (stack.size() > 1 && top().isFinishing()) stack.pop();
        }
    }

    private List<View> roots() throws Exception {
        Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
        Object global = wmg.getMethod("getInstance").invoke(null);
        List<View> roots = new ArrayList<>();
        for (String name : (String[]) wmg.getMethod("getViewRootNames").invoke(global)) {
            View v = (View) wmg.getMethod("getRootView", String.class).invoke(global, name);
            if (v != null && v.isShown()) roots.add(v);
        }
        if (roots.isEmpty()) roots.add(top().getWindow().getDecorView());
        return roots;
    }

    private View find(String key) throws Exception {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), key);
            if (v != null) return v;
        }
        throw new AssertionError("no view '" + key + "' on the screen");
    }

    private View find(View v, String key) {
        if (!v.isShown()) return null;
        if (key.equals(idName(v)) || (v instanceof TextView && key.contentEquals(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), key);
                if (f != null) return f;
            }
        return null;
    }

    private static void click(View v) {
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
    }

    private String idName(View v) {
        if (v.getId() == View.NO_ID) return null;
        try { return v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { return null; }
    }

    private void print() throws Exception {
        System.out.println("[start] screen of " + top().getClass().getName());
        for (View root : roots()) {
            print(root, "  ");
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bmp));
                File out = new File("target/screenshots/" + (shot++) + "-" + top().getClass().getSimpleName() + ".png");
                out.getParentFile().mkdirs();
                try (FileOutputStream os = new FileOutputStream(out)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, os); }
                System.out.println("[start] screenshot: " + out);
            }
        }
    }

    private void print(View v, String indent) {
        if (!v.isShown()) return;
        String id = idName(v);
        StringBuilder line = new StringBuilder(indent).append(v.getClass().getSimpleName());
        if (id != null) line.append(" #").append(id);
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        line.append(" [").append(at[0]).append(',').append(at[1]).append(' ').append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) line.append(" \"").append(((TextView) v).getText()).append('"');
        if (v instanceof EditText && ((EditText) v).getHint() != null) line.append(" hint=\"").append(((EditText) v).getHint()).append('"');
        System.out.println("[start] " + line);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
