/*
 * Shows the "我的" profile page from the company record in MyApplication.userInfo: editable share
 * name and phone, the company name and a partner icon. Edits are saved when the soft keyboard
 * hides. Whichever field has focus either gets its loaded value back, if left empty, or triggers
 * updateCompany with both field texts plus the company's other stored values. result() copies a
 * successful save into userInfo or shows the server message, then hides the TabActivity progress
 * toast. share_name and share_phone hold the values loaded by setInfo for those restores.
 */
package com.selrovia.zhdd.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selrovia.commonlib.fragment.BaseFragment;
import com.selrovia.commonlib.net.api.IHttpResult;
import com.selrovia.commonlib.utils.ImmersionBarUtil;
import com.selrovia.commonlib.utils.SoftKeyBoardListener;
import com.selrovia.commonlib.utils.ToastUtil;
import com.selrovia.zhdd.MyApplication;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.activity.SetHBActivity;
import com.selrovia.zhdd.activity.SettingActivity;
import com.selrovia.zhdd.activity.TabActivity;
import com.selrovia.zhdd.activity.WebActivity;
import com.selrovia.zhdd.config.MyConfig;
import com.selrovia.zhdd.databinding.FragmentMeBinding;
import com.selrovia.zhdd.net.api.IUser;
import com.selrovia.zhdd.net.impl.ImplUser;
import com.lzy.okgo.model.HttpParams;

import java.util.HashMap;
import java.util.Map;

