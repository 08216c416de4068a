/*
 * Abstract base for the contact-us screen binding, holding the back image, title text and the
 * ContactUsViewModel that subclasses read. Its constructor only stores the two views handed over
 * by a subclass.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.setting.ContactUsViewModel;

public abstract class ContactUsBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final TextView titleText;
    public ContactUsViewModel model;

    public ContactUsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backImage
        , TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backImage = backImage;
        this.titleText = titleText;
    }

}
