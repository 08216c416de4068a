/*
 * Binds a signed-code screen. The activity name from the view model's observable event data fills
 * a text view, the save-card-code command becomes a click handler on a round layout, and the view
 * model also goes to the included toolbar. The binding observes one field, so a change to the
 * event data alone sets bit 0x1 and refreshes only the text. Setters and the observer callback
 * raise bits under a lock on this. executeBindings takes and clears those bits, re-reads what they
 * require and ends with the toolbar's own bindings.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.command.BindingCommand;
import app.binding.text.TextBinding;

public class EventSignedCodeBindingImpl extends EventSignedCodeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: the root at 0, the tagged views at 1 and 2, the toolbar include at 3, and the
        // id-mapped views at 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {3},
            new int[] {2131558887});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363363, 4);
        sViewsWithIds.put(2131363233, 5);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView activityNameView;
    public final com.minminaya.widget.GeneralRoundLinearLayout saveCardCodeLayout;
    public final LayoutToolbarBinding layoutToolbar;

    /**
     * All bits are set so the first pass does everything; 0x1 is the event data, 0x2 the view
     * model and 0x4 a full invalidation.
     */
    public long mDirtyFlags = -1L;
    public EventSignedCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public EventSignedCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which updateRegistration later fills
        // with the event-data field.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[5]
            , (com.minminaya.widget.GeneralRoundLinearLayout) bindings[4]
            );
        this.layoutToolbar = (LayoutToolbarBinding) bindings[3];
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.activityNameView = (android.widget.TextView) bindings[1];
        this.activityNameView.setTag(null);
        this.saveCardCodeLayout = (com.minminaya.widget.GeneralRoundLinearLayout) bindings[2];
        this.saveCardCodeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-invalidation bit is kept, and it passes both the 0x6 and 0x7
                // masks.
                mDirtyFlags = 0x4L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.mine.event.publish.code.EventSignedCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.mine.event.publish.code.EventSignedCodeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // A new view model raises 0x2, which both masks include, so the command, the toolbar
            // and the text are all refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered field; any other slot returns false and triggers
                // nothing.
                return onEventDataChanged((androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.EventBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onEventDataChanged(androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.EventBean> EventData, int fieldId) {
        // Field id 0 is treated as a change to the whole object; only a true return makes the
        // library schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the same lock the setters use keeps bits raised during this pass for
            // the next one.
            mDirtyFlags = 0;
        }
        com.selrovia.zhdd.module.mine.event.publish.code.EventSignedCodeViewModel viewModel = this.viewModel;
        BindingCommand saveCardCodeAttrEduCommand = null;
        java.lang.String activityEventDataActivityName = null;
        androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.EventBean> eventData = null;
        com.selrovia.zhdd.model.vo.bean.EventBean eventDataEventBean = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if (viewModel != null) {
                    // read viewModel.eventData
                    eventData = viewModel.getEventData();
            }
            // Runs even when eventData is null, so replacing or clearing the view model moves the
            // listener off the old field.
            updateRegistration(0, eventData);


            // Each step checks for null, so a missing view model, field or bean leaves the name
            // null and the text view is then set to null.
            if (eventData != null) {
                    // read viewModel.eventData.get()
                    eventDataEventBean = eventData.get();
            }


            if (eventDataEventBean != null) {
                    // read viewModel.eventData.get().activityName
                    activityEventDataActivityName = eventDataEventBean.getActivityName();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // With no view model the command stays null, and the null view model is still passed
            // to the toolbar.
            if (viewModel != null) {
                // read viewModel.getSaveCardCodeAction()
                saveCardCodeAttrEduCommand = viewModel.getSaveCardCodeAction();
            }
            this.layoutToolbar.setViewModel(viewModel);
            TextBinding.bindClick(this.saveCardCodeLayout, saveCardCodeAttrEduCommand, false);
        }
        // Mask 0x7 adds the event-data bit that the block above leaves out. With flags 0x1, 0x1 &
        // 0x6 = 0 skips the command and the toolbar, while 0x1 & 0x7 = 1 still resets the text.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.activityNameView, activityEventDataActivityName);
        }
        // Runs the toolbar's pending work after its view model was set above.
        executeBindingsOn(layoutToolbar);
    }
    /* flag mapping
        flag 0 (0x1L): eventData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
