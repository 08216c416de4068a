/*
 * Holds a banner page whose root view is itself the ImageView, and a root of any other type makes
 * the cast fail.
 */
package com.selrovia.zhdd.module.youliao.goods;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {

    public ImageView image;

    public ImageHolder(View view) {
        super(view);
        image = (ImageView) view;
    }

}
