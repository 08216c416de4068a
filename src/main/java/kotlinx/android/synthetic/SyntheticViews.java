package kotlinx.android.synthetic;

import android.view.View;

import androidx.fragment.app.Fragment;

/** Looks a view up in a fragment's view, giving null while the fragment has no view (as the synthetic accessors did). */
public final class SyntheticViews {
    private SyntheticViews() {
    }

    public static <T extends View> T find(Fragment fragment, int id) {
        View view = fragment.getView();
        return view == null ? null : view.<T>findViewById(id);
    }
}
