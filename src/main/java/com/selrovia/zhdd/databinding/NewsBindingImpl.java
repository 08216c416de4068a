/*
 * Binds a NewsViewModel to the news layout by attaching four click commands through
 * TextBinding.bindClick: the back area, search icon, cancel text and delete icon. It registers no
 * observables. setViewModel sets bit 0x1 and invalidateAll sets 0x2, and executeBindings reads all
 * four commands and rebinds all four clicks whenever either bit is set. The other views are only
 * located and exposed for outside code to drive.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selrovia.zhdd.module.news.NewsViewModel;
import com.minminaya.widget.GeneralRoundLinearLayout;
import com.youth.banner.Banner;
import com.zy.multistatepage.MultiStateContainer;

import app.binding.command.BindingCommand;

import app.binding.text.TextBinding;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class NewsBindingImpl extends NewsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes. Slots 5 to 15 come from this id table, while slots 0 to 4 are
        // found by their binding tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363748, 5);
        sViewsWithIds.put(2131363387, 6);
        sViewsWithIds.put(2131362389, 7);
        sViewsWithIds.put(2131363270, 8);
        sViewsWithIds.put(2131363027, 9);
        sViewsWithIds.put(2131361968, 10);
        sViewsWithIds.put(2131362089, 11);
        sViewsWithIds.put(2131362620, 12);
        sViewsWithIds.put(2131363807, 13);
        sViewsWithIds.put(2131362157, 14);
        sViewsWithIds.put(2131363356, 15);
    }
    // views
    public final LinearLayout layoutBack;
    public final ImageView imageSearch;
    public final TextView textCancel;
    public final ImageView imageDelete;
    public final LinearLayout layoutRoot;

    public NewsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The bindings array has 16 slots, matching the highest slot index, 15, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public NewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable is tracked. After lookup, the click
        // targets in slots 1 to 4 and the root in slot 0 have their binding tags cleared.
        super(bindingComponent, root, 0
            , (Banner) bindings[10]
            , (ViewPager) bindings[11]
            , (MultiStateContainer) bindings[14]
            , (EditText) bindings[7]
            , (GeneralRoundLinearLayout) bindings[12]
            , (LinearLayout) bindings[9]
            , (MagicIndicator) bindings[8]
            , (RecyclerView) bindings[15]
            , (LinearLayout) bindings[6]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[13]
            );
        this.layoutBack = (LinearLayout) bindings[1];
        this.layoutBack.setTag(null);
        this.imageSearch = (ImageView) bindings[2];
        this.imageSearch.setTag(null);
        this.textCancel = (TextView) bindings[3];
        this.textCancel.setTag(null);
        this.imageDelete = (ImageView) bindings[4];
        this.imageDelete.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2 and schedules the first bind, which
        // attaches all four clicks.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: with no registered observables, no field change can require a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is recognised. Other ids return false.
        if (9 == variableId) {
            setViewModel((NewsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(NewsViewModel ViewModel) {

        // Storing the model and setting 0x1 is enough to make the next pass re-read every command,
        // because the single mask 0x3 covers both bits.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NewsViewModel viewModel = mViewModel;
        BindingCommand finishAction = null;
        BindingCommand deleteHistoryAction = null;
        BindingCommand cancelIconAction = null;
        BindingCommand searchIconAction = null;

        // The nested 0x3 checks are identical, so in practice this is one test: any set bit
        // rebinds everything. With a null view model, all four commands stay null and null is
        // passed to each bindClick.
        if ((dirtyFlags & 0x3L) != 0) {


            if ((dirtyFlags & 0x3L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.finishAction
                        finishAction = viewModel.getFinishAction();
                        // read viewModel.cancelIconAction
                        cancelIconAction = viewModel.getCancelIconAction();
                        // read viewModel.searchIconAction
                        searchIconAction = viewModel.getSearchIconAction();
                        // read viewModel.deleteHistoryAction
                        deleteHistoryAction = viewModel.getDeleteHistoryAction();
                    }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextBinding.bindClick(this.layoutBack, finishAction, false);
            TextBinding.bindClick(this.imageSearch, searchIconAction, false);
            TextBinding.bindClick(this.textCancel, cancelIconAction, false);
            TextBinding.bindClick(this.imageDelete, deleteHistoryAction, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
