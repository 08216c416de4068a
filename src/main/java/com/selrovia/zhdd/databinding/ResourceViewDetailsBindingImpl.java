/*
 * Binds a details layout, which includes a toolbar layout with its own binding, to a
 * ResourceViewDetailsViewModel. Changes are kept as bits in mDirtyFlags: setViewModel sets 0x8,
 * onFieldChange sets 0x1, 0x2 or 0x4 for the three observed ObservableFields, and invalidateAll
 * sets 0x10. After a change, requestRebind schedules executeBindings. That method takes and clears
 * the bits, reads only what the set bits need, and applies click commands, two texts and two
 * backgrounds to the views. The toolbar binding is invalidated, checked for pending work and
 * executed along with this one.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import androidx.appcompat.content.res.AppCompatResources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.command.BindingCommand;

public class ResourceViewDetailsBindingImpl extends ResourceViewDetailsBinding  {

    /**
     * These static tables are shared by every instance: sIncludes places the included toolbar
     * binding, and sViewsWithIds maps view ids to slots of the array that mapBindings builds.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The count 24 must match the array size given to mapBindings, covering slots 0 to 23.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // Inside the view at slot 0, the toolbar layout becomes a nested binding stored in slot
        // 11, which the constructor casts to LayoutToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {11},
            new int[] {2131558887});
        // Views with an id but no binding expression are found by id and placed in slots 12 to 23.
        // Slots 1 to 10 are found by their layout tags, which the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363777, 12);
        sViewsWithIds.put(2131363193, 13);
        sViewsWithIds.put(2131363192, 14);
        sViewsWithIds.put(2131363194, 15);
        sViewsWithIds.put(2131362216, 16);
        sViewsWithIds.put(2131362214, 17);
        sViewsWithIds.put(2131362207, 18);
        sViewsWithIds.put(2131363041, 19);
        sViewsWithIds.put(2131363030, 20);
        sViewsWithIds.put(2131363651, 21);
        sViewsWithIds.put(2131363039, 22);
        sViewsWithIds.put(2131364030, 23);
    }
    // views
    public final LayoutToolbarBinding toolbar;
    public final android.widget.LinearLayout rootLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView9;

    public ResourceViewDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the 24-slot array that the second
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    public ResourceViewDetailsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, 0 to 2, that updateRegistration and
        // onFieldChange use. The casts must stay in the parameter order of
        // ResourceViewDetailsBinding.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[14]
            , (com.selrovia.zhdd.widget.GeneralRoundImageView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (androidx.viewpager.widget.ViewPager) bindings[23]
            );
        // Each tagged view has its layout tag cleared once it has been captured.
        this.contentLayout.setTag(null);
        this.toolbar = (LayoutToolbarBinding) bindings[11];
        // Registering the toolbar as a contained binding passes rebind requests from the toolbar
        // up to this binding.
        setContainedBinding(this.toolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.footerLayout.setTag(null);
        this.timeText.setTag(null);
        this.infoLayout.setTag(null);
        this.dateText.setTag(null);
        this.linkText.setTag(null);
        this.authorText.setTag(null);
        this.sizeText.setTag(null);
        setRootTag(root);
        // This runs after the field initializer has set mDirtyFlags to all ones, and replaces that
        // value with the single full-refresh bit 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside every mask tested in executeBindings, so the next pass
                // recomputes and applies every value.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work is pending while any bit is set here or in the toolbar binding. The lock keeps
            // this read from racing with executeBindings clearing the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted. Any other id changes nothing and returns false.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.workbench.details.resource.ResourceViewDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.workbench.details.resource.ResourceViewDetailsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 lies in all four masks 0x19, 0x18, 0x1a and 0x1c, so the next pass rereads
            // everything from the new view model.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was given to updateRegistration: 0 for FangWenNum, 1 for
        // FangKeNum, 2 for CurrentIndex. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeFangWenNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeFangKeNum((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCurrentIndex((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeFangWenNum(androidx.databinding.ObservableField<java.lang.String> FangWenNum, int fieldId) {
        // Only fieldId 0 sets the bit and returns true, which lets the base class schedule a
        // rebind. Any other fieldId returns false. The next two handlers follow the same rule with
        // bits 0x2 and 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeFangKeNum(androidx.databinding.ObservableField<java.lang.String> FangKeNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCurrentIndex(androidx.databinding.ObservableField<java.lang.Integer> CurrentIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets new bits and gets a pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrovia.zhdd.module.workbench.details.resource.ResourceViewDetailsViewModel viewModel = mViewModel;
        BindingCommand fangWenActionOnClickCommand;
        android.graphics.drawable.Drawable fangKeLayoutBackground;
        java.lang.String fangWenNumText;
        java.lang.String fangKeNumText;
        android.graphics.drawable.Drawable fangWenLayoutBackground;
        BindingCommand fangKeActionOnClickCommand;
        BindingCommand shareActionOnClickCommand;
        BindingCommand gotoDetailActionOnClickCommand;

        // 0x1f is the union of all bits read here. With none set, every local is null, and none of
        // the apply steps below run, since they test subsets of the same bits.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x19 covers FangWenNum, the view model and a full refresh. For example, with only
            // 0x4 set after a CurrentIndex change, this block is skipped and fangWenNumText stays
            // null. authorText is still left untouched, because the later setText uses the same
            // mask.
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> fangWenNum;
                if (viewModel != null) {
                    // read viewModel.getFangWenNum()
                    fangWenNum = viewModel.getFangWenNum();
                } else {
                    fangWenNum = null;
                }
                // Registering slot 0 again moves the listener to the field held by the current
                // view model; null drops the old registration.
                updateRegistration(0, fangWenNum);
                if (fangWenNum != null) {
                    // read fangWenNum.get()
                    fangWenNumText = fangWenNum.get();
                } else {
                    fangWenNumText = null;
                }
            } else {
                fangWenNumText = null;
            }
            // The four commands are fetched only for a view model change or a full refresh,
            // because no listener watches them.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                // read viewModel.getFangWenAction()
                fangWenActionOnClickCommand = viewModel.getFangWenAction();
                // read viewModel.getFangKeAction()
                fangKeActionOnClickCommand = viewModel.getFangKeAction();
                // read viewModel.getShareAction()
                shareActionOnClickCommand = viewModel.getShareAction();
                // read viewModel.getGotoDetailAction()
                gotoDetailActionOnClickCommand = viewModel.getGotoDetailAction();
            } else {
                fangWenActionOnClickCommand = null;
                fangKeActionOnClickCommand = null;
                shareActionOnClickCommand = null;
                gotoDetailActionOnClickCommand = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.databinding.ObservableField<java.lang.String> fangKeNum;
                if (viewModel != null) {
                    // read viewModel.getFangKeNum()
                    fangKeNum = viewModel.getFangKeNum();
                } else {
                    fangKeNum = null;
                }
                updateRegistration(1, fangKeNum);
                if (fangKeNum != null) {
                    // read fangKeNum.get()
                    fangKeNumText = fangKeNum.get();
                } else {
                    fangKeNumText = null;
                }
            } else {
                fangKeNumText = null;
            }
            long currentIndexFlags = dirtyFlags & 0x1cL;
            if (currentIndexFlags != 0) {
                androidx.databinding.ObservableField<java.lang.Integer> currentIndex;
                if (viewModel != null) {
                    // read viewModel.getCurrentIndex()
                    currentIndex = viewModel.getCurrentIndex();
                } else {
                    currentIndex = null;
                }
                updateRegistration(2, currentIndex);
                // safeUnbox turns a missing field or a null value into 0, so without a
                // CurrentIndex the FangWen container shows the selected drawable.
                int currentIndexValue = ViewDataBinding.safeUnbox(currentIndex != null ? currentIndex.get() : null);
                // Worked case: with index 1, mboundView9 gets drawable 2131231067 and mboundView7
                // gets 2131231063. With index 2, neither is selected, and both get 2131231063.
                boolean fangKeSelected = currentIndexValue == 1;
                boolean fangWenSelected = currentIndexValue == 0;
                if (currentIndexFlags != 0) {
                    dirtyFlags |= fangKeSelected ? 0x100L : 0x80L;
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    dirtyFlags |= fangWenSelected ? 0x40L : 0x20L;
                }
                // the button of the selected tab gets the highlighted background
                fangKeLayoutBackground = fangKeSelected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView9.getContext(), 2131231067) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView9.getContext(), 2131231063);
                fangWenLayoutBackground = fangWenSelected ? androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView7.getContext(), 2131231067) : androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView7.getContext(), 2131231063);
            } else {
                fangWenLayoutBackground = null;
                fangKeLayoutBackground = null;
            }
        } else {
            fangKeActionOnClickCommand = null;
            fangWenActionOnClickCommand = null;
            shareActionOnClickCommand = null;
            fangWenLayoutBackground = null;
            fangWenNumText = null;
            fangKeLayoutBackground = null;
            gotoDetailActionOnClickCommand = null;
            fangKeNumText = null;
        }
        // gotoDetail is bound to contentLayout, footerLayout and infoLayout, and share to
        // timeText, dateText and linkText. With a null view model, each bindClick receives null.
        if ((dirtyFlags & 0x18L) != 0) {
            TextBinding.bindClick(this.contentLayout, gotoDetailActionOnClickCommand, false);
            this.toolbar.setViewModel(viewModel);
            TextBinding.bindClick(this.mboundView7, fangWenActionOnClickCommand, false);
            TextBinding.bindClick(this.mboundView9, fangKeActionOnClickCommand, false);
            TextBinding.bindClick(this.footerLayout, gotoDetailActionOnClickCommand, false);
            TextBinding.bindClick(this.timeText, shareActionOnClickCommand, false);
            TextBinding.bindClick(this.infoLayout, gotoDetailActionOnClickCommand, false);
            TextBinding.bindClick(this.dateText, shareActionOnClickCommand, false);
            TextBinding.bindClick(this.linkText, shareActionOnClickCommand, false);
        }
        // The backgrounds use the same 0x1c mask as the block that computed them, so they are
        // never applied as unset nulls.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, fangWenLayoutBackground);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView9, fangKeLayoutBackground);
        }
        // authorText shows FangWenNum and sizeText shows FangKeNum. Each is written only under its
        // own mask, so a change to one never resets the other.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.authorText, fangWenNumText);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sizeText, fangKeNumText);
        }
        // The toolbar is executed last, after it has received the view model above.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fangWenNum
        flag 1 (0x2L): fangKeNum
        flag 2 (0x4L): currentIndex
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): safeUnbox(currentIndex.get()) != 0
        flag 6 (0x40L): safeUnbox(currentIndex.get()) == 0
        flag 7 (0x80L): safeUnbox(currentIndex.get()) != 1
        flag 8 (0x100L): safeUnbox(currentIndex.get()) == 1
    flag mapping end*/
}
