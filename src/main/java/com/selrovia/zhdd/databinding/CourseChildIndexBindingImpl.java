/*
 * Connects the course child index layout to CourseChildIndexViewModel by finding the views and
 * then copying four click commands from the view model onto four of them. Construction calls
 * mapBindings to fill a 34-slot array from layout tags and the id table, and hands the typed views
 * to CourseChildIndexBinding. It then calls invalidateAll so that a first pass is scheduled. In
 * mDirtyFlags, bit 1 is set by setViewModel and bit 2 means a full refresh; executeBindings takes
 * and clears the flags under the object lock, then rebinds if either bit was set.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.course.child.index.CourseChildIndexViewModel;
import com.minminaya.widget.GeneralRoundConstraintLayout;
import com.minminaya.widget.GeneralRoundLinearLayout;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RoundLinesIndicator;

import app.binding.command.BindingCommand;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CourseChildIndexBindingImpl extends CourseChildIndexBinding {
    public final LinearLayout leftLinearLayout;
    public final LinearLayout rightLinearLayout;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the array that mapBindings returns. Slots 5 to 33
     * come from here; slots 0 to 4 are the tagged views that the constructor clears tags on.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The initializer runs after super returns and sets every bit (-1). The constructor body then
     * narrows the value to 2 through invalidateAll.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(2131363472, 5);
        sViewsWithIds.put(2131362848, 6);
        sViewsWithIds.put(2131363019, 7);
        sViewsWithIds.put(2131361967, 8);
        sViewsWithIds.put(2131361964, 9);
        sViewsWithIds.put(2131363110, 10);
        sViewsWithIds.put(2131363779, 11);
        sViewsWithIds.put(2131362801, 12);
        sViewsWithIds.put(2131362799, 13);
        sViewsWithIds.put(2131363267, 14);
        sViewsWithIds.put(2131363268, 15);
        sViewsWithIds.put(2131362227, 16);
        sViewsWithIds.put(2131363269, 17);
        sViewsWithIds.put(2131363726, 18);
        sViewsWithIds.put(2131363031, 19);
        sViewsWithIds.put(2131363034, 20);
        sViewsWithIds.put(2131363038, 21);
        sViewsWithIds.put(2131362638, 22);
        sViewsWithIds.put(2131363028, 23);
        sViewsWithIds.put(2131362512, 24);
        sViewsWithIds.put(2131363270, 25);
        sViewsWithIds.put(2131362511, 26);
        sViewsWithIds.put(2131361923, 27);
        sViewsWithIds.put(2131361938, 28);
        sViewsWithIds.put(2131361931, 29);
        sViewsWithIds.put(2131361936, 30);
        sViewsWithIds.put(2131362442, 31);
        sViewsWithIds.put(2131362451, 32);
        sViewsWithIds.put(2131362445, 33);
    }

    public CourseChildIndexBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 34 is the array length and must exceed the largest slot used, 33 from the id table.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 34, sIncludes, sViewsWithIds));
    }

    public CourseChildIndexBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (ConstraintLayout) bindings[27], (GeneralRoundLinearLayout) bindings[29], (RecyclerView) bindings[30], (TextView) bindings[28], (TextView) bindings[3], (Banner) bindings[9], (LinearLayout) bindings[8], (RecyclerView) bindings[16], (ConstraintLayout) bindings[31], (RecyclerView) bindings[33], (TextView) bindings[32], (TextView) bindings[4], (RecyclerView) bindings[26], (LinearLayout) bindings[24], (TextView) bindings[22], (RecyclerView) bindings[13], (TextView) bindings[12], (MaterialHeader) bindings[6], (NestedScrollView) bindings[7], (TextView) bindings[23], (ImageView) bindings[19], (GeneralRoundConstraintLayout) bindings[1], (View) bindings[20], (TextView) bindings[21], (RoundLinesIndicator) bindings[10], (ConstraintLayout) bindings[14], (TextView) bindings[15], (TextView) bindings[17], (MagicIndicator) bindings[25], (SmartRefreshLayout) bindings[5], (RecyclerView) bindings[18], (LinearLayout) bindings[11]);
        // Only the views found by tag (slots 0 to 4) get setTag(null); views matched through
        // sViewsWithIds are left alone.
        this.subtitleText.setTag(null);
        this.expertMoreText.setTag(null);
        this.leftLinearLayout = (LinearLayout) bindings[0];
        this.leftLinearLayout.setTag(null);
        this.rightLinearLayout = (LinearLayout) bindings[2];
        this.rightLinearLayout.setTag(null);
        this.roundConstraintLayout.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        // invalidateAll must follow so the first executeBindings sees bit 2 and attaches the
        // commands.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // bit 0x2 forces every binding to refresh
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0 and nothing is registered, so no field change can arrive here.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Variable id 9, the view model, is the only id accepted; any other returns false. Passing
        // id 9 with an object that is not a CourseChildIndexViewModel throws ClassCastException.
        if (9 != variableId) {
            return false;
        }
        setViewModel((CourseChildIndexViewModel) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        BindingCommand goAudioPageAction;
        BindingCommand newsAction;
        BindingCommand newsMoreAction;
        BindingCommand expertMoreAction;
        long dirtyFlags;
        // The copy and clear happen together under the lock. A setViewModel that lands during this
        // pass sets a fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CourseChildIndexViewModel courseChildIndexViewModel = this.viewModel;
        // Mask 3 covers bit 1 (view model set) and bit 2 (full refresh). Example: right after
        // construction the flags are 2, and 2 & 3 is nonzero. The commands are then read, or all
        // set to null when viewModel is still null.
        if ((3 & dirtyFlags) != 0) {
            if (courseChildIndexViewModel != null) {
                newsAction = courseChildIndexViewModel.getNewsAction();
                newsMoreAction = courseChildIndexViewModel.getNewsMoreAction();
                expertMoreAction = courseChildIndexViewModel.getExpertMoreAction();
                goAudioPageAction = courseChildIndexViewModel.getGoAudioPageAction();
            } else {
                newsAction = null;
                newsMoreAction = null;
                expertMoreAction = null;
                goAudioPageAction = null;
            }
        } else {
            goAudioPageAction = null;
            newsAction = null;
            newsMoreAction = null;
            expertMoreAction = null;
        }
        // With a null view model, every command passed here is null. rightLinearLayout gets the
        // news-more command and roundConstraintLayout gets the news command.
        if ((dirtyFlags & 3) != 0) {
            TextBinding.bindClick(this.subtitleText, goAudioPageAction, false);
            TextBinding.bindClick(this.expertMoreText, expertMoreAction, false);
            TextBinding.bindClick(this.rightLinearLayout, newsMoreAction, false);
            TextBinding.bindClick(this.roundConstraintLayout, newsAction, false);
        }
    }

    public void setViewModel(CourseChildIndexViewModel courseChildIndexViewModel) {
        this.viewModel = courseChildIndexViewModel;
        synchronized (this) {
            // OR keeps a pending full-refresh bit 2 that has not run yet.
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners of property 9 and then schedules executeBindings. The assignment
        // above must come first so that the pass reads the new view model.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
}
