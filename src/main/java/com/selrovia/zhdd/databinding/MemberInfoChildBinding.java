/*
 * Abstract base storing a MultiStateContainer, a SmartRefreshLayout, a RecyclerView and the
 * MemberInfoChildViewModel reference; MemberInfoChildBindingImpl supplies the views and binds the
 * refresh layout's command.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.mine.event.publish.memberinfo.MemberInfoChildViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class MemberInfoChildBinding extends ViewDataBinding {
  public final MultiStateContainer container;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  /**
   * Set by MemberInfoChildBindingImpl.setViewModel; its refresh command is read on the next
   * binding pass.
   */
  public MemberInfoChildViewModel mViewModel;

  public MemberInfoChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiStateContainer container, SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
