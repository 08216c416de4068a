/*
 * Declares the views of a download list screen (a multi-state container, a status text, an image,
 * a shaped layout, a recycler view and a sliding list) and the download2ViewModel variable that
 * the subclass binds. The constructor takes the sliding list third and the plain recycler view
 * last, and only stores each view in its field.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.download.Download2ViewModel;
import com.selrovia.zhdd.widget.SlideRecyclerView;
import com.zhdd.shape.layout.ShapeConstraintLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class Download2Binding extends ViewDataBinding {
    public final MultiStateContainer container;
    public final TextView statusText;
    public final ImageView imageView;
    public final ShapeConstraintLayout shapeLayout;
    public final RecyclerView recyclerView;
    public final SlideRecyclerView listView;


    public Download2ViewModel download2ViewModel;

    public Download2Binding(Object _bindingComponent, View _root, int _localFieldCount,
        MultiStateContainer container, TextView statusText, SlideRecyclerView listView,
        ImageView imageView, ShapeConstraintLayout shapeLayout, RecyclerView recyclerView) {
        // The subclass passes a local field count of 3, one for each observed field.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.statusText = statusText;
        this.listView = listView;
        this.imageView = imageView;
        this.shapeLayout = shapeLayout;
        this.recyclerView = recyclerView;
    }

}
