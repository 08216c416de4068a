package com.selrovia.zhdd.module.youliao.goods;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import f.i.a.b_2;
import f.i.a.q.p.j_2;

import java.util.List;

/**
 * Banner whose items are plain strings, each shown in a single ImageView page.
 */
public class ImageNetAdapter extends BannerAdapter<String, ImageHolder> {

    public ImageNetAdapter(List<String> mDatas) {
        super(mDatas);
    }

    @Override
    public void onBindView(ImageHolder holder, String data, int position, int size) {
        b_2.v(holder.itemView).r(data).
                S0(b_2.v(holder.itemView).p(2131231360))
                .k0(true).
                g(j_2.b).D0(holder.image);
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The layout root must be an ImageView, because it is cast here and again in ImageHolder.
        ImageView inflate = (ImageView) BannerUtils.getView(parent, 2131558557);
        return new ImageHolder(inflate);
    }


}
