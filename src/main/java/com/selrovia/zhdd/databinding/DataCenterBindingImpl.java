/*
 * Each observed field of the view model has its own dirty bit: 0x1 fenX, 0x2 fangWen, 0x4
 * centerType and 0x8 fangKe. A new view model sets 0x10, and invalidateAll sets 0x20.
 * onFieldChange sets a field bit when the base class reports a change to a registered
 * ObservableField, and setViewModel sets 0x10; both paths end in a rebind request. executeBindings
 * takes and clears the word, re-reads only what the set bits require, and re-registers those
 * fields so later changes still arrive. It then writes clicks, visibility and texts, and finally
 * runs the toolbar's pass.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.command.BindingCommand;

/**
 * Binds four observed fields of DataCenterViewModel to three texts and one visibility. It also
 * passes five view-model actions, each with its view, to TextBinding.bindClick and forwards the view model to the
 * included toolbar.
 */
public class DataCenterBindingImpl extends DataCenterBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        // Slot 0 includes one layout_toolbar, whose binding fills slot 10. The size 29 must equal
        // the count passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(29);
        INCLUDES.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{10}, new int[]{2131558887});
        SPARSE_VIEW_IDS = new SparseIntArray();
        // Keys are view ids and values are their slots. Slots 11 to 28 are found this way and go
        // to the base constructor. Slots 1 to 9 are found by their binding tags instead.
        SPARSE_VIEW_IDS.put(2131363472, 11);
        SPARSE_VIEW_IDS.put(2131361908, 12);
        SPARSE_VIEW_IDS.put(2131362066, 13);
        SPARSE_VIEW_IDS.put(2131362067, 14);
        SPARSE_VIEW_IDS.put(2131363749, 15);
        SPARSE_VIEW_IDS.put(2131363777, 16);
        SPARSE_VIEW_IDS.put(2131363733, 17);
        SPARSE_VIEW_IDS.put(2131362353, 18);
        SPARSE_VIEW_IDS.put(2131364072, 19);
        SPARSE_VIEW_IDS.put(2131363757, 20);
        SPARSE_VIEW_IDS.put(2131364050, 21);
        SPARSE_VIEW_IDS.put(2131361817, 22);
        SPARSE_VIEW_IDS.put(2131363882, 23);
        SPARSE_VIEW_IDS.put(2131363275, 24);
        SPARSE_VIEW_IDS.put(2131362474, 25);
        SPARSE_VIEW_IDS.put(2131363732, 26);
        SPARSE_VIEW_IDS.put(com.selrovia.zhdd.R.id.container, 27);
        SPARSE_VIEW_IDS.put(2131363988, 28);
    }

    public final LinearLayout rootLayout;

    public final LayoutToolbarBinding layoutToolbar;

    public final TextView fangWenText;

    public final TextView fangKeText;

    public final TextView fenXText;

    public final LinearLayout hideShowLayout;

    /**
     * Bit layout: 0x1 fenX, 0x2 fangWen, 0x4 centerType, 0x8 fangKe, 0x10 view model and 0x20
     * invalidate all. executeBindings may also OR 0x40 or 0x80 into its local copy.
     */
    public long dirtyFlags;

    public DataCenterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29,
                INCLUDES, SPARSE_VIEW_IDS));
    }

    public DataCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable field slots, 0 to 3, that executeBindings registers
        // through updateRegistration.
        super(bindingComponent, root, 4
                , (android.widget.RadioButton) bindings[22]
                , (com.google.android.material.appbar.AppBarLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (com.selrovia.zhdd.widget.chart.TouchLineChart) bindings[14]
                , (com.zy.multistatepage.MultiStateContainer) bindings[27]
                , (android.widget.RadioGroup) bindings[18]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[25]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[24]
                , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[11]
                , (android.widget.TextView) bindings[26]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.ImageView) bindings[9]
                , (androidx.appcompat.widget.Toolbar) bindings[15]
                , (android.widget.RadioButton) bindings[20]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[23]
                , (androidx.recyclerview.widget.RecyclerView) bindings[28]
                , (android.widget.RadioButton) bindings[21]
                , (android.widget.RadioButton) bindings[19]
                );
        // Overwritten straight away by invalidateAll below, which sets the word to 0x20.
        this.dirtyFlags = -1L;
        // Slots 1 to 9 were located through binding tags. Each tag is cleared once its view has
        // been picked up, here for slot 3.
        this.fangKeLayout.setTag(null);
        this.fangWenLayout.setTag(null);
        this.shareLayout.setTag(null);
        this.centerTypeLayout.setTag(null);
        this.layoutToolbar = (LayoutToolbarBinding) bindings[10];
        // Makes this binding the toolbar's container. hasPendingBindings, invalidateAll and
        // executeBindings below also drive the toolbar.
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fangWenText = (TextView) bindings[2];
        this.fangWenText.setTag(null);
        this.fangKeText = (TextView) bindings[4];
        this.fangKeText.setTag(null);
        this.fenXText = (TextView) bindings[6];
        this.fenXText.setTag(null);
        this.hideShowLayout = (LinearLayout) bindings[7];
        this.hideShowLayout.setTag(null);
        this.tipsView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending bits here, or pending work in the toolbar, both report true.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all bits with 0x20, which lies inside every mask used in executeBindings
            // (0x30, 0x31, 0x32, 0x34, 0x38). The next pass therefore re-reads and rewrites
            // everything.
            dirtyFlags = 32;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 fenX, 1 fangWen, 2 centerType, 3
        // fangKe. An unknown slot marks nothing and returns false.
        switch (localFieldId) {
            case 0 :
                return onFenXChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onFangWenChanged((ObservableField<String>) object, fieldId);
            case 2 :
                return onCenterTypeChanged((ObservableField<Integer>) object, fieldId);
            case 3 :
                return onFangKeChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 9 carries the view model. Any other id returns false and changes nothing.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.workbench.sub.DataCenterViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.workbench.sub.DataCenterViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x10 is inside every mask in executeBindings. A new view model makes the pass
            // re-read all five actions and all four fields, and move every registration to the new
            // fields.
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public final boolean onFenXChanged(ObservableField<String> object, int fieldId) {
        // fieldId 0 means the whole observable changed, which is what ObservableField.set reports.
        // Other property ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                // 0x1 limits the next pass to the fenX text. For example, 0x1 & 0x31 = 0x1 but 0x1
                // & 0x30 = 0, so the click commands are not rebound.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFangWenChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onCenterTypeChanged(ObservableField<Integer> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x4 reaches only the branches under mask 0x34, which recompute and apply
                // centerTypeLayout's visibility.
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onFangKeChanged(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // 0x8 reaches only the branches under mask 0x38, which refresh the fangKe text.
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so bits set by a change during this pass are kept for
            // the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int centerTypeVisibility = 0;
        java.lang.String fenXViewModelFenXGet = null;
        com.selrovia.zhdd.module.workbench.sub.DataCenterViewModel viewModel = this.viewModel;
        java.lang.String fangWenViewModelFangWenGet = null;
        java.lang.Integer centerTypeGet = null;
        java.lang.String fangKeViewModelFangKeGet = null;
        BindingCommand fangWenActionViewModelFangKeAct = null;
        BindingCommand shareActionViewModelFangKeAct = null;
        BindingCommand fangKeActionViewModelFangKeAct = null;
        boolean centerTypeIsOne = false;
        BindingCommand hideShowActionViewModelFangKe = null;
        androidx.databinding.ObservableField<java.lang.String> fenXViewModelFenX = null;
        androidx.databinding.ObservableField<java.lang.String> fangWenViewModelFangWen = null;
        int centerTypeValue = 0;
        BindingCommand tipsActionViewModelFangKeAc = null;
        androidx.databinding.ObservableField<java.lang.Integer> centerTypeViewModelCenterType = null;
        androidx.databinding.ObservableField<java.lang.String> fangKeViewModelFangKe = null;

        // 0x3f covers all six bits. If none is set, no value is read, and no setter below runs
        // either, since each setter's mask is a subset of this one.
        if ((dirtyFlags & 0x3fL) != 0) {


                // Actions are read only for a new view model or a full invalidation. With a null
                // view model they stay null and are still passed to bindClick below.
                if ((dirtyFlags & 0x30L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.tipsAction
                            tipsActionViewModelFangKeAc = viewModel.getTipsAction();
                            // read viewModel.hideShowAction
                            hideShowActionViewModelFangKe = viewModel.getHideShowAction();
                            // read viewModel.fangWenAction
                            fangWenActionViewModelFangKeAct = viewModel.getFangWenAction();
                            // read viewModel.fangKeAction
                            fangKeActionViewModelFangKeAct = viewModel.getFangKeAction();
                            // read viewModel.shareAction
                            shareActionViewModelFangKeAct = viewModel.getShareAction();
                        }
                }
                if ((dirtyFlags & 0x31L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.fenX
                            fenXViewModelFenX = viewModel.getFenX();
                        }
                        // Runs even when the field is null, so slot 0's observer follows the
                        // current ObservableField or is dropped. Later set calls on the new field
                        // then reach onFenXChanged.
                        updateRegistration(0, fenXViewModelFenX);


                        if (fenXViewModelFenX != null) {
                            // read viewModel.fenX.get()
                            fenXViewModelFenXGet = fenXViewModelFenX.get();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.fangWen
                            fangWenViewModelFangWen = viewModel.getFangWen();
                        }
                        // Same re-registration for slot 1, so changes to the current fangWen field
                        // reach onFangWenChanged.
                        updateRegistration(1, fangWenViewModelFangWen);


                        if (fangWenViewModelFangWen != null) {
                            // read viewModel.fangWen.get()
                            fangWenViewModelFangWenGet = fangWenViewModelFangWen.get();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.centerType
                            centerTypeViewModelCenterType = viewModel.getCenterType();
                        }
                        // Same re-registration for slot 2, so changes to the current centerType
                        // field reach onCenterTypeChanged.
                        updateRegistration(2, centerTypeViewModelCenterType);


                        if (centerTypeViewModelCenterType != null) {
                            // read viewModel.centerType.get()
                            centerTypeGet = centerTypeViewModelCenterType.get();
                        }


                        // safeUnbox turns a null Integer into 0. A missing field or value
                        // therefore counts as not 1, and the layout stays visible.
                        centerTypeValue = ViewDataBinding.safeUnbox(centerTypeGet);


                        centerTypeIsOne = (centerTypeValue) == (1);
                    if((dirtyFlags & 0x34L) != 0) {
                        if(centerTypeIsOne) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // the layout is hidden when centerType is 1
                        centerTypeVisibility = ((centerTypeIsOne) ? View.GONE : View.VISIBLE);
                }
                if ((dirtyFlags & 0x38L) != 0) {


                        if (viewModel != null) {
                            // read viewModel.fangKe
                            fangKeViewModelFangKe = viewModel.getFangKe();
                        }
                        // Same re-registration for slot 3, so changes to the current fangKe field
                        // reach onFangKeChanged.
                        updateRegistration(3, fangKeViewModelFangKe);


                        if (fangKeViewModelFangKe != null) {
                            // read viewModel.fangKe.get()
                            fangKeViewModelFangKeGet = fangKeViewModelFangKe.get();
                        }
                }
        }
        // Click commands and the toolbar's view model are rebound only for 0x10 or 0x20. A field
        // change on its own leaves them as they were.
        if ((dirtyFlags & 0x30L) != 0) {
            TextBinding.bindClick(this.fangKeLayout, fangKeActionViewModelFangKeAct, false);
            TextBinding.bindClick(this.fangWenLayout, fangWenActionViewModelFangKeAct, false);
            TextBinding.bindClick(this.shareLayout, shareActionViewModelFangKeAct, false);
                        // The toolbar gets the view model here, before executeBindingsOn at the
                        // end runs the toolbar's own pass.
                        layoutToolbar.setViewModel(viewModel);
            TextBinding.bindClick(this.hideShowLayout, hideShowActionViewModelFangKe, false);
            TextBinding.bindClick(this.tipsView, tipsActionViewModelFangKeAc, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Example: a centerType of 1 gives GONE, while 0, 2 or null gives VISIBLE.
            this.centerTypeLayout.setVisibility(centerTypeVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // TextViewBindingAdapter.setText compares the new text with the current one and skips
            // an unchanged value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fangWenText, fangWenViewModelFangWenGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fangKeText, fangKeViewModelFangKeGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fenXText, fenXViewModelFenXGet);
        }
        // Runs on every pass, so pending toolbar changes are flushed even when this binding had no
        // bits set.
        ViewDataBinding.executeBindingsOn(this.layoutToolbar);
    }
}
