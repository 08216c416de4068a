/*
 * Binds a card-code screen to a CardCodeViewModel. The current user's share name and nickname go
 * into two text views, two save actions become click handlers, and the included toolbar gets the
 * view model. The one observed ObservableField is mUser. A change to it, a new view model or
 * invalidateAll each sets a bit in mDirtyFlags and requests a rebind. executeBindings then clears
 * the bits and walks mUser.get().getUser() to fill the texts, stopping at the first null.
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

import com.selrovia.zhdd.model.vo.bean.AccountInfoBean;
import com.selrovia.zhdd.model.vo.bean.UserBean;
import com.selrovia.zhdd.module.mine.qrcode.CardCodeViewModel;

import app.binding.text.TextBinding;
import app.binding.command.BindingCommand;

public class CardCodeBindingImpl extends CardCodeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: index 0 is the root, whose included toolbar goes to index 5, and indices 6
        // to 8 are views found only by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {5},
            new int[] {2131558887});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363344, 6);
        sViewsWithIds.put(2131363926, 7);
        sViewsWithIds.put(2131363362, 8);
    }
    public final LinearLayout layoutRoot;
    // holder for include layout field
    public final LayoutToolbarBinding mboundView5;
    public final TextView saveCardCodeText;
    public final TextView saveToWeChatText;
    /**
     * Bits: 0x1 is the mUser field, 0x2 the view model and 0x4 a full invalidation.
     */
    public long mDirtyFlags = -1L;
    public CardCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CardCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, used for mUser.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (LinearLayout) bindings[6]
            , (ImageView) bindings[8]
            , (ImageView) bindings[7]
            , (TextView) bindings[1]
            );
        this.cardCodeText.setTag(null);
        // The included toolbar becomes a child, so invalidation and pending checks reach it.
        this.mboundView5 = (LayoutToolbarBinding) bindings[5];
        setContainedBinding(this.mboundView5);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.saveCardCodeText = (TextView) bindings[3];
        this.saveCardCodeText.setTag(null);
        this.saveToWeChatText = (TextView) bindings[4];
        this.saveToWeChatText.setTag(null);
        this.tvNickName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone satisfies both masks, 0x7 and 0x6, in executeBindings, so every view
                // is rebound.
                mDirtyFlags = 0x4L;
        }
        mboundView5.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((CardCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(CardCodeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 is in both masks, so a new view model refreshes the texts, the click commands
            // and the toolbar.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onUserChanged((ObservableField<AccountInfoBean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole value was replaced. Bit 0x1 then lets only the text block run,
     * because 0x1 is outside mask 0x6.
     */
    public final boolean onUserChanged(ObservableField<AccountInfoBean> ViewModelMUser, int fieldId) {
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
            mDirtyFlags = 0;
        }
        String viewModelMUserUserNickname = null;
        String viewModelMUserUserShareName = null;
        CardCodeViewModel viewModel = mViewModel;
        AccountInfoBean viewModelMUserGet = null;
        BindingCommand viewModelSaveCardCodeAction = null;
        BindingCommand viewModelSaveToWeChatAction = null;
        ObservableField<AccountInfoBean> viewModelMUser = null;
        UserBean viewModelMUserGetUser = null;

        // Any set bit rereads mUser; the two commands are read only for a view model change or a
        // full invalidation.
        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.saveToWeChatAction
                        viewModelSaveToWeChatAction = viewModel.getSaveToWeChatAction();
                        // read viewModel.saveCardCodeAction
                        viewModelSaveCardCodeAction = viewModel.getSaveCardCodeAction();
                    }
            }

                    if (viewModel != null) {
                        // read viewModel.mUser
                        viewModelMUser = viewModel.getMUser();
                    }
                    // Listens on the current view model's mUser, so a set on that field calls
                    // onUserChanged.
                    updateRegistration(0, viewModelMUser);

                if (viewModelMUser != null) {
                    // read viewModel.mUser.get()
                    viewModelMUserGet = viewModelMUser.get();
                }


                if (viewModelMUserGet != null) {
                    // read viewModel.mUser.get().user
                    viewModelMUserGetUser = viewModelMUserGet.getUser();
                }


                // If the view model, mUser, its value or the user is null, both strings stay null
                // and the text views are given null.
                if (viewModelMUserGetUser != null) {
                    // read viewModel.mUser.get().user.share_name
                    viewModelMUserUserShareName = viewModelMUserGetUser.getShare_name();
                    // read viewModel.mUser.get().user.nickname
                    viewModelMUserUserNickname = viewModelMUserGetUser.getNickname();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            TextViewBindingAdapter.setText(this.cardCodeText, viewModelMUserUserShareName);
            TextViewBindingAdapter.setText(this.tvNickName, viewModelMUserUserNickname);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The toolbar shares this screen's view model.
            this.mboundView5.setViewModel(viewModel);
            TextBinding.bindClick(this.saveCardCodeText, viewModelSaveCardCodeAction, false);
            TextBinding.bindClick(this.saveToWeChatText, viewModelSaveToWeChatAction, false);
        }
        // Toolbar bindings run after this binding's own views.
        executeBindingsOn(mboundView5);
    }
}
