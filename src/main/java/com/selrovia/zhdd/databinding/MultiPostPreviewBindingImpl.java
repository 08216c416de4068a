/*
 * Binds a MultiPostPreviewViewModel to the preview layout. It resolves the views from the inflated
 * tree, listens to four ObservableField values of the view model, and copies their values into
 * text views. It also wires the share click and the nested toolbar binding. Changes reach the
 * views in two steps: a setter or an observable callback ORs a bit into mDirtyFlags and asks for a
 * rebind, then executeBindings takes and clears the bits and updates only the views whose mask
 * matches. Bit 0x1 is the account info, 0x2 the current time, 0x4 the day of week, 0x8 the label
 * name, 0x10 the view model itself and 0x20 a full invalidation.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrovia.zhdd.model.vo.bean.AccountInfoBean;
import com.selrovia.zhdd.model.vo.bean.CompanyInfoBean;
import com.selrovia.zhdd.model.vo.bean.UserBean;
import com.selrovia.zhdd.module.mine.prew.MultiPostPreviewViewModel;
import com.selrovia.zhdd.sticker.StickerView;
import com.selrovia.zhdd.widget.GeneralRoundImageView;
import com.minminaya.widget.GeneralRoundLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import app.binding.command.BindingCommand;

import app.binding.text.TextBinding;

public class MultiPostPreviewBindingImpl extends MultiPostPreviewBinding {

    /**
     * Describes the one include in this layout: the layout_toolbar include found under slot 0 is
     * placed into slot 7 of a bindings array with 26 slots in total.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(
            0, new String[] {"layout_toolbar"}, new int[] {7}, new int[] {2131558887});
        // Maps view ids to bindings slots 8 to 25, for views that carry no binding expression and
        // are found only by id. Each id must match the one in the inflated layout, or its slot
        // stays empty.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363541, 8);
        sViewsWithIds.put(2131363439, 9);
        sViewsWithIds.put(2131363190, 10);
        sViewsWithIds.put(2131362140, 11);
        sViewsWithIds.put(2131363882, 12);
        sViewsWithIds.put(2131362911, 13);
        sViewsWithIds.put(2131363119, 14);
        sViewsWithIds.put(2131363969, 15);
        sViewsWithIds.put(2131363962, 16);
        sViewsWithIds.put(2131363965, 17);
        sViewsWithIds.put(2131363033, 18);
        sViewsWithIds.put(2131363041, 19);
        sViewsWithIds.put(2131363029, 20);
        sViewsWithIds.put(2131363927, 21);
        sViewsWithIds.put(2131363922, 22);
        sViewsWithIds.put(2131363236, 23);
        sViewsWithIds.put(2131363436, 24);
        sViewsWithIds.put(2131363233, 25);
    }
    // views
    public final LinearLayout layoutRoot;
    public final TextView textLabelName;
    public final TextView textNickname;
    /**
     * Child binding for the included toolbar. It is invalidated, checked for pending work and
     * executed together with this binding.
     */
    public final LayoutToolbarBinding toolbarBinding;

    /**
     * Inflation path: mapBindings walks the root view, fills a 26-slot array from the binding
     * tags, the include table and the id table, and hands that array to the array constructor.
     */
    public MultiPostPreviewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to its view type and passes it up. The local field count of 4 matches the
     * four observables registered under ids 0 to 3 in executeBindings. Slots 0 to 6 are the views
     * that receive bound values, so their binding tags are cleared with setTag(null) after lookup.
     * Slot 7 holds the toolbar binding, and the remaining slots come from sViewsWithIds.
     */
    public MultiPostPreviewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (LinearLayout) bindings[11]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[13]
            , (TextView) bindings[20]
            , (LinearLayout) bindings[18]
            , (TextView) bindings[19]
            , (GeneralRoundLinearLayout) bindings[14]
            , (ImageView) bindings[10]
            , (ImageView) bindings[25]
            , (FrameLayout) bindings[23]
            , (View) bindings[24]
            , (ConstraintLayout) bindings[9]
            , (StickerView) bindings[8]
            , (TextView) bindings[6]
            , (GeneralRoundLinearLayout) bindings[12]
            , (CircleImageView) bindings[22]
            , (LinearLayout) bindings[21]
            , (TextView) bindings[16]
            , (GeneralRoundImageView) bindings[17]
            , (LinearLayout) bindings[15]
            , (TextView) bindings[2]
            );
        this.textCompanyName.setTag(null);
        this.textCurrentTime.setTag(null);
        this.toolbarBinding = (LayoutToolbarBinding) bindings[7];
        // Marks the toolbar binding as contained in this one, so its rebind requests go through
        // this binding rather than being scheduled on their own.
        setContainedBinding(this.toolbarBinding);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.textLabelName = (TextView) bindings[4];
        this.textLabelName.setTag(null);
        this.textNickname = (TextView) bindings[5];
        this.textNickname.setTag(null);
        this.textShareButton.setTag(null);
        this.textDayOfWeek.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x20. Every mask in
        // executeBindings includes that bit, so the first pass refreshes all views.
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
            // Assigns rather than ORs, because bit 0x20 alone already forces every read and write
            // group. The toolbar is invalidated too, so its views refresh in the same pass.
            mDirtyFlags = 0x20L;
        }
        toolbarBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is account info, 1 current time,
        // 2 day of week and 3 label name. Any other id is ignored and returns false, which
        // requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onUserChanged((ObservableField<AccountInfoBean>) object, fieldId);
            case 1 :
                return onCurrentTimeChanged((ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onCurrentDayOfWeekChanged((ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onLabelNameChanged((ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onUserChanged(ObservableField<AccountInfoBean> viewModelUser, int fieldId) {
        // ObservableField reports fieldId 0 when its whole value is set, and that marks the
        // account bit 0x1. Any other fieldId is treated as irrelevant and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }
    public final boolean onCurrentTimeChanged(ObservableField<java.lang.String> viewModelCurrentTime, int fieldId) {
        // Same rule as onUserChanged, applied to the current time bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }
    public final boolean onCurrentDayOfWeekChanged(ObservableField<java.lang.String> viewModelCurrentDayOfWeek, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }
    public final boolean onLabelNameChanged(ObservableField<java.lang.String> viewModelLabelName, int fieldId) {
        // Same rule again, for the label name bit 0x8. The day-of-week handler above uses bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted. Any other id returns false, so the caller can tell the
        // variable does not belong to this layout.
        if (9 == variableId) {
            setViewModel((MultiPostPreviewViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x10, which every read group in executeBindings includes, so all four observable
     * registrations are redone against the new model. notifyPropertyChanged(9) then tells
     * listeners on this binding that the variable changed.
     */
    public void setViewModel(MultiPostPreviewViewModel ViewModel) {

        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // Snapshots the flags and clears them under the lock. A change that arrives while views
        // are being updated sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserCompanyShareName = null;
        java.lang.String viewModelUserUserNickname = null;
        BindingCommand postShareAction = null;
        java.lang.String viewModelCurrentTimeGet = null;
        ObservableField<java.lang.String> viewModelCurrentDayOfWeek = null;
        CompanyInfoBean viewModelUserCompany = null;
        java.lang.String viewModelLabelNameGet = null;
        ObservableField<AccountInfoBean> viewModelUser = null;
        MultiPostPreviewViewModel viewModel = mViewModel;
        UserBean viewModelUserUser = null;
        ObservableField<java.lang.String> viewModelCurrentTime = null;
        java.lang.String viewModelCurrentDayOfWeekGet = null;
        ObservableField<java.lang.String> viewModelLabelName = null;
        AccountInfoBean viewModelUserGet = null;
        java.lang.String viewModelUserCompanyShareNameGet = null;

        // 0x3f covers all six bits, and each inner block then reads only what its own mask needs.
        // Example: if only the current time changed, dirtyFlags is 0x2, so 0x32 matches but 0x31,
        // 0x34, 0x30 and 0x38 do not, and only textCurrentTime is set.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.user
                        viewModelUser = viewModel.getUser();
                    }
                    // Re-points slot 0 at the current user field. When the view model is null,
                    // null is passed and the old listener is dropped, so a replaced model stops
                    // driving these views.
                    updateRegistration(0, viewModelUser);


                    // Each step of viewModel.user.get().company.shareName and
                    // viewModel.user.get().user.nickname is null-checked. A missing model,
                    // account, user or company therefore leaves the text value null instead of
                    // throwing.
                    if (viewModelUser != null) {
                        // read viewModel.user.get()
                        viewModelUserGet = viewModelUser.get();
                    }


                    if (viewModelUserGet != null) {
                        // read viewModel.user.get().user
                        viewModelUserUser = viewModelUserGet.getUser();
                        // read viewModel.user.get().company
                        viewModelUserCompany = viewModelUserGet.getCompany();
                    }


                    if (viewModelUserUser != null) {
                        // read viewModel.user.get().user.nickname
                        viewModelUserUserNickname = viewModelUserUser.getNickname();
                    }
                    if (viewModelUserCompany != null) {
                        // read viewModel.user.get().company.shareName
                        viewModelUserCompanyShareName = viewModelUserCompany.getShareName();
                    }


                    // read viewModel.user.get().company.shareName
                    viewModelUserCompanyShareNameGet = viewModelUserCompanyShareName;
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentTime
                        viewModelCurrentTime = viewModel.getCurrentTime();
                    }
                    // Slot 1 now follows this field, so a later set on it reaches
                    // onCurrentTimeChanged.
                    updateRegistration(1, viewModelCurrentTime);


                    if (viewModelCurrentTime != null) {
                        // read viewModel.currentTime.get()
                        viewModelCurrentTimeGet = viewModelCurrentTime.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.currentDayOfWeek
                        viewModelCurrentDayOfWeek = viewModel.getCurrentDayOfWeek();
                    }
                    updateRegistration(2, viewModelCurrentDayOfWeek);


                    if (viewModelCurrentDayOfWeek != null) {
                        // read viewModel.currentDayOfWeek.get()
                        viewModelCurrentDayOfWeekGet = viewModelCurrentDayOfWeek.get();
                    }
            }
            // postShareAction is a plain value rather than an observable. It is re-read only when
            // the view model changes or everything is invalidated, which is mask 0x30.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.postShareAction
                        postShareAction = viewModel.getPostShareAction();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.labelName
                        viewModelLabelName = viewModel.getLabelName();
                    }
                    updateRegistration(3, viewModelLabelName);


                    if (viewModelLabelName != null) {
                        // read viewModel.labelName.get()
                        viewModelLabelNameGet = viewModelLabelName.get();
                    }
            }
        }
        // Each write group uses the same mask as its read group, so a view is set only when its
        // value was just computed in this pass.
        if ((dirtyFlags & 0x31L) != 0) {

            TextViewBindingAdapter.setText(this.textCompanyName, viewModelUserCompanyShareNameGet);
            TextViewBindingAdapter.setText(this.textNickname, viewModelUserUserNickname);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            TextViewBindingAdapter.setText(this.textCurrentTime, viewModelCurrentTimeGet);
        }
        // The toolbar gets the same view model, and the share button is handed postShareAction
        // through TextBinding.bindClick.
        if ((dirtyFlags & 0x30L) != 0) {

            this.toolbarBinding.setViewModel(viewModel);
            TextBinding.bindClick(this.textShareButton, postShareAction, false);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            TextViewBindingAdapter.setText(this.textLabelName, viewModelLabelNameGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            TextViewBindingAdapter.setText(this.textDayOfWeek, viewModelCurrentDayOfWeekGet);
        }
        // Runs the toolbar's pending bindings after its view model was set above, so it binds
        // against the current model in the same pass.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
