/*
 * Declares the tab indicator and ViewPager2 of a download screen together with the
 * downloadViewModel variable; the constructor only stores the two views.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selrovia.zhdd.module.download.DownloadViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class DownloadBinding extends ViewDataBinding {
    public final MagicIndicator magicIndicator;
    public final ViewPager2 viewPager;


    public DownloadViewModel downloadViewModel;

    public DownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MagicIndicator magicIndicator, ViewPager2 viewPager) {
        // The subclass passes a local field count of 0 because it observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }

}
