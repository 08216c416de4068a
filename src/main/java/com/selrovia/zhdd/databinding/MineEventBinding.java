/*
 * Declares a layout's ViewPager and MagicIndicator along with the MineEventViewModel it binds; a
 * subclass finds both views and passes them in.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MineEventBinding extends ViewDataBinding {

    @Nullable
    public com.selrovia.zhdd.module.mine.event.mine.MineEventViewModel mViewModel;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;
    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

    /**
     * localFieldCount goes to ViewDataBinding before either view field is stored.
     */
    public MineEventBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , androidx.viewpager.widget.ViewPager viewPager
        , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
    ) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.magicIndicator = magicIndicator;
    }
}
