/*
 * Binds the third home screen layout to a HomeV3ViewModel. The constructor maps the view tree into
 * 31 slots, passes 28 to the parent by position, keeps three more itself and marks everything
 * dirty. A new view model, or a change to its nickName field, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings takes the bits and attaches ten click commands when the view
 * model changed or everything was invalidated. It writes the nickname text whenever any of the
 * three bits is set.
 */
package com.selrovia.zhdd.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.command.BindingCommand;
import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.find.v3.HomeV3ViewModel;

import androidx.databinding.DataBindingComponent;

public class HomeViewV3BindingImpl extends HomeViewV3Binding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Assigns slots 11 through 30 by view id. Slots 0 to 10 are not in this table.
        sViewsWithIds.put(2131363471, 11);
        sViewsWithIds.put(2131361895, 12);
        sViewsWithIds.put(2131363909, 13);
        sViewsWithIds.put(2131363772, 14);
        sViewsWithIds.put(2131361964, 15);
        sViewsWithIds.put(2131363110, 16);
        sViewsWithIds.put(2131363031, 17);
        sViewsWithIds.put(2131363028, 18);
        sViewsWithIds.put(2131362405, 19);
        sViewsWithIds.put(2131362420, 20);
        sViewsWithIds.put(2131362412, 21);
        sViewsWithIds.put(2131363305, 22);
        sViewsWithIds.put(2131363311, 23);
        sViewsWithIds.put(2131363310, 24);
        sViewsWithIds.put(2131362229, 25);
        sViewsWithIds.put(2131362242, 26);
        sViewsWithIds.put(2131362238, 27);
        sViewsWithIds.put(2131363481, 28);
        sViewsWithIds.put(2131363483, 29);
        sViewsWithIds.put(2131363482, 30);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Shows viewModel.nickName and shares the user-info command with avatarImage.
     */
    public final android.widget.TextView nickNameView;
    /**
     * Taken from slot 4 and bound to the search command.
     */
    public final android.widget.ImageView avatarView;

    public HomeViewV3BindingImpl(DataBindingComponent bindingComponent, View root) {
        // 31 slots: the highest index read below is 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    public HomeViewV3BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field is watched, local id 0, which is the nickName registration. The
        // casts are positional and must match the parent constructor's parameter order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (com.youth.banner.Banner) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (com.zhdd.shape.layout.ShapeLinearLayout) bindings[6]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[17]
            , (com.minminaya.widget.GeneralRoundConstraintLayout) bindings[5]
            , (com.youth.banner.indicator.ParallelogramIndicator) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[24]
            , (android.widget.TextView) bindings[23]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (com.selrovia.zhdd.widget.UnreadCountTextView) bindings[13]
            );
        // Clears the tag on each captured view this class writes to, and on the root layout,
        // before the root tag is set.
        this.titleText.setTag(null);
        this.eventText.setTag(null);
        this.newsText.setTag(null);
        this.iconImage.setTag(null);
        this.avatarImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nickNameView = (android.widget.TextView) bindings[2];
        this.nickNameView.setTag(null);
        this.avatarView = (android.widget.ImageView) bindings[4];
        this.avatarView.setTag(null);
        this.shapeContainer.setTag(null);
        this.gotoImLayout.setTag(null);
        this.solutionHintText.setTag(null);
        setRootTag(root);
        // Replaces the field initializer's -1 with the invalidate-all bit, so the first pass runs
        // every branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with flag 2 (0x4), which lies inside both masks used
                // by executeBindings.
                this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the nickName field registered in executeBindings. Other ids report
                // no change.
                return onNickNameChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onNickNameChanged(androidx.databinding.ObservableField<java.lang.String> ObservableField, int fieldId) {
        // Only change id 0 sets flag 0 and returns true so the base class schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.find.v3.HomeV3ViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(HomeV3ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Flag 1 (0x2) makes the next pass re-read the commands and the nickname.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags in one locked step, so bits set during this pass trigger
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String viewModelNickNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNickName = null;
        // Read once, so the whole pass uses a single view model.
        com.selrovia.zhdd.module.find.v3.HomeV3ViewModel viewModel = this.mViewModel;
        BindingCommand viewModelCourserModuleAction = null;
        BindingCommand viewModelEventModuleAction = null;
        BindingCommand viewModelResourceModuleAction = null;
        BindingCommand viewModelGotoImAction = null;
        BindingCommand viewModelUserInfoAction = null;
        BindingCommand viewModelSearchAction = null;
        BindingCommand viewModelNewsMoreAction = null;
        BindingCommand viewModelSolutionModuleAction = null;
        BindingCommand viewModelNewsAction = null;

        // A nickName change alone (0x1) fails the inner 0x6 test. Only the text is refreshed, and
        // the commands are neither re-read nor rebound.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.gotoImAction
                    viewModelGotoImAction = viewModel.getGotoImAction();
                    // read viewModel.newsMoreAction
                    viewModelNewsMoreAction = viewModel.getNewsMoreAction();
                    // read viewModel.searchAction
                    viewModelSearchAction = viewModel.getSearchAction();
                    // read viewModel.userInfoAction
                    viewModelUserInfoAction = viewModel.getUserInfoAction();
                    // read viewModel.courserModuleAction
                    viewModelCourserModuleAction = viewModel.getCourserModuleAction();
                    // read viewModel.newsAction
                    viewModelNewsAction = viewModel.getNewsAction();
                    // read viewModel.solutionModuleAction
                    viewModelSolutionModuleAction = viewModel.getSolutionModuleAction();
                    // read viewModel.resourceModuleAction
                    viewModelResourceModuleAction = viewModel.getResourceModuleAction();
                    // read viewModel.eventModuleAction
                    viewModelEventModuleAction = viewModel.getEventModuleAction();
                }
            }

                if (viewModel != null) {
                    // read viewModel.nickName
                    viewModelNickName = viewModel.getNickName();
                }
                // Listens to the field under local id 0, replacing any earlier registration, so a
                // later set reaches onNickNameChanged.
                updateRegistration(0, viewModelNickName);


                // A null field, or a null view model, leaves the text local null.
                if (viewModelNickName != null) {
                    // read viewModel.nickName.get()
                    viewModelNickNameGet = viewModelNickName.get();
                }
        }
        // Ten bindings go to nine commands. The user-info command is attached to both avatarImage
        // and nickNameView, so tapping either runs it. Keeping this test the same as the read test
        // stops null locals from replacing handlers that are already attached.
        if ((dirtyFlags & 0x6L) != 0) {
            TextBinding.bindClick(this.titleText, viewModelCourserModuleAction, false);
            TextBinding.bindClick(this.eventText, viewModelEventModuleAction, false);
            TextBinding.bindClick(this.newsText, viewModelResourceModuleAction, false);
            TextBinding.bindClick(this.iconImage, viewModelGotoImAction, false);
            TextBinding.bindClick(this.avatarImage, viewModelUserInfoAction, false);
            TextBinding.bindClick(this.nickNameView, viewModelUserInfoAction, false);
            TextBinding.bindClick(this.avatarView, viewModelSearchAction, false);
            TextBinding.bindClick(this.shapeContainer, viewModelNewsMoreAction, false);
            TextBinding.bindClick(this.gotoImLayout, viewModelNewsAction, false);
            TextBinding.bindClick(this.solutionHintText, viewModelSolutionModuleAction, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: nickName holds a string, so that string is passed to nickNameView. A null
            // view model or field passes null instead.
            TextViewBindingAdapter.setText(this.nickNameView, viewModelNickNameGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.nickName
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
