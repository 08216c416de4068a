/*
 * Binds the workbench screen. The constructor resolves 42 slots of the inflated layout, hands 38
 * id-mapped views to the base type and keeps four bound views: a LinearLayout root, an ImageView,
 * a round constraint layout and a TextView. The last three get the finish, data-center and
 * goto-resource commands from the view model. setViewModel sets dirty bit 0x1 and invalidateAll
 * sets 0x2. executeBindings takes and clears those bits and rebinds the three clicks when either
 * is set.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.minminaya.widget.GeneralRoundConstraintLayout;

import androidx.databinding.DataBindingComponent;

import app.binding.command.BindingCommand;

public class WorkbenchBindingImpl extends WorkbenchBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 4 to 41. Slots 0 to 3 have no id entry; they are the root and the three
        // views that executeBindings binds.
        sViewsWithIds.put(2131363748, 4);
        sViewsWithIds.put(2131363472, 5);
        sViewsWithIds.put(2131362848, 6);
        sViewsWithIds.put(2131363372, 7);
        sViewsWithIds.put(2131363062, 8);
        sViewsWithIds.put(2131362756, 9);
        sViewsWithIds.put(2131361962, 10);
        sViewsWithIds.put(2131361963, 11);
        sViewsWithIds.put(2131362994, 12);
        sViewsWithIds.put(2131362995, 13);
        sViewsWithIds.put(2131362057, 14);
        sViewsWithIds.put(2131362996, 15);
        sViewsWithIds.put(2131362997, 16);
        sViewsWithIds.put(2131362058, 17);
        sViewsWithIds.put(2131362998, 18);
        sViewsWithIds.put(2131362999, 19);
        sViewsWithIds.put(2131362059, 20);
        sViewsWithIds.put(2131362757, 21);
        sViewsWithIds.put(2131362836, 22);
        sViewsWithIds.put(2131362842, 23);
        sViewsWithIds.put(2131362843, 24);
        sViewsWithIds.put(2131363053, 25);
        sViewsWithIds.put(2131362045, 26);
        sViewsWithIds.put(2131362014, 27);
        sViewsWithIds.put(2131362019, 28);
        sViewsWithIds.put(2131362015, 29);
        sViewsWithIds.put(2131363370, 30);
        sViewsWithIds.put(2131362016, 31);
        sViewsWithIds.put(2131362018, 32);
        sViewsWithIds.put(2131362017, 33);
        sViewsWithIds.put(2131362405, 34);
        sViewsWithIds.put(2131362404, 35);
        sViewsWithIds.put(2131362426, 36);
        sViewsWithIds.put(2131363331, 37);
        sViewsWithIds.put(2131362807, 38);
        sViewsWithIds.put(2131362803, 39);
        sViewsWithIds.put(2131362802, 40);
        sViewsWithIds.put(2131362804, 41);
    }
    // views
    public final LinearLayout mboundView0;
    public final ImageView mboundView1;
    public final GeneralRoundConstraintLayout mboundView2;
    public final TextView mboundView3;

    public WorkbenchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 42 is one more than the highest slot used, 41, so every index read in the next
        // constructor exists.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }
    public WorkbenchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, so slot numbers jump around:
        // textView1 is slot 10, while the refresh layout and constraintLayout5 are slots 5 and 4.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (com.youth.banner.Banner) bindings[36]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (com.youth.banner.Banner) bindings[40]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (com.minminaya.widget.GeneralRoundLinearLayout) bindings[25]
            , (com.youth.banner.Banner) bindings[8]
            , (android.widget.ImageView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's tag is cleared here. setRootTag below then stores this binding as the
        // root's tag, which is how DataBindingUtil.getBinding finds it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.minminaya.widget.GeneralRoundConstraintLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Field initializers have run by now, so this replaces the all-ones start value of
        // mDirtyFlags with 0x2 and requests a rebind. The first executeBindings therefore binds
        // the clicks even before any view model is set, passing null commands.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a setViewModel during this pass sets 0x1 again
        // and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrovia.zhdd.module.workbench.WorkbenchViewModel viewModel = this.viewModel;
        BindingCommand viewModelFinishAction = null;
        BindingCommand viewModelDataCenterAction = null;
        BindingCommand viewModelGotoResourceAction = null;

        // 0x3 covers both the view-model bit and the invalidate bit. For example, flags of 0x2
        // after construction give 0x2 & 0x3 = 2, so the commands are read, or stay null when no
        // view model is set.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.gotoResourceAction
                    viewModelGotoResourceAction = viewModel.getGotoResourceAction();
                    // read viewModel.dataCenterAction
                    viewModelDataCenterAction = viewModel.getDataCenterAction();
                    // read viewModel.finishAction
                    viewModelFinishAction = viewModel.getFinishAction();
                }
        }
        // The three commands are applied together, so all three views are rebound whenever either
        // bit was set.
        if ((dirtyFlags & 0x3L) != 0) {

            TextBinding.bindClick(this.mboundView1, viewModelFinishAction, false);
            TextBinding.bindClick(this.mboundView2, viewModelDataCenterAction, false);
            TextBinding.bindClick(this.mboundView3, viewModelGotoResourceAction, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are checked, because there are no included layouts whose
        // bindings could be pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingInfo) {
        // Always false: the binding observes no fields, and the base receives a local field count
        // of 0.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 9 is the only variable id this layout accepts. Any other id returns false, so the caller
        // sees the variable is not used here.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.workbench.WorkbenchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.workbench.WorkbenchViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners with the same id that setVariable matches, then schedules a rebind
        // that picks up bit 0x1.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
}
