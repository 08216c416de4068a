/*
 * Screen for entering the SMS code sent to the number passed in the "phone" extra. It shows that
 * number and starts a countdown for MyConfig.GET_VERCODE_TIME seconds. When the code view reports
 * a complete code, it sends a login request. A successful login stores the returned token in
 * SystemPreferences, opens TabActivity and finishes. After the countdown ends, a resend control
 * appears, and a successful resend hides it again and restarts the timer.
 */
package com.selrovia.zhdd.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.selrovia.commonlib.activity.BaseActivity;
import com.selrovia.commonlib.db.SystemPreferences;
import com.selrovia.commonlib.net.api.IHttpResult;
import com.selrovia.commonlib.utils.ImmersionBarUtil;
import com.selrovia.commonlib.utils.ToastUtil;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.config.MyConfig;
import com.selrovia.zhdd.databinding.ActivityUserNoteInputBinding;
import com.selrovia.zhdd.net.api.IUser;
import com.selrovia.zhdd.net.impl.ImplUser;
import com.lzy.okgo.model.HttpParams;
import com.wynsbin.vciv.VerificationCodeInputView;

import java.util.Map;

public class UserNoteInputActivity extends BaseActivity implements IHttpResult {
    ActivityUserNoteInputBinding bind = null;
    private TimeCount timeCount;
    /**
     * Filled from the "phone" extra in init and reused for both the login and resend requests.
     */
    String phone = "";

    public static final void startActivity(Activity activity, String phoneStr) {
        Intent intent = new Intent(activity, UserNoteInputActivity.class);
        intent.putExtra("phone", phoneStr);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DataBindingUtil.setContentView(this, R.layout.activity_user_note_input);
        bind.setListener(new EventListener());
        init();
    }

    void init() {
        ImmersionBarUtil.getInstance().initImmersionBar(UserNoteInputActivity.this, R.color.white, true, true);
        bind.rlayTitleBar.tvTitle.setText("登录");
        bind.rlayTitleBar.tvLeft.setVisibility(View.VISIBLE);
        bind.rlayTitleBar.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        phone = getIntent().getStringExtra("phone");
        // Appends the number to the label text already set in the layout.
        String txt = bind.tv2.getText().toString() + phone;
        bind.tv2.setText(txt);

        // The config value is in seconds and the timer takes milliseconds, so a value of 60 gives
        // 60,000 ms with one tick per second.
        timeCount = new TimeCount(MyConfig.GET_VERCODE_TIME * 1000, 1000);
        timeCount.start();
        bind.vCodeView.setOnInputListener(new VerificationCodeInputView.OnInputListener() {
            @Override
            public void onInput() {

            }

            @Override
            public void onComplete(String content) {
                showProgressToast(UserNoteInputActivity.this, "正在登录..");
                msmslogin(phone, content);
            }
        });
        bind.rlayTitleBar.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * Resend request. Its answer arrives in result() under the tag "msmscode".
     */
    void msmscode(String phone) {
        IUser user = new ImplUser();
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        user.msmscode(this, params, this);
    }

    /**
     * Both values travel as form parameters, and the answer is tagged "msmslogin".
     */
    void msmslogin(String phone, String smscode) {
        IUser user = new ImplUser();
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        params.put("smscode", smscode);
        user.msmslogin(this, params, this);
    }


    public class EventListener {
        /**
         * Bound from the layout to the resend control, which TimeCount makes visible only after
         * the countdown finishes.
         */
        public void clickGetCode(View v) {
            showProgressToast(UserNoteInputActivity.this, "正在发送..");
            msmscode(phone);
        }

    }


    @Override
    public void result(Object... objects) {
        Boolean result = (Boolean) objects[0];
        String responseStr = (String) objects[1];
        if (result) {
            Map<String, Object> map = (Map<String, Object>) objects[2];
            switch (responseStr) {
                case "msmscode":
                    if (null != map && map.size() != 0) {
                        if ("0".equals((String) map.get("code"))) {
                            // CountDownTimer.start() begins again from the full duration, so a
                            // successful resend resets the countdown.
                            bind.tvAgainGet.setVisibility(View.GONE);
                            timeCount.start();
                        }
                        String msg = (String) map.get("msg");
                        ToastUtil.getToastUtil().showToast(this, "" + msg);
                    }
                    break;
                case "msmslogin":
                    if (null != map && map.size() != 0) {
                        if ("0".equals((String) map.get("code"))) {
                            // The "data" value is taken directly as the token string saved under
                            // KEY_USER_TOKEN.
                            String data = (String) map.get("data");
                            SystemPreferences.save(MyConfig.KEY_USER_TOKEN, data);
                            // Finishing after the launch removes this screen, so back from the
                            // tabs does not return to code entry.
                            TabActivity.startActivity(this);
                            finish();
                        }
                        String msg = (String) map.get("msg");
                        ToastUtil.getToastUtil().showToast(this, "" + msg);
                    }
                    break;
            }
        }
        // Runs whether or not the request succeeded, ending the progress toast from login or
        // resend.
        hideProgressToast();
    }


    /**
     * An inner class so its callbacks can reach this activity's binding.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//millisInFuture总计时长，countDownInterval时间间隔(一般为1000ms)
        }

        @Override
        public void onTick(long l) {
            // Integer division floors the value, so 59,400 ms remaining shows 59.
            bind.tvHint.setText(l / 1000 + "秒后可重新获取");
            bind.tvAgainGet.setVisibility(View.GONE);
        }

        @Override
        public void onFinish() {
            // Marks the code as expired and shows the resend control, which onTick keeps hidden
            // while counting.
            bind.tvHint.setText("验证码已过期！");
            bind.tvAgainGet.setVisibility(View.VISIBLE);
        }
    }
}
