/*
 * Plugs Glide into the zoom-preview library as its image loader. The library calls displayImage to
 * load a path into its ImageView and learns the outcome through its MySimpleTarget. onStop pauses
 * Glide requests tied to a fragment, and clearMemory empties Glide's memory cache.
 */
package com.selrovia.commonlib.widget.zoompreview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

/**
 * 普通图片预览的图片加载类
 */
public class ZoomPreviewImageLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Fragment context, String path, ImageView loadImageView, final MySimpleTarget simpleTarget) {
        // Glide.with(fragment) ties the request to that fragment's lifecycle. The listener passes
        // success or failure on to simpleTarget and never replaces Glide's own handling.
        Glide.with(context).load(path).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // The target receives null rather than an error drawable, so the library only
                // learns that loading failed.
                simpleTarget.onLoadFailed(null);
                // Returning false lets Glide go on with its default failure handling on the
                // target.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                simpleTarget.onResourceReady();
                // Returning false lets Glide still put the drawable into loadImageView itself.
                return false;
            }
        }).into(loadImageView);
    }

    @Override
    public void displayGifImage(Fragment context, String path, ImageView loadImageView, MySimpleTarget simpleTarget) {

    }

    @Override
    public void onStop(Fragment context) {
        // Pauses the in-progress requests that Glide tracks for this fragment.
        Glide.with(context).onStop();
    }

    @Override
    public void clearMemory(Context c) {
        // Clears Glide's in-memory cache only; the disk cache is left as it is.
        Glide.get(c).clearMemory();
    }

}
