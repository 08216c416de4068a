package com.selrovia.zhdd;

import android.content.Intent;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The older Java app's start, as its own host ran it: MyApplication, then WelcomeActivity (same -Dsteps). */
@Config(application = MyApplication.class)
public class LegacyAppStart extends AppStart {
    @Override
    protected Intent launchIntent() {
        return new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), "com.selrovia.zhdd.activity.WelcomeActivity");
    }
}
