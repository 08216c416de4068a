/*
 * Binds a visitor-detail screen to a VisitorDetailsViewModel: avatar, name and phone text, two
 * icons whose visibility is toggled, a click command, and an included toolbar binding that
 * receives the same view model. Each of the five observable fields read from the view model owns
 * one bit in mDirtyFlags, a replaced view model owns 0x20 and a full invalidation owns 0x40.
 * Change callbacks and setViewModel only set bits and request a rebind. executeBindings later
 * reads the bits, refetches the values whose masks match, re-registers listeners on the fields it
 * read, writes the views, and finally flushes the toolbar binding.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import app.binding.image.ImageBinding;
import app.binding.text.TextBinding;
import app.binding.command.BindingCommand;

import com.selrovia.zhdd.R;
import com.selrovia.zhdd.module.workbench.details.visitor.VisitorDetailsViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class VisitorDetailsBindingImpl extends VisitorDetailsBinding  {

    /**
     * Nine binding slots in all; slot 6 holds the toolbar layout included directly under the root
     * view, which is slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
    /**
     * Views reached only by id, with no binding expressions: the indicator goes to slot 7 and the
     * view with id phoneView to slot 8.
     */
    public static final SparseIntArray viewsWithIds;
    
    /**
     * Bits of work still to do: 0x1 showVip, 0x2 userPhone, 0x4 userName, 0x8 showPhone, 0x10
     * userAvatar, 0x20 view model replaced, 0x40 everything. It starts at -1 until the
     * constructor's invalidateAll narrows it to 0x40, and it is read and written only while
     * holding the lock on this.
     */
    public long mDirtyFlags = -1L;
    public final LayoutToolbarBinding toolbarBinding;
    public final LinearLayout rootLayout;
    public final ImageView firstImage;
    public final ImageView secondImage;

    static {
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{6}, new int[]{R.layout.layout_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.imageIndicatorView, 7);
        viewsWithIds.put(R.id.phoneView, 8);
    }

    public VisitorDetailsBindingImpl(DataBindingComponent bindingComponent, View view0) {
        // mapBindings walks the inflated tree once and fills a 9-element array by tag and by the
        // id table above; the next constructor unpacks that array.
        this(bindingComponent, view0, ViewDataBinding.mapBindings(bindingComponent, view0, 9, includedLayouts, viewsWithIds));
    }

    public VisitorDetailsBindingImpl(DataBindingComponent bindingComponent, View view0, Object[] bindings) {
        // The 5 is the number of observable slots, 0 to 4, that updateRegistration and
        // onFieldChange use in this class.
        super(bindingComponent, view0, 5
            , (MagicIndicator) bindings[7]
            , (ViewPager) bindings[8]
            , (CircleImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        toolbarBinding = (LayoutToolbarBinding) bindings[6];
        // Registers the toolbar as a child binding so that its rebind requests go through this
        // binding.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that the mapping step used to find this view.
        this.rootLayout.setTag(null);
        this.firstImage = (ImageView) bindings[3];
        this.firstImage.setTag(null);
        this.secondImage = (ImageView) bindings[4];
        this.secondImage.setTag(null);
        this.avatarView.setTag(null);
        this.nameView.setTag(null);
        this.dateView.setTag(null);
        setRootTag(view0);
        // Marks everything dirty so that the first pass binds every view, including the toolbar.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone is enough: every mask tested in
                // executeBindings includes 0x40.
                mDirtyFlags = 64L;
        }
        // The toolbar keeps its own dirty flags, so it has to be invalidated separately.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change callback by the slot number the field was registered under in
        // executeBindings; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeShowVip((ObservableField<Boolean>) object, fieldId);
            case 1 :
                return onChangeUserPhone((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeUserName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeShowPhone((ObservableField<Boolean>) object, fieldId);
            case 4 :
                return onChangeUserAvatar((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * This handler and the four like it mark their bit only for a whole-object change (BR._all),
     * which is what ObservableField.set reports. Returning true tells the base class to schedule a
     * rebind; any other fieldId is ignored.
     */
    public final boolean onChangeShowVip(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == com.selrovia.zhdd.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUserPhone(ObservableField<String> field, int fieldId) {
        if (fieldId == com.selrovia.zhdd.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUserName(ObservableField<String> field, int fieldId) {
        if (fieldId == com.selrovia.zhdd.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShowPhone(ObservableField<Boolean> field, int fieldId) {
        if (fieldId == com.selrovia.zhdd.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUserAvatar(ObservableField<String> field, int fieldId) {
        if (fieldId == com.selrovia.zhdd.BR._all) {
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
        synchronized(this) {
            // Copies and clears the flags under the lock. A change that arrives while the views
            // are being written therefore sets a fresh bit and triggers another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean showPhoneViewModelUnwrap = false;
        java.lang.Boolean showVipViewModelUnwrap = false;
        java.lang.String userPhoneViewModelGet = null;
        int viewModelShowPhoneViewVISIBLEViewModelShowPhoneViewGONE = 0;
        BindingCommand callServiceActionViewModelGet = null;
        int viewModelShowVipViewModelGONEViewModelShowVipViewVISIBLE = 0;
        ObservableField<java.lang.Boolean> showPhoneViewModel = null;
        ObservableField<java.lang.Boolean> showVipViewModel = null;
        ObservableField<java.lang.String> userPhoneViewModel = null;
        ObservableField<java.lang.String> userAvatarViewModel = null;
        ObservableField<java.lang.String> userNameViewModel = null;

        VisitorDetailsViewModel viewModel = this.mViewModel;
        java.lang.String userNameViewModelGet = null;
        java.lang.String userAvatarViewModelGet = null;

        // 0x7f covers every field bit, the view-model bit and the full-invalidation bit. For
        // example, a userName change alone leaves 0x4, so of the blocks below only the 0x64 one
        // runs, and only nameView is rewritten.
        if ((dirtyFlags & 0x7fL) != 0) {


                // Runs when showVip changed, the view model was replaced or everything is dirty.
                if ((dirtyFlags & 0x61L) != 0) {
                        if (mViewModel != null) {
                            // read viewModel.showVip
                            showVipViewModel = mViewModel.getShowVip();
                        }
                        // Moves the slot 0 listener to the field just read; when the view model or
                        // the field is null, the listener for that slot is dropped.
                        updateRegistration(0, showVipViewModel);


                        // A null view model, a null field and a null value all become false after
                        // safeUnbox below, so firstImage ends up GONE rather than VISIBLE.
                        if (showVipViewModel != null) {
                            // read viewModel.showVip.get()
                            showVipViewModelUnwrap = showVipViewModel.get();
                        }
                    // read ViewModel.showVip.get()
                    showVipViewModelUnwrap = ViewDataBinding.safeUnbox(showVipViewModelUnwrap);
                    if((dirtyFlags & 0x61L) != 0) {
                        if(showVipViewModelUnwrap) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                    // read ViewModel.showVip.get() ? View.VISIBLE : View.GONE
                    viewModelShowVipViewModelGONEViewModelShowVipViewVISIBLE = ((showVipViewModelUnwrap) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The call command is refetched only when the view model is replaced or everything
                // is dirty, because the command itself is not observed.
                if ((dirtyFlags & 0x60L) != 0) {


                        if (mViewModel != null) {
                            // read viewModel.callServiceAction
                            callServiceActionViewModelGet = mViewModel.getCallServiceAction();
                        }
                }
                // Runs when userPhone changed, the view model was replaced or everything is dirty;
                // the phone string becomes dateView's text further down.
                if ((dirtyFlags & 0x62L) != 0) {
                        if (mViewModel != null) {
                            // read viewModel.userPhone
                            userPhoneViewModel = mViewModel.getUserPhone();
                        }
                        updateRegistration(1, userPhoneViewModel);


                        if (userPhoneViewModel != null) {
                            // read viewModel.userPhone.get()
                            userPhoneViewModelGet = userPhoneViewModel.get();
                        }
                }
                if ((dirtyFlags & 0x64L) != 0) {
                        if (mViewModel != null) {
                            // read viewModel.userName
                            userNameViewModel = mViewModel.getUserName();
                        }
                        updateRegistration(2, userNameViewModel);


                        if (userNameViewModel != null) {
                            // read viewModel.userName.get()
                            userNameViewModelGet = userNameViewModel.get();
                        }
                }
                // showPhone controls the visibility of both secondImage and dateView; a null here
                // again unboxes to false, which gives GONE for both.
                if ((dirtyFlags & 0x68L) != 0) {
                        if (mViewModel != null) {
                            // read viewModel.showPhone
                            showPhoneViewModel = mViewModel.getShowPhone();
                        }
                        updateRegistration(3, showPhoneViewModel);


                        if (showPhoneViewModel != null) {
                            // read viewModel.showPhone.get()
                            showPhoneViewModelUnwrap = showPhoneViewModel.get();
                        }
                    // read ViewModel.showPhone.get()
                    showPhoneViewModelUnwrap = ViewDataBinding.safeUnbox(showPhoneViewModelUnwrap);
                    if((dirtyFlags & 0x68L) != 0) {
                        if(showPhoneViewModelUnwrap) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                    // read ViewModel.showPhone.get() ? View.VISIBLE : View.GONE
                    viewModelShowPhoneViewVISIBLEViewModelShowPhoneViewGONE = ((showPhoneViewModelUnwrap) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // The avatar string read here is handed to ImageBinding.loadImageRes for
                // avatarView further down.
                if ((dirtyFlags & 0x70L) != 0) {
                        if (mViewModel != null) {
                            // read viewModel.userAvatar
                            userAvatarViewModel = mViewModel.getUserAvatar();
                        }
                        updateRegistration(4, userAvatarViewModel);


                        if (userAvatarViewModel != null) {
                            // read viewModel.userAvatar.get()
                            userAvatarViewModelGet = userAvatarViewModel.get();
                        }
                }
        }

        // The views are written only for the masks that matched, using the values gathered above.
        // With a null view model the text setters receive null and the click command is null.
        if ((dirtyFlags & 0x60L) != 0) {
            this.toolbarBinding.setViewModel(mViewModel);
            // The call action is attached to secondImage, the icon whose visibility follows
            // showPhone.
            TextBinding.bindClick(this.secondImage, callServiceActionViewModelGet, false);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.firstImage.setVisibility(viewModelShowVipViewModelGONEViewModelShowVipViewVISIBLE);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.secondImage.setVisibility(viewModelShowPhoneViewVISIBLEViewModelShowPhoneViewGONE);
            this.dateView.setVisibility(viewModelShowPhoneViewVISIBLEViewModelShowPhoneViewGONE);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            ImageBinding.loadImageRes(this.avatarView, userAvatarViewModelGet, 0);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.nameView, userNameViewModelGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.dateView, userPhoneViewModelGet);
        }
        // Runs the toolbar's pending bindings after this layout's own, because the toolbar tracks
        // its flags separately.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    /**
     * Stores the view model before setting 0x20 so the next pass reads the new instance. Because
     * 0x20 is in every mask, all views and listeners are refreshed; notifyPropertyChanged(9) tells
     * observers of this binding that variable 9 changed.
     */
    public void setViewModel(VisitorDetailsViewModel viewModel) {
            this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((VisitorDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
