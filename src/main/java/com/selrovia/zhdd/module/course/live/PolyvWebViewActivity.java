/*
 * Full-screen activity that shows a web page in an AdvancedWebView and can switch embedded video
 * into landscape full screen. It reads the title, URL and mixed-content flag from the launching
 * intent. PolyvWebViewClient steers navigation. Non-http(s) links are handed to the system, and
 * http(s) links are passed through handleUrl, which opens native screens for three known page
 * paths. The chrome client's full-screen callback drives setFullscreen, which changes window flags
 * and orientation and informs the shared OrientationListener. The lifecycle methods pause and
 * resume the web view, and onDestroy tears it down and clears cookies and web storage.
 */
package com.selrovia.zhdd.module.course.live;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.selrovia.zhdd.R;
import com.selrovia.zhdd.module.course.detail_v2.CourserDetailsV2Activity;
import com.selrovia.zhdd.module.course.live.core.AdvancedWebView;
import com.selrovia.zhdd.module.mine.event.detail.EventDetailsActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.common.web.live.video.player.support.FullScreenChromeClient;
import app.common.web.live.video.player.support.OrientationListener;

public class PolyvWebViewActivity extends Activity implements AdvancedWebView.AdvancedWebViewListener {
    public AdvancedWebView webView;

    public FullScreenChromeClient chromeClient;

    public OrientationListener orientationListener;


    /**
     * Every http(s) navigation is cancelled and then reloaded explicitly only when it should stay
     * inside the WebView.
     */
    public class PolyvWebViewClient extends WebViewClient {
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of proceeding.
            handler.cancel();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url == null) {
                // With no URL, false lets the WebView handle the navigation itself.
                return false;
            }
            try {
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    // 非 http(s) 链接交给系统打开
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
            } catch (Exception e) {
                // If parsing the URL or starting the intent throws, the URL is still reported as
                // handled, so the WebView never tries to load a non-http(s) scheme.
                return true;
            }
            // Returning true cancels the WebView's own load, so an http(s) URL appears only
            // through the loadUrl here. URLs containing the polyv.net prefix are therefore
            // dropped. So are URLs that handleUrl routes to a native screen.
            if (!url.contains("http://www.polyv.net/") && dispatchUrl(PolyvWebViewActivity.this, url)) {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

    }

    public static boolean dispatchUrl(PolyvWebViewActivity activity, String url) {
        // Static entry point used from the inner client; it only forwards to the activity's
        // handleUrl.
        return activity.handleUrl(url);
    }
    
