/*
 * Holds the image and title views of a banner page, found by id once when the holder is created,
 * so binding needs no further lookups.
 */
package com.selrovia.zhdd.module.group;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BussienessCirleBannerHolder extends RecyclerView.ViewHolder {

    public ImageView image;
    public TextView title;

    public BussienessCirleBannerHolder(View view) {
        super(view);
        image = (ImageView) view.findViewById(2131361966);
        title = (TextView) view.findViewById(2131363750);
    }
}
