/*
 * Base binding type for the ticket form layout: it holds the view model and the views the
 * implementing class passes up, namely six SwitchButtons, three EditTexts, the title bar and a
 * title text.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.event.ticket.TicketFactoryViewModel;
import com.selrovia.zhdd.widget.SwitchButton;

public abstract class TicketFactoryBinding extends ViewDataBinding {
    /**
     * Not final: the implementing class's setViewModel replaces it, and its inverse listeners read
     * it each time the user types.
     */
    public TicketFactoryViewModel viewModel;
    public final SwitchButton ticketDeleteImg;
    public final LinearLayout titleBar;
    public final SwitchButton ticketEditSwitch;
    public final SwitchButton ticketDeleteSwitch;
    public final SwitchButton ticketPriceSwitch;
    public final EditText ticketNumEdit;
    public final EditText ticketPriceEdit;
    public final EditText ticketContentEdit;
    public final TextView ticketTitleView;
    public final SwitchButton ticketContentSwitch;
    public final SwitchButton ticketNumSwitch;

    /**
     * Only stores the views given; the implementing class chooses which bindings slot each one
     * comes from.
     */
    public TicketFactoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SwitchButton ticketDeleteImg, LinearLayout titleBar, SwitchButton ticketEditSwitch, SwitchButton ticketDeleteSwitch
        , SwitchButton ticketPriceSwitch, EditText ticketNumEdit, EditText ticketPriceEdit, EditText ticketContentEdit
        , TextView ticketTitleView, SwitchButton ticketContentSwitch, SwitchButton ticketNumSwitch
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ticketDeleteImg = ticketDeleteImg;
        this.titleBar = titleBar;
        this.ticketEditSwitch = ticketEditSwitch;
        this.ticketDeleteSwitch = ticketDeleteSwitch;
        this.ticketPriceSwitch = ticketPriceSwitch;
        this.ticketNumEdit = ticketNumEdit;
        this.ticketPriceEdit = ticketPriceEdit;
        this.ticketContentEdit = ticketContentEdit;
        this.ticketTitleView = ticketTitleView;
        this.ticketContentSwitch = ticketContentSwitch;
        this.ticketNumSwitch = ticketNumSwitch;
    }
}
