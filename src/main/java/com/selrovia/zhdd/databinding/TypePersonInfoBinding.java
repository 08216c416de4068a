/*
 * Holds the views of a person-information form plus the TypePersonInfoViewModel variable. The form
 * has labeled edit fields for name, phone, id and detail text, address and city labels, an
 * agreement checkbox with its own row, and save, cancel, tip, notice and confirm text views. The
 * constructor stores each view the subclass passes in, in parameter order, and leaves all binding
 * work to the subclass.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.event.buy.TypePersonInfoViewModel;

public abstract class TypePersonInfoBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TextView titleText;
    public final EditText nameInput;
    public final TextView nameLabel;
    public final LinearLayout agreeLayout;
    public final CheckBox agreeCheckBox;
    public final EditText phoneInput;
    public final TextView phoneLabel;
    public final EditText idInput;
    public final TextView idLabel;
    public final TextView addressLabel;
    public final TextView cityLabel;
    public final EditText detailInput;
    public final TextView detailLabel;
    public final TextView saveText;
    public final TextView cancelText;
    public final TextView tipText;
    public final TextView noticeText;
    public final TextView confirmText;
    /**
     * Not final and not set here; it stays null until something assigns it.
     */
    public TypePersonInfoViewModel viewModel;

    public TypePersonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout, TextView titleText, EditText nameInput
        , TextView nameLabel, LinearLayout agreeLayout, CheckBox agreeCheckBox
        , EditText phoneInput, TextView phoneLabel, EditText idInput
        , TextView idLabel, TextView addressLabel, TextView cityLabel
        , EditText detailInput, TextView detailLabel, TextView saveText
        , TextView cancelText, TextView tipText, TextView noticeText
        , TextView confirmText
    ) {
        // The local field count is forwarded unchanged; this class registers no observers itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.nameInput = nameInput;
        this.nameLabel = nameLabel;
        this.agreeLayout = agreeLayout;
        this.agreeCheckBox = agreeCheckBox;
        this.phoneInput = phoneInput;
        this.phoneLabel = phoneLabel;
        this.idInput = idInput;
        this.idLabel = idLabel;
        this.addressLabel = addressLabel;
        this.cityLabel = cityLabel;
        this.detailInput = detailInput;
        this.detailLabel = detailLabel;
        this.saveText = saveText;
        this.cancelText = cancelText;
        this.tipText = tipText;
        this.noticeText = noticeText;
        this.confirmText = confirmText;
    }

}
