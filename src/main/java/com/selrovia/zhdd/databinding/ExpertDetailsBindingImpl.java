/*
 * Binds an expert-details view model to its layout. It shows the expert's name in two text views,
 * hides the video area when the introduction video string is empty, and wires the back layout to a
 * finish command. The constructor maps 27 views and clears the tags on the five that are found by
 * tag. setViewModel (bit 0x2), a change to the watched expertInfo field (bit 0x1) and
 * invalidateAll (bit 0x4) each mark work in mDirtyFlags and request a rebind. executeBindings then
 * reads the view model and writes to the views. Only the finish click is skipped when just the
 * expert info changed.
 */
package com.selrovia.zhdd.databinding;

import app.binding.command.BindingCommand;
import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ExpertDetailsBindingImpl extends ExpertDetailsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indexes 1, 3 and 4 do not appear here. Those are the views passed as nameText, toolbarTitle
     * and videoLayout, which are found by tag along with the root at 0 and the finish layout at 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131361908, 5);
        sViewsWithIds.put(2131362433, 6);
        sViewsWithIds.put(2131362608, 7);
        sViewsWithIds.put(2131363926, 8);
        sViewsWithIds.put(2131363827, 9);
        sViewsWithIds.put(2131363354, 10);
        sViewsWithIds.put(2131362785, 11);
        sViewsWithIds.put(2131362102, 12);
        sViewsWithIds.put(2131362437, 13);
        sViewsWithIds.put(2131363749, 14);
        sViewsWithIds.put(2131361951, 15);
        sViewsWithIds.put(2131362438, 16);
        sViewsWithIds.put(2131362753, 17);
        sViewsWithIds.put(2131363549, 18);
        sViewsWithIds.put(2131362439, 19);
        sViewsWithIds.put(2131362208, 20);
        sViewsWithIds.put(2131362754, 21);
        sViewsWithIds.put(2131363964, 22);
        sViewsWithIds.put(2131362217, 23);
        sViewsWithIds.put(2131362154, 24);
        sViewsWithIds.put(2131361938, 25);
        sViewsWithIds.put(2131361936, 26);
    }
    // views
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.LinearLayout finishLayout;

    public ExpertDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 27 slots cover the indexes 0 to 26 used in the table and in the constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    public ExpertDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes follow ExpertDetailsBinding's parameter order rather than its field order.
        // For example, nameText takes slot 1, toolbarTitle slot 3 and videoLayout slot 4. One
        // observable slot is reserved, for expertInfo.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[26], (android.widget.TextView) bindings[25], (android.widget.ImageView) bindings[15], (android.widget.LinearLayout) bindings[12], (android.widget.LinearLayout) bindings[24], (androidx.constraintlayout.widget.ConstraintLayout) bindings[20], (androidx.recyclerview.widget.RecyclerView) bindings[23], (android.widget.ImageView) bindings[6], (androidx.recyclerview.widget.RecyclerView) bindings[13], (androidx.constraintlayout.widget.ConstraintLayout) bindings[16], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[1], (android.widget.ImageView) bindings[7], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[21], (android.view.View) bindings[11], (androidx.recyclerview.widget.RecyclerView) bindings[10], (com.tencent.liteav.superplayer.SuperPlayerView) bindings[18], (androidx.appcompat.widget.Toolbar) bindings[14], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[9], (com.selrovia.zhdd.widget.round.RoundImageView) bindings[8], (android.widget.LinearLayout) bindings[22], (com.minminaya.widget.GeneralRoundFrameLayout) bindings[4]
            );
        // Clears the lookup tag on nameText, one of the views located by tag rather than by id.
        this.nameText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.finishLayout = (android.widget.LinearLayout) bindings[2];
        this.finishLayout.setTag(null);
        this.toolbarTitle.setTag(null);
        this.videoLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 and requests the first bind, so the name, the video visibility and the
        // click are applied before any view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies inside both the 0x6 and 0x7 masks, so a full invalidation refreshes every
            // binding.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the slot registered for expertInfo in executeBindings. Other ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelExpertInfo((androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.ExpertBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelExpertInfo(androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.ExpertBean> ViewModelExpertInfo, int fieldId) {
        // Only a whole-value replacement, reported as fieldId 0, sets bit 0x1 and returns true to
        // start a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 9 is the only one accepted. Any other id returns false.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.expert.details.ExpertDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.expert.details.ExpertDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next bind fetch the finish command again and re-register
            // expertInfo.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the mask and zeroes it under the same lock that the setters take, so no flag
        // set concurrently is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelExpertIntroductionVideoEmptyVideoGoneVideoVisible = 0;
        java.lang.String viewModelExpertInfoIntroductionVideo = null;
        androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.ExpertBean> viewModelExpertInfo = null;
        com.selrovia.zhdd.model.vo.bean.ExpertBean viewModelExpertInfoGet = null;
        java.lang.String viewModelExpertInfoName = null;
        boolean viewModelExpertIntroductionVideoEmpty = false;
        com.selrovia.zhdd.module.expert.details.ExpertDetailsViewModel viewModel = this.mViewModel;
        BindingCommand viewModelFinishAction = null;

        if ((dirtyFlags & 0x7L) != 0) {
                // The finish command is fetched only for bits 0x2 or 0x4, not when only the expert
                // info changed.
                if ((dirtyFlags & 0x6L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.getFinishAction()
                            viewModelFinishAction = viewModel.getFinishAction();
                        }
                }


                if (viewModel != null) {
                    // read viewModel.getExpertInfo()
                    viewModelExpertInfo = viewModel.getExpertInfo();
                }
                // Moves the observer to the view model's current expertInfo field. A null view
                // model leaves slot 0 unwatched.
                updateRegistration(0, viewModelExpertInfo);


                if (viewModelExpertInfo != null) {
                    // read viewModel.expertInfo.get()
                    viewModelExpertInfoGet = viewModelExpertInfo.get();
                }


                if (viewModelExpertInfoGet != null) {
                    // read viewModel.expertInfo.get().introductionVideo
                    viewModelExpertInfoIntroductionVideo = viewModelExpertInfoGet.getIntroduction_video();
                    // read viewModel.expertInfo.get().name
                    viewModelExpertInfoName = viewModelExpertInfoGet.getName();


                    // A null introduction video leaves the empty flag false, so the video area
                    // stays visible. Only an empty string hides it.
                    if (viewModelExpertInfoIntroductionVideo != null) {
                        // read viewModel.expertInfo.get().introductionVideo.empty
                        viewModelExpertIntroductionVideoEmpty = viewModelExpertInfoIntroductionVideo.isEmpty();
                    }
                    if((dirtyFlags & 0x7L) != 0) {
                        if(viewModelExpertIntroductionVideoEmpty) {
                                dirtyFlags |= 0x10L;
                        }
                        else {
                                dirtyFlags |= 0x8L;
                        }
                    }


                    // read viewModel.expertInfo.get().introductionVideo.empty ? View.GONE : View.VISIBLE
                    viewModelExpertIntroductionVideoEmptyVideoGoneVideoVisible = ((viewModelExpertIntroductionVideoEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // The same name feeds both the body text and the toolbar title. A null name leaves
            // both blank.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, viewModelExpertInfoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toolbarTitle, viewModelExpertInfoName);
            this.videoLayout.setVisibility(viewModelExpertIntroductionVideoEmptyVideoGoneVideoVisible);
        }
        // The click is rebound only when the view model changed or everything was invalidated.
        if ((dirtyFlags & 0x6L) != 0) {
            TextBinding.bindClick(this.finishLayout, viewModelFinishAction, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.expertInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.expertInfo.get().introductionVideo.empty ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewModel.expertInfo.get().introductionVideo.empty ? View.GONE : View.VISIBLE
    flag mapping end*/
}
