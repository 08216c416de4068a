// Stand-in for Transferee (not served): what a preview shows: the pictures, the first page, the loader and indicators, and the views it opens from.
package com.hitomis.tilibrary.transfer;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.hitomis.tilibrary.loader.ImageLoader;
import com.hitomis.tilibrary.style.IIndexIndicator;
import com.hitomis.tilibrary.style.IProgressIndicator;

import java.util.ArrayList;
import java.util.List;

public class TransferConfig {
    final List<String> sourceImageList = new ArrayList<>();
    int nowThumbnailIndex;
    ImageLoader imageLoader;
    IProgressIndicator progressIndicator;
    IIndexIndicator indexIndicator;

    public static Builder build() {
        return new Builder();
    }

    public static class Builder {
        private final TransferConfig config = new TransferConfig();

        public Builder setSourceImageList(List<String> list) {
            config.sourceImageList.clear();
            if (list != null) config.sourceImageList.addAll(list);
            return this;
        }

        public Builder setSourceUrlList(List<String> list) {
            return setSourceImageList(list);
        }

        public Builder setNowThumbnailIndex(int index) {
            config.nowThumbnailIndex = index;
            return this;
        }

        // Pages load as they come into the pager either way.
        public Builder setJustLoadHitImage(boolean justLoadHitImage) {
            return this;
        }

        public Builder enableJustLoadHitPage(boolean justLoadHitPage) {
            return setJustLoadHitImage(justLoadHitPage);
        }

        public Builder setImageLoader(ImageLoader imageLoader) {
            config.imageLoader = imageLoader;
            return this;
        }

        public Builder setProgressIndicator(IProgressIndicator indicator) {
            config.progressIndicator = indicator;
            return this;
        }

        public Builder setIndexIndicator(IIndexIndicator indicator) {
            config.indexIndicator = indicator;
            return this;
        }

        // The library animates the preview out of these views; the stand-in opens it without that.
        public TransferConfig bindRecyclerView(RecyclerView recyclerView, int imageId) {
            return config;
        }

        public TransferConfig bindImageView(ImageView imageView) {
            return config;
        }

        public TransferConfig bindImageView(ImageView imageView, String imageUrl) {
            if (config.sourceImageList.isEmpty() && imageUrl != null) config.sourceImageList.add(imageUrl);
            return config;
        }
    }
}