    /**
     * 识别小程序页面路径并打开对应的原生页面；返回 true 表示继续在 WebView 中加载
     */
    public final boolean handleUrl(String param) {
        // Every "user_id" is removed so that the "id=" pattern cannot match inside it. For
        // example, "?user_id=5&id=12" becomes "?=5&id=12", and extractParam then finds only "12"
        // instead of "5" followed by "12".
        String row = param.replace("user_id", "");
        if (!row.contains("pages/activity/activityDetail") && !row.contains("pages/toolLibrary/microClass/detail") && !row.contains("pages/appPage/vipCard/index")) {
            // URLs that name none of the three page paths are left for the WebView to load.
            return true;
        }
        try {
        // The three checks are independent ifs, so a URL containing more than one path opens more
        // than one screen, in this order.
        if (row.contains("pages/activity/activityDetail")) {
            // A missing or non-numeric id makes parseInt throw NumberFormatException, caught at the
            // end of this method. The try in shouldOverrideUrlLoading ends before this call.
            String id = extractParam(row, "id").trim();
            Bundle bundle = new Bundle();
            bundle.putInt("EVENT_ID", Integer.parseInt(id));
            bundle.putBoolean("EVENT_MANAGE", false);
            Intent intent = new Intent(PolyvWebViewActivity.this, EventDetailsActivity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if (row.contains("pages/toolLibrary/microClass/detail")) {
            // If "id=" occurs twice, extractParam returns a string like "12\t\t34\t\t". After trim
            // this becomes "12\t\t34", parseInt fails and the method returns false.
            String id = extractParam(row, "id").trim();
            Bundle bundle = new Bundle();
            bundle.putInt("COURSE_ID", Integer.parseInt(id));
            Intent intent = new Intent(PolyvWebViewActivity.this, CourserDetailsV2Activity.class);
            intent.putExtras(bundle);
            startActivity(intent);
        }
        if (row.contains("pages/appPage/vipCard/index")) {  //临时会员开通界面
            String id = extractParam(row, "id").trim();   //这个id是vip卡的ID
            Bundle bundle = new Bundle();
            bundle.putInt("MEMBER_CARD_ID", Integer.parseInt(id));
            // The VIP card screen is opened through an ARouter path rather than an explicit
            // Intent, with the card id in the bundle.
            ARouter.getInstance().build("/app/activity/TemporaryVipActivity").with(bundle).navigation();
        }
        } catch (NumberFormatException e) {
            // A bad id still returns false, so the URL is neither opened natively nor loaded in
            // the WebView.
            return false;
        }
        return false;
    }

    /**
     * Collects every value of param in the URL, each followed by two tabs. With no match the
     * result is empty, trims to "", and makes parseInt throw. param becomes part of the regex as
     * written, so regex characters in it keep their special meaning.
     */
    public String extractParam(String url, String param) {
        StringBuilder resultBuider = new StringBuilder();
        Pattern pattern = Pattern.compile(param + "=([^&]*)");
        Matcher match = pattern.matcher(url);
        while (match.find()) {
            resultBuider.append(match.group(1));
            resultBuider.append("\t\t");
        }
        return resultBuider.toString();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_view);

        // 沉浸式状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        TextView titleTextView = (TextView) findViewById(R.id.normal_header_title);
        // The header title comes from the "title" extra and is null when the intent has none.
        titleTextView.setText(getIntent().getStringExtra("title"));
        TextView backTextView = (TextView) findViewById(R.id.normal_header_back);
        backTextView.setOnClickListener(this::onBackClicked);

        webView = (AdvancedWebView) findViewById(R.id.webView);

        RelativeLayout normalView = (RelativeLayout) findViewById(R.id.normal_view);
        RelativeLayout fullScreenView = (RelativeLayout) findViewById(R.id.full_screen_container);
        // Inflated without a parent and handed to the chrome client to show while video loads in
        // full screen.
        View loadingView = getLayoutInflater().inflate(R.layout.view_loading_video, null);

        orientationListener = new OrientationListener(this);
        // The listener is enabled only when the device can report orientation; otherwise it is
        // kept disabled.
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        } else {
            orientationListener.disable();
        }

        webView.setListener(this, this);
        webView.setGeolocationEnabled(false);
        // Mixed content is allowed unless the intent passes false for "isMixedContentAllowed".
        webView.setMixedContentAllowed(getIntent().getBooleanExtra("isMixedContentAllowed", true));
        webView.setCookiesEnabled(true);
        webView.setThirdPartyCookiesEnabled(true);
        // The HTTP cache is not used, so each page is fetched from the network again.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebViewClient(new PolyvWebViewClient());

        // The progress callback is overridden with an empty body and no super call, so this client
        // does nothing on progress updates.
        chromeClient = new FullScreenChromeClient(normalView, fullScreenView, loadingView, webView) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        };
        // When the page enters or leaves video full screen, the window flags and orientation
        // follow through setFullscreen.
        chromeClient.setFullScreenListener(new FullScreenChromeClient.FullScreenListener() {
            @Override
            public void onFullScreen(boolean isFullscreen) {
                setFullscreen(isFullscreen);
            }
        });
        webView.setWebChromeClient(chromeClient);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Lets media start without a user tap on API 17 and above.
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }

        // you may forbid http head "X-Requested-With" to prevent wrongly parsing
        // X-Requested-With will help remote webpage with identifying different app

        webView.addHttpHeader("X-Requested-With", "");

        // The URL is loaded last, after the listener, clients, settings and header are in place.
        webView.loadUrl(getIntent().getStringExtra("url"));

    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // A blank page is loaded and the history cleared before the view is destroyed.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();

            CookieManager cookieManager = CookieManager.getInstance();
            // Session cookies are removed asynchronously; neither callback uses the result.
            cookieManager.removeSessionCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {

                }
            });

             cookieManager.removeSessionCookies(new ValueCallback<Boolean>() {
                 @Override
                 public void onReceiveValue(Boolean value) {

                 }
             });

            ((ViewGroup) webView.getParent()).removeView(webView);
            // The view is detached from its parent before destroy(). Setting the field to null
            // makes the null checks in onPageStarted and onPageFinished skip it.
            webView.destroy();
            webView = null;

        }
        if (orientationListener != null) {
            orientationListener.disable();
        }

        // Deletes all Web Storage data held by WebView in this app, not only data for the page
        // shown here.
        WebStorage.getInstance().deleteAllData();

        super.onDestroy();
    }

    @SuppressLint("NewApi")
    @Override
    public void onResume() {
        // This assumes webView is still set. resumeTimers and pauseTimers act on every WebView in
        // the process.
        webView.onResume();
        webView.resumeTimers();
        super.onResume();
    }

    @SuppressLint("NewApi")
    @Override
    public void onPause() {
        webView.onPause();
        webView.pauseTimers();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        // The activity closes only when the web view's onBackPressed returns true; a false result
        // keeps the press inside the web view.
        if (!webView.onBackPressed()) return;
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The result is passed on to the web view after the default handling.
        webView.onActivityResult(requestCode, resultCode, intent);
    }
    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        if (webView != null) {
            // The page stays hidden from the start of a load until onPageFinished shows it again.
            webView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPageFinished(String url) {
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDownloadRequested(String url,
                                    String suggestedFilename,
                                    String mimeType,
                                    long contentLength,
                                    String contentDisposition,
                                    String userAgent) {
        // Downloads are not performed here; the request details are only shown in a long toast.
        Toast.makeText(this, "onDownloadRequested(" +
                "url = " + url +
                ", " +
                " suggestedFilename = " + suggestedFilename +
                ", " +
                " mimeType = " + mimeType +
                ", " +
                " contentLength = " + contentLength +
                ", " +
                " contentDisposition = " + contentDisposition +
                ", " +
                " userAgent = " + userAgent +
                ")", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onExternalPageRequest(String url) {
        // External page requests only show a toast; nothing is opened.
        Toast.makeText(this, "onExternalPageRequest(url = " + url + ")", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {
        // Load errors are reported only through a short toast.
        Toast.makeText(this, "onPageError(" +
                "errorCode = " + errorCode + ", " +
                " description = " + description + ", " +
                " failingUrl = " + failingUrl +
                ")", Toast.LENGTH_SHORT).show();
    }

    private void onBackClicked(View view) {
        // The header back button closes the activity at once, without going back through the web
        // history.
        finish();
    }

    /**
     * Entering full screen hides the status bar, keeps the screen on, dims the system bars and
     * locks to sensor landscape. Leaving full screen undoes each flag and locks to sensor
     * portrait.
     */
    private void setFullscreen(boolean fullscreen) {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        if (fullscreen) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            getWindow().setAttributes(attrs);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        } else {
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
            getWindow().setAttributes(attrs);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
        webView.clearFocus();
        // Keeps the orientation listener's full-screen state in step with the window.
        orientationListener.setFullscreen(fullscreen);
    }
}
