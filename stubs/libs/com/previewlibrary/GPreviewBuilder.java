// Stand-in for the image preview library (not served): opens a full-screen, swipeable preview of pictures, loaded by the app's loader.
package com.previewlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

import java.util.ArrayList;
import java.util.List;

public final class GPreviewBuilder {
    public enum IndicatorType { Dot, Number }

    private final Activity mActivity;
    private final List<IThumbViewInfo> mData = new ArrayList<>();
    private int mCurrentIndex;
    private boolean mSingleFling;
    private IndicatorType mType = IndicatorType.Dot;

    private GPreviewBuilder(Activity activity) {
        mActivity = activity;
    }

    public static GPreviewBuilder from(Activity activity) {
        return new GPreviewBuilder(activity);
    }

    public <T extends IThumbViewInfo> GPreviewBuilder setData(List<T> data) {
        mData.clear();
        if (data != null) mData.addAll(data);
        return this;
    }

    public GPreviewBuilder setCurrentIndex(int index) {
        mCurrentIndex = index;
        return this;
    }

    // A single tap closes the preview.
    public GPreviewBuilder setSingleFling(boolean singleFling) {
        mSingleFling = singleFling;
        return this;
    }

    // Drag-down-to-close needs the library's own gesture view; pages only swipe here.
    public GPreviewBuilder setDrag(boolean drag) {
        return this;
    }

    public GPreviewBuilder setType(IndicatorType type) {
        mType = type;
        return this;
    }

    public void start() {
        // Does nothing unless the Activity is a FragmentActivity, while the library opens its own
        // preview Activity from any Activity.
        if (!(mActivity instanceof FragmentActivity) || mData.isEmpty()) return;
        PreviewFragment fragment = new PreviewFragment();
        fragment.data = new ArrayList<>(mData);
        fragment.index = Math.max(0, Math.min(mCurrentIndex, mData.size() - 1));
        fragment.singleFling = mSingleFling;
        fragment.numberIndicator = mType == IndicatorType.Number;
        fragment.show(((FragmentActivity) mActivity).getSupportFragmentManager(), "GPreview");
    }

    public static class PreviewFragment extends DialogFragment {
        List<IThumbViewInfo> data = new ArrayList<>();
        int index;
        boolean singleFling;
        boolean numberIndicator;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Dialog dialog = new Dialog(requireContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            FrameLayout root = new FrameLayout(requireContext());
            root.setBackgroundColor(Color.BLACK);
            ViewPager pager = new ViewPager(requireContext());
            TextView indicator = new TextView(requireContext());
            indicator.setTextColor(Color.WHITE);
            pager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return data.size();
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    ImageView image = new ImageView(container.getContext());
                    image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    if (singleFling) image.setOnClickListener(v -> dismissAllowingStateLoss());
                    container.addView(image);
                    IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
                    if (loader != null) {
                        loader.displayImage(PreviewFragment.this, data.get(position).getUrl(), image, new MySimpleTarget() {
                            @Override
                            public void onResourceReady() {
                            }

                            @Override
                            public void onLoadFailed(android.graphics.drawable.Drawable errorDrawable) {
                                if (errorDrawable != null) image.setImageDrawable(errorDrawable);
                            }
                        });
                    }
                    return image;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }
            });
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    indicator.setText((position + 1) + "/" + data.size());
                }
            });
            pager.setCurrentItem(index, false);
            indicator.setText((index + 1) + "/" + data.size());
            // The Dot type shows no indicator here, while the library draws a row of dots.
            indicator.setVisibility(numberIndicator && data.size() > 1 ? View.VISIBLE : View.GONE);
            root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            lp.topMargin = (int) (24 * getResources().getDisplayMetrics().density);
            root.addView(indicator, lp);
            dialog.setContentView(root);
            return dialog;
        }

        @Override
        public void onStop() {
            super.onStop();
            IZoomMediaLoader loader = ZoomMediaLoader.getInstance().getLoader();
            if (loader != null) loader.onStop(this);
        }
    }
}
