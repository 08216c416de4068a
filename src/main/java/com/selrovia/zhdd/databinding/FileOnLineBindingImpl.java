/*
 * Binds a FileOnlineViewModel to an online file screen. The download layout shows only while
 * canDownLoad holds true, and a click on it runs downloadFileAction. An included toolbar receives
 * the same view model. Dirty bit 0x1 marks a canDownLoad change, 0x2 a new view model and 0x4 a
 * full invalidation. executeBindings rereads canDownLoad for any of these bits, but refetches the
 * action and sets the toolbar only for 0x2 or 0x4. Each pass ends by running the toolbar binding's
 * own pending pass.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.common.FileOnlineViewModel;
import com.minminaya.widget.GeneralRoundLinearLayout;

import app.binding.command.BindingCommand;

public class FileOnLineBindingImpl extends FileOnLineBinding {
	public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
	public static final SparseIntArray viewIdMap;
	public long dirtyFlags = -1L;
	/**
	 * Binding of the included toolbar layout. It gets this screen's view model and counts in
	 * hasPendingBindings.
	 */
	public final LayoutToolbarBinding toolbarBinding;
	public final LinearLayout rootLayout;
	public final GeneralRoundLinearLayout downloadLayout;

	static {
		// The root view at slot 0 includes layout_toolbar, and that include's binding goes into
		// slot 2.
		includedLayouts.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {2}, new int[] {
            2131558887});
		viewIdMap = new SparseIntArray();
		viewIdMap.put(2131363344, 3);
	}
  
@Override
public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    // Work pending in the included toolbar also counts, even when this binding's own flags are
    // clear.
    if(this.toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
}

@Override
public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 forces a full rebind and falls under both masks tested in executeBindings(): 0x7 and 0x6.
      dirtyFlags = 4;
    }
    // Invalidates the toolbar too, so its views refresh in the same pass.
    this.toolbarBinding.invalidateAll();
    requestRebind();
}


@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0: {
            // Local field 0 is the canDownLoad observable registered in executeBindings().
            return onCanDownLoadChanged((ObservableField<Boolean>) object, fieldId);
        }
    }
    return false;
}
@Override
public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (9 == variableId) {
        setViewModel((com.selrovia.zhdd.module.common.FileOnlineViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}
   /**
    * Field id 0 reports a change of the whole observable, which is what ObservableField.set sends.
    * Returning true makes the base class request a rebind; any other field id is ignored.
    */
   public final boolean onCanDownLoadChanged(ObservableField<Boolean> CanDownLoad, int fieldId) {
 		switch (fieldId) {
 		  case 0 : {
 			  synchronized(this) {
 				  dirtyFlags |= 0x1L;
 			  }
 			  return true;
 		  }

 		}
 	return false;
   }
 public void setViewModel(com.selrovia.zhdd.module.common.FileOnlineViewModel ViewModel) {
   this.mViewModel = ViewModel;
   synchronized(this) {
     dirtyFlags |= 0x2L;
   }
   notifyPropertyChanged(9);
   super.requestRebind();
 }


public FileOnLineBindingImpl(DataBindingComponent bindingComponent, View root) {
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
}
public FileOnLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 matches the single observable, canDownLoad, which is registered in
    // slot 0.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[3]
        );
    this.toolbarBinding = (LayoutToolbarBinding) bindings[2];
    // Ties the included binding to this one, so its pass is driven by executeBindingsOn at the end
    // of executeBindings.
    setContainedBinding(this.toolbarBinding);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.downloadLayout = (GeneralRoundLinearLayout) bindings[1];
    this.downloadLayout.setTag(null);
    
    setRootTag(root);
    invalidateAll();
}

@Override
public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    Boolean canDownLoadGet = null;
    ObservableField<Boolean> canDownLoad = null;
    BindingCommand downloadFileAction = null;
    boolean booleanUnboxVar0 = false;
    int canDownLoadVGONE = 0;
    com.selrovia.zhdd.module.common.FileOnlineViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.canDownLoad
                    canDownLoad = viewModel.getCanDownLoad();
                }
                // Moves the change listener to the current canDownLoad observable, which can
                // differ after a new view model is set, so later changes reach onFieldChange(0,
                // ...).
                updateRegistration(0, canDownLoad);


                if (canDownLoad != null) {
                    // read viewModel.canDownLoad.get()
                    canDownLoadGet = canDownLoad.get();
                }


                // A null view model, a null observable and a null value all unbox to false, so the
                // download layout gets GONE.
                booleanUnboxVar0 = ViewDataBinding.safeUnbox(canDownLoadGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(booleanUnboxVar0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                canDownLoadVGONE = (booleanUnboxVar0) ? View.VISIBLE : View.GONE;

        // Only a new view model or a full invalidation refetches the action. With bit 0x1 alone
        // the action stays null and the block below is skipped, so the existing click binding
        // remains.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.downloadFileAction
                    downloadFileAction = viewModel.getDownloadFileAction();
                }
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {

        this.toolbarBinding.setViewModel(viewModel);
        TextBinding.bindClick(this.downloadLayout, downloadFileAction, false);
    }
    if ((dirtyFlags & 0x7L) != 0) {

        this.downloadLayout.setVisibility(canDownLoadVGONE);
    }
    ViewDataBinding.executeBindingsOn(toolbarBinding);
}
}
