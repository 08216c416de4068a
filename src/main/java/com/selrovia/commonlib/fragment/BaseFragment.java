/*
 * Base fragment that forwards lifecycle events to an ImmersionProxy so each fragment can style the
 * status bar, and offers keyboard show and hide helpers. Each override calls the LazyFragment
 * superclass first and then the matching proxy method. The lazy resume and pause hooks are used
 * instead of the plain ones, so the proxy sees resume and pause only when the lazy fragment
 * reports them. The empty hooks are meant for subclasses to override.
 */
package com.selrovia.commonlib.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.gyf.immersionbar.components.ImmersionOwner;
import com.gyf.immersionbar.components.ImmersionProxy;
import com.shizhefei.fragment.LazyFragment;

public class BaseFragment extends LazyFragment implements ImmersionOwner {
    /**
     * One proxy per fragment. It holds the bar state and receives every lifecycle event forwarded
     * below, so it must exist before onCreate runs.
     */
    private ImmersionProxy mImmersionProxy = new ImmersionProxy(this);

    @Override
    public boolean immersionBarEnabled() {
        // Returning true tells the proxy to apply the bar for this fragment, by calling
        // initImmersionBar.
        return true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mImmersionProxy.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mImmersionProxy.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mImmersionProxy.onActivityCreated(savedInstanceState);
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        // Resume and pause reach the proxy from the lazy hooks, so bar handling follows the lazy
        // callbacks.
        mImmersionProxy.onResume();
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        mImmersionProxy.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mImmersionProxy.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mImmersionProxy.onHiddenChanged(hidden);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mImmersionProxy.onConfigurationChanged(newConfig);
    }

    @Override
    public void initImmersionBar() {

    }

    @Override
    public void onLazyBeforeView() {
    }

    @Override
    public void onLazyAfterView() {

    }

    @Override
    public void onVisible() {

    }

    @Override
    public void onInvisible() {

    }

    public void showSoftInput(Context context, View view) {
        // The view is made focusable and given focus first, because the input method only opens
        // for a focused view. SHOW_FORCED then asks it to show even without a direct user request.
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    public void hideSoftInput(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            // Turning focusable off clears the view's focus, and the next two calls turn it back
            // on so the view can take focus again later.
            view.setFocusable(false);
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
        }
    }

}
