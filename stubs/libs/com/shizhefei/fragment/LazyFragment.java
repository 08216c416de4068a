// Stand-in for shizhefei ViewPagerIndicator (not served): a fragment that builds its view only when first shown.
package com.shizhefei.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class LazyFragment extends Fragment {
    protected LayoutInflater inflater;
    private FrameLayout mLayout;
    private Bundle mSavedState;
    private boolean mInit;
    private boolean mResumed;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        mLayout = new FrameLayout(inflater.getContext());
        mSavedState = savedInstanceState;
        mInit = false;
        if (getUserVisibleHint()) init();
        return mLayout;
    }

    private void init() {
        if (mInit || mLayout == null) return;
        mInit = true;
        onCreateViewLazy(mSavedState);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            init();
            if (!mResumed) {
                mResumed = true;
                onResumeLazy();
            }
        } else if (!isVisibleToUser && mResumed) {
            mResumed = false;
            onPauseLazy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!getUserVisibleHint()) return;
        init();
        if (!mResumed) {
            mResumed = true;
            onResumeLazy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mResumed) {
            mResumed = false;
            onPauseLazy();
        }
    }

    @Override
    public void onDestroyView() {
        // The library calls onDestroyViewLazy here once the view was built. This stub only drops
        // the layout, so the next onCreateView builds the content again.
        super.onDestroyView();
        mLayout = null;
        mInit = false;
    }

    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onResumeLazy() {
    }

    protected void onPauseLazy() {
    }

    public void setContentView(View view) {
        mLayout.removeAllViews();
        mLayout.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public Context getApplicationContext() {
        return requireContext().getApplicationContext();
    }
}
