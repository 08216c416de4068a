/*
 * Declares typed handles for the course details layout: an app bar and coordinator layout, a video
 * player view, a cover image, a tab indicator with a view pager, a recycler list, and texts for
 * title, price, buy, collection, download and menu. Each view field is final and is set exactly
 * once by the constructor from views that CourseDetailsV2BindingImpl extracts from the inflated
 * layout. viewModel stays null until the subclass's setViewModel stores it. That subclass's
 * executeBindings then reads commands and observable values from it to fill several of these
 * views.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.selrovia.zhdd.module.course.detail_v2.CourserDetailsV2ViewModel;
import com.minminaya.widget.GeneralRoundConstraintLayout;
import com.tencent.liteav.superplayer.SuperPlayerView;
import com.zhdd.shape.layout.ShapeConstraintLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class CourseDetailsV2Binding extends ViewDataBinding {
    public final TextView buyText;
    public final ImageView coverImage;
    public final MagicIndicator magicIndicator;
    public final TextView bottomText;
    public final CoordinatorLayout coordinatorLayout;
    public final ConstraintLayout constraintLayout;
    public final ConstraintLayout bottomLayout;
    public final TextView collectionText;
    public final GeneralRoundConstraintLayout vipLayout;
    public final TextView downloadText;
    public final AppBarLayout appBarLayout;
    public final TextView menuText;
    public final ViewPager viewPager;
    public final RelativeLayout relativeLayout;
    public final ShapeConstraintLayout shapeLayout;
    public final RecyclerView recyclerView;
    public final TextView courseTitleText;
    public final TextView titleText;
    public final TextView tabText;
    public final TextView priceText;
    public final TextView extraText2;
    public final TextView extraText1;
    public final SuperPlayerView playerView;
    /**
     * This is the only field that changes after construction. executeBindings checks it for null
     * before each read.
     */
    public CourserDetailsV2ViewModel viewModel;
    public final View topView;

    /**
     * Parameter order differs from field order. CourseDetailsV2BindingImpl passes array slots in
     * exactly this order, so adding a view means changing both lists together.
     */
    public CourseDetailsV2Binding(Object bindingComponent, View view, int localFieldCount, AppBarLayout appBarLayout, View topView, ShapeConstraintLayout shapeLayout, TextView titleText, TextView priceText, TextView buyText, ConstraintLayout constraintLayout, CoordinatorLayout coordinatorLayout, TextView collectionText, ViewPager viewPager, TextView courseTitleText, ImageView coverImage, TextView downloadText, GeneralRoundConstraintLayout vipLayout, RecyclerView recyclerView, TextView menuText, TextView bottomText, MagicIndicator magicIndicator, TextView tabText, RelativeLayout relativeLayout, ConstraintLayout bottomLayout, SuperPlayerView playerView, TextView extraText1, TextView extraText2) {
        // localFieldCount sizes the table of observable registrations. The subclass passes 3,
        // matching the registration ids 0 to 2 it uses for course info, collection state and play
        // count.
        super(bindingComponent, view, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.topView = topView;
        this.shapeLayout = shapeLayout;
        this.titleText = titleText;
        this.priceText = priceText;
        this.buyText = buyText;
        this.constraintLayout = constraintLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.collectionText = collectionText;
        this.viewPager = viewPager;
        this.courseTitleText = courseTitleText;
        this.coverImage = coverImage;
        this.downloadText = downloadText;
        this.vipLayout = vipLayout;
        this.recyclerView = recyclerView;
        this.menuText = menuText;
        this.bottomText = bottomText;
        this.magicIndicator = magicIndicator;
        this.tabText = tabText;
        this.relativeLayout = relativeLayout;
        this.bottomLayout = bottomLayout;
        this.playerView = playerView;
        this.extraText1 = extraText1;
        this.extraText2 = extraText2;
    }
}
