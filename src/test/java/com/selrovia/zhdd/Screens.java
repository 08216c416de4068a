package com.selrovia.zhdd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** What the jobs' tests do on a screen as a user does: find a text that shows, tap it. */
public final class Screens {
    private Screens() {
    }

    /** The shown text view under root that reads exactly this text, or null. */
    public static View shownText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = shownText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        return null;
    }

    /** The list draws a row (it has a size) that shows this text. */
    public static void drawnRow(androidx.recyclerview.widget.RecyclerView list, String text) {
        StubServer.waitFor("a drawn row showing " + text, () -> {
            for (int i = 0; i < list.getChildCount(); i++)
                if (list.getChildAt(i).getHeight() > 0 && shownText(list.getChildAt(i), text) != null) return true;
            return false;
        });
    }

    /** Taps a view as a finger does: it and its parents are shown, and the nearest clickable view holding it takes the tap. */
    public static void tap(View v) {
        assertNotNull("nothing to tap", v);
        for (View p = v; p.getParent() instanceof View; p = (View) p.getParent()) assertEquals("shown: " + p, View.VISIBLE, p.getVisibility());
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown text on the activity's screen (as tap does). */
    public static void tap(Activity a, String text) {
        tap(shownText(a.getWindow().getDecorView(), text));
    }
}
