// Stand-in for AndroidAutoSize (not served): plain: tells the listener before and after each Activity (not CancelAdapt) is created; densities are left as they are.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import me.jessyan.autosize.internal.CancelAdapt;

public class AutoSize {
    private static boolean sInit;

    // Adapts the activity to the global design size: the listener is told before and after; densities stay as they are.
    public static void autoConvertDensityOfGlobal(Activity activity) {
        onAdaptListener listener = AutoSizeConfig.getInstance().getOnAdaptListener();
        if (listener == null) return;
        listener.onAdaptBefore(activity, activity);
        listener.onAdaptAfter(activity, activity);
    }

    public static void initCompatMultiProcess(Context context) {
        if (sInit || !(context.getApplicationContext() instanceof Application)) return;
        sInit = true;
        ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                if (!(activity instanceof CancelAdapt)) autoConvertDensityOfGlobal(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
