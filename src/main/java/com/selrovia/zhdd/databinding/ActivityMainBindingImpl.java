/*
 * Connects the main screen's layout to a MainActivity.EventListener so that each of nine buttons
 * forwards its click to its own listener method. The constructor casts the eleven views found by
 * mapBindings into the base class fields, clears their tags and marks everything dirty.
 * setEventlistener stores the listener, sets a dirty bit and asks for a rebind, and
 * executeBindings later reads and clears the bits and attaches click adapters. Nine small adapter
 * classes each hold the current listener and call one of its methods; they are created once and
 * reused on later passes. mDirtyFlags is shared by these methods and is read or written only
 * inside synchronized blocks.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.MainActivity;
import com.selrovia.zhdd.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views that have an ID but no binding expression get a fixed slot here: mapBindings puts
        // the view with ID iv at index 10 of the bindings array, which the constructor casts to
        // ImageView.
        sViewsWithIds.put(R.id.iv, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl6 mClickFirstListener;
    /**
     * Like mClickFirstListener above, each cached adapter stays null until the first
     * executeBindings that sees a non-null listener, and is then reused so later passes only swap
     * the listener it holds.
     */
    private OnClickListenerImpl4 mClickTwoListener;
    private OnClickListenerImpl7 mClickThreeListener;
    private OnClickListenerImpl1 mClickFourListener;
    private OnClickListenerImpl mClickFiveListener;
    private OnClickListenerImpl8 mClickSixListener;
    private OnClickListenerImpl2 mClickSevenListener;
    private OnClickListenerImpl5 mClickEightListener;
    private OnClickListenerImpl3 mClickNineListener;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots: index 0 is the root ConstraintLayout, 1 to 9 are the buttons and
        // 10 is the image view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which matches
        // onFieldChange always returning false; slots 1 to 9 become button through button8 in that
        // order.
        super(bindingComponent, root, 0
            , (Button) bindings[1]
            , (Button) bindings[2]
            , (Button) bindings[3]
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (Button) bindings[6]
            , (Button) bindings[7]
            , (Button) bindings[8]
            , (Button) bindings[9]
            , (ImageView) bindings[10]
            );
        // Clearing the tags that mapBindings used to locate these views leaves the view tags free
        // for other use.
        this.button.setTag(null);
        this.button1.setTag(null);
        this.button2.setTag(null);
        this.button3.setTag(null);
        this.button4.setTag(null);
        this.button5.setTag(null);
        this.button6.setTag(null);
        this.button7.setTag(null);
        this.button8.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the root view to this binding so the library can look the binding up from the view
        // later.
        setRootTag(root);
        // Marks everything dirty so the first pass runs; if no listener has been set by then,
        // every button gets a null click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1 in the mapping below; any nonzero value passes the 0x3L mask in
                // executeBindings, so a full invalidation re-attaches all nine listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between any invalidation or setter call and the next executeBindings, which
            // resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the same id that setEventlistener passes to notifyPropertyChanged; any other id
        // is ignored and reported as false so the caller can tell nothing was applied.
        if (1 == variableId) {
            setEventlistener((MainActivity.EventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventlistener(@Nullable MainActivity.EventListener Eventlistener) {
        // The listener is stored before the dirty bit is set, so a pass triggered by that bit
        // reads the new value.
        this.mEventlistener = Eventlistener;
        synchronized(this) {
            // OR instead of assignment keeps a pending full invalidation (0x2L) alongside the
            // listener bit, giving 0x3L.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever causes a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared together under the lock, so a setter that runs during
        // this pass sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainActivity.EventListener eventlistener = mEventlistener;
        OnClickListenerImpl6 clickEventlistenerClickFirstAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 clickEventlistenerClickFourAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 clickEventlistenerClickTwoAndroidViewViewOnClickListener = null;
        OnClickListenerImpl clickEventlistenerClickFiveAndroidViewViewOnClickListener = null;
        OnClickListenerImpl8 clickEventlistenerClickSixAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 clickEventlistenerClickSevenAndroidViewViewOnClickListener = null;
        OnClickListenerImpl7 clickEventlistenerClickThreeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl5 clickEventlistenerClickEightAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 clickEventlistenerClickNineAndroidViewViewOnClickListener = null;

        // The mask 0x3L covers both flag bits, so the adapters are refreshed after either a
        // listener change or a full invalidation.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null listener all nine locals stay null; for example
                // setEventlistener(null) sets 0x1L, passes the mask and leads to
                // setOnClickListener(null) on every button.
                if (eventlistener != null) {
                    // read eventlistener::clickFive
                    clickEventlistenerClickFiveAndroidViewViewOnClickListener = (((mClickFiveListener == null) ? (mClickFiveListener = new OnClickListenerImpl()) : mClickFiveListener).setValue(eventlistener));
                    // read eventlistener::clickFour
                    clickEventlistenerClickFourAndroidViewViewOnClickListener = (((mClickFourListener == null) ? (mClickFourListener = new OnClickListenerImpl1()) : mClickFourListener).setValue(eventlistener));
                    // read eventlistener::clickSeven
                    clickEventlistenerClickSevenAndroidViewViewOnClickListener = (((mClickSevenListener == null) ? (mClickSevenListener = new OnClickListenerImpl2()) : mClickSevenListener).setValue(eventlistener));
                    // read eventlistener::clickNine
                    clickEventlistenerClickNineAndroidViewViewOnClickListener = (((mClickNineListener == null) ? (mClickNineListener = new OnClickListenerImpl3()) : mClickNineListener).setValue(eventlistener));
                    // read eventlistener::clickTwo
                    clickEventlistenerClickTwoAndroidViewViewOnClickListener = (((mClickTwoListener == null) ? (mClickTwoListener = new OnClickListenerImpl4()) : mClickTwoListener).setValue(eventlistener));
                    // read eventlistener::clickEight
                    clickEventlistenerClickEightAndroidViewViewOnClickListener = (((mClickEightListener == null) ? (mClickEightListener = new OnClickListenerImpl5()) : mClickEightListener).setValue(eventlistener));
                    // read eventlistener::clickFirst
                    clickEventlistenerClickFirstAndroidViewViewOnClickListener = (((mClickFirstListener == null) ? (mClickFirstListener = new OnClickListenerImpl6()) : mClickFirstListener).setValue(eventlistener));
                    // read eventlistener::clickThree
                    clickEventlistenerClickThreeAndroidViewViewOnClickListener = (((mClickThreeListener == null) ? (mClickThreeListener = new OnClickListenerImpl7()) : mClickThreeListener).setValue(eventlistener));
                    // read eventlistener::clickSix
                    clickEventlistenerClickSixAndroidViewViewOnClickListener = (((mClickSixListener == null) ? (mClickSixListener = new OnClickListenerImpl8()) : mClickSixListener).setValue(eventlistener));
                }
        }
        // Same test as above, applying the results: button gets clickFirst, button1 clickTwo and
        // so on up to button8 with clickNine.
        if ((dirtyFlags & 0x3L) != 0) {

            this.button.setOnClickListener(clickEventlistenerClickFirstAndroidViewViewOnClickListener);
            this.button1.setOnClickListener(clickEventlistenerClickTwoAndroidViewViewOnClickListener);
            this.button2.setOnClickListener(clickEventlistenerClickThreeAndroidViewViewOnClickListener);
            this.button3.setOnClickListener(clickEventlistenerClickFourAndroidViewViewOnClickListener);
            this.button4.setOnClickListener(clickEventlistenerClickFiveAndroidViewViewOnClickListener);
            this.button5.setOnClickListener(clickEventlistenerClickSixAndroidViewViewOnClickListener);
            this.button6.setOnClickListener(clickEventlistenerClickSevenAndroidViewViewOnClickListener);
            this.button7.setOnClickListener(clickEventlistenerClickEightAndroidViewViewOnClickListener);
            this.button8.setOnClickListener(clickEventlistenerClickNineAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl6 implements View.OnClickListener{
        /**
         * The listener to forward to; replaced on every pass through setValue.
         */
        private MainActivity.EventListener value;
        /**
         * Returns null for a null listener so the button gets no click listener at all, rather
         * than an adapter whose onClick would call a method on null.
         */
        public OnClickListenerImpl6 setValue(MainActivity.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // The clicked view is passed through unchanged.
            this.value.clickFirst(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl6, forwarding to clickFive; executeBindings assigns it to
     * button4.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private MainActivity.EventListener value;
        public OnClickListenerImpl setValue(MainActivity.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.clickFive(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to clickFour; assigned to button3.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private MainActivity.EventListener value;
        public OnClickListenerImpl1 setValue(MainActivity.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.clickFour(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to clickEight; assigned to button7.
     */
    public static class OnClickListenerImpl5 implements View.OnClickListener{
        private MainActivity.EventListener value;
        public OnClickListenerImpl5 setValue(MainActivity.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.clickEight(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to clickThree; assigned to button2.
     */
    public static class OnClickListenerImpl7 implements View.OnClickListener{
        private MainActivity.EventListener value;
        public OnClickListenerImpl7 setValue(MainActivity.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.clickThree(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to clickSix; assigned to button5.
     */
    public static class OnClickListenerImpl8 implements View.OnClickListener{
        private MainActivity.EventListener value;
        public OnClickListenerImpl8 setValue(MainActivity.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.clickSix(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to clickSeven; assigned to button6.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private MainActivity.EventListener value;
        public OnClickListenerImpl2 setValue(MainActivity.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.clickSeven(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to clickNine; assigned to button8.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private MainActivity.EventListener value;
        public OnClickListenerImpl3 setValue(MainActivity.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.clickNine(arg0); 
        }
    }
    /**
     * Same pattern, forwarding to clickTwo; assigned to button1.
     */
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private MainActivity.EventListener value;
        public OnClickListenerImpl4 setValue(MainActivity.EventListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.clickTwo(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventlistener
        flag 1 (0x2L): null
    flag mapping end*/
}
