/*
 * Base holder for the VipRight screen: it keeps seven views handed in by the subclass (two
 * relative layouts, a circular avatar, an icon, a benefit list, and the greeting and share-name
 * text views) and the VipRightViewModel that the subclass binds. The constructor runs the
 * ViewDataBinding setup and then only stores the given references.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.vip.right.VipRightViewModel;

public abstract class VipRightBinding extends ViewDataBinding {

	public VipRightBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout vipInfoLayout
        , de.hdodenhof.circleimageview.CircleImageView avatarView
        , android.widget.ImageView iconView
        , androidx.recyclerview.widget.RecyclerView benefitList
        , android.widget.RelativeLayout vipLayout
        , android.widget.TextView greetingView
        , android.widget.TextView shareNameView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.vipInfoLayout = vipInfoLayout;
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.benefitList = benefitList;
        this.vipLayout = vipLayout;
        this.greetingView = greetingView;
        this.shareNameView = shareNameView;
    }

    public final android.widget.RelativeLayout vipInfoLayout;
    public final de.hdodenhof.circleimageview.CircleImageView avatarView;
    public final android.widget.ImageView iconView;
    public final androidx.recyclerview.widget.RecyclerView benefitList;
    public final android.widget.RelativeLayout vipLayout;
    public final android.widget.TextView greetingView;
    public final android.widget.TextView shareNameView;
    /**
     * Set by the subclass's setViewModel; executeBindings reads it once per pass, so every read in
     * a pass sees the same model.
     */
    public VipRightViewModel mViewModel;

}
