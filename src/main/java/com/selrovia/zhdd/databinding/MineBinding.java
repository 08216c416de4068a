/*
 * Declares the typed views for a layout in the mine module, along with a MineViewModel slot named
 * vm. The views include a round avatar image, id, name, score and vip text views, a settings icon,
 * a menu list, and a pull-to-refresh layout with a material header. A subclass finds these views
 * once and passes them in through the constructor. The views are final, while vm stays writable
 * for later assignment.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.mine.MineViewModel;
import com.minminaya.widget.GeneralRoundConstraintLayout;
import com.minminaya.widget.GeneralRoundLinearLayout;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class MineBinding extends ViewDataBinding {

    /**
     * Unlike the views, this field is not final, so it can be replaced after construction. It may
     * be null until assigned.
     */
    public MineViewModel vm;

    public final CircleImageView circleImageView;

    public final GeneralRoundConstraintLayout constraintLayout;

    public final FrameLayout container;

    public final FrameLayout frameLayout;

    public final MaterialHeader header;

    public final TextView idView;

    public final ImageView imageView;

    public final GeneralRoundLinearLayout layout;

    public final LinearLayout linearLayout;

    public final RecyclerView menuList;

    public final TextView nameView;

    public final SmartRefreshLayout refreshLayout;

    public final TextView scoreView;

    public final ImageView settingView;

    public final TextView vipView;

    /**
     * Stores the fifteen views exactly as passed. The parameter order differs from the field
     * order, so a subclass must supply each view in its parameter position. _localFieldCount goes
     * to ViewDataBinding, which sizes its slots for observed fields from it.
     */
    public MineBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView imageView, CircleImageView circleImageView,
            MaterialHeader header, FrameLayout container, RecyclerView menuList,
            GeneralRoundLinearLayout layout, ImageView settingView,
            SmartRefreshLayout refreshLayout, GeneralRoundConstraintLayout constraintLayout,
            TextView idView, TextView nameView, TextView scoreView, TextView vipView,
            LinearLayout linearLayout, FrameLayout frameLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.circleImageView = circleImageView;
        this.header = header;
        this.container = container;
        this.menuList = menuList;
        this.layout = layout;
        this.settingView = settingView;
        this.refreshLayout = refreshLayout;
        this.constraintLayout = constraintLayout;
        this.idView = idView;
        this.nameView = nameView;
        this.scoreView = scoreView;
        this.vipView = vipView;
        this.linearLayout = linearLayout;
        this.frameLayout = frameLayout;
    }

}
