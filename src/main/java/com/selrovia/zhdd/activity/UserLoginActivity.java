/*
 * Phone-number entry screen that requests an SMS login code. The send button is enabled only when
 * the field holds exactly 11 characters and the agreement checkbox is ticked. Two listeners
 * recompute this rule, because either input can change it. A click runs a full phone-format check,
 * shows a progress toast and sends the request. A successful response opens the code-entry screen
 * with the number, and the server message is toasted whether or not the request succeeded.
 */
package com.selrovia.zhdd.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;

import com.selrovia.commonlib.activity.BaseActivity;
import com.selrovia.commonlib.net.api.IHttpResult;
import com.selrovia.commonlib.utils.AppManager;
import com.selrovia.commonlib.utils.ImmersionBarUtil;
import com.selrovia.commonlib.utils.StringUtil;
import com.selrovia.commonlib.utils.ToastUtil;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.config.MyConfig;
import com.selrovia.zhdd.databinding.ActivityUserLoginBinding;
import com.selrovia.zhdd.net.api.IUser;
import com.selrovia.zhdd.net.impl.ImplUser;
import com.lzy.okgo.model.HttpParams;

import java.util.Map;

public class UserLoginActivity extends BaseActivity implements IHttpResult {
    ActivityUserLoginBinding bind = null;

    public static final void startActivity(Activity activity) {
        Intent intent = new Intent(activity, UserLoginActivity.class);
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DataBindingUtil.setContentView(this, R.layout.activity_user_login);
        // Data binding routes the layout's click handlers to the methods of this listener object.
        bind.setListener(new EventListener());
        init();
    }

    void init() {
        ImmersionBarUtil.getInstance().initImmersionBar(UserLoginActivity.this, R.color.white, true, true);
        bind.rlayTitleBar.tvTitle.setText("登录");
        bind.etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The length check counts characters only, and the real format check happens in
                // clickSend. The keyboard is hidden once the number is complete and the box is
                // ticked.
                if (!TextUtils.isEmpty(s) && s.length() == 11 && bind.cbXy.isChecked()) {
                    bind.tvSend.setEnabled(true);
                    bind.tvSend.setBackgroundResource(R.drawable.shape_5dp_a076f2_bg);
                    hideSoftInput(bind.etPhone);
                } else {
                    bind.tvSend.setEnabled(false);
                    bind.tvSend.setBackgroundResource(R.drawable.shape_5dp_e5e5e5_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Mirrors the rule in the text watcher from the checkbox side. Unticking always disables
        // the button, whatever the field holds.
        bind.cbXy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    String phoneStr = bind.etPhone.getText().toString();
                    if (!TextUtils.isEmpty(phoneStr) && phoneStr.length() == 11) {
                        bind.tvSend.setEnabled(true);
                        bind.tvSend.setBackgroundResource(R.drawable.shape_5dp_a076f2_bg);
                    } else {
                        bind.tvSend.setEnabled(false);
                        bind.tvSend.setBackgroundResource(R.drawable.shape_5dp_e5e5e5_bg);
                    }
                } else {
                    bind.tvSend.setEnabled(false);
                    bind.tvSend.setBackgroundResource(R.drawable.shape_5dp_e5e5e5_bg);
                }
            }
        });
    }

    /**
     * The answer comes back in result() under the tag "msmscode".
     */
    void msmscode(String phone) {
        IUser user = new ImplUser();
        HttpParams params = new HttpParams();
        params.put("phone", phone);
        user.msmscode(this, params, this);
    }


    public class EventListener {
        public void clickSend(View v) {
            String phone = bind.etPhone.getText().toString();
            // A number that fails isPhone gets a format-error toast, and no request or progress
            // toast is started.
            if (!StringUtil.isPhone(phone)) {
                ToastUtil.getToastUtil().showToast(getApplicationContext(), "输入的手机号格式有误");
                return;
            }
            // The progress toast shown here is hidden in result() once the response arrives.
            showProgressToast(UserLoginActivity.this, "正在发送..");
            msmscode(phone);
        }

        public void clickXY(View v) {
            // Opens the service-terms page in WebActivity. That screen loads the text as a URL if
            // it starts with http: or https:, and as HTML otherwise.
            WebActivity.startActivity(UserLoginActivity.this, MyConfig.FUWUXIEYI);
        }

        public void clickZC(View v) {
            WebActivity.startActivity(UserLoginActivity.this, MyConfig.YINSIZHENGCE);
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
                            // Reads the field again at response time, so the number passed on is
                            // whatever the field holds when the answer arrives.
                            UserNoteInputActivity.startActivity(this, bind.etPhone.getText().toString());
                        }
                        // Reached for both success and failure codes, so the server's message is
                        // always toasted.
                        String msg = (String) map.get("msg");
                        ToastUtil.getToastUtil().showToast(this, "" + msg);
                    }
                    break;
            }
        }
        // Runs for failed requests too, ending the progress toast started in clickSend.
        hideProgressToast();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        showSoftInput(bind.etPhone);
        super.onNewIntent(intent);
    }

    @Override
    public void onBackPressed() {
        // Back closes the whole app through AppManager rather than returning to the previous
        // screen.
        AppManager.getAppManager().AppExit(this);
        finish();
        super.onBackPressed();
    }
}
