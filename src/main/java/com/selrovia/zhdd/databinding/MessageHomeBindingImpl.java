/*
 * Binds a MessageHomeViewModel to the message home layout. mapBindings collects the views into an
 * index array, the constructor hands them to the base class, and executeBindings copies the
 * model's time, content and red-point flag into views and attaches three click commands. Setters
 * and field-change callbacks set bits in mDirtyFlags under the object lock, and executeBindings
 * takes and clears those bits, then updates only the views whose bits were set. An included
 * toolbar binding receives the same view model and is flushed at the end of every pass.
 */
package com.selrovia.zhdd.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.message.MessageHomeViewModel;
import com.minminaya.widget.GeneralRoundLinearLayout;

import androidx.databinding.DataBindingComponent;

import app.binding.command.BindingCommand;

public class MessageHomeBindingImpl extends MessageHomeBinding  {

    /**
     * Describes the single include: the view at array index 7 is built from the named layout,
     * inside the root at index 0.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 18 is the length of the array mapBindings returns, covering indexes 0 through 17 used by
        // the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {7},
            new int[] {2131558887});
        // Maps view ids to array slots for views that have an id but no binding expression. For
        // example, the first entry places its view in slot 8, which the constructor passes as
        // badgeIcon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131364000, 8);
        sViewsWithIds.put(2131364001, 9);
        sViewsWithIds.put(2131363627, 10);
        sViewsWithIds.put(2131363628, 11);
        sViewsWithIds.put(2131363626, 12);
        sViewsWithIds.put(2131363629, 13);
        sViewsWithIds.put(2131363063, 14);
        sViewsWithIds.put(2131363064, 15);
        sViewsWithIds.put(2131363065, 16);
        sViewsWithIds.put(2131363066, 17);
    }
    /**
     * Bit set of pending changes: 0x1 message time, 0x2 red-point flag, 0x4 message content, 0x8
     * view model, 0x10 full refresh. The starting -1 is replaced by 0x10 when the constructor
     * calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;
    public final ConstraintLayout systemMessageLayout;
    public final ConstraintLayout notificationLayout;
    public final ConstraintLayout viewerHistoryLayout;
    public final GeneralRoundLinearLayout redPointLayout;
    public final LayoutToolbarBinding layoutToolbar;

    public MessageHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree once and returns the views in an 18-slot array,
        // using sIncludes and sViewsWithIds to decide each view's slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    public MessageHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves observer slots 0, 1 and 2 for the three ObservableFields registered in
        // executeBindings.
        super(bindingComponent, root, 3
            , (ImageView) bindings[14]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[12]
            , (ImageView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (TextView) bindings[4]
            , (ImageView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            );
        // Registers the toolbar as a child, so rebind requests from the toolbar go through this
        // binding.
        this.layoutToolbar = (LayoutToolbarBinding) bindings[7];
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.systemMessageLayout = (ConstraintLayout) bindings[5];
        this.systemMessageLayout.setTag(null);
        this.notificationLayout = (ConstraintLayout) bindings[6];
        this.notificationLayout.setTag(null);
        this.viewerHistoryLayout = (ConstraintLayout) bindings[1];
        this.viewerHistoryLayout.setTag(null);
        this.redPointLayout = (GeneralRoundLinearLayout) bindings[3];
        this.redPointLayout.setTag(null);
        this.timeView.setTag(null);
        this.contentView.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view later.
        setRootTag(root);
        // Schedules the first pass, so every view is filled even before a view model is set, using
        // null and default values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning rather than OR-ing is enough: 0x10 is part of every mask tested in
        // executeBindings, so it alone forces every branch.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The toolbar keeps its own flags, so it must be invalidated separately.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed. With no bits set, the answer depends on the
            // toolbar.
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
        // Id 9 is the only id handled here. Any other id returns false, so the caller knows
        // nothing was set.
        if (9 == variableId) {
            setViewModel((MessageHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MessageHomeViewModel ViewModel) {
        // The field is assigned before bit 0x8 is marked, so the next pass reads the new model.
        // notifyPropertyChanged(9) tells this binding's observers, and requestRebind schedules the
        // pass.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is time, 1 is red point, 2 is
        // content. A slot without a case reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMessageTime((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelShowRedPoint((ObservableField<Boolean>) object, fieldId);
            case 2 :
                return onChangeModelMessageContent((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelMessageTime(ObservableField<String> ModelMessageTime, int fieldId) {
        // Only fieldId 0, which an ObservableField sends when its value is set, marks the bit.
        // Returning true asks the framework to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelShowRedPoint(ObservableField<Boolean> ModelShowRedPoint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelMessageContent(ObservableField<String> ModelMessageContent, int fieldId) {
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
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelMessageTimeGet = null;
        MessageHomeViewModel viewModel = this.viewModel;
        int bindingCommandIsEnableModelShowRedPointViewVisibleViewGoneViewModelnull = 0;
        String modelMessageContentGet = null;
        ObservableField<String> modelMessageTime = null;
        BindingCommand modelGotoViewerHistoryAction = null;
        BindingCommand modelGotoNotificationAction = null;
        ObservableField<Boolean> modelShowRedPointInt0GoneViewModelnull = null;
        boolean modelShowRedPointInt32 = false;
        ObservableField<String> modelMessageContent = null;
        BindingCommand modelGotoSystemMessageAction = null;

        // 0x1f covers all five bits. When none is set, every lookup is skipped and the locals keep
        // their null, false or 0 defaults.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 means full refresh, view model or message time. For example, only the time
            // changing (0x1) rereads the time, while 0x1 & 0x1c is zero so the content is not
            // read.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageTime
                        modelMessageTime = viewModel.getMessageTime();
                    }
                    // Registering even when the field is null drops the listener on whatever field
                    // slot 0 watched before, so a replaced view model stops driving this view.
                    updateRegistration(0, modelMessageTime);


                    if (modelMessageTime != null) {
                        // read viewModel.messageTime.get()
                        modelMessageTimeGet = modelMessageTime.get();
                    }
            }
            // The commands are not observable, so they are reread only on a new view model or a
            // full refresh.
            if ((dirtyFlags & 0x18L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.gotoViewerHistoryAction
                            modelGotoViewerHistoryAction = viewModel.getGotoViewerHistoryAction();
                            // read viewModel.gotoNotificationAction
                            modelGotoNotificationAction = viewModel.getGotoNotificationAction();
                            // read viewModel.gotoSystemMessageAction
                            modelGotoSystemMessageAction = viewModel.getGotoSystemMessageAction();
                        }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.getShowRedPoint()
                        modelShowRedPointInt0GoneViewModelnull = viewModel.getShowRedPoint();
                    }
                    updateRegistration(1, modelShowRedPointInt0GoneViewModelnull);


                    if (modelShowRedPointInt0GoneViewModelnull != null) {
                        // read viewModel.getShowRedPoint().get()
                        modelShowRedPointInt32 = safeUnbox(modelShowRedPointInt0GoneViewModelnull.get());
                    }

                if((dirtyFlags & 0x1aL) != 0) {
                    if(modelShowRedPointInt32) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read viewModel.getShowRedPoint().get() ? View.VISIBLE : View.GONE
                    bindingCommandIsEnableModelShowRedPointViewVisibleViewGoneViewModelnull = ((modelShowRedPointInt32) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageContent
                        modelMessageContent = viewModel.getMessageContent();
                    }
                    updateRegistration(2, modelMessageContent);


                    if (modelMessageContent != null) {
                        // read viewModel.messageContent.get()
                        modelMessageContentGet = modelMessageContent.get();
                    }
            }
        }
        // On a new model or full refresh, the toolbar receives the same view model and the three
        // layouts get their click commands.
        if ((dirtyFlags & 0x18L) != 0) {

            this.layoutToolbar.setViewModel(viewModel);
            TextBinding.bindClick(this.notificationLayout, modelGotoNotificationAction, false);
            TextBinding.bindClick(this.systemMessageLayout, modelGotoSystemMessageAction, false);
            TextBinding.bindClick(this.viewerHistoryLayout, modelGotoViewerHistoryAction, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.redPointLayout.setVisibility(bindingCommandIsEnableModelShowRedPointViewVisibleViewGoneViewModelnull);
        }
        // When the view model or its time field is absent, a null string is passed through to
        // setText.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.timeView, modelMessageTimeGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            TextViewBindingAdapter.setText(this.contentView, modelMessageContentGet);
        }
        // Runs the toolbar's own pending pass after its view model was set above, so it binds the
        // current model in this same pass.
        executeBindingsOn(layoutToolbar);
    }

}
