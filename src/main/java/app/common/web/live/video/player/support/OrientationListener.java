package app.common.web.live.video.player.support;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

/**
 * While a page video is full screen, turns the activity to whichever landscape side the device is
 * held in; outside full screen it leaves the orientation to the activity.
 */
public class OrientationListener extends OrientationEventListener {

    private final Context context;
    private boolean fullscreen;

    public OrientationListener(Context context) {
        super(context);
        this.context = context;
    }

    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (!fullscreen || orientation == ORIENTATION_UNKNOWN || !(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        if (orientation > 60 && orientation < 120) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else if (orientation > 240 && orientation < 300) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
}
