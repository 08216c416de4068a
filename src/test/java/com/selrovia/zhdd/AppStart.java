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
 * -Dsteps (';'-separated: tap:ID-or-text or Class#n, type:ID=text (text sms:PHONE = the code the stand-in sent), search:ID=text
 * (types and sends the keyboard's search action), scroll:X (scrolls the list holding X to its end), allow (grants the
 * manifest's permissions as a user allowing the prompts), back, wait = 1 s), printing the screen after each.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();
    private final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<>();
    private Application app;
    private int shot;

    @Test
    public void start() throws Exception {
        app = RuntimeEnvironment.getApplication();
        System.out.println("[start] backend stand-in: " + StubServer.pointApp());
        System.out.println("[start] application: " + app.getClass().getName());

        // normal permissions, which a device grants at install (Aria checks INTERNET before each download)
        shadowOf(app).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE);
        Intent launch = launchIntent();
        if (launch == null) { System.out.println("[start] the manifest names no launcher activity"); return; }
        open(launch);
        // login:PHONE = agree to the privacy dialog and log in on the login screen with the code the stand-in sends
        String steps = System.getProperty("steps", "").replaceAll("login:(\\d+)",
                "tap:dialogConfirm;tap:CheckBox#0;type:EditText#0=$1;tap:发送验证码;type:EditText#1=sms:$1;tap:Button#0;wait");
        for (String step : steps.split(";")) {
            step = step.trim();
            if (step.isEmpty() || step.startsWith("$")) continue;
            System.out.println("[start] step: " + step);
            if (step.startsWith("tap:")) click(find(step.substring(4)));
            else if (step.startsWith("type:")) {
                String[] kv = step.substring(5).split("=", 2);
                String text = kv.length > 1 ? kv[1] : "";
                if (text.startsWith("sms:")) text = StubServer.get().smsCode(text.substring(4));
                ((EditText) find(kv[0])).setText(text);
            } else if (step.startsWith("search:")) { // types the text and sends the keyboard's search action
                String[] kv = step.substring(7).split("=", 2);
                EditText field = (EditText) find(kv[0]);
                field.setText(kv.length > 1 ? kv[1] : "");
                field.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
            } else if (step.startsWith("scroll:")) scrollToEnd(find(step.substring(7)));
            else if (step.equals("allow")) allow();
            else if (step.equals("back")) { // the back key as a phone sends it: to the top window (a dialog or popup first)
                List<View> windows = roots();
                View window = windows.get(windows.size() - 1);
                window.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
                window.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
            }
            else if (step.equals("wait")) shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // 1 s of app time (timers)
            settle();
            print();
        }
    }

    /**
     * The user allows every permission prompt the manifest's permissions bring; the request that raised the prompt gets
     * its answer (granted unless the manifest lacks the permission), as the system hands it on a phone.
     */
    private void allow() throws Exception {
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions);
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(top()).getLastRequestedPermission();
        if (asked == null || !answered.add(asked)) return;
        int[] grants = new int[asked.requestedPermissions.length];
        for (int i = 0; i < grants.length; i++) grants[i] = top().checkSelfPermission(asked.requestedPermissions[i]);
        top().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, grants);
    }

    private final java.util.Set<Object> answered = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    /** The manifest's launcher; LegacyAppStart starts the older app's WelcomeActivity instead. */
    protected Intent launchIntent() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    private Activity top() { return stack.peek().get(); }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("[start] activity: " + cls.getName());
        if (!stack.isEmpty() && !top().isFinishing()) stopped.add(stack.peek().pause().stop()); // the screen below stops, as on a phone
        stack.push(Robolectric.buildActivity(cls, intent).setup().visible());
        opened.add(stack.peek());
        settle();
        print();
    }

    /** Runs the main looper until no new work arrives from other threads (network, timers) for a while. */
    private void settle() throws Exception {
        for (int quiet = 0, i = 0; quiet < 10 && i < 400; i++) {
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            quiet = idle && !loadPages(top().getWindow().getDecorView()) ? quiet + 1 : 0;
            Thread.sleep(30);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())) { open(next); return; }
            Intent service = shadowOf(app).getNextStartedService(); // a service the app starts runs, as on a phone
            if (service != null && service.getComponent() != null) Robolectric.buildService(Class.forName(service.getComponent().getClassName())
                    .asSubclass(android.app.Service.class), service).create().startCommand(0, 1);
            if (next != null) { // a share sheet, a browser, another app's screen: what the system would show is printed, not followed
                Intent inner = next.getParcelableExtra(Intent.EXTRA_INTENT);
                System.out.println("[start] intent: " + next.toUri(0) + (inner != null ? " for " + inner.toUri(0) : ""));
            }
            while (stack.size() > 1 && top().isFinishing()) { // a finished screen goes; the one below comes back
                ActivityController<? extends Activity> done = stack.pop();
                (stopped.remove(done) ? done : done.pause().stop()).destroy();
                if (stopped.contains(stack.peek()) && !top().isFinishing()) stopped.remove(stack.peek().restart().resume());
            }
        }
    }

    /**
     * The web views' engine, which Robolectric lacks: a page a screen loads from the stand-in is fetched (the stand-in
     * prints its request) and its load reported to the screen's clients as a phone's WebView does; other addresses are
     * printed, not fetched. True when a page was loaded.
     */
    private boolean loadPages(View v) {
        boolean loaded = false;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) loaded |= loadPages(((ViewGroup) v).getChildAt(i));
        if (!(v instanceof android.webkit.WebView)) return loaded;
        android.webkit.WebView web = (android.webkit.WebView) v;
        String url = shadowOf(web).getLastLoadedUrl();
        if (url == null || url.equals(pages.put(web, url)) || !url.startsWith("http")) return loaded;
        if (!url.startsWith(StubServer.ensureStarted())) {
            System.out.println("[start] web page (not fetched): " + url);
            return loaded;
        }
        String page;
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            page = new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            System.out.println("[start] web page " + url + " failed: " + e);
            return loaded;
        }
        java.util.regex.Matcher title = java.util.regex.Pattern.compile("<title>(.*?)</title>").matcher(page);
        String name = title.find() ? title.group(1) : url;
        System.out.println("[start] web page: " + url + " \"" + name + "\"");
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        android.webkit.WebChromeClient chrome = shadowOf(web).getWebChromeClient();
        if (client != null) client.onPageStarted(web, url, null);
        if (chrome != null) chrome.onReceivedTitle(web, name);
        if (chrome != null) chrome.onProgressChanged(web, 100);
        if (client != null) client.onPageFinished(web, url);
        return true;
    }

    private final java.util.Map<android.webkit.WebView, String> pages = new java.util.WeakHashMap<>();

    private List<View> roots() throws Exception {
        Class<?> wmg = Class.forName("android.view.WindowManagerGlobal");
        Object global = wmg.getMethod("getInstance").invoke(null);
        List<View> roots = new ArrayList<>();
        for (String name : (String[]) wmg.getMethod("getViewRootNames").invoke(global)) {
            View v = (View) wmg.getMethod("getRootView", String.class).invoke(global, name);
            if (v != null && v.isShown()) roots.add(v);
        }
        // the top activity's window and its dialogs/popups, without the windows of the activities below it (a finished
        // screen's dialog too: a device closes it with the screen)
        for (ActivityController<? extends Activity> c : opened)
            if (c.get() != top()) roots.remove(c.get().getWindow().getDecorView());
        roots.removeIf(v -> {
            android.content.Context c = v.getContext();
            while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) c = ((android.content.ContextWrapper) c).getBaseContext();
            return c instanceof Activity && c != top();
        });
        if (!roots.contains(top().getWindow().getDecorView())) roots.add(0, top().getWindow().getDecorView());
        return roots;
    }

    private View find(String key) throws Exception {
        List<View> roots = roots();
        if (key.matches("\\w+#\\d+")) { // the n-th (from 0) shown view of a class, e.g. EditText#1
            List<View> all = new ArrayList<>();
            for (View root : roots) collect(root, key.split("#")[0], all);
            return all.get(Integer.parseInt(key.split("#")[1]));
        }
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

    private static void collect(View v, String cls, List<View> out) {
        if (!v.isShown()) return;
        for (Class<?> c = v.getClass(); c != null; c = c.getSuperclass())
            if (c.getSimpleName().equals(cls)) { out.add(v); break; }
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), cls, out);
    }

    /** Scrolls the list or scroll view that holds v (or is v) to its end, so its last rows are laid out. */
    private static void scrollToEnd(View v) {
        while (!(v instanceof androidx.recyclerview.widget.RecyclerView || v instanceof android.widget.ScrollView
                || v instanceof androidx.core.widget.NestedScrollView) && v.getParent() instanceof View) v = (View) v.getParent();
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) v;
            if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        } else if (v instanceof android.widget.ScrollView) ((android.widget.ScrollView) v).fullScroll(View.FOCUS_DOWN);
        else if (v instanceof androidx.core.widget.NestedScrollView) ((androidx.core.widget.NestedScrollView) v).fullScroll(View.FOCUS_DOWN);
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
        if (org.robolectric.shadows.ShadowToast.getTextOfLatestToast() != null)
            System.out.println("[start] last toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        for (View root : roots()) {
            print(root, "  ");
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bmp));
                File out = new File("target/screenshots/" + (shot++) + "-" + top().getClass().getSimpleName() + ".png");
                out.getParentFile().mkdirs();
                try (FileOutputStream os = new FileOutputStream(out)) { bmp.compress(Bitmap.CompressFormat.PNG, 100, os); }
                bmp.recycle();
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
