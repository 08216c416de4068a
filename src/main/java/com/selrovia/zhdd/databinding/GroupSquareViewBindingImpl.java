/*
 * Binds a group square list layout whose only data binding is an included toolbar. The toolbar
 * receives the GroupSquareViewModel. The constructor places the views by slot, registers the
 * toolbar as a contained binding and requests a rebind. Bit 0x1 marks a new model and 0x2 a full
 * refresh. executeBindings passes the model to the toolbar when either bit is set and always runs
 * the toolbar's own bindings afterwards.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selrovia.zhdd.R;
import com.selrovia.zhdd.module.group.square.GroupSquareViewModel;

public class GroupSquareViewBindingImpl extends GroupSquareViewBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.selrovia.zhdd.databinding.LayoutToolbarBinding mboundView1;

    static {
        // The table has five slots. Root slot 0 includes layout_toolbar, whose binding is stored
        // in slot 1 and later kept in mboundView1.
        sIncludes = new IncludedLayouts(5);
        sIncludes.setIncludes(0,
                new String[] {"layout_toolbar"},
                new int[] {1},
                new int[] {R.layout.layout_toolbar});
        // Slots 2 to 4 hold the state container, the refresh layout and the recycler view. The
        // recycler view is entered by numeric id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_container, 2);
        sViewsWithIds.put(R.id.refresh_layout, 3);
        sViewsWithIds.put(2131362593, 4);
    }

    public long mDirtyFlags = -1L;

    public GroupSquareViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The five-slot array matches the table above, with the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public GroupSquareViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched. Model changes arrive only through
        // setModel.
        super(bindingComponent, root, 0
                , (com.zy.multistatepage.MultiStateContainer) bindings[2]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
        );
        this.mboundView1 = (com.selrovia.zhdd.databinding.LayoutToolbarBinding) bindings[1];
        // The toolbar is registered as a contained binding. hasPendingBindings, invalidateAll and
        // executeBindings each also reach into it directly.
        setContainedBinding(this.mboundView1);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding has dirty bits, or otherwise if the toolbar binding
        // still has pending work.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 falls inside the 0x3 mask, so the next pass gives the toolbar the current model.
            // The toolbar is also fully invalidated.
            mDirtyFlags = 0x2L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 9 is the model. Any other id returns false.
        if (9 == variableId) {
            setModel((GroupSquareViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable GroupSquareViewModel Model) {
        // Bit 0x1 makes the next pass hand this model, even a null one, to the toolbar.
        // notifyPropertyChanged(9) tells any listeners on this binding that the model variable
        // changed.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared together, so a setModel during this pass schedules
        // another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrovia.zhdd.module.group.square.GroupSquareViewModel model = mModel;

        // Mask 0x3 covers a new model (0x1) and a full refresh (0x2). With neither bit set, only
        // the toolbar's own pending bindings run.
        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView1.setViewModel(model);
        }
        // batch finished
        executeBindingsOn(this.mboundView1);
    }
}
