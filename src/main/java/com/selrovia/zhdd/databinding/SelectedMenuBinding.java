/*
 * Declares the views and view-model slot for the menu-selection layout binding. The constructor
 * captures a RecyclerView and a title TextView once, and the subclass reads the public view model
 * field when it binds.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.course.select.SelectedMenuViewModel;

public abstract class SelectedMenuBinding extends ViewDataBinding {

    public SelectedMenuViewModel viewModel;
    public final RecyclerView menuList;
    public final TextView titleView;

    public SelectedMenuBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView menuList,
            TextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.menuList = menuList;
        this.titleView = titleView;
    }
}
