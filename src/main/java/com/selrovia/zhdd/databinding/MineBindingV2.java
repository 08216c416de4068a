/*
 * Declares the views of a layout that callers can reach directly, plus the MineViewModel the
 * layout is bound to. A subclass such as MineBindingV2Impl finds the views in the inflated layout,
 * passes them to the constructor and reads mViewModel when applying data.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class MineBindingV2 extends ViewDataBinding {

    /**
     * Null until setViewModel stores a model; MineBindingV2Impl reads it at the start of each
     * executeBindings pass.
     */
    @Nullable
    public com.selrovia.zhdd.module.mine.MineViewModel mViewModel;

    @NonNull
    public final android.widget.TextView balanceText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout teamLayout;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    @NonNull
    public final com.scwang.smart.refresh.header.MaterialHeader header;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.ImageView settingView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.widget.TextView limitNameText;
    @NonNull
    public final android.widget.TextView teamNameText;
    @NonNull
    public final android.widget.LinearLayout teamInfoLayout;

    /**
     * localFieldCount tells ViewDataBinding how many observables the subclass will register. Each
     * view is stored exactly as received, so callers must pass them in parameter order.
     */
    public MineBindingV2(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , android.widget.TextView balanceText
        , androidx.constraintlayout.widget.ConstraintLayout teamLayout
        , de.hdodenhof.circleimageview.CircleImageView avatarImage
        , com.scwang.smart.refresh.header.MaterialHeader header
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.ImageView settingView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , android.widget.TextView limitNameText
        , android.widget.TextView teamNameText
        , android.widget.LinearLayout teamInfoLayout
    ) {
        // The base class must be set up before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.balanceText = balanceText;
        this.teamLayout = teamLayout;
        this.avatarImage = avatarImage;
        this.header = header;
        this.recyclerView = recyclerView;
        this.settingView = settingView;
        this.refreshLayout = refreshLayout;
        this.limitNameText = limitNameText;
        this.teamNameText = teamNameText;
        this.teamInfoLayout = teamInfoLayout;
    }
}
