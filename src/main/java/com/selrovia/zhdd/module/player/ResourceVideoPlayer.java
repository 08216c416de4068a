/*
 * Extends the GSY standard player with its own layout, a handle to the icon with id shareIv
 * (returned by getDownloadIv) and a new-content badge shown only while the SIMPLE_VIDEO_NEW
 * preference is false. init and refreshNewLabel apply the same preference check, so callers run
 * refreshNewLabel after that preference changes.
 */
package com.selrovia.zhdd.module.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.selrovia.zhdd.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import app.util3.PreferenceStore;

public class ResourceVideoPlayer extends StandardGSYVideoPlayer {
    private ImageView downloadIv;

    public ResourceVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    @Override
    public int getLayoutId() {
        // This layout must contain newLableIv, because the lookup result is used without a null
        // check.
        return R.layout.resource_video_layout_normal;
    }

    public void refreshNewLabel() {
        boolean isHasShow = PreferenceStore.getBoolean("SIMPLE_VIDEO_NEW");
        if(isHasShow) {
            findViewById(R.id.newLableIv).setVisibility(GONE);
        } else {
            findViewById(R.id.newLableIv).setVisibility(VISIBLE);
        }
    }
    public ImageView getDownloadIv() {
        return downloadIv;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // The download handle is the view with id shareIv; it stays null until init runs.
        this.downloadIv = findViewById(R.id.shareIv);
        boolean isHasShow = PreferenceStore.getBoolean("SIMPLE_VIDEO_NEW");
        if(isHasShow) {
            findViewById(R.id.newLableIv).setVisibility(GONE);
        } else {
            findViewById(R.id.newLableIv).setVisibility(VISIBLE);
        }
    }

    @Override
    public void updateStartImage() {
        if(mStartButton instanceof ImageView) {
            ImageView imageView = (ImageView)mStartButton;
            // Only the playing state shows the pause image; error and every other state show the
            // play image.
            if(mCurrentState == CURRENT_STATE_PLAYING) {
                imageView.setImageResource(R.drawable.video_click_pause_selector);
            } else if(mCurrentState == CURRENT_STATE_ERROR) {
                imageView.setImageResource(R.drawable.video_click_play_selector);
            } else {
                imageView.setImageResource(R.drawable.video_click_play_selector);
            }
        }
    }

    public ResourceVideoPlayer(Context context) {
        super(context);
    }

    public ResourceVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
