/*
 * Singleton that applies ImmersionBar settings to a fragment or an activity in one call. Each
 * overload sets whether the layout fits the system windows, the status bar color and the dark-font
 * flag, and turns the keyboard handling off. It then calls init, which applies the settings, and
 * returns the bar so the caller can keep it. The fragment version also turns off navigation-bar
 * handling on KitKat. The activity version can hide the bars when a BarHide value is given, and
 * the four-argument activity overload passes null, which hides nothing.
 */
package com.selrovia.commonlib.utils;

import android.app.Activity;

import androidx.annotation.ColorInt;
import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;

public class ImmersionBarUtil {
    private static ImmersionBarUtil instance;

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, so later
     * calls return at once.
     */
    public static ImmersionBarUtil getInstance(){
        if (instance == null){
            synchronized (ImmersionBarUtil.class){
                if (instance == null){
                    instance = new ImmersionBarUtil();
                }
            }
        }
        return instance;
    }


    public ImmersionBar initImmersionBar(Fragment fragment, @ColorInt int statusBarColor, boolean isFitsSystemWindows, boolean darkFont){
        ImmersionBar immersionBar = ImmersionBar.with(fragment);
        immersionBar.fitsSystemWindows(isFitsSystemWindows);
        immersionBar.statusBarColor(statusBarColor);
        immersionBar.statusBarDarkFont(darkFont);
        immersionBar.keyboardEnable(false);
        immersionBar.navigationBarWithKitkatEnable(false);
        // Until init is called, the settings above are only recorded and do nothing.
        immersionBar.init();
        return immersionBar;
    }

    public ImmersionBar initImmersionBar(Activity mActivity, @ColorInt int statusBarColor, boolean isFitsSystemWindows, boolean darkFont){
        return initImmersionBar(mActivity,statusBarColor,isFitsSystemWindows,darkFont,null);
    }


    public ImmersionBar initImmersionBar(Activity mActivity, @ColorInt int statusBarColor, boolean isFitsSystemWindows, boolean darkFont, BarHide barHide){
        ImmersionBar immersionBar = ImmersionBar.with(mActivity);
        immersionBar.fitsSystemWindows(isFitsSystemWindows);
        immersionBar.statusBarColor(statusBarColor);
        immersionBar.statusBarDarkFont(darkFont);
        immersionBar.keyboardEnable(false);
        if (barHide != null) {
            immersionBar.hideBar(barHide);
        }
        immersionBar.init();
        return immersionBar;
    }

}
