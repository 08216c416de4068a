/*
 * Holds the seven views of the ShareType1 layout that the subclass looks up: a container, a
 * progress bar, an image, a rounded card, a sticker view, a text view and a badge image. The
 * constructor passes the binding component, the root and the observed-field count to
 * ViewDataBinding and stores each view. The view model field is written by the subclass's
 * setViewModel().
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.share.type.SharePostTyp1ViewModel;
import com.selrovia.zhdd.sticker.StickerView;
import com.minminaya.widget.GeneralRoundConstraintLayout;

public abstract class ShareType1Binding extends ViewDataBinding {

    public SharePostTyp1ViewModel viewModel;
    public final LinearLayout containerLayout;
    public final ProgressBar progressBar;
    public final ImageView imageView;
    public final GeneralRoundConstraintLayout cardLayout;
    public final StickerView stickerView;
    public final TextView textView;
    public final ImageView badgeView;

    /**
     * The parameter order must match the casts in the subclass constructor, which picks each view
     * by its bindings-array slot.
     */
    public ShareType1Binding(Object bindingComponent, View root, int localFieldCount, LinearLayout containerLayout,
            ProgressBar progressBar, ImageView imageView, GeneralRoundConstraintLayout cardLayout,
            StickerView stickerView, TextView textView, ImageView badgeView) {
        super(bindingComponent, root, localFieldCount);
        this.containerLayout = containerLayout;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.cardLayout = cardLayout;
        this.stickerView = stickerView;
        this.textView = textView;
        this.badgeView = badgeView;
    }
}
