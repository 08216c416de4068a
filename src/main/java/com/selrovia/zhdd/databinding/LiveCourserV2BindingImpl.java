/*
 * Wires the live course home layout to Live2ViewModel for clicks only. Four BindingCommand values
 * from the view model are attached to the audio button, the expert-more button, a news-more
 * container and the news button. The constructor receives a 34-slot array from mapBindings, passes
 * 32 views to the base constructor, keeps the root and slot 2 itself, and then calls invalidateAll
 * so that the first pass binds the commands. setViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings reads and clears those bits under a lock, and
 * rebinds all four clicks when either bit is set.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.view.View;

import com.selrovia.zhdd.module.course.Live2ViewModel;

import app.binding.command.BindingCommand;

public class LiveCourserV2BindingImpl extends LiveCourserV2Binding {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // There are no included layouts, so nothing here calls setContainedBinding or
    // executeBindingsOn.
    sIncludes = null;
    // Slots 0 to 4 are tagged views, whose tags the constructor clears. Slots 5 to 33 are looked
    // up by the ids below, which gives 34 slots in all.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.selrovia.zhdd.R.id.magicIndicator, 5);
    sViewsWithIds.put(com.selrovia.zhdd.R.id.viewPager, 6);
    sViewsWithIds.put(com.selrovia.zhdd.R.id.scrollContainer, 7);
    sViewsWithIds.put(com.selrovia.zhdd.R.id.headerLayout, 8);
    sViewsWithIds.put(com.selrovia.zhdd.R.id.banner, 9);
    sViewsWithIds.put(com.selrovia.zhdd.R.id.bannerHeaderList, 10);
    sViewsWithIds.put(com.selrovia.zhdd.R.id.tabLayout, 11);
    sViewsWithIds.put(com.selrovia.zhdd.R.id.indicatorView, 12);
    sViewsWithIds.put(com.selrovia.zhdd.R.id.tabTitleText, 13);
    sViewsWithIds.put(com.selrovia.zhdd.R.id.categoryLayout, 14);
    sViewsWithIds.put(com.selrovia.zhdd.R.id.scrollTitleText, 15);
    sViewsWithIds.put(com.selrovia.zhdd.R.id.goAudioButton, 16);
    sViewsWithIds.put(com.selrovia.zhdd.R.id.courseList, 17);
    sViewsWithIds.put(com.selrovia.zhdd.R.id.recordLayout, 18);
    sViewsWithIds.put(com.selrovia.zhdd.R.id.titleText, 19);
    sViewsWithIds.put(com.selrovia.zhdd.R.id.recordList, 20);
    sViewsWithIds.put(com.selrovia.zhdd.R.id.teacherLayout, 21);
    sViewsWithIds.put(com.selrovia.zhdd.R.id.teacherList, 22);
    sViewsWithIds.put(com.selrovia.zhdd.R.id.teacherMoreText, 23);
    sViewsWithIds.put(com.selrovia.zhdd.R.id.newsLayout, 24);
    sViewsWithIds.put(com.selrovia.zhdd.R.id.newsList, 25);
    sViewsWithIds.put(com.selrovia.zhdd.R.id.newsTitleText, 26);
    sViewsWithIds.put(com.selrovia.zhdd.R.id.divider, 27);
    sViewsWithIds.put(com.selrovia.zhdd.R.id.newsMoreLayout, 28);
    sViewsWithIds.put(com.selrovia.zhdd.R.id.newsBox, 29);
    sViewsWithIds.put(com.selrovia.zhdd.R.id.newsCardListLayout, 30);
    sViewsWithIds.put(com.selrovia.zhdd.R.id.newsCardItemRightIcon, 31);
    sViewsWithIds.put(com.selrovia.zhdd.R.id.newsCardItemExpertList, 32);
    sViewsWithIds.put(com.selrovia.zhdd.R.id.newsCardItemTitleText, 33);
  }
  // views
  public final android.widget.LinearLayout mboundView0;
  public final android.widget.LinearLayout mboundView2;

  public LiveCourserV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The size of 34 must cover the highest index used, which is 33.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
  }
  public LiveCourserV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observables are tracked, so onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
      , (com.minminaya.widget.GeneralRoundLinearLayout) bindings[29]
      , (androidx.recyclerview.widget.RecyclerView) bindings[30]
      , (android.widget.TextView) bindings[28]
      , (android.widget.TextView) bindings[3]
      , (com.youth.banner.Banner) bindings[9]
      , (android.widget.LinearLayout) bindings[8]
      , (androidx.recyclerview.widget.RecyclerView) bindings[16]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
      , (androidx.recyclerview.widget.RecyclerView) bindings[33]
      , (android.widget.TextView) bindings[32]
      , (android.widget.TextView) bindings[4]
      , (androidx.recyclerview.widget.RecyclerView) bindings[26]
      , (android.widget.LinearLayout) bindings[24]
      , (android.widget.TextView) bindings[22]
      , (androidx.recyclerview.widget.RecyclerView) bindings[13]
      , (android.widget.TextView) bindings[12]
      , (android.widget.LinearLayout) bindings[5]
      , (androidx.core.widget.NestedScrollView) bindings[7]
      , (android.widget.TextView) bindings[23]
      , (android.widget.ImageView) bindings[19]
      , (com.minminaya.widget.GeneralRoundConstraintLayout) bindings[1]
      , (android.view.View) bindings[20]
      , (android.widget.TextView) bindings[21]
      , (com.youth.banner.indicator.RoundLinesIndicator) bindings[10]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[17]
      , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[25]
      , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
      , (androidx.recyclerview.widget.RecyclerView) bindings[18]
      , (android.widget.LinearLayout) bindings[11]
      );
    // Only the views bound by tag (slots 0 to 4) have their tags reset; the views found by id are
    // left as they are.
    this.goAudioButton.setTag(null);
    this.expertMoreButton.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Slot 2 has no base-class field. It is kept here because the news-more command is bound to
    // it.
    this.mboundView2 = (android.widget.LinearLayout) bindings[2];
    this.mboundView2.setTag(null);
    this.newsButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 alone is enough: the 0x3 mask in executeBindings matches it, so all four
        // commands are read again.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // There is no included binding to ask, so only the local flags count.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 9 is the id of the viewModel variable
    if (9 == variableId) {
      setViewModel((Live2ViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(Live2ViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Sets bit 0x1. The view model reference is replaced, not observed, so changes inside it
      // reach the views only after another setViewModel or invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BindingCommand newsAction = null;
    BindingCommand goAudioPageAction = null;
    BindingCommand newsMoreAction = null;
    // Copied into a local once, so all four getter calls use the same view model reference.
    Live2ViewModel viewModel = mViewModel;
    BindingCommand expertMoreAction = null;

    // Example: the first pass after construction has dirtyFlags 0x2, and 0x2 & 0x3 is nonzero, so
    // the four getters run. With a null view model, each command stays null.
    if ((dirtyFlags & 0x3L) != 0) {
            // read viewModel != null ? viewModel.getNewsAction() : null
            newsAction = ((viewModel != null) ? viewModel.getNewsAction() : null);
            // read viewModel != null ? viewModel.getNewsMoreAction() : null
            newsMoreAction = ((viewModel != null) ? viewModel.getNewsMoreAction() : null);
            // read viewModel != null ? viewModel.getExpertMoreAction() : null
            expertMoreAction = ((viewModel != null) ? viewModel.getExpertMoreAction() : null);
            // read viewModel != null ? viewModel.getGoAudioPageAction() : null
            goAudioPageAction = ((viewModel != null) ? viewModel.getGoAudioPageAction() : null);
        }
    // Uses the same mask as the read block, so the commands written are always the ones just read.
    // Null commands are passed on to bindClick unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
        TextBinding.bindClick(this.goAudioButton, goAudioPageAction, false);
        TextBinding.bindClick(this.expertMoreButton, expertMoreAction, false);
        TextBinding.bindClick(this.mboundView2, newsMoreAction, false);
        TextBinding.bindClick(this.newsButton, newsAction, false);
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
