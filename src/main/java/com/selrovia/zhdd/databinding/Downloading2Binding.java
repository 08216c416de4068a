/*
 * Declares the view references and the view-model slot that a generated binding subclass fills in.
 * The constructor stores the three views it is given, keeping the tvDelete argument as deleteView,
 * and passes the observed-field count on to ViewDataBinding.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.download.Downloading2ViewModel;
import com.selrovia.zhdd.widget.SlideRecyclerView;
import com.zy.multistatepage.MultiStateContainer;

public abstract class Downloading2Binding extends ViewDataBinding {


    public final MultiStateContainer container;
    public final TextView deleteView;
    public final SlideRecyclerView slideList;
    // variables
    public Downloading2ViewModel mViewModel;

    public Downloading2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , MultiStateContainer container
        , TextView tvDelete
        , SlideRecyclerView slideList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.deleteView = tvDelete;
        this.slideList = slideList;
    }
}
