/*
 * Base type for the business-card company service edit layout: it holds the three views that the
 * concrete binding picks out by slot and passes up through the constructor, plus the view model
 * field that the concrete class sets and reads.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.mine.card.UpdateBusinessCardCompanyServiceViewModel;

public abstract class UpdateBusinessCardCompanyServiceBinding extends ViewDataBinding {
  public final TextView actionText;

  public final EditText contentEdit;

  public final RecyclerView recyclerView;

  public UpdateBusinessCardCompanyServiceViewModel mViewModel;

  /**
   * The local field count goes straight to the data binding base class, which sizes its table of
   * watched observables from it.
   */
  public UpdateBusinessCardCompanyServiceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView, EditText contentEdit, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.contentEdit = contentEdit;
    this.actionText = actionText;
  }
}
