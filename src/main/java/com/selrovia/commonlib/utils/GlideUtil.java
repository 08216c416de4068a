/*
 * Wraps Glide loads into an ImageView: a url load that prefixes relative paths with a root, a
 * drawable load, and a url load passed through a private sketch transformation. The transformation
 * first makes a grey copy of the source through a zero-saturation colour matrix. It then builds
 * each output pixel from red-channel differences with its neighbours. Its equals, hashCode and
 * disk-cache key treat every instance as the same transformation for Glide's caches.
 */
package com.selrovia.commonlib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide loads of the first version's screens.
 */
public class GlideUtil {

    /**
     * Loads url into the view; a url that is not absolute (http:/https:) is put after rootPath.
     */
    public static void loadImage(Context context, String url, ImageView imageView, String rootPath) {
        String path = url;
        // indexOf(...) != 0 means the url does not start with that scheme, so "img/a.png" with
        // rootPath "/files/" becomes "/files/img/a.png". The match is case-sensitive, and a null
        // url or null rootPath leaves the url unchanged.
        if (url != null && url.indexOf("http:") != 0 && url.indexOf("https:") != 0 && rootPath != null) {
            path = rootPath + url;
        }
        Glide.with(context).load(path).into(imageView);
    }

    public static void loadImage(Context context, Drawable drawable, ImageView imageView) {
        Glide.with(context).load(drawable).into(imageView);
    }

    /** Loads url drawn as a pencil sketch (grey edges on white). */
    public static void loadSketchFilterTransformationImage(Context context, String url, ImageView imageView) {
        // Because all SketchTransformation instances are equal, repeated loads of one url with
        // this call share cached results.
        Glide.with(context).load(url).transform(new SketchTransformation()).into(imageView);
    }

    /**
     * Sketch look: greyscale, then each pixel darkened by how much it differs from its right and
     * lower neighbours.
     */
    private static class SketchTransformation extends BitmapTransformation {
        /**
         * The same bytes go into every instance's disk-cache key, matching the equality rule
         * below.
         */
        private static final byte[] ID = "com.selrovia.commonlib.utils.GlideUtil.Sketch".getBytes();

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
            int w = toTransform.getWidth();
            int h = toTransform.getHeight();
            // The result has the source's own size, not outWidth/outHeight, and is ARGB_8888 so
            // getPixels reads 32-bit colours.
            Bitmap grey = pool.get(w, h, Bitmap.Config.ARGB_8888);
            ColorMatrix matrix = new ColorMatrix();
            // Zero saturation makes red, green and blue equal, so reading only the red channel
            // below gives the grey level.
            matrix.setSaturation(0);
            Paint paint = new Paint();
            paint.setColorFilter(new ColorMatrixColorFilter(matrix));
            new Canvas(grey).drawBitmap(toTransform, 0, 0, paint);

            int[] px = new int[w * h];
            grey.getPixels(px, 0, w, 0, 0, w, h);
            int[] out = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int c = Color.red(px[y * w + x]);
                    // At the last column or row the neighbour falls back to the pixel itself,
                    // adding a zero difference there.
                    int right = x + 1 < w ? Color.red(px[y * w + x + 1]) : c;
                    int down = y + 1 < h ? Color.red(px[(y + 1) * w + x]) : c;
                    // Example: c=100, right=120, down=90 gives (20+10)*3=90 and v=165. A summed
                    // difference of 85 or more clamps to 255 and gives black, while flat areas
                    // give white.
                    int edge = Math.min(255, (Math.abs(c - right) + Math.abs(c - down)) * 3);
                    int v = 255 - edge;
                    out[y * w + x] = Color.rgb(v, v, v);
                }
            }
            // The sketch overwrites the grey bitmap, which is returned; toTransform itself is not
            // changed.
            grey.setPixels(out, 0, w, 0, 0, w, h);
            return grey;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            messageDigest.update(ID);
        }

        @Override
        public boolean equals(Object o) {
            // The transformation has no parameters, so any two instances are equal.
            return o instanceof SketchTransformation;
        }

        @Override
        public int hashCode() {
            return SketchTransformation.class.hashCode();
        }
    }
}
