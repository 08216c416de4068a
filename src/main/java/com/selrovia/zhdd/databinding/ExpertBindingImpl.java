/*
 * Binds an expert-list view model to its screen. The constructor collects the layout's views into
 * a slot array, passes most of them to the superclass, keeps three layouts itself, then marks
 * everything dirty. Changes arrive in two ways: setViewModel sets bit 0x2, and onFieldChange sets
 * bit 0x1 when the observed top-data field fires. Both lead to a rebind. executeBindings takes a
 * snapshot of mDirtyFlags and clears it, then reads the view model's two commands and the nested
 * headline and pushes them to the click layouts and the footer text. The methods read and write
 * the dirty mask only inside synchronized(this).
 */
package com.selrovia.zhdd.databinding;

import app.binding.command.BindingCommand;
import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.R;

public class ExpertBindingImpl extends ExpertBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its index in the array that mapBindings fills. Indexes 0 to 3 do not
     * appear here, so those views are found through their binding tags instead, and the
     * constructor clears those tags afterwards.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363387, 4);
        sViewsWithIds.put(2131363472, 5);
        sViewsWithIds.put(2131361908, 6);
        sViewsWithIds.put(2131361880, 7);
        sViewsWithIds.put(2131363163, 8);
        sViewsWithIds.put(2131362435, 9);
        sViewsWithIds.put(2131362436, 10);
        sViewsWithIds.put(R.id.container, 11);
        sViewsWithIds.put(2131362445, 12);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.LinearLayout finishLayout;
    public final android.widget.LinearLayout searchLayout;

    public ExpertBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the slot count, one for each index from 0 to 12, where 12 is the highest index in
        // sViewsWithIds. A smaller count would leave views without a slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ExpertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots. Only expertTopData is watched, under local id 0
        // in executeBindings. The casts must follow the superclass constructor's parameter order,
        // and a view of the wrong type fails here with a ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7], (com.google.android.material.appbar.AppBarLayout) bindings[6], (com.zy.multistatepage.MultiStateContainer) bindings[11], (android.widget.TextView) bindings[9], (androidx.recyclerview.widget.RecyclerView) bindings[10], (androidx.recyclerview.widget.RecyclerView) bindings[12], (com.selrovia.zhdd.widget.PileLayout) bindings[8], (android.widget.LinearLayout) bindings[4], (android.widget.TextView) bindings[3], (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view, so the tag no longer
        // sits on the view.
        this.rootLayout.setTag(null);
        this.finishLayout = (android.widget.LinearLayout) bindings[1];
        this.finishLayout.setTag(null);
        this.searchLayout = (android.widget.LinearLayout) bindings[2];
        this.searchLayout.setTag(null);
        this.footerText.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first bind. Without it the views would show nothing until the view model
        // was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the mask rather than adding to it. 0x4 falls inside both the 0x6 and 0x7
            // masks, so the next executeBindings refreshes the clicks and the footer text
            // together.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the slot that executeBindings registers for expertTopData. Any other id is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExpertTopData((androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.data.ExpertTopInfoData>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelExpertTopData(androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.data.ExpertTopInfoData> ViewModelExpertTopData, int fieldId) {
        // fieldId 0 is what an ObservableField reports when its whole value is replaced. Any other
        // id returns false, and then no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is routed to setViewModel. Any other id is reported as not handled by
        // returning false.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.expert.ExpertViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.expert.ExpertViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings fetch the commands again, along with the top data.
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners that variable 9 changed, then asks for a rebind, which runs
        // executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies the mask and zeroes it in one locked step. A change flagged while the bind is
        // running then lands in the fresh mask and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelExpertTopDataExpertHeadline = null;
        com.selrovia.zhdd.model.vo.bean.EventIntrouduceBean viewModelExpertTopDataListIntroduce = null;
        androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.data.ExpertTopInfoData> viewModelExpertTopData = null;
        com.selrovia.zhdd.module.expert.ExpertViewModel viewModel = this.viewModel;
        com.selrovia.zhdd.model.vo.data.ExpertTopInfoData viewModelExpertTopDataGet = null;
        BindingCommand viewModelSearchActionFinishAction = null;
        BindingCommand viewModelSearchActionFinishAction1 = null;

        // 0x7 covers all three bits. Example: replacing the top data gives 0x1, which passes here
        // but fails the 0x6 check below.
        if ((dirtyFlags & 0x7L) != 0) {
                // The commands are read only when the view model changed or everything was
                // invalidated. A top-data change alone does not fetch them again.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getSearchAction()
                            viewModelSearchActionFinishAction1 = viewModel.getSearchAction();
                            // read viewModel.getFinishAction()
                            viewModelSearchActionFinishAction = viewModel.getFinishAction();
                        }
                }


                if (viewModel != null) {
                    // read viewModel.getExpertTopData()
                    viewModelExpertTopData = viewModel.getExpertTopData();
                }
                // Points observable slot 0 at the current field and drops the listener on any
                // earlier field. With a null field, nothing is watched.
                updateRegistration(0, viewModelExpertTopData);


                // Each step of the chain below is guarded. The first null leaves the headline
                // null, and the footer then shows no text.
                if (viewModelExpertTopData != null) {
                    // read viewModel.expertTopData.get()
                    viewModelExpertTopDataGet = viewModelExpertTopData.get();
                }


                if (viewModelExpertTopDataGet != null) {
                    // read viewModel.expertTopData.get().listIntroduce
                    viewModelExpertTopDataListIntroduce = viewModelExpertTopDataGet.getListIntroduce();
                }


                if (viewModelExpertTopDataListIntroduce != null) {
                    // read viewModel.expertTopData.get().listIntroduce.expertHeadline
                    viewModelExpertTopDataExpertHeadline = viewModelExpertTopDataListIntroduce.getExpert_headline();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // The local variable named viewModelSearchActionFinishAction holds getFinishAction's
            // result, so finishLayout gets the finish command. The variable with the suffix 1
            // holds the search command.
            TextBinding.bindClick(this.finishLayout, viewModelSearchActionFinishAction, false);
            TextBinding.bindClick(this.searchLayout, viewModelSearchActionFinishAction1, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs for any dirty bit, so a new top-data value alone updates the footer.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footerText, viewModelExpertTopDataExpertHeadline);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.expertTopData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
