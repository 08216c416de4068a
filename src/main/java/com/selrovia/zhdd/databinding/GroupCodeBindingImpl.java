/*
 * Binds a group code card screen to a GroupCodeViewModel. The included toolbar receives the same
 * view model, the rounded card is wired to the model's save command, and a text view shows the
 * group's association name from the observable groupData field. setViewModel and the field
 * callback set bits in mDirtyFlags. executeBindings takes a snapshot of those bits, clears them,
 * re-reads what changed and then runs the toolbar binding.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.command.BindingCommand;
import app.binding.text.TextBinding;

import com.selrovia.zhdd.R;
import com.selrovia.zhdd.model.vo.bean.GroupBean;
import com.selrovia.zhdd.module.group.details.GroupCodeViewModel;
import com.minminaya.widget.GeneralRoundLinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class GroupCodeBindingImpl extends GroupCodeBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots: root 0, the bound text 1, the bound card 2, the toolbar include 3,
        // then card_layout and qr_code_image at 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_layout, 4);
        sViewsWithIds.put(R.id.qr_code_image, 5);
    }
    // 0x1: groupData, 0x2: viewModel, 0x4: everything
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;
    public final LayoutToolbarBinding mboundView1;
    public final TextView mboundView2;
    public final GeneralRoundLinearLayout mboundView3;

    public GroupCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public GroupCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Room for one observable local field, groupData, registered at id 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[5]
            , (GeneralRoundLinearLayout) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LayoutToolbarBinding) bindings[3];
        // Registers the toolbar as a child binding, so invalidateAll and hasPendingBindings also
        // cover it.
        setContainedBinding(this.mboundView1);
        this.mboundView2 = (TextView) bindings[1];
        this.mboundView2.setTag(null);
        this.mboundView3 = (GeneralRoundLinearLayout) bindings[2];
        this.mboundView3.setTag(null);
        View view = root;
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            // Pending work in the toolbar also counts, so this returns true until both bindings
            // have run.
            if (mboundView1.hasPendingBindings()) {
                return true;
            }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 4 is the everything bit, and the masks 0x7 and 0x6 both contain it, so every step of
            // executeBindings runs.
            mDirtyFlags = 4L;
        }
        mboundView1.invalidateAll();
            requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeGroupData((ObservableField<GroupBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeGroupData(ObservableField<GroupBean> GroupData, int fieldId) {
        // fieldId 0 arrives when groupData.set is called, and it marks bit 0x1 so only the name
        // text is refreshed.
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
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((GroupCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setViewModel(GroupCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 matches both 0x7 and 0x6, so a new model rebinds the command, the toolbar
            // and the name.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        } 
        // localize variables for thread safety
        final GroupCodeViewModel viewModel = mViewModel;
        String viewModelGroupDataAssociationNameWidgetJavaLangString = null;
        ObservableField<GroupBean> viewModelGroupDataJavaLangObjectNull = null;
        GroupBean viewModelGroupDataGet = null;
        BindingCommand viewModelSaveCardCodeActionBindingCommand = null;

        // 0x7 is groupData (0x1), viewModel (0x2) and everything (0x4).
        if ((dirtyFlags & 0x7L) != 0) {


                // The save command is re-read only when the model object changes, not when
                // groupData fires.
                if ((dirtyFlags & 0x6L) != 0) {


                        if(viewModel != null) {
                            // read viewModel.saveCardCodeAction
                            viewModelSaveCardCodeActionBindingCommand = viewModel.getSaveCardCodeAction();
                        }
                }


                        // groupData is re-read on every pass inside 0x7, including one triggered
                        // only by bit 0x1, and is re-registered at slot 0 so the next set reaches
                        // onChangeGroupData.
                        if(viewModel != null) {
                            // read viewModel.groupData
                            viewModelGroupDataJavaLangObjectNull = viewModel.getGroupData();
                        }
                        updateRegistration(0, viewModelGroupDataJavaLangObjectNull);


                        if (viewModelGroupDataJavaLangObjectNull != null) {
                            // read viewModel.groupData.get()
                            viewModelGroupDataGet = viewModelGroupDataJavaLangObjectNull.get();
                        }


                        // A null model, field or bean leaves the name null, and that null is
                        // passed to setText.
                        if (viewModelGroupDataGet != null) {
                            // read viewModel.groupData.get().association_name
                            viewModelGroupDataAssociationNameWidgetJavaLangString = viewModelGroupDataGet.getAssociation_name();
                        }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setViewModel(viewModel);
            // The whole rounded card acts as the save button.
            TextBinding.bindClick(this.mboundView3, viewModelSaveCardCodeActionBindingCommand, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelGroupDataAssociationNameWidgetJavaLangString);
        }
        // Runs the toolbar's pending work after this binding's own updates.
        ViewDataBinding.executeBindingsOn(this.mboundView1);
    }
}
