/*
 * Declares the views of a layout with four recycler lists, an editable text field, a title and a
 * save view, plus a MicWebSiteViewModel slot. A subclass finds these views and passes them in once
 * through the constructor.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.mine.micweb.MicWebSiteViewModel;

public abstract class MicWebSiteBinding extends ViewDataBinding {

    /**
     * Written by the subclass's setViewModel and read both on every pass and by the text watcher
     * that copies edits back. It may be null.
     */
    public MicWebSiteViewModel viewModel;

    public final RecyclerView bannerList;

    public final EditText companyEdit;

    public final RecyclerView companyShowList;

    public final RecyclerView coreList;

    public final TextView saveView;

    public final RecyclerView serviceList;

    public final TextView titleView;

    /**
     * Views are stored as final fields in the given parameter order, which differs from the field
     * order, so callers must match positions exactly.
     */
    public MicWebSiteBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView bannerList,
            RecyclerView companyShowList, RecyclerView coreList,
            EditText companyEdit, TextView titleView,
            RecyclerView serviceList, TextView saveView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerList = bannerList;
        this.companyShowList = companyShowList;
        this.coreList = coreList;
        this.companyEdit = companyEdit;
        this.titleView = titleView;
        this.serviceList = serviceList;
        this.saveView = saveView;
    }

}
