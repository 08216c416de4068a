/*
 * Keeps the event-creation form's views and an EventCreateViewModel in step in both directions.
 * Construction uses the two static tables to map the inflated view tree into view fields, then
 * calls invalidateAll to set the full-rebind bit. After that, setModel and the onFieldChange
 * handlers OR bits into the shared dirtyFlags under the object's lock. executeBindings takes and
 * clears that mask, reads each dirty model field, re-registers its slot, derives colours,
 * visibilities and strings, and writes only the views whose masks match. Five
 * InverseBindingListener fields carry typed text back into the model, and the included toolbar
 * binding gets the same model and is executed at the end of every pass.
 */
package com.selrovia.zhdd.databinding;

import androidx.databinding.DataBindingComponent;
import app.binding.image.ImageBinding;
import app.binding.text.TextBinding;
import androidx.appcompat.content.res.AppCompatResources;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.R;
import com.selrovia.zhdd.module.mine.event.create.EventCreateViewModel;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.command.BindingCommand;

/**
 * Binds an EventCreateViewModel's observable fields and actions to the event-creation form. Each
 * field owns one registration slot and one dirty bit, and executeBindings() recomputes only what the set bits
 * cover.
 */
public class EventCreateBindingImpl extends EventCreateBinding  {

    /**
     * Describes the single included layout, layout_toolbar, whose binding object is placed into
     * the bindings array by mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 39 is the length of the bindings array and must equal the count passed to
        // mapBindings in the first constructor, so valid indices run from 0 to 38.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        // The include sits inside the view at index 0, which becomes toolbarContainer, and its
        // binding lands at index 29, which the constructor hands to the superclass as the toolbar.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"}, 
            new int[] {29}, 
            new int[] {R.layout.layout_toolbar});
        // Views located by resource id rather than by binding tag get the fixed indices 30 to 38.
        // The constructor passes each of those nine indices to the superclass and clears no tag on
        // them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.eventIcon, 30);
        sViewsWithIds.put(R.id.eventNameLabel, 31);
        sViewsWithIds.put(R.id.eventPriceText, 32);
        sViewsWithIds.put(R.id.channelAddressText, 33);
        sViewsWithIds.put(R.id.addressDetailText, 34);
        sViewsWithIds.put(R.id.channelAddressDetailText, 35);
        sViewsWithIds.put(R.id.contentLabel, 36);
        sViewsWithIds.put(R.id.contentImage, 37);
        sViewsWithIds.put(R.id.tipsText, 38);
    }
    // views
    public final android.widget.LinearLayout toolbarContainer;
    /**
     * This layout receives chooseAvatarAction as its click handler whenever the model or
     * full-rebind bit is set.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootConstraint;
    /**
     * eventEndText both shows the end-time text and is clickable through eventEndTimeAction; its
     * colour depends on whether its text equals one fixed string resource.
     */
    public final android.widget.TextView eventEndText;
    public final android.widget.TextView eventSignEndText;
    public final android.widget.LinearLayout choosePriceLayout;
    public final android.widget.TextView eventPriceText;
    public final android.widget.LinearLayout addressLayout;
    public final android.widget.TextView addressText;
    public final android.widget.LinearLayout channelAddressLayout;
    public final android.widget.EditText addressDetailInput;
    public final android.widget.LinearLayout eventTypeDetailLayout;
    public final android.widget.EditText channelAddressInput;
    public final android.widget.ImageView postImage;
    public final android.widget.ImageView contentImage;
    public final android.widget.ImageView postBgImage;
    public final android.widget.TextView needVerifyText;
    public final android.widget.TextView commitButton;
    public final android.widget.TextView postPathHint;
    public final android.widget.EditText eventNameInput;
    public final android.widget.TextView eventTypeText;
    // Each bit marks one observable field; 0x10000 is the model, 0x20000 a full rebind
    public long dirtyFlags = -1L;
    // Inverse Binding Event Handlers
    public InverseBindingListener eventTipsContentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the current text of the view named editText and stores it in the model's
            // eventTipsContent. With a null model or a null field the typed text goes nowhere, and
            // the view keeps showing it.
            String text = TextViewBindingAdapter.getTextString(EventCreateBindingImpl.this.editText);
            EventCreateViewModel model = EventCreateBindingImpl.this.mViewModel;
            if (model != null) {
                ObservableField<String> eventTipsContent = model.getEventTipsContent();
                if (eventTipsContent != null) {
                    // Because executeBindings registered slot 12 on this same field, set leads to
                    // onFieldChange marking bit 0x1000. A later pass then hands the value back to
                    // editText through TextViewBindingAdapter.setText.
                    eventTipsContent.set(text);
                }
            }
        }
    };
    /**
     * Pairs the view named editText1 with the model's eventContent field. It skips the write
     * when the model or field is null.
     */
    public InverseBindingListener eventContentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The model's eventContent is also registered as slot 14, so a write from here marks
            // bit 0x4000 and is written back to editText1 under mask 0x34000.
            String text = TextViewBindingAdapter.getTextString(EventCreateBindingImpl.this.editText1);
            EventCreateViewModel model = EventCreateBindingImpl.this.mViewModel;
            if (model != null) {
                ObservableField<String> eventContent = model.getEventContent();
                if (eventContent != null) {
                    eventContent.set(text);
                }
            }
        }
    };
    /**
     * Carries addressDetailInput's text into the model's addressDetail. That field is registered
     * as slot 7 and written back to the same input under mask 0x30080. A null model or field drops
     * the text.
     */
    public InverseBindingListener addressDetailListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(EventCreateBindingImpl.this.addressDetailInput);
            EventCreateViewModel model = EventCreateBindingImpl.this.mViewModel;
            if (model != null) {
                ObservableField<String> addressDetail = model.getAddressDetail();
                if (addressDetail != null) {
                    addressDetail.set(text);
                }
            }
        }
    };
    /**
     * Carries channelAddressInput's text into the model's channelAddress. executeBindings observes
     * that field on slot 6 and writes it back to the same input under mask 0x30040.
     */
    public InverseBindingListener channelAddressListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(EventCreateBindingImpl.this.channelAddressInput);
            EventCreateViewModel model = EventCreateBindingImpl.this.mViewModel;
            if (model != null) {
                ObservableField<String> channelAddress = model.getChannelAddress();
                if (channelAddress != null) {
                    channelAddress.set(text);
                }
            }
        }
    };
    /**
     * Carries eventNameInput's text into the model's eventName, observed on slot 13 and written
     * back to eventNameInput under mask 0x32000.
     */
    public InverseBindingListener eventNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(EventCreateBindingImpl.this.eventNameInput);
            EventCreateViewModel model = EventCreateBindingImpl.this.mViewModel;
            if (model != null) {
                ObservableField<String> eventName = model.getEventName();
                if (eventName != null) {
                    eventName.set(text);
                }
            }
        }
    };

    /**
     * mapBindings walks the root and fills a 39-slot array from the binding tags and the two
     * static tables. The second constructor then takes each view out by its index.
     */
    public EventCreateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    public EventCreateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 16 must match the sixteen local field slots, 0 to 15, registered in executeBindings() and handled
        // in onFieldChange. Adding an observable field means raising it.
        super(bindingComponent, root, 16
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.EditText) bindings[25]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.EditText) bindings[20]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[36]
            , (com.selrovia.zhdd.databinding.LayoutToolbarBinding) bindings[29]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[26]
            );
        // setTag(null) removes the binding tags mapBindings used to find each bound view. This is
        // done for the fields the superclass assigned and for those assigned below.
        this.imageView.setTag(null);
        this.frameLayout.setTag(null);
        this.editText.setTag(null);
        this.layout2.setTag(null);
        this.editText1.setTag(null);
        // Index 0 is the container of the toolbar include, matching setIncludes(0, ...) in the
        // static block.
        this.toolbarContainer = (android.widget.LinearLayout) bindings[0];
        this.toolbarContainer.setTag(null);
        this.rootConstraint = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootConstraint.setTag(null);
        this.eventEndText = (android.widget.TextView) bindings[10];
        this.eventEndText.setTag(null);
        this.eventSignEndText = (android.widget.TextView) bindings[11];
        this.eventSignEndText.setTag(null);
        this.choosePriceLayout = (android.widget.LinearLayout) bindings[12];
        this.choosePriceLayout.setTag(null);
        this.eventPriceText = (android.widget.TextView) bindings[13];
        this.eventPriceText.setTag(null);
        this.addressLayout = (android.widget.LinearLayout) bindings[14];
        this.addressLayout.setTag(null);
        this.addressText = (android.widget.TextView) bindings[15];
        this.addressText.setTag(null);
        this.channelAddressLayout = (android.widget.LinearLayout) bindings[16];
        this.channelAddressLayout.setTag(null);
        this.addressDetailInput = (android.widget.EditText) bindings[17];
        this.addressDetailInput.setTag(null);
        this.eventTypeDetailLayout = (android.widget.LinearLayout) bindings[18];
        this.eventTypeDetailLayout.setTag(null);
        this.channelAddressInput = (android.widget.EditText) bindings[19];
        this.channelAddressInput.setTag(null);
        // postImage receives the poster path through ImageBinding.loadImageRes whenever bit 0x4,
        // the model bit or the full-rebind bit is set.
        this.postImage = (android.widget.ImageView) bindings[2];
        this.postImage.setTag(null);
        this.contentImage = (android.widget.ImageView) bindings[22];
        this.contentImage.setTag(null);
        this.postBgImage = (android.widget.ImageView) bindings[24];
        this.postBgImage.setTag(null);
        this.needVerifyText = (android.widget.TextView) bindings[27];
        this.needVerifyText.setTag(null);
        this.commitButton = (android.widget.TextView) bindings[28];
        this.commitButton.setTag(null);
        this.postPathHint = (android.widget.TextView) bindings[5];
        this.postPathHint.setTag(null);
        this.eventNameInput = (android.widget.EditText) bindings[6];
        this.eventNameInput.setTag(null);
        this.eventTypeText = (android.widget.TextView) bindings[8];
        this.eventTypeText.setTag(null);
        this.frameLayout1.setTag(null);
        this.textView6.setTag(null);
        // Registers the included toolbar as a child binding, so its rebind requests are routed
        // through this binding. executeBindingsOn at the end of executeBindings runs its pending
        // work.
        setContainedBinding(this.toolbar);
        this.textView8.setTag(null);
        this.layout3.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // The constructor ends by requesting a full rebind, so the first executeBindings() fills every view and
        // attaches the text listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every apply mask in executeBindings() includes 0x20000, so this one
                // bit refreshes every view and attaches the text listeners.
                this.dirtyFlags = 0x20000L;
        }
        // The included toolbar is marked for a full rebind as well before requestRebind() is called.
        toolbar.invalidateAll();
        // requestRebind schedules executeBindings rather than running it on this call, so several
        // invalidations before the pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including the toolbar bit 0x1. Only when this binding is clean
            // does the answer fall to the toolbar's own pending state.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // 9 is the variable id of the model
        if (9 == variableId) {
            // The cast throws ClassCastException if id 9 arrives with an object of another type. A
            // null variable is accepted and clears the model.
            setModel((EventCreateViewModel) variable);
            variableSet = true;
        } else {
            // Any other id changes nothing and returns false, so the caller can tell the variable
            // was not handled here.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * 0x10000 is part of every mask except the toolbar's, so a new model, or null, makes executeBindings()
     * re-read every field and action and re-register every slot.
     */
    public void setModel(EventCreateViewModel model) {
        // Only the flag update runs under the lock; the model reference itself is assigned before
        // it.
        this.mViewModel = model;
        synchronized(this) {
            this.dirtyFlags |= 0x10000L;
        }
        // Notifies listeners of this binding that variable 9 changed, then schedules a pass that
        // will see bit 0x10000.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot passed to updateRegistration in executeBindings(). Its handler sets bit 1
        // << slot, so case 9 sets 0x200, which executeBindings() tests as 0x30200. Slot, case and bit must be
        // renumbered together. An unknown slot returns false.
        switch (localFieldId) {
            // Slot 0 holds the included toolbar binding itself rather than an ObservableField, so
            // its handler takes a LayoutToolbarBinding.
            case 0 :
                return onToolbarChanged((com.selrovia.zhdd.databinding.LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onEventEndTextChanged((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onEventPostPathChanged((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onAddressChanged((ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onEventPostBgPathChanged((ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onEventContentPostPathChanged((ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChannelAddressChanged((ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onAddressDetailChanged((ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onEventPriceChanged((ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onNeedVerifyChanged((ObservableField<java.lang.Integer>) object, fieldId);
            case 10 :
                return onEventStartTextChanged((ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onEventTypeChanged((ObservableField<java.lang.Integer>) object, fieldId);
            case 12 :
                return onEventTipsContentChanged((ObservableField<java.lang.String>) object, fieldId);
            case 13 :
                return onEventNameChanged((ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onEventContentChanged((ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onEventSignEndTextChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(com.selrovia.zhdd.databinding.LayoutToolbarBinding toolbar, int fieldId) {
        // Field id 0 is the whole-object change that ObservableField.set and a binding's own
        // change report. Any other property id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            // Returning true tells the superclass a bit was set, so it requests a rebind. No apply
            // mask in executeBindings contains 0x1, so the toolbar is refreshed only by
            // executeBindingsOn at the end of the pass.
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 makes the next pass re-read eventEndText and recompute both its text and its colour.
     */
    public final boolean onEventEndTextChanged(ObservableField<java.lang.String> eventEndText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the poster image and the three views whose visibility follows whether the
     * poster path is empty.
     */
    public final boolean onEventPostPathChanged(ObservableField<java.lang.String> eventPostPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAddressChanged(ObservableField<java.lang.String> address, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEventPostBgPathChanged(ObservableField<java.lang.String> eventPostBgPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEventContentPostPathChanged(ObservableField<java.lang.String> eventContentPostPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChannelAddressChanged(ObservableField<java.lang.String> channelAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onAddressDetailChanged(ObservableField<java.lang.String> addressDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEventPriceChanged(ObservableField<java.lang.String> eventPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 makes the next pass re-read needVerify and rewrite needVerifyText through mask
     * 0x30200.
     */
    public final boolean onNeedVerifyChanged(ObservableField<java.lang.Integer> needVerify, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 refreshes textView6's text and colour, which are derived from eventStartText.
     */
    public final boolean onEventStartTextChanged(ObservableField<java.lang.String> eventStartText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 recomputes three layout visibilities and eventTypeText from one Integer value.
     */
    public final boolean onEventTypeChanged(ObservableField<java.lang.Integer> eventType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 pushes eventTipsContent back into editText, the view whose edits
     * eventTipsContentListener reports.
     */
    public final boolean onEventTipsContentChanged(ObservableField<java.lang.String> eventTipsContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEventNameChanged(ObservableField<java.lang.String> eventName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    public final boolean onEventContentChanged(ObservableField<java.lang.String> eventContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8000 refreshes eventSignEndText's text and colour under mask 0x38000.
     */
    public final boolean onEventSignEndTextChanged(ObservableField<java.lang.String> eventSignEndText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the mask under the same lock the handlers use means a bit set after
        // this point survives for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The model is read once for the whole pass. A null model still runs it: every field then
        // reads as null and every slot is registered with null, which drops the old observer.
        EventCreateViewModel model = this.mViewModel;
        String eventPostBgPathValue;
        BindingCommand eventEndTimeAction;
        String eventContentPostPathValue;
        String eventStartTextValue;
        BindingCommand chooseAvatarAction;
        BindingCommand chooseContentAction;
        BindingCommand chooseAddressAction;
        int eventTypeDetailVisibility;
        String eventEndTextValue;
        int eventStartTextColor;
        String eventNameValue;
        String eventSignEndTextValue;
        String addressValue;
        BindingCommand choosePriceAction;
        BindingCommand eventTypeAction;
        BindingCommand eventSignEndTimeAction;
        BindingCommand eventVerifyAction;
        BindingCommand eventCommitAction;
        String addressDetailValue;
        String needVerifyString;
        String eventTipsContentValue;
        int eventSignEndTextColor;
        BindingCommand choosePostBgAction;
        String eventPriceValue;
        String channelAddressValue;
        int eventEndTextColor;
        String eventContentValue;
        String eventTypeString;
        String eventPostPathValue;
        int postPlaceholderVisibility;
        BindingCommand eventStartTimeAction;
        int addressVisibility;

        // Mask 0x3fffe covers bits 0x2 through 0x20000, meaning every field bit plus the model and
        // full-rebind bits but not the toolbar bit 0x1. With only 0x1 set, every value takes the
        // defaults in the final else branch.
        if ((dirtyFlags & 0x3fffeL) != 0L) {
            // Mask 0x30002 joins the field bit 0x2 with the model bit 0x10000 and the full-rebind
            // bit 0x20000. For example, dirtyFlags 0x10000 after setModel gives 0x10000 here and
            // enters the branch.
            long eventEndTextDirty = dirtyFlags & 0x30002L;
            if (eventEndTextDirty != 0L) {
                ObservableField<String> eventEndText;
                if (model != null) {
                    eventEndText = model.getEventEndText();
                } else {
                    eventEndText = null;
                }
                // With a different field object than before, updateRegistration detaches the old
                // one from slot 1 and observes the new one. With null it only detaches.
                updateRegistration(1, eventEndText);
                if (eventEndText != null) {
                    eventEndTextValue = eventEndText.get();
                } else {
                    eventEndTextValue = null;
                }
                boolean isDefaultText;
                if (eventEndTextValue != null) {
                    // A value equal to one fixed string resource picks the first colour resource,
                    // and any other value the second. A null value counts as not equal and gets
                    // the second colour.
                    isDefaultText = eventEndTextValue.equals(this.eventEndText.getResources().getString(2131887025));
                } else {
                    isDefaultText = false;
                }
                if (eventEndTextDirty != 0L) {
                    dirtyFlags |= isDefaultText ? 0x8000000L : 0x4000000L;
                }
                if (isDefaultText) {
                    eventEndTextColor = ViewDataBinding.getColorFromResource(this.eventEndText, 2131099875);
                } else {
                    eventEndTextColor = ViewDataBinding.getColorFromResource(this.eventEndText, 2131100106);
                }
            } else {
                // These defaults are never written to a view, because the apply block for
                // eventEndText tests the same 0x30002 mask that failed here.
                eventEndTextValue = null;
                eventEndTextColor = 0;
            }
            long eventPostPathDirty = dirtyFlags & 0x30004L;
            if (eventPostPathDirty != 0L) {
                ObservableField<String> eventPostPath;
                if (model != null) {
                    eventPostPath = model.getEventPostPath();
                } else {
                    eventPostPath = null;
                }
                updateRegistration(2, eventPostPath);
                if (eventPostPath != null) {
                    eventPostPathValue = eventPostPath.get();
                } else {
                    eventPostPathValue = null;
                }
                // A null path counts as not empty. Only an empty string sets empty to true.
                boolean empty;
                if (eventPostPathValue != null) {
                    empty = eventPostPathValue.isEmpty();
                } else {
                    empty = false;
                }
                if (eventPostPathDirty != 0L) {
                    dirtyFlags |= empty ? 0x80000000L : 0x40000000L;
                }
                // 8 is View.GONE and 0 is View.VISIBLE. A non-empty or null path hides the
                // placeholders, while a path of "" shows them.
                if (!empty) {
                    postPlaceholderVisibility = 8;
                } else {
                    postPlaceholderVisibility = 0;
                }
            } else {
                eventPostPathValue = null;
                postPlaceholderVisibility = 0;
            }
            // Address is observed on slot 3. Its value goes only to addressText, with no derived
            // colour or visibility.
            if ((dirtyFlags & 0x30008L) != 0L) {
                ObservableField<String> address;
                if (model != null) {
                    address = model.getAddress();
                } else {
                    address = null;
                }
                updateRegistration(3, address);
                if (address != null) {
                    addressValue = address.get();
                } else {
                    addressValue = null;
                }
            } else {
                addressValue = null;
            }
            // The click actions are read only on a model or full-rebind bit with a non-null model.
            // A field bit alone leaves them null, but they are not written then, since their apply
            // block tests the same 0x30000.
            if ((dirtyFlags & 0x30000L) != 0L && model != null) {
                choosePriceAction = model.getChoosePriceAction();
                eventEndTimeAction = model.getEventEndTimeAction();
                eventTypeAction = model.getEventTypeAction();
                eventStartTimeAction = model.getEventStartTimeAction();
                eventSignEndTimeAction = model.getEventSignEndTimeAction();
                chooseAvatarAction = model.getChooseAvatarAction();
                eventVerifyAction = model.getEventVerifyAction();
                chooseContentAction = model.getChooseContentAction();
                choosePostBgAction = model.getChoosePostBgAction();
                eventCommitAction = model.getEventCommitAction();
                chooseAddressAction = model.getChooseAddressAction();
            } else {
                choosePriceAction = null;
                eventEndTimeAction = null;
                eventTypeAction = null;
                eventStartTimeAction = null;
                eventSignEndTimeAction = null;
                chooseAvatarAction = null;
                eventVerifyAction = null;
                chooseContentAction = null;
                choosePostBgAction = null;
                eventCommitAction = null;
                chooseAddressAction = null;
            }
            // The poster background path is observed on slot 4 and later passed to
            // loadImageDrawable for postBgImage.
            if ((dirtyFlags & 0x30010L) != 0L) {
                ObservableField<String> eventPostBgPath;
                if (model != null) {
                    eventPostBgPath = model.getEventPostBgPath();
                } else {
                    eventPostBgPath = null;
                }
                updateRegistration(4, eventPostBgPath);
                if (eventPostBgPath != null) {
                    eventPostBgPathValue = eventPostBgPath.get();
                } else {
                    eventPostBgPathValue = null;
                }
            } else {
                eventPostBgPathValue = null;
            }
            // The content image path is observed on slot 5 and later passed to loadImageDrawable
            // for contentImage.
            if ((dirtyFlags & 0x30020L) != 0L) {
                ObservableField<String> eventContentPostPath;
                if (model != null) {
                    eventContentPostPath = model.getEventContentPostPath();
                } else {
                    eventContentPostPath = null;
                }
                updateRegistration(5, eventContentPostPath);
                if (eventContentPostPath != null) {
                    eventContentPostPathValue = eventContentPostPath.get();
                } else {
                    eventContentPostPathValue = null;
                }
            } else {
                eventContentPostPathValue = null;
            }
            // Slot 6 observes the same channelAddress field that channelAddressListener writes to.
            if ((dirtyFlags & 0x30040L) != 0L) {
                ObservableField<String> channelAddress;
                if (model != null) {
                    channelAddress = model.getChannelAddress();
                } else {
                    channelAddress = null;
                }
                updateRegistration(6, channelAddress);
                if (channelAddress != null) {
                    channelAddressValue = channelAddress.get();
                } else {
                    channelAddressValue = null;
                }
            } else {
                channelAddressValue = null;
            }
            // Slot 7 observes the same addressDetail field that addressDetailListener writes to.
            if ((dirtyFlags & 0x30080L) != 0L) {
                ObservableField<String> addressDetail;
                if (model != null) {
                    addressDetail = model.getAddressDetail();
                } else {
                    addressDetail = null;
                }
                updateRegistration(7, addressDetail);
                if (addressDetail != null) {
                    addressDetailValue = addressDetail.get();
                } else {
                    addressDetailValue = null;
                }
            } else {
                addressDetailValue = null;
            }
            // The event price is observed on slot 8 and shown as plain text in eventPriceText.
            if ((dirtyFlags & 0x30100L) != 0L) {
                ObservableField<String> eventPrice;
                if (model != null) {
                    eventPrice = model.getEventPrice();
                } else {
                    eventPrice = null;
                }
                updateRegistration(8, eventPrice);
                if (eventPrice != null) {
                    eventPriceValue = eventPrice.get();
                } else {
                    eventPriceValue = null;
                }
            } else {
                eventPriceValue = null;
            }
            long needVerifyDirty = dirtyFlags & 0x30200L;
            if (needVerifyDirty != 0L) {
                ObservableField<Integer> needVerify;
                if (model != null) {
                    needVerify = model.getNeedVerify();
                } else {
                    needVerify = null;
                }
                updateRegistration(9, needVerify);
                // safeUnbox turns a null field or a null value into 0, so both take the noVerify
                // branch. For example, needVerify 1 selects the second string resource, and 0 or
                // null selects the first.
                boolean noVerify = ViewDataBinding.safeUnbox(needVerify != null ? needVerify.get() : null) == 0;
                if (needVerifyDirty != 0L) {
                    dirtyFlags |= noVerify ? 0x200000000L : 0x100000000L;
                }
                Resources resources;
                int stringId;
                if (noVerify) {
                    resources = this.needVerifyText.getResources();
                    stringId = 2131887609;
                } else {
                    resources = this.needVerifyText.getResources();
                    stringId = 2131887355;
                }
                needVerifyString = resources.getString(stringId);
            } else {
                needVerifyString = null;
            }
            long eventStartTextDirty = dirtyFlags & 0x30400L;
            if (eventStartTextDirty != 0L) {
                ObservableField<String> eventStartText;
                if (model != null) {
                    eventStartText = model.getEventStartText();
                } else {
                    eventStartText = null;
                }
                updateRegistration(10, eventStartText);
                if (eventStartText != null) {
                    eventStartTextValue = eventStartText.get();
                } else {
                    eventStartTextValue = null;
                }
                boolean isDefaultText;
                if (eventStartTextValue != null) {
                    isDefaultText = eventStartTextValue.equals(this.textView6.getResources().getString(2131887526));
                } else {
                    isDefaultText = false;
                }
                if (eventStartTextDirty != 0L) {
                    dirtyFlags |= isDefaultText ? 0x200000L : 0x100000L;
                }
                // The colour is chosen by the same rule as the end-time text but with its own
                // comparison string, and it is applied to textView6.
                eventStartTextColor = ViewDataBinding.getColorFromResource(this.textView6, isDefaultText ? 2131099875 : 2131100106);
            } else {
                eventStartTextValue = null;
                eventStartTextColor = 0;
            }
            long eventTypeDirty = dirtyFlags & 0x30800L;
            if (eventTypeDirty != 0L) {
                ObservableField<Integer> eventType;
                if (model != null) {
                    eventType = model.getEventType();
                } else {
                    eventType = null;
                }
                updateRegistration(11, eventType);
                // 0 or null makes typeZero true: both address layouts become visible (0), the
                // detail layout becomes GONE (8) and the first string resource is used. Any other
                // value, such as 2, flips all three visibilities and selects the second string.
                boolean typeZero = ViewDataBinding.safeUnbox(eventType != null ? eventType.get() : null) == 0;
                if (eventTypeDirty != 0L) {
                    if (typeZero) {
                        dirtyFlags = dirtyFlags | 0x80000L | 0x800000L | 0x2000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40000L | 0x400000L | 0x1000000L;
                    }
                }
                addressVisibility = typeZero ? 0 : 8;
                if (typeZero) {
                    eventTypeDetailVisibility = 8;
                } else {
                    eventTypeDetailVisibility = 0;
                }
                if (typeZero) {
                    eventTypeString = this.eventTypeText.getResources().getString(2131887369);
                } else {
                    eventTypeString = this.eventTypeText.getResources().getString(2131887371);
                }
            } else {
                eventTypeString = null;
                addressVisibility = 0;
                eventTypeDetailVisibility = 0;
            }
            // Slot 12 observes the same eventTipsContent field that eventTipsContentListener
            // writes to.
            if ((dirtyFlags & 0x31000L) != 0L) {
                ObservableField<String> eventTipsContent;
                if (model != null) {
                    eventTipsContent = model.getEventTipsContent();
                } else {
                    eventTipsContent = null;
                }
                updateRegistration(12, eventTipsContent);
                if (eventTipsContent != null) {
                    eventTipsContentValue = eventTipsContent.get();
                } else {
                    eventTipsContentValue = null;
                }
            } else {
                eventTipsContentValue = null;
            }
            // Slot 13 observes the same eventName field that eventNameListener writes to.
            if ((dirtyFlags & 0x32000L) != 0L) {
                ObservableField<String> eventName;
                if (model != null) {
                    eventName = model.getEventName();
                } else {
                    eventName = null;
                }
                updateRegistration(13, eventName);
                if (eventName != null) {
                    eventNameValue = eventName.get();
                } else {
                    eventNameValue = null;
                }
            } else {
                eventNameValue = null;
            }
            // Slot 14 observes the same eventContent field that eventContentListener writes to.
            if ((dirtyFlags & 0x34000L) != 0L) {
                ObservableField<String> eventContent;
                if (model != null) {
                    eventContent = model.getEventContent();
                } else {
                    eventContent = null;
                }
                updateRegistration(14, eventContent);
                if (eventContent != null) {
                    eventContentValue = eventContent.get();
                } else {
                    eventContentValue = null;
                }
            } else {
                eventContentValue = null;
            }
            long eventSignEndTextDirty = dirtyFlags & 0x38000L;
            if (eventSignEndTextDirty != 0L) {
                ObservableField<String> eventSignEndText;
                if (model != null) {
                    eventSignEndText = model.getEventSignEndText();
                } else {
                    eventSignEndText = null;
                }
                updateRegistration(15, eventSignEndText);
                if (eventSignEndText != null) {
                    eventSignEndTextValue = eventSignEndText.get();
                } else {
                    eventSignEndTextValue = null;
                }
                boolean isDefaultText;
                if (eventSignEndTextValue != null) {
                    // A null sign-up end text counts as not equal to the string resource, so it
                    // gets the second colour resource.
                    isDefaultText = eventSignEndTextValue.equals(this.eventSignEndText.getResources().getString(2131887498));
                } else {
                    isDefaultText = false;
                }
                if (eventSignEndTextDirty != 0L) {
                    dirtyFlags |= isDefaultText ? 0x20000000L : 0x10000000L;
                }
                eventSignEndTextColor = ViewDataBinding.getColorFromResource(this.eventSignEndText, isDefaultText ? 2131099875 : 2131100106);
            } else {
                eventSignEndTextColor = 0;
                eventSignEndTextValue = null;
            }
        } else {
            // Reached when only the toolbar bit or no bit is set. None of these defaults reaches a
            // view, because every apply block below needs a bit from the 0x3fffe range.
            eventCommitAction = null;
            choosePostBgAction = null;
            chooseAvatarAction = null;
            eventEndTimeAction = null;
            postPlaceholderVisibility = 0;
            eventPostPathValue = null;
            eventTypeAction = null;
            eventSignEndTimeAction = null;
            choosePriceAction = null;
            chooseAddressAction = null;
            chooseContentAction = null;
            eventStartTimeAction = null;
            eventStartTextColor = 0;
            eventStartTextValue = null;
            eventNameValue = null;
            needVerifyString = null;
            channelAddressValue = null;
            addressDetailValue = null;
            addressValue = null;
            eventTypeString = null;
            addressVisibility = 0;
            eventPriceValue = null;
            eventSignEndTextColor = 0;
            eventSignEndTextValue = null;
            eventEndTextColor = 0;
            eventEndTextValue = null;
            eventContentValue = null;
            eventTipsContentValue = null;
            eventVerifyAction = null;
            eventPostBgPathValue = null;
            eventContentPostPathValue = null;
            eventTypeDetailVisibility = 0;
        }
        // One mask drives four views. The path and a colour read from a colour resource go to
        // ImageBinding.loadImageRes, and the same visibility goes to three placeholder views.
        if ((dirtyFlags & 0x30004L) != 0L) {
            this.imageView.setVisibility(postPlaceholderVisibility);
            ImageBinding.loadImageRes(this.postImage, eventPostPathValue, ViewDataBinding.getColorFromResource(this.postImage, 2131099945));
            this.postPathHint.setVisibility(postPlaceholderVisibility);
            this.textView8.setVisibility(postPlaceholderVisibility);
        }
        // The click bindings and the toolbar's model share mask 0x30000. They refresh only on
        // setModel or a full rebind, and with a null model each view is given a null command.
        if ((dirtyFlags & 0x30000L) != 0L) {
            TextBinding.bindClick(this.frameLayout, chooseContentAction, false);
            TextBinding.bindClick(this.layout2, eventTypeAction, false);
            TextBinding.bindClick(this.rootConstraint, chooseAvatarAction, false);
            TextBinding.bindClick(this.eventEndText, eventEndTimeAction, false);
            TextBinding.bindClick(this.eventSignEndText, eventSignEndTimeAction, false);
            TextBinding.bindClick(this.choosePriceLayout, choosePriceAction, false);
            TextBinding.bindClick(this.addressLayout, chooseAddressAction, false);
            TextBinding.bindClick(this.commitButton, eventCommitAction, false);
            TextBinding.bindClick(this.frameLayout1, choosePostBgAction, false);
            TextBinding.bindClick(this.textView6, eventStartTimeAction, false);
            // The toolbar gets the same model, possibly null, before executeBindingsOn runs it at
            // the end of this pass, so it sees the change in the same pass.
            this.toolbar.setViewModel(model);
            TextBinding.bindClick(this.layout3, eventVerifyAction, false);
        }
        if ((dirtyFlags & 0x31000L) != 0L) {
            // Pushes eventTipsContent into the view named editText, the reverse direction of
            // eventTipsContentListener.
            TextViewBindingAdapter.setText(this.editText, eventTipsContentValue);
        }
        if ((dirtyFlags & 0x20000L) != 0L) {
            // Text listeners are attached only on a full rebind, meaning bit 0x20000, which invalidateAll()
            // sets when called from the constructor. A model change alone does not attach them.
            // They read mViewModel at the moment they fire, so a later setModel needs no re-attach.
            TextViewBindingAdapter.setTextWatcher(this.editText, null, null, null, eventTipsContentListener);
            TextViewBindingAdapter.setTextWatcher(this.editText1, null, null, null, eventContentListener);
            TextViewBindingAdapter.setTextWatcher(this.addressDetailInput, null, null, null, addressDetailListener);
            TextViewBindingAdapter.setTextWatcher(this.channelAddressInput, null, null, null, channelAddressListener);
            TextViewBindingAdapter.setTextWatcher(this.eventNameInput, null, null, null, eventNameListener);
        }
        if ((dirtyFlags & 0x34000L) != 0L) {
            // Writes eventContent into editText1, the view whose edits eventContentListener
            // reports.
            TextViewBindingAdapter.setText(this.editText1, eventContentValue);
        }
        if ((dirtyFlags & 0x30002L) != 0L) {
            TextViewBindingAdapter.setText(this.eventEndText, eventEndTextValue);
            // Text and colour are set together because the colour is derived from that same text.
            this.eventEndText.setTextColor(eventEndTextColor);
        }
        if ((dirtyFlags & 0x38000L) != 0L) {
            TextViewBindingAdapter.setText(this.eventSignEndText, eventSignEndTextValue);
            this.eventSignEndText.setTextColor(eventSignEndTextColor);
        }
        if ((dirtyFlags & 0x30100L) != 0L) {
            TextViewBindingAdapter.setText(this.eventPriceText, eventPriceValue);
        }
        if ((dirtyFlags & 0x30800L) != 0L) {
            // Both address layouts share one visibility, and the detail layout always takes the
            // opposite one.
            this.addressLayout.setVisibility(addressVisibility);
            this.channelAddressLayout.setVisibility(addressVisibility);
            this.eventTypeDetailLayout.setVisibility(eventTypeDetailVisibility);
            TextViewBindingAdapter.setText(this.eventTypeText, eventTypeString);
        }
        if ((dirtyFlags & 0x30008L) != 0L) {
            TextViewBindingAdapter.setText(this.addressText, addressValue);
        }
        if ((dirtyFlags & 0x30080L) != 0L) {
            // Writing here fires addressDetailInput's watcher, which reaches addressDetailListener
            // once the full rebind has attached it.
            TextViewBindingAdapter.setText(this.addressDetailInput, addressDetailValue);
        }
        if ((dirtyFlags & 0x30040L) != 0L) {
            TextViewBindingAdapter.setText(this.channelAddressInput, channelAddressValue);
        }
        if ((dirtyFlags & 0x30020L) != 0L) {
            // Both content and background images get the same drawable resource as the fallback
            // passed beside their path.
            ImageBinding.loadImageDrawable(this.contentImage, eventContentPostPathValue, AppCompatResources.getDrawable(this.contentImage.getContext(), 2131231186));
        }
        if ((dirtyFlags & 0x30010L) != 0L) {
            ImageBinding.loadImageDrawable(this.postBgImage, eventPostBgPathValue, AppCompatResources.getDrawable(this.postBgImage.getContext(), 2131231186));
        }
        if ((dirtyFlags & 0x30200L) != 0L) {
            // needVerifyText only ever shows one of two string resources chosen from the
            // needVerify Integer.
            TextViewBindingAdapter.setText(this.needVerifyText, needVerifyString);
        }
        if ((dirtyFlags & 0x32000L) != 0L) {
            TextViewBindingAdapter.setText(this.eventNameInput, eventNameValue);
        }
        if ((dirtyFlags & 0x30400L) != 0L) {
            TextViewBindingAdapter.setText(this.textView6, eventStartTextValue);
            this.textView6.setTextColor(eventStartTextColor);
        }
        // Runs on every pass, whatever bits were set, so pending work on the toolbar, including
        // its own 0x1 change, is carried out here.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
}
