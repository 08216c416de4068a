/*
 * Abstract binding that keeps three views of the audio course child layout (a state container, a
 * RecyclerView and a NestedScrollView) as final fields set once by the constructor, plus the view
 * model field that the subclass setter fills.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.course.child.audio.SecondAudioCourseChildViewModel;
import com.zy.multistatepage.MultiStateContainer;

public abstract class AudioCourseChildBinding extends ViewDataBinding {

    public AudioCourseChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MultiStateContainer multiStateContainer
        , RecyclerView recyclerView
        , NestedScrollView nestedScrollView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.multiStateContainer = multiStateContainer;
        this.recyclerView = recyclerView;
        this.nestedScrollView = nestedScrollView;
    }

    /**
     * Not final; assigned only through the subclass's setViewModel, which stores it without
     * scheduling a rebind.
     */
    public SecondAudioCourseChildViewModel mViewModel;

    public final MultiStateContainer multiStateContainer;
    public final RecyclerView recyclerView;
    public final NestedScrollView nestedScrollView;

}
