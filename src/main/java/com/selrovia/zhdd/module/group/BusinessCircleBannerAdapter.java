/*
 * Base for banner adapters whose pages share one item layout with an image and a title, and
 * subclasses bind each data item by implementing onBindView.
 */
package com.selrovia.zhdd.module.group;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public abstract class BusinessCircleBannerAdapter<T> extends BannerAdapter<T, BussienessCirleBannerHolder> {

    public BusinessCircleBannerAdapter(List<T> mDatas) {
        super(mDatas);
    }

    @Override
    public BussienessCirleBannerHolder onCreateHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(2131558564, parent, false);
        // Replacing the inflated layout params with MATCH_PARENT in both directions makes each
        // page fill the banner.
        inflate.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BussienessCirleBannerHolder(inflate);
    }


}
