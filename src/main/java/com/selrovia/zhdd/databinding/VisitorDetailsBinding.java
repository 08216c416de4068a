/*
 * Base holder for a visitor details screen: it keeps a MagicIndicator, a ViewPager, a circular
 * avatar and the name and date text views handed in by a subclass, plus the
 * VisitorDetailsViewModel that the subclass binds. The constructor runs the ViewDataBinding setup
 * with the given local field count and then stores each reference as given.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.workbench.details.visitor.VisitorDetailsViewModel;

public abstract class VisitorDetailsBinding extends ViewDataBinding {

	public VisitorDetailsBinding(Object bindingComponent, View root, int localFieldCount
        , net.lucode.hackware.magicindicator.MagicIndicator indicator
        , androidx.viewpager.widget.ViewPager viewPager
        , de.hdodenhof.circleimageview.CircleImageView avatarView
        , android.widget.TextView nameView
        , android.widget.TextView dateView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.indicator = indicator;
        this.viewPager = viewPager;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.dateView = dateView;
    }

    public final net.lucode.hackware.magicindicator.MagicIndicator indicator;
    public final androidx.viewpager.widget.ViewPager viewPager;
    public final de.hdodenhof.circleimageview.CircleImageView avatarView;
    public final android.widget.TextView nameView;
    public final android.widget.TextView dateView;
    /**
     * Public and not final, so a subclass can assign it when a model is set.
     */
    public VisitorDetailsViewModel mViewModel;

}
