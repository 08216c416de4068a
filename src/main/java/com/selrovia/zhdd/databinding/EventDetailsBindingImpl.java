/*
 * Binds the event details screen to its view model: texts and click commands come from the view
 * model, and the visibility of the address, the description and the live-room entry is derived
 * from the loaded event bean. Four ObservableFields of the view model are registered, so each
 * change sets its own dirty bit through onFieldChange, while setViewModel and invalidateAll set
 * broader bits. executeBindings snapshots the bits, reads only what they cover and writes only the
 * views that depend on them. The included toolbar is invalidated, checked and executed together
 * with this binding, and it receives the same view model.
 */
package com.selrovia.zhdd.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.model.vo.bean.EventBean;
import com.selrovia.zhdd.module.mine.event.detail.EventDetailsViewModel;
import com.zhdd.shape.layout.ShapeConstraintLayout;

import androidx.databinding.DataBindingComponent;

import app.binding.command.BindingCommand;

public class EventDetailsBindingImpl extends EventDetailsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The array has 17 slots: 0 is the root, 1 to 9 are views written by expressions, 10 is
        // the included toolbar, and 11 to 16 are views that only have ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // The toolbar include sits inside the root (index 0) and fills slot 10.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"},
            new int[] {10},
            new int[] {2131558887});
        sViewsWithIds = new SparseIntArray();
        // Id-only views fill slots 11 to 16, and the base constructor below picks them up by these
        // slot numbers.
        sViewsWithIds.put(2131363773, 11);
        sViewsWithIds.put(2131363435, 12);
        sViewsWithIds.put(2131362378, 13);
        sViewsWithIds.put(2131362379, 14);
        sViewsWithIds.put(2131362656, 15);
        sViewsWithIds.put(2131362393, 16);
    }
    public final LinearLayout mboundView0;
    /**
     * Bound views held only in this subclass, taken from slots 3 to 7.
     */
    public final TextView eventTimeView;
    public final TextView addressView;
    public final TextView priceView;
    public final TextView enterLiveRoomView;
    public final TextView activityDescriptionView;

    public EventDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public EventDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 local fields are the toolbar (0) and the four observable view model fields (1 to
        // 4).
        super(bindingComponent, root, 5
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[1]
            , (ImageView) bindings[15]
            , (ShapeConstraintLayout) bindings[12]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[2]
            , (LayoutToolbarBinding) bindings[10]
            , (ImageView) bindings[11]
            );
        // Each view written by an expression has its tag cleared once captured.
        this.activityNameView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.eventTimeView = (TextView) bindings[3];
        this.eventTimeView.setTag(null);
        this.addressView = (TextView) bindings[4];
        this.addressView.setTag(null);
        this.priceView = (TextView) bindings[5];
        this.priceView.setTag(null);
        this.enterLiveRoomView = (TextView) bindings[6];
        this.enterLiveRoomView.setTag(null);
        this.activityDescriptionView = (TextView) bindings[7];
        this.activityDescriptionView.setTag(null);
        this.shareView.setTag(null);
        this.signView.setTag(null);
        this.signNumView.setTag(null);
        // Links the included toolbar to this binding as its parent.
        setContainedBinding(toobar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the invalidate-all bit, and masks such as 0x7e, 0x60 and 0x68 all
                // include it, so a full invalidation reruns every read and write block in
                // executeBindings.
                mDirtyFlags = 0x40L;
        }
        // The toolbar is invalidated too, so a full refresh also rebinds its views.
        toobar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar binding counts as pending here even when this binding's own flags are
        // clear.
        if (toobar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((EventDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(EventDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 marks a new view model; every read block in executeBindings tests a mask
            // containing it, so all observables are fetched again and registered against the new
            // instance.
            mDirtyFlags |= 0x20L;
        }
        // Listeners on this binding hear that variable 9 changed before the rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 1 to 4 match the slots passed to updateRegistration in m. Id 0 is the toolbar.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeSiginNum((ObservableField) object, fieldId);
            case 2 :
                return onChangeEventTime((ObservableField) object, fieldId);
            case 3 :
                return onChangeEventData((ObservableField) object, fieldId);
            case 4 :
                return onChangePriceInfo((ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Toolbar changes set 0x1, but no mask in executeBindings contains that bit (0x7e leaves it
     * out), so it only keeps hasPendingBindings true until the next pass.
     */
    public final boolean onChangeToolbar(LayoutToolbarBinding Toobar, int fieldId) {
        // Only fieldId 0 counts; any other id returns false, which tells the caller that no rebind
        // is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each observable handler maps its field to one bit: siginNum 0x2, eventTime 0x4, eventData
     * 0x8, priceInfo 0x10.
     */
    public final boolean onChangeSiginNum(ObservableField<String> SiginNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEventTime(ObservableField<String> EventTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEventData(ObservableField<EventBean> EventData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangePriceInfo(ObservableField<String> PriceInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These null, false and 0 defaults remain whenever the view model, an observable or the
        // event bean is null, and the write blocks below push them to the views as they are.
        String eventDataActivityDescription = null;
        String eventDataActivityName = null;
        String eventDataChannelId = null;
        boolean eventDataChannelIdEmpty = false;
        String viewModelSiginNumGet = null;
        EventBean eventDataGet = null;
        int eventDataChannelIdEmptyViewGONEViewVISIBLE = 0;
        int viewModelEventDatatypeViewVISIBLEViewGONE = 0;
        boolean eventDataActivityDescriptionEmpty = false;
        BindingCommand viewModelAddressAction = null;
        String eventDataAddressDetails = null;
        String viewModelPriceInfoGet = null;
        int eventDataActivityDescriptionEmptyViewGONEViewVISIBLE = 0;
        BindingCommand viewModelEventShareAction = null;
        String viewModelEventTimeGet = null;
        boolean viewModelEventDatatypeOne = false;
        boolean viewModelEventDatatypeZero = false;
        int enterLiveRoomViewVisibility = 0;
        BindingCommand viewModelEnterLiveRoomAction = null;
        BindingCommand viewModelEventSignAction = null;
        ObservableField<String> viewModelSiginNum = null;
        int viewModelEventDatatype = 0;
        ObservableField<EventBean> viewModelEventData = null;
        EventDetailsViewModel viewModel = mViewModel;
        BindingCommand viewModelEventPriceAction = null;
        ObservableField<String> viewModelEventTime = null;
        ObservableField<String> viewModelPriceInfo = null;

        // 0x7e is every tracked bit except the toolbar's 0x1, so a toolbar-only change skips all
        // reads.
        if ((dirtyFlags & 0x7eL) != 0) {


            // Click commands are read only for a new view model or a full invalidation, since they
            // are not registered as observables.
            if ((dirtyFlags & 0x60L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eventShareAction
                        viewModelEventShareAction = viewModel.getEventShareAction();
                        // read viewModel.addressAction
                        viewModelAddressAction = viewModel.getAddressAction();
                        // read viewModel.eventSignAction
                        viewModelEventSignAction = viewModel.getEventSignAction();
                        // read viewModel.eventPriceAction
                        viewModelEventPriceAction = viewModel.getEventPriceAction();
                        // read viewModel.enterLiveRoomAction
                        viewModelEnterLiveRoomAction = viewModel.getEnterLiveRoomAction();
                    }
            }
            // 0x62 is siginNum changed (0x2) or a new view model or invalidation (0x60).
            if ((dirtyFlags & 0x62L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.siginNum
                        viewModelSiginNum = viewModel.getSiginNum();
                    }
                    // Registration at local slot 1 runs even when the observable is null, so it
                    // always follows what the current view model returns; later changes come back
                    // through onFieldChange with local id 1.
                    updateRegistration(1, viewModelSiginNum);


                    if (viewModelSiginNum != null) {
                        // read viewModel.siginNum.get()
                        viewModelSiginNumGet = viewModelSiginNum.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eventTime
                        viewModelEventTime = viewModel.getEventTime();
                    }
                    updateRegistration(2, viewModelEventTime);


                    if (viewModelEventTime != null) {
                        // read viewModel.eventTime.get()
                        viewModelEventTimeGet = viewModelEventTime.get();
                    }
            }
            // Reads the event bean once and derives every visibility choice from it. For example,
            // with no event loaded, eventDataGet is null and type stays 0, so the address is
            // VISIBLE, the description is VISIBLE with null text, and the live-room entry is GONE.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.eventData
                        viewModelEventData = viewModel.getEventData();
                    }
                    updateRegistration(3, viewModelEventData);


                    if (viewModelEventData != null) {
                        // read viewModel.eventData.get()
                        eventDataGet = viewModelEventData.get();
                    }


                    if (eventDataGet != null) {
                        // read eventData.activityDescription
                        eventDataActivityDescription = eventDataGet.getActivityDescription();
                        // read eventData.activityName
                        eventDataActivityName = eventDataGet.getActivityName();
                        // read eventData.addressDetails
                        eventDataAddressDetails = eventDataGet.getAddressDetails();
                        // read eventData.type
                        viewModelEventDatatype = eventDataGet.getType();
                    }


                    // A null description counts as not empty, so its view stays VISIBLE with no
                    // text; only an empty string hides it.
                    if (eventDataActivityDescription != null) {
                        // read eventData.activityDescription.empty
                        eventDataActivityDescriptionEmpty = eventDataActivityDescription.isEmpty();
                    }
                // Bits 0x80 to 0x4000 are added only to the local copy to record which side of
                // each condition was taken, and of these only 0x400 is tested later.
                if((dirtyFlags & 0x68L) != 0) {
                    if(eventDataActivityDescriptionEmpty) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read eventData.type == 1
                viewModelEventDatatypeOne = viewModelEventDatatype == 1;
                // read eventData.type == 0
                viewModelEventDatatypeZero = viewModelEventDatatype == 0;
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelEventDatatypeOne) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x68L) != 0) {
                    if(viewModelEventDatatypeZero) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                // read eventData.activityDescription.empty ? View.GONE : View.VISIBLE
                eventDataActivityDescriptionEmptyViewGONEViewVISIBLE = ((eventDataActivityDescriptionEmpty) ? (View.GONE) : (View.VISIBLE));
                // read eventData.type == 0 ? View.VISIBLE : View.GONE
                viewModelEventDatatypeViewVISIBLEViewGONE = ((viewModelEventDatatypeZero) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.priceInfo
                        viewModelPriceInfo = viewModel.getPriceInfo();
                    }
                    updateRegistration(4, viewModelPriceInfo);


                    if (viewModelPriceInfo != null) {
                        // read viewModel.priceInfo.get()
                        viewModelPriceInfoGet = viewModelPriceInfo.get();
                    }
            }
        }
        // The channel id is read only when type is 1 (bit 0x400), because the live-room visibility
        // uses it only in that case.
        if ((dirtyFlags & 0x400L) != 0) {

                if (eventDataGet != null) {
                    // read eventData.channelId
                    eventDataChannelId = eventDataGet.getChannelId();
                }


                // A null channel id counts as not empty: a type 1 event with a null channel id
                // shows the live-room entry, while an empty string hides it.
                if (eventDataChannelId != null) {
                    // read eventData.channelId.empty
                    eventDataChannelIdEmpty = eventDataChannelId.isEmpty();
                }
            if((dirtyFlags & 0x400L) != 0) {
                if(eventDataChannelIdEmpty) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // read eventData.channelId.empty ? View.GONE : View.VISIBLE
            eventDataChannelIdEmptyViewGONEViewVISIBLE = ((eventDataChannelIdEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        // Every view driven by the event bean is written together under mask 0x68.
        if ((dirtyFlags & 0x68L) != 0) {
            // the live room entry is only shown for type 1 events that have a channel id
            enterLiveRoomViewVisibility = ((viewModelEventDatatypeOne) ? (eventDataChannelIdEmptyViewGONEViewVISIBLE) : (View.GONE));
            TextViewBindingAdapter.setText(this.activityNameView, eventDataActivityName);
            TextViewBindingAdapter.setText(this.addressView, eventDataAddressDetails);
            this.addressView.setVisibility(viewModelEventDatatypeViewVISIBLEViewGONE);
            this.enterLiveRoomView.setVisibility(enterLiveRoomViewVisibility);
            TextViewBindingAdapter.setText(this.activityDescriptionView, eventDataActivityDescription);
            this.activityDescriptionView.setVisibility(eventDataActivityDescriptionEmptyViewGONEViewVISIBLE);
        }
        // Event time text follows its own bit 0x4 or the 0x60 bits.
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.eventTimeView, viewModelEventTimeGet);
        }
        // Click bindings are refreshed only on 0x60; when viewModel is null, null commands are
        // passed.
        if ((dirtyFlags & 0x60L) != 0) {

                TextBinding.bindClick(this.addressView, viewModelAddressAction, false);
                TextBinding.bindClick(this.priceView, viewModelEventPriceAction, false);
                TextBinding.bindClick(this.enterLiveRoomView, viewModelEnterLiveRoomAction, false);
                TextBinding.bindClick(this.shareView, viewModelEventShareAction, false);
                TextBinding.bindClick(this.signView, viewModelEventSignAction, false);
                // The toolbar gets the same view model object before its own pass runs below.
                this.toobar.setViewModel(viewModel);
        }
        // Price text follows its own bit 0x10 or the 0x60 bits.
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.priceView, viewModelPriceInfoGet);
        }
        // Sign count text follows its own bit 0x2 or the 0x60 bits.
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.signNumView, viewModelSiginNumGet);
        }
        // The toolbar's pending bindings run last, after it has received the view model above.
        executeBindingsOn(toobar);
    }
    /**
     * Starts as all ones; the constructor's invalidateAll replaces it with 0x40.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
