/*
 * Extends WebView for the live room. init turns on JavaScript and storage, installs
 * ListenerWebViewClient and sends download requests to the listener. The listener and host
 * activity come from setListener. A client from setWebViewClient is kept aside and called after
 * the listener. Headers added by addHttpHeader go with every loadUrl(url). A file pick starts in
 * openFileChooser and ends in onActivityResult, which the host activity must forward.
 */
package com.selrovia.zhdd.module.course.live.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * WebView for the live room: JavaScript and DOM storage on, extra request headers, page and
 * download callbacks to one listener, back navigation inside the page history, and file choosing
 * through the host activity.
 */
public class AdvancedWebView extends WebView {

    /**
     * All callbacks run only while a listener is set; with none set, page events still reach the
     * custom client, and download requests are dropped.
     */
    public interface AdvancedWebViewListener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType,
                                 long contentLength, String contentDisposition, String userAgent);

        void onExternalPageRequest(String url);
    }

    /**
     * The host must pass its results to onActivityResult; only results with this request code are
     * used.
     */
    public static final int REQUEST_CODE_FILE_PICKER = 51426;

    /**
     * A weak reference keeps this view from holding the host activity alive; once that activity is
     * collected, openFileChooser returns false.
     */
    private WeakReference<Activity> mActivity;
    private AdvancedWebViewListener mListener;
    /**
     * Gets page events after the listener does. While it is null, URL loading stays with the
     * WebView, and pages with SSL errors are cancelled.
     */
    private WebViewClient mCustomWebViewClient;
    /**
     * The page's pending file request; at most one is kept, and it is cleared once answered.
     */
    private ValueCallback<Uri[]> mFileUploadCallback;
    /**
     * Stored by name, so adding the same header again replaces its value.
     */
    private final Map<String, String> mHttpHeaders = new HashMap<>();

    public AdvancedWebView(Context context) {
        super(context);
        // Every constructor runs init, so each instance gets the same settings and client.
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(false);
        // The super call is needed because this class's own setWebViewClient only stores the
        // client. Without it, ListenerWebViewClient would never be installed.
        super.setWebViewClient(new ListenerWebViewClient());
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (mListener != null) {
                // The name comes from the Content-Disposition header, then the URL, and the MIME
                // type picks the extension; for example, a URL ending in "report.pdf" with no
                // disposition gives "report.pdf".
                String suggestedFilename = URLUtil.guessFileName(url, contentDisposition, mimeType);
                mListener.onDownloadRequested(url, suggestedFilename, mimeType, contentLength,
                        contentDisposition, userAgent);
            }
        });
    }

    public void setListener(Activity activity, AdvancedWebViewListener listener) {
        // Passing a null activity stores null, so file choosing is refused until a real activity
        // is given.
        mActivity = activity != null ? new WeakReference<>(activity) : null;
        mListener = listener;
    }

    public void setGeolocationEnabled(boolean enabled) {
        getSettings().setGeolocationEnabled(enabled);
    }

    public void setMixedContentAllowed(boolean allowed) {
        // Allowing it lets an https page load http content; otherwise such content is blocked.
        getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public void setCookiesEnabled(boolean enabled) {
        // CookieManager is one instance for the whole app, so this setting changes cookie handling
        // for every WebView, not just this one.
        CookieManager.getInstance().setAcceptCookie(enabled);
    }

    public void setThirdPartyCookiesEnabled(boolean enabled) {
        // Unlike setCookiesEnabled, this applies to this view only.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled);
    }

    /** The client gets every call; this view still reports page start, finish and errors. */
    @Override
    public void setWebViewClient(WebViewClient client) {
        mCustomWebViewClient = client;
    }

    /** Sent with every later loadUrl(url). */
    public void addHttpHeader(String name, String value) {
        mHttpHeaders.put(name, value);
    }

    @Override
    public void loadUrl(String url) {
        // With no headers stored, the plain overload is used; otherwise the stored headers go with
        // the request.
        if (mHttpHeaders.isEmpty()) {
            super.loadUrl(url);
        } else {
            super.loadUrl(url, mHttpHeaders);
        }
    }

    /** Goes back in the page history; true when there is none left and the screen may close. */
    public boolean onBackPressed() {
        // Returning false after goBack tells the caller the press was used for page history.
        if (canGoBack()) {
            goBack();
            return false;
        }
        return true;
    }

    /** Lets the user pick files for a page's file input, through the activity given to setListener. */
    public boolean openFileChooser(ValueCallback<Uri[]> callback, Intent chooserIntent) {
        Activity activity = mActivity != null ? mActivity.get() : null;
        if (activity == null) {
            // The given callback is neither stored nor answered here, so the caller must handle
            // the false result.
            return false;
        }
        // An earlier request still open is answered with null, so that page input ends as
        // cancelled before the new one is tracked.
        if (mFileUploadCallback != null) {
            mFileUploadCallback.onReceiveValue(null);
        }
        mFileUploadCallback = callback;
        activity.startActivityForResult(chooserIntent, REQUEST_CODE_FILE_PICKER);
        return true;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results for other request codes, or with no pending request, are ignored, so the host
        // may forward every result here.
        if (requestCode != REQUEST_CODE_FILE_PICKER || mFileUploadCallback == null) {
            return;
        }
        // parseResult turns the picker's result into URIs; a cancelled pick gives null, which the
        // page takes as no file chosen.
        mFileUploadCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
        // Cleared so a repeated result cannot answer the same request twice.
        mFileUploadCallback = null;
    }

    /**
     * Each forwarded page event goes first to the listener and then to the custom client.
     */
    private class ListenerWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            if (mListener != null) {
                mListener.onPageStarted(url, favicon);
            }
            if (mCustomWebViewClient != null) {
                mCustomWebViewClient.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (mListener != null) {
                mListener.onPageFinished(url);
            }
            if (mCustomWebViewClient != null) {
                mCustomWebViewClient.onPageFinished(view, url);
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            if (mListener != null) {
                mListener.onPageError(errorCode, description, failingUrl);
            }
            if (mCustomWebViewClient != null) {
                mCustomWebViewClient.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // The custom client decides; with none set, false lets the WebView load the URL
            // itself.
            if (mCustomWebViewClient != null) {
                return mCustomWebViewClient.shouldOverrideUrlLoading(view, url);
            }
            return false;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (mCustomWebViewClient != null) {
                mCustomWebViewClient.onReceivedSslError(view, handler, error);
            } else {
                // With no custom client, a page with a certificate error is not loaded.
                handler.cancel();
            }
        }
    }
}
