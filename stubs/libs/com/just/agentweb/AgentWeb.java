// Stand-in for AgentWeb (not served): builds a WebView with a progress indicator into a parent and drives it.
package com.just.agentweb;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import java.util.HashMap;
import java.util.Map;

public final class AgentWeb {
    private final WebView mWebView;
    private final FrameLayout mFrame;
    private final Map<String, Map<String, String>> mHeaders;

    private AgentWeb(CommonBuilder b) {
        Activity activity = b.activity;
        mHeaders = b.headers;
        mFrame = new FrameLayout(activity);
        mWebView = new WebView(activity);
        mFrame.addView(mWebView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        BaseIndicatorView indicator = b.indicator;
        if (indicator == null && b.defaultIndicator) indicator = new WebIndicator(activity, b.indicatorColor);
        if (indicator != null) mFrame.addView(indicator, indicator.offerLayoutParams());
        initSettings(mWebView.getSettings());
        mWebView.setWebViewClient(new IndicatorViewClient(b.webViewClient, indicator));
        mWebView.setWebChromeClient(new IndicatorChromeClient(b.webChromeClient, indicator));
        if (b.parentLayoutParams != null) b.parent.addView(mFrame, b.parentLayoutParams);
        else b.parent.addView(mFrame);
    }

    @SuppressLint("SetJavaScriptEnabled")
    private static void initSettings(WebSettings settings) {
        // Only these four settings are made; the library's default settings also cover caching,
        // zoom, file access and more.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    // Goes back in the page history; false when there is none.
    public boolean back() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return false;
    }

    public WebCreator getWebCreator() {
        return () -> mWebView;
    }

    public WebLifeCycle getWebLifeCycle() {
        return new WebLifeCycle(mWebView, mFrame);
    }

    public JsInterfaceHolder getJsInterfaceHolder() {
        return new JsInterfaceHolder(mWebView);
    }

    private AgentWeb go(String url) {
        Map<String, String> headers = mHeaders.get(url);
        if (headers != null && !headers.isEmpty()) mWebView.loadUrl(url, headers);
        else mWebView.loadUrl(url);
        return this;
    }

    public static final class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            return new IndicatorBuilder(new CommonBuilder(activity, parent, lp));
        }
    }

    public static final class IndicatorBuilder {
        private final CommonBuilder builder;

        IndicatorBuilder(CommonBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder useDefaultIndicator() {
            return useDefaultIndicator(Color.parseColor("#1aad19"));
        }

        public CommonBuilder useDefaultIndicator(int color) {
            builder.defaultIndicator = true;
            builder.indicatorColor = color;
            return builder;
        }

        public CommonBuilder setCustomIndicator(BaseIndicatorView indicator) {
            builder.indicator = indicator;
            return builder;
        }
    }

    public static final class CommonBuilder {
        final Activity activity;
        final ViewGroup parent;
        final ViewGroup.LayoutParams parentLayoutParams;
        final Map<String, Map<String, String>> headers = new HashMap<>();
        boolean defaultIndicator;
        int indicatorColor;
        BaseIndicatorView indicator;
        android.webkit.WebChromeClient webChromeClient;
        android.webkit.WebViewClient webViewClient;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams lp) {
            this.activity = activity;
            this.parent = parent;
            this.parentLayoutParams = lp;
        }

        public CommonBuilder setWebChromeClient(android.webkit.WebChromeClient client) {
            webChromeClient = client;
            return this;
        }

        public CommonBuilder setWebViewClient(android.webkit.WebViewClient client) {
            webViewClient = client;
            return this;
        }

        public CommonBuilder additionalHttpHeader(String url, Map<String, String> header) {
            headers.put(url, header);
            return this;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(new AgentWeb(this));
        }
    }

    public static final class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public PreAgentWeb ready() {
            // The WebView is already built and set up by createAgentWeb, so this does nothing in
            // this stub, unlike the library, which does its setup at this step.
            return this;
        }

        public AgentWeb go(String url) {
            return agentWeb.go(url);
        }

        public AgentWeb get() {
            return agentWeb;
        }
    }

    public interface WebCreator {
        WebView getWebView();
    }

    public static final class WebLifeCycle {
        private final WebView webView;
        private final View frame;

        WebLifeCycle(WebView webView, View frame) {
            this.webView = webView;
            this.frame = frame;
        }

        public void onPause() {
            // Unlike the library, which also pauses the WebView timers here and resumes them in
            // onResume, only this WebView is paused.
            webView.onPause();
        }

        public void onResume() {
            webView.onResume();
        }

        public void onDestroy() {
            if (frame.getParent() instanceof ViewGroup) ((ViewGroup) frame.getParent()).removeView(frame);
            webView.stopLoading();
            webView.destroy();
        }
    }

    public static final class JsInterfaceHolder {
        private final WebView webView;

        JsInterfaceHolder(WebView webView) {
            this.webView = webView;
        }

        @SuppressLint("JavascriptInterface")
        public JsInterfaceHolder addJavaObject(String name, Object object) {
            // Adds the object unchecked; the library first checks that it has methods marked
            // @JavascriptInterface and throws otherwise.
            webView.addJavascriptInterface(object, name);
            return this;
        }
    }

    // Shows the indicator while a page loads, then hands on to the app's client.
    private static final class IndicatorViewClient extends android.webkit.WebViewClient {
        private final android.webkit.WebViewClient delegate;
        private final BaseIndicatorView indicator;

        IndicatorViewClient(android.webkit.WebViewClient delegate, BaseIndicatorView indicator) {
            this.delegate = delegate;
            this.indicator = indicator;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, android.webkit.WebResourceRequest request) {
            // Any link the app's client does not claim loads in the WebView; the library's default
            // client also hands schemes such as tel: and mailto: to other apps.
            return delegate != null && delegate.shouldOverrideUrlLoading(view, request);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (indicator != null) {
                indicator.reset();
                indicator.show();
            }
            if (delegate != null) delegate.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (indicator != null) indicator.hide();
            if (delegate != null) delegate.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, android.webkit.SslErrorHandler handler, android.net.http.SslError error) {
            if (delegate != null) delegate.onReceivedSslError(view, handler, error);
            else handler.cancel();
        }
    }

    // Moves the indicator with the load progress, then hands on to the app's client.
    private static final class IndicatorChromeClient extends android.webkit.WebChromeClient {
        private final android.webkit.WebChromeClient delegate;
        private final BaseIndicatorView indicator;

        IndicatorChromeClient(android.webkit.WebChromeClient delegate, BaseIndicatorView indicator) {
            this.delegate = delegate;
            this.indicator = indicator;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (indicator != null) {
                indicator.setProgress(newProgress);
                if (newProgress >= 100) indicator.hide();
            }
            if (delegate != null) delegate.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            if (delegate != null) delegate.onReceivedTitle(view, title);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            if (delegate != null) delegate.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            if (delegate != null) delegate.onHideCustomView();
        }
    }
}
