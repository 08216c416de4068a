/*
 * Settings screen with three actions: open the service agreement page, open the privacy policy
 * page, or log out. Logout shows a progress toast and sends an empty request. When the server
 * answers with code "0", it clears the stored user and returns to the login screen. The server
 * message is shown as a toast whether or not the code was "0".
 */
package com.selrovia.zhdd.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.selrovia.commonlib.activity.BaseActivity;
import com.selrovia.commonlib.net.api.IHttpResult;
import com.selrovia.commonlib.utils.ImmersionBarUtil;
import com.selrovia.commonlib.utils.ToastUtil;
import com.selrovia.zhdd.MyApplication;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.config.MyConfig;
import com.selrovia.zhdd.databinding.ActivitySettingBinding;
import com.selrovia.zhdd.net.impl.ImplUser;
import com.lzy.okgo.model.HttpParams;

import java.util.Map;

/**
 * 基础设置
 */
public class SettingActivity extends BaseActivity implements IHttpResult {
    ActivitySettingBinding bind = null;

    /**
     * Started for a result with request code 1, although this activity never sets a result itself.
     */
    public static final void startActivity(Activity cxt) {
        Intent intent = new Intent(cxt, SettingActivity.class);
        cxt.startActivityForResult(intent, 1);
    }

    public class EventListener {
        public void clickOne(View v) {
            WebActivity.startActivity(SettingActivity.this, MyConfig.FUWUXIEYI);
        }

        public void clickTwo(View v) {
            WebActivity.startActivity(SettingActivity.this, MyConfig.YINSIZHENGCE);
        }

        /**
         * The progress toast stays up until result runs, whatever the response.
         */
        public void clickThree(View v) {
            showProgressToast(SettingActivity.this, "正在退出..");
            logout();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DataBindingUtil.setContentView(this, R.layout.activity_setting_v1);
        bind.setListener(new EventListener());
        init();
    }

    void init() {
        ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);
        bind.rlayTitleBar.tvTitle.setText("设置");
        bind.rlayTitleBar.tvLeft.setVisibility(View.VISIBLE);
        bind.rlayTitleBar.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    void logout() {
        // Sends no parameters; the response arrives in result under the logout tag.
        new ImplUser().logout(this, new HttpParams(), this);
    }

    @Override
    public void result(Object... result) {
        // When the request fails, the only thing that happens is hiding the progress toast.
        boolean b = (boolean) result[0];
        String url = (String) result[1];
        if (b) {
            Map<String, String> rs = (Map<String, String>) result[2];
            String msg;
            switch (url) {
                case "logout":
                    if (rs != null && rs.size() != 0) {
                        if ("0".equals(rs.get("code"))) {
                            MyApplication.getInstance().clearUserInfo();
                            // The login screen opens only after a successful logout, and the
                            // stored user is cleared before it is started.
                            Intent intent = new Intent(this, UserLoginActivity.class);
                            //如果要启动的 Activity 已存在于栈中，则销毁位于其之上的所有 Activity，以使其处于栈顶。
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            //栈顶已是该 Activity 时不再新建实例
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }
                        // Reached for both success and failure codes, so the server message is
                        // always shown.
                        msg = rs.get("msg");
                        ToastUtil.getToastUtil().showToast(this, "" + msg);
                    }
                    break;
            }
        }
        hideProgressToast();
    }
}
