/*
 * Abstract binding for the audio course type screen, holding eleven final references that the
 * constructor sets once. They cover three layouts, a search EditText, a state container, a course
 * list, a ViewPager with its tab indicator, two text views and the included toolbar's own binding.
 * The view model field is filled by the subclass setter, which also hands the model on to the
 * toolbar binding.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selrovia.zhdd.module.type.audio.AudioCourseTypeViewModel;
import com.zy.multistatepage.MultiStateContainer;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class AudioCourseTypeAudioBinding extends ViewDataBinding {

    public AudioCourseTypeAudioBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout headerLayout
        , EditText searchInput
        , MultiStateContainer stateContainer
        , LinearLayout emptyLayout
        , LinearLayout contentLayout
        , RecyclerView courseList
        , TextView titleView
        , ViewPager viewPager
        , MagicIndicator tabIndicator
        , LayoutToolbarBinding toolbarBinding
        , TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.searchInput = searchInput;
        this.stateContainer = stateContainer;
        this.emptyLayout = emptyLayout;
        this.contentLayout = contentLayout;
        this.courseList = courseList;
        this.titleView = titleView;
        this.viewPager = viewPager;
        this.tabIndicator = tabIndicator;
        this.toolbarBinding = toolbarBinding;
        this.subtitleView = subtitleView;
    }

    public AudioCourseTypeViewModel mViewModel;

    public final LinearLayout headerLayout;
    public final EditText searchInput;
    public final MultiStateContainer stateContainer;
    public final LinearLayout emptyLayout;
    public final LinearLayout contentLayout;
    public final RecyclerView courseList;
    public final TextView titleView;
    public final ViewPager viewPager;
    public final MagicIndicator tabIndicator;
    /**
     * Unlike the other fields this is a nested binding object, not a View; the subclass drives it
     * through setContainedBinding and executeBindingsOn.
     */
    public final LayoutToolbarBinding toolbarBinding;
    public final TextView subtitleView;

}
