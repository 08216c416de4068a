/*
 * Abstract base for the workbench layout binding. It keeps the view model and final references to
 * 38 views of the layout, which the subclass finds in its bindings array and passes through the
 * single constructor. The constructor only assigns them. The view model is set later by the
 * subclass's setViewModel and read in its executeBindings.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.workbench.WorkbenchViewModel;
import com.minminaya.widget.GeneralRoundLinearLayout;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public abstract class WorkbenchBinding extends ViewDataBinding {



    // variables
    public WorkbenchViewModel viewModel;

    // views
    public final TextView textView1;
    /**
     * Field numbers follow declaration order, not binding slots: textView1 comes from
     * bindings[10], textView2 from bindings[11] and textView13 from bindings[12] in the subclass
     * constructor.
     */
    public final TextView textView2;
    public final ImageView imageView1;
    public final TextView textView3;
    public final ImageView imageView2;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final ConstraintLayout constraintLayout1;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final ImageView imageView3;
    public final ConstraintLayout constraintLayout2;
    public final Banner banner1;
    public final TextView textView10;
    public final TextView textView11;
    public final Banner banner2;
    public final ImageView imageView4;
    public final ImageView imageView5;
    public final ConstraintLayout constraintLayout3;
    public final RecyclerView recyclerView1;
    public final TextView textView12;
    public final RecyclerView recyclerView2;
    /**
     * The only MaterialHeader here; the subclass fills it from bindings[6].
     */
    public final MaterialHeader header;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    public final TextView textView16;
    public final TextView textView17;
    public final TextView textView18;
    public final GeneralRoundLinearLayout roundLinearLayout;
    /**
     * banner3 is taken from bindings[8], an earlier slot than banner1 (36) and banner2 (40).
     */
    public final Banner banner3;
    public final ImageView imageView6;
    public final ConstraintLayout constraintLayout4;
    public final NestedScrollView scrollView;
    /**
     * The SmartRefreshLayout comes from bindings[5] and constraintLayout5 from bindings[4], the
     * first two id-mapped slots.
     */
    public final SmartRefreshLayout refreshLayout;
    public final ConstraintLayout constraintLayout5;

    /**
     * Takes the 38 views positionally after the local field count, so the argument order in the
     * subclass's super call must match this parameter list exactly. Swapping two views of the same
     * type, such as two TextViews, still compiles and crosses the fields.
     */
    public WorkbenchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView1
        , TextView textView2
        , ImageView imageView1
        , TextView textView3
        , ImageView imageView2
        , TextView textView4
        , TextView textView5
        , TextView textView6
        , ConstraintLayout constraintLayout1
        , TextView textView7
        , TextView textView8
        , TextView textView9
        , ImageView imageView3
        , ConstraintLayout constraintLayout2
        , Banner banner1
        , TextView textView10
        , TextView textView11
        , Banner banner2
        , ImageView imageView4
        , ImageView imageView5
        , ConstraintLayout constraintLayout3
        , RecyclerView recyclerView1
        , TextView textView12
        , RecyclerView recyclerView2
        , MaterialHeader header
        , TextView textView13
        , TextView textView14
        , TextView textView15
        , TextView textView16
        , TextView textView17
        , TextView textView18
        , GeneralRoundLinearLayout roundLinearLayout
        , Banner banner3
        , ImageView imageView6
        , ConstraintLayout constraintLayout4
        , NestedScrollView scrollView
        , SmartRefreshLayout refreshLayout
        , ConstraintLayout constraintLayout5
        ) {
        // The local field count is passed on to ViewDataBinding, which sizes its observer table by
        // it. The subclass passes 0, since it watches no observable fields.
        super(_bindingComponent, _root, _localFieldCount);
        // Each reference is assigned once, since the fields are final, and none is checked for
        // null.
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.imageView1 = imageView1;
        this.textView3 = textView3;
        this.imageView2 = imageView2;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.constraintLayout1 = constraintLayout1;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.imageView3 = imageView3;
        this.constraintLayout2 = constraintLayout2;
        this.banner1 = banner1;
        this.textView10 = textView10;
        this.textView11 = textView11;
        this.banner2 = banner2;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.constraintLayout3 = constraintLayout3;
        this.recyclerView1 = recyclerView1;
        this.textView12 = textView12;
        this.recyclerView2 = recyclerView2;
        this.header = header;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.roundLinearLayout = roundLinearLayout;
        this.banner3 = banner3;
        this.imageView6 = imageView6;
        this.constraintLayout4 = constraintLayout4;
        this.scrollView = scrollView;
        this.refreshLayout = refreshLayout;
        this.constraintLayout5 = constraintLayout5;
    }
}
