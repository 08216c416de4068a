package com.selrovia.zhdd;

import android.content.Intent;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The older Java app's start, as its own host ran it: MyApplication, then WelcomeActivity (same -Dsteps). The user
 * has allowed the storage and camera prompts its file, share and poster screens ask for.
 */
@Config(application = MyApplication.class)
public class LegacyAppStart extends AppStart {
    @Override
    protected Intent launchIntent() {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA);
        return new Intent(Intent.ACTION_MAIN).setClassName(RuntimeEnvironment.getApplication(), "com.selrovia.zhdd.activity.WelcomeActivity");
    }
}
