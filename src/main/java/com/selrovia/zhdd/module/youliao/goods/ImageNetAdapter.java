/*
 * Shows a banner of images, one per string in the data list, each loaded by Glide into the page's
 * ImageView.
 */
package com.selrovia.zhdd.module.youliao.goods;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

public class ImageNetAdapter extends BannerAdapter<String, ImageHolder> {

    public ImageNetAdapter(List<String> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        // A second request for a drawable resource serves as the thumbnail while the main image
        // loads. Both memory and disk caching are skipped, so each bind fetches the image again.
        Glide.with(holder.itemView).load(data).
                thumbnail(Glide.with(holder.itemView).load(2131231360))
                .skipMemoryCache(true).
                diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.image);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The inflated root must be an ImageView, because ImageHolder uses the item view itself as
        // its image.
        ImageView inflate = (ImageView) BannerUtils.getView(parent, 2131558557);
        return new ImageHolder(inflate);
    }


}
