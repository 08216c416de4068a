/*
 * Shows a static "About us" screen with an immersive white status bar and a title bar whose left
 * button closes the activity.
 */
package com.selrovia.zhdd.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.selrovia.commonlib.activity.BaseActivity;
import com.selrovia.commonlib.utils.ImmersionBarUtil;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.databinding.ActivityAboutUsBinding;

public class AboutUsActivity extends BaseActivity {

    ActivityAboutUsBinding bind = null;
    /**
     * 启动页面
     * @param activity
     */
    public static final void startActivity(Activity activity) {
        Intent intent = new Intent(activity, AboutUsActivity.class);
        // Started for a result with request code 1, although this screen sets no result before
        // finishing.
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DataBindingUtil.setContentView(this, R.layout.activity_about_us_v1);
        init();

    }

    void init() {
        // Sets up the immersive status bar using the white colour resource through the shared
        // ImmersionBarUtil singleton.
        ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);
        bind.rlayTitleBar.tvTitle.setText("关于我们");
        bind.rlayTitleBar.tvLeft.setVisibility(View.VISIBLE);
        // The left title-bar button is made visible and finishes the activity, returning to the
        // caller.
        bind.rlayTitleBar.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
