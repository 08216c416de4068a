/*
 * Abstract banner adapter in which every page gets the same kind of holder, a freshly inflated
 * item_banner view stretched to fill the banner. Subclasses still bind each data item of type T to
 * that holder.
 */
package com.selrovia.zhdd.module.course;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrovia.zhdd.R;
import com.selrovia.zhdd.module.mine.booking.BannerCustomHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public abstract class BannerCostumeAdapter<T> extends BannerAdapter<T, BannerCustomHolder> {

    public BannerCostumeAdapter(List<T> data) {
        super(data);
    }

    @Override
    public BannerCustomHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
        // Replaces the layout params that the inflater built from the parent, so each page fills
        // the banner in both directions.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerCustomHolder(view);
    }
}
