/*
 * Video player screen that can go full screen. A caller passes a URL through startActivity;
 * onCreate inflates the layout, and init applies the global player settings and then starts
 * looping playback of that URL. The lifecycle methods keep the player in step with the activity,
 * with float mode handled as a special case so that a floating window keeps playing and is not
 * reset when the activity pauses or is destroyed. Back presses and the player's return callback
 * follow one rule: leaving full screen comes before leaving the activity.
 */
package com.selrovia.zhdd.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.selrovia.commonlib.activity.BaseActivity;
import com.selrovia.commonlib.utils.ImmersionBarUtil;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.databinding.ActivityPlayerBinding;
import com.tencent.liteav.superplayer.SuperPlayerDef;
import com.tencent.liteav.superplayer.SuperPlayerGlobalConfig;
import com.tencent.liteav.superplayer.SuperPlayerModel;
import com.tencent.liteav.superplayer.SuperPlayerView;
import com.tencent.rtmp.TXLiveBase;

public class PlayerActivity extends BaseActivity implements SuperPlayerView.OnSuperPlayerViewCallback {

    ActivityPlayerBinding bind = null;

    /**
     * Opens the player for a result with request code 1. The URL travels as the "url" extra, which
     * init reads back.
     */
    public static final void startActivity(Activity context, String url) {
        Intent intent = new Intent(context, PlayerActivity.class);
        intent.putExtra("url", url);
        context.startActivityForResult(intent, 1);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DataBindingUtil.setContentView(this, R.layout.activity_player);
        init();
    }

    /**
     * The callback is registered before playback so that full-screen and float events reach this
     * activity. The global settings are written before playWithModel so the first playback starts
     * with them.
     */
    void init() {
        ImmersionBarUtil.getInstance().initImmersionBar(this, android.R.color.transparent, false, false);
        initSuperVodGlobalSetting();
        bind.playerView.setPlayerViewCallback(this);
        bind.playerView.setIsLoop(true);

        SuperPlayerModel model = new SuperPlayerModel();
        model.title = "测试视频-720P";
        // This can be null if the activity was started without the "url" extra, because
        // getStringExtra returns null for a missing key.
        model.url = getIntent().getStringExtra("url");
        model.playDefaultIndex = 1;
        bind.playerView.playWithModel(model);
    }

    /**
     * Writes into the shared SuperPlayerGlobalConfig singleton, so these values reach every player
     * view in the process, not only this one. The 810 by 540 float window is a 3:2 box anchored at
     * the top-left corner.
     */
    private void initSuperVodGlobalSetting() {
        SuperPlayerGlobalConfig prefs = SuperPlayerGlobalConfig.getInstance();
        prefs.enableFloatWindow = true;
        //小窗口宽高
        SuperPlayerGlobalConfig.TXRect rect = new SuperPlayerGlobalConfig.TXRect();
        rect.x = 0;
        rect.y = 0;
        rect.width = 810;
        rect.height = 540;
        prefs.floatViewRect = rect;
        prefs.maxCacheItem = 5;
        prefs.enableHWAcceleration = true;
        prefs.renderMode = 1;
        prefs.playShiftDomain = "liteavapp.timeshift.qcloud.com";
        TXLiveBase.setAppID("YOUR_APP_ID");
    }

    @Override
    public void onBackPressed() {
        // In full screen, Back only drops the player to window mode and the activity stays open. A
        // second Back then reaches super and leaves.
        if (bind.playerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            bind.playerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A paused player is resumed when the activity returns. If it was floating, it is brought
        // back into this activity's window.
        if (bind.playerView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
            bind.playerView.onResume();
            if (bind.playerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FLOAT) {
                bind.playerView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
            }
        }
        // When the activity comes back with the player in full screen, the system bars are hidden
        // again so the video keeps the whole screen.
        if (bind.playerView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            View decorView = getWindow().getDecorView();
            if (decorView == null) {
                return;
            } else if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
                decorView.setSystemUiVisibility(View.GONE);
            } else if (Build.VERSION.SDK_INT >= 19) {
                //for new api versions.
                decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Float mode is skipped so that the floating window keeps playing after the activity
        // leaves the foreground.
        if (bind.playerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            bind.playerView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.playerView.release();
        // A floating player is not reset, so its window can outlive this activity.
        if (bind.playerView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
            bind.playerView.resetPlayer();
        }
    }

    @Override
    public void onStartFullScreenPlay() {
        // Both the start and the stop of full screen reapply the same transparent status bar
        // setup, so the bar appearance is set again after each mode change.
        ImmersionBarUtil.getInstance().initImmersionBar(this, android.R.color.transparent, false, false);
    }

    @Override
    public void onStopFullScreenPlay() {
        ImmersionBarUtil.getInstance().initImmersionBar(this, android.R.color.transparent, false, false);
    }

    @Override
    public void onClickFloatCloseBtn() {
        // Closing the float window is the only callback here that ends both playback and the
        // activity.
        bind.playerView.resetPlayer();
        finish();
    }

    @Override
    public void onClickSmallReturnBtn() {
        // Routed through onBackPressed so that a tap on the small return button while in full
        // screen only leaves full screen.
        onBackPressed();
    }

    @Override
    public void onStartFloatWindowPlay() {
    }

}
