/*
 * Concrete binding for the audio course type screen that forwards its view model into the included
 * toolbar binding. The constructor resolves a twelve-slot array, with the root in slot 0, the
 * included toolbar binding in slot 1 and the id-mapped views in slots 2 to 11, then registers the
 * toolbar as a contained binding. Three dirty bits drive updates: 0x1 for a toolbar change, 0x2
 * for a new view model and 0x4 for a full invalidate. executeBindings consumes these bits and then
 * runs the toolbar's own pending bindings.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selrovia.zhdd.module.type.audio.AudioCourseTypeViewModel;
import com.zy.multistatepage.MultiStateContainer;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AudioCourseTypeAudioBindingImpl extends AudioCourseTypeAudioBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // Declares that the root at index 0 includes the toolbar layout named here, and that its
        // binding goes into slot 1 of the bindings array.
        sIncludes.setIncludes(
            0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{2131558887});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361930, 2);
        sViewsWithIds.put(2131361928, 3);
        sViewsWithIds.put(2131362037, 4);
        sViewsWithIds.put(2131361924, 5);
        sViewsWithIds.put(2131363270, 6);
        sViewsWithIds.put(2131362089, 7);
        sViewsWithIds.put(2131361934, 8);
        sViewsWithIds.put(2131363807, 9);
        sViewsWithIds.put(2131361929, 10);
        sViewsWithIds.put(2131361937, 11);
    }
    // views
    public final LinearLayout rootLayout;

    public AudioCourseTypeAudioBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public AudioCourseTypeAudioBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[5]
            , (EditText) bindings[3]
            , (MultiStateContainer) bindings[10]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[8]
            , (RecyclerView) bindings[11]
            , (TextView) bindings[4]
            , (ViewPager) bindings[7]
            , (MagicIndicator) bindings[6]
            , (LayoutToolbarBinding) bindings[1]
            , (TextView) bindings[9]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the toolbar as a contained binding, so its rebind requests go through this
        // binding.
        setContainedBinding(toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // A full invalidate also invalidates the included toolbar, so both layouts rebind
        // together.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work in the toolbar as well, because executeBindings here also runs the
        // toolbar's bindings.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((AudioCourseTypeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(LayoutToolbarBinding Toolbar, int fieldId) {
        // Only property id 0 from the toolbar sets bit 0x1; other ids return false and cause no
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(AudioCourseTypeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 9 changed, then asks for a rebind to apply
        // the new model.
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
        AudioCourseTypeViewModel viewModel = mViewModel;
        // 0x6 covers a new view model and a full invalidate. A toolbar-only change skips this
        // step: 0x1 & 0x6 gives 0, so the toolbar keeps its current model.
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarBinding.setViewModel(viewModel);
        }
        // Runs whatever the flags are, so the toolbar's own pending changes are applied in the
        // same pass.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
