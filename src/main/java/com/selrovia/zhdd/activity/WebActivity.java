/*
 * Displays either a web page or an HTML string in an AgentWeb view below a title bar, chosen by
 * the "data" extra. Extra arguments arrive as key0, key1 and so on. For URLs, key0 is a phone
 * number and key1 a resource id. For HTML, key0 is the title. A non-empty phone adds a share
 * button, shown once the page title arrives. For company users it requests a share link, then
 * increments the share count, copies the title and link to the clipboard and opens a share-choice
 * popup. Other users go to AboutUsActivity. Pause, resume and destroy are forwarded to AgentWeb.
 */
package com.selrovia.zhdd.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.selrovia.commonlib.activity.BaseActivity;
import com.selrovia.commonlib.net.api.IHttpResult;
import com.selrovia.commonlib.utils.ImmersionBarUtil;
import com.selrovia.commonlib.utils.StringUtil;
import com.selrovia.commonlib.utils.ToastUtil;
import com.selrovia.zhdd.MyApplication;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.databinding.ActivityWebBinding;
import com.selrovia.zhdd.net.api.IOther;
import com.selrovia.zhdd.net.api.IUser;
import com.selrovia.zhdd.net.impl.ImplOther;
import com.selrovia.zhdd.net.impl.ImplUser;
import com.selrovia.zhdd.widget.ChoiceSharePopup;
import com.selrovia.zhdd.widget.ShareHintAppPopup;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;
import com.lzy.okgo.model.HttpParams;

import java.util.Map;

public class WebActivity extends BaseActivity implements IHttpResult {
    ActivityWebBinding bind = null;
    String data = "";
    String phone = "";
    /**
     * Resource id from key1. It is used both for the share-link request and for the share-count
     * update.
     */
    String id="";
    /**
     * Created on every path through init, and the lifecycle and back handlers below dereference
     * it.
     */
    AgentWeb mAgentWeb;

    public static final void startActivity(Activity activity, String data, String... args) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("data", data);
        if (args != null) {
            // Argument positions become the key suffixes, so callers must pass the phone first and
            // the id second.
            for (int i = 0; i < args.length; i++) {
                String s = args[i];
                intent.putExtra("key" + i, s);
            }
        }
        activity.startActivityForResult(intent, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bind = DataBindingUtil.setContentView(this, R.layout.activity_web);
        init();
    }

    void init() {
        data = getIntent().getStringExtra("data");
        ImmersionBarUtil.getInstance().initImmersionBar(this, R.color.white, true, true);
        bind.rlayTitleBar.tvLeft.setVisibility(View.VISIBLE);
        bind.rlayTitleBar.tvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        bind.rlayTitleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Company users (flag 1) get the share popup, and every other value opens
                // AboutUsActivity.
                if (MyApplication.getInstance().userInfo.getIs_company() == 1) {
                    // The callback passed to the popup requests the share link for the stored id.
                    new ShareHintAppPopup(WebActivity.this, ()->{
                        ziyuandetailurl(WebActivity.this, id);
                    }, "2").showPopupWindow();
                } else {
                    AboutUsActivity.startActivity(WebActivity.this);
                }
            }
        });
        AgentWeb.PreAgentWeb preAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(bind.llayBody, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb的父控件。
                .useDefaultIndicator(getResources().getColor(R.color.color_main_text))//设置进度条颜色
                .setWebChromeClient(mWebChromeClient)
                .createAgentWeb();
        if (!TextUtils.isEmpty(data)) {
            // data is loaded as a URL only if it starts with "http:" or "https:". Anything else is
            // rendered as HTML. With empty data nothing loads.
            if (data.indexOf("http:") == 0 || data.indexOf("https:") == 0) {
                mAgentWeb = preAgentWeb.ready().go(data);
                phone = getIntent().getStringExtra("key0");
                if (!TextUtils.isEmpty(phone)) {
                    // Stores the page URL with the phone appended as a "&phone=" query parameter
                    // on the button's tag.
                    String tag = data + "&phone=" + phone;
                    bind.rlayTitleBar.tvRight.setTag(tag);
                    // The share icon is drawn to the left of the right-hand button's text.
                    bind.rlayTitleBar.tvRight.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.sc_icon_fenxiang, 0, 0, 0);
                }
                id = getIntent().getStringExtra("key1");
            } else {
                String title = getIntent().getStringExtra("key0");
                bind.rlayTitleBar.tvTitle.setText(title);
                // get() builds the view without loading a URL, and the HTML is then loaded with no
                // base URL as UTF-8 text.
                mAgentWeb = preAgentWeb.get();
                mAgentWeb.getWebCreator().getWebView().loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
            }
        } else {
            mAgentWeb = preAgentWeb.get();
        }
    }

    /**
     * A page title fills the title bar only when it is still empty, so a title passed in key0 for
     * HTML keeps priority.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (TextUtils.isEmpty(bind.rlayTitleBar.tvTitle.getText().toString())) {
                bind.rlayTitleBar.tvTitle.setText(title);
            }
            if (!TextUtils.isEmpty(phone)) {
                // The share button stays hidden until a title is received, and then appears only
                // when a phone was supplied.
                bind.rlayTitleBar.tvRight.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    public void onBackPressed() {
        // AgentWeb steps back through the page history first. The activity closes only when there
        // is no history left.
        if (!mAgentWeb.back()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onPause() {
        mAgentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mAgentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("Info", "onResult:" + requestCode + " onResult:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The web view is torn down after the base class's onDestroy has run.
        mAgentWeb.getWebLifeCycle().onDestroy();
    }

    //分享次数刷新
    static void ziyuanShareNum(Activity activity, String id) {
        IUser user = new ImplUser();
        HttpParams params = new HttpParams();
        params.put("id", id);
        user.ziyuanShareNum(activity, params);
    }

    /*
    资源详情url
     */
    void ziyuandetailurl(Activity activity, String cid) {
        // The phone is read from the user held by the application singleton, not from the key0
        // extra.
        String phone = MyApplication.getInstance().userInfo.getUser().getPhone();

        IOther other = new ImplOther();
        HttpParams params = new HttpParams();
        params.put("id", cid);
        params.put("phone", phone + "");
        other.ziyuandetailurl(activity, params, this);
    }

    @Override
    public void result(Object... objects) {
        Boolean result = (Boolean) objects[0];
        String responseStr = (String) objects[1];
        if (result) {
            Map<String, Object> map = (Map<String, Object>) objects[2];
            switch (responseStr) {
                case "ziyuandetailurl":
                    if (null != map && map.size() != 0) {
                        if ("0".equals((String) map.get("code"))) {
                            String shareUrl = (String) map.get("data");
                            // The share count is updated as soon as the link arrives, before the
                            // clipboard copy and popup.
                            ziyuanShareNum(this, id);
                            // The clipboard text is the current title, a tab, then the share link.
                            StringUtil.copy(this, bind.rlayTitleBar.tvTitle.getText().toString() + "\t" + shareUrl, false);
                            new ChoiceSharePopup(this).showPopupWindow();
                        } else {
                            String msg = (String) map.get("msg");
                            ToastUtil.getToastUtil().showToast(this, "" + msg);
                        }
                    }
                    break;
            }
        }
    }
}
