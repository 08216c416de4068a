/*
 * Abstract binding for the audio course type child list. It holds a state container, a
 * RecyclerView and a pull-to-refresh layout as final fields set once by the constructor, plus the
 * view model field that the subclass setter fills before rebinding.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.type.audio.AudioCourseTypeChildViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class AudioCourseTypeChildBinding extends ViewDataBinding {

    public AudioCourseTypeChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MultiStateContainer container
        , RecyclerView recyclerView
        , SmartRefreshLayout smartRefreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    public AudioCourseTypeChildViewModel mViewModel;

    public final MultiStateContainer container;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout smartRefreshLayout;

}