public class MeFragment extends BaseFragment implements IHttpResult {
    FragmentMeBinding bind = null;
    /**
     * Captured in onAttach; used as the Context and cast to TabActivity for the progress toast.
     */
    private Activity mActivity;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = activity;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_me, null, false);
        bind.setListener(new EventListener());
        setContentView(bind.getRoot());
        init();
    }

    void init() {
        ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);
        bind.rlayTitleBar.tvTitle.setText("我的");

        // Registered against the activity; only the hide event matters, because that is when edits
        // are committed.
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Focus tells which field was being edited; only the focused one is handled.
                if (bind.etName.isFocused()) {
                    hideSoftInput(mActivity, bind.etName);
                    // An emptied field is refused: its hint is shown as a toast and the value
                    // loaded by setInfo is put back.
                    if (TextUtils.isEmpty(bind.etName.getText().toString())) {
                        ToastUtil.getToastUtil().showToast(mActivity, bind.etName.getHint().toString());
                        bind.etName.setText(share_name);
                    } else if (MyApplication.getInstance().userInfo != null && MyApplication.getInstance().userInfo.getCompany() != null) {
                        ((TabActivity) mActivity).showProgressToast(mActivity, "正在修改..");
                        // The unchanged poster and logo values are resent from the cached company,
                        // so the update alters only the name and phone.
                        String haibao_logo = MyApplication.getInstance().userInfo.getCompany().getHaibao_logo();
                        String haibao_qrcode = MyApplication.getInstance().userInfo.getCompany().getHaibao_qrcode();
                        String haibao_wenan = MyApplication.getInstance().userInfo.getCompany().getHaibao_wenan();
                        String share_logo = MyApplication.getInstance().userInfo.getCompany().getShare_logo();
                        // Both fields are sent, not just the edited one; these locals shadow the
                        // fields of the same name.
                        String share_name = bind.etName.getText().toString();
                        String share_phone = bind.etPhone.getText().toString();
                        updateCompany(haibao_logo, haibao_qrcode, haibao_wenan, share_name, share_phone, share_logo);
                    }
                }
                if (bind.etPhone.isFocused()) {
                    hideSoftInput(mActivity, bind.etPhone);
                    // Same rule as for the name: an empty phone shows the hint and restores the
                    // loaded value.
                    if (TextUtils.isEmpty(bind.etPhone.getText().toString())) {
                        ToastUtil.getToastUtil().showToast(mActivity, bind.etPhone.getHint().toString());
                        bind.etPhone.setText(share_phone);
                    } else if (MyApplication.getInstance().userInfo != null && MyApplication.getInstance().userInfo.getCompany() != null) {
                        ((TabActivity) mActivity).showProgressToast(mActivity, "正在修改..");
                        String haibao_logo = MyApplication.getInstance().userInfo.getCompany().getHaibao_logo();
                        String haibao_qrcode = MyApplication.getInstance().userInfo.getCompany().getHaibao_qrcode();
                        String haibao_wenan = MyApplication.getInstance().userInfo.getCompany().getHaibao_wenan();
                        String share_logo = MyApplication.getInstance().userInfo.getCompany().getShare_logo();
                        String share_name = bind.etName.getText().toString();
                        String share_phone = bind.etPhone.getText().toString();
                        updateCompany(haibao_logo, haibao_qrcode, haibao_wenan, share_name, share_phone, share_logo);
                    }
                }
            }
        });

        setInfo();
    }

    public class EventListener {
        public void clickHB(View view) {
            // The poster screen opens only when user info has been loaded.
            if (MyApplication.getInstance().userInfo != null) {
                SetHBActivity.startActivity(mActivity, false);
            }
        }

        public void clickAboutUs(View view) {
            WebActivity.startActivity(mActivity, MyConfig.ABOUT);
        }

        public void clickSetting(View view) {
            SettingActivity.startActivity(mActivity);
        }
    }

    /**
     * Assigned only in setInfo, so a restore brings back the value read when init ran.
     */
    String share_phone = "";
    String share_name = "";

    void setInfo() {
        if (MyApplication.getInstance().userInfo != null && MyApplication.getInstance().userInfo.getCompany() != null) {
            share_phone = MyApplication.getInstance().userInfo.getCompany().getShare_phone();
            share_name = MyApplication.getInstance().userInfo.getCompany().getShare_name();
            String company_name = MyApplication.getInstance().userInfo.getCompany().getCompany_name();

            // An Is_company of 0 clears the right drawable; any other value shows the partner icon
            // there.
            if (MyApplication.getInstance().userInfo.getIs_company() == 0) {
                bind.tvCompanyName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                bind.tvCompanyName.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.wd_icon_hehuoren, 0);
            }
            // An empty name is shown as the text "昵称" rather than left blank; a null phone becomes
            // "".
            bind.etName.setText(TextUtils.isEmpty(share_name) ? "昵称" : share_name);
            bind.etPhone.setText(share_phone == null ? "" : share_phone);
            // An empty company name falls back to a fixed slogan.
            bind.tvCompanyName.setText(TextUtils.isEmpty(company_name) ? "想要钱多多 就用账多多" : company_name);
        }
    }

    /**
     * All six company fields are posted together; the reply arrives in result() tagged
     * "updateCompany".
     */
    void updateCompany(String haibao_logo, String haibao_qrcode, String haibao_wenan, String share_name, String share_phone, String share_logo) {
        IUser is = new ImplUser();
        HttpParams params = new HttpParams();
        params.put("haibao_logo", haibao_logo);
        params.put("haibao_qrcode", haibao_qrcode);
        params.put("haibao_wenan", haibao_wenan);
        params.put("share_name", share_name);
        params.put("share_phone", share_phone);
        params.put("share_logo", share_logo);
        is.updateCompany(mActivity, params, this);
    }

    @Override
    public void result(Object... result) {
        // Same callback layout: success flag, request tag, response map. The progress toast is
        // hidden after every callback, whether or not it succeeded.
        boolean isSuccess = (boolean) result[0];
        String requestTag = (String) result[1];

        if (isSuccess) {
            Map<String, Object> map = (Map) result[2];
            switch (requestTag) {
                case "updateCompany":
                    if (map == null || map.size() == 0) {
                        break;
                    }
                    String code = (String) map.get("code");
                    // On code "0" the field texts are copied into the cached company, so later
                    // reads of userInfo match what was saved.
                    if ("0".equals(code)) {
                        String share_name = bind.etName.getText().toString();
                        String share_phone = bind.etPhone.getText().toString();
                        MyApplication.getInstance().userInfo.getCompany().setShare_name(share_name);
                        MyApplication.getInstance().userInfo.getCompany().setShare_phone(share_phone);
                        ToastUtil.getToastUtil().showToast(mActivity, "修改成功");
                    } else {
                        // Any other code shows the server's msg text.
                        String msg = (String) map.get("msg");
                        ToastUtil.getToastUtil().showToast(mActivity, msg);
                    }
                    break;
                case "guanyuwomen":
                    if (map == null || map.size() == 0) {
                        break;
                    }
                    String code1 = (String) map.get("code");
                    if ("0".equals(code1)) {
                        // The data section is serialized back to JSON and read as a generic map to
                        // pull out the app_guanyuwomen value, which opens in WebActivity titled
                        // "关于我们".
                        String data = new Gson().toJson(map.get("data"));

                        Gson gson = new Gson();
                        HashMap<String, Object> retMap = gson.fromJson(data, new TypeToken<HashMap<String, Object>>() {
                        }.getType());//获取data下面的
                        String app_guanyuwomen = (String) retMap.get("app_guanyuwomen");

                        WebActivity.startActivity(mActivity, app_guanyuwomen, "关于我们");
                    }
                    break;
            }
        }
        ((TabActivity) mActivity).hideProgressToast();
    }
}
