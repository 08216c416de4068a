/*
 * Abstract base for the sticker configuration share screen binding. It exposes the card, body,
 * footer, preview and round container layouts, the left and right LinearLayouts, a progress bar
 * and the sticker view. It also exposes several image views, the share name and share-go text
 * views, and the view model variable. The implementation passes each view in from a chosen slot of
 * its bindings array, and only shareNameText among these is given text by it.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.share.PostStickerConfigViewModel;

public abstract class PostStickerConfigBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout layoutCard;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutBody;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutFooter;
    public final android.widget.LinearLayout layoutLeft;
    public final android.widget.LinearLayout layoutRight;
    public final android.widget.ProgressBar progressBar;
    public final androidx.constraintlayout.widget.ConstraintLayout layoutPreview;
    public final android.widget.TextView shareNameText;
    /**
     * Typed as ImageView despite its name, so only image APIs apply to it.
     */
    public final android.widget.ImageView shareContentText;
    public final android.widget.ImageView logoImage;
    public final android.widget.ImageView closeImage;
    public final com.minminaya.widget.GeneralRoundConstraintLayout roundLayout;
    public final com.selrovia.zhdd.sticker.StickerView stickerView;
    public final android.widget.TextView shareGoText;
    public final android.widget.ImageView shareImage;
    // variables
    public PostStickerConfigViewModel viewModel;

    /**
     * Each argument is stored exactly as passed; which bindings array slot feeds each one is
     * decided by the subclass.
     */
    public PostStickerConfigBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,androidx.constraintlayout.widget.ConstraintLayout layoutCard
        ,androidx.constraintlayout.widget.ConstraintLayout layoutBody
        ,androidx.constraintlayout.widget.ConstraintLayout layoutFooter
        ,android.widget.LinearLayout layoutLeft
        ,android.widget.LinearLayout layoutRight
        ,android.widget.ProgressBar progressBar
        ,androidx.constraintlayout.widget.ConstraintLayout layoutPreview
        ,android.widget.TextView shareNameText
        ,android.widget.ImageView shareContentText
        ,android.widget.ImageView logoImage
        ,android.widget.ImageView closeImage
        ,com.minminaya.widget.GeneralRoundConstraintLayout roundLayout
        ,com.selrovia.zhdd.sticker.StickerView stickerView
        ,android.widget.TextView shareGoText
        ,android.widget.ImageView shareImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutCard = layoutCard;
        this.layoutBody = layoutBody;
        this.layoutFooter = layoutFooter;
        this.layoutLeft = layoutLeft;
        this.layoutRight = layoutRight;
        this.progressBar = progressBar;
        this.layoutPreview = layoutPreview;
        this.shareNameText = shareNameText;
        this.shareContentText = shareContentText;
        this.logoImage = logoImage;
        this.closeImage = closeImage;
        this.roundLayout = roundLayout;
        this.stickerView = stickerView;
        this.shareGoText = shareGoText;
        this.shareImage = shareImage;
    }
}
