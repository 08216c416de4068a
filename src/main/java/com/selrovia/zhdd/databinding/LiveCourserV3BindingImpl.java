/*
 * Connects a live-course layout to a Live2ViewModel by wiring four click targets to commands that
 * the model exposes. The constructor resolves the inflated views into a 33-slot array, hands them
 * to the parent class, clears their binding tags and marks everything dirty. setViewModel and
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, reads the four commands and binds them with
 * TextBinding.bindClick. No observable field is registered, so the bound clicks change only when a
 * new view model arrives or everything is invalidated.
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

import com.selrovia.zhdd.module.course.Live2ViewModel;
import com.minminaya.widget.GeneralRoundConstraintLayout;
import com.minminaya.widget.GeneralRoundLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RoundLinesIndicator;

import app.binding.command.BindingCommand;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class LiveCourserV3BindingImpl extends LiveCourserV3Binding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slot in the bindings array. Slots 5 to 32 are filled by id, while
     * slots 0 to 4 are resolved from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363472, 5);
        sViewsWithIds.put(2131363019, 6);
        sViewsWithIds.put(2131361967, 7);
        sViewsWithIds.put(2131361964, 8);
        sViewsWithIds.put(2131363110, 9);
        sViewsWithIds.put(2131363779, 10);
        sViewsWithIds.put(2131362801, 11);
        sViewsWithIds.put(2131362799, 12);
        sViewsWithIds.put(2131363267, 13);
        sViewsWithIds.put(2131363268, 14);
        sViewsWithIds.put(2131362227, 15);
        sViewsWithIds.put(2131363269, 16);
        sViewsWithIds.put(2131363726, 17);
        sViewsWithIds.put(2131363031, 18);
        sViewsWithIds.put(2131363034, 19);
        sViewsWithIds.put(2131363038, 20);
        sViewsWithIds.put(2131362638, 21);
        sViewsWithIds.put(2131363028, 22);
        sViewsWithIds.put(2131362512, 23);
        sViewsWithIds.put(2131363270, 24);
        sViewsWithIds.put(2131362511, 25);
        sViewsWithIds.put(2131361923, 26);
        sViewsWithIds.put(2131361938, 27);
        sViewsWithIds.put(2131361931, 28);
        sViewsWithIds.put(2131361936, 29);
        sViewsWithIds.put(2131362442, 30);
        sViewsWithIds.put(2131362451, 31);
        sViewsWithIds.put(2131362445, 32);
    }
    // views
    public final LinearLayout mboundView0;
    /**
     * Receives viewModel.newsMoreAction as its click command in executeBindings.
     */
    public final LinearLayout mboundView2;

    public LiveCourserV3BindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root once and returns 33 slots, which the second constructor casts and
        // passes on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    public LiveCourserV3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this binding observes no fields. Each cast depends on
        // the slot numbers in sViewsWithIds and in the layout tags, so a layout change must keep
        // both in step.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[26]
            , (GeneralRoundLinearLayout) bindings[28]
            , (RecyclerView) bindings[29]
            , (TextView) bindings[27]
            , (TextView) bindings[3]
            , (Banner) bindings[8]
            , (LinearLayout) bindings[7]
            , (RecyclerView) bindings[15]
            , (ConstraintLayout) bindings[30]
            , (RecyclerView) bindings[32]
            , (TextView) bindings[31]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[25]
            , (LinearLayout) bindings[23]
            , (TextView) bindings[21]
            , (RecyclerView) bindings[12]
            , (TextView) bindings[11]
            , (NestedScrollView) bindings[6]
            , (TextView) bindings[22]
            , (ImageView) bindings[18]
            , (GeneralRoundConstraintLayout) bindings[1]
            , (View) bindings[19]
            , (TextView) bindings[20]
            , (RoundLinesIndicator) bindings[9]
            , (ConstraintLayout) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (MagicIndicator) bindings[24]
            , (SmartRefreshLayout) bindings[5]
            , (RecyclerView) bindings[17]
            , (LinearLayout) bindings[10]
            );
        // Clearing the tags removes the markers that mapBindings used to find these views.
        this.goAudioButton.setTag(null);
        this.expertMoreButton.setTag(null);
        this.mboundView0 =
            (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 =
            (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.newsButton.setTag(null);
        setRootTag(root);

        // Sets the invalidate-all bit so that the first executeBindings binds all four clicks. If
        // no view model has been set yet, it passes null commands.
        invalidateAll();
    }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
                // Any set bit, whether from a new view model or from a full invalidation, means
                // executeBindings still has work to do.
                return mDirtyFlags != 0;
            }
        }
        @Override
        public void invalidateAll() {
            synchronized(this) {
                // Assigns rather than ORs, because bit 1 alone already satisfies the 0x3 mask that
                // executeBindings tests.
                mDirtyFlags = 0x2L;
            }
            requestRebind();
        }

        @Override
        public boolean setVariable(int variableId, Object variable) {
            boolean variableSet = true;
            // Only variable id 9 is accepted. For any other id the method returns false and the
            // binding is left unchanged.
            if (9 == variableId) {
                setViewModel((Live2ViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
        }

        public void setViewModel(Live2ViewModel ViewModel) {
            this.mViewModel = ViewModel;
            synchronized(this) {
                // Bit 0 falls inside the 0x3 mask, so the next pass rereads all four commands from
                // the new model.
                mDirtyFlags |= 0x1L;
            }
            // The views are not touched here; they update later, when the requested rebind runs
            // executeBindings.
            notifyPropertyChanged(9);
            super.requestRebind();
        }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // This binding registers no observable, so no field change can arrive here, and
            // returning false requests no rebind.
            return false;
        }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags in one locked step means a setViewModel that arrives
            // during a bind leaves fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Live2ViewModel viewModel = this.mViewModel;
        BindingCommand viewModelNewsMoreAction = null;
        BindingCommand viewModelExpertMoreAction = null;
        BindingCommand viewModelNewsAction = null;
        BindingCommand viewModelGoAudioPageActionGetValue = null;

        // Example: invalidateAll leaves 0x2, and 0x2 & 0x3 is nonzero, so the commands are read
        // when a model exists. With a null model they stay null and are still bound below.
        if ((dirtyFlags & 0x3L) != 0) {
                if (mViewModel != null) {
                    // read viewModel.newsAction
                    viewModelNewsAction = mViewModel.getNewsAction();
                    // read viewModel.newsMoreAction
                    viewModelNewsMoreAction = mViewModel.getNewsMoreAction();
                    // read viewModel.expertMoreAction
                    viewModelExpertMoreAction = mViewModel.getExpertMoreAction();
                    // read viewModel.goAudioPageAction
                    viewModelGoAudioPageActionGetValue = mViewModel.getGoAudioPageAction();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBinding.bindClick(this.goAudioButton, viewModelGoAudioPageActionGetValue, false);
            TextBinding.bindClick(this.expertMoreButton, viewModelExpertMoreAction, false);
            TextBinding.bindClick(this.mboundView2, viewModelNewsMoreAction, false);
            TextBinding.bindClick(this.newsButton, viewModelNewsAction, false);
        }
    }
    // dirty flags: bit 0 viewModel, bit 1 invalidate all
    public long mDirtyFlags = -1L;
}
