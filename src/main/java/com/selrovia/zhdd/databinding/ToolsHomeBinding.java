/*
 * Holds the views of a tools home layout (two text views, two linear layouts and a list) plus the
 * ToolsHomeViewModel variable. The constructor only stores the views the subclass has looked up,
 * and the subclass does the binding.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.tools.ToolsHomeViewModel;

public abstract class ToolsHomeBinding extends ViewDataBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final RecyclerView listView;
    /**
     * Assigned by the subclass's setViewModel and read in its executeBindings.
     */
    public ToolsHomeViewModel viewModel;

    public ToolsHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText, TextView secondText, LinearLayout firstLayout
        , LinearLayout secondLayout, RecyclerView listView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.listView = listView;
    }

}
