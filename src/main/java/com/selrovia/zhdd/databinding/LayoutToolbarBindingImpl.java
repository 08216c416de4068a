/*
 * Binds the toolbar layout to a BaseToolBarViewModel and the ToolBarData it exposes. The data
 * object is observed in local field slot 0. Each of its property changes sets its own dirty bit
 * through onChangeToolBarData, while setViewModel sets the view model bit. executeBindings copies
 * and clears the bits, re-reads only the properties whose masks are hit, and derives the
 * visibilities and the left icon. It then pushes texts, images, visibilities and click commands
 * into the views. Each data mask includes 0x100, 0x1 and 0x2, while the click commands follow only
 * 0x2 and 0x100.
 */
package com.selrovia.zhdd.databinding;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrovia.zhdd.R;
import com.selrovia.zhdd.base.BaseToolBarViewModel;
import com.selrovia.zhdd.component.data.ToolBarData;

import app.binding.text.TextBinding;
import app.binding.command.BindingCommand;

public class LayoutToolbarBindingImpl extends LayoutToolbarBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Uses no includes and no id lookups, so all eight slots come from the toolbar layout's tagged
    // views.
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  public final TextView backTextView;

  public LayoutToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The slot count of 8 covers indexes 0 to 7, which the constructor casts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public LayoutToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Declares one local field slot, used for the ToolBarData object registered in
    // executeBindings.
    super(bindingComponent, root, 1
        , (LinearLayout) bindings[5]
        , (Toolbar) bindings[0]
        , (TextView) bindings[1]
        , (ImageView) bindings[6]
        , (TextView) bindings[4]
        , (ImageView) bindings[7]
        , (TextView) bindings[3]
        );
    this.rootLayout.setTag(null);
    // backTextView is the only view declared here rather than in LayoutToolbarBinding. It shows
    // backText and takes the left-text click.
    this.backTextView = (TextView) bindings[2];
    this.backTextView.setTag(null);
    this.toolbar.setTag(null);
    this.leftIconView.setTag(null);
    this.rightImageView.setTag(null);
    this.rightTextView.setTag(null);
    this.subImageView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // The full-rebind bit 0x100 replaces any earlier bits and is part of every mask in
            // executeBindings.
            mDirtyFlags = 0x100L;
    }
    requestRebind();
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is the ToolBarData registered in executeBindings; other slots return false.
    switch (localFieldId) {
      case 0 :
        return onChangeToolBarData((ToolBarData) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 8: the toolbar view model variable
    if (8 == variableId) {
      setViewModel((BaseToolBarViewModel) variable);
    }
    else {
      // Other variable ids are not handled and return false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(BaseToolBarViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 causes toolBarData and all five click commands to be re-read on the next pass.
      // notifyPropertyChanged(8) reports the new variable.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  public final boolean onChangeToolBarData(ToolBarData ToolBarData, int fieldId) {
    // fieldId 0 means the whole data object changed (bit 0x1). Each other id marks one property,
    // so a rightText change sets 0x20 and redraws only rightTextView.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    // leftImg
    else if (fieldId == 3) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    // backText
    else if (fieldId == 1) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    // titleText
    else if (fieldId == 7) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    // rightText
    else if (fieldId == 5) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    // rightImg
    else if (fieldId == 4) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    // subImg
    else if (fieldId == 6) {
      synchronized(this) {
        mDirtyFlags |= 0x80L;
      }
      return true;
    }
    // Unknown property ids return false and schedule nothing.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copies and clears under the lock, so changes made during the pass set new bits and trigger
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String title = null;
    String backText = null;
    int toolBarDataSubImgJavaLangObjectNullViewVISIBLEViewGONE = 0;
    ToolBarData toolBarData = null;
    String rightText = null;
    boolean toolBarDataSubImgJavaLangObjectNull = false;
    BindingCommand viewModelBackClick = null;
    int toolBarDataRightImgJavaLangObjectNullViewVISIBLEViewGONE = 0;
    Drawable toolBarDataLeftImg = null;
    BindingCommand viewModelRightTextClick = null;
    Drawable toolBarDataLeftImgJavaLangObjectNullActivityBackDrawable = null;
    int toolBarDataRightTextTextUtilsIsEmptyViewVISIBLEViewGONE = 0;
    BaseToolBarViewModel viewModel = mViewModel;
    BindingCommand viewModelLeftTextClick = null;
    boolean toolBarDataRightTextTextUtilsIsEmpty = false;
    BindingCommand viewModelRightImgClick = null;
    Drawable toolBarDataSubImg = null;
    boolean toolBarDataLeftImgJavaLangObjectNull = false;
    Drawable toolBarDataRightImg = null;
    BindingCommand viewModelSubImgClick = null;
    boolean toolBarDataRightImgJavaLangObjectNull = false;

    // Mask 0x1ff holds every input bit, so toolBarData is re-read and re-registered in slot 0 on
    // any change. With a null view model it registers null, which drops the listener on the old
    // data.
    if ((dirtyFlags & 0x1ffL) != 0) {

        if (viewModel != null) {
            // read viewModel.toolBarData
            toolBarData = viewModel.getToolBarData();
        }
        updateRegistration(0, toolBarData);
    }
    // Mask 0x183 is subImg, viewModel, toolBarData or full rebind. Flags of 0x80 give 0x80 & 0x183
    // = 0x80, so only subImg is read and subImageView updated, and the title, texts and other
    // images are left untouched.
    if ((dirtyFlags & 0x183L) != 0) {

        if (toolBarData != null) {
            // read toolBarData.subImg
            toolBarDataSubImg = toolBarData.getSubImg();
        }


        // read toolBarData.subImg == null
        toolBarDataSubImgJavaLangObjectNull = (toolBarDataSubImg) == (null);
        // These branch bits go into the local copy only. They never reach mDirtyFlags, and no
        // later mask tests them; the flag mapping names which side was taken.
        if ((dirtyFlags & 0x183L) != 0) {
            if (toolBarDataSubImgJavaLangObjectNull) {
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x4000L;
            }
        }


        // read toolBarData.subImg == null ? View.GONE : View.VISIBLE
        toolBarDataSubImgJavaLangObjectNullViewVISIBLEViewGONE = ((toolBarDataSubImgJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
    }
    if ((dirtyFlags & 0x123L) != 0) {

            if (toolBarData != null) {
                // read toolBarData.rightText
                rightText = toolBarData.getRightText();
            }


            // read TextUtils.isEmpty(toolBarData.rightText)
            toolBarDataRightTextTextUtilsIsEmpty = TextUtils.isEmpty(rightText);
        if((dirtyFlags & 0x123L) != 0) {
            if(toolBarDataRightTextTextUtilsIsEmpty) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }


            // read TextUtils.isEmpty(toolBarData.rightText) ? View.GONE : View.VISIBLE
            toolBarDataRightTextTextUtilsIsEmptyViewVISIBLEViewGONE = ((toolBarDataRightTextTextUtilsIsEmpty) ? (View.GONE) : (View.VISIBLE));
    }
    if ((dirtyFlags & 0x107L) != 0) {

            if (toolBarData != null) {
                // read toolBarData.leftImg
                toolBarDataLeftImg = toolBarData.getLeftImg();
            }


            // read toolBarData.leftImg == null
            toolBarDataLeftImgJavaLangObjectNull = (toolBarDataLeftImg) == (null);
        if((dirtyFlags & 0x107L) != 0) {
            if(toolBarDataLeftImgJavaLangObjectNull) {
                    dirtyFlags |= 0x10000L;
            }
            else {
                    dirtyFlags |= 0x8000L;
            }
        }


            // read toolBarData.leftImg == null ? R.drawable.activity_back_drawable : toolBarData.leftImg
            toolBarDataLeftImgJavaLangObjectNullActivityBackDrawable = ((toolBarDataLeftImgJavaLangObjectNull) ? (AppCompatResources.getDrawable(this.leftIconView.getContext(), R.drawable.activity_back_drawable)) : (toolBarDataLeftImg));
    }
    // backText follows bit 0x8 plus the shared bits (0x10b). backTextView has no visibility rule,
    // so a null backText simply empties it.
    if ((dirtyFlags & 0x10bL) != 0) {

            if (toolBarData != null) {
                // read toolBarData.backText
                backText = toolBarData.getBackText();
            }
    }
    if ((dirtyFlags & 0x143L) != 0) {

            if (toolBarData != null) {
                // read toolBarData.rightImg
                toolBarDataRightImg = toolBarData.getRightImg();
            }


            // read toolBarData.rightImg == null
            toolBarDataRightImgJavaLangObjectNull = (toolBarDataRightImg) == (null);
        if((dirtyFlags & 0x143L) != 0) {
            if(toolBarDataRightImgJavaLangObjectNull) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x400L;
            }
        }


            // read toolBarData.rightImg == null ? View.GONE : View.VISIBLE
            toolBarDataRightImgJavaLangObjectNullViewVISIBLEViewGONE = ((toolBarDataRightImgJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
    }
    // titleText is read under 0x113 and has no fallback, so a null title empties titleView.
    if ((dirtyFlags & 0x113L) != 0) {

            if (toolBarData != null) {
                // read toolBarData.titleText
                title = toolBarData.getTitleText();
            }
    }
    // Commands are read when the view model changes or on a full rebind (0x102), not when
    // toolBarData changes. With a null view model all five are null.
    if ((dirtyFlags & 0x102L) != 0) {

        if (viewModel != null) {
            // read viewModel.backClick
            viewModelBackClick = viewModel.getBackClick();
            // read viewModel.subImgClick
            viewModelSubImgClick = viewModel.getSubImgClick();
            // read viewModel.leftTextClick
            viewModelLeftTextClick = viewModel.getLeftTextClick();
            // read viewModel.rightTextClick
            viewModelRightTextClick = viewModel.getRightTextClick();
            // read viewModel.rightImgClick
            viewModelRightImgClick = viewModel.getRightImgClick();
        }
    }
    // A null rightImg sets rootLayout to GONE, and any other value sets it to VISIBLE.
    // rightImageView itself only receives the drawable, null included.
    if ((dirtyFlags & 0x143L) != 0) {
        this.rootLayout.setVisibility(toolBarDataRightImgJavaLangObjectNullViewVISIBLEViewGONE);
        ImageViewBindingAdapter.setImageDrawable(this.rightImageView, toolBarDataRightImg);
    }
    if ((dirtyFlags & 0x102L) != 0) {
        // Five views take five commands. rootLayout gets rightImgClick, backTextView gets
        // leftTextClick and leftIconView gets backClick.
        TextBinding.bindClick(this.rootLayout, viewModelRightImgClick, false);
        TextBinding.bindClick(this.backTextView, viewModelLeftTextClick, false);
        TextBinding.bindClick(this.leftIconView, viewModelBackClick, false);
        TextBinding.bindClick(this.rightTextView, viewModelRightTextClick, false);
        TextBinding.bindClick(this.subImageView, viewModelSubImgClick, false);
    }
    if ((dirtyFlags & 0x10bL) != 0) {
        TextViewBindingAdapter.setText(this.backTextView, backText);
    }
    if ((dirtyFlags & 0x107L) != 0) {
        // A null leftImg falls back to R.drawable.activity_back_drawable, loaded with the icon's
        // own context, so missing data still shows that drawable to the left of leftIconView's
        // text.
        TextViewBindingAdapter.setDrawableLeft(this.leftIconView, toolBarDataLeftImgJavaLangObjectNullActivityBackDrawable);
    }
    if ((dirtyFlags & 0x123L) != 0) {
        TextViewBindingAdapter.setText(this.rightTextView, rightText);
        // GONE when rightText is null or empty, since TextUtils.isEmpty is true for both;
        // otherwise VISIBLE.
        this.rightTextView.setVisibility(toolBarDataRightTextTextUtilsIsEmptyViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x183L) != 0) {
        // subImageView gets the drawable and is set to GONE when it is null, so no empty image
        // takes space in the toolbar.
        ImageViewBindingAdapter.setImageDrawable(this.subImageView, toolBarDataSubImg);
        this.subImageView.setVisibility(toolBarDataSubImgJavaLangObjectNullViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x113L) != 0) {
        TextViewBindingAdapter.setText(this.titleView, title);
    }
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
   flag 0x1L: toolBarData
   flag 0x2L: viewModel
   flag 0x4L: toolBarData.leftImg
   flag 0x8L: toolBarData.backText
   flag 0x10L: toolBarData.titleText
   flag 0x20L: toolBarData.rightText
   flag 0x40L: toolBarData.rightImg
   flag 0x80L: toolBarData.subImg
   flag 0x100L: full rebind
   flag 0x200L: rightImg == null
   flag 0x400L: rightImg != null
   flag 0x800L: rightText not empty
   flag 0x1000L: rightText empty
   flag 0x2000L: subImg == null
   flag 0x4000L: subImg != null
   flag 0x8000L: leftImg != null
   flag 0x10000L: leftImg == null
  flag mapping end*/
}
