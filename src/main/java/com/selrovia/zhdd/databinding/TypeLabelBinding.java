/*
 * Holds the views of a type-label screen plus the TypeLableViewModel variable. These include a
 * multi-state container, a shadow layout, a list, title and bottom text rows, and an included
 * toolbar binding. The constructor only stores what the subclass passes in; the subclass fills
 * these fields from its slot array and does the binding.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.find.type.TypeLableViewModel;
import com.lihang.ShadowLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class TypeLabelBinding extends ViewDataBinding {
    public final MultiStateContainer container;
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final ShadowLayout shadowLayout;
    public final RecyclerView listView;
    public final LinearLayout bottomLayout;
    /**
     * This is an included layout binding rather than a view; the subclass registers it as
     * contained and observes it as local field 0.
     */
    public final LayoutToolbarBinding layoutToolbar;
    public final TextView bottomText;
    public TypeLableViewModel viewModel;

    public TypeLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MultiStateContainer container, LinearLayout rootLayout, TextView titleText
        , ShadowLayout shadowLayout, RecyclerView listView, LinearLayout bottomLayout
        , LayoutToolbarBinding layoutToolbar, TextView bottomText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.shadowLayout = shadowLayout;
        this.listView = listView;
        this.bottomLayout = bottomLayout;
        this.layoutToolbar = layoutToolbar;
        this.bottomText = bottomText;
    }

}
