/*
 * Base type for the company service edit layout used under the micro-site editing module: it keeps
 * the three views the concrete binding resolves by slot and receives through the constructor, plus
 * the view model field the concrete class sets.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.mine.micweb.edit.UpdateCompanyServiceViewModel;

public abstract class UpdateCompanyServiceBinding extends ViewDataBinding {
  public final TextView actionText;

  public final EditText contentEdit;

  public final RecyclerView recyclerView;

  public UpdateCompanyServiceViewModel mViewModel;

  /**
   * The local field count goes to the data binding base class, which sizes its table of watched
   * observables from it.
   */
  public UpdateCompanyServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, EditText contentEdit, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.contentEdit = contentEdit;
    this.actionText = actionText;
  }
}
