/*
 * Binds FileHomeViewModel actions to the click listeners of four views on the file-home screen.
 * Construction resolves the layout's views into a 19-slot array, hands slots 5 to 18 to the
 * FileHomeBinding fields and keeps slots 0 to 4 here. Later, setViewModel or invalidateAll set a
 * dirty bit and request a rebind. executeBindings then reads the four commands from the view model
 * and attaches them with TextBinding.bindClick. Nothing is observed, so a command the view model
 * swaps later reaches the views only after the next setViewModel or invalidateAll.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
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

import com.google.android.material.appbar.AppBarLayout;
import com.selrovia.zhdd.module.file.FileHomeViewModel;
import com.selrovia.zhdd.widget.AutoPollRecyclerView;
import com.minminaya.widget.GeneralRoundLinearLayout;
import com.zy.multistatepage.MultiStateContainer;

import app.binding.command.BindingCommand;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FileHomeBindingImpl extends FileHomeBinding {
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	/**
	 * Maps each layout view id to its slot in the array that mapBindings fills. The slots match
	 * the casts in the three-argument constructor: for example, slot 5 becomes toolbarLayout and
	 * slot 18 becomes viewPager.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	/**
	 * Every bit starts set, so the binding reads as dirty before the first pass. The constructor
	 * then narrows it to bit 0x2 through invalidateAll().
	 */
	public long dirtyFlags = -1L;
	/**
	 * Slots 0 to 4 are found through the layout's binding tags rather than viewIdMap. backIcon,
	 * searchIcon, cancelText and deleteIcon get their click commands in executeBindings.
	 */
	public final LinearLayout rootLayout;
	public final ImageView backIcon;
	public final ImageView searchIcon;
	public final TextView cancelText;
	public final ImageView deleteIcon;

	static {
		viewIdMap.put(2131363748, 5);
		viewIdMap.put(2131363750, 6);
		viewIdMap.put(2131363387, 7);
		viewIdMap.put(2131362389, 8);
		viewIdMap.put(2131362620, 9);
		viewIdMap.put(2131363807, 10);
		viewIdMap.put(2131362618, 11);
		viewIdMap.put(2131363356, 12);
		viewIdMap.put(2131362157, 13);
		viewIdMap.put(2131363270, 14);
		viewIdMap.put(2131361908, 15);
		viewIdMap.put(2131362125, 16);
		viewIdMap.put(2131362478, 17);
		viewIdMap.put(2131363544, 18);
	}
  
@Override
public boolean hasPendingBindings() {
    // Reports pending work while any dirty bit is set; executeBindings clears every bit at the
    // start of a pass.
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
}

@Override
public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 forces a full rebind. executeBindings() tests mask 0x3, so this bit reloads everything that bit
      // 0x1 would.
      dirtyFlags = 2;
    }
    requestRebind();
}

@Override
public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only variable id 9 is accepted. Any other id returns false, telling the caller that this
    // layout has no such variable.
    if (9 == variableId) {
        setViewModel((com.selrovia.zhdd.module.file.FileHomeViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}
 /**
  * Bit 0x1 marks a view model change. executeBindings tests 0x3, so either this bit or the 0x2
  * from invalidateAll rereads all four commands.
  */
 public void setViewModel(com.selrovia.zhdd.module.file.FileHomeViewModel ViewModel) {
   this.mViewModel = ViewModel;
   synchronized(this) {
     dirtyFlags |= 1;
   }
   notifyPropertyChanged(9);
   super.requestRebind();
 }


public FileHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
  // 19 is the slot count, indices 0 to 18, and the constructor below uses every one of them.
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, includedLayouts, viewIdMap));
}
public FileHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[15]
        , (LinearLayout) bindings[16]
        , (LinearLayout) bindings[13]
        , (EditText) bindings[8]
        , (AutoPollRecyclerView) bindings[17]
        , (MultiStateContainer) bindings[11]
        , (GeneralRoundLinearLayout) bindings[9]
        , (MagicIndicator) bindings[14]
        , (RecyclerView) bindings[12]
        , (LinearLayout) bindings[7]
        , (ViewPager) bindings[18]
        , (RelativeLayout) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[10]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the binding tag that let mapBindings find this view.
    this.rootLayout.setTag(null);
    this.backIcon = (ImageView) bindings[1];
    this.backIcon.setTag(null);
    this.searchIcon = (ImageView) bindings[2];
    this.searchIcon.setTag(null);
    this.cancelText = (TextView) bindings[3];
    this.cancelText.setTag(null);
    this.deleteIcon = (ImageView) bindings[4];
    this.deleteIcon.setTag(null);
    
    setRootTag(root);
    invalidateAll();
}

@Override
public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and zeroes the flags in one locked step. A setViewModel that runs during this pass
    // sets its bit again and gets a later pass instead of being lost.
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    // Read once into a local so that all four commands come from the same view model, even if
    // mViewModel is replaced during the pass.
    com.selrovia.zhdd.module.file.FileHomeViewModel viewModel = mViewModel;
    BindingCommand searchIconCommand = null;
    BindingCommand deleteHistoryCommand = null;
    BindingCommand cancelIconCommand = null;
    BindingCommand returnCommand = null;

    if ((dirtyFlags & 0x3L) != 0) {



                // With a null view model, all four commands stay null and are still passed to
                // bindClick.
                if (viewModel != null) {
                    // read viewModel.getCancelIconAction()
                    cancelIconCommand = viewModel.getCancelIconAction();
                    // read viewModel.getSearchIconAction()
                    searchIconCommand = viewModel.getSearchIconAction();
                    // read viewModel.getDeleteHistoryAction()
                    deleteHistoryCommand = viewModel.getDeleteHistoryAction();
                    // read viewModel.getFinishAction()
                    returnCommand = viewModel.getFinishAction();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Example: setViewModel sets 0x1, and 0x1 & 0x3 is nonzero, so each of the four views gets
        // the new view model's command.
        TextBinding.bindClick(this.backIcon, returnCommand, false);
        TextBinding.bindClick(this.searchIcon, searchIconCommand, false);
        TextBinding.bindClick(this.cancelText, cancelIconCommand, false);
        TextBinding.bindClick(this.deleteIcon, deleteHistoryCommand, false);
    }
}
@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  switch (localFieldId) {
  }
  return false;
}
}
