/*
 * Splash screen that hides the system bars, settles a device id on a background thread, and starts
 * a countdown. When the countdown ends, it opens TabActivity if a user token is stored, otherwise
 * UserLoginActivity, and then finishes. An instance that is not the task root, or that was only
 * brought to the front, finishes before inflating anything, so only a fresh launch runs the
 * countdown.
 */
package com.selrovia.zhdd.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.databinding.DataBindingUtil;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.selrovia.commonlib.activity.BaseActivity;
import com.selrovia.commonlib.db.SystemPreferences;
import com.selrovia.commonlib.utils.GetDeviceId;
import com.selrovia.commonlib.utils.Logger;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.config.MyConfig;
import com.selrovia.zhdd.databinding.ActivityWelcomeBinding;

public class WelcomeActivity extends BaseActivity {
    ActivityWelcomeBinding bind = null;
    CountDownTimer timer = null;

    /**
     * Seconds; the timer below runs for time * 1000 = 3000 ms with a tick every 1000 ms.
     */
    private int time = 3;//倒计时时间


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImmersionBar mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        mImmersionBar.hideBar(BarHide.FLAG_HIDE_BAR).init();

        if (!isTaskRoot()) { //判断该Activity是不是任务空间的源Activity,"非"也就是说是被系统重新实例化出来
            finish();
            return;
        }
        // Tests the single FLAG_ACTIVITY_BROUGHT_TO_FRONT bit of the launch flags.
        if (getIntent() != null && (getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Activity was brought to front and not created,
            finish();
            return;
        }

        bind = DataBindingUtil.setContentView(this, R.layout.activity_welcome);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reconciles two stores: the id read by GetDeviceId, and the preference, which
                    // defaults to that id. If the read id is empty but the preference holds "abc",
                    // then "abc" is written back through saveDeviceID and used. If both are empty,
                    // a new id is obtained from getDeviceId. The result is always saved to
                    // preferences. Any exception is printed and swallowed, so startup continues.
                    String saveDeviceID = GetDeviceId.readDeviceID(WelcomeActivity.this);
                    String deviceId = SystemPreferences.getString(MyConfig.KEY_DEVICES_ID, saveDeviceID);


                    if (deviceId != null && TextUtils.isEmpty(saveDeviceID) && !deviceId.equals(saveDeviceID)) {
                        if (TextUtils.isEmpty(saveDeviceID) && !TextUtils.isEmpty(deviceId)) {
                            GetDeviceId.saveDeviceID(deviceId, WelcomeActivity.this);
                            saveDeviceID = deviceId;
                        }
                    }

                    if (TextUtils.isEmpty(saveDeviceID))
                        saveDeviceID = GetDeviceId.getDeviceId(WelcomeActivity.this);

                    deviceId = saveDeviceID;

                    SystemPreferences.save(MyConfig.KEY_DEVICES_ID, deviceId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();

        // onFinish runs on the main thread and leads to toIntent; the ticks are only logged.
        timer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                Logger.i("millisUntilFinished", millisUntilFinished);
            }

            @Override
            public void onFinish() {
                toIntent();
            }
        };
        timer.start();
    }

    /**
     * Any non-empty stored token counts as signed in; it is not checked against the server here.
     */
    private void toIntent() {
        String token = SystemPreferences.getString(MyConfig.KEY_USER_TOKEN);
        if (!TextUtils.isEmpty(token)) {
            TabActivity.startActivity(this);
        } else {
            UserLoginActivity.startActivity(this);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // timer is null when onCreate finished early; cancelling stops onFinish from starting the
        // next screen after this one is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Not calling super swallows the back press, so the splash cannot be closed before the
     * countdown ends.
     */
    @Override
    public void onBackPressed() {

    }

}
