// Stand-in for Transferee's Glide loader (not served): loads preview pictures with Glide.
package com.vansz.glideimageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.hitomis.tilibrary.loader.ImageLoader;

public class GlideImageLoader implements ImageLoader {
    private final Context mContext;

    private GlideImageLoader(Context context) {
        mContext = context.getApplicationContext();
    }

    public static GlideImageLoader with(Context context) {
        return new GlideImageLoader(context);
    }

    @Override
    public void showImage(String imageUrl, ImageView imageView, Drawable placeholder, SourceCallback callback) {
        if (callback != null) callback.onStart();
        Glide.with(mContext).load(imageUrl).placeholder(placeholder).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                if (callback != null) callback.onDelivered(STATUS_DISPLAY_FAILED);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                if (callback != null) callback.onDelivered(STATUS_DISPLAY_SUCCESS);
                return false;
            }
        }).into(imageView);
    }
}
