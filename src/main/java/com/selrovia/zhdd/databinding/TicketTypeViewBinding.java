/*
 * Base binding type for a layout holding a MultiStateContainer and a RecyclerView; it keeps both
 * views and a TicketsTypeMangeViewModule field, and passes the field count up to ViewDataBinding.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.mine.event.ticket.TicketsTypeMangeViewModule;
import com.zy.multistatepage.MultiStateContainer;

public abstract class TicketTypeViewBinding extends ViewDataBinding {
    /**
     * Public and not final, so it can be assigned after construction.
     */
    public TicketsTypeMangeViewModule viewModel;
    public final MultiStateContainer container;
    public final RecyclerView recyclerView;

    public TicketTypeViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MultiStateContainer container, RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }
}
