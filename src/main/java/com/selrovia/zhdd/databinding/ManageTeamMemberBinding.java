/*
 * Abstract base that stores the delMemberView TextView and the ManageTeamMemberViewModel
 * reference; the Impl subclass supplies the view and binds the rest of the layout.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.team.ManageTeamMemberViewModel;

public abstract class ManageTeamMemberBinding extends ViewDataBinding {
  public final TextView delMemberView;

  public ManageTeamMemberViewModel mViewModel;

  public ManageTeamMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView delMemberView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.delMemberView = delMemberView;
  }
}
