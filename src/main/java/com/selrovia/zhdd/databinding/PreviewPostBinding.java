/*
 * Abstract base for the post preview screen binding. It holds the preview and root layouts, the
 * avatar, close and share images, a progress bar, the sticker view, and the share name, share
 * button, subtitle, nickname and title text views. It also holds the view model variable. The
 * implementation supplies each view from its bindings array.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.prew.PreviewPostViewModel;

public abstract class PreviewPostBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout layoutRoot;
    public final android.widget.ImageView avatarImage;
    public final android.widget.ImageView closeImage;
    public final android.widget.ImageView shareImage;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.LinearLayout bottomLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout previewLayout;
    public final com.selrovia.zhdd.sticker.StickerView stickerView;
    /**
     * shareNameText, nicknameText and titleText are the views the implementation fills from
     * company data; shareButton gets a click binding.
     */
    public final android.widget.TextView shareNameText;
    public final android.widget.TextView shareButton;
    public final android.widget.TextView subtitleText;
    public final android.widget.TextView nicknameText;
    public final android.widget.TextView titleText;
    // variables
    public PreviewPostViewModel viewModel;

    /**
     * Each argument is stored exactly as passed; which bindings array slot feeds each one is
     * decided by the subclass.
     */
    public PreviewPostBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,androidx.constraintlayout.widget.ConstraintLayout layoutRoot
        ,android.widget.ImageView avatarImage
        ,android.widget.ImageView closeImage
        ,android.widget.ImageView shareImage
        ,android.widget.ProgressBar progressBar
        ,android.widget.LinearLayout bottomLayout
        ,androidx.constraintlayout.widget.ConstraintLayout previewLayout
        ,com.selrovia.zhdd.sticker.StickerView stickerView
        ,android.widget.TextView shareNameText
        ,android.widget.TextView shareButton
        ,android.widget.TextView subtitleText
        ,android.widget.TextView nicknameText
        ,android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutRoot = layoutRoot;
        this.avatarImage = avatarImage;
        this.closeImage = closeImage;
        this.shareImage = shareImage;
        this.progressBar = progressBar;
        this.bottomLayout = bottomLayout;
        this.previewLayout = previewLayout;
        this.stickerView = stickerView;
        this.shareNameText = shareNameText;
        this.shareButton = shareButton;
        this.subtitleText = subtitleText;
        this.nicknameText = nicknameText;
        this.titleText = titleText;
    }
}
