/*
 * Abstract base that holds the seven named views of a share layout plus the SharePostTyp1ViewModel
 * variable. Subclasses locate the views and pass them in. The constructor forwards localFieldCount
 * to ViewDataBinding, which sizes the observable-field tracking, and then stores each view
 * reference in its final field.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.share.type.SharePostTyp1ViewModel;
import com.minminaya.widget.GeneralRoundConstraintLayout;

public abstract class ShareType3Binding extends ViewDataBinding{
    public final LinearLayout containerLayout;
    public final ProgressBar progressBar;
    public final TextView nicknameText;
    public final ImageView avatarImage;
    public final GeneralRoundConstraintLayout roundLayout;
    public final TextView titleText;
    public final ImageView moreImage;
    /**
     * Not final: subclasses assign it in setViewModel, and it stays null until then.
     */
    public SharePostTyp1ViewModel viewModel;
    /**
     * Two TextViews and two ImageViews sit among the parameters. A swapped argument compiles but
     * stores the wrong view in the field.
     */
    public ShareType3Binding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout containerLayout
        , ProgressBar progressBar
        , TextView nicknameText
        , ImageView avatarImage
        , GeneralRoundConstraintLayout roundLayout
        , TextView titleText
        , ImageView moreImage
        ){
            super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.progressBar = progressBar;
        this.nicknameText = nicknameText;
        this.avatarImage = avatarImage;
        this.roundLayout = roundLayout;
        this.titleText = titleText;
        this.moreImage = moreImage;

        }

}
