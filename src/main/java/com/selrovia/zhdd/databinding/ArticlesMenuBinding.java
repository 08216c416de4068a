/*
 * Abstract binding for a layout holding one RecyclerView: the constructor stores the list view
 * handed in by its subclass, and the model field holds the ArticleMenuViewModel that the subclass
 * setter assigns.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.find.sub2.datapackage.detail.meue.ArticleMenuViewModel;

public abstract class ArticlesMenuBinding extends ViewDataBinding {

    public ArticlesMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    public ArticleMenuViewModel mModel;

    public final RecyclerView recyclerView;

}
