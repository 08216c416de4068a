/*
 * Drives two toggle pairs on the advanced-settings screen from a
 * BusinessCardAdvancedSettingsViewModel. Each Boolean observable, service-module state and
 * school-entrance state, picks the backgrounds and text colours of a title view and a status view.
 * The service state also shows or hides a container. Four commands bind clicks on those four
 * views, and the toolbar binding receives the same model. Observable changes and setViewModel OR
 * bits into mDirtyFlags and request a rebind. executeBindings copies and clears them, computes
 * values for the dirty groups, then applies each group under the same mask.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.mine.card.primier.BusinessCardAdvancedSettingsViewModel;
import com.selrovia.zhdd.R;

import androidx.databinding.adapters.ViewBindingAdapter;

import app.binding.command.BindingCommand;

public class BusinessCardAdvancedSettingsBindingImpl extends BusinessCardAdvancedSettingsBinding {

  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  public static final SparseIntArray viewsWithIds;

  public final LayoutToolbarBinding toolbarLayout;

  public final LinearLayout rootLayout;

  public final TextView schoolEntranceTitle;

  public final TextView schoolEntranceStatus;

  public final TextView serviceModuleTitle;

  public final TextView serviceModuleStatus;

  public final ConstraintLayout serviceModuleContainer;

  // Bits: 1 service module state, 2 school entrance state, 4 view model, 8 rebind all.
  public long mDirtyFlags = -1L;

  static {
    // Count 11 matches the mapBindings array. The toolbar include hangs off the root at index 0,
    // with its binding in slot 6.
    includedLayouts = new ViewDataBinding.IncludedLayouts(11);
    includedLayouts.setIncludes(0, new String[]{"layout_toolbar"},
            new int[]{6}, new int[]{2131558887});
    viewsWithIds = new SparseIntArray();
    // Slots 7 to 10 are looked up by id only and become the title, content layout, label and
    // recycler view passed to the superclass.
    viewsWithIds.put(2131362384, 7);
    viewsWithIds.put(2131363430, 8);
    viewsWithIds.put(2131362928, 9);
    viewsWithIds.put(2131362143, 10);
  }

  public BusinessCardAdvancedSettingsBindingImpl(DataBindingComponent component, View view) {
    this(component, view, ViewDataBinding.mapBindings(component, view, 11, includedLayouts,
            viewsWithIds));
  }

  public BusinessCardAdvancedSettingsBindingImpl(DataBindingComponent component, View view, Object[] objects) {
    // Count 2 reserves observer slots for local field ids 0 and 1, the two Boolean states.
    super(component, view, 2, (RecyclerView) objects[10], (TextView) objects[7],
      (TextView) objects[9], (ConstraintLayout) objects[8]);
    this.toolbarLayout = (LayoutToolbarBinding) objects[6];
    // Registers the toolbar binding as a child, so its rebind requests are routed through this
    // binding.
    setContainedBinding(this.toolbarLayout);
    this.rootLayout = (LinearLayout) objects[0];
    this.rootLayout.setTag(null);
    this.schoolEntranceTitle = (TextView) objects[1];
    this.schoolEntranceTitle.setTag(null);
    this.schoolEntranceStatus = (TextView) objects[2];
    this.schoolEntranceStatus.setTag(null);
    this.serviceModuleTitle = (TextView) objects[3];
    this.serviceModuleTitle.setTag(null);
    this.serviceModuleStatus = (TextView) objects[4];
    this.serviceModuleStatus.setTag(null);
    this.serviceModuleContainer = (ConstraintLayout) objects[5];
    this.serviceModuleContainer.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }

    }
    if (this.toolbarLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 8 is the full-rebind bit here, and it is set in every mask executeBindings tests (12,
      // 13, 14, 15).
      this.mDirtyFlags = 8L;
    }
    this.toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the service-module state and slot 1 the school-entrance state, matching
    // updateRegistration in executeBindings.
    switch (localFieldId) {
      case 0:
        return onChangeViewModelServiceModuleStatues((ObservableField<Boolean>) object, fieldId);
      case 1:
        return onChangeViewModelSchoolEntranceStatues((ObservableField<Boolean>) object, fieldId);
    }
    return false;
  }

  public final boolean onChangeViewModelServiceModuleStatues(ObservableField<Boolean> object, int fieldId) {
    // fieldId 0 is the whole-object change an ObservableField reports on set. Returning true has
    // the base class request a rebind.
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 1L;
      }
      return true;
    }
    return false;
  }

  public final boolean onChangeViewModelSchoolEntranceStatues(ObservableField<Boolean> object, int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        this.mDirtyFlags |= 2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object value) {
    boolean variableSet = true;
    // Only id 9 sets the model. Other ids return false and change nothing.
    if (9 == variableId) {
      setViewModel((BusinessCardAdvancedSettingsViewModel) value);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(BusinessCardAdvancedSettingsViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 4 marks the model as replaced. Masks 12, 13 and 14 all include it, so a new model
      // refreshes every group.
      this.mDirtyFlags |= 4L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long mDirtyFlags;
    int schoolEntranceTitleSchoolEntranceTitleColorDefault = 0;
    Drawable schoolEntranceStatusGetDrawable = null;
    Drawable schoolEntranceTitleGetDrawable = null;
    int serviceModuleTitleDefaultFontColorGetColor2 = 0;
    BindingCommand viewModelHideServiceModuleActionCommand = null;
    boolean viewModelSchoolEntranceStatuesGetInt = false;
    // Copies and clears the flags in one locked step, so bits raised during the pass wait for the
    // next one.
    synchronized (this) {
      mDirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    BusinessCardAdvancedSettingsViewModel viewModel = this.viewModel;
    BindingCommand viewModelShowSchoolEntranceActionCommand = null;
    boolean viewModelServiceModuleStatuesGetInt = false;
    Drawable serviceModuleStatusGetDrawable = null;
    int serviceModuleContainerVisibility = 0;
    int schoolTitleColorWhiteColorDefault = 0;
    BindingCommand viewModelShowServiceModuleActionCommand = null;
    BindingCommand viewModelHideSchoolEntranceActionCommand = null;
    Drawable serviceTitlePhoneServiceModuleTitleNormalGetDrawable = null;
    int serviceTitleWhiteColorServiceTitleDefaultFontColor = 0;
    // 15 is bits 1, 2, 4 and 8, so the value reads run on any dirty state.
    if ((15L & mDirtyFlags) != 0) {
      // 12 is bits 4 and 8. The commands are fetched only for a new model or a full rebind, and
      // they stay null without a model.
      if ((mDirtyFlags & 12L) != 0) {
        if (viewModel != null) {
          viewModelShowSchoolEntranceActionCommand = viewModel.getShowSchoolEntranceAction();
          viewModelHideServiceModuleActionCommand = viewModel.getHideServiceModuleAction();
          viewModelShowServiceModuleActionCommand = viewModel.getShowServiceModuleAction();
          viewModelHideSchoolEntranceActionCommand = viewModel.getHideSchoolEntranceAction();
        }
      }
      if ((mDirtyFlags & 13L) != 0) {
        // A missing model or field registers null, which drops any earlier listener on slot 0.
        ObservableField<Boolean> viewModelServiceModuleStatues = viewModel != null ? viewModel.getServiceModuleStatues() : null;
        updateRegistration(0, viewModelServiceModuleStatues);
        // safeUnbox turns a null Boolean into false, so an unset state renders like the off state.
        viewModelServiceModuleStatuesGetInt = safeUnbox(viewModelServiceModuleStatues != null ? viewModelServiceModuleStatues.get() : null);
        if ((mDirtyFlags & 13L) != 0) {
          if (viewModelServiceModuleStatuesGetInt) {
            mDirtyFlags |= 32L | 512L | 2048L;
            mDirtyFlags |= 524288L;
          } else {
            mDirtyFlags |= 16L | 256L | 1024L;
            mDirtyFlags |= 262144L;
          }
        }
        Context context = this.serviceModuleTitle.getContext();
        // In each ternary, a true state picks the first drawable and a false state the second.
        serviceTitlePhoneServiceModuleTitleNormalGetDrawable = viewModelServiceModuleStatuesGetInt ? AppCompatResources.getDrawable(context, 2131230878) : AppCompatResources.getDrawable(context, 2131230876);
        serviceModuleStatusGetDrawable = viewModelServiceModuleStatuesGetInt ? AppCompatResources.getDrawable(context, 2131230879) : AppCompatResources.getDrawable(context, 2131230877);
        if (viewModelServiceModuleStatuesGetInt) {
          // getColorFromResource resolves the colour through the given view's context.
          serviceTitleWhiteColorServiceTitleDefaultFontColor = getColorFromResource(this.serviceModuleTitle, 2131099956);
        } else {
          serviceTitleWhiteColorServiceTitleDefaultFontColor = getColorFromResource(this.serviceModuleTitle, R.color.white);
        }
        if (viewModelServiceModuleStatuesGetInt) {
          // 0 and 8 are View.VISIBLE and View.GONE, so the container shows only while the service
          // state is true.
          serviceModuleContainerVisibility = 0;
        } else {
          serviceModuleContainerVisibility = 8;
        }
        if (viewModelServiceModuleStatuesGetInt) {
          serviceModuleTitleDefaultFontColorGetColor2 = getColorFromResource(this.serviceModuleStatus, R.color.white);
        } else {
          serviceModuleTitleDefaultFontColorGetColor2 = getColorFromResource(this.serviceModuleStatus, 2131099936);
        }
      }
      if ((mDirtyFlags & 14L) != 0) {
        ObservableField<Boolean> viewModelSchoolEntranceStatues = viewModel != null ? viewModel.getSchoolEntranceStatues() : null;
        updateRegistration(1, viewModelSchoolEntranceStatues);
        // Same null-to-false rule as the service state, applied to slot 1.
        viewModelSchoolEntranceStatuesGetInt = safeUnbox(viewModelSchoolEntranceStatues != null ? viewModelSchoolEntranceStatues.get() : null);
        if ((mDirtyFlags & 14L) != 0) {
          if (viewModelSchoolEntranceStatuesGetInt) {
            mDirtyFlags |= 128L | 8192L | 32768L | 131072L;
            mDirtyFlags |= 2097152L;
          } else {
            mDirtyFlags |= 64L | 4096L | 16384L | 65536L;
            mDirtyFlags |= 1048576L;
          }
        }
        // The school pair uses the same drawable ids as the service title and status for each
        // state.
        schoolEntranceStatusGetDrawable = viewModelSchoolEntranceStatuesGetInt ? AppCompatResources.getDrawable(this.schoolEntranceStatus.getContext(), 2131230879) : AppCompatResources.getDrawable(this.schoolEntranceStatus.getContext(), 2131230877);
        schoolEntranceTitleGetDrawable = viewModelSchoolEntranceStatuesGetInt ? AppCompatResources.getDrawable(this.schoolEntranceTitle.getContext(), 2131230878) : AppCompatResources.getDrawable(this.schoolEntranceTitle.getContext(), 2131230876);
        // Example: a true school state gives the title the colour id the service title gets when
        // true. It gives the status the colour id the school title uses when false.
        if (viewModelSchoolEntranceStatuesGetInt) {
          schoolTitleColorWhiteColorDefault = getColorFromResource(this.schoolEntranceTitle, 2131099956);
        } else {
          schoolTitleColorWhiteColorDefault = getColorFromResource(this.schoolEntranceTitle, 2131100106);
        }
        if (viewModelSchoolEntranceStatuesGetInt) {
          schoolEntranceTitleSchoolEntranceTitleColorDefault = getColorFromResource(this.schoolEntranceStatus, 2131100106);
        } else {
          schoolEntranceTitleSchoolEntranceTitleColorDefault = getColorFromResource(this.schoolEntranceStatus, 2131099936);
        }
      }
    }
    // Title views take the hide commands and status views take the show commands. With a null
    // model, all four receive null.
    if ((mDirtyFlags & 12L) != 0) {
      this.toolbarLayout.setViewModel(viewModel);
      TextBinding.bindClick(this.schoolEntranceTitle, viewModelHideSchoolEntranceActionCommand, false);
      TextBinding.bindClick(this.schoolEntranceStatus, viewModelShowSchoolEntranceActionCommand, false);
      TextBinding.bindClick(this.serviceModuleTitle, viewModelHideServiceModuleActionCommand, false);
      TextBinding.bindClick(this.serviceModuleStatus, viewModelShowServiceModuleActionCommand, false);
    }
    // Example: if only the school state fires, the flags are 2. Then 14 & 2 is non-zero and 13 & 2
    // is zero, so the service views keep their current look.
    if ((mDirtyFlags & 14L) != 0) {
      ViewBindingAdapter.setBackground(this.schoolEntranceTitle, schoolEntranceTitleGetDrawable);
      this.schoolEntranceTitle.setTextColor(schoolTitleColorWhiteColorDefault);
      ViewBindingAdapter.setBackground(this.schoolEntranceStatus, schoolEntranceStatusGetDrawable);
      this.schoolEntranceStatus.setTextColor(schoolEntranceTitleSchoolEntranceTitleColorDefault);
    }
    // Visibility is applied with the service group, so a school change never hides or shows the
    // container.
    if ((mDirtyFlags & 13L) != 0) {
      ViewBindingAdapter.setBackground(this.serviceModuleTitle, serviceTitlePhoneServiceModuleTitleNormalGetDrawable);
      this.serviceModuleTitle.setTextColor(serviceTitleWhiteColorServiceTitleDefaultFontColor);
      ViewBindingAdapter.setBackground(this.serviceModuleStatus, serviceModuleStatusGetDrawable);
      this.serviceModuleStatus.setTextColor(serviceModuleTitleDefaultFontColorGetColor2);
      this.serviceModuleContainer.setVisibility(serviceModuleContainerVisibility);
    }
    // The child toolbar binding runs after this binding's views are set.
    ViewDataBinding.executeBindingsOn(this.toolbarLayout);
  }
}
