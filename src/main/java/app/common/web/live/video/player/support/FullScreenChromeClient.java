/*
 * Swaps a page's full-screen video into a separate container and back. customView and
 * customViewCallback are set in onShowCustomView and cleared in onHideCustomView, and they mark
 * whether full screen is on. A second show while full screen is on is refused at once, and a hide
 * while it is off does nothing. File chooser requests go to the web view's own chooser when it is
 * an AdvancedWebView.
 */
package app.common.web.live.video.player.support;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.selrovia.zhdd.module.course.live.core.AdvancedWebView;

/**
 * Chrome client that moves a page's full-screen video into a separate container: the normal view
 * is hidden while the video fills the full-screen container, and the listener is told of each
 * switch.
 */
public class FullScreenChromeClient extends WebChromeClient {

    public interface FullScreenListener {
        void onFullScreen(boolean isFullscreen);
    }

    private final ViewGroup normalView;
    private final ViewGroup fullScreenView;
    private final View loadingView;
    private final WebView webView;
    private View customView;
    private CustomViewCallback customViewCallback;
    private FullScreenListener fullScreenListener;

    public FullScreenChromeClient(ViewGroup normalView, ViewGroup fullScreenView, View loadingView, WebView webView) {
        this.normalView = normalView;
        this.fullScreenView = fullScreenView;
        this.loadingView = loadingView;
        this.webView = webView;
    }

    public void setFullScreenListener(FullScreenListener listener) {
        this.fullScreenListener = listener;
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Only one custom view at a time: a second request is ended through its callback right
        // away, while the first stays and the listener is not told.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        customView = view;
        customViewCallback = callback;
        // INVISIBLE rather than GONE keeps the normal view's place in the layout while it is
        // hidden.
        normalView.setVisibility(View.INVISIBLE);
        fullScreenView.addView(view, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fullScreenView.setVisibility(View.VISIBLE);
        if (fullScreenListener != null) {
            fullScreenListener.onFullScreen(true);
        }
    }

    @Override
    public void onHideCustomView() {
        if (customView == null) {
            return;
        }
        fullScreenView.removeView(customView);
        fullScreenView.setVisibility(View.GONE);
        normalView.setVisibility(View.VISIBLE);
        customView = null;
        // The callback is told after the views are swapped back, then cleared so it is told only
        // once.
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
        if (fullScreenListener != null) {
            fullScreenListener.onFullScreen(false);
        }
    }

    @Override
    public View getVideoLoadingProgressView() {
        return loadingView;
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Any other web view gets false, telling WebView no chooser was opened, so
        // filePathCallback is not used.
        if (webView instanceof AdvancedWebView) {
            return ((AdvancedWebView) webView).openFileChooser(filePathCallback, fileChooserParams.createIntent());
        }
        return false;
    }
}
