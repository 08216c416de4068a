// Stand-in for Transferee (not served): shows a TransferConfig's pictures full screen in a swipeable pager; a tap closes it.
package com.hitomis.tilibrary.transfer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.hitomis.tilibrary.loader.ImageLoader;

public class Transferee {
    private final Context mContext;
    private TransferConfig mConfig;
    private Dialog mDialog;

    private Transferee(Context context) {
        mContext = context;
    }

    public static Transferee getDefault(Context context) {
        return new Transferee(context);
    }

    public Transferee apply(TransferConfig config) {
        mConfig = config;
        return this;
    }

    public void show() {
        if (mConfig == null || mConfig.sourceImageList.isEmpty()) return;
        clear();
        final TransferConfig config = mConfig;
        FrameLayout root = new FrameLayout(mContext);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(mContext);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return config.sourceImageList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                FrameLayout page = new FrameLayout(container.getContext());
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> clear());
                page.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                if (config.progressIndicator != null) config.progressIndicator.attach(position, page);
                container.addView(page);
                load(config, position, image);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(Math.max(0, Math.min(config.nowThumbnailIndex, config.sourceImageList.size() - 1)), false);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (config.indexIndicator != null && config.sourceImageList.size() > 1) {
            config.indexIndicator.attach(root);
            config.indexIndicator.onShow(pager);
        }
        mDialog = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        mDialog.setContentView(root);
        mDialog.setOnDismissListener(d -> {
            if (config.indexIndicator != null) config.indexIndicator.onRemove();
        });
        mDialog.show();
    }

    private void load(TransferConfig config, int position, ImageView image) {
        String url = config.sourceImageList.get(position);
        if (config.imageLoader == null) {
            Glide.with(mContext).load(url).into(image);
            return;
        }
        // Passes null as the placeholder, where the library supplies one, and ignores the
        // delivered status, so a failed load only hides the spinner.
        config.imageLoader.showImage(url, image, null, new ImageLoader.SourceCallback() {
            @Override
            public void onStart() {
                if (config.progressIndicator != null) config.progressIndicator.onStart(position);
            }

            @Override
            public void onDelivered(int status) {
                if (config.progressIndicator != null) config.progressIndicator.onFinish(position);
            }
        });
    }

    public void clear() {
        if (mDialog != null && mDialog.isShowing()) mDialog.dismiss();
        mDialog = null;
    }

    // Closes the preview and lets go of its pictures.
    public void destroy() {
        clear();
        mConfig = null;
    }
}
