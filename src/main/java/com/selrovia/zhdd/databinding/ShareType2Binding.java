/*
 * Holds five views of the ShareType2 layout, which reuses SharePostTyp1ViewModel: a progress bar,
 * an image, a rounded card layout, a text view and a badge image. The constructor passes the
 * binding component, the root and the observed-field count to ViewDataBinding, then stores each
 * view reference for a subclass.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.share.type.SharePostTyp1ViewModel;
import com.minminaya.widget.GeneralRoundConstraintLayout;

public abstract class ShareType2Binding extends ViewDataBinding {

    public SharePostTyp1ViewModel viewModel;
    public final ProgressBar progressBar;
    public final ImageView imageView;
    public final GeneralRoundConstraintLayout cardLayout;
    public final TextView textView;
    public final ImageView badgeView;

    public ShareType2Binding(Object bindingComponent, View root, int localFieldCount, ProgressBar progressBar,
            ImageView imageView, GeneralRoundConstraintLayout cardLayout, TextView textView, ImageView badgeView) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.cardLayout = cardLayout;
        this.textView = textView;
        this.badgeView = badgeView;
    }
}
